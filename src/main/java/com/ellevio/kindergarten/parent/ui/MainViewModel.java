/*
 * Requests the unread-message status with an empty parameter map, maps the response through the
 * base view model's response transformer, and passes the stream to RequestHelper with the caller's
 * observer.
 */
package com.ellevio.kindergarten.parent.ui;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.NormalModel;

import java.util.HashMap;
import java.util.Map;

public class MainViewModel extends BaseViewModel {

    public void loadUnreadStatus(ResponseObserver<BaseModel<NormalModel>> responseObserver) {
        // Nothing is added to the map, so the request carries no extra parameters.
        Map<String, Object> params = new HashMap<>();
        RequestHelper.subscribe(ApiClient.getService().getUnreadStatus(params)
                .map(getResponseTransformer()), responseObserver);
    }
}
