/*
 * Changes the profile picture through two separate requests. uploadHeadPic sends an image as
 * multipart form data and yields an UploadPicModel, and updateHeadPortrait posts a value under
 * head_portrait. Nothing here links the two calls, so any ordering between them is up to the
 * caller.
 */
package com.ellevio.kindergarten.parent.ui.mine.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.UploadPicModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NotifyHeadPicViewModel extends BaseViewModel {

    public void updateHeadPortrait(String headPortrait, ResponseObserver<BaseModel<Object>> observer) {
        Map<String, Object> map = new HashMap<>();
        // The value is sent as given under the key head_portrait, so null or empty input goes out
        // unchanged.
        map.put("head_portrait", headPortrait);

        RequestHelper.subscribe(
                ApiClient.getService().updateHeadPortrait(map)
                        .map(getResponseTransformer()),
                observer);
    }

    public void uploadHeadPic(File file, RequestBody requestBody, ResponseObserver<BaseModel<UploadPicModel>> observer) {
        // 创建 MultipartBody.Part 实例
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Unlike updateHeadPortrait, this response is not mapped through getResponseTransformer.
        RequestHelper.subscribe(ApiClient.getService().uploadFile(body), observer);
    }
}
