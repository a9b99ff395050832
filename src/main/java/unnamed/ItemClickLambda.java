package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click on a choice of the voice-tone row (kind 14): hands the choice's key to the row's setter.
 */
public final class ItemClickLambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final ChoiceItem item;

    public ItemClickLambda(int kind, Function1 onSelect, ChoiceItem item) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item.key);
        return Unit.INSTANCE;
    }
}
