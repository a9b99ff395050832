package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

/**
 * Frames of an UltraWideProbe. Kind 0 reads the YUV probe stream: the first frame records its time
 * and goes on to the dual-stream stage. Kind 1 reads the JPEG of the dual-stream stage.
 */
public final class DeviceCallback implements ImageReader.OnImageAvailableListener {
    public final UltraWideProbe probe;
    public final int kind;

    public DeviceCallback(UltraWideProbe probe, int kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        UltraWideProbe p = this.probe;
        int width;
        int height;
        try (Image image = imageReader.acquireLatestImage()) {
            if (image == null) {
                return;
            }
            width = image.getWidth();
            height = image.getHeight();
        } catch (Throwable th) {
            return;
        }
        if (p.finished) {
            return;
        }
        if (this.kind == 0) {
            if (p.firstFrameMillis < 0L) {
                p.firstFrameMillis = p.elapsedSinceStart();
                UltraWideProbe.onFirstFrame(p, width, height);
            }
            return;
        }
        p.jpegOk = true;
        Log.i("MolaCamera", "隐藏" + p.probeKind.label + "探测：二级双流 JPEG 出图 " + width + "x" + height + "（+" + p.elapsedSinceStart() + "ms）");
        p.finish(new ProbeResult(true, true, "首帧到达＋JPEG 双流出图", false));
    }
}
