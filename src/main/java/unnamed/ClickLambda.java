package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Click handler of a button on the privacy agreement card (kind 7: disagree, kind 8: agree): it
 * runs the action the card was given.
 */
public final class ClickLambda implements Function0 {
    public final Function0 action;
    public final int kind;

    public ClickLambda(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.action.invoke();
    }
}
