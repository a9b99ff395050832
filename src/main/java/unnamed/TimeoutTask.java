package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

/**
 * Watchdogs of a still capture. Kind 0 (waitForFirstFrame): when the raw engine has not answered
 * the still request in time, the engine drops the stored callback and the gated result callback
 * gets null. Kind 1 (shutter): when the shot has not finished in time, it is marked done and
 * timed out, reported, and onError gets the message.
 */
public final class TimeoutTask implements Runnable {
    public final AtomicBoolean done;
    public final RawCameraEngine engine;
    public final CameraController controller;
    public final long timeoutMs;
    public final AtomicBoolean timedOut;
    public final Function1 callback;
    public final int kind;

    public TimeoutTask(AtomicBoolean done, RawCameraEngine engine, long timeoutMs, Function1 callback) {
        this.done = done;
        this.engine = engine;
        this.controller = null;
        this.timeoutMs = timeoutMs;
        this.timedOut = null;
        this.callback = callback;
        this.kind = 0;
    }

    public TimeoutTask(AtomicBoolean done, CameraController controller, long timeoutMs, AtomicBoolean timedOut, Function1 onError) {
        this.done = done;
        this.engine = null;
        this.controller = controller;
        this.timeoutMs = timeoutMs;
        this.timedOut = timedOut;
        this.callback = onError;
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                if (this.done.get()) {
                    return;
                }
                Log.w("MolaRawCam", "成片请求 " + this.timeoutMs + "ms 无响应 → 按失败处理");
                RawCameraEngine e = this.engine;
                if (e.engineState == this.callback) {
                    e.engineState = null;
                }
                this.callback.invoke(null);
                return;
            }
            default: {
                if (!this.done.compareAndSet(false, true)) {
                    return;
                }
                this.timedOut.set(true);
                CameraController c = this.controller;
                Log.e("MolaCamera", "拍照超时（" + this.timeoutMs + "ms 无结果）");
                try {
                    AppLogger.reportException(c.appContext, "capture_timeout", "拍照 " + this.timeoutMs + "ms 无结果 " + c.describeState2(), null);
                } catch (Throwable ignored) {
                }
                this.callback.invoke("拍照超时，请重试");
                return;
            }
        }
    }
}
