/*
 * Loads a class's evaluation records: one page of the list for a class, or the entries for one
 * record. Each call is built as a parameter map and subscribed through RequestHelper, with the
 * response mapped by getResponseTransformer().
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ClassesBookDetailModel;
import com.ellevio.kindergarten.parent.model.ClassesBookModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.List;

public class ClassesBookViewModel extends BaseViewModel {
    /**
     * 获取班级评价记录列表
     *
     * @param id       班级id
     */
    public void getBookList(int page, int id, ResponseObserver<BaseModel<List<ClassesBookModel>>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("page", page);
        // The page size is fixed at 20. page is passed through unchanged, so the caller decides
        // whether counting starts at 0 or 1.
        map.put("perpage", 20);
        //学员的班级id
        map.put("class_id", id);

        RequestHelper.subscribe(ApiClient.getService().getClassesBookList(map).map(getResponseTransformer()), observer);
    }

    /**
     * 获取班级评价记录详情
     */
    public void getBookDetail(int id, ResponseObserver<BaseModel<List<ClassesBookDetailModel>>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // The detail result is typed as a List of ClassesBookDetailModel, so one id can return
        // several entries.
        map.put("id", id);

        RequestHelper.subscribe(ApiClient.getService().getClassesBookDetail(map).map(getResponseTransformer()), observer);
    }
}
