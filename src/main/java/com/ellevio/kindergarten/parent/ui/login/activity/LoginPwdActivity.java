package com.ellevio.kindergarten.parent.ui.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.ui.login.viewmodel.LoginViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;

/**
 * description：密码登录
 */
public class LoginPwdActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_msg_login)
    TextView tvMsgLogin;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private LoginViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(LoginViewModel.class);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_msg_login, R.id.btn_submit, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(new Intent(getContext(), ForgetPwdActivity.class));
                break;
            case R.id.tv_msg_login:
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.btn_submit:
                String phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.hint_phone));
                    return;
                }
                if (!AppManager.isPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.error_phone_pattern));
                    return;
                }
                String password = edPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.hint_pwd));
                    return;
                }
                viewModel.loginWithPassword(phone, password, new LoginObserver(this, getDisposableList()));
                break;
        }
    }
}
