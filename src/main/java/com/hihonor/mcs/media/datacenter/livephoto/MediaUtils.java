/*
 * Static helpers for live photos. They read EXIF orientation, detect motion photos through XMP,
 * convert between frame indices and timestamps, combine image orientation with video rotation,
 * convert HEIF to JPEG and read video metadata. Each rotate method reads the video's rotation with
 * retrieveVideoMetadata, computes a new angle, then writes it with MediaFileEx.setVideoRotation.
 * The retrieveVideoMetadata overloads open a retriever on a path or a descriptor range, and all of
 * them parse through one shared method. No state is kept between calls.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.android.media.HeifUtilsEx;
import com.hihonor.android.media.MediaFileEx;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

class MediaUtils {
    private static final String TAG = "MDC_MediaUtils";

    public MediaUtils() {
    }

    /**
     * Returns 0 without skipping when the stream reports fewer available bytes than offset. It
     * loops because skip may skip less than asked, and it stops early if skip returns 0, so the
     * result can be below offset.
     */
    public static long skipStream(InputStream stream, int offset) throws IOException {
        if (stream == null || offset <= 0 || stream.available() < offset) {
            return 0;
        }

        long skipResult = 0;
        while (skipResult < offset) {
            long result = stream.skip(offset - skipResult);
            if (result == 0) {
                break;
            }
            skipResult += result;
        }
        return skipResult;
    }

    /**
     * Returns -1 without opening anything when context is null, whereas an empty path returns 0.
     */
    public static int getImageRotation(Uri uri, Context context) throws IOException {
        if (context == null) {
            return -1;
        }

        try (InputStream stream =  context.getContentResolver().openInputStream(uri)) {
            return getImageRotation(stream);
        }
    }

    public static int getImageRotation(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            Log.w(TAG, "path is empty");
            return 0;
        }

        try (InputStream stream = new FileInputStream(path)) {
            return getImageRotation(stream);
        }
    }

    /**
     * The result is an EXIF orientation code, not degrees, and it is ORIENTATION_NORMAL when the
     * tag is absent. A null stream gives -1.
     */
    public static int getImageRotation(InputStream stream) throws IOException {
        if (stream == null) {
            return -1;
        }
        ExifInterface exifInterface = new ExifInterface(stream);
        return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }

    public static boolean isLivePhoto(InputStream inputStream) {
        if (inputStream == null) {
            return false;
        }

        // A stream counts as a live photo only when XMP parsing succeeds and the motion photo flag
        // is exactly 1.
        XmpInfo xmpInfo = XmpParser.getXmpInfo(inputStream);
        return xmpInfo != null && xmpInfo.getMotionPhoto() == 1;
    }

    /**
     * Maps a frame index to a time. For example, duration 3000, frameNum 90 and index 45 give 3000
     * / 90 * 45 = 1500. An index of zero or less gives 0, and an index of frameNum or more is
     * clamped to duration.
     */
    public static long calculateTimeStamp(long index, long duration, int frameNum) {
        long result = 0;
        if (index <= 0 || frameNum == 0) {
            return result;
        }

        if (index >= frameNum) {
            result = duration;
        } else {
            result = Math.round((double) duration / frameNum * index);
        }
        return result;
    }

    /**
     * Inverse of calculateTimeStamp. For example, timeStamp 1500, duration 3000 and frameNum 90
     * give round(0.5 * 90) = 45. Any timestamp at or past duration returns frameNum.
     */
    public static int calculateFrameIndex(long timeStamp, long duration, int frameNum) {
        int result = 0;
        if (duration == 0 || frameNum == 0) {
            return result;
        }

        int index;
        if (timeStamp >= duration) {
            index = frameNum;
        } else {
            index = (int) Math.round((double) timeStamp / duration * frameNum);
        }
        return index;
    }

    /**
     * Adds the EXIF rotation to the video rotation. For example, ROTATE_90 with xRotation 270
     * gives 360 % 360 = 0. Normal and flip codes leave the rotation unchanged.
     */
    public static int calculateActualRotation(int oprientation, int xRotation) {
        xRotation = switch (oprientation) {
            case ExifInterface.ORIENTATION_ROTATE_90 -> xRotation + 90;
            case ExifInterface.ORIENTATION_ROTATE_180 -> xRotation + 180;
            case ExifInterface.ORIENTATION_ROTATE_270 -> xRotation + 270;
            default -> xRotation;
        };
        return xRotation % 360;
    }

    /**
     * Subtracts the EXIF rotation. Adding 360 keeps the result non-negative for inputs in 0..359;
     * for example, ROTATE_270 with rotation 90 gives (-180 + 360) % 360 = 180.
     */
    public static int calculateExportDegrees(int orientation, int rotation) {
        rotation = switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90 -> rotation - 90;
            case ExifInterface.ORIENTATION_ROTATE_180 -> rotation - 180;
            case ExifInterface.ORIENTATION_ROTATE_270 -> rotation - 270;
            default -> rotation;
        };
        return (rotation + 360) % 360;
    }

    public static boolean rotateVideoWithImgRotationForEncode(File videoPath, int orientation) throws Exception {
        // Success means setVideoRotation returned 0. Checked exceptions from path lookup and
        // metadata reading propagate.
        int videoRotation = retrieveVideoMetadata(videoPath.getCanonicalPath()).getRotation();
        // Encoding removes the image orientation from the video's current rotation.
        int actualRotation = calculateExportDegrees(orientation, videoRotation);
        return MediaFileEx.setVideoRotation(videoPath.getCanonicalPath(), actualRotation) == 0;
    }

    /**
     * Decoding adds the image orientation back onto the video rotation, mirroring the encode
     * variant.
     */
    public static boolean rotateVideoWithImgRotationForDecode(File videoPath, int orientation) throws Exception {
        int videoRotation = retrieveVideoMetadata(videoPath.getCanonicalPath()).getRotation();
        int actualRotation = calculateActualRotation(orientation, videoRotation);
        return MediaFileEx.setVideoRotation(videoPath.getCanonicalPath(), actualRotation) == 0;
    }

    /**
     * Handles a video stored in the byte range [start, end) of a larger file. Metadata is read
     * from that range through the file descriptor, and the rotation is written with the same
     * bounds. If start equals end, the zero length makes retrieveVideoMetadata throw
     * IllegalArgumentException.
     */
    public static boolean rotateVideoWithImgRotationForEncode(File videoPath, int orientation,
                                                              int start, int end) throws Exception {
        try (FileInputStream inputStream = new FileInputStream(videoPath)) {
            VideoData videoData = retrieveVideoMetadata(inputStream, start, end - start);
            int actualRotation = calculateExportDegrees(orientation, videoData.getRotation());
            return MediaFileEx.setVideoRotation(
                videoPath.getCanonicalPath(), actualRotation, start, end) == 0;
        }
    }

    /**
     * Returns null on any failure, including any Throwable. Both temporary files are deleted in
     * finally, which is possible because the JPEG is fully read into memory before the method
     * returns.
     */
    public static ByteArrayInputStream convertHeifToJpg(InputStream inputStream) {
        String jpgPath = null;
        File tmpFile = null;
        try {
            tmpFile = Utils.createTmpFile();
            if (tmpFile == null) {
                return null;
            }
            if (Utils.saveInputStreamToFile(inputStream, tmpFile, false) <= 0) {
                Log.w(TAG, "write heif to file error");
                return null;
            }
            // jpgPath is set before conversion, so the finally block can also remove a partly
            // written output.
            jpgPath = tmpFile.getCanonicalPath() + ".jpg";
            if (HeifUtilsEx.convertHeifToJpg(tmpFile.getCanonicalPath(), jpgPath) != 0) {
                Log.w(TAG, "convert heif to jpg error");
                return null;
            }
            // Files and Paths are only available from API 26, so older devices get null even after
            // a successful conversion.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                byte[] bytes = Files.readAllBytes(Paths.get(jpgPath));
                return new ByteArrayInputStream(bytes);
            }
            return null;
        } catch (Throwable e) {
            Log.w(TAG, "convert heif to jpg exception: " + e.getMessage());
            return null;
        } finally {
            Utils.deleteFile(tmpFile);
            Utils.deleteFile(jpgPath);
        }
    }

    public static VideoData retrieveVideoMetadata(FileInputStream fileInputStream,
                                                  long startOffset, long length) throws Exception {
        // A zero length is rejected before the retriever is created.
        if (length == 0) {
            throw new IllegalArgumentException("file length invalid");
        }

        // try-with-resources releases the retriever after parsing, on both the return path and the
        // exception path.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(fileInputStream.getFD(), startOffset, length);
            return retrieveVideoMetadata(retriever);
        }
    }

    public static VideoData retrieveVideoMetadata(String videoPath) throws Exception {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(videoPath);
            return retrieveVideoMetadata(retriever);
        }
    }

    /**
     * Duration is required: a missing value makes Long.parseLong throw NumberFormatException.
     * Rotation and frame count default to 0 when absent, and mimeType may be null.
     */
    public static VideoData retrieveVideoMetadata(MediaMetadataRetriever retriever) {
        final long duration = Long.parseLong(retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION));
        final int rotation = TextUtils.isEmpty(retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) ? 0
            : Integer.parseInt(retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        final String frameCountString = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        final int frameCount = TextUtils.isEmpty(frameCountString) ? 0 : Integer.parseInt(frameCountString);
        final String mimeType = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        return new VideoData(duration, rotation, frameCount, mimeType);
    }

    public static String getImgMimeType(InputStream inputStream, Rect ingredientPaddings) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so no pixel memory is allocated, but the stream is still
        // consumed. outMimeType stays null if the format is not recognized.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(inputStream, ingredientPaddings, options);
        return options.outMimeType;
    }
}
