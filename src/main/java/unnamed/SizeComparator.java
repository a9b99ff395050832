package unnamed;

import android.util.Size;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of a Size: kind 0 is its area, kind 1 its width.
 */
public final class SizeComparator implements Function1 {
    public final int kind;

    public SizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Size size = (Size) input;
        if (this.kind == 0) {
            return Long.valueOf((long) size.getWidth() * size.getHeight());
        }
        return Integer.valueOf(size.getWidth());
    }
}
