/*
 * Wraps the two network calls the web screens use and hands each API call, with the caller's
 * observer, to RequestHelper.
 */
package com.ellevio.kindergarten.parent.ui.webview.viewmodel;

import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.NormalModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import okhttp3.ResponseBody;

import java.util.HashMap;

public class WebViewModel extends BaseViewModel {

    /**
     * requestRaw delivers the reply as a raw ResponseBody, not wrapped in BaseModel.
     */
    public void downloadFile(String url, ResponseObserver<ResponseBody> observer) {
        RequestHelper.requestRaw(ApiClient.getService().downloadFile(url),observer);
    }

    /**
     * Sends the order number as the only parameter, under the key "order_num". The reply reaches
     * the observer as BaseModel<NormalModel>.
     */
    public void queryPayStatus(String order_num, ResponseObserver<BaseModel<NormalModel>> observer) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_num",order_num);
        RequestHelper.subscribe(ApiClient.getService().queryPayStatus(params),observer);
    }
}
