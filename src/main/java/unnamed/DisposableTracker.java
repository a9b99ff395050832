/*
 * Tracks child entries; on dispose it removes each entry's disposable from the shared set and then
 * disposes it, while start and stop do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableTracker implements Disposable {
    public final Set disposables;
    public final NodeList children;

    public DisposableTracker(final Set disposables) {
        this.disposables = disposables;
        this.children = new NodeList(new DisposableEntry[16]);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void dispose() {
        final NodeList children = this.children;
        final Object[] content = children.elements;
        // The array and size are read once, so the loop covers the entries present when dispose
        // begins; the list itself is not cleared here.
        final int size = children.size;
        for (int i = 0; i < size; ++i) {
            final Disposable disposable = ((DisposableEntry) content[i]).disposable;
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }
}
