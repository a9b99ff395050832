package unnamed;

import androidx.camera.core.ImageCapture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * One still capture of takePhoto (kind 0): plays the shutter sound when asked and no live clip is
 * running (with a clip, the recording's start plays it), then hands the shot to imageCapture with
 * its listener on the camera executor.
 */
public final class CaptureAttempt implements Function0 {
    public final int kind;
    public final Ref.ObjectRef latchRef;
    public final CameraController controller;
    public final ImageCapture imageCapture;
    public final ImageCapture.OnImageCapturedCallback output;
    public final boolean playShutter;

    public CaptureAttempt(int kind, Ref.ObjectRef latchRef, CameraController controller, ImageCapture imageCapture, ImageCapture.OnImageCapturedCallback output, boolean playShutter) {
        this.kind = kind;
        this.latchRef = latchRef;
        this.controller = controller;
        this.imageCapture = imageCapture;
        this.output = output;
        this.playShutter = playShutter;
    }

    @Override
    public final Object invoke() {
        if (this.playShutter && this.latchRef.element == null) {
            try {
                this.controller.shutterSound.play(0);
            } catch (Throwable ignored) {
            }
        }
        this.imageCapture.takePicture(this.controller.cameraExecutor, this.output);
        return Unit.INSTANCE;
    }
}
