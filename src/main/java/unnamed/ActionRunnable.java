package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 17 runs a delayed still capture and reports a failure to start it through the error
 * callback. Kind 18 is the 12 s backstop of a night-extension shot: unless it finished, the
 * fallback to a regular capture runs. Kind 19 publishes a saved video (clears its pending flag).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                try {
                    ((Function0) this.first).invoke();
                } catch (Throwable e) {
                    Log.e("MolaCamera", "拍照启动失败", e);
                    ((Function1) this.second).invoke("拍照失败");
                }
                return;
            case 18:
                if (!((AtomicBoolean) this.first).get()) {
                    ((Function1) this.second).invoke("12s 未完成");
                }
                return;
            default:
                ((CameraController) this.first).clearPendingFlag((Uri) this.second);
                return;
        }
    }
}
