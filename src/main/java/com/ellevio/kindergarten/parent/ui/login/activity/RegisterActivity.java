/*
 * Drives the registration screen. A phone field enables the send-code button once it holds 11
 * characters, the send-code click checks the phone and asks RegisterViewModel for a code, a check
 * label toggles agreement, and submit validates every input before calling register. The view
 * model is fetched in initData and the timer is built in initViews, and onViewClicked uses both,
 * so those setup calls must run before any click arrives. Server replies are BaseModel objects
 * where a code of 0 means success; any other code shows the reply's message.
 */
package com.ellevio.kindergarten.parent.ui.login.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.login.viewmodel.RegisterViewModel;
import com.ellevio.kindergarten.parent.ui.webview.UniversalWebViewActivity;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.SendCodeTimer;
import com.ellevio.kindergarten.parent.util.ToastUtils;

/**
 * description：注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_register)
    TextView tvRegister;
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
    @BindView(R.id.tv_agreement_click)
    TextView tvAgreementClick;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_btn_login)
    TextView tvBtnLogin;

    /**
     * Built with the code button, a total of 60 * 1000 = 60000 ms and a step of 1000 ms, which
     * gives 60 one-second steps; it is cancelled in onDestroy.
     */
    private SendCodeTimer countDownTimer;

    private RegisterViewModel viewModel;

    /**
     * These hold the last values read from the form; each click branch reassigns the ones it uses
     * before checking them.
     */
    private String phone;
    private String code;
    private String password;
    private String confirmPassword;
    /**
     * Stays false until the user taps the agreement check label; submit is refused while it is
     * false.
     */
    private boolean agreed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        countDownTimer = new SendCodeTimer(btnMsgCode, 60 * 1000L, 1000L);
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here, so any 11 characters enable the button; the
                // pattern check happens on click through AppManager.isPhoneNumber.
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
    protected void initData() {
        viewModel = getViewModel(RegisterViewModel.class);
    }

    @OnClick({R.id.tv_btn_login, R.id.btn_msg_code, R.id.tv_agreement_click, R.id.tv_agreement, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_login:
                // 返回登录页
                finish();
                break;
            case R.id.btn_msg_code:
                // 发送验证码
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.hint_phone));
                    return;
                }
                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.error_phone_pattern));
                    return;
                }

                // The countdown starts as soon as the phone passes both checks, before the request
                // returns; the reply handler only shows the server's message when the code is
                // non-zero.
                countDownTimer.start();
                viewModel.sendRegisterCode(phone, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getCode() != 0) {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
                break;
            case R.id.tv_agreement_click:
                // The icon is chosen from the state before the flip: when agreed is true the off
                // icon is shown and agreed becomes false, and the reverse happens when it is
                // false.
                if (agreed) {
                    Drawable drawable = getResources().getDrawable(R.drawable.login_check_off, null);
                    // setCompoundDrawables draws a drawable only within bounds already set on it,
                    // so the bounds are first sized to the drawable's minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAgreementClick.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.login_check_on, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAgreementClick.setCompoundDrawables(drawable, null, null, null);
                }
                agreed = !agreed;
                break;
            case R.id.tv_agreement:
                String url = "https://www.parent-portal.example/view/userAgreement.html";
                UniversalWebViewActivity.go(getString(R.string.login_agreement), url, getContext());
                break;
            case R.id.btn_submit:
                // 点击注册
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

                password = edPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.hint_pwd));
                    return;
                }
                // Empty input and a bad pattern get separate messages, so the emptiness check has
                // to come first.
                if (!AppManager.isValidPassword(password)) {
                    ToastUtils.show(getString(R.string.error_pwd_pattern));
                    return;
                }
                confirmPassword = edPwdAgin.getText().toString();
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.show(getString(R.string.hint_pwd_agin));
                    return;
                }

                // The two entries are compared only after the first password has passed its
                // pattern check, so the mismatch message appears only for otherwise valid input.
                if (!password.equals(confirmPassword)) {
                    ToastUtils.show(getString(R.string.error_pwd_unequal));
                    return;
                }

                if (!agreed) {
                    ToastUtils.show(getString(R.string.error_agreement));
                    return;
                }

                viewModel.register(phone, code, password, confirmPassword, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getCode() == 0) {
                            ToastUtils.showSuccess(getString(R.string.error_register_success));
                            // On success the starting screen receives result code 1000. On failure
                            // this screen stays open and shows the server's message.
                            setResult(1000);
                            finish();
                        } else {
                            ToastUtils.show(model.getMsg());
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
