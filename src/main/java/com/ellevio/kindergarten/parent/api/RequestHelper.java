/*
 * Runs API observables on RxJava's IO scheduler and delivers their results to a ResponseObserver
 * on the Android main thread, so observers can update views directly.
 */
package com.ellevio.kindergarten.parent.api;

import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 在 IO 线程发请求，在主线程把结果交给观察者
 */
public class RequestHelper {

    public static <T> void subscribe(Observable<T> observable, ResponseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 原始内容（如文件下载），不经响应转换
     */
    public static void requestRaw(Observable<ResponseBody> observable, ResponseObserver<ResponseBody> observer) {
        // Adds nothing to subscribe; the ResponseBody type limits it to raw streams such as
        // ApiService.downloadFile.
        subscribe(observable, observer);
    }
}
