package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Queued after a live shot's still is stored: turns the entry into a motion photo with the clip,
 * baking the caption in when the controller asks for captions and a frame style is set. The
 * caption generation seen at the shutter goes along, so a newer shot cancels this one's wait.
 */
public final class LivePhotoTask implements Function0 {
    public final CameraController controller;
    public final Uri imageUri;
    public final byte[] jpegBytes;
    public final File videoFile;
    public final CountDownLatch latch;
    public final Function1 frameProcessor;
    public final TranscodeConfig config;
    public final boolean mirror;
    public final int rotation;
    public final int captionGen;

    public LivePhotoTask(CameraController controller, Uri imageUri, byte[] jpegBytes, File videoFile, CountDownLatch latch,
                         Function1 frameProcessor, TranscodeConfig config, boolean mirror, int rotation, int captionGen) {
        this.controller = controller;
        this.imageUri = imageUri;
        this.jpegBytes = jpegBytes;
        this.videoFile = videoFile;
        this.latch = latch;
        this.frameProcessor = frameProcessor;
        this.config = config;
        this.mirror = mirror;
        this.rotation = rotation;
        this.captionGen = captionGen;
    }

    @Override
    public final Object invoke() {
        CameraController c = this.controller;
        c.saveMotionPhoto(this.imageUri, this.jpegBytes, this.videoFile, this.latch, this.frameProcessor, this.config, this.mirror,
                this.rotation, c.captionEnabled, CaptionRenderer.parseStyle(c.cameraLabel), this.captionGen);
        return Unit.INSTANCE;
    }
}
