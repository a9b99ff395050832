package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that hands one captured value to a selection callback: the chip key in
 * ShareComponentsKt.OptionGroup (kind 0) and the seconds of ShareComponentsKt.TimerOption (kind 1).
 */
public final class u90 implements Function0 {
    public final Function1 onSelect;
    public final Object value;
    public final int kind;

    public u90(Function1 onSelect, Object value, int kind) {
        this.onSelect = onSelect;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.value);
        return Unit.INSTANCE;
    }
}
