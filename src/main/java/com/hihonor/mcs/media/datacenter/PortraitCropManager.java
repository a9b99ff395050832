/*
 * Keeps pending portrait-crop callbacks keyed by request id and delivers each result to its
 * callback on a background executor. A caller stores its callback with saveThumbRequest. When
 * onRequestResult later arrives with the same id, the entry is removed under a lock and the
 * success or failure notification is submitted to the pool. dispatchRequestFailed reports a
 * failure straight to a given callback without touching the map.
 */
package com.hihonor.mcs.media.datacenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.hihonor.mcs.media.datacenter.thumbmanager.LocalPortraitCropCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.PortraitCropResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class PortraitCropManager {
    private static final String TAG = "PortraitThumbnailManager";
    private static final int THREAD_POOL_CONFIG_CORE_SIZE = 1;
    private static final int THREAD_POOL_CONFIG_KEEP_ALIVE_TIME = 60;
    private static final int THREAD_POOL_CONFIG_MAX_SIZE = 4;
    /**
     * Created eagerly when the class loads, so every getInstance caller shares one map and one
     * pool.
     */
    private static PortraitCropManager sInstance = new PortraitCropManager();
    /**
     * Guards every read and write of mThumbRequests, since HashMap has no synchronization of its
     * own.
     */
    private final Object mAccessLock = new Object();
    private Map<Integer, LocalPortraitCropCallback> mThumbRequests = new HashMap();
    private ThreadPoolExecutor mThreadPool;

    public static PortraitCropManager getInstance() {
        return sInstance;
    }

    public static void notifyCropFailure(LocalPortraitCropCallback localPortraitCropCallback, PortraitCropResult portraitCropResult) {
        Log.d(TAG, "onRequestResult: start to call fail");
        localPortraitCropCallback.onPortraitCropFailed(portraitCropResult.getGroupTag(), portraitCropResult.getErrorCode());
    }

    public static void reportCropRequestFailed(LocalPortraitCropCallback localPortraitCropCallback, String str, int i) {
        localPortraitCropCallback.onPortraitCropFailed(str, i);
    }

    /**
     * A null bitmap is logged with length 0 and still handed to onPortraitCropSuccess.
     */
    public static void notifyCropSuccess(LocalPortraitCropCallback localPortraitCropCallback, PortraitCropResult portraitCropResult) {
        Bitmap bitmap = portraitCropResult.getBitmap();
        Log.d(TAG, "onRequestResult: start to call success: len " + (bitmap == null ? 0 : bitmap.getByteCount()));
        localPortraitCropCallback.onPortraitCropSuccess(portraitCropResult.getGroupTag(), bitmap);
    }

    private PortraitCropManager() {
        // With an unbounded LinkedBlockingQueue the executor adds threads past the core size only
        // when the queue rejects a task, which it never does. Notifications therefore run on one
        // worker in submission order, and that core thread does not time out.
        this.mThreadPool = new ThreadPoolExecutor(1, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public void dispatchRequestFailed(String str, LocalPortraitCropCallback localPortraitCropCallback, int i) {
        this.mThreadPool.submit(() -> reportCropRequestFailed(localPortraitCropCallback, str, i));
    }

    /**
     * Removing the entry means each id is answered at most once: a second result for id 7 finds no
     * callback and is only logged. A nonzero error code takes the failure path and 0 takes the
     * success path. A null result is logged after its callback has already been removed from the
     * map.
     */
    public void onRequestResult(int i, PortraitCropResult portraitCropResult) {
        LocalPortraitCropCallback remove;
        synchronized (this.mAccessLock) {
            remove = this.mThumbRequests.remove(Integer.valueOf(i));
        }
        if (remove == null) {
            Log.e(TAG, "onRequestResult: callback is null");
        } else if (portraitCropResult == null) {
            Log.e(TAG, "onRequestResult: result is null");
        } else if (portraitCropResult.getErrorCode() != 0) {
            this.mThreadPool.submit(() -> notifyCropFailure(remove, portraitCropResult));
        } else {
            this.mThreadPool.submit(() -> notifyCropSuccess(remove, portraitCropResult));
        }
    }

    /**
     * Saving again under an id that is still pending replaces the earlier callback, so that
     * callback is never notified.
     */
    public void saveThumbRequest(int i, LocalPortraitCropCallback localPortraitCropCallback) {
        synchronized (this.mAccessLock) {
            this.mThumbRequests.put(Integer.valueOf(i), localPortraitCropCallback);
            Log.i(TAG, "saveThumbRequest: request size = " + this.mThumbRequests.size());
        }
    }
}
