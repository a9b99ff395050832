/*
 * Wraps one of twelve small actions, chosen by kind, as a Function0 so it can be handed out as a
 * callback. The fields first and second hold that action's arguments, and their types depend on
 * kind. Kinds 0, 3, 5, 6 and 7 post a Runnable to the controller's main handler, kind 4 posts with
 * a 150 ms delay, kind 2 clears awaitingResult and then runs a callback, and kind 11 runs its
 * action only while a lock counter is zero. Kinds 1, 8, 9 and 10 turn image bytes or frames into a
 * rotated Bitmap. Any throwable leaves invoke unchecked, and an unknown kind throws
 * IllegalStateException.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.camera.core.ImageProxy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageTask implements Function0 {
    public final Object first;
    public final int kind;

    /**
     * The kind value chooses the branch in invoke and fixes what first and second are cast to
     * there. A mismatch shows up only as a ClassCastException when invoke runs.
     */
    public ImageTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object second;

    /**
     * Shortcut for kind 9: the capture task goes in second and the controller in first, matching
     * the casts in that branch.
     */
    public ImageTask(PhotoCaptureTask photoCaptureTask, CameraController cameraController) {
        this.kind = 9;
        this.second = photoCaptureTask;
        this.first = cameraController;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Object result = null;
            boolean flag = true;
            int zero = 0;
            switch (kind) {
                case 0: {
                    CameraController controller = (CameraController) this.first;
                    Runnable task = (Runnable) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CameraController controller = (CameraController) this.first;
                    byte[] bytes = (byte[]) this.second;
                    // getClass only forces an early NullPointerException when controller is null,
                    // because decodeOriented is static and does not use it.
                    controller.getClass();
                    return CameraController.decodeOriented(bytes);
                }
                case 2: {
                    CameraController controller = (CameraController) this.first;
                    Function0 callback = (Function0) this.second;
                    // awaitingResult is cleared before the callback runs, so the callback already
                    // sees the controller as not waiting.
                    controller.awaitingResult = false;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                case 3: {
                    CameraController controller = (CameraController) this.first;
                    Runnable task = (Runnable) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 4: {
                    CameraController controller = (CameraController) this.first;
                    Runnable callback = (Runnable) this.second;
                    // Only this branch delays, by 150 ms; the other posting kinds use plain post.
                    controller.mainHandler.postDelayed(callback, 150L);
                    return Unit.INSTANCE;
                }
                case 5: {
                    CameraController controller = (CameraController) this.first;
                    Runnable task = (Runnable) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 6: {
                    CameraController controller = (CameraController) this.first;
                    Runnable task = (Runnable) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 7: {
                    CameraController controller = (CameraController) this.first;
                    Runnable task = (Runnable) this.second;
                    controller.mainHandler.post(task);
                    return Unit.INSTANCE;
                }
                case 8: {
                    CameraController controller = (CameraController) this.first;
                    ArrayList list = (ArrayList) this.second;
                    // The first frame is both the EXIF source for the rotation and the fallback
                    // image, so an empty list throws IndexOutOfBoundsException here.
                    Object o1 = list.get(0);
                    o1.getClass();
                    byte[] bs = (byte[]) o1;
                    controller.getClass();
                    // The rotation stays 0 degrees when reading EXIF fails, because the exception
                    // is swallowed.
                    int orientation = 0;
                    try {
                        orientation = new androidx.exifinterface.media.ExifInterface(new ByteArrayInputStream(bs)).getRotationDegrees();
                    } catch (Exception e) {
                    }
                    Bitmap bitmap = CameraHelper.kindOne.burstMerge(list);
                    Bitmap bitmap1;
                    // A non-null merged bitmap is rotated by the first frame's EXIF angle. A null
                    // merge falls back to decoding the first frame alone with decodeOriented.
                    if (bitmap != null) {
                        bitmap1 = CameraController.rotateBitmap(bitmap, orientation);
                    } else {
                        Object o2 = list.get(0);
                        o2.getClass();
                        bitmap1 = CameraController.decodeOriented((byte[]) o2);
                    }
                    return bitmap1;
                }
                case 9: {
                    PhotoCaptureTask task = (PhotoCaptureTask) this.second;
                    CameraController controller = (CameraController) this.first;
                    // Unlike kind 8, there is no single-frame fallback: a null merge throws. The
                    // rotation also comes from task.burstRotation rather than from EXIF.
                    Bitmap bitmap = CameraHelper.kindOne.burstMerge(task.frames);
                    if (bitmap != null) {
                        result = controller.rotateBitmap2(bitmap, task.burstRotation);
                    } else {
                        throw new IllegalStateException("照片解码失败");
                    }
                    return result;
                }
                case 10: {
                    CameraController controller = (CameraController) this.first;
                    ImageProxy proxy = (ImageProxy) this.second;
                    try {
                        // Only plane 0 is read. The bytes from the buffer's current position to
                        // its limit are copied out and decoded, and the rotation is taken from the
                        // image info.
                        ByteBuffer buffer = proxy.getPlanes()[0].getBuffer();
                        buffer.getClass();
                        int remaining = buffer.remaining();
                        byte[] bs = new byte[remaining];
                        buffer.get(bs);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, remaining);
                        if (bitmap == null) {
                            throw new IllegalStateException("照片解码失败");
                        }
                        return controller.rotateBitmap2(bitmap, proxy.getImageInfo().getRotationDegrees());
                    } finally {
                        // The finally block closes the proxy whether decoding succeeds or throws,
                        // including the null-bitmap exception above.
                        proxy.close();
                    }
                }
                case 11: {
                    ThrottleLock lock = (ThrottleLock) this.first;
                    Function0 action = (Function0) this.second;
                    // The counter is read once here. The action runs only if it is zero at that
                    // moment, and this branch never changes the counter.
                    if (((AtomicInteger) lock.counter).get() == 0) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalStateException("ImageTask " + kind);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the branches escape without wrapping, because sneakyThrow
            // casts them to an unchecked type parameter. This throw is only reached syntactically,
            // since sneakyThrow always throws first.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
