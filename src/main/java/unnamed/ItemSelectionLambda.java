package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on an album grid cell (ItemListContent). In selection mode it takes the item's uri out of the selection when
 * it was selected and adds it otherwise; outside it the viewer opens on the item: its place in the viewer's list goes
 * to the page state and the viewer's shown state turns on.
 */
public final class ItemSelectionLambda implements Function0 {
    public final boolean selected;
    public final Set selectedIds;
    public final MediaItem item;
    public final List viewerItems;
    public final MutableState viewerShown;
    public final MutableState selectionMode;
    public final MutableIntState viewerPage;

    public ItemSelectionLambda(boolean selected, Set selectedIds, MediaItem item, List viewerItems, MutableState viewerShown, MutableState selectionMode, MutableIntState viewerPage) {
        this.selected = selected;
        this.selectedIds = selectedIds;
        this.item = item;
        this.viewerItems = viewerItems;
        this.viewerShown = viewerShown;
        this.selectionMode = selectionMode;
        this.viewerPage = viewerPage;
    }

    @Override
    public final Object invoke() {
        if (Boolean.TRUE.equals(this.selectionMode.getValue())) {
            if (this.selected) {
                this.selectedIds.remove(this.item.uri);
            } else {
                this.selectedIds.add(this.item.uri);
            }
        } else {
            int page = this.viewerItems.indexOf(this.item);
            if (page >= 0) {
                this.viewerPage.setIntValue(page);
                this.viewerShown.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
