/*
 * Passes each item selection from an adapter view on to the wrapped SearchView, and ignores the
 * case where nothing is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SearchView searchView;

    public SearchSelectionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position is passed to searchView.i. The view and row id are ignored.
        this.searchView.i(i);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
