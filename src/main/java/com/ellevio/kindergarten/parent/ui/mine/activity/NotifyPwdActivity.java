/*
 * Verifies a phone number by SMS code before a password change. The user types a phone number,
 * asks for a code, then submits the phone and code to NotifyPwdViewModel. The code button is
 * enabled only while the phone field holds exactly 11 characters, and sending also requires the
 * number to match the logged-in user's stored phone. After a successful verification it opens
 * NotifyPwdSetActivity with request code 1000, and it closes itself when that screen returns
 * result 1000. The view model is fetched in initData and the countdown is built in initViews, so
 * both must exist before any click reaches onViewClicked.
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
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.NotifyPwdViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.SendCodeTimer;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class NotifyPwdActivity extends BaseActivity {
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;

    /**
     * Each click handler reads these again from the EditTexts, so no earlier value carries over
     * between clicks.
     */
    private String phone, code;
    private NotifyPwdViewModel viewModel;
    private SendCodeTimer countDownTimer;

    @Override
    protected void initData() {
        viewModel = getViewModel(NotifyPwdViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_pwd;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.update_pwd);
        // The countdown is tied to the code button and built with a 60000 ms total and a 1000 ms
        // step, which gives one minute in one-second ticks.
        countDownTimer = new SendCodeTimer(btnMsgCode, 60000, 1000);

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the length is checked here, so any 11 characters enable the button. The
                // click handler then applies the phone-format and stored-phone checks.
                if (s.length() != 11) {
                    btnMsgCode.setEnabled(false);
                } else {
                    btnMsgCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the new password was set, so this screen is done as well
        if (requestCode == 1000 && resultCode == 1000) {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_msg_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_msg_code:

                // The checks run in order and stop at the first failure: empty field, then phone
                // format, then equality with the stored user's phone. Each failure shows its own
                // error toast.
                phone = edPhone.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showError(getString(R.string.hint_verification_code_phone));
                    return;
                }

                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.showError(getString(R.string.phone_number_error));
                    return;
                }

                if (!phone.equals(UserManager.getUser().getPhone())) {
                    ToastUtils.showError(getString(R.string.phone_error));
                    return;
                }

                // The countdown starts before the request goes out, whatever the server answers.
                // onNext only turns a non-zero code into an error toast.
                countDownTimer.start();

                // The observer is registered with the activity's disposable list. A zero code
                // means the code was sent, and nothing is shown in that case.
                viewModel.sendCheckCode(phone, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel o) {
                        if (o.getCode() != 0) {
                            ToastUtils.showError(o.getMsg());
                        }
                    }
                });

                break;
            case R.id.btn_submit:

                // Submit repeats the empty and format checks on the phone and then requires a
                // non-empty code. The server decides whether the code itself is correct.
                phone = edPhone.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showError(getString(R.string.hint_verification_code_phone));
                    return;
                }

                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.showError(getString(R.string.phone_number_error));
                    return;
                }

                code = edCode.getText().toString();

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showError(getString(R.string.hint_verification_code));
                    return;
                }

                viewModel.verifyCode(phone, code, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel o) {
                        if (o.getCode() == 0) {
                            // Request code 1000 pairs with the result 1000 that
                            // NotifyPwdSetActivity sets after a successful reset. onActivityResult
                            // uses that pair to finish this screen as well.
                            startActivityForResult(new Intent(getContext(), NotifyPwdSetActivity.class), 1000);
                        } else {
                            ToastUtils.showError(o.getMsg());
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
