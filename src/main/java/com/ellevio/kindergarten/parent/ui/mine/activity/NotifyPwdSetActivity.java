/*
 * Collects a new password twice and asks NotifyPwdViewModel to reset it, as the second step after
 * NotifyPwdActivity has verified the phone by SMS code. The toolbar's menu text view is made into
 * a visible confirm action, which runs the checks and sends the request. On a zero response code
 * it shows a success toast, sets result 1000 and finishes. That result lets the calling screen
 * close as well.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.NotifyPwdViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class NotifyPwdSetActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_pwd_agin)
    EditText edPwdAgin;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;

    private NotifyPwdViewModel viewModel;
    /**
     * Copies of the two fields, taken again on each confirm click.
     */
    private String password, confirmPassword;

    @Override
    protected void initData() {
        viewModel = getViewModel(NotifyPwdViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_pwd_set;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.update_pwd);
        // The menu view is part of the shared toolbar. Here it is shown with the confirm label in
        // the primary color so that it acts as the submit button.
        btnMenu.setText(R.string.confirm);
        btnMenu.setTextColor(getColor(R.color.colorPrimary));
        btnMenu.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_menu:

                // The keyboard is hidden before validation, so it is closed whichever check fails.
                AppManager.hideSoftInput(getContext());

                password = edPwd.getText().toString();

                // The checks stop at the first failure: empty password, then a format rejected by
                // AppManager.isValidPassword, then an empty confirmation, then a mismatch. Only
                // the first field gets the format check; the equality check covers the second.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showError(getString(R.string.enter_password));
                    return;
                }

                if (!AppManager.isValidPassword(password)) {
                    ToastUtils.showError(getString(R.string.passwords_format_is_incorrect));
                    return;
                }

                confirmPassword = edPwdAgin.getText().toString();

                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showError(getString(R.string.confirm_password));
                    return;
                }

                if (!password.equals(confirmPassword)) {
                    ToastUtils.showError(getString(R.string.two_password_not_same));
                    return;
                }

                // Both values are sent even though they are equal by this point. The server
                // reports errors through a non-zero code and its message.
                viewModel.resetPassword(password, confirmPassword, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel o) {
                        if (o.getCode() == 0) {
                            ToastUtils.showSuccess(getString(R.string.reset_success));
                            // Result 1000 is the value NotifyPwdActivity waits for under request
                            // code 1000.
                            setResult(1000);
                            finish();
                        } else {
                            ToastUtils.showError(o.getMsg());
                        }
                    }
                });
                break;
        }
    }
}
