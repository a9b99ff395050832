package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tap on a row of the country picker (LabelListItemRenderer): the row's country goes to the picker's callback. */
public final class CountrySelectAction implements Function0 {
    public final Function1 onSelect;
    public final Country country;

    public CountrySelectAction(Function1 onSelect, Country country) {
        this.onSelect = onSelect;
        this.country = country;
    }

    @Override
    public final Object invoke() {
        return this.onSelect.invoke(this.country);
    }
}
