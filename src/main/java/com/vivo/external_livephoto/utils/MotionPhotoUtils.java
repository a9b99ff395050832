/*
 * Reads and writes motion photos, a JPEG carrying an embedded MP4 whose video is marked with a
 * live-photo extend-info tag starting with "motionphoto". createMotionPhotoFile tags a video and
 * muxes it with a photo. exportImage and exportVideo parse the XMP metadata and split the file at
 * videoStartPosition. Detection reads the tag straight from a file path, or queries the live_photo
 * column for a MediaStore Uri; for media owned by the safe-center package, postCheck rereads the
 * tag from the file. Device flags come from system properties read once at class load.
 */
package com.vivo.external_livephoto.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileUtils;
import android.os.SystemProperties;
import android.util.Log;

import com.vivo.external_livephoto.LivePhoto;
import com.vivo.extractor.jpeg.MotionPhotoXmpParser;
import com.vivo.media.common.ErrorCode;
import com.vivo.media.common.motionphoto.MotionPhotoMetadata;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.muxer.jpeg.MotionPhotoMuxer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;

public class MotionPhotoUtils {
    private static final String TAG = MotionPhotoUtils.class.getSimpleName();

    public static final String MOTION_PHOTO_FOLDER_NAME = "motion_photo_temp_folder";
    public static final String MOTION_PHOTO_PREFIX = "motionphoto";
    /**
     * SUPPORT, VERSION, PRODUCT and DEBUG are read when the class loads and are never refreshed;
     * missing properties give 0, 0, an empty string and false.
     */
    public static int SUPPORT = SystemProperties.getInt("ro.vivo.camera.livephoto.support", 0);
    public static int VERSION = SystemProperties.getInt("ro.vivo.camera.livephoto.version", 0);
    public static String PRODUCT = SystemProperties.get("ro.product.model.bbk", "").toUpperCase();
    public static final int MOTION_PHOTO_VERSION_1 = 1;
    public static boolean DEBUG = SystemProperties.getBoolean("debug.vivo.livephoto", false);
    public static String SAFE_CENTER = "com.vivo.safecenter";

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            Log.i(TAG, "close fail", t);
        }
    }

    /**
     * Copies at most length bytes in chunks of up to 8 KiB and stops early at end of input; a
     * length of zero or less writes nothing. Example: length 20,000 gives reads of 8192, 8192 and
     * 3616 bytes.
     */
    public static void copyStream(InputStream input, OutputStream output, long length) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        long size = length;
        while (size > 0) {
            // The cast is bounded by buffer.length, so it cannot overflow even when size exceeds
            // Integer.MAX_VALUE.
            int len = input.read(buffer, 0, (int) Math.min(buffer.length, size));
            if (len == -1) {
                break;
            }
            output.write(buffer, 0, len);
            size -= len;
        }
    }

    /**
     * Tags the video file in place, then muxes it with the photo into outputPath. A failure in
     * either step is thrown as an IOException, so a normal return is always true, and the muxer is
     * released on every path.
     */
    public static boolean createMotionPhotoFile(String photoPath,
            String photoMime, long photoPresentationTimestampUs, boolean isMotionPhoto, String videoPath,
            String videoMime, String outputPath, int motionPhotoVersion, int motionPhotoSource) throws IOException {
        MotionPhotoMuxer motionPhotoMuxer = new MotionPhotoMuxer();

        try {
            HashMap<String, Object> extendInfo = new HashMap<>();
            extendInfo.put("com.android.camera.livephoto", String.format("%-28s", MOTION_PHOTO_PREFIX + "000" + motionPhotoVersion).replace(' ','0'));
            int imageResult = MediaExtendInfoUtil.appendExtendInfo(videoPath, extendInfo, true);
            if (imageResult <= 0) {
                throw new IOException("exportLivePhoto appendExtendInfo failed");
            }
            motionPhotoMuxer.setPhotoSource(photoPath);
            motionPhotoMuxer.setVideoSource(videoPath);
            motionPhotoMuxer.setOutput(outputPath);
            motionPhotoMuxer.setPhotoPresentationTimestampUs(photoPresentationTimestampUs);
            // The size is read after tagging, so it counts the appended bytes.
            motionPhotoMuxer.setVideoFileSize(new File(videoPath).length());
            motionPhotoMuxer.setPhotoMime(photoMime);
            motionPhotoMuxer.setVideoMime(videoMime);
            motionPhotoMuxer.setMotionPhoto(isMotionPhoto);
            motionPhotoMuxer.setVMotionPhotoVersion(motionPhotoVersion);
            motionPhotoMuxer.setVMotionPhotoSource(motionPhotoSource);
            ErrorCode errorCode = motionPhotoMuxer.execute();
            if (errorCode != ErrorCode.OK) {
                throw new IOException("exportLivePhoto execute failed, errorCode:" + errorCode);
            }
        } finally {
            motionPhotoMuxer.release();
        }
        return true;
    }

    /**
     * Writes the leading photo part of a motion photo to photoPath and returns an ErrorCode
     * ordinal: OK on success, FILE_IO when the metadata is missing, reports no video, or an I/O
     * step fails.
     */
    public static int exportImage(String motionPhotoPath, String photoPath) {
        InputStream is = null;
        OutputStream os = null;
        final MotionPhotoMetadata motionPhotoMetadata = MotionPhotoXmpParser.parserMotionPhotoMeta(motionPhotoPath);
        Log.d(TAG, "getVideoMetaData motionPhotoPath:" + motionPhotoPath + " videoPath:" + photoPath + " motionPhotoMetadata:" + motionPhotoMetadata);
        try {
            // A video size of zero or less, or a negative start offset, means there is no usable
            // embedded video; exportVideo applies the same test.
            if (motionPhotoMetadata == null || motionPhotoMetadata.videoSize <= 0 || motionPhotoMetadata.videoStartPosition < 0) {
                Log.e(TAG, "getVideoMetaData motion photo xmp is empty, motionPhotoPath:" + motionPhotoPath);
                return ErrorCode.FILE_IO.ordinal();
            }

            is = Files.newInputStream(FileSystems.getDefault().getPath(motionPhotoPath));
            os = Files.newOutputStream(FileSystems.getDefault().getPath(photoPath), StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);

            // copy only the photo part that precedes the embedded video
            copyStream(is, os, motionPhotoMetadata.videoStartPosition);
            return ErrorCode.OK.ordinal();
        } catch (IOException e) {
            Log.e(TAG, "getVideoMetaData file not found, motionPhotoPath:" + motionPhotoPath + " e:" + e);
            return ErrorCode.FILE_IO.ordinal();
        } finally {
            closeSilently(is);
            closeSilently(os);
        }
    }

    /**
     * Copies everything from videoStartPosition to the end of the file into videoPath and stores
     * the XMP photo timestamp on livePhoto, which must be non-null once the metadata passes the
     * check.
     */
    public static int exportVideo(String motionPhotoPath, String videoPath, LivePhoto livePhoto) {
        InputStream is = null;
        OutputStream os = null;
        final MotionPhotoMetadata motionPhotoMetadata = MotionPhotoXmpParser.parserMotionPhotoMeta(motionPhotoPath);
        Log.d(TAG, "getVideoMetaData motionPhotoPath:" + motionPhotoPath + " videoPath:" + videoPath + " motionPhotoMetadata:" + motionPhotoMetadata);
        try {
            if (motionPhotoMetadata == null || motionPhotoMetadata.videoSize <= 0 || motionPhotoMetadata.videoStartPosition < 0) {
                Log.e(TAG, "getVideoMetaData motion photo xmp is empty, motionPhotoPath:" + motionPhotoPath);
                return ErrorCode.FILE_IO.ordinal();
            }

            // The timestamp is set before any file is opened, so livePhoto carries it even when
            // the copy then fails with FILE_IO.
            livePhoto.setPhotoTimeStamp(motionPhotoMetadata.photoPresentationTimestampUs);
            is = Files.newInputStream(FileSystems.getDefault().getPath(motionPhotoPath));
            is.skip(motionPhotoMetadata.videoStartPosition);

            os = Files.newOutputStream(FileSystems.getDefault().getPath(videoPath), StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
            // FileUtils.copy reads to the end of the input, so the output holds every byte from
            // videoStartPosition onward.
            long size = FileUtils.copy(is, os);
            if (size != motionPhotoMetadata.videoSize) {
                Log.e(TAG, "getVideoMetaData copy failed, size:" + size + " motionPhotoMetadata.videoSize:" + motionPhotoMetadata.videoSize);
                return ErrorCode.OK.ordinal();
            }
            return ErrorCode.OK.ordinal();
        } catch (IOException e) {
            Log.e(TAG, "getVideoMetaData file not found, motionPhotoPath:" + motionPhotoPath + " e:" + e);
            return ErrorCode.FILE_IO.ordinal();
        } finally {
            closeSilently(is);
            closeSilently(os);
        }
    }

    /**
     * Reads the first matching MediaStore row into a MediaInfo. It returns null when the query
     * gives no cursor or no row, or when any exception occurs. postCheck may then replace
     * live_photo with the tag read from the file.
     */
    public static MediaInfo queryImageLiveInfo(Context context, Uri uri) {
        Cursor c = null;
        MediaInfo result = null;

        final String _ID = "_id";
        final String OWNER_PACKAGE_NAME = "owner_package_name";
        final String _DATA = "_data";
        final String LIVE_PHOTO = "live_photo";

        try {
            String[] projection = new String[]{_ID, _DATA, LIVE_PHOTO, OWNER_PACKAGE_NAME};
            Log.d(TAG, String.format("queryLivePhoto: %s", uri));

            c = context.getContentResolver().query(uri, projection, null, null, null);
            if (c == null || !c.moveToFirst()) {
                Log.i(TAG, String.format("%s is not a live photo.", uri));
                return result;
            }

            int idx = 0;
            result = new MediaInfo();
            // Columns are read by position, so this order must match the projection: _id, _data,
            // live_photo, owner_package_name.
            result._id = c.getLong(idx++);
            result._data = c.getString(idx++);
            result.live_photo = c.getString(idx++);
            result.owner_package_name = c.getString(idx++);

            postCheck(result);

            Log.d(TAG, String.format("query result: %s", result));

        } catch (Exception e) {
            Log.e(TAG, "query error: " + e);
            return null;
        } finally {
            closeSilently(c);
        }
        return result;
    }

    /**
     * Holds one MediaStore row as read by queryImageLiveInfo; live_photo holds the tag value or
     * null.
     */
    public static class MediaInfo {
        public long _id;
        public String _data;
        public String owner_package_name;
        public String live_photo;

        @Override
        public String toString() {
            return "MediaInfo{" +
                    "_id=" + _id +
                    ", owner='" + owner_package_name + '\'' +
                    ", _data='" + _data + '\'' +
                    ", live_photo='" + live_photo + '\'' +
                    '}';
        }
    }

    /**
     * True only when the Uri resolves to a row whose live_photo value, possibly reread from the
     * file by postCheck, starts with "motionphoto"; a failed query counts as false.
     */
    public static boolean isMotionPhoto(Context context, Uri uri) {
        long st = System.currentTimeMillis();
        MediaInfo info = queryImageLiveInfo(context, uri);
        if (DEBUG) {
            Log.d(TAG, "isLivePhoto uri cost:" + (System.currentTimeMillis() -st));
        }
        return info != null && info.live_photo != null && info.live_photo.startsWith(MOTION_PHOTO_PREFIX);
    }

    /**
     * Asks the media scanner, through a broadcast, to rescan the file so that MediaStore reflects
     * its new content.
     */
    public static void notifyMediaChange(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    // For media owned by the safe center, re-read the live photo tag from the file itself.
    public static void postCheck(MediaInfo info) {
        // info must be non-null; _data is used as the file path, and a null tag read from the file
        // overwrites the column value.
        if (SAFE_CENTER.equals(info.owner_package_name)) {
            long st = System.currentTimeMillis();

            info.live_photo = queryImageLiveInfo(info._data);

            if (DEBUG) {
                Log.d(TAG, "read file end cost: " +(System.currentTimeMillis() - st));
            }
        }
    }

    /**
     * Reads the extend-info tag from the file at src and accepts any value that starts with
     * "motionphoto"; a missing tag gives false.
     */
    public static boolean isMotionPhoto(String src) {
        String liveInfo = queryImageLiveInfo(src);
        return liveInfo != null && liveInfo.startsWith(MOTION_PHOTO_PREFIX);
    }

    /**
     * Returns the raw value stored under the same key that createMotionPhotoFile and
     * LivePhotoProcess.pack write.
     */
    public static String queryImageLiveInfo(String src) {
        return (String) MediaExtendInfoUtil.getExtendInfo(src, "com.android.camera.livephoto");
    }
}
