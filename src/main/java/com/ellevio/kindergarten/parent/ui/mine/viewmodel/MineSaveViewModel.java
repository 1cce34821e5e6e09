package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineSaveViewModel extends BaseViewModel {

    /**
     * Requests the titles the current user has saved, with no parameters. The response is mapped
     * through getResponseTransformer before the observer sees it.
     */
    public void loadSaveList(ResponseObserver<BaseModel<List<String>>> observer) {
        Map<String, Object> map = new HashMap<>();

        RequestHelper.subscribe(
                ApiClient.getService().getMineSaveList(map)
                        .map(getResponseTransformer()),
                observer);
    }
}
