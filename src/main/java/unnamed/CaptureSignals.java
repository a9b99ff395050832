package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Signals of the shutter flow that the camera screen observes. captureState turns true when a shot
 * starts as a low-light multi-frame burst and false again when that shot ends.
 */
public final class CaptureSignals {
    public static final MutableStateFlow captureState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private CaptureSignals() {
    }
}
