/*
 * Fetches purchase records through the API service and hands the call, with the caller's observer,
 * to RequestHelper.subscribe, so the observer receives a BaseModel holding a list of
 * BuyRecordModel.
 */
package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.BuyRecordModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyOrderViewModel extends BaseViewModel {

    public void loadBuyRecords(ResponseObserver<BaseModel<List<BuyRecordModel>>> observer){
        // The map stays empty, so getBuyRecords is sent with no fields.
        Map<String, Object> map = new HashMap<>();

        // The observable goes to the observer unmapped, while the other view models here insert
        // getResponseTransformer first.
        RequestHelper.subscribe(ApiClient.getService().getBuyRecords(map), observer);
    }
}
