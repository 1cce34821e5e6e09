package com.ellevio.kindergarten.parent.ui.login.activity;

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
import com.ellevio.kindergarten.parent.ui.login.viewmodel.LoginViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.SendCodeTimer;
import com.ellevio.kindergarten.parent.util.ToastUtils;

/**
 * description：验证码登录
 */
public class LoginCodeActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_msg_code)
    Button btnMsgCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;

    private SendCodeTimer countDownTimer;

    private LoginViewModel viewModel;

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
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
                btnMsgCode.setEnabled(s.length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(LoginViewModel.class);
    }

    @OnClick({R.id.btn_msg_code, R.id.btn_submit, R.id.tv_pwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd_login:
                // 返回密码登录
                finish();
                break;
            case R.id.btn_msg_code:
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.hint_phone));
                    return;
                }
                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.error_phone_pattern));
                    return;
                }
                countDownTimer.start();
                viewModel.sendLoginCode(phone, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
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
                String code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getString(R.string.hint_code));
                    return;
                }
                viewModel.loginWithCode(phone, code, new LoginObserver(this, getDisposableList()));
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
