/*
 * Immutable grouping of a tile source, its index and the config that goes with it.
 */
package unnamed;

public final class TileSpec {
    public final TileSource source;
    public final int index;
    public final TileConfig config;

    public TileSpec(TileSource tile, int index, TileConfig config) {
        super();
        this.source = tile;
        this.index = index;
        this.config = config;
    }
}
