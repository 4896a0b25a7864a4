/*
 * Stores the running Application in a static field when it is created, so code that has no Context
 * can reach it. Before onCreate runs, both getters return null.
 */
package com.rentedor.pos.util;

import android.app.Application;
import android.content.Context;

/**
 * 应用程序，创建时保存自身以供全局取用
 */
public final class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
