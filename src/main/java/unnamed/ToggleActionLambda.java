/*
 * Action for a Compose text or flag pair chosen by kind. Kind 0 trims the entered text, clears the
 * flag, and launches ReviewStatusCoroutine when any text remains. Kinds 1, 2 and every higher kind
 * pass the same scope, states and context to ProfileScreen.launchAction, each with its own
 * ShareActionTask and ActionTask numbers.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleActionLambda implements Function0 {
    public final Context context;
    public final int kind;
    public final MutableState flagState;
    public final MutableState textState;
    public final CoroutineScope scope;

    /**
     * This constructor always selects kind 0. The other constructor takes kind first and otherwise
     * takes the same arguments.
     */
    public ToggleActionLambda(CoroutineScope coroutineScope, MutableState textState, MutableState flagState, Context context) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.textState = textState;
        this.flagState = flagState;
        this.context = context;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                MutableState mutableState = this.textState;
                Object value = mutableState.getValue();
                // The cast assumes textState holds a String. Trimming means "  hi  " becomes "hi"
                // and "   " becomes "".
                String text = StringsKt.trim((String) value).toString();
                MutableState flag = this.flagState;
                // The flag is cleared before the length check, so it becomes false even when
                // nothing is launched.
                flag.setValue(Boolean.FALSE);
                if (text.length() > 0) {
                    AppUtils.launchCoroutine(coroutineScope, null, new ReviewStatusCoroutine(text, this.context, null), 3);
                }
                return unit;
            case 1:
                ProfileScreen.launchAction(this.scope, this.textState, this.context, this.flagState, new ShareActionTask(this.context, 11), new ActionTask(this.context, 5));
                return unit;
            case 2:
                ProfileScreen.launchAction(this.scope, this.textState, this.context, this.flagState, new ShareActionTask(this.context, 9), new ActionTask(this.context, 3));
                return unit;
            // Any kind other than 0, 1 and 2 falls here and uses tasks 10 and 4.
            default:
                ProfileScreen.launchAction(this.scope, this.textState, this.context, this.flagState, new ShareActionTask(this.context, 10), new ActionTask(this.context, 4));
                return unit;
        }
    }

    public ToggleActionLambda(int kind, CoroutineScope coroutineScope, MutableState textState, MutableState flagState, Context context) {
        this.kind = kind;
        this.context = context;
        this.scope = coroutineScope;
        this.textState = textState;
        this.flagState = flagState;
    }
}
