package com.hihonor.mcs.media.datacenter.livephoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The motion photo values of a photo's XMP: the GCamera properties and the Container directory.
 * Times are in microseconds; the video length is in bytes and is carried by the container item
 * of the video.
 */
class XmpInfo {
    private int motionPhoto;
    private int motionPhotoVersion;
    private long motionPhotoPresentationTimestampUs;
    private int motionPhotoVideoLength;
    private long videoStartUs;
    private long videoEndUs;
    private List<ContainerItem> itemList;

    /**
     * Build the values of a new motion photo. Times come in milliseconds: the video runs from
     * videoStartMs for videoDurationMs, and a negative timeMs stores a presentation timestamp
     * of -1. The directory holds the primary JPEG, then the video of videoLength bytes.
     *
     * @param videoStartMs    video start
     * @param videoDurationMs video duration
     * @param timeMs          presentation time of the still image
     * @param mimeType        video mime type
     * @param videoLength     video length in bytes
     * @return the new XmpInfo
     */
    public static XmpInfo createMotionPhotoXmpInfo(int videoStartMs, int videoDurationMs, int timeMs,
                                                   String mimeType, int videoLength) {
        XmpInfo xmpInfo = new XmpInfo();
        xmpInfo.setMotionPhoto(1);
        xmpInfo.setMotionPhotoVersion(1);
        xmpInfo.setMotionPhotoPresentationTimestampUs(timeMs < 0 ? -1L : timeMs * 1000L);
        xmpInfo.setMotionPhotoVideoLength(videoLength);
        xmpInfo.setVideoStartUs(videoStartMs * 1000L);
        xmpInfo.setVideoEndUs((videoStartMs + videoDurationMs) * 1000L);
        List<ContainerItem> itemList = new ArrayList<>();
        itemList.add(new ContainerItem("image/jpeg", "Primary", 0, 0));
        itemList.add(new ContainerItem(mimeType, "MotionPhoto", videoLength, 0));
        xmpInfo.setItemList(itemList);
        return xmpInfo;
    }

    public int getMotionPhoto() {
        return motionPhoto;
    }

    public void setMotionPhoto(int motionPhoto) {
        this.motionPhoto = motionPhoto;
    }

    public int getMotionPhotoVersion() {
        return motionPhotoVersion;
    }

    public void setMotionPhotoVersion(int motionPhotoVersion) {
        this.motionPhotoVersion = motionPhotoVersion;
    }

    public long getMotionPhotoPresentationTimestampUs() {
        return motionPhotoPresentationTimestampUs;
    }

    public void setMotionPhotoPresentationTimestampUs(long motionPhotoPresentationTimestampUs) {
        this.motionPhotoPresentationTimestampUs = motionPhotoPresentationTimestampUs;
    }

    public int getMotionPhotoVideoLength() {
        return motionPhotoVideoLength;
    }

    public void setMotionPhotoVideoLength(int motionPhotoVideoLength) {
        this.motionPhotoVideoLength = motionPhotoVideoLength;
    }

    public long getVideoStartUs() {
        return videoStartUs;
    }

    public void setVideoStartUs(long videoStartUs) {
        this.videoStartUs = videoStartUs;
    }

    public long getVideoEndUs() {
        return videoEndUs;
    }

    public void setVideoEndUs(long videoEndUs) {
        this.videoEndUs = videoEndUs;
    }

    public List<ContainerItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ContainerItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * One Container:Item of the directory: a media item stored in the file.
     */
    static class ContainerItem {
        private String mimeType;
        private String semantic;
        private int length;
        private int padding;

        ContainerItem() {
        }

        ContainerItem(String mimeType, String semantic, int length, int padding) {
            this.mimeType = mimeType;
            this.semantic = semantic;
            this.length = length;
            this.padding = padding;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getSemantic() {
            return semantic;
        }

        public void setSemantic(String semantic) {
            this.semantic = semantic;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getPadding() {
            return padding;
        }

        public void setPadding(int padding) {
            this.padding = padding;
        }
    }
}
