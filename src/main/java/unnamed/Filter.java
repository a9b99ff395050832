package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Filter implements Function1 {
    public final int index;

    public Filter(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (index) {
            case 4:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) p0}, 1));
            case 6:
                // Default onDragStart of a drag detector: does nothing.
                return Unit.INSTANCE;
            case 13:
                // Probe stream size: distance of the width from 640.
                return Math.abs(((android.util.Size) p0).getWidth() - 640);
            case 14:
                // Probe stream size: distance of the height from 480.
                return Math.abs(((android.util.Size) p0).getHeight() - 480);
            default:
                throw new IllegalStateException("Filter " + index);
        }
    }
}
