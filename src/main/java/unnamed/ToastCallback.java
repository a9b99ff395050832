/*
 * Handles one camera callback result per mode by showing a short toast and updating
 * CameraController state. Modes 0 and 3 take a Uri, mode 2 takes a Boolean stored in
 * owner.audioEnabled, and mode 1 and any other mode take a message String. Every mode except 2
 * then calls CameraOverlays.endCaptureAndRestoreZoom with the owner and liveFlag.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToastCallback implements Function1 {

    public final Context context;
    public final CameraController owner;
    public final MutableState liveFlag;
    public final int mode;

    /**
     * This constructor always builds the mode 2 callback.
     */
    public ToastCallback(CameraController cameraController, Context context, MutableState liveFlag) {
        this.mode = 2;
        this.owner = cameraController;
        this.context = context;
        this.liveFlag = liveFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Toast duration 0 is Toast.LENGTH_SHORT throughout.
        if (mode != 0) {
            if (mode == 1) {
                String str = (String) obj;
                str.getClass();
                Toast.makeText(context, str, 0).show();
                CameraOverlays.endCaptureAndRestoreZoom(owner, liveFlag);
                return unit;
            }

            if (mode == 2) {
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                // Mode 2 clears liveFlag itself instead of ending capture through CameraOverlays.
                liveFlag.setValue(Boolean.FALSE);
                owner.audioEnabled = zBooleanValue;
                // The warning toast appears only when the Boolean is false; a true value just
                // enables audio.
                if (!zBooleanValue) {
                    Toast.makeText(context, "未授予录音权限，实况将录制无声视频", 0).show();
                }
                return unit;
            }

            if (mode == 3) {
                ((Uri) obj).getClass();
                Toast.makeText(context, "视频已保存到相册", 0).show();
                CameraOverlays.endCaptureAndRestoreZoom(owner, liveFlag);
                return unit;
            }

            // Any mode other than 0 to 3 treats the argument as a message String; the getClass
            // call throws NullPointerException on null.
            String str2 = (String) obj;
            str2.getClass();
            Toast.makeText(context, str2, 0).show();
            CameraOverlays.endCaptureAndRestoreZoom(owner, liveFlag);
            return unit;
        }
        ((Uri) obj).getClass();
        Toast.makeText(context, "视频已保存到相册", 0).show();
        CameraOverlays.endCaptureAndRestoreZoom(owner, liveFlag);
        return unit;
    }

    public ToastCallback(Context context, CameraController cameraController, MutableState liveFlag, int mode) {
        this.mode = mode;
        this.context = context;
        this.owner = cameraController;
        this.liveFlag = liveFlag;
    }
}
