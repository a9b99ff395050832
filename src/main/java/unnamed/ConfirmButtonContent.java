/*
 * Compose body of the discard confirm button, called with a Composer and a changed mask; it either
 * emits a TextButton labelled "放弃" whose click closes the dialog and then calls onAction, or skips
 * its group when nothing needs redrawing.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Confirm button of the calibration discard dialog: closes the dialog and leaves the screen through
 * onAction without saving.
 */
public final class ConfirmButtonContent implements Function2 {
    public final Function0 onAction;
    public final MutableState showDialog;
    public final int kind;

    public ConfirmButtonContent(Function0 onAction, MutableState showDialog, int kind) {
        this.onAction = onAction;
        this.showDialog = showDialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // (changed & 3) != 2 tells the composer whether anything may have changed; when
        // shouldExecute says no, the whole group is skipped instead of emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onClick = () -> {
                // showDialog is cleared first, so the dialog is already closed by the time
                // onAction acts on the screen.
                this.showDialog.setValue(Boolean.FALSE);
                this.onAction.invoke();
                return Unit.INSTANCE;
            };
            Function3 content = (scope, labelComposer, flags) -> {
                tu3.b("放弃", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) labelComposer, 0, 0, 262142);
                return Unit.INSTANCE;
            };
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
