package com.hihonor.mcs.media.datacenter.livephoto;

/**
 * Byte patterns shared by the JPEG helpers.
 */
class Constants {
    /**
     * TIFF header of a little-endian MPF block: "II" and 42 as a little-endian short.
     */
    public static final byte[] LITTLE_ENDIAN_BYTE_ARRAY = {0x49, 0x49, 0x2A, 0x00};

    /**
     * TIFF header of a big-endian MPF block: "MM" and 42 as a big-endian short.
     */
    public static final byte[] BIG_ENDIAN_BYTE_ARRAY = {0x4D, 0x4D, 0x00, 0x2A};
}
