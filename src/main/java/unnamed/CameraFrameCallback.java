/*
 * Dispatches per-frame capture results for three camera modes chosen by kind: 0 for the standalone
 * telephoto tier, 1 for the hidden multi-camera path, and any other value for the ultra-wide tier.
 * Every branch casts the first four arguments, queues a DelayedAction on the shared controller's
 * main handler and then forwards the values to onCaptureResult; the fifth argument is cast but not
 * read. The two standalone branches also set a settled flag on the controller when their first
 * frame arrives, so their first-frame log is written once until something else clears that flag.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import kotlin.Unit;

public final class CameraFrameCallback implements QuintFunction {
    /**
     * Selects the branch in apply; every value other than 0 and 1 takes the ultra-wide path.
     */
    public final int kind;
    public final CameraController camera;

    public CameraFrameCallback(CameraController cameraController, int i) {
        this.kind = i;
        this.camera = cameraController;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.kind) {
            case 0:
                Long l = (Long) obj;
                Integer num = (Integer) obj2;
                Integer num2 = (Integer) obj3;
                Float f = (Float) obj4;
                String str = (String) obj5;
                CameraController cameraController = this.camera;
                // The flag is set before logging, so later frames skip this block. The log gives
                // milliseconds since teleStandaloneEnterTime and the session's fixed-focus
                // setting, or null when there is no session.
                if (!cameraController.teleStandaloneSettled) {
                    cameraController.teleStandaloneSettled = true;
                    long elapsedRealtime = SystemClock.elapsedRealtime() - cameraController.teleStandaloneEnterTime;
                    RawCameraEngine rawCameraEngine = cameraController.cameraSession;
                    Log.i("MolaCamera", "独立长焦档：已出首帧（进入后 " + elapsedRealtime + "ms） 定焦=" + (rawCameraEngine != null ? Boolean.valueOf(rawCameraEngine.fixedFocus) : null) + " → 撤盖屏，该档就绪");
                }
                // Queued on the main handler, so action 7 runs later on that thread instead of
                // inline before the result is forwarded.
                cameraController.mainHandler.post(new DelayedAction(cameraController, 7));
                cameraController.onCaptureResult(l, num, num2, f);
                return Unit.INSTANCE;
            case 1:
                Long l2 = (Long) obj;
                Integer num3 = (Integer) obj2;
                Integer num4 = (Integer) obj3;
                Float f2 = (Float) obj4;
                CameraController cameraController2 = this.camera;
                // Only posts while the on-demand tier (hidden multi-cam) is active. The result is handled
                // either way.
                if (cameraController2.hiddenMultiCamActive) {
                    cameraController2.mainHandler.post(new DelayedAction(cameraController2, 9));
                }
                cameraController2.onCaptureResult(l2, num3, num4, f2);
                return Unit.INSTANCE;
            default:
                Long l3 = (Long) obj;
                Integer num5 = (Integer) obj2;
                Integer num6 = (Integer) obj3;
                Float f3 = (Float) obj4;
                String str2 = (String) obj5;
                CameraController cameraController3 = this.camera;
                // Same first-frame handling as the telephoto branch, keyed on the ultra-wide flag
                // and enter time.
                if (!cameraController3.ultraWideStandaloneSettled) {
                    cameraController3.ultraWideStandaloneSettled = true;
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() - cameraController3.ultraWideStandaloneEnterTime;
                    RawCameraEngine rawCameraEngine2 = cameraController3.cameraSession;
                    Log.i("MolaCamera", "超广角档：已出首帧（进入后 " + elapsedRealtime2 + "ms） 定焦=" + (rawCameraEngine2 != null ? Boolean.valueOf(rawCameraEngine2.fixedFocus) : null) + " → 撤盖屏，该档就绪");
                }
                cameraController3.mainHandler.post(new DelayedAction(cameraController3, 8));
                cameraController3.onCaptureResult(l3, num5, num6, f3);
                return Unit.INSTANCE;
        }
    }
}
