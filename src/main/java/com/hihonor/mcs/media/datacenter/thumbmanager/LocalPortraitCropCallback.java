package com.hihonor.mcs.media.datacenter.thumbmanager;

import android.graphics.Bitmap;

/**
 * Receives the outcome of a portrait crop request for a group tag: the cropped bitmap, or the
 * error code that stopped it.
 */
public interface LocalPortraitCropCallback {
    void onPortraitCropSuccess(String groupTag, Bitmap bitmap);

    void onPortraitCropFailed(String groupTag, int errorCode);
}
