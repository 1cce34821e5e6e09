/*
 * Turns an invite-code lookup response into navigation; the stored activity both builds the Intent
 * and starts it, so it must still be alive when the response arrives.
 */
package com.ellevio.kindergarten.parent.ui;

import android.app.Activity;
import android.content.Intent;

import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.InviteCodeModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesInputInfoActivity;
import com.ellevio.kindergarten.parent.util.ToastUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 按邀请码查班级的结果：找到班级时打开填写宝宝信息的表单（带上 "class_id"），
 * 邀请码无效时显示服务器的提示
 */
public class ClassInviteObserver extends ResponseObserver<BaseModel<InviteCodeModel>> {

    private final Activity activity;

    public ClassInviteObserver(Activity activity, List<Disposable> disposableList) {
        super(disposableList);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<InviteCodeModel> model) {
        // Both checks are needed: a 0 code with null data would otherwise throw on getClass_id().
        if (model.getCode() == 0 && model.getData() != null) {
            // ClassesInputInfoActivity reads the class under "class_id"
            Intent intent = new Intent(activity, ClassesInputInfoActivity.class);
            intent.putExtra("class_id", model.getData().getClass_id());
            activity.startActivity(intent);
        } else {
            // Reached for a non-zero code and for a 0 code with no data alike.
            ToastUtils.showWarning(model.getMsg());
        }
    }
}
