package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that hands on to a callback (kind 5: the onboarding "跳过" chip completes
 * onboarding).
 */
public final class ContentAction implements Function0 {
    public final Function0 callback;
    public final int kind;

    public ContentAction(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ContentAction " + kind);
        }
    }
}
