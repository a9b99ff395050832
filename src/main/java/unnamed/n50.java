package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two-state handlers of the profile page: kind 11 (retry in the login error dialog) clears the
 * error and opens the login dialog; kind 12 (dismissing the share dialog) clears the share flag
 * and closes the dialog.
 */
public final class n50 implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public n50(MutableState first, MutableState second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 11) {
            this.first.setValue(null);
            this.second.setValue(Boolean.TRUE);
        } else {
            this.first.setValue(Boolean.FALSE);
            this.second.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
