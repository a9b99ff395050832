/*
 * Restart callback for TimerOption. It keeps both seconds values, the modifier, the selection
 * callback and the changed bits, and replays them in that order when Compose reruns the scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ShareComponentsKt.TimerOption: calls it again with the captured arguments. */
public final class w90 implements Function2 {
    public final int seconds;
    public final int selectedSeconds;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final int changed;

    public w90(int seconds, int selectedSeconds, Modifier modifier, Function1 onSelect, int changed) {
        this.seconds = seconds;
        this.selectedSeconds = selectedSeconds;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Compose's int argument is discarded. The stored changed bits, forced with | 1 and passed
        // through updateChangedFlags, are used instead. The modifier is passed exactly as it was
        // captured.
        ShareComponentsKt.TimerOption(this.seconds, this.selectedSeconds, this.modifier, this.onSelect, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
