/*
 * Keeps the application Context in a static field set in onCreate, which ApiClient reads for the
 * server URL. It also installs SmartRefreshLayout's default header and footer.
 */
package com.ellevio.kindergarten.parent.app;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口，保存全局 Context 供工具类使用
 */
public class ParentApplication extends Application {

    private static Context context;

    static {
        // 下拉刷新、上拉加载的默认头部和尾部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        // The static block runs when the class loads, before onCreate, so every SmartRefreshLayout
        // gets a ClassicsHeader and ClassicsFooter unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        // Returns null until onCreate has run.
        return context;
    }
}
