/*
 * Drives the extension-exercise calls: listing a child's exercises, reading one exercise and its
 * result, paging through a child's records, and submitting or deleting a record. Each method
 * builds a new parameter map, calls the matching service method and subscribes the caller's
 * observer after getResponseTransformer(). No state is shared between methods, so this class
 * imposes no call order. Both list calls use a page size of 20.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.DpResultModel;
import com.ellevio.kindergarten.parent.model.ExpansionDetailModel;
import com.ellevio.kindergarten.parent.model.ExpansionTobListModel;
import com.ellevio.kindergarten.parent.model.XtRecordModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.List;

public class ClassesExpansionViewModel extends BaseViewModel {
    /**
     * 获取拓展练习列表
     *
     * @param status       拓展练习状态
     * @param childId      学生id
     */
    public void getExpansionList(String status, int page, int childId, ResponseObserver<BaseModel<List<ExpansionTobListModel>>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // status is sent as a String, unlike the int ids, and a null value is stored as given.
        map.put("status", status);
        map.put("page", page);
        map.put("perpage", 20);
        map.put("child_id", childId);

        RequestHelper.subscribe(ApiClient.getService().getExpansionList(map).map(getResponseTransformer()), observer);
    }

    /**
     * 获取拓展练习详情
     *
     * @param exerciseId    拓展练习id
     */
    public void getExpansionDetail(int exerciseId, ResponseObserver<BaseModel<ExpansionDetailModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("exercise_id", exerciseId);

        RequestHelper.subscribe(ApiClient.getService().getExpansionDetail(map).map(getResponseTransformer()), observer);
    }

    /**
     * 删除拓展练习结果
     *
     * @param recordId    拓展练习结果记录id
     */
    public void deleteRecord(int recordId, ResponseObserver<BaseModel<Object>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // deleteRecord and submitRecord send the same single record_id key and differ only in
        // which service method they call.
        map.put("record_id", recordId);

        RequestHelper.subscribe(ApiClient.getService().deleteExpansionRecord(map).map(getResponseTransformer()), observer);
    }

    /**
     * 获取拓展练习结果
     *
     * @param exerciseId    拓展练习id
     */
    public void getExpansionResult(int exerciseId, ResponseObserver<BaseModel<DpResultModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("exercise_id", exerciseId);

        RequestHelper.subscribe(ApiClient.getService().getExpansionResult(map).map(getResponseTransformer()), observer);
    }

    /**
     * 获取拓展练习记录列表
     *
     * @param childExerciseId  学生拓展课练习id
     * @param childId      学生id
     */
    public void getRecordList(int childExerciseId, int page, int childId, ResponseObserver<BaseModel<List<XtRecordModel>>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // Records are selected by child_exercise_id, which is sent under a different key from the
        // exercise_id used by getExpansionDetail and getExpansionResult.
        map.put("child_exercise_id", childExerciseId);
        map.put("page", page);
        map.put("perpage", 20);
        // child_id is sent alongside child_exercise_id, so the list is scoped to both the child
        // and that exercise.
        map.put("child_id", childId);

        RequestHelper.subscribe(ApiClient.getService().getExpansionRecordList(map).map(getResponseTransformer()), observer);
    }

    /**
     * 提交拓展练习结果
     *
     * @param recordId   拓展课练习记录id
     */
    public void submitRecord(int recordId, ResponseObserver<BaseModel<Object>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("record_id", recordId);

        RequestHelper.subscribe(ApiClient.getService().submitExpansionRecord(map).map(getResponseTransformer()), observer);
    }
}
