/*
 * Supports binding a phone number through three independent requests. sendCheckCode asks for a
 * code for a phone, verifyCode checks a phone and code pair, and bindPhone submits the pair. Each
 * one builds a map, maps the response through getResponseTransformer and hands it with the
 * observer to RequestHelper.subscribe. The class keeps no state, so the caller decides the order.
 */
package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class NotifyPhoneViewModel extends BaseViewModel {
    /**
     * Only the phone field is sent, and the observer's payload is typed as Object.
     */
    public void sendCheckCode(String phone, ResponseObserver<BaseModel<Object>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        RequestHelper.subscribe(
                ApiClient.getService().sendCheckCode(map).map(getResponseTransformer()),
                observer);
    }

    /**
     * Uses the same phone and checkCode keys as verifyCode but calls the bindPhone endpoint.
     */
    public void bindPhone(String phone, String checkCode, ResponseObserver<BaseModel<Object>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkCode", checkCode);

        RequestHelper.subscribe(
                ApiClient.getService().bindPhone(map).map(getResponseTransformer()),
                observer);
    }

    // 验证验证码
    public void verifyCode(String phone, String checkCode, ResponseObserver<BaseModel<Object>> observer){
        // Same request as bindPhone's map, sent to verifyCode so a pair can be checked without
        // binding it.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkCode", checkCode);

        RequestHelper.subscribe(
                ApiClient.getService().verifyCode(map).map(getResponseTransformer()),
                observer);
    }
}
