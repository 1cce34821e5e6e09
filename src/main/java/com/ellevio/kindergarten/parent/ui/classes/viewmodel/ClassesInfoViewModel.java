/*
 * Loads one class's details. The id is sent as class_id, and the caller's observer receives the
 * response after getResponseTransformer() maps it.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ClassesInfoModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;

public class ClassesInfoViewModel extends BaseViewModel {

    /**
     * 获取班级详情
     *
     * @param id       班级id
     */
    public void getClassInfo(int id, ResponseObserver<BaseModel<ClassesInfoModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // The parameter is named id, but it goes to the server under the key class_id.
        map.put("class_id", id);

        RequestHelper.subscribe(ApiClient.getService().getClassInfo(map).map(getResponseTransformer()), observer);
    }

}
