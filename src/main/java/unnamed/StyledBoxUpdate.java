/*
 * Holds the arguments of one renderStyledBox call, border included, and each invoke replays that
 * call in the given composer. No defaults mask is kept, so every parameter, modifier and colours
 * included, is passed back exactly as it was stored the first time.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of MediaUtils.renderStyledBox: when its scope is invalidated the runtime calls it, and it runs
 * the function again with the same arguments, the changed flags marked as forced.
 */
public final class StyledBoxUpdate implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * Changed flags of the first call; invoke sets bit 0, so 8 reaches updateChangedFlags as 9,
     * which marks the replay as forced.
     */
    public final int changed;

    public StyledBoxUpdate(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding, Function3 content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2, the runtime's own flags argument, is not read; a p1 that is not a Composer fails the
        // cast.
        MediaUtils.renderStyledBox(onClick, modifier, enabled, shape, colors, border, contentPadding, content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
