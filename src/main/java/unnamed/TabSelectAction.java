package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a preview tab of the calibration screen: makes that tab the selected one.
 */
public final class TabSelectAction implements Function0 {
    public final int index;
    public final MutableState selected;
    public final int kind;

    public TabSelectAction(int index, MutableState selected, int kind) {
        this.index = index;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.selected.setValue(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
