package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 passes value to target as a Function1 and returns Unit.INSTANCE. Any other kind builds a path
 * from target as a PathSpec.
 */
public final class ActionThunk implements Function0 {
    public final int kind;

    public final Object target;

    public final float value;

    public ActionThunk(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function1) target).invoke(Float.valueOf(value));
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                return SnapshotPolicy.buildPath((PathSpec) target, value);
        }
    }
}
