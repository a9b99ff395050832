/*
 * Fixed content descriptor that reports the size and payload format given to its constructor and
 * always reports no owning source.
 */
package unnamed;

public final class BufferedContent extends SizedContent {
    public final long size;
    public final Payload format;

    public BufferedContent(long size, Payload payload) {
        this.size = size;
        this.format = payload;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final Source getOwner() {
        return null;
    }

    @Override
    public final Format getFormat() {
        return this.format;
    }
}
