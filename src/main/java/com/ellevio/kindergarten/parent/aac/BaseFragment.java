/*
 * Fragment counterpart of BaseActivity: onCreateView takes the view from createView and binds
 * ButterKnife to it, then onViewCreated runs initViews and initData. Subscriptions in
 * getDisposableList are disposed in onDestroyView, so they are tied to the view rather than to the
 * fragment. A fragment whose view is recreated keeps using the same, now empty, list.
 */
package com.ellevio.kindergarten.parent.aac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类：createView 给出布局后绑定 ButterKnife，再依次调用 initViews、initData；
 * 视图销毁时取消未完成的请求
 */
public abstract class BaseFragment extends Fragment {

    private final List<Disposable> disposableList = new ArrayList<>();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Bound to the returned view, not to the activity, so bound fields resolve inside this
        // fragment's own layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initData();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews(View view);

    protected abstract void initData();

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this fragment, not to its activity, so two fragments calling this get separate
        // instances.
        return new ViewModelProvider(this).get(modelClass);
    }

    public List<Disposable> getDisposableList() {
        return disposableList;
    }

    @Override
    public void onDestroyView() {
        for (Disposable disposable : disposableList) {
            disposable.dispose();
        }
        disposableList.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
