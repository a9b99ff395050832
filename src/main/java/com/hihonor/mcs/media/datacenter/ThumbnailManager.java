/*
 * Keeps pending thumbnail callbacks keyed by request id and delivers each result to its callback
 * on a background executor. A caller stores its callback with saveThumbRequest. When
 * onRequestResult later arrives with the same id, the entry is removed under a lock and the
 * success or failure notification is submitted to the pool. dispatchRequestFailed reports a
 * failure directly from the original request, without touching the map.
 */
package com.hihonor.mcs.media.datacenter;

import android.util.Log;

import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbRequest;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class ThumbnailManager {
    private static final String TAG = "ThumbnailManager";
    private static final int THREAD_POOL_CONFIG_CORE_SIZE = 1;
    private static final int THREAD_POOL_CONFIG_KEEP_ALIVE_TIME = 60;
    private static final int THREAD_POOL_CONFIG_MAX_SIZE = 4;
    /**
     * Created eagerly when the class loads, so every getInstance caller shares one map and one
     * pool.
     */
    private static ThumbnailManager sInstance = new ThumbnailManager();
    /**
     * Guards every read and write of mThumbRequests, since HashMap has no synchronization of its
     * own.
     */
    private final Object mAccessLock = new Object();
    private Map<Integer, ThumbResultCallback> mThumbRequests = new HashMap();
    private ThreadPoolExecutor mThreadPool;

    public static ThumbnailManager getInstance() {
        return sInstance;
    }

    /**
     * The device id, raw key and type are echoed from the result data, so the callback can match
     * the failure to its request.
     */
    public static void notifyThumbFailure(ThumbResultCallback thumbResultCallback, ThumbResultData thumbResultData) {
        Log.i(TAG, "onRequestResult: start to call fail");
        thumbResultCallback.onThumbRequestFailed(thumbResultData.getDeviceId(), thumbResultData.getThumbRawKey(), thumbResultData.getThumbType(), thumbResultData.getErrorCode());
    }

    /**
     * No result exists on this path, so the identifying fields come from the request itself and
     * the error code comes from the caller.
     */
    public static void reportThumbRequestFailed(ThumbResultCallback thumbResultCallback, ThumbRequest thumbRequest, int i) {
        thumbResultCallback.onThumbRequestFailed(thumbRequest.getDestDeviceId(), thumbRequest.getThumbRawKey(), thumbRequest.getThumbType(), i);
    }

    public static void notifyThumbSuccess(ThumbResultCallback thumbResultCallback, ThumbResultData thumbResultData) {
        Log.i(TAG, "onRequestResult: start to call success");
        thumbResultCallback.onThumbRequestSuccess(thumbResultData.getDeviceId(), thumbResultData.getThumbRawKey(), thumbResultData.getThumbType(), thumbResultData.getBitmap());
    }

    private ThumbnailManager() {
        // With an unbounded LinkedBlockingQueue the executor adds threads past the core size only
        // when the queue rejects a task, which it never does. Notifications therefore run on one
        // worker in submission order, and that core thread does not time out.
        this.mThreadPool = new ThreadPoolExecutor(1, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public void dispatchRequestFailed(ThumbRequest thumbRequest, ThumbResultCallback thumbResultCallback, int i) {
        this.mThreadPool.submit(() -> reportThumbRequestFailed(thumbResultCallback, thumbRequest, i));
    }

    /**
     * Removing the entry means each id is answered at most once: a second result for id 7 finds no
     * callback and is only logged. A nonzero error code takes the failure path and 0 takes the
     * success path. A null result is logged after its callback has already been removed from the
     * map.
     */
    public void onRequestResult(int i, ThumbResultData thumbResultData) {
        ThumbResultCallback remove;
        synchronized (this.mAccessLock) {
            remove = this.mThumbRequests.remove(Integer.valueOf(i));
        }
        if (remove == null) {
            Log.e(TAG, "onRequestResult: callback is null");
        } else if (thumbResultData == null) {
            Log.e(TAG, "onRequestResult: result is null");
        } else if (thumbResultData.getErrorCode() != 0) {
            this.mThreadPool.submit(() -> notifyThumbFailure(remove, thumbResultData));
        } else {
            this.mThreadPool.submit(() -> notifyThumbSuccess(remove, thumbResultData));
        }
    }

    /**
     * Saving again under an id that is still pending replaces the earlier callback, so that
     * callback is never notified.
     */
    public void saveThumbRequest(int i, ThumbResultCallback thumbResultCallback) {
        synchronized (this.mAccessLock) {
            this.mThumbRequests.put(Integer.valueOf(i), thumbResultCallback);
            Log.i(TAG, "saveThumbRequest: request size = " + this.mThumbRequests.size());
        }
    }
}
