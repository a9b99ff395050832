package unnamed;

import android.graphics.Bitmap;

/**
 * A frame drawn around a video: the frame bitmap (width x height) and where the video's top-left
 * corner sits inside it.
 */
public final class BarInfo {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final int left;
    public final int top;

    public BarInfo(Bitmap bitmap, int width, int height, int left, int top) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }
}
