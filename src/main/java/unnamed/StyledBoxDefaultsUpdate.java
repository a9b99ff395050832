/*
 * Holds the arguments of one renderStyledBoxWithDefaults call, and each invoke replays that call
 * in the given composer. The changed flags gain the forced bit, but the defaults mask goes back
 * untouched, so the replay fills the same parameters with their defaults as the first call did.
 */
package unnamed;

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
 * Restart block of MediaUtils.renderStyledBoxWithDefaults: when its scope is invalidated the runtime calls it, and it runs
 * the function again with the same arguments, the changed flags marked as forced.
 */
public final class StyledBoxDefaultsUpdate implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * Changed flags of the first call; invoke sets bit 0, so 4 reaches updateChangedFlags as 5.
     */
    public final int changed;
    /**
     * Bit mask of the parameters that took their default values in the first call.
     */
    public final int defaults;

    public StyledBoxDefaultsUpdate(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is the runtime's flags argument and is ignored; p1 must be the Composer.
        MediaUtils.renderStyledBoxWithDefaults(onClick, modifier, enabled, shape, colors, contentPadding, content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
