/*
 * Handles the record-submit response on the page that sent it, turning a 0 code into a success
 * toast, result 1000 and finish, and any other code into the server's message.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.app.Activity;

import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.util.ToastUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 提交完成记录的结果（XtRecordDetailActivity）。成功时提示，并以结果码 1000 关闭详情页：
 * XtRecordActivity 以请求码 1000 打开详情页，收到 1000 后从第一页重新加载完成记录。
 * 失败时提示服务器的消息，页面保持不变。
 */
public class SubmitObserver extends ResponseObserver<BaseModel<Object>> {

    private final Activity activity;

    public SubmitObserver(Activity activity, List<Disposable> disposableList) {
        super(disposableList);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Object> model) {
        if (model.getCode() == 0) {
            ToastUtils.showSuccess("提交成功");
            // setResult must come before finish for the caller to receive 1000.
            activity.setResult(1000);
            activity.finish();
        } else {
            // A plain toast rather than a warning; the page stays open for another try.
            ToastUtils.show(model.getMsg());
        }
    }
}
