/*
 * Restart callback for SectionTitle: it stores the text, the enabled flag, the click handler and
 * the changed bits, and calls the composable again with them when its scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of ProfileScreen.SectionTitle (kind 1) with the arguments it was composed with.
 */
public final class y50 implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public y50(String text, boolean enabled, Function0 onClick, int changed, int kind) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The incoming int is ignored. The stored changed bits get the force bit and
        // updateChangedFlags before the call.
        ProfileScreen.SectionTitle(this.text, this.enabled, this.onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
