/*
 * Base for request observers: subscriptions join the caller's list, failures are logged and
 * toasted, completion does nothing, and subclasses handle results in onNext.
 */
package com.ellevio.kindergarten.parent.observer;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.app.ParentApplication;
import com.ellevio.kindergarten.parent.util.LogUtil;
import com.ellevio.kindergarten.parent.util.ToastUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的统一观察者：订阅加入页面的 Disposable 列表（页面销毁时取消），
 * 请求失败时提示网络错误；调用方只需实现 onNext
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    private final List<Disposable> disposableList;

    public ResponseObserver(List<Disposable> disposableList) {
        this.disposableList = disposableList;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The list is kept by reference, so disposing it later cancels this request; a null list
        // would throw here.
        disposableList.add(d);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("KindergartenPLog", "request failed: " + e);
        // Uses the application context, so no page needs to be alive to show the text.
        ToastUtils.showError(ParentApplication.getContext().getString(R.string.network_error));
    }

    @Override
    public void onComplete() {
    }
}
