/*
 * Handles the exit-class response on the page that sent the request, turning a 0 code into a
 * toast, an EventBus Message and closing that page.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.app.Activity;
import android.os.Message;

import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 退出班级的结果：成功时提示、通知班级页（what = 2）重新加载登录状态，并关闭班级信息页；
 * 失败时显示服务器的提示，页面保持不变
 */
public class ExitClassObserver extends ResponseObserver<BaseModel<Object>> {

    private final Activity activity;

    public ExitClassObserver(Activity activity, List<Disposable> disposableList) {
        super(disposableList);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Object> model) {
        if (model.getCode() == 0) {
            ToastUtils.show(model.getMsg());
            // ClassesFragment reloads the login status (and so shows "not in a class") on what == 2
            Message msg = Message.obtain();
            msg.what = 2;
            EventBus.getDefault().post(msg);
            activity.finish();
        } else {
            // On failure the page stays open, so the user can try again.
            ToastUtils.showWarning(model.getMsg());
        }
    }
}
