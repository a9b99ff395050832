/*
 * Dialog fragment that shows the dialog in e1 when one is set, and forwards cancel events to the
 * optional listener in f1.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class tn3 extends ws0 {
    public Dialog e1;
    public DialogInterface.OnCancelListener f1;
    public AlertDialog g1;

    // Without a supplied dialog an empty placeholder dialog is created once and reused.
    @Override
    public final Dialog H() {
        // V0 is cleared whenever e1 is null. The activity comes from the host's z field and stays
        // null when no host is attached; it is passed to bw2.g before the dialog is built.
        Dialog dialog = this.e1;
        if (dialog == null) {
            this.V0 = false;
            if (this.g1 == null) {
                kb1 host = this.s;
                SignInHubActivity activity = null;
                if (host != null) {
                    activity = host.z;
                }
                bw2.g(activity);
                this.g1 = new AlertDialog.Builder(activity).create();
            }
            return this.g1;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancellations are dropped when no listener is set.
        DialogInterface.OnCancelListener onCancelListener = this.f1;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
