package unnamed;

/**
 * One JPEG marker segment as the OLive reader parses it and JpegLiveWriter writes it back: marker
 * is the byte after 0xFF, length the 16-bit length field (it counts its own two bytes; 0 for a
 * marker without one), data the bytes after the length field (for start-of-scan, everything to the
 * end of the file), offset the file position of the segment's 0xFF.
 */
public final class JpegSegment {
    public int marker;
    public int length;
    public byte[] data = new byte[0];
    public int offset;

    public byte[] getBytes() {
        return data;
    }
}
