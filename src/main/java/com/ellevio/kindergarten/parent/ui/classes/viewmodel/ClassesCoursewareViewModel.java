/*
 * Requests one page of a class's courseware list. It puts page, perpage and class_id into a map
 * and subscribes the observer to the service call after getResponseTransformer().
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.CoursewareListModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.List;

public class ClassesCoursewareViewModel extends BaseViewModel {
    /**
     * 获取班级课件列表
     *
     * @param classId    班级id
     */
    public void getCoursewareList(int page, int classId, ResponseObserver<BaseModel<List<CoursewareListModel>>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("page", page);
        // perpage is fixed at 20, the same size the other paged lists in this package use.
        map.put("perpage", 20);
        //学员的班级id
        map.put("class_id", classId);

        RequestHelper.subscribe(ApiClient.getService().getCoursewareList(map).map(getResponseTransformer()), observer);
    }
}
