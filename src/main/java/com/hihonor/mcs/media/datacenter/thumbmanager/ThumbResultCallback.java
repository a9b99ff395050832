package com.hihonor.mcs.media.datacenter.thumbmanager;

import android.graphics.Bitmap;

/**
 * Receives the outcome of a thumbnail request: the requested thumbnail, or the error code that
 * stopped it.
 */
public interface ThumbResultCallback {
    void onThumbRequestSuccess(String deviceId, String thumbRawKey, int thumbType, Bitmap bitmap);

    void onThumbRequestFailed(String deviceId, String thumbRawKey, int thumbType, int errorCode);
}
