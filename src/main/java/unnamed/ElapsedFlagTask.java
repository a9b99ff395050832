package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stage log of one shutter press. It is invoked with the stage reached ("放行", "成功", "失败：..."),
 * logs the time since the press and, when the watchdog already gave the shot up, reports the late
 * result with the controller state.
 */
public final class ElapsedFlagTask implements Function1 {
    public final AtomicBoolean timedOut;
    public final long startTime;
    public final CameraController controller;

    public ElapsedFlagTask(AtomicBoolean timedOut, long startTime, CameraController controller) {
        this.timedOut = timedOut;
        this.startTime = startTime;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object stage) {
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        boolean late = this.timedOut.get();
        Log.i("MolaCamera", "拍照" + stage + " 用时 " + elapsed + "ms" + (late ? "（已超时）" : ""));
        try {
            AppLogger.addBreadcrumb("拍照" + stage + " +" + elapsed + "ms");
            if (late) {
                AppLogger.reportException(this.controller.appContext, "capture_late", "超时后才" + stage + " " + elapsed + "ms " + this.controller.describeState2(), null);
            }
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
