/*
 * Kind 27 sets a content description on the semantics receiver it is given and returns Unit. Any
 * other kind throws IllegalStateException with the kind in its message.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Blocks that capture nothing, chosen by kind.
 */
public final class RememberHolder implements Function1 {
    public final int kind;

    public RememberHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 27:
                // Semantics of the collage style picker's help button.
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) p0, "帮助");
                return Unit.INSTANCE;
            // Kind 27 is the only handled case, so any other kind fails on its first invoke.
            default:
                throw new IllegalStateException("RememberHolder " + kind);
        }
    }
}
