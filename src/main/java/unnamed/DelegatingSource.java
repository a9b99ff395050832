/*
 * Supplies a SourceHolder's bounds as this MediaUtils subclass's item provider, asking the holder
 * afresh on each call.
 */
package unnamed;

public final class DelegatingSource extends MediaUtils {
    public final SourceHolder holder;

    public DelegatingSource(SourceHolder sourceHolder) {
        this.holder = sourceHolder;
    }

    @Override
    public final RectBounds getItemProvider() {
        return this.holder.getBounds();
    }
}
