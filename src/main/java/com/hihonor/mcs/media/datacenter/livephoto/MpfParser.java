package com.hihonor.mcs.media.datacenter.livephoto;

/**
 * Finds the Multi-Picture Format block among the section payloads of a JPEG.
 */
class MpfParser {
    /**
     * Identifier at the start of an MPF APP2 payload.
     */
    private static final byte[] MPF_NAME = {'M', 'P', 'F', 0};

    /**
     * Whether the section payload is an MPF block: the identifier followed by a TIFF header.
     *
     * @param data section payload
     * @return true if it starts with "MPF\0" and has room for the byte-order mark
     */
    public static boolean isMpfSection(byte[] data) {
        if (data == null || data.length < MPF_NAME.length + 4) {
            return false;
        }
        for (int i = 0; i < MPF_NAME.length; i++) {
            if (data[i] != MPF_NAME[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parse the MPF block from a section payload.
     *
     * @param data section payload
     * @return the MPF info sharing the payload array, or null if the payload is not MPF
     */
    public static MpfInfo parseFromBuffer(byte[] data) {
        if (!isMpfSection(data)) {
            return null;
        }
        MpfInfo mpfInfo = new MpfInfo();
        mpfInfo.setData(data);
        return mpfInfo;
    }
}
