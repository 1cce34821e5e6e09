/*
 * Looks up a class from an invitation code. It sends the code as invitation_code and subscribes
 * the caller's observer to the transformed response.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.InviteCodeModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;

public class ClassesInviteViewModel extends BaseViewModel {
    /**
     * 根据邀请码获取班级信息
     *
     * @param invitationCode       班级邀请码
     */
    public void getClassByInviteCode(String invitationCode, ResponseObserver<BaseModel<InviteCodeModel>> observer){
        HashMap<String,Object> map = new HashMap<>();
        // The code is sent exactly as given, with no trimming or case change here, so any cleanup
        // of user input must happen before this call.
        map.put("invitation_code", invitationCode);

        RequestHelper.subscribe(ApiClient.getService().getClassByInviteCode(map).map(getResponseTransformer()), observer);
    }

}
