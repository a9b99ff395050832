/*
 * Keeps the slider's three arguments and its changed flags so the Compose runtime can call
 * PhotoAdjustPanel.AdjustmentSlider again when the scope is invalidated. The composer of that
 * later call is the one passed in, and the incoming changed argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose scope of PhotoAdjustPanel.AdjustmentSlider: runs it again with the same arguments.
 */
public final class SliderRestartScope implements Function2 {
    public final AdjustmentItem item;
    public final float value;
    public final Function1 onValueChange;
    public final int changedFlags;

    public SliderRestartScope(AdjustmentItem item, float value, Function1 onValueChange, int changedFlags) {
        this.item = item;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // OR-ing 1 into the stored flags marks the call as forced, as StageUpdate does.
        PhotoAdjustPanel.AdjustmentSlider(this.item, this.value, this.onValueChange, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
