package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers that hand on to the callback they wrap (ComposableSlotContent's close and "知道了"
 * buttons, ShotGuideContent's skip and start buttons, ActivityPromoContent's back and "我知道了" buttons).
 * kind tells the call sites apart.
 */
public final class ClickAction implements Function0 {
    public final Function0 callback;
    public final int kind;

    public ClickAction(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public ClickAction(int kind, Function0 callback, boolean unused) {
        this(callback, kind);
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
