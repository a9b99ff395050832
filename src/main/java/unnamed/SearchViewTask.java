/*
 * A Runnable that performs one of two actions on a SearchView, chosen by variant.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {

    public final int variant;

    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, int variant) {
        this.variant = variant;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int i = this.variant;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                // Variant 0 calls searchView.m().
                searchView.m();
                return;
            default:
                // Any other variant reads Q0 and calls onChanged(null) only when it is a
                // ClearSearchListener; other types or null do nothing.
                SearchListener searchListener = searchView.Q0;
                if (searchListener instanceof ClearSearchListener) {
                    searchListener.onChanged(null);
                    return;
                }
                return;
        }
    }
}
