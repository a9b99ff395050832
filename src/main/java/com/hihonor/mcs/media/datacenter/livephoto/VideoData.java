package com.hihonor.mcs.media.datacenter.livephoto;

/**
 * Metadata read from a video: duration in milliseconds, rotation in degrees, frame count and
 * mime type.
 */
class VideoData {
    private final long duration;
    private final int rotation;
    private final int frameCount;
    private final String mimeType;

    public VideoData(long duration, int rotation, int frameCount, String mimeType) {
        this.duration = duration;
        this.rotation = rotation;
        this.frameCount = frameCount;
        this.mimeType = mimeType;
    }

    public int getRotation() {
        return rotation;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public String getMimeType() {
        return mimeType;
    }
}
