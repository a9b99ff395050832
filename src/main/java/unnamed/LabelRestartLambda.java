/*
 * Stores a label's arguments so the composer can call ModeLabel again (state 0) or SectionLabel
 * (any other state) with the same text, booleans, click handler and flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelRestartLambda implements Function2 {
    public final int state;
    public final String text;
    public final boolean enabled;
    public final boolean fullWidth;
    public final Function0 onClick;
    public final int flags;

    public LabelRestartLambda(String text, boolean enabled, boolean fullWidth, Function0 onClick, int flags, int state) {
        this.state = state;
        this.text = text;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.state;
        Unit unit = Unit.INSTANCE;
        // changedArg is never read; the stored flags with the low bit forced on go through
        // updateChangedFlags instead.
        int flagsValue = this.flags;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = IntUtils.updateChangedFlags(flagsValue | 1);
                CameraOverlays.ModeLabel(this.text, this.enabled, this.fullWidth, this.onClick, composer, updateChangedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int updateChangedFlags2 = IntUtils.updateChangedFlags(flagsValue | 1);
                // Arguments go in the same positional order as the ModeLabel call above.
                CameraOverlays.SectionLabel(this.text, this.enabled, this.fullWidth, this.onClick, composer2, updateChangedFlags2);
                return unit;
        }
    }
}
