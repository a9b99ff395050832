/*
 * Routes live photo encode, decode, extract and detect calls to one of two backends,
 * HnLivePhotoUtils and MotionPhotoUtils, where MotionPhotoUtils can only be reached when the
 * static flag useMotionPhoto was set true by LivePhotoCore during class initialization. Apart from
 * encode, every dispatch first asks HnLivePhotoUtils whether the input is its format and falls
 * back to MotionPhotoUtils only if not and the flag is set. Context-taking overloads send a
 * ReportToBigDataUtils event and either delegate to the path-only overloads or run the same
 * dispatch themselves. When no backend applies, decode and stream methods return null and extract
 * methods return false.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.motion.core.LivePhotoCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * LivePhoto解析组装工具类
 */
public class LivePhotoUtils {
    /**
     * 上报策略调用方法独立出来的key
     *
     */
    public static final String EVENT_IS_LIVEPHOTO_KIT = "isLivePhotoKIT";
    private static final String TAG = "MDC_LivePhotoUtils";
    /**
     * Defaults to false and is written only by the static initializer below, so the choice of
     * backend is fixed once the class is loaded and is shared by every method here.
     */
    private static boolean useMotionPhoto = false;

    static {
        // Catching Throwable rather than Exception means that errors such as LivePhotoCore failing
        // to link also leave the flag false. Class initialization still completes, so the Hn
        // backend remains usable.
        try {
            useMotionPhoto = LivePhotoCore.useMotionPhoto();
        } catch (Throwable e) {
            Log.w(TAG, "useMotionPhoto fail:" + e.getMessage());
        }
    }

    /**
     * 封装实况照片
     *
     * @param mediaImgPath 静态图路径
     * @param livePhoto    实况实体类
     * @return 是否封装成功的结果
     */
    @Deprecated
    public static boolean encode(File mediaImgPath, LivePhoto livePhoto) throws Exception {
        Log.i(TAG, "enter encode");
        // Invalid input gives false instead of an exception; the exact checks are in Utils. The
        // Exception in the signature can only come from the backend encoders.
        if (!Utils.validateFile(mediaImgPath) || !Utils.validateParameters(livePhoto)) {
            return false;
        }

        // Unlike the other dispatchers, encode never probes a format. The flag alone picks the
        // writer, so with useMotionPhoto true every encode goes through MotionPhotoUtils and
        // HnLivePhotoUtils is never used.
        if (useMotionPhoto) {
            return MotionPhotoUtils.encode(mediaImgPath, livePhoto);
        } else {
            return HnLivePhotoUtils.encode(mediaImgPath, livePhoto);
        }
    }

    /**
     * 封装实况照片
     *
     * @param context      context
     * @param mediaImgPath 静态图路径
     * @param livePhoto    实况实体类
     * @return 是否封装成功的结果
     */
    public static boolean encode(Context context, File mediaImgPath, LivePhoto livePhoto)
            throws Exception {
        // The report is sent before encoding, so it is recorded even when encode later returns
        // false or throws.
        if (context != null) {
            ReportToBigDataUtils.reportMetaData(context, "exportLivePhoto", "encode", livePhoto);
            return encode(mediaImgPath, livePhoto);
        }
        throw new NullPointerException("context is null");
    }

    /**
     * 解析实况照片
     *
     * @param mediaImgPath 实况照片的路径
     * @return 实况实体类，不是实况照片时返回null
     */
    @Deprecated
    public static LivePhoto decode(String mediaImgPath) throws Exception {

        Log.d(TAG, "enter decode by path");
        // An empty or null path throws NullPointerException, while a missing path or a directory
        // throws FileNotFoundException.
        if (TextUtils.isEmpty(mediaImgPath)) {
            throw new NullPointerException("input param is invalid");
        } else {
            // The file must both exist and be a regular file, so a directory path fails here
            // before any backend reads it.
            File pathFile = new File(mediaImgPath);
            if (!pathFile.exists() || !pathFile.isFile()) {
                throw new FileNotFoundException("Invalid file path or file does not exist");
            }
            // The Hn format wins when both could match: a file it recognizes is decoded by
            // HnLivePhotoUtils even when useMotionPhoto is true.
            if (HnLivePhotoUtils.isLivePhoto(mediaImgPath)) {
                return HnLivePhotoUtils.decode(mediaImgPath);
            } else if (useMotionPhoto) {
                return MotionPhotoUtils.decode(mediaImgPath);
            } else {
                return null;
            }
        }
    }

    /**
     * 分段获取视频数据到文件
     *
     * @param context      context
     * @param mediaImgPath mediaImgPath
     * @param videoImgPath videoImgPath
     * @return boolean
     */
    public static boolean extractVideo(Context context, String mediaImgPath, File videoImgPath)
            throws IOException {
        // The report is sent before the path is checked, so an invalid path that throws in the
        // delegate call is still reported.
        if (context != null) {
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "extractVideo_path", null);
            return extractVideo(mediaImgPath, videoImgPath);
        }
        throw new NullPointerException("context is null");
    }

    /**
     * 分段获取视频数据到文件
     *
     * @param mediaImgPath 实况照片的路径
     * @param videoImgPath 临时视频文件的路径
     * @return 获取视频信息是否成功
     */
    @Deprecated
    public static boolean extractVideo(String mediaImgPath, File videoImgPath) throws IOException {
        Log.d(TAG, "extractVideo path");
        // A null destination file is rejected with the same NullPointerException as an empty path,
        // before the source file is looked at.
        if (TextUtils.isEmpty(mediaImgPath) || videoImgPath == null) {
            throw new NullPointerException("input param is invalid");
        } else {
            File pathFile = new File(mediaImgPath);
            if (!pathFile.exists() || !pathFile.isFile()) {
                throw new FileNotFoundException("Invalid file path or file does not exist");
            }
            // The same Hn-first, flag-gated fallback as decode; a file neither backend claims
            // gives false rather than an exception.
            if (HnLivePhotoUtils.isLivePhoto(mediaImgPath)) {
                return HnLivePhotoUtils.extractVideo(mediaImgPath, videoImgPath);
            } else if (useMotionPhoto) {
                return MotionPhotoUtils.extractVideo(mediaImgPath, videoImgPath);
            } else {
                return false;
            }
        }
    }

    /**
     * 分段获取图片数据到文件
     *
     * @param context      context
     * @param mediaImgPath 实况照片的路径
     * @param imageImgPath 临时图片文件的路径
     * @return 获取图片信息是否成功
     */
    public static boolean extractImage(Context context, String mediaImgPath, File imageImgPath)
            throws IOException {
        if (context != null) {
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "extractImage_path", null);
            return extractImage(mediaImgPath, imageImgPath);
        }
        throw new NullPointerException("context is null");
    }

    /**
     * 分段获取图片数据到文件
     *
     * @param mediaImgPath 实况照片的路径
     * @param imageImgPath 临时图片文件的路径
     * @return 获取图片信息是否成功
     */
    @Deprecated
    public static boolean extractImage(String mediaImgPath, File imageImgPath) throws IOException {
        Log.d(TAG, "extractImage path");
        // Unlike the path overload of extractVideo, there is no existence or isFile check here. A
        // missing path goes straight to HnLivePhotoUtils.isLivePhoto, so what happens then depends
        // on that method.
        if (TextUtils.isEmpty(mediaImgPath) || imageImgPath == null) {
            throw new NullPointerException("input param is invalid");
        }
        if (HnLivePhotoUtils.isLivePhoto(mediaImgPath)) {
            return HnLivePhotoUtils.extractImage(mediaImgPath, imageImgPath);
        } else if (useMotionPhoto) {
            return MotionPhotoUtils.extractImage(mediaImgPath, imageImgPath);
        } else {
            return false;
        }
    }

    /**
     * 获取实况图片的内部视频文件流
     *
     * @param context context
     * @param uri     uri
     * @return InputStream
     */
    public static InputStream extractVideoStream(Context context, Uri uri) throws IOException {
        Log.d(TAG, "extractVideoStream uri");
        // Context and uri are both required; either one null throws before any backend or report
        // call.
        if (context != null && uri != null) {
            InputStream inputStream;
            if (HnLivePhotoUtils.isLivePhoto(context, uri)) {
                inputStream = HnLivePhotoUtils.extractVideoStream(context, uri);
            } else if (useMotionPhoto) {
                inputStream = MotionPhotoUtils.extractVideoStream(context, uri);
            } else {
                inputStream = null;
            }
            // The report follows extraction, so it is sent even when the result is null, but it is
            // skipped if a backend throws an IOException.
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "extractVideoStream_uri", null);
            return inputStream;
        }
        throw new NullPointerException("input param is invalid");
    }

    /**
     * 获取实况图片的内部图片文件流
     *
     * @param context context
     * @param uri     uri
     * @return InputStream
     */
    public static InputStream extractImageStream(Context context, Uri uri) throws IOException {
        Log.d(TAG, "extractImageStream uri");
        if (context != null && uri != null) {
            InputStream inputStream;
            if (HnLivePhotoUtils.isLivePhoto(context, uri)) {
                inputStream = HnLivePhotoUtils.extractImageStream(context, uri);
            } else if (useMotionPhoto) {
                inputStream = MotionPhotoUtils.extractImageStream(context, uri);
            } else {
                inputStream = null;
            }
            // Same order as the video stream method: extraction first, then the report, whatever
            // the stream result.
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "extractImageStream_uri", null);
            return inputStream;
        }
        throw new NullPointerException("input param is invalid");
    }

    /**
     * 获取实况图片的内部视频文件流
     *
     * @param mediaImgPath mediaImgPath
     * @return InputStream
     */
    @Deprecated
    public static InputStream extractVideoStream(String mediaImgPath) throws IOException {
        Log.d(TAG, "extractVideoStream path");
        // This path overload only checks for an empty string, not for existence. It sends no
        // report; the context overload further down adds that.
        if (TextUtils.isEmpty(mediaImgPath)) {
            throw new NullPointerException("path is invalid");
        }
        if (HnLivePhotoUtils.isLivePhoto(mediaImgPath)) {
            return HnLivePhotoUtils.extractVideoStream(mediaImgPath);
        } else if (useMotionPhoto) {
            return MotionPhotoUtils.extractVideoStream(mediaImgPath);
        } else {
            return null;
        }
    }

    /**
     * 获取实况图片的内部图片文件流
     *
     * @param mediaImgPath mediaImgPath
     * @return InputStream
     */
    @Deprecated
    public static InputStream extractImageStream(String mediaImgPath) throws IOException {
        Log.d(TAG, "extractImageStream path");
        if (TextUtils.isEmpty(mediaImgPath)) {
            throw new NullPointerException("path is invalid");
        }
        // The caller receives whatever stream the backend opens and is responsible for closing it.
        if (HnLivePhotoUtils.isLivePhoto(mediaImgPath)) {
            return HnLivePhotoUtils.extractImageStream(mediaImgPath);
        } else if (useMotionPhoto) {
            return MotionPhotoUtils.extractImageStream(mediaImgPath);
        } else {
            return null;
        }
    }

    /**
     * 获取实况图片的内部图片文件流
     *
     * @param context      context
     * @param mediaImgPath mediaImgPath
     * @return InputStream
     */
    public static InputStream extractImageStream(Context context, String mediaImgPath)
            throws IOException {
        // The report comes first, so a path that later throws in extractImageStream has already
        // been counted.
        if (context != null) {
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "extractImageStream_path", null);
            return extractImageStream(mediaImgPath);
        }
        throw new NullPointerException("context is null");
    }

    /**
     * 获取实况图片的内部视频文件流
     *
     * @param context      context
     * @param mediaImgPath mediaImgPath
     * @return InputStream
     */
    public static InputStream extractVideoStream(Context context, String mediaImgPath)
            throws IOException {
        if (context != null) {
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "extractVideoStream_path", null);
            return extractVideoStream(mediaImgPath);
        }
        throw new NullPointerException("context is null");
    }

    /**
     * 解析实况照片
     *
     * @param context context
     * @param uri     uri
     * @return 实况实体类，不是实况照片时返回null
     */
    public static LivePhoto decode(Context context, Uri uri) throws Exception {
        Log.d(TAG, "enter decode by uri");
        if (context == null || uri == null) {
            throw new NullPointerException("input param is invalid");
        }

        // Starting from null means that a uri no backend claims, with the flag false, gives null.
        // The report below is still sent with that null value.
        LivePhoto livePhoto = null;

        if (HnLivePhotoUtils.isLivePhoto(context, uri)) {
            livePhoto = HnLivePhotoUtils.decode(context, uri);
        } else if (useMotionPhoto) {
            livePhoto = MotionPhotoUtils.decode(context, uri);
        }
        // The decoded object, or null, is passed to the report so the reporter can see the result.
        // A backend exception skips this line.
        ReportToBigDataUtils.reportMetaData(context, "getVideoMetaData", "decode_uri", livePhoto);
        return livePhoto;
    }

    /**
     * 解析实况照片
     *
     * @param context      context
     * @param mediaImgPath 实况照片的路径
     * @return 实况实体类，不是实况照片时返回null
     */
    public static LivePhoto decode(Context context, String mediaImgPath) throws Exception {
        if (context != null) {
            // Here decoding runs before reporting, the reverse of the encode overload, so decode
            // exceptions mean no report is sent.
            LivePhoto livePhoto = decode(mediaImgPath);
            ReportToBigDataUtils
                    .reportMetaData(context, "getVideoMetaData", "decode_path", livePhoto);
            return livePhoto;
        }
        throw new NullPointerException("context is null");
    }

    /**
     * 分段获取视频数据到文件
     *
     * @param context      context
     * @param uri          uri
     * @param videoImgPath videoImgPath
     * @return boolean
     */
    public static boolean extractVideo(Context context, Uri uri, File videoImgPath)
            throws IOException {
        Log.d(TAG, "extractVideo uri");
        if (context == null || uri == null || videoImgPath == null) {
            throw new NullPointerException("input param is invalid");
        }
        // Starts false so that an unclaimed uri with the flag off gives false and still reaches
        // the report.
        boolean ret = false;
        if (HnLivePhotoUtils.isLivePhoto(context, uri)) {
            ret = HnLivePhotoUtils.extractVideo(context, uri, videoImgPath);
        } else if (useMotionPhoto) {
            ret = MotionPhotoUtils.extractVideo(context, uri, videoImgPath);
        }
        // Reported after extraction whatever the boolean result; only a thrown IOException skips
        // it.
        ReportToBigDataUtils
                .reportMetaData(context, "getVideoMetaData", "extractVideo_uri", null);
        return ret;
    }

    /**
     * 分段获取图片数据到文件
     *
     * @param context      context
     * @param uri          uri
     * @param imageImgPath imageImgPath
     * @return boolean
     */
    public static boolean extractImage(Context context, Uri uri, File imageImgPath)
            throws IOException {
        Log.d(TAG, "extractImage uri");
        if (context == null || uri == null || imageImgPath == null) {
            throw new NullPointerException("input param is invalid");
        }
        // Same flow as the uri extractVideo: false by default, Hn backend first, flag-gated
        // fallback, then an unconditional report.
        boolean ret = false;
        if (HnLivePhotoUtils.isLivePhoto(context, uri)) {
            ret = HnLivePhotoUtils.extractImage(context, uri, imageImgPath);
        } else if (useMotionPhoto) {
            ret = MotionPhotoUtils.extractImage(context, uri, imageImgPath);
        }
        ReportToBigDataUtils
                .reportMetaData(context, "getVideoMetaData", "extractImage_uri", null);
        return ret;
    }

    /**
     * 检测是不是LivePhoto
     *
     * @param mediaImgPath 输入的媒体文件
     * @return 传入的mediaImgPath是否是LivePhoto文件，true：是LivePhoto文件
     */
    @Deprecated
    public static boolean isLivePhoto(String mediaImgPath) throws IOException {
        Log.d(TAG, "enter isLivePhoto by path");
        if (TextUtils.isEmpty(mediaImgPath)) {
            throw new NullPointerException("input param is invalid");
        } else {
            File file = new File(mediaImgPath);
            // Only existence is checked, not isFile, unlike decode and extractVideo, so a
            // directory path gets past this check and reaches the backends.
            if (!file.exists()) {
                throw new FileNotFoundException("file not exists");
            }
            boolean ret = HnLivePhotoUtils.isLivePhoto(mediaImgPath);
            // Short-circuit: MotionPhotoUtils is asked only when the Hn check said no and the flag
            // is true. A file of the Hn format never reaches it.
            if (!ret && useMotionPhoto) {
                ret = MotionPhotoUtils.isLivePhoto(mediaImgPath);
            }
            return ret;
        }
    }

    /**
     * 检测是不是LivePhoto
     *
     * @param context      context
     * @param mediaImgPath mediaImgPath
     * @return 传入的mediaImgPath是否是LivePhoto文件，true：是LivePhoto文件
     */
    public static boolean isLivePhoto(Context context, String mediaImgPath) throws IOException {
        // A null context returns false without reporting, where the other context overloads go
        // throw NullPointerException.
        if (context == null) {
            Log.w(TAG, "context is null");
            return false;
        }
        // The detection event is counted before the path is validated, so an empty or missing path
        // that throws below is still reported.
        ReportToBigDataUtils.reportIsLive(context, EVENT_IS_LIVEPHOTO_KIT, 1);
        return isLivePhoto(mediaImgPath);
    }

    /**
     * 检测是不是LivePhoto
     *
     * @param context context
     * @param uri     uri
     * @return 传入的uri是否是LivePhoto文件，true：是LivePhoto文件
     */
    public static boolean isLivePhoto(Context context, Uri uri) throws IOException {
        Log.d(TAG, "enter isLivePhoto by uri");
        if (context == null || uri == null) {
            throw new NullPointerException("input param is invalid");
        }

        // Unlike the path overload, there is no existence check; opening the uri is left to the
        // backends, which may throw IOException.
        boolean ret = HnLivePhotoUtils.isLivePhoto(context, uri);
        if (!ret && useMotionPhoto) {
            ret = MotionPhotoUtils.isLivePhoto(context, uri);
        }
        // The event is reported after detection, with the same fixed count as the path overload,
        // whether the answer is true or false.
        ReportToBigDataUtils.reportIsLive(context, EVENT_IS_LIVEPHOTO_KIT, 1);
        return ret;
    }

    /**
     * 判断是否支持实况播放
     *
     * @return true 支持实况播放 false不支持实况播放
     */
    public static boolean isSupportLivePhotoPlay() {
        // TIRAMISU is API level 33, so every release up to and including it returns false and only
        // later SDK levels go on to the manufacturer check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            return false;
        }

        String manufacture = Build.MANUFACTURER;
        // The comparison uses equals, so it is exact and case-sensitive: any other spelling or
        // capitalization of Build.MANUFACTURER returns false.
        if (!"HONOR".equals(manufacture)) {
            return false;
        }

        return true;
    }
}
