package com.ellevio.kindergarten.parent.ui.login.activity;

import android.app.Activity;
import android.content.Intent;

import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 登录结果（密码登录与验证码登录共用）：成功时保存 token 和用户信息并进入首页，
 * 失败时提示服务器返回的信息
 */
public class LoginObserver extends ResponseObserver<BaseModel<LoginModel>> {

    private final Activity activity;

    public LoginObserver(Activity activity, List<Disposable> disposableList) {
        super(disposableList);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<LoginModel> model) {
        if (model.getCode() == 0) {
            UserManager.putString("access_token", model.getData().getAccess_token());
            UserManager.saveUser(model.getData());
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastUtils.show(model.getMsg());
        }
    }
}
