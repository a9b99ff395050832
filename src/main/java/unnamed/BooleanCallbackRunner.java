/*
 * Trigger that, when fired, passes Boolean.FALSE to a stored one-argument callback; the kind
 * chosen at construction is kept but does not change what is passed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackRunner implements Trigger {
    public final int kind;
    public final Function1 callback;

    public BooleanCallbackRunner(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // unnamed.Trigger
    public final void fire() {
        int i = this.kind;
        Function1 function1 = this.callback;
        // Kind 0 and every other kind take the same path, so fire() invokes the callback with
        // false for any kind value.
        switch (i) {
            case 0:
                function1.invoke(Boolean.FALSE);
                return;
            default:
                function1.invoke(Boolean.FALSE);
                return;
        }
    }
}
