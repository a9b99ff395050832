package com.obbeto.mola;

import android.app.Application;
import android.content.Context;

import unnamed.AppTaskCoroutine;
import unnamed.AppUtils;
import unnamed.CrashHandler;
import unnamed.CrashReporter;

public final class MolaApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // 全局崩溃捕获只安装一次
        if (!CrashReporter.installed) {
            CrashReporter.installed = true;
            CrashReporter.appContext = getApplicationContext();
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The previous default handler is passed to CrashHandler rather than discarded.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previousHandler));
            CrashReporter.log("App 启动，崩溃捕获已安装");
        }
        Context applicationContext = getApplicationContext();
        // This launch sits outside the guard, so it runs on every onCreate.
        AppUtils.launch(CrashReporter.scope, null, new AppTaskCoroutine(applicationContext, null), 3);
    }
}
