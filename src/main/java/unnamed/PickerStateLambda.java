/*
 * Zero-argument lambda whose mode picks the action. Modes 0 and 1 select the given value as a
 * palette in AdjustmentStore and return Unit, while any other mode returns a Boolean check against
 * FaceScanState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerStateLambda implements Function0 {
    public final int mode;
    public final int value;

    public PickerStateLambda(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit result = Unit.INSTANCE;
        final int target = this.value;

        switch (mode) {
            case 0: {
                AdjustmentStore palette = AdjustmentStore.INSTANCE;
                AdjustmentStore.selectPalette(target, null);
                return result;
            }
            case 1: {
                AdjustmentStore palette = AdjustmentStore.INSTANCE;
                AdjustmentStore.selectPalette(target, null);
                return result;
            }
            // This branch returns a boxed Boolean instead of Unit, so callers get a different
            // result type for modes other than 0 and 1.
            default: {
                FaceScanState scanState = FaceScanState.INSTANCE;
                // This is true only while the scan is in the FramingPicking phase and its session
                // number equals value.
                return FaceScanState.currentPhase() == ScanPhase.FramingPicking && FaceScanState.session.getIntValue() == target;
            }
        }
    }
}
