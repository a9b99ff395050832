package unnamed;

/**
 * One image of a multi-picture JPEG for the new MPF ComponentHolder builds: offset and size of its
 * data and its MP entry attribute (4 bytes, big-endian; zero, the undefined type, unless set).
 */
public final class ImageInfo {
    public final int offset;
    public final int size;
    public byte[] attribute = new byte[4];

    public ImageInfo(int offset, int size) {
        this.offset = offset;
        this.size = size;
    }
}
