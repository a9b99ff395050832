/*
 * Stands in for com.vivo.media.common.motionphoto.MotionPhotoMetadata of the Vivo media SDK,
 * which is not served: where the video of a motion photo lies and which of its frames the photo
 * shows, as MotionPhotoXmpParser reads them from the file.
 */
package com.vivo.media.common.motionphoto;

public class MotionPhotoMetadata {
    public long videoStartPosition = -1;
    public long videoSize;
    public long photoPresentationTimestampUs = -1;

    @Override
    public String toString() {
        return "MotionPhotoMetadata{videoStartPosition=" + videoStartPosition
                + ", videoSize=" + videoSize
                + ", photoPresentationTimestampUs=" + photoPresentationTimestampUs + '}';
    }
}
