package com.hihonor.mcs.media.datacenter.livephoto;

/**
 * The payload of a Multi-Picture Format APP2 section, from its "MPF\0" identifier on.
 */
class MpfInfo {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
