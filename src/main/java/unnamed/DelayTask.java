/*
 * A no-argument callback that applies one fixed action to a single MutableState, with variant
 * choosing the action. Variants 0 to 2 read the state and return its value. Every other variant
 * writes, clears or toggles the state, sometimes after calling other stores, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayTask implements Function0 {

    public final int variant;

    public final MutableState state;

    /**
     * variant chooses the action; any value above 28 or below 0 falls through to the default
     * toggle.
     */
    public DelayTask(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (i) {
            case 0:
                // Variants 0 and 1 behave the same: a non-null value is returned, and a null value
                // goes to ThrowHelper2 with the message "Required value was null."
                Object payload = (Object) state.getValue();
                if (payload != null) {
                    return payload;
                }
                ThrowHelper2.throwIllegalStateMessage("Required value was null.");
                ThrowHelper2.throwUnsupported();
                return null;
            case 1:
                Object payload2 = (Object) state.getValue();
                if (payload2 != null) {
                    return payload2;
                }
                ThrowHelper2.throwIllegalStateMessage("Required value was null.");
                ThrowHelper2.throwUnsupported();
                return null;
            case 2:
                // Only variant 2 accepts a null state, returning null instead of reading it.
                return state != null ? (List) state.getValue() : null;
            case 3:
                state.setValue(new CalibrationParams());
                return unit;
            // 4 to 6, 8, 20 to 22 and 26 store false; 10, 17, 23 to 25 and 27 store true. 7 and 16
            // pass false, and 12 and 13 pass true, to CameraOverlays.setFlagValue.
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                CameraOverlays.setFlagValue(state, false);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                // Variant 9 resets the editor state and the face scan state only when each reports
                // active, setting the scan phase to Idle, then stores 0L.
                if (EditorState.isSessionActive()) {
                    EditorState.resetState();
                }
                if (FaceScanState.isActive()) {
                    FaceScanState.reset();
                    FaceScanState.setPhase(ScanPhase.Idle);
                }
                state.setValue(0L);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                // Toggles need the state to hold a non-null Boolean, or unboxing throws; for
                // example TRUE becomes FALSE because true ^ true is false.
                state.setValue(Boolean.valueOf(true ^ ((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 12:
                CameraOverlays.setFlagValue(state, true);
                return unit;
            case 13:
                CameraOverlays.setFlagValue(state, true);
                return unit;
            case 14:
                // Variant 14 calls selectPalette(0, null) before storing false.
                AdjustmentStore.selectPalette(0, null);
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // Variant 15 sets the state to null.
                state.setValue(null);
                return unit;
            case 16:
                CameraOverlays.setFlagValue(state, false);
                return unit;
            case 17:
                state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                // Variants 18 and 19 store the current wall-clock time in milliseconds as a Long.
                state.setValue(Long.valueOf(System.currentTimeMillis()));
                return unit;
            case 19:
                state.setValue(Long.valueOf(System.currentTimeMillis()));
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                state.setValue(Boolean.TRUE);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                state.setValue(Boolean.TRUE);
                return unit;
            case 28:
                state.setValue(Boolean.valueOf(true ^ ((Boolean) state.getValue()).booleanValue()));
                return unit;
            default:
                state.setValue(Boolean.valueOf(true ^ ((Boolean) state.getValue()).booleanValue()));
                return unit;
        }
    }
}
