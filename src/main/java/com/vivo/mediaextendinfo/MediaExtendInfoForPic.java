/*
 * Appends a JSON block of picture metadata, followed by an optional live-photo or joint-shot
 * record, to the end of an image file or a caller's stream. The path overload opens the file and
 * passes it to the RandomAccessFile overload. That overload first cuts off any block already at
 * the tail, as measured by the inherited getExtendInfosLength, so a repeated call replaces earlier
 * data instead of stacking it. The stream overload writes the same bytes but cannot truncate, and
 * it closes the stream itself. Every overload puts the version entry into the caller's map before
 * serializing it, and returns the number of bytes appended.
 */
package com.vivo.mediaextendinfo;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import org.json.JSONObject;

/**
 * picture media extend info util
 */
public class MediaExtendInfoForPic extends MediaExtendInfo {

  private static final String TAG = "_V_MediaExtendInfoForPic";

  /* ------------------- appendExtendInfo functions ---------------------*/

  /**
   * append extend info into JPEG file
   *
   * extend info is inserted behind file end
   *
   * @param outStream  OutputStream
   * @param infos  Map<String, Object>
   * @return int  return  appended byte length
   */
  public static int appendExtendInfo(OutputStream outStream, Map<String, Object> infos) {
    // These early returns come before the try, so a null stream or an empty map writes nothing,
    // returns 0 and leaves the stream open.
    if (outStream == null) {
      Log.w(TAG, "appendExtendInfo outStream null!");
      return 0;
    }

    if (infos == null || infos.isEmpty()) {
      Log.i(TAG, "appendExtendInfo empty infos ");
      return 0;
    }

    int appendlength = 0;
    try {
      Log.i(TAG, "appendExtendInfo  infos = " + infos);
      // 1.append vivo extend info
      infos.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);

      // The version entry was just put into the caller's map, so the map is changed by this call
      // and the serialized JSON always carries that entry.
      JSONObject vivoExtendInfo = new JSONObject(infos);
      byte[] vivoExtendedData =convertExtendedData(vivoExtendInfo);
      if(vivoExtendedData != null && vivoExtendedData.length > 0){
        int length = vivoExtendedData.length;
        // The payload is written only when it is under 10240 bytes or the inherited IS_NOT_LIMIT
        // flag is set. If it is dropped, it is not counted, but the live-photo or joint record
        // below is still appended.
        if (length > 0 && (length < 10240 || IS_NOT_LIMIT)) {
          int i = 0;
          // Writes in 1024-byte chunks with the remainder last. For example, 2500 bytes goes out
          // as 1024 at 0, 1024 at 1024, then 452 at 2048. Exactly 2048 bytes goes out as one chunk
          // in the loop and 1024 in the tail write.
          while (length > i + 1024) {
            outStream.write(vivoExtendedData, i, 1024);
            i = i + 1024;
          }

          if (length > i) {
            outStream.write(vivoExtendedData, i, length - i);
          }
          appendlength += vivoExtendedData.length;
        } else {
          Log.w(TAG, "size " + length + " over 10240 is not allowed to append!");
        }
      }

      // 2.append other info
      boolean hasFullView = infos.containsKey("com.android.camera.joint.fullview");
      boolean hasConShoot = infos.containsKey("com.android.camera.joint.conshoot");
      boolean hasMotionCapture = infos.containsKey("com.android.camera.joint.motioncapture");
      boolean hasLivePhoto = infos.containsKey("com.android.camera.livephoto");
      // The live-photo key takes priority, so when it is present any joint keys are ignored and
      // only one record follows the JSON.
      if(hasLivePhoto){
        String hashCode = (String) infos.get("com.android.camera.livephoto");
        Log.i(TAG, "appendExtendInfo livePhotoHashcode = " + hashCode);
        byte[] livePhotoBytes = convertLivePhotoData(hashCode);
        outStream.write(livePhotoBytes);
        appendlength += livePhotoBytes.length;
      }else if(hasFullView || hasConShoot || hasMotionCapture){
        Object fullViewObject = infos.get("com.android.camera.joint.fullview");
        Object orientationObject = infos.get("com.android.camera.joint.fullview.orientation");
        Object conShootObject = infos.get("com.android.camera.joint.conshoot");
        Object motionCaptureObject = infos.get("com.android.camera.joint.motioncapture");
        // Absent keys default to false or 0, but a present value of the wrong type throws
        // ClassCastException.
        boolean isFullView = fullViewObject != null ? (Boolean) fullViewObject : false;
        int orientation = orientationObject != null ? (Integer) orientationObject : 0;
        int groudId = conShootObject != null ? (Integer) conShootObject : 0;
        int bestMomentFlag = motionCaptureObject != null ? (Integer) motionCaptureObject : 0;
        Log.i(TAG, "appendExtendInfo isFullView = " + isFullView + " orientation = "
                + orientation + " groupId = " + groudId + " bestMomentFlag = " + bestMomentFlag);
        byte[] jointBytes = convertJointData(isFullView,orientation,groudId,bestMomentFlag);
        outStream.write(jointBytes);
        appendlength += jointBytes.length;
      }
    } catch (ClassCastException ce) {
      // A cast failure reaches the caller. Any other exception is only logged, and the bytes
      // already counted are returned.
      throw ce;
    } catch (Exception e) {
      // the length appended before the failure is returned
      Log.e(TAG, "appendExtendInfo Error = " + e);
    } finally {
      try {
        // Runs whenever the try was entered, so the caller's stream is always closed by this call
        // and cannot be written to afterwards.
        outStream.close();
      } catch (Exception e2) {
        Log.e(TAG, "appendExtendInfo Error2 = " + e2);
      }
    }
    return appendlength;
  }

  /**
   * Returns 0 without touching the file when the map is empty or the path does not exist.
   */
  public static int appendExtendInfo(String path, Map<String, Object> infos) {
    Log.i(TAG, "appendExtendInfo filePath = " + path);

    if (infos == null || infos.isEmpty()) {
      Log.i(TAG, "appendExtendInfo empty infos ");
      return 0;
    }

    File targetFile = new File(path);
    if (!targetFile.exists()) {
      Log.w(TAG, "appendExtendInfo file not exists!");
      return 0;
    }

    int appendlength = 0;
    // Mode "rwd" writes content changes synchronously to storage. Try-with-resources closes the
    // file, and an IOException is logged and yields 0.
    try (RandomAccessFile randomAccessFile = new RandomAccessFile(targetFile, "rwd")) {
      appendlength = appendExtendInfo(randomAccessFile,infos);
    }catch(IOException e){
      Log.w(TAG,"appendExtendInfo IOException e = " + e);
    }

    return appendlength;
  }

  public static int appendExtendInfo(RandomAccessFile randomAccessFile, Map<String, Object> infos)
      throws IOException{
    int appendlength = 0;

    // Removes any previously appended block from the file end before writing, so calling this
    // twice leaves one block, not two.
    int oldLength = getExtendInfosLength(randomAccessFile,false);
    if(oldLength > 0){
      randomAccessFile.setLength(randomAccessFile.length() - oldLength);
    }

    if (randomAccessFile == null) {
      Log.w(TAG, "appendExtendInfo randomAccessFile null!");
      return 0;
    }

    if (infos == null || infos.isEmpty()) {
      Log.i(TAG, "appendExtendInfo empty infos ");
      return 0;
    }
    // Seeks to the new end after truncation so that the writes land right after the remaining
    // image data.
    randomAccessFile.seek(randomAccessFile.length());
    Log.i(TAG, "appendExtendInfo  infos =" + infos);
    // 1.append vivo extend info
    infos.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);

    JSONObject vivoExtendInfo = new JSONObject(infos);
    byte[] vivoExtendedData =convertExtendedData(vivoExtendInfo);
    if(vivoExtendedData != null && vivoExtendedData.length > 0){
      int length = vivoExtendedData.length;
      if (length > 0 && (length < 10240 || IS_NOT_LIMIT)) {
        int i = 0;
        while (length > i + 1024) {
          randomAccessFile.write(vivoExtendedData, i, 1024);
          i = i + 1024;
        }

        if (length > i) {
          randomAccessFile.write(vivoExtendedData, i, length - i);
        }
        appendlength += vivoExtendedData.length;
      } else {
        Log.w(TAG, "size " + length + " over 10240 is not allowed to append!");
      }
    }

    // 2.append other info
    boolean hasFullView = infos.containsKey("com.android.camera.joint.fullview");
    boolean hasConShoot = infos.containsKey("com.android.camera.joint.conshoot");
    boolean hasMotionCapture = infos.containsKey("com.android.camera.joint.motioncapture");
    boolean hasLivePhoto = infos.containsKey("com.android.camera.livephoto");
    // Same priority as the stream overload: a live-photo record excludes the joint record.
    if(hasLivePhoto){
      String hashCode = (String) infos.get("com.android.camera.livephoto");
      Log.i(TAG, "appendExtendInfo livePhotoHashcode = " + hashCode);
      byte[] livePhotoBytes = convertLivePhotoData(hashCode);
      randomAccessFile.write(livePhotoBytes);
      appendlength += livePhotoBytes.length;
    }else if(hasFullView || hasConShoot || hasMotionCapture){
      Object fullViewObject = infos.get("com.android.camera.joint.fullview");
      Object orientationObject = infos.get("com.android.camera.joint.fullview.orientation");
      Object conShootObject = infos.get("com.android.camera.joint.conshoot");
      Object motionCaptureObject = infos.get("com.android.camera.joint.motioncapture");
      boolean isFullView = fullViewObject != null ? (Boolean) fullViewObject : false;
      int orientation = orientationObject != null ? (Integer) orientationObject : 0;
      int groudId = conShootObject != null ? (Integer) conShootObject : 0;
      int bestMomentFlag = motionCaptureObject != null ? (Integer) motionCaptureObject : 0;
      Log.i(TAG, "appendExtendInfo isFullView = " + isFullView + " orientation = "
              + orientation + " groupId = " + groudId + " bestMomentFlag = " + bestMomentFlag);
      byte[] jointBytes = convertJointData(isFullView,orientation,groudId,bestMomentFlag);
      randomAccessFile.write(jointBytes);
      appendlength += jointBytes.length;
    }

    // Unlike the stream overload, this one leaves the file open; the caller owns it and receives
    // any IOException.
    return appendlength;
  }

}
