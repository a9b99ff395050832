/*
 * Callback that first sets the state to false and then empties the collection. Both values of kind
 * run the same steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionResetAction implements Function0 {
    public final int kind;
    public final Collection list;
    public final MutableState state;

    public SelectionResetAction(Collection selectionList, MutableState state, int i) {
        this.kind = i;
        this.list = selectionList;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Collection selectionList = this.list;
        switch (i) {
            case 0:
                state.setValue(Boolean.FALSE);
                // Calls clear on the collection passed in, so that collection must support
                // removal.
                selectionList.clear();
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                selectionList.clear();
                return unit;
        }
    }
}
