package unnamed;

/**
 * Holds one item; TaskDispatcher kind 6 hands the item to its callback.
 */
public final class ItemHolder {
    public final Object item;

    public ItemHolder(Object item) {
        this.item = item;
    }
}
