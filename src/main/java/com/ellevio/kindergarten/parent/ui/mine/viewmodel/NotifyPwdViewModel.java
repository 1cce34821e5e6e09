/*
 * Backs a password reset. sendCheckCode requests a code for a phone, verifyCode checks the phone
 * and code, and resetPassword sends the new password with its confirmation. The calls share no
 * state, and resetPassword carries no phone or code, so anything tying it to the earlier steps has
 * to come from outside this class.
 */
package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class NotifyPwdViewModel extends BaseViewModel {

    /**
     * The same request as NotifyPhoneViewModel.sendCheckCode, with a single phone field.
     */
    public void sendCheckCode(String phone, ResponseObserver<BaseModel<Object>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        RequestHelper.subscribe(
                ApiClient.getService().sendCheckCode(map).map(getResponseTransformer()),
                observer);
    }


    // 重置密码
    public void resetPassword(String password, String conPassword, ResponseObserver<BaseModel<Object>> observer){
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        // The confirmation key is ConPassword with a capital C, unlike the camel-case keys
        // elsewhere. Both values are sent as given, and nothing here compares them.
        map.put("ConPassword", conPassword);

        RequestHelper.subscribe(
                ApiClient.getService().resetPassword(map).map(getResponseTransformer()),
                observer);
    }

    // 验证验证码
    public void verifyCode(String phone, String checkCode, ResponseObserver<BaseModel<Object>> observer){
        // Sends the phone and checkCode pair and maps the reply through getResponseTransformer, as
        // sendCheckCode does.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkCode", checkCode);

        RequestHelper.subscribe(
                ApiClient.getService().verifyCode(map).map(getResponseTransformer()),
                observer);
    }

}
