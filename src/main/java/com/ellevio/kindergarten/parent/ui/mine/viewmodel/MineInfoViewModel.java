/*
 * Requests user information, typed as LoginModel inside BaseModel, and delivers it to the caller's
 * observer after the response passes through the shared transformer.
 */
package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class MineInfoViewModel extends BaseViewModel {

    public void loadUserInfo(ResponseObserver<BaseModel<LoginModel>> observer) {
        // The parameter map stays empty, so getUserInfo is sent with no fields.
        Map<String, Object> map = new HashMap<>();

        // Each response is mapped through getResponseTransformer from BaseViewModel before
        // RequestHelper.subscribe passes it to observer.
        RequestHelper.subscribe(
                ApiClient.getService().getUserInfo(map)
                        .map(getResponseTransformer()),
                observer);
    }

}
