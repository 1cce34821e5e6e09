package com.ellevio.kindergarten.parent.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context 供工具类使用
 */
public class ParentApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
