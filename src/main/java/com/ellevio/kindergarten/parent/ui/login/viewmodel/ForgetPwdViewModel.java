/*
 * Builds the request parameters for each step of the password-reset flow and sends them through
 * the shared API service. Each method puts its arguments into a fresh map, maps the service's
 * observable through the inherited response transformer, and subscribes the caller's observer with
 * RequestHelper. The class keeps no state between calls, so it does not enforce any order among
 * sending a code, checking it and resetting the password.
 */
package com.ellevio.kindergarten.parent.ui.login.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;

public class ForgetPwdViewModel extends BaseViewModel {

    public void resetPassword(String phone, String password, String conPassword,
            ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // The key is capitalised differently from the others, and the map is sent with exactly
        // these key strings. The class does not compare password with conPassword; both go out as
        // given.
        params.put("ConPassword", conPassword);
        RequestHelper.subscribe(ApiClient.getService().forgetPassword(params)
                .map(getResponseTransformer()), observer);
    }

    public void verifyCode(String phone, String checkCode,
            ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkCode", checkCode);
        RequestHelper.subscribe(ApiClient.getService().checkForgetCode(params)
                .map(getResponseTransformer()), observer);
    }

    /**
     * Uses the same sendCode endpoint and the same phone-only map as the login and register view
     * models.
     */
    public void sendCode(String phone, ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        RequestHelper.subscribe(ApiClient.getService().sendCode(params)
                .map(getResponseTransformer()), observer);
    }
}
