/*
 * Stands in for com.vivo.media.common.ErrorCode of the Vivo media SDK, which is not served: the
 * result codes MotionPhotoMuxer.execute returns and MotionPhotoUtils hands on as ordinals.
 */
package com.vivo.media.common;

public enum ErrorCode {
    OK,
    FAIL,
    FILE_IO
}
