package unnamed;

import android.graphics.Bitmap;

/**
 * A sample photo picked for calibration, decoded to a bitmap.
 */
public final class ImageSource {
    public final Bitmap bitmap;
    /** A note shown under the sample slots (null: nothing to report). */
    public final String warning;

    public ImageSource(Bitmap bitmap) {
        this(bitmap, null);
    }

    public ImageSource(Bitmap bitmap, String warning) {
        this.bitmap = bitmap;
        this.warning = warning;
    }
}
