/*
 * Wraps the child-record endpoints of the API service. Each method copies its arguments into a new
 * HashMap under snake_case keys, calls the matching ApiClient.getService() method, and passes the
 * resulting stream to RequestHelper.subscribe along with the caller's ResponseObserver. Every
 * response except the one from uploadPicture is first mapped through getResponseTransformer(),
 * which is inherited from BaseViewModel. No state is kept between calls, so the methods can run in
 * any order, and results reach the caller only through the observer.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;
import com.ellevio.kindergarten.parent.model.ChildInfoModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.model.UploadPicModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;

public class ChildInfoViewModel extends BaseViewModel {
    /**
     * 添加学员
     *
     * @param name         姓名
     * @param picture      头像
     * @param birthday     出生年月
     * @param sex          性别
     * @param parentName   家长姓名
     * @param parentRelation    家长关系
     * @param remark       备注
     * @param classId       班级id
     */
    public void addChild(String name, String picture, long birthday, int sex, String parentName,
                         int parentRelation, String remark, int classId, ResponseObserver<BaseModel<Object>> observer){
        // A new map is built for every call, so parameters never carry over between requests; null
        // name, picture or remark values go in as given, since HashMap accepts null values.
        HashMap<String,Object> map = new HashMap<>();
        map.put("name", name);
        map.put("picture", picture);
        // birthday is a long and sex and parentRelation are int codes, so they are boxed into the
        // map as Long and Integer rather than converted to strings.
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("parent_name", parentName);
        map.put("parent_relation", parentRelation);
        map.put("remark", remark);
        map.put("class_id", classId);

        // The map step runs before subscribing, so the observer only sees items after
        // getResponseTransformer() has processed them.
        RequestHelper.subscribe(ApiClient.getService().addChild(map).map(getResponseTransformer()), observer);
    }

    /**
     * 获取学员首页信息
     *
     * @param classId      班级id
     * @param childId      学员id
     */
    public void getChildIndex(int classId, int childId, ResponseObserver<BaseModel<ChildIndexModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("child_id", childId);

        RequestHelper.subscribe(ApiClient.getService().getChildIndex(map).map(getResponseTransformer()), observer);
    }

    /**
     * 修改学生信息
     *
     * @param childId       学员id
     * @param name          姓名
     * @param picture       头像
     * @param birthday      出生年月
     * @param sex           性别
     * @param parentName    家长姓名
     * @param parentRelation     家长关系
     * @param remark        备注
     */
    public void updateChild(int childId,String name, String picture, long birthday, int sex, String parentName,
                            int parentRelation, String remark, ResponseObserver<BaseModel<Object>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // The update identifies the record by child_id and, unlike addChild, sends no class_id.
        map.put("child_id", childId);
        map.put("name", name);
        map.put("picture", picture);
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("parent_name", parentName);
        map.put("parent_relation", parentRelation);
        map.put("remark", remark);

        RequestHelper.subscribe(ApiClient.getService().updateChild(map).map(getResponseTransformer()), observer);
    }

    /**
     * 上传图片
     *
     * @param file    图片文件
     */
    public void uploadPicture(File file, RequestBody body, ResponseObserver<BaseModel<UploadPicModel>> observer){
        // The part goes out under the form field name file, with the local file's name as the
        // upload name. The file argument supplies only that name; the bytes come from body, so
        // body must hold the content to upload.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        // Unlike the other calls in this class, this response is not passed through
        // getResponseTransformer().
        RequestHelper.subscribe(ApiClient.getService().uploadFile(part), observer);
    }

    /**
     * 获取学员详情
     *
     * @param childId       学员id
     */
    public void getChildInfo(int childId, ResponseObserver<BaseModel<ChildInfoModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        map.put("child_id", childId);

        RequestHelper.subscribe(ApiClient.getService().getChildInfo(map).map(getResponseTransformer()), observer);
    }

    /**
     * 删除学员
     *
     * @param classId       班级id
     * @param childId       学员id
     */
    public void removeChildFromClass(int classId, int childId, ResponseObserver<BaseModel<Object>> observer){
        // Both class_id and child_id are sent, the same pair that getChildIndex uses.
        HashMap<String,Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("child_id", childId);

        RequestHelper.subscribe(ApiClient.getService().removeChildFromClass(map).map(getResponseTransformer()), observer);
    }

    /**
     * 获取登录信息
     */
    public void getLoginInfo(ResponseObserver<BaseModel<LoginModel>> observer){
        // The map stays empty, so getUserInfo receives no parameters from this method.
        HashMap<String,Object> map = new HashMap<>();

        RequestHelper.subscribe(ApiClient.getService().getUserInfo(map).map(getResponseTransformer()), observer);
    }
}
