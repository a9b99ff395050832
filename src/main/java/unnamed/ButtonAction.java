package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of the onboarding button (kind 2): on the last page it completes onboarding,
 * otherwise it moves to the next page.
 */
public final class ButtonAction implements Function0 {
    public final boolean isLast;
    public final Function0 onComplete;
    public final MutableIntState pageIndex;
    public final int kind;

    public ButtonAction(boolean isLast, Function0 onComplete, MutableIntState pageIndex, int kind) {
        this.isLast = isLast;
        this.onComplete = onComplete;
        this.pageIndex = pageIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                if (isLast) {
                    onComplete.invoke();
                } else {
                    pageIndex.setIntValue(pageIndex.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ButtonAction " + kind);
        }
    }
}
