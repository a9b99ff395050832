package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/**
 * Per-frame filter handed to CodecUtils.transcodeVideo; kind selects what it does.
 * 1: grades each frame Bitmap with a ColorGrade (ComparatorFactory.applyToBitmap).
 */
public final class EncoderConfig implements Function1 {
    public final Object source;
    public final int kind;

    public EncoderConfig(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object frame) {
        switch (this.kind) {
            case 1:
                return ComparatorFactory.applyToBitmap((ColorGrade) this.source, (Bitmap) frame, false);
            default:
                throw new IllegalStateException("EncoderConfig " + this.kind);
        }
    }
}
