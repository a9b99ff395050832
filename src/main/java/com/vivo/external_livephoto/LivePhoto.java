package com.vivo.external_livephoto;

/**
 * A decoded live photo. Export fills in the presentation time of the photo within its video.
 */
public class LivePhoto {
    private long mPhotoTimeStamp;

    public void setPhotoTimeStamp(long photoTimeStamp) {
        mPhotoTimeStamp = photoTimeStamp;
    }
}
