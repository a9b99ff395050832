/*
 * Restart callback for ColorSwatch. It keeps the swatch color, the two border flags, the click
 * handler and the changed bits, and replays them into the composable each time Compose reruns its
 * scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ShareComponentsKt.ColorSwatch: calls it again with the captured arguments. */
public final class f60 implements Function2 {
    public final int color;
    public final boolean selected;
    public final boolean strongBorder;
    public final Function0 onClick;
    public final int changed;

    public f60(int color, boolean selected, boolean strongBorder, Function0 onClick, int changed) {
        this.color = color;
        this.selected = selected;
        this.strongBorder = strongBorder;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments go in their original order. The stored flags are forced with | 1 and adjusted
        // by updateChangedFlags, and Compose's own int argument is discarded.
        ShareComponentsKt.ColorSwatch(this.color, this.selected, this.strongBorder, this.onClick, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
