/*
 * Holds the inputs for one save request and, when invoked, forwards them to
 * CameraController.saveMotionPhoto together with several fixed arguments, returning Unit.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageCacheTask implements Function0 {

    public final CameraController controller;

    public final Uri uri;

    public final byte[] data;

    public final File file;

    public final Function1 callback;

    public final TranscodeConfig config;

    public final int option;

    public ImageCacheTask(CameraController controller, Uri uri, byte[] data, File file, Function1 callback, TranscodeConfig config, int option) {
        this.controller = controller;
        this.uri = uri;
        this.data = data;
        this.file = file;
        this.callback = callback;
        this.config = config;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // The latch starts at count zero, so any await on it returns at once.
        CountDownLatch countDownLatch = new CountDownLatch(0);
        byte[] bytes = this.data;
        File file = this.file;
        Function1 callback = this.callback;
        TranscodeConfig transcodeConfig = this.config;
        // A null config turns the enabled flag off and leaves the caption style at
        // CaptionStyle.NONE.
        boolean enabled = transcodeConfig != null && transcodeConfig.enabled;
        CaptionStyle captionStyle = CaptionStyle.NONE;
        if (transcodeConfig != null) {
            captionStyle = transcodeConfig.captionStyle;
        }
        // null, false and -1 are passed as fixed arguments for every task, and option passes
        // through unchanged.
        this.controller.saveMotionPhoto(this.uri, bytes, file, countDownLatch, callback, null, false, -1, enabled, captionStyle, this.option);
        return Unit.INSTANCE;
    }
}
