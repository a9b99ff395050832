package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts PointsPluginPanel.PointsPackageItem with its arguments and the caller's flags. */
public final class PackageItemRestartAction implements Function2 {
    public final EffectCallback pack;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onSelect;
    public final int flags;
    public final int kind;

    public PackageItemRestartAction(EffectCallback pack, boolean selected, Modifier modifier, Function0 onSelect, int flags, int kind) {
        this.pack = pack;
        this.selected = selected;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        PointsPluginPanel.PointsPackageItem(pack, selected, modifier, onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
