/*
 * Stores the flags, modifier and shot type of one PoseIndicator call so Compose can replay that
 * call when it is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AppUtils.PoseIndicator with the arguments of its last call.
 */
public final class PoseIndicatorRestart implements Function2 {
	public final int changed;
	public final Modifier modifier;
	public final String shotType;

	public PoseIndicatorRestart(int changed, Modifier modifier, String shotType) {
		this.changed = changed;
		this.modifier = modifier;
		this.shotType = shotType;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// PoseIndicator takes the flags before the Composer. Bit 0 is set so the replay is not
		// skipped.
		AppUtils.PoseIndicator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj, this.modifier, this.shotType);
		return Unit.INSTANCE;
	}
}
