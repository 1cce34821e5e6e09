/*
 * Loads kindergarten information for an id. The id is sent through the API service, and the
 * caller's observer receives the response after getResponseTransformer().
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.KindergartenInfoModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;

public class KindergartenInfoViewModel extends BaseViewModel {

    /**
     * 获取幼儿园信息
     */
    public void getKindergartenInfo(int id, ResponseObserver<BaseModel<KindergartenInfoModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // The id argument is sent under branch_id, so callers pass a branch id here rather than a
        // class id.
        map.put("branch_id", id);

        RequestHelper.subscribe(ApiClient.getService().getKindergartenInfo(map).map(getResponseTransformer()), observer);
    }

}
