/*
 * Builds a motion-photo JPEG in two steps: first it writes a live-photo extend-info tag into the
 * video, then it hands the photo and video to MotionPhotoMuxer, which writes the combined output.
 * Both pack variants follow that order. The path variant edits the caller's video file in place.
 * The stream variant first copies the video stream into a temporary .mp4 that it owns and deletes
 * afterwards. Each returns the muxer's ErrorCode, or FAIL when it catches an exception.
 */
package com.vivo.external_livephoto.utils;

import android.content.Context;
import android.util.Log;

import com.vivo.media.common.ErrorCode;
import com.vivo.media.common.motionphoto.MotionPhotoXmpConst;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.muxer.jpeg.MotionPhotoMuxer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class LivePhotoProcess {
    private static final String TAG = LivePhotoProcess.class.getSimpleName();

    public static ErrorCode pack(Context context, String inputVideoFile, String inputMotionPhotoFile,
                                 String outputPhoto, boolean append, long timestampUs) {
        HashMap<String, Object> extendInfo = new HashMap<>();
        // The tag is the prefix, "000" and VERSION, right-padded to 28 characters with the padding
        // spaces turned into zeros; with VERSION 1 that is "motionphoto0001" followed by 13 zeros.
        // Detection in MotionPhotoUtils only checks the "motionphoto" prefix.
        extendInfo.put("com.android.camera.livephoto", String.format("%-28s",MotionPhotoUtils.MOTION_PHOTO_PREFIX + "000" + MotionPhotoUtils.VERSION).replace(' ','0'));
        try {
            // The tag is written into the caller's own video file, so that input stays modified
            // even if muxing later fails.
            MediaExtendInfoUtil.appendExtendInfo(inputVideoFile, extendInfo, true);

            MotionPhotoMuxer motionPhotoMuxer = new MotionPhotoMuxer();
            try {
                motionPhotoMuxer.setMotionPhoto(true);
                motionPhotoMuxer.setPhotoPresentationTimestampUs(timestampUs);
                // The size is read after the tag is written, so it counts the added bytes.
                motionPhotoMuxer.setVideoFileSize(new File(inputVideoFile).length());
                motionPhotoMuxer.setVideoSource(inputVideoFile);
                motionPhotoMuxer.setPhotoSource(inputMotionPhotoFile);
                motionPhotoMuxer.setOutput(outputPhoto);

                motionPhotoMuxer.setPhotoMime("image/jpeg");
                motionPhotoMuxer.setVideoMime("video/mp4");
                motionPhotoMuxer.setAppendMode(append);
                motionPhotoMuxer.setVMotionPhotoVersion(MotionPhotoUtils.VERSION);
                motionPhotoMuxer.setVMotionPhotoSource(MotionPhotoXmpConst.getMotionPhotoSource(context.getPackageName()));
                ErrorCode errorCode = motionPhotoMuxer.execute();
                return errorCode;
            } finally {
                // Release runs on both the success and the exception path; an IOException then
                // reaches the outer catch and becomes FAIL.
                motionPhotoMuxer.release();
            }
        } catch (IOException e) {
            Log.d(TAG, "execute error: " + e);
            return ErrorCode.FAIL;
        }
    }

    public static ErrorCode pack(Context context, FileInputStream fis, FileInputStream inputMotionPhotoFile,
                                 String outputPhoto, boolean append, long timestampUs) {
        HashMap<String, Object> extendInfo = new HashMap<>();
        extendInfo.put("com.android.camera.livephoto", String.format("%-28s",MotionPhotoUtils.MOTION_PHOTO_PREFIX + "000" + MotionPhotoUtils.VERSION).replace(' ','0'));

        File tempFile = null;
        try {
            Log.d(TAG, "pack start: ");
            // The stream is copied into a temp file so that its length can be read for
            // setVideoFileSize and it can be reopened as the muxer's video source; the outer
            // finally deletes it whether or not muxing succeeds.
            tempFile = File.createTempFile("temp_"+System.currentTimeMillis(), ".mp4");
            FileOutputStream fos = new FileOutputStream(tempFile);
            int imageResult;
            try {
                fis.transferTo(fos);
                Log.d(TAG, "pack end size: " + tempFile.length());
                Log.d(TAG, "appendExtendInfo start: ");
                imageResult = MediaExtendInfoUtil.appendExtendInfo(fos, extendInfo, true);
            } finally {
                // fos is closed before the muxer step so that tempFile.length() and the new
                // FileInputStream see every byte written.
                fos.close();
            }
            Log.d(TAG, "appendExtendInfo end imageResult: " + imageResult);

            MotionPhotoMuxer motionPhotoMuxer = new MotionPhotoMuxer();
            try {
                motionPhotoMuxer.setMotionPhoto(true);
                motionPhotoMuxer.setPhotoPresentationTimestampUs(timestampUs);
                motionPhotoMuxer.setVideoFileSize(tempFile.length());
                motionPhotoMuxer.setVideoSource(new FileInputStream(tempFile));
                motionPhotoMuxer.setPhotoSource(inputMotionPhotoFile);
                motionPhotoMuxer.setOutput(outputPhoto);

                motionPhotoMuxer.setPhotoMime("image/jpeg");
                motionPhotoMuxer.setVideoMime("video/mp4");
                motionPhotoMuxer.setAppendMode(append);
                motionPhotoMuxer.setVMotionPhotoVersion(MotionPhotoUtils.VERSION);
                motionPhotoMuxer.setVMotionPhotoSource(MotionPhotoXmpConst.getMotionPhotoSource(context.getPackageName()));
                Log.d(TAG, "execute start: ");
                ErrorCode errorCode = motionPhotoMuxer.execute();
                Log.d(TAG, "execute end errorCode: " + errorCode);
                return errorCode;
            } finally {
                motionPhotoMuxer.release();
            }
        } catch (Exception e) {
            Log.d(TAG, "execute error: " + e);
            return ErrorCode.FAIL;
        } finally {
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }
}
