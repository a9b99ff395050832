/*
 * Binds this app to the media data center service over Android binder and forwards search,
 * feature-query, thumbnail and portrait-crop calls to it. bindService only starts the connection.
 * When the system later calls onServiceConnected, the service interface is stored in
 * mMediaDataCenterService, the result stub is registered, client info is sent, and only then is
 * ClientCallback.onServiceConnected called. Synchronous calls return error results instead of
 * throwing when the service is missing or a remote call fails. Thumbnail and crop requests are
 * stored in ThumbnailManager or PortraitCropManager under a request id and completed when the
 * service calls back into mMediaDataCenterCallback.
 */
package com.hihonor.mcs.media.datacenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.mcs.media.datacenter.search.Recommendation;
import com.hihonor.mcs.media.datacenter.search.SearchRequest;
import com.hihonor.mcs.media.datacenter.search.SearchResult;
import com.hihonor.mcs.media.datacenter.thumbmanager.LocalPortraitCropCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.PortraitCropRequest;
import com.hihonor.mcs.media.datacenter.thumbmanager.PortraitCropResult;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbRequest;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultCallback;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultData;

import java.util.Arrays;
import java.util.List;

/**
 * One instance holds one binding. Call bindService and wait for ClientCallback.onServiceConnected
 * before querying, and call unbindService when done. Every service-backed method checks
 * mMediaDataCenterService and takes its not-connected path while it is null.
 */
public class DataCenterManager {

    /**
     * Only MEDIA_TYPE_IMAGE, MEDIA_TYPE_VIDEO and MEDIA_TYPE_ALL pass the applyTypes check in the
     * searchLocal family; any other value returns SearchResult(-104).
     */
    public static final int MEDIA_TYPE_ALL = 10;

    public static final int MEDIA_TYPE_IMAGE = 1;

    public static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * Feature ids that can appear in the list from getSupportedFeatures; ids 1 to 4 make up
     * DEFAULT_FEATURE_LIST.
     */
    public static final int FEATURE_QUERY_MEDIA = 1;

    /* 收藏 */
    public static final int FEATURE_QUERY_FAVOURITE = 2;

    public static final int FEATURE_QUERY_PORTRAIT = 3;

    public static final int FEATURE_QUERY_GEO = 4;

    /* 分类 */
    public static final int FEATURE_QUERY_CATEGORY = 5;

    public static final int FEATURE_QUERY_ALBUM_COVER = 6;

    /* 获取缩略图 */
    public static final int FEATURE_THUMBNAIL = 7;

    /* 人脸裁剪 */
    public static final int FEATURE_CROPPED_PORTRAIT = 8;

    /* 人脸分组 */
    public static final int FEATURE_QUERY_PORTRAIT_GROUP = 9;

    public static final int FEATURE_SEARCH_MEDIA = 10;

    public static final int FEATURE_SEMANTIC_SEARCH = 11;

    public static final int FEATURE_SEARCH_SCOPE = 12;

    public static final int FEATURE_PORTRAIT_GROUP_NEW = 13;

    public static final int FEATURE_MIME_TYPE = 14;

    public static final int FEATURE_CUSTOM_AUTH = 15;

    /**
     * The package and action are used together to address the service in bindService;
     * isMediaDataCenterAvailable checks the same package for installation.
     */
    private static final String MEDIA_DATA_CENTER_PACKAGE_NAME =
            "com.hihonor.mediadatacenter";
    private static final String MEDIA_DATA_CENTER_ACTION =
            "com.hihonor.mediadatacenter.ACTION_BIND_SERVICE";
    private static final String TAG = "DataCenterManager";
    /**
     * Returned by getSupportedFeatures when the service is connected but reports no features or
     * the call throws. Arrays.asList gives a fixed-size list, so callers cannot add or remove
     * entries.
     */
    private static List<Integer> DEFAULT_FEATURE_LIST = Arrays.asList(1, 2, 3, 4);
    private Context mContext;
    /**
     * Set in onServiceConnected and cleared on disconnect and in unbindService. Most methods copy
     * it into a local before the null check and the call.
     */
    private IMediaDataCenterService mMediaDataCenterService;
    private ClientCallback mClientCallback;
    /**
     * Becomes true at the end of every onServiceConnected that got a non-null interface, even if
     * callback registration threw. Set false on disconnect or unbind. getSupportedFeatures
     * requires it in addition to a non-null service.
     */
    private boolean mIsServiceConnected = false;

    /**
     * Binder the service calls to deliver asynchronous results. It is registered in
     * onServiceConnected and routes each result by request id to the manager holding the matching
     * callback.
     */
    private final IMediaDataCenterCallback.Stub mMediaDataCenterCallback = new IMediaDataCenterCallback.Stub() {
        @Override
        public void onThumbRequestResult(int requestId, ThumbResultData thumbResultData) {
            Log.i(TAG, "SDK: onThumbRequestResult: requestId = " + requestId);
            // requestId is the value requestThumbnail saved, which is the callback's hash code.
            ThumbnailManager.getInstance().onRequestResult(requestId, thumbResultData);
        }

        @Override
        public void onPortraitThumbResult(int requestId, PortraitCropResult portraitCropResult) {
            Log.i(TAG, "SDK: onPortraitThumbResult: requestId = " + requestId);
            PortraitCropManager.getInstance().onRequestResult(requestId, portraitCropResult);
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "SDK: onServiceConnected");
            // A null result means no usable binder. On that path the method returns early, so
            // mIsServiceConnected stays false and ClientCallback is not notified.
            mMediaDataCenterService = IMediaDataCenterService.Stub.asInterface(iBinder);
            if (mMediaDataCenterService == null) {
                Log.w(TAG, "SDK: binder is null");
                return;
            }
            try {
                Log.i(TAG, "SDK: calllback=" + mMediaDataCenterCallback + ", service = "
                        + mMediaDataCenterService);
                // Registration happens before the client is told it is connected, so requests made
                // from ClientCallback.onServiceConnected already have a receiver for their
                // results.
                mMediaDataCenterService.registerDataCenterCallback(mMediaDataCenterCallback);
                // Sends the same package, version and SDK fields as the bindService extras, but
                // without uid and pid. If the package lookup fails, the version name stays an
                // empty string.
                if (mContext != null) {
                    String callingAppPkg = mContext.getPackageName();

                    PackageManager packageManager = mContext.getPackageManager();
                    String lastVersionName = "";
                    try {
                        lastVersionName = packageManager.getPackageInfo(callingAppPkg, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e(TAG, "get package manager failed");
                    }
                    String callingAppVerName = lastVersionName;


                    Bundle bundle = new Bundle();
                    bundle.putString("callingAppPkg", callingAppPkg);
                    bundle.putString("callingAppVerName", callingAppVerName);
                    bundle.putString("sdkVerName", "1.0.2.302");
                    bundle.putLong("sdkVerCode", 1000002302L);
                    mMediaDataCenterService.setClientInfo(bundle);
                }
            } catch (RemoteException | SecurityException e) {
                // Failures here are only logged. The code still goes on to mark the connection
                // live and notify the client.
                Log.e(TAG, "error:" + e.getMessage());
            }
            mIsServiceConnected = true;
            if (mClientCallback != null) {
                mClientCallback.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "SDK: onServiceDisconnected");
            // After this, every query takes its not-connected path until the system reconnects and
            // onServiceConnected runs again.
            mMediaDataCenterService = null;
            mIsServiceConnected = false;
            if (mClientCallback != null) {
                mClientCallback.onServiceDisconnected();
            }
        }
    };

    public DataCenterManager(Context context, ClientCallback callback) {
        // Both arguments are required because connection events are always delivered to the
        // callback.
        if (context == null || callback == null) {
            throw new IllegalArgumentException("context or callback is null");
        }
        // Keeps the application context, so the binding is made and held on it rather than on a
        // shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        mClientCallback = callback;
    }

    /**
     * 判断媒体数据中心是否已安装
     *
     * @param context context
     * @return 是否可用
     */

    public static boolean isMediaDataCenterAvailable(Context context) {
        Log.i(TAG, "isMediaDataCenterAvailable");
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        boolean installed = true;
        // getPackageInfo throws NameNotFoundException for a missing package, and that is the only
        // way installed becomes false. This checks installation only, not whether binding will
        // succeed.
        try {
            pm.getPackageInfo(MEDIA_DATA_CENTER_PACKAGE_NAME,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 绑定服务
     */
    public void bindService() {
        if (mContext == null) {
            return;
        }
        Log.i(TAG, "bindService");
        // Setting both the package and the action makes the intent resolve only to the service in
        // that package.
        Intent intent = new Intent();
        intent.setPackage(MEDIA_DATA_CENTER_PACKAGE_NAME);
        intent.setAction(MEDIA_DATA_CENTER_ACTION);
        String callingAppPkg = mContext.getPackageName();

        PackageManager packageManager = mContext.getPackageManager();
        String lastVersionName = "";
        try {
            lastVersionName = packageManager.getPackageInfo(callingAppPkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "get package manager failed");
        }
        String callingAppVerName = lastVersionName;


        Bundle bundle = new Bundle();
        bundle.putString("callingAppPkg", callingAppPkg);
        bundle.putString("callingAppVerName", callingAppVerName);
        bundle.putString("sdkVerName", "1.0.2.302");
        bundle.putLong("sdkVerCode", 1000002302L);
        // The uid and pid of this process are sent only in these bind extras, not in the later
        // setClientInfo bundle.
        int callerUid = android.os.Process.myUid();
        int callerPid = android.os.Process.myPid();
        bundle.putInt("clientUid", callerUid);
        bundle.putInt("clientPid", callerPid);
        intent.putExtras(bundle);
        // BIND_AUTO_CREATE starts the service if needed. The connection result arrives later
        // through mServiceConnection, so calls made right after this still see a null service and
        // fail with -100 or false.
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 优化检索
     *
     * @param applyTypes  MEDIA_TYPE_IMAGE 图片
     *                    MEDIA_TYPE_VIDEO 视频
     *                    MEDIA_TYPE_ALL 图片+视频
     * @param keyword     搜索关键字
     * @param recomTypes  推荐词类别
     * @param startIndex  开始位置
     * @param maxCount    最大查询个数
     * @return 查询结果
     */
    public SearchResult searchLocal(int applyTypes, String keyword, List<Recommendation> recomTypes,
                                    int startIndex, int maxCount) {
        Log.i(TAG, "search media data");
        // Argument checks run before the connection check, so bad arguments give -104 even while
        // disconnected. A missing service gives -100, and a RemoteException or SecurityException
        // gives -101.
        if (applyTypes != MEDIA_TYPE_IMAGE && applyTypes != MEDIA_TYPE_VIDEO
                && applyTypes != MEDIA_TYPE_ALL) {
            Log.w(TAG, "invalid parameter");
            return new SearchResult(-104);
        }

        // 推荐词和查询关键字不能同时都为空
        if (TextUtils.isEmpty(keyword)
                && (recomTypes == null || recomTypes.isEmpty())) {
            Log.w(TAG, "invalid parameter");
            return new SearchResult(-104);
        }

        // Reading the field once keeps a disconnect on another thread from nulling it between the
        // check and the remote call.
        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.w(TAG, "server not connected");
            return new SearchResult(-100);
        }

        try {
            return pService.searchLocal(applyTypes, keyword, recomTypes, startIndex, maxCount);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "searchLocal error " + e.getMessage());
            return new SearchResult(-101);
        }
    }

    /**
     * Passes null recomTypes, so the keyword must be non-empty or the result is -104.
     */
    public SearchResult searchLocal(int applyTypes, String keyword, int startIndex, int maxCount) {
        return searchLocal(applyTypes, keyword, null, startIndex, maxCount);
    }

    /**
     * 优化检索查询结果的总数
     *
     * @param applyTypes  MEDIA_TYPE_IMAGE 图片
     *                    MEDIA_TYPE_VIDEO 视频
     *                    MEDIA_TYPE_ALL 图片+视频
     * @param keyword     搜索关键字
     * @param recomTypes  推荐词类别
     * @return 查询结果
     */
    public SearchResult getSearchLocalResultCount(int applyTypes, String keyword, List<Recommendation> recomTypes) {
        // Uses the same checks and error codes as searchLocal; only the remote method called
        // differs.
        Log.i(TAG, "search count");
        if (applyTypes != MEDIA_TYPE_IMAGE && applyTypes != MEDIA_TYPE_VIDEO
                && applyTypes != MEDIA_TYPE_ALL) {
            Log.w(TAG, "invalid parameter");
            return new SearchResult(-104);
        }

        // 推荐词和查询关键字不能同时都为空
        if (TextUtils.isEmpty(keyword)
                && (recomTypes == null || recomTypes.isEmpty())) {
            Log.w(TAG, "invalid parameter");
            return new SearchResult(-104);
        }

        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.w(TAG, "getSearchResultCount: server not connected");
            return new SearchResult(-100);
        }

        try {
            return pService.getSearchLocalResultCount(applyTypes, keyword, recomTypes);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "search count error " + e.getMessage());
            return new SearchResult(-101);
        }
    }

    /**
     * Passes null recomTypes, so an empty keyword returns -104.
     */
    public SearchResult getSearchLocalResultCount(int applyTypes, String keyword) {
        return getSearchLocalResultCount(applyTypes, keyword, null);
    }

    /**
     * 获取推荐词
     *
     * @param applyTypes MEDIA_TYPE_IMAGE 图片
     *                   MEDIA_TYPE_VIDEO 视频
     *                   MEDIA_TYPE_ALL 图片+视频
     * @param keyword    搜索关键字
     * @param recomTypes 推荐词类别
     * @param isPinYin   是否支持返回拼音
     * @return 查询结果
     */
    public SearchResult searchLocalRecommend(int applyTypes, String keyword, List<Recommendation> recomTypes, boolean isPinYin) {
        // Uses the same checks and error codes as searchLocal. isPinYin is forwarded to the
        // service unchanged.
        Log.i(TAG, "search recommend");
        if (applyTypes != MEDIA_TYPE_IMAGE && applyTypes != MEDIA_TYPE_VIDEO
                && applyTypes != MEDIA_TYPE_ALL) {
            Log.w(TAG, "invalid parameter");
            return new SearchResult(-104);
        }

        // 推荐词和查询关键字不能同时都为空
        if (TextUtils.isEmpty(keyword)
                && (recomTypes == null || recomTypes.isEmpty())) {
            Log.w(TAG, "invalid parameter");
            return new SearchResult(-104);
        }

        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.w(TAG, "server not connected");
            return new SearchResult(-100);
        }

        try {
            return pService.searchLocalRecommend(applyTypes, keyword, recomTypes, isPinYin);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "search Recommend error " + e.getMessage());
            return new SearchResult(-101);
        }
    }

    /**
     * Passes null recomTypes and isPinYin false, so the keyword must be non-empty.
     */
    public SearchResult searchLocalRecommend(int applyTypes, String keyword) {
        return searchLocalRecommend(applyTypes, keyword, null, false);
    }

    /**
     * 优化检索，返回查询结果
     *
     * @param request SearchRequest
     * @return 查询结果
     */
    public SearchResult search(SearchRequest request) {
        Log.i(TAG, "search");
        // Only a null request is rejected here; the request's fields go to the service unchecked.
        if (request == null) {
            return new SearchResult(-104);
        }

        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.w(TAG, "server not connected");
            return new SearchResult(-100);
        }

        try {
            return pService.search(request);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "search error " + e.getMessage());
            return new SearchResult(-101);
        }
    }

    /**
     * 初始化查询
     *
     * @return 是否成功
     */
    public boolean initSearch() {
        // Returns false both when disconnected and when the remote call fails, so false alone does
        // not tell the two apart.
        Log.i(TAG, "init search");
        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.w(TAG, "server not connected");
            return false;
        }

        try {
            return pService.initSearch();
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "searchLocal error " + e.getMessage());
            return false;
        }
    }

    /**
     * 结束搜索
     */
    public void releaseSearch() {
        // When disconnected this does nothing except log.
        Log.i(TAG, "release search");

        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.w(TAG, "server not connected");
            return;
        }
        try {
            pService.releaseSearch();
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "searchLocal error " + e.getMessage());
        }
    }

    /**
     * 解绑服务
     */
    public void unbindService() {
        Log.i(TAG, "unbindService");
        if (mContext != null) {
            try {
                // Context.unbindService throws IllegalArgumentException for a connection that is
                // not bound, for example after a second unbind or before any bind. That case is
                // only logged.
                mContext.unbindService(mServiceConnection);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "unbind failed:" + e.getMessage());
            }
        }
        // State is cleared even if unbinding failed. The system does not deliver
        // onServiceDisconnected for an unbind made by the client, so the fields are reset here and
        // ClientCallback is not notified.
        mIsServiceConnected = false;
        mMediaDataCenterService = null;
    }

    /**
     * 获取支持的功能列表
     *
     * @return 支持的功能列表
     */
    public List<Integer> getSupportedFeatures() {
        // Returns null when the package is missing, the service reference is null, or the
        // connection flag is false. It returns the service's list when that list is non-empty, and
        // DEFAULT_FEATURE_LIST otherwise. For example, a connected service that returns an empty
        // list yields [1, 2, 3, 4].
        Log.i(TAG, "getSupportedFeatures");
        try {
            if (!isMediaDataCenterAvailable(mContext)) {
                return null;
            }
            IMediaDataCenterService pService = mMediaDataCenterService;
            if (pService == null) {
                return null;
            }
            if (!mIsServiceConnected) {
                return null;
            }
            List<Integer> featureList = pService.getSupportedFeatures();
            // A null or empty list from the service falls through to DEFAULT_FEATURE_LIST, as does
            // a caught exception.
            if (featureList != null && featureList.size() > 0) {
                return featureList;
            }
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "getSupportedFeatures fail " + e.getMessage());
        }
        return DEFAULT_FEATURE_LIST;
    }

    /**
     * 请求本地的缩略图
     *
     * @param thumbRequest 请求
     * @param callback     结果返回
     */

    public void requestThumbnail(ThumbRequest thumbRequest, ThumbResultCallback callback) {
        Log.i(TAG, "requestThumbnail");
        // Null arguments throw, but a missing service is reported through the callback.
        if (thumbRequest == null || callback == null) {
            throw new IllegalArgumentException("invalid callback. should be non-null");
        }

        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.i(TAG, "requestThumbnail: service not connected");
            // With no service, the failure goes to the callback through ThumbnailManager with code
            // -100, and nothing is stored.
            ThumbnailManager.getInstance().dispatchRequestFailed(thumbRequest, callback, -100);
            return;
        }

        // The callback's hash code is the request id, and the result coming back through
        // mMediaDataCenterCallback is matched to the callback by that value. Saving it before the
        // remote call lets a result that arrives at once still find its callback.
        int requestId = callback.hashCode();
        ThumbnailManager.getInstance().saveThumbRequest(requestId, callback);
        try {
            pService.requestThumbnail(requestId, thumbRequest);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "requestThumbnail fail " + e.getMessage());
            // When the remote call throws, the callback is told with -101; the saved entry is not
            // removed here.
            ThumbnailManager.getInstance().dispatchRequestFailed(thumbRequest, callback, -101);
        }
    }

    /**
     * 根据groupTag请求人像裁剪
     *
     * @param groupTag groupTag
     * @param callback 回调
     */
    public void requestLocalCroppedPortrait(String groupTag, LocalPortraitCropCallback callback) {
        Log.i(TAG, "requestLocalCroppedPortrait groupTag");
        // Both a null and an empty groupTag throw IllegalArgumentException.
        if (callback == null || TextUtils.isEmpty(groupTag)) {
            throw new IllegalArgumentException("invalid param, should be non-null");
        }

        if (mMediaDataCenterService == null) {
            Log.i(TAG, "requestLocalCroppedPortrait: server not connected");
            PortraitCropManager.getInstance().dispatchRequestFailed(groupTag, callback, -100);
            return;
        }

        int requestId = callback.hashCode();
        // Only the group tag is set. The cursor overload also fills the scale, bounder, mime and
        // orientation fields.
        PortraitCropRequest portraitCropRequest = new PortraitCropRequest.Builder()
                .setGroupTag(groupTag).build();
        PortraitCropManager.getInstance().saveThumbRequest(requestId, callback);
        try {
            mMediaDataCenterService.requestPortraitThumb(requestId, portraitCropRequest);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "requestLocalCroppedPortrait fail " + e.getMessage());
            PortraitCropManager.getInstance().dispatchRequestFailed(groupTag, callback, -101);
        }
    }

    /**
     * 根据人像cursor请求人像裁剪
     *
     * @param cursor   含人像裁剪所需各列的cursor
     * @param callback 回调
     */
    public void requestLocalCroppedPortrait(Cursor cursor, LocalPortraitCropCallback callback) {
        Log.i(TAG, "requestLocalCroppedPortrait");
        if (callback == null || cursor == null) {
            throw new IllegalArgumentException("invalid param, should be non-null");
        }

        // getColumnIndex returns -1 for a missing column, so a cursor lacking any of these eight
        // columns throws. Values are read from the cursor's current row, which must already be
        // positioned.
        if (cursor.getColumnIndex("group_tag") == -1
                || cursor.getColumnIndex("scale_x") == -1
                || cursor.getColumnIndex("scale_y") == -1
                || cursor.getColumnIndex("scale_width") == -1
                || cursor.getColumnIndex("scale_height") == -1
                || cursor.getColumnIndex("beauty_bounder") == -1
                || cursor.getColumnIndex("mime_type") == -1
                || cursor.getColumnIndex("orientation") == -1) {
            throw new IllegalArgumentException("invalid param, should set available portrait cursor");
        }

        String groupTag = cursor.getString(cursor.getColumnIndex("group_tag"));
        // The request is built from the cursor before the connection check, so a bad cursor throws
        // even while disconnected.
        PortraitCropRequest portraitCropRequest = new PortraitCropRequest.Builder()
                .setGroupTag(groupTag)
                .setScaleX(cursor.getFloat(cursor.getColumnIndex("scale_x")))
                .setScaleY(cursor.getFloat(cursor.getColumnIndex("scale_y")))
                .setScaleWidth(
                        cursor.getFloat(cursor.getColumnIndex("scale_width")))
                .setScaleHeight(
                        cursor.getFloat(cursor.getColumnIndex("scale_height")))
                .setFaceBounder(
                        cursor.getString(cursor.getColumnIndex("beauty_bounder")))
                .setMime(cursor.getString(cursor.getColumnIndex("mime_type")))
                .setOrientation(cursor.getInt(cursor.getColumnIndex("orientation")))
                .build();

        IMediaDataCenterService pService = mMediaDataCenterService;
        if (pService == null) {
            Log.i(TAG, "requestLocalCroppedPortrait: server not connected");
            PortraitCropManager.getInstance().dispatchRequestFailed(groupTag, callback, -100);
            return;
        }

        // The id comes from the callback's hash code, as in requestThumbnail, and is saved before
        // the remote call.
        int requestId = callback.hashCode();
        PortraitCropManager.getInstance().saveThumbRequest(requestId, callback);
        try {
            pService.requestPortraitThumb(requestId, portraitCropRequest);
        } catch (RemoteException | SecurityException e) {
            Log.w(TAG, "requestLocalCroppedPortrait fail " + e.getMessage());
            PortraitCropManager.getInstance().dispatchRequestFailed(groupTag, callback, -101);
        }
    }


    /**
     * 结果回调
     */
    public interface ClientCallback {

        /**
         * 与服务连接成功
         */
        default void onServiceConnected() {
            // Both methods have default bodies, so a client may override just one.
            // mServiceConnection calls them after callback registration or after the service
            // reference is cleared.
            Log.i(TAG, "onServiceConnected: client does not override this method");
        }

        /**
         * 与服务断连
         */
        default void onServiceDisconnected() {
            Log.i(TAG, "onServiceDisconnected: client does not override this method");
        }
    }
}
