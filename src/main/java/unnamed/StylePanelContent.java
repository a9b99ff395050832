/*
 * Built once per panel and handed to the sheet as its content; each time the sheet composes it,
 * invoke ignores its scope and flags arguments and forwards the stored values together with the
 * composer.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The content of the style bottom sheet CameraFlowScreens.showStylePanel opens: it draws StylePanel.content with
 * the arguments the panel was built with. poseText is held but not shown.
 */
public final class StylePanelContent implements Function3 {
    public final float bottomInset;
    public final String poseText;
    public final ShotPlan plan;
    public final List editLabels;
    public final boolean useBeauty;
    public final String finishLabel;
    /**
     * Both actions are only passed on to StylePanel.content; nothing here calls them.
     */
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public StylePanelContent(float bottomInset, String poseText, ShotPlan plan, List editLabels, boolean useBeauty,
            String finishLabel, Function0 onPrimaryAction, Function0 onSecondaryAction) {
        this.bottomInset = bottomInset;
        this.poseText = poseText;
        this.plan = plan;
        this.editLabels = editLabels;
        this.useBeauty = useBeauty;
        this.finishLabel = finishLabel;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // Changed flags of 0 tell StylePanel.content that no argument is known to be unchanged, so
        // it compares each one itself.
        StylePanel.content(this.bottomInset, this.plan, this.editLabels, this.useBeauty, this.finishLabel,
                this.onPrimaryAction, this.onSecondaryAction, (Composer) composerArg, 0);
        return Unit.INSTANCE;
    }
}
