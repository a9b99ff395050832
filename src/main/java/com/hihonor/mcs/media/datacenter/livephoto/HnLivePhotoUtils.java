package com.hihonor.mcs.media.datacenter.livephoto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * Live photos in this package's own layout: a JPEG whose APP1 XMP section holds the motion photo
 * values, followed by the video bytes. The embedded video's rotation is stored relative to the
 * photo's EXIF orientation, and given back on extraction.
 */
class HnLivePhotoUtils {
    private static final String TAG = "MDC_HnLivePhotoUtils";

    /**
     * Mime type stored for a video whose metadata can't be read.
     */
    static final String DEFAULT_VIDEO_MIME_TYPE = "video/mp4";

    /**
     * Write the live photo to mediaImgPath. The photo may be JPEG or HEIF; both streams are read
     * to the end and closed.
     *
     * @param mediaImgPath output file
     * @param livePhoto    photo, video and timing
     * @return true if the live photo was written
     */
    public static boolean encode(File mediaImgPath, LivePhoto livePhoto) throws Exception {
        File videoFile = Utils.createTmpFile();
        if (videoFile == null) {
            Log.w(TAG, "create tmp file fail");
            return false;
        }
        try {
            // The video goes through a file: its metadata and rotation need one, and the creator
            // takes the video length from available().
            if (Utils.saveInputStreamToFile(livePhoto.getVideo(), videoFile) <= 0) {
                Log.w(TAG, "video is empty");
                return false;
            }
            ByteArrayInputStream jpeg = readJpeg(livePhoto.getPhoto());
            if (jpeg == null) {
                return false;
            }
            int orientation = MediaUtils.getImageRotation(jpeg);
            jpeg.reset();
            try {
                MediaUtils.rotateVideoWithImgRotationForEncode(videoFile, orientation);
            } catch (Exception e) {
                Log.w(TAG, "rotate video fail:" + e.getMessage());
            }
            VideoData videoData = readVideoData(videoFile);
            String mimeType = videoData == null || TextUtils.isEmpty(videoData.getMimeType())
                    ? DEFAULT_VIDEO_MIME_TYPE : videoData.getMimeType();
            long timeMs = MediaUtils.calculateTimeStamp(livePhoto.getFrameIndex(), livePhoto.getDuration(),
                    videoData == null ? 0 : videoData.getFrameCount());
            JpegLiveCreator creator = new JpegLiveCreator(jpeg, new FileInputStream(videoFile), mediaImgPath);
            try {
                return creator.writeJpegData((int) livePhoto.getStart(), (int) livePhoto.getDuration(),
                        (int) timeMs, mimeType) && creator.writeVideoData();
            } finally {
                creator.release();
            }
        } finally {
            Utils.deleteFile(videoFile);
        }
    }

    public static boolean isLivePhoto(String mediaImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            return new JpegLiveReader(in, true).isLivePhoto();
        }
    }

    public static boolean isLivePhoto(Context context, Uri uri) throws IOException {
        try (InputStream in = openStream(context, uri)) {
            return new JpegLiveReader(in, true).isLivePhoto();
        }
    }

    public static LivePhoto decode(String mediaImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            return decode(new JpegLiveReader(in, false), MediaUtils.getImageRotation(mediaImgPath));
        }
    }

    public static LivePhoto decode(Context context, Uri uri) throws IOException {
        try (InputStream in = openStream(context, uri)) {
            return decode(new JpegLiveReader(in, false), MediaUtils.getImageRotation(uri, context));
        }
    }

    public static boolean extractVideo(String mediaImgPath, File videoImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            return saveVideo(new JpegLiveReader(in, false), videoImgPath, MediaUtils.getImageRotation(mediaImgPath));
        }
    }

    public static boolean extractVideo(Context context, Uri uri, File videoImgPath) throws IOException {
        try (InputStream in = openStream(context, uri)) {
            return saveVideo(new JpegLiveReader(in, false), videoImgPath, MediaUtils.getImageRotation(uri, context));
        }
    }

    public static boolean extractImage(String mediaImgPath, File imageImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            JpegLiveReader reader = new JpegLiveReader(in, false);
            JpegNormalCreator creator = new JpegNormalCreator(reader, imageImgPath);
            return removeMotionPhoto(reader, creator) && creator.writeJpegData();
        }
    }

    public static boolean extractImage(Context context, Uri uri, File imageImgPath) throws IOException {
        try (InputStream in = openStream(context, uri)) {
            JpegLiveReader reader = new JpegLiveReader(in, false);
            JpegNormalCreator creator = new JpegNormalCreator(reader, imageImgPath);
            return removeMotionPhoto(reader, creator) && creator.writeJpegData();
        }
    }

    public static InputStream extractVideoStream(String mediaImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            return readVideo(new JpegLiveReader(in, false), MediaUtils.getImageRotation(mediaImgPath));
        }
    }

    public static InputStream extractVideoStream(Context context, Uri uri) throws IOException {
        try (InputStream in = openStream(context, uri)) {
            return readVideo(new JpegLiveReader(in, false), MediaUtils.getImageRotation(uri, context));
        }
    }

    public static InputStream extractImageStream(String mediaImgPath) throws IOException {
        try (InputStream in = new FileInputStream(mediaImgPath)) {
            return readImage(new JpegLiveReader(in, false));
        }
    }

    public static InputStream extractImageStream(Context context, Uri uri) throws IOException {
        try (InputStream in = openStream(context, uri)) {
            return readImage(new JpegLiveReader(in, false));
        }
    }

    static InputStream openStream(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("can't open " + uri);
        }
        return in;
    }

    /**
     * Read the photo to memory, converting HEIF to JPEG.
     *
     * @param photo photo stream, closed here
     * @return the JPEG, or null if a HEIF photo could not be converted
     */
    static ByteArrayInputStream readJpeg(InputStream photo) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Utils.saveInputStreamToFile(photo, out);
        ByteArrayInputStream jpeg = new ByteArrayInputStream(out.toByteArray());
        String mimeType = MediaUtils.getImgMimeType(jpeg, null);
        jpeg.reset();
        if ("image/heif".equals(mimeType) || "image/heic".equals(mimeType)) {
            jpeg = MediaUtils.convertHeifToJpg(jpeg);
            if (jpeg == null) {
                Log.w(TAG, "convert heif photo fail");
            }
        }
        return jpeg;
    }

    /**
     * Metadata of the video file, or null if it can't be read.
     */
    static VideoData readVideoData(File videoFile) {
        try {
            return MediaUtils.retrieveVideoMetadata(videoFile.getCanonicalPath());
        } catch (Exception e) {
            Log.w(TAG, "read video metadata fail:" + e.getMessage());
            return null;
        }
    }

    /**
     * Build the decoded live photo: times from the XMP, the frame index from the presentation
     * time and the video's frame count.
     */
    static LivePhoto newLivePhoto(XmpInfo xmpInfo, File videoFile, InputStream photo) throws IOException {
        VideoData videoData = readVideoData(videoFile);
        long duration = (xmpInfo.getVideoEndUs() - xmpInfo.getVideoStartUs()) / 1000;
        LivePhoto livePhoto = new LivePhoto();
        livePhoto.setPhoto(photo);
        livePhoto.setVideo(new ByteArrayInputStream(Files.readAllBytes(videoFile.toPath())));
        livePhoto.setStart(xmpInfo.getVideoStartUs() / 1000);
        livePhoto.setDuration(duration);
        livePhoto.setFrameIndex(MediaUtils.calculateFrameIndex(xmpInfo.getMotionPhotoPresentationTimestampUs() / 1000,
                duration, videoData == null ? 0 : videoData.getFrameCount()));
        return livePhoto;
    }

    private static LivePhoto decode(JpegLiveReader reader, int orientation) throws IOException {
        XmpInfo xmpInfo = reader.getXmpInfo();
        if (xmpInfo == null || xmpInfo.getMotionPhoto() != 1) {
            return null;
        }
        File videoFile = Utils.createTmpFile();
        if (videoFile == null) {
            return null;
        }
        try {
            // The video is taken before the image, which cuts it off the last section.
            if (!saveVideo(reader, videoFile, orientation)) {
                return null;
            }
            InputStream photo = readImage(reader);
            return photo == null ? null : newLivePhoto(xmpInfo, videoFile, photo);
        } finally {
            Utils.deleteFile(videoFile);
        }
    }

    /**
     * Write the video stored after the JPEG to videoFile, with the photo's orientation added back
     * to its rotation.
     */
    private static boolean saveVideo(JpegLiveReader reader, File videoFile, int orientation) throws IOException {
        int videoLength = getVideoLength(reader);
        if (videoLength < 0) {
            return false;
        }
        List<JpegSection> sections = reader.getJpegSections();
        JpegSection last = sections.get(sections.size() - 1);
        int end = last.getDataAvlLength();
        try (FileOutputStream out = new FileOutputStream(videoFile)) {
            out.write(last.getData(), end - videoLength, videoLength);
        }
        try {
            MediaUtils.rotateVideoWithImgRotationForDecode(videoFile, orientation);
        } catch (Exception e) {
            Log.w(TAG, "rotate video fail:" + e.getMessage());
        }
        return true;
    }

    private static InputStream readVideo(JpegLiveReader reader, int orientation) throws IOException {
        File videoFile = Utils.createTmpFile();
        if (videoFile == null) {
            return null;
        }
        try {
            if (!saveVideo(reader, videoFile, orientation)) {
                return null;
            }
            return new ByteArrayInputStream(Files.readAllBytes(videoFile.toPath()));
        } finally {
            Utils.deleteFile(videoFile);
        }
    }

    private static InputStream readImage(JpegLiveReader reader) {
        JpegNormalCreator creator = new JpegNormalCreator(reader);
        return removeMotionPhoto(reader, creator) ? creator.writeJpegDataStream() : null;
    }

    /**
     * Cut the video off, clear the motion photo XMP and correct MPF.
     */
    private static boolean removeMotionPhoto(JpegLiveReader reader, JpegNormalCreator creator) {
        int videoLength = getVideoLength(reader);
        if (videoLength < 0) {
            return false;
        }
        creator.removeVideoData(videoLength);
        return creator.updateXmpSection() && creator.updateMpfSection();
    }

    /**
     * Length of the video stored after the JPEG, or -1 if the reader holds none.
     */
    private static int getVideoLength(JpegLiveReader reader) {
        XmpInfo xmpInfo = reader.getXmpInfo();
        List<JpegSection> sections = reader.getJpegSections();
        if (xmpInfo == null || sections == null || sections.isEmpty()) {
            Log.w(TAG, "not a live photo");
            return -1;
        }
        int videoLength = xmpInfo.getMotionPhotoVideoLength();
        if (videoLength <= 0 || videoLength > sections.get(sections.size() - 1).getDataAvlLength()) {
            Log.w(TAG, "invalid video length: " + videoLength);
            return -1;
        }
        return videoLength;
    }
}
