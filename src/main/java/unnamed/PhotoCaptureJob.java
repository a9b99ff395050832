/*
 * Captures every argument for one CameraController.saveMotionPhoto call so the save can run later
 * through invoke(). invoke also derives two extra values from the optional TranscodeConfig.
 * Nothing is computed or validated at construction time.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds everything saveMotionPhoto needs so the save can run later as a Function0 call.
 */
public final class PhotoCaptureJob implements Function0 {

    public final CameraController camera;
    public final android.net.Uri uri;
    public final byte[] jpegData;
    public final File file;
    /**
     * The latch is passed through unchanged, and this class never counts it down itself.
     */
    public final CountDownLatch latch;
    public final Function1 transform;
    public final TranscodeConfig options;
    public final boolean playSound;
    public final int width;
    public final int height;

    public PhotoCaptureJob(
            CameraController camera, android.net.Uri capture, byte[] jpegData,
            File videoFile, CountDownLatch saveJobLatch,
            Function1 bitmapTransform,
            TranscodeConfig options,
            boolean playSound, int width, int height) {
        this.camera = camera;
        this.uri = capture;
        this.jpegData = jpegData;
        this.file = videoFile;
        this.latch = saveJobLatch;
        this.transform = bitmapTransform;
        this.options = options;
        this.playSound = playSound;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke() {
        TranscodeConfig options = this.options;
        // A null options object means no motion background music and CaptionStyle.NONE. This lets
        // the job still run without a TranscodeConfig.
        boolean motionBgm = options != null && options.motionBgm;
        CaptionStyle style = options != null ? options.captionStyle : CaptionStyle.NONE;
        // Stored fields go through in constructor order. The two derived values sit just before
        // width and height, and the same options reference is also passed on even when it is null.
        camera.saveMotionPhoto(uri, jpegData, file, latch,
                transform, options, playSound, motionBgm, style, width, height);
        // Always returns Unit.INSTANCE, whatever saveMotionPhoto does.
        return Unit.INSTANCE;
    }
}
