package unnamed;

/**
 * One compressed sample copied out of an encoder: its bytes, buffer flags and presentation time in
 * microseconds, replayed into a decoder in the same order.
 */
public final class EncodedFrame {
    public final byte[] data;
    public final int flags;
    public final long timestamp;

    public EncodedFrame(byte[] data, int flags, long timestamp) {
        this.data = data;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
