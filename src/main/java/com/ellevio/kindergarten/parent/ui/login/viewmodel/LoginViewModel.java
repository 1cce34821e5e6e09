/*
 * Sends login requests and the request for a login code, each built as a fresh parameter map and
 * subscribed through RequestHelper with the inherited response transformer. No state is kept here,
 * so the observer passed in is the only place a result arrives. Both login calls report a
 * BaseModel carrying a LoginModel, while the code request reports an untyped BaseModel.
 */
package com.ellevio.kindergarten.parent.ui.login.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;

public class LoginViewModel extends BaseViewModel {

    /**
     * Sends only the phone number; the request is identical to the one the register and
     * password-reset screens send.
     */
    public void sendLoginCode(String phone, ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        RequestHelper.subscribe(ApiClient.getService().sendCode(params)
                .map(getResponseTransformer()), observer);
    }

    /**
     * The password travels in the map as given; no checks are made on it here.
     */
    public void loginWithPassword(String phone, String password,
            ResponseObserver<BaseModel<LoginModel>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        RequestHelper.subscribe(
                ApiClient.getService().login(params).map(getResponseTransformer()), observer);
    }

    /**
     * Pairs the phone with the code the user received, so it is meaningful only after a code has
     * been sent for that phone.
     */
    public void loginWithCode(String phone, String checkCode,
            ResponseObserver<BaseModel<LoginModel>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkCode", checkCode);
        RequestHelper.subscribe(
                ApiClient.getService().loginByCode(params).map(getResponseTransformer()), observer);
    }
}
