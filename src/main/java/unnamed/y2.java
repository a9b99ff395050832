package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The remembered click handler of ProfileScreen's ActionRow (kind 28) and SectionTitle (kind 29):
 * runs the row's onClick.
 */
public final class y2 implements Function0 {
    public final int kind;
    public final Function0 onClick;
    public final boolean flag;

    public y2(int kind, Function0 onClick, boolean flag) {
        this.kind = kind;
        this.onClick = onClick;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
