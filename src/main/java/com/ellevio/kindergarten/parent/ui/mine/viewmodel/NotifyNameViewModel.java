/*
 * Sends a new nickname to the server and reports the outcome to the caller's observer after the
 * response passes through getResponseTransformer.
 */
package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class NotifyNameViewModel extends BaseViewModel {

    public void updateNickName(String nickName, ResponseObserver<BaseModel<Object>> observer) {
        Map<String, Object> map = new HashMap<>();
        // The field is named nickName in camel case, and the value goes in unchanged, so null or
        // empty input is sent as given.
        map.put("nickName", nickName);

        RequestHelper.subscribe(
                ApiClient.getService().updateNickName(map)
                        .map(getResponseTransformer()),
                observer);
    }

}
