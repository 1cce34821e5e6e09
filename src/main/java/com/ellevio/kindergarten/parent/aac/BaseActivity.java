/*
 * Base for the app's activities: onCreate sets the layout from getLayoutId, binds ButterKnife
 * views, then runs initViews before initData, so both hooks can use bound fields. Subclasses add
 * their RxJava subscriptions to the list from getDisposableList. onDestroy disposes those
 * subscriptions, dismisses the shared loading dialog if it was ever created, and unbinds the
 * views.
 */
package com.ellevio.kindergarten.parent.aac;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ellevio.kindergarten.parent.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类：设置布局并绑定 ButterKnife，依次调用 initViews、initData；
 * 页面销毁时取消未完成的请求
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final List<Disposable> disposableList = new ArrayList<>();
    private Unbinder unbinder;
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // layout that call inflated.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Scoped to this activity, so repeated calls with the same class return the same instance
     * until the activity finishes.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public List<Disposable> getDisposableList() {
        return disposableList;
    }

    public Activity getContext() {
        return this;
    }

    /**
     * 加载中对话框
     */
    public Dialog getDialog() {
        // Built once on first use and reused afterwards. It cannot be cancelled by the user, so
        // whoever shows it must also dismiss it.
        if (dialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            dialog = progressDialog;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        for (Disposable disposable : disposableList) {
            disposable.dispose();
        }
        disposableList.clear();
        if (dialog != null) {
            dialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
