package unnamed;

import java.nio.ByteOrder;

/**
 * TIFF header of an MPF segment: the byte order of every value in it and the offset of the MP index
 * IFD from the header's start.
 */
public final class MpfHeader {
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public int firstIfdOffset = 8;
}
