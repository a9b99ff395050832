/*
 * Compose restart callback: when the recompose scope is invalidated, invoke calls ContentSlot
 * again with the stored content and the composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ShareComponentsKt.ContentSlot (kind 1): calls it again with the captured content. */
public final class f6 implements Function2 {
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public f6(ComposableLambda content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored changed bits get the force bit (| 1) and pass
        // through updateChangedFlags before the call.
        ShareComponentsKt.ContentSlot(this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
