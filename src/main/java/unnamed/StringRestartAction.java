/*
 * Each invoke redraws the rule text from the stored string and flags, inside the composer it is
 * given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts PointsPluginPanel.PointsRuleText with its text and the caller's flags. */
public final class StringRestartAction implements Function2 {
    public final String text;
    public final int flags;
    public final int kind;

    public StringRestartAction(String text, int flags, int kind) {
        this.text = text;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // OR-ing in 1 marks the call as forced, so flags 6 reach updateChangedFlags as 7.
        PointsPluginPanel.PointsRuleText(text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
