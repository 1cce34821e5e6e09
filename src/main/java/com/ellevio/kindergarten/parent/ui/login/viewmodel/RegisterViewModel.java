/*
 * Sends the registration code request and the registration itself, each as a fresh parameter map
 * subscribed through RequestHelper after the inherited response transformer. The class holds no
 * state, so nothing links a code request to the later register call.
 */
package com.ellevio.kindergarten.parent.ui.login.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;

public class RegisterViewModel extends BaseViewModel {

    public void sendRegisterCode(String phone, ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        RequestHelper.subscribe(ApiClient.getService().sendCode(params)
                .map(getResponseTransformer()), observer);
    }

    /**
     * Sends the phone, code and both password fields together in one request. The two password
     * strings are not compared here, and the differently capitalised confirmation key is sent
     * exactly as written.
     */
    public void register(String phone, String checkCode, String password, String conPassword,
            ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkCode", checkCode);
        params.put("password", password);
        params.put("ConPassword", conPassword);
        RequestHelper.subscribe(ApiClient.getService().register(params)
                .map(getResponseTransformer()), observer);
    }
}
