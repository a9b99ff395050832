package com.vivo.mediaextendinfo;

/**
 * One entry of the stream index: the stream's key, its MediaBuffer type, its data size, and the
 * distance from the start of its record to the end of the file.
 */
public class StreamInfo {
    int key;
    int type;
    int streamSize;
    int tailOffset;

    public StreamInfo(int key, int type, int streamSize) {
        this.key = key;
        this.type = type;
        this.streamSize = streamSize;
    }

    public int getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getStreamSize() {
        return streamSize;
    }

    public int getTailOffset() {
        return tailOffset;
    }
}
