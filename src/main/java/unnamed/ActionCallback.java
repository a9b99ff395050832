package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 2, 4 and 6 are the release callbacks of an independent camera (ultra-wide tier, tele
 * standalone, hidden multi-cam): the rebind task runs on mainHandler at once instead of waiting
 * for its 800 ms post. Kind 7 decodes the low-light burst of the raw path: the frames are merged
 * into one bitmap, turned upright by the first frame's EXIF orientation.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final CameraController controller;
    public final Object target;

    public ActionCallback(int kind, CameraController controller, Object target) {
        this.kind = kind;
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The clean-up step handed to takePhoto (DeferredAction kind 3): runs it.
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 7: {
                ArrayList frames = (ArrayList) this.target;
                Bitmap merged = CameraHelper.kindOne.burstMerge(frames);
                if (merged == null) {
                    throw new IllegalStateException("照片解码失败");
                }
                int degrees = 0;
                try {
                    degrees = new ExifInterface(new ByteArrayInputStream((byte[]) frames.get(0))).getRotationDegrees();
                } catch (Throwable e) {
                    Log.w("MolaCamera", "连拍方向读取失败，按 0° 处理", e);
                }
                if (degrees == 0) {
                    return merged;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(merged, 0, 0, merged.getWidth(), merged.getHeight(), matrix, true);
                if (rotated != merged) {
                    merged.recycle();
                }
                return rotated;
            }
            default: {
                Runnable rebind = (Runnable) this.target;
                Handler handler = this.controller.mainHandler;
                handler.removeCallbacks(rebind);
                handler.post(rebind);
                return Unit.INSTANCE;
            }
        }
    }
}
