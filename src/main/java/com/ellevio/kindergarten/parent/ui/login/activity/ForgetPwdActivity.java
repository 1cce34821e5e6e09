/*
 * Resets a password in two server steps. The message-code button checks the phone number, starts
 * the 60-second countdown and asks for a code. Submit checks phone, code, password and
 * confirmation, then calls verifyCode. Only a zero reply code leads on to resetPassword, and only
 * its success finishes the screen. The phone, password and confirmation fields are written during
 * the submit click and read later by resetPassword. The countdown timer is created in initViews
 * and cancelled in onDestroy.
 */
package com.ellevio.kindergarten.parent.ui.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.login.viewmodel.ForgetPwdViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.SendCodeTimer;
import com.ellevio.kindergarten.parent.util.ToastUtils;

/**
 * description：忘记密码。验证码校验通过后再设置新密码，成功后回到登录页
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_msg_code)
    Button btnMsgCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_pwd_agin)
    EditText edPwdAgin;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private SendCodeTimer countDownTimer;

    private ForgetPwdViewModel viewModel;

    /**
     * Written by onViewClicked and read by resetPassword after verifyCode answers. They keep the
     * values from the last submit, not what the inputs show now.
     */
    private String phone;
    private String code;
    private String password;
    private String confirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.forget_pwd);
        // 60,000 ms total with a 1,000 ms step gives 60 one-second ticks on btnMsgCode.
        countDownTimer = new SendCodeTimer(btnMsgCode, 60 * 1000L, 1000L);
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at exactly 11 characters. Typing a twelfth disables
                // it again, and deleting back to 11 re-enables it.
                btnMsgCode.setEnabled(s.length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ForgetPwdViewModel.class);
    }

    @OnClick({R.id.btn_back, R.id.btn_msg_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_msg_code:
                // The same empty and pattern checks run again on submit, because the number may
                // have changed since the code was sent.
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.hint_phone));
                    return;
                }
                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.error_phone_pattern));
                    return;
                }
                // The countdown starts before the request is sent, and a non-zero reply code does
                // not stop it.
                countDownTimer.start();
                viewModel.sendCode(phone, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<Object> model) {
                        if (model.getCode() != 0) {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
                break;
            case R.id.btn_submit:
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.hint_phone));
                    return;
                }
                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.error_phone_pattern));
                    return;
                }
                code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getString(R.string.hint_code));
                    return;
                }
                // The password rule is AppManager.isValidPassword's. The confirmation is then
                // compared for exact equality.
                password = edPwd.getText().toString();
                if (!AppManager.isValidPassword(password)) {
                    ToastUtils.show(getString(R.string.error_pwd_pattern));
                    return;
                }
                confirmPassword = edPwdAgin.getText().toString();
                if (!password.equals(confirmPassword)) {
                    ToastUtils.show(getString(R.string.error_pwd_unequal));
                    return;
                }
                // The code is verified first, and the password reset starts only from this reply's
                // success branch.
                viewModel.verifyCode(phone, code, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<Object> model) {
                        if (model.getCode() == 0) {
                            resetPassword();
                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Uses the phone, password and confirmation stored by the submit click that passed
     * verification.
     */
    private void resetPassword() {
        viewModel.resetPassword(phone, password, confirmPassword, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<Object> model) {
                if (model.getCode() == 0) {
                    ToastUtils.showSuccess(getString(R.string.reset_success));
                    finish();
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on holding the button of this closed screen.
        countDownTimer.cancel();
    }
}
