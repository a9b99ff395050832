package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas chosen by kind. Kinds 5 and 29 do nothing: the default onDragCancel and
 * onDragEnd of a drag detector, and a click that only takes the touch.
 */
public final class DetectorOptions3 implements Function0 {
    public final int kind;

    public DetectorOptions3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
            case 29:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DetectorOptions3 " + kind);
        }
    }
}
