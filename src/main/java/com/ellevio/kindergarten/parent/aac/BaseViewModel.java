/*
 * Base for view models that supplies a response function which reacts to the server's
 * login-expired code.
 */
package com.ellevio.kindergarten.parent.aac;

import androidx.lifecycle.ViewModel;

import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.util.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * ViewModel 基类
 */
public class BaseViewModel extends ViewModel {

    /**
     * 服务器表示登录已失效的返回码
     */
    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * 响应转换：登录失效时退出登录回到登录页，其余响应原样交给调用方判断 code
     */
    protected <T> Function<BaseModel<T>, BaseModel<T>> getResponseTransformer() {
        // Every response passes through unchanged, so the caller's observer still sees code 401.
        // Logout is posted to the main thread whichever thread applies the function.
        return response -> {
            if (response.getCode() == CODE_TOKEN_INVALID) {
                AndroidSchedulers.mainThread().scheduleDirect(AppManager::logout);
            }
            return response;
        };
    }
}
