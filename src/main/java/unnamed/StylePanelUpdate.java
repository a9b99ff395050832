package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CameraFlowScreens.showStylePanel: when its scope is invalidated the runtime calls it, and it runs
 * the function again with the same plan, texts, labels and actions, the changed flags marked as forced.
 */
public final class StylePanelUpdate implements Function2 {
    public final ShotPlan plan;
    public final String poseText;
    public final boolean useBeauty;
    public final String finishLabel;
    public final List editLabels;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onDismissAction;
    public final int changed;

    public StylePanelUpdate(ShotPlan plan, String poseText, boolean useBeauty, String finishLabel, List editLabels,
            Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onDismissAction, int changed) {
        this.plan = plan;
        this.poseText = poseText;
        this.useBeauty = useBeauty;
        this.finishLabel = finishLabel;
        this.editLabels = editLabels;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismissAction = onDismissAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CameraFlowScreens.showStylePanel(plan, poseText, useBeauty, finishLabel, editLabels, onPrimaryAction,
                onSecondaryAction, onDismissAction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
