package unnamed;

/**
 * The MP index IFD of an MpfInfo: its tag count, MPF version, number of images, the optional image
 * UID list (raw, 33 bytes an image) and total frame count, and the offset of the MP entry data
 * from the TIFF header.
 */
public final class MpIndexIfd {
    public final MpfInfo owner;
    public int tagCount;
    public String version;
    public int imageCount;
    public byte[] uniqueIdList;
    public Integer totalFrames;
    public int entryOffset;

    public MpIndexIfd(MpfInfo owner) {
        this.owner = owner;
    }
}
