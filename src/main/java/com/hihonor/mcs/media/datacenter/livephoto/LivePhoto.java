package com.hihonor.mcs.media.datacenter.livephoto;

import java.io.InputStream;

/**
 * A live photo: the still photo, the video, and where the photo sits in the video. start and
 * duration are in milliseconds; frameIndex is the video frame shown as the photo.
 */
public class LivePhoto {
    private InputStream photo;
    private InputStream video;
    private long start;
    private long duration;
    private int frameIndex;

    public InputStream getPhoto() {
        return photo;
    }

    public void setPhoto(InputStream photo) {
        this.photo = photo;
    }

    public InputStream getVideo() {
        return video;
    }

    public void setVideo(InputStream video) {
        this.video = video;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }
}
