package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: click on a preview tab of the calibration screen: makes that tab the selected one.
 * Kind 1: click on a category chip of the filter panel: leaves the favourites and asks the list to
 * scroll to the category's first filter (its index in the map).
 */
public final class TabSelectAction implements Function0 {
    public final int index;
    public final MutableState selected;
    public final int kind;
    public final Map firstIndex;
    public final String tabName;
    public final MutableState favorite;

    public TabSelectAction(int index, MutableState selected, int kind) {
        this.index = index;
        this.selected = selected;
        this.kind = kind;
        this.firstIndex = null;
        this.tabName = null;
        this.favorite = null;
    }

    public TabSelectAction(Map firstIndex, String tabName, MutableState favorite, MutableState selected) {
        this.index = 0;
        this.selected = selected;
        this.kind = 1;
        this.firstIndex = firstIndex;
        this.tabName = tabName;
        this.favorite = favorite;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.favorite.setValue(Boolean.FALSE);
            this.selected.setValue(this.firstIndex.get(this.tabName));
            return Unit.INSTANCE;
        }
        this.selected.setValue(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
