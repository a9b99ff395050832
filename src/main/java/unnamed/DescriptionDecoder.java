package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click on a slider's value text: hands the item's default value to onValueChange, resetting that
 * one slider.
 */
public final class DescriptionDecoder implements Function0 {
    public final int kind;
    public final Function1 onValueChange;
    public final AdjustmentItem item;

    public DescriptionDecoder(int kind, Function1 onValueChange, AdjustmentItem item) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onValueChange.invoke(this.item.defaultValue);
        return Unit.INSTANCE;
    }
}
