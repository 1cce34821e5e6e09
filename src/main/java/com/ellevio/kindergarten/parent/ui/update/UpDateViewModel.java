/*
 * Asks the server whether an update is available and delivers the answer, typed as UpDateModel in
 * BaseModel and mapped through getResponseTransformer, to the caller's observer.
 */
package com.ellevio.kindergarten.parent.ui.update;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.UpDateModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class UpDateViewModel extends BaseViewModel {

    public void checkUpdate(ResponseObserver<BaseModel<UpDateModel>> observer) {
        // The map is passed empty, so checkUpdate carries no parameters.
        Map<String, Object> map = new HashMap<>();
        RequestHelper.subscribe(
                ApiClient.getService().checkUpdate(map).map(getResponseTransformer()),
                observer
        );
    }
}
