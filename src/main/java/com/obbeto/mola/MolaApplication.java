/*
 * Sets up process-wide startup work for the app. Crash capture is installed only once, even if
 * onCreate runs again in the same process. The crash-save coroutine is launched on every call.
 */
package com.obbeto.mola;

import android.app.Application;
import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.AppLogger;
import unnamed.AppTaskCoroutine;
import unnamed.CrashHandler;

public final class MolaApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // 全局崩溃捕获只安装一次
        if (!AppLogger.initialized) {
            AppLogger.initialized = true;
            AppLogger.appContext = getApplicationContext();
            // The handler that was in place is passed to CrashHandler, so it is not simply
            // overwritten.
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previousHandler));
            AppLogger.addBreadcrumb("App 启动，崩溃捕获已安装");
        }
        Context applicationContext = getApplicationContext();
        // This launch sits outside the guard, so it runs on each onCreate with the application
        // context.
        BuildersKt.launch(AppLogger.crashSaveScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppTaskCoroutine(applicationContext, null));
    }
}
