/*
 * Restart callback for SectionTitle: when the scope is invalidated, it calls SectionTitle again
 * with the stored text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ShareComponentsKt.SectionTitle (kind 1): calls it again with the captured text. */
public final class r4 implements Function2 {
    public final String text;
    public final int changed;
    public final int kind;

    public r4(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Compose's int argument is dropped. The stored flags are forced with | 1 and passed
        // through updateChangedFlags.
        ShareComponentsKt.SectionTitle(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
