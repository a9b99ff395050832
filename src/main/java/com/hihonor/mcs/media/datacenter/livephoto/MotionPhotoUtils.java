/*
 * The code keeps a motion photo as one file: a still photo whose XMP carries the motion photo
 * values, followed by the raw video bytes, whose count the XMP records. Encoding writes the photo
 * alone, merges the motion photo values into any XMP it already has, and reads them back as a
 * check. It then appends the video and passes the video's byte range to the encode-side rotation.
 * Each decode or extract entry point reads the whole input into memory with readAll, and the
 * private helpers parse the XMP again from those bytes, so no state is shared between calls. The
 * video is the last getMotionPhotoVideoLength bytes and the photo is everything before them;
 * temporary files are deleted in finally blocks.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * Motion photos read and written through the XMP that ExifInterface handles, wherever the image
 * format keeps it, so the photo need not be a JPEG whose sections this package parses. The video
 * bytes follow the photo, and the container item of the video gives their length. Writing XMP
 * needs a format ExifInterface can save (JPEG, PNG, WebP); a HEIF photo is converted to JPEG.
 */
class MotionPhotoUtils {
    private static final String TAG = "MDC_MotionPhotoUtils";

    /**
     * Write the live photo to mediaImgPath: the photo with the motion photo XMP, then the video.
     *
     * @param mediaImgPath output file
     * @param livePhoto    photo, video and timing
     * @return true if the motion photo was written
     */
    public static boolean encode(File mediaImgPath, LivePhoto livePhoto) throws Exception {
        // The video goes through a temporary file so that its metadata can be read and its byte
        // count is known before the XMP, which records that count, is written.
        File videoFile = Utils.createTmpFile();
        if (videoFile == null) {
            Log.w(TAG, "create tmp file fail");
            return false;
        }
        try {
            // The saved byte count becomes the video length in the XMP and fixes where the
            // appended video starts.
            long videoLength = Utils.saveInputStreamToFile(livePhoto.getVideo(), videoFile);
            if (videoLength <= 0) {
                Log.w(TAG, "video is empty");
                return false;
            }
            ByteArrayInputStream jpeg = HnLivePhotoUtils.readJpeg(livePhoto.getPhoto());
            // The output holds only the photo at this point, because ExifInterface below reads and
            // rewrites the XMP in this file before the video is appended.
            if (jpeg == null || Utils.saveInputStreamToFile(jpeg, mediaImgPath) <= 0) {
                return false;
            }
            VideoData videoData = HnLivePhotoUtils.readVideoData(videoFile);
            String mimeType = videoData == null || TextUtils.isEmpty(videoData.getMimeType())
                    ? HnLivePhotoUtils.DEFAULT_VIDEO_MIME_TYPE : videoData.getMimeType();
            // The frame index is turned into a presentation time from the duration and the frame
            // count; a frame count of 0 is passed when the metadata can't be read.
            long timeMs = MediaUtils.calculateTimeStamp(livePhoto.getFrameIndex(), livePhoto.getDuration(),
                    videoData == null ? 0 : videoData.getFrameCount());
            // The casts to int keep only the low 32 bits, so start, duration, time and video
            // length must fit in an int.
            XmpInfo xmpInfo = XmpInfo.createMotionPhotoXmpInfo((int) livePhoto.getStart(),
                    (int) livePhoto.getDuration(), (int) timeMs, mimeType, (int) videoLength);
            String xmp = new ExifInterface(mediaImgPath).getAttribute(ExifInterface.TAG_XMP);
            // Existing XMP is parsed so that its other properties pass through updateXmpMeta; with
            // none, a new empty XMPMeta is used.
            XMPMeta xmpMeta = TextUtils.isEmpty(xmp) ? XMPMetaFactory.create() : XMPMetaFactory.parseFromString(xmp);
            XmpParser.setXmpStr(mediaImgPath, serialize(XmpGenerator.updateXmpMeta(xmpMeta, xmpInfo)));
            // setXmpStr only logs a failure, so the XMP is read back.
            if (!isLivePhoto(mediaImgPath.getPath())) {
                Log.w(TAG, "write motion photo xmp fail");
                return false;
            }
            // The orientation is read while the file still holds only the photo.
            int orientation = MediaUtils.getImageRotation(mediaImgPath.getPath());
            Utils.saveInputStreamToFile(new FileInputStream(videoFile), mediaImgPath, true);
            // The video now ends the file, so the file length is its end and end minus videoLength
            // is its start. For example, a 3,000,000-byte photo followed by a 1,000,000-byte video
            // gives the range 3,000,000 to 4,000,000.
            long end = mediaImgPath.length();
            // A failed rotation is only logged, and the motion photo still counts as written.
            try {
                MediaUtils.rotateVideoWithImgRotationForEncode(mediaImgPath, orientation,
                        (int) (end - videoLength), (int) end);
            } catch (Exception e) {
                Log.w(TAG, "rotate video fail:" + e.getMessage());
            }
            return true;
        } finally {
            Utils.deleteFile(videoFile);
        }
    }

    public static boolean isLivePhoto(String mediaImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            return MediaUtils.isLivePhoto(in);
        }
    }

    public static boolean isLivePhoto(Context context, Uri uri) throws IOException {
        try (InputStream in = HnLivePhotoUtils.openStream(context, uri)) {
            return MediaUtils.isLivePhoto(in);
        }
    }

    public static LivePhoto decode(String mediaImgPath) throws IOException {
        // The rotation is read from the file separately from the bytes loaded by readAll.
        return decode(readAll(new FileInputStream(mediaImgPath)), MediaUtils.getImageRotation(mediaImgPath));
    }

    public static LivePhoto decode(Context context, Uri uri) throws IOException {
        return decode(readAll(HnLivePhotoUtils.openStream(context, uri)), MediaUtils.getImageRotation(uri, context));
    }

    public static boolean extractVideo(String mediaImgPath, File videoImgPath) throws IOException {
        return saveVideo(readAll(new FileInputStream(mediaImgPath)), videoImgPath,
                MediaUtils.getImageRotation(mediaImgPath));
    }

    public static boolean extractVideo(Context context, Uri uri, File videoImgPath) throws IOException {
        return saveVideo(readAll(HnLivePhotoUtils.openStream(context, uri)), videoImgPath,
                MediaUtils.getImageRotation(uri, context));
    }

    public static boolean extractImage(String mediaImgPath, File imageImgPath) throws IOException {
        return saveImage(readAll(new FileInputStream(mediaImgPath)), imageImgPath);
    }

    public static boolean extractImage(Context context, Uri uri, File imageImgPath) throws IOException {
        return saveImage(readAll(HnLivePhotoUtils.openStream(context, uri)), imageImgPath);
    }

    public static InputStream extractVideoStream(String mediaImgPath) throws IOException {
        return readVideo(readAll(new FileInputStream(mediaImgPath)), MediaUtils.getImageRotation(mediaImgPath));
    }

    public static InputStream extractVideoStream(Context context, Uri uri) throws IOException {
        return readVideo(readAll(HnLivePhotoUtils.openStream(context, uri)), MediaUtils.getImageRotation(uri, context));
    }

    public static InputStream extractImageStream(String mediaImgPath) throws IOException {
        return readImage(readAll(new FileInputStream(mediaImgPath)));
    }

    public static InputStream extractImageStream(Context context, Uri uri) throws IOException {
        return readImage(readAll(HnLivePhotoUtils.openStream(context, uri)));
    }

    /**
     * Read the stream to the end and close it.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Utils.saveInputStreamToFile(in, out);
        return out.toByteArray();
    }

    private static String serialize(XMPMeta xmpMeta) throws XMPException {
        // The XMP is serialized in compact form without the packet wrapper.
        return XMPMetaFactory.serializeToString(xmpMeta,
                new SerializeOptions().setOmitPacketWrapper(true).setUseCompactFormat(true));
    }

    /**
     * The motion photo values, or null if the data holds no motion photo.
     */
    private static XmpInfo getXmpInfo(byte[] data) {
        XmpInfo xmpInfo = XmpParser.getXmpInfo(new ByteArrayInputStream(data));
        // The length must be positive and no larger than the data, so the slices in saveVideo and
        // saveImage stay inside the array. For example, 10,000 bytes of data with a video length
        // of 4,000 give a 6,000-byte photo.
        if (xmpInfo == null || xmpInfo.getMotionPhoto() != 1 || xmpInfo.getMotionPhotoVideoLength() <= 0
                || xmpInfo.getMotionPhotoVideoLength() > data.length) {
            Log.w(TAG, "not a motion photo");
            return null;
        }
        return xmpInfo;
    }

    private static LivePhoto decode(byte[] data, int orientation) throws IOException {
        XmpInfo xmpInfo = getXmpInfo(data);
        if (xmpInfo == null) {
            return null;
        }
        File videoFile = Utils.createTmpFile();
        File imageFile = Utils.createTmpFile();
        try {
            // Any missing temporary file or failed save returns null. The video is saved first,
            // then the photo.
            if (videoFile == null || imageFile == null || !saveVideo(data, videoFile, orientation)
                    || !saveImage(data, imageFile)) {
                return null;
            }
            // newLivePhoto reads the video file into memory, and the photo is read into memory
            // here, before the finally block deletes both files.
            return HnLivePhotoUtils.newLivePhoto(xmpInfo, videoFile,
                    new ByteArrayInputStream(Files.readAllBytes(imageFile.toPath())));
        } finally {
            Utils.deleteFile(videoFile);
            Utils.deleteFile(imageFile);
        }
    }

    /**
     * Write the video at the end of the data to videoFile, with the photo's orientation added back
     * to its rotation.
     */
    private static boolean saveVideo(byte[] data, File videoFile, int orientation) throws IOException {
        XmpInfo xmpInfo = getXmpInfo(data);
        if (xmpInfo == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(videoFile)) {
            // Only the last getMotionPhotoVideoLength bytes are written, and a result of zero or
            // less counts as failure.
            if (Utils.saveTailInputStreamToFile(new ByteArrayInputStream(data), out,
                    xmpInfo.getMotionPhotoVideoLength()) <= 0) {
                return false;
            }
        }
        try {
            MediaUtils.rotateVideoWithImgRotationForDecode(videoFile, orientation);
        } catch (Exception e) {
            Log.w(TAG, "rotate video fail:" + e.getMessage());
        }
        return true;
    }

    /**
     * Write the photo before the video to imageFile and clear its motion photo XMP.
     */
    private static boolean saveImage(byte[] data, File imageFile) throws IOException {
        XmpInfo xmpInfo = getXmpInfo(data);
        if (xmpInfo == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // The photo is everything before the video: data.length minus the video length,
            // starting at offset 0.
            out.write(data, 0, data.length - xmpInfo.getMotionPhotoVideoLength());
        }
        List<XmpInfo.ContainerItem> itemList = xmpInfo.getItemList();
        if (itemList != null) {
            // Only the MotionPhoto item is dropped from the list given to
            // removeMotionPhotoXmpMeta; the other items stay.
            itemList.removeIf(item -> "MotionPhoto".equals(item.getSemantic()));
        }
        try {
            // The XMP is read from the cut photo file, which no longer holds the video.
            String xmp = new ExifInterface(imageFile).getAttribute(ExifInterface.TAG_XMP);
            XMPMeta xmpMeta = XmpGenerator.removeMotionPhotoXmpMeta(XMPMetaFactory.parseFromString(xmp), xmpInfo);
            // A format ExifInterface can't save keeps its motion photo XMP; setXmpStr logs it.
            XmpParser.setXmpStr(imageFile, serialize(xmpMeta));
        } catch (XMPException e) {
            // A failure to clear the XMP is only logged, and the photo still counts as saved.
            Log.w(TAG, "clear motion photo xmp fail:" + e.getMessage());
        }
        return true;
    }

    private static InputStream readVideo(byte[] data, int orientation) throws IOException {
        File videoFile = Utils.createTmpFile();
        if (videoFile == null) {
            return null;
        }
        try {
            // The video is read into memory before the finally block deletes the temporary file.
            return saveVideo(data, videoFile, orientation)
                    ? new ByteArrayInputStream(Files.readAllBytes(videoFile.toPath())) : null;
        } finally {
            Utils.deleteFile(videoFile);
        }
    }

    private static InputStream readImage(byte[] data) throws IOException {
        File imageFile = Utils.createTmpFile();
        if (imageFile == null) {
            return null;
        }
        try {
            // As in readVideo, the photo bytes are read into memory before the temporary file is
            // deleted.
            return saveImage(data, imageFile)
                    ? new ByteArrayInputStream(Files.readAllBytes(imageFile.toPath())) : null;
        } finally {
            Utils.deleteFile(imageFile);
        }
    }
}
