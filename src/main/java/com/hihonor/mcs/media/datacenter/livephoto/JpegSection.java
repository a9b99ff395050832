package com.hihonor.mcs.media.datacenter.livephoto;

/**
 * One marker segment of a JPEG file, without its 0xFF prefix. markerLength is the value of the
 * segment's length field, which counts its own two bytes, or 0 for a marker that has no length
 * field. data holds the payload after the length field; only its first dataAvlLength bytes are
 * written out. For the start-of-scan segment, data also holds everything that follows it in the
 * file: the compressed image, the end-of-image marker and any bytes stored after the image.
 */
class JpegSection {
    private int marker;
    private int markerLength;
    byte[] data = new byte[0];
    private int dataAvlLength;

    public int getMarker() {
        return marker;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    public int getMarkerLength() {
        return markerLength;
    }

    public void setMarkerLength(int markerLength) {
        this.markerLength = markerLength;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getDataAvlLength() {
        return dataAvlLength;
    }

    public void setDataAvlLength(int dataAvlLength) {
        this.dataAvlLength = dataAvlLength;
    }
}
