package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of DialRenderer.dialLayout: when its scope is invalidated the runtime calls it, and it runs the dial
 * again with the same range, value, focal length and modifier, the changed flags marked as forced.
 */
public final class DialLayoutBlock implements Function2 {
    public final float minValue;
    public final float maxValue;
    public final float value;
    public final float offset;
    public final int changed;
    public final Modifier modifier;

    public DialLayoutBlock(float minValue, float maxValue, float value, float offset, int changed, Modifier modifier) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = value;
        this.offset = offset;
        this.changed = changed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DialRenderer.dialLayout(minValue, maxValue, value, offset, modifier, (Composer) p1,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
