/*
 * First step of changing the account phone: it proves ownership of the stored number with an SMS
 * code. The phone field shows the stored number and cannot be edited. The code button checks the
 * number, starts a 60-second countdown and asks the view model to send a code, and the next button
 * verifies the code. On success it opens NotifyPhoneSetActivity with request code 1000 and passes
 * "oldPhone". When that screen returns result 1000, its data is forwarded to this screen's caller
 * with result 2000 and this screen closes.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.NotifyPhoneViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.SendCodeTimer;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

/**
 * <p>Description: 验证手机号</p>
 */
public class NotifyPhoneCheckActivity extends BaseActivity {

    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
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
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_msg_code)
    Button btnMsgCode;
    @BindView(R.id.ed_code)
    EditText edCode;

    /**
     * The click handler sets these fields. phone is read again inside the verify callback when the
     * next screen is started.
     */
    private String phone;
    private String code;

    private NotifyPhoneViewModel viewModel;
    /**
     * Created in initViews with btnMsgCode, 60000 and 1000. It is started on each accepted code
     * request and cancelled in onDestroy.
     */
    private SendCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_notify_phone_check;
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(NotifyPhoneViewModel.class);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.title_phone);
        btnMenu.setText(R.string.next_step);
        btnMenu.setVisibility(View.VISIBLE);

        countDownTimer = new SendCodeTimer(btnMsgCode, 60000, 1000);

        // The stored number is set before the watcher below is attached, and the field is then
        // disabled. The watcher therefore does not run for it, and the code button's state comes
        // from the line that enables it.
        edPhone.setText(UserManager.getUser().getPhone());
        edPhone.setEnabled(false);

        btnMsgCode.setEnabled(true);

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // This checks only the length: 10 characters disable the button and 11 enable it.
                // The number format is checked on click.
                if(s.length() != 11) {
                    btnMsgCode.setEnabled(false);
                } else {
                    btnMsgCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 matches the startActivityForResult call for NotifyPhoneSetActivity, and
        // result 1000 is what that screen sets after a successful bind.
        if(requestCode == 1000 && resultCode == 1000) {
            // The intent carrying the "phone" extra is passed on unchanged under result 2000.
            setResult(2000, data);
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_msg_code, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_msg_code:
                // Checks run in order: empty, then format through AppManager.isPhoneNumber, then
                // equality with the stored user's phone. The first failure shows a toast and
                // returns before the countdown starts.
                phone = edPhone.getText().toString();
                if(TextUtils.isEmpty(phone)) {
                    ToastUtils.showError(getString(R.string.err_empty_phone));
                    return;
                } else if(!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.showError(getString(R.string.err_phone));
                    return;
                } else if(!phone.equals(UserManager.getUser().getPhone())) {
                    ToastUtils.showError(getString(R.string.err_phone_not_match));
                    return;
                }

                // The countdown starts before the response arrives, so it runs even when the
                // server rejects the request.
                countDownTimer.start();

                viewModel.sendCheckCode(phone, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only failures are reported. A successful send shows nothing beyond the
                        // running countdown.
                        if(baseModel.getCode() != 0) {
                            ToastUtils.showError(baseModel.getMsg());
                        }
                    }
                });

                break;
            case R.id.btn_menu:
                // This path checks emptiness and format but does not compare the number with the
                // stored phone again.
                phone = edPhone.getText().toString();
                if(TextUtils.isEmpty(phone)) {
                    ToastUtils.showError(getString(R.string.err_empty_phone));
                    return;
                } else if(!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.showError(getString(R.string.err_phone));
                    return;
                }

                code = edCode.getText().toString();
                if(TextUtils.isEmpty(code)) {
                    ToastUtils.showError(getString(R.string.err_code));
                    return;
                }

                viewModel.verifyCode(phone, code, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Code 0 means the code was accepted. The number is then handed to the
                        // next step, whose result comes back through onActivityResult.
                        if(baseModel.getCode() == 0) {
                            Intent intent = new Intent(getContext(), NotifyPhoneSetActivity.class);
                            intent.putExtra("oldPhone", phone);
                            startActivityForResult(intent, 1000);
                        } else {
                            ToastUtils.showError(baseModel.getMsg());
                        }

                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on holding the button of this closed screen.
        countDownTimer.cancel();
    }
}
