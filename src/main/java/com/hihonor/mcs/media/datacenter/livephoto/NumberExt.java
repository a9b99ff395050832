package com.hihonor.mcs.media.datacenter.livephoto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Conversions between ints and their four bytes.
 */
class NumberExt {
    /**
     * Reads the first four bytes as one int, in the given byte order.
     *
     * @param bytes       at least four bytes
     * @param isBigEndian true for big-endian, false for little-endian
     * @return the int value
     */
    public static int byteArrayToInt(byte[] bytes, boolean isBigEndian) {
        return ByteBuffer.wrap(bytes, 0, 4)
                .order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /**
     * Writes an int as four bytes in the given byte order.
     *
     * @param value the value
     * @param order the byte order
     * @return four bytes
     */
    public static byte[] toByteArray(int value, ByteOrder order) {
        return ByteBuffer.allocate(4).order(order).putInt(value).array();
    }
}
