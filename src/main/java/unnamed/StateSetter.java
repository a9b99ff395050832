package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the "对比原相机" settings row (PhotoSettingsContent kind 26, CameraSettingsContent kind
 * 27): sets the state that shows the calibration screen. Kind 17 (CameraSetupTask) marks the
 * camera as bound. Kind 9 (TaskDispatcher case 8) hides the processing overlay: its shown-at time
 * goes back to 0.
 */
public final class StateSetter implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 22 is the settings sheet's about-dialog dismiss, which closes the dialog.
        this.state.setValue(this.kind == 9 ? 0L : this.kind == 22 ? Boolean.FALSE : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
