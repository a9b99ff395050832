/*
 * Composable lambda that draws one TextButton each time the composer does not skip it. Both the
 * label text and the action code come from kind, so any kind other than 1 gets the delete pair.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Confirm buttons of the profile page's account dialogs: kind 1 logs out (ContextToastAction kind
 * 2), kind 2 deletes the account (ContextToastAction's default branch); both close the dialog
 * through the given flag.
 */
public final class q90 implements Function2 {
    public final Context context;
    public final MutableState state;
    public final int kind;

    public q90(Context context, MutableState state, int kind) {
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Low two bits equal to 2 mean the caller reported no change, so the group may be skipped.
        // Any other value, or a forced pass, draws the button.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String label = this.kind == 1 ? "退出登录" : "注销账号";
            Function3 content = (scope, labelComposer, flags) -> {
                tu3.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) labelComposer, 0, 0,
                        262142);
                return Unit.INSTANCE;
            };
            // Action code mapping: kind 1 becomes 2 and every other kind becomes 4. The flag state
            // is passed along with the context.
            ButtonKt.TextButton(new ContextToastAction(this.context, this.state, this.kind == 1 ? 2 : 4), null, false, null,
                    null, null, null, null, null, content, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
