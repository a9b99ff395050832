package unnamed;

import android.util.Log;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import java.util.concurrent.CountDownLatch;

/**
 * Events of the short clip recorded alongside a live photo: its start plays the shutter sound
 * when asked, and its finalize (with or without error) opens the latch the photo waits on.
 */
public final class RecordingListener implements Consumer<VideoRecordEvent> {
    public final CountDownLatch latch;
    public final boolean playShutter;
    public final CameraController controller;

    public RecordingListener(CountDownLatch latch, boolean playShutter, CameraController controller) {
        this.latch = latch;
        this.playShutter = playShutter;
        this.controller = controller;
    }

    @Override
    public final void accept(VideoRecordEvent event) {
        if (event instanceof VideoRecordEvent.Start) {
            if (this.playShutter) {
                try {
                    this.controller.shutterSound.play(0);
                } catch (Throwable ignored) {
                }
            }
        } else if (event instanceof VideoRecordEvent.Finalize) {
            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) event;
            if (finalize.hasError()) {
                Log.w("MolaCamera", "实况录制结束出错 code=" + finalize.getError(), finalize.getCause());
            }
            this.latch.countDown();
        }
    }
}
