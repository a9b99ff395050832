package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss request of the calibration sheet: with unsaved changes it raises the discard prompt
 * (confirmState set to true); without changes it closes the sheet through onDismiss.
 */
public final class SheetDismissHandler implements Function0 {
    public final boolean paramsChanged;
    public final Function0 onDismiss;
    public final MutableState confirmState;
    public final int kind;

    public SheetDismissHandler(boolean paramsChanged, Function0 onDismiss, MutableState confirmState, int kind) {
        this.paramsChanged = paramsChanged;
        this.onDismiss = onDismiss;
        this.confirmState = confirmState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.paramsChanged) {
            this.confirmState.setValue(Boolean.TRUE);
        } else {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
