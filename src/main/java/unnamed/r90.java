/*
 * Restart callback for ProfileContent: it stores the changed bits and the banner height, and calls
 * the composable again with them when its scope reruns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of ProfileScreen.ProfileContent with the banner height it was composed with.
 */
public final class r90 implements Function2 {
    public final int changed;
    public final float bannerHeight;

    public r90(int changed, float bannerHeight) {
        this.changed = changed;
        this.bannerHeight = bannerHeight;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored changed bits, not the incoming int, are forced and adjusted here.
        ProfileScreen.ProfileContent(this.bannerHeight, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
