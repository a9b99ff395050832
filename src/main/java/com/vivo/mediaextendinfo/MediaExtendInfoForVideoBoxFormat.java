/*
 * Appends metadata to a video file as a single MP4-style uuid box: a 4-byte big-endian size, the
 * type "uuid", a 16-byte user type, the JSON payload and then an optional live-photo or joint-shot
 * record. Both writers first compute the total box size and only then write, because the size
 * field precedes the bytes it counts. The path overload opens the file and delegates to the
 * RandomAccessFile overload. That overload truncates any earlier box, measured by the inherited
 * getExtendInfosLength, before appending at the end. The stream overload cannot truncate and
 * closes the stream itself. Each writer adds the version entry to the caller's map.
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
 * video media extend info util
 */
public class MediaExtendInfoForVideoBoxFormat extends MediaExtendInfo {

  /**
   * The four-character box type that follows the size field in each box this class writes.
   */
  protected static final byte[] BOX_FORMAT_UUID = {'u','u','i','d'};
  /**
   * The 16-byte user type written after "uuid". It marks the box as this library's, and its length
   * is part of the fixed header count.
   */
  protected static final byte[] VIVO_MP4BOXUUID_INFO = {
    'v', 'i', 'v', 'o', 'M', 'e', 'd', 'i', 'a', 'E', 'x', 't', 'I', 'n', 'f', 'o'};

  private static final String TAG = "_V_MediaExtendInfoForVideoBoxFormat";

  /* ------------------- appendExtendInfo functions ---------------------*/

  /**
   * append extend info into video file
   *
   * @param outStream  OutputStream
   * @param infos  Map<String, Object>
   * @return int  return  appended byte length
   */
  public static int appendExtendInfo(OutputStream outStream, Map<String, Object> infos) {
    // Returning before the try means a null stream or an empty map writes nothing and leaves the
    // stream open.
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

      // first append box header
      byte[] vivoExtendInfos = new byte[] { 'u', 'u', 'i', 'd' };
      byte[] vivoUuid = VIVO_MP4BOXUUID_INFO;
      // The header is 4 size bytes plus 4 type bytes plus the 16-byte user type, so the count
      // starts at 24.
      appendlength = 8 + vivoUuid.length;

      infos.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);
      JSONObject vivoExtendInfo = new JSONObject(infos);
      byte[] vivoExtendedData = convertExtendedData(vivoExtendInfo);
      // The same limit test guards the write below, so the size field and the bytes actually
      // written agree whether the payload is kept or dropped.
      if (vivoExtendedData.length < 10240 || IS_NOT_LIMIT) {
        appendlength += vivoExtendedData.length;
      }

      // 2.append other info
      boolean hasFullView = infos.containsKey("com.android.camera.joint.fullview");
      boolean hasConShoot = infos.containsKey("com.android.camera.joint.conshoot");
      boolean hasMotionCapture = infos.containsKey("com.android.camera.joint.motioncapture");
      boolean hasLivePhoto = infos.containsKey("com.android.camera.livephoto");
      byte[] jointOrLivePhotoBytes = null;
      // The live-photo key wins over the joint keys; at most one of the two records is added, and
      // its length is counted here before anything is written.
      if(hasLivePhoto){
        String hashCode = (String) infos.get("com.android.camera.livephoto");
        Log.i(TAG, "appendExtendInfo livePhotoHashcode = " + hashCode);
        jointOrLivePhotoBytes = convertLivePhotoData(hashCode);
        appendlength += jointOrLivePhotoBytes.length;
      }else if(hasFullView || hasConShoot || hasMotionCapture) {
        Object fullViewObject = infos.get("com.android.camera.joint.fullview");
        Object orientationObject = infos.get("com.android.camera.joint.fullview.orientation");
        Object conShootObject = infos.get("com.android.camera.joint.conshoot");
        Object motionCaptureObject = infos.get("com.android.camera.joint.motioncapture");
        // Missing keys default to false or 0, while a value of the wrong type throws
        // ClassCastException, which the catch below passes on to the caller.
        boolean isFullView = fullViewObject != null ? (Boolean) fullViewObject : false;
        int orientation = orientationObject != null ? (Integer) orientationObject : 0;
        int groudId = conShootObject != null ? (Integer) conShootObject : 0;
        int bestMomentFlag = motionCaptureObject != null ? (Integer) motionCaptureObject : 0;
        Log.i(TAG, "appendExtendInfo isFullView = " + isFullView + " orientation = "
                + orientation + " groupId = " + groudId + " bestMomentFlag = " + bestMomentFlag);

        jointOrLivePhotoBytes = convertJointData(isFullView, orientation, groudId, bestMomentFlag);
        appendlength += jointOrLivePhotoBytes.length;
      }

      // append buffer to orign file
      byte[] boxLenth = new byte[] {
          (byte) ((appendlength & 0xFF000000) >> 24),
          (byte) ((appendlength & 0x00FF0000) >> 16),
          (byte) ((appendlength & 0x0000FF00) >> 8),
          (byte) (appendlength & 0x000000FF)
      };
      // The box size is written first, big-endian. For example, 24 header bytes plus a 300-byte
      // JSON payload plus a 20-byte record give 344, written as 00 00 01 58.
      outStream.write(boxLenth);
      outStream.write(vivoExtendInfos);
      outStream.write(vivoUuid);
      // Chunked in 1024-byte pieces with the remainder last. A 2500-byte payload is written as
      // 1024, 1024 and 452 bytes.
      if(vivoExtendedData.length > 0){
        int length = vivoExtendedData.length;
        if (length > 0 && (length < 10240 || IS_NOT_LIMIT)) {
          int j = 0;
          while (length > j + 1024) {
            outStream.write(vivoExtendedData, j, 1024);
            j = j + 1024;
          }

          if (length > j){
            outStream.write(vivoExtendedData, j, length - j);
          }
        } else {
          Log.w(TAG, "size " + length + " over 10240 is not allowed to append!");
        }
      }

      //append jointOrLivePhotoBytes
      if(jointOrLivePhotoBytes != null){
        outStream.write(jointOrLivePhotoBytes);
      }
    } catch (ClassCastException ce) {
      // Any other exception is only logged, and the precomputed box size is returned even if the
      // writes stopped partway.
      throw ce;
    } catch (Exception e) {
      // the length computed before the failure is returned
      Log.e(TAG, "appendExtendInfo Error = " + e);
    } finally {
      try {
        // The caller's stream is always closed once the try has been entered, so nothing more can
        // be written to it after this returns.
        outStream.close();
      } catch (Exception e2) {
        Log.e(TAG, "appendExtendInfo Error2 = " + e2);
      }
    }
    return appendlength;
  }

  /**
   * Returns 0 without opening the file when the map is empty or the path does not exist.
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
    // Mode "rwd" writes content changes synchronously. The file is closed on exit, and an
    // IOException is logged and turned into 0.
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
    // The true flag asks the inherited measurement for the box layout. The old box is cut off so
    // that a repeated call replaces it rather than adding a second box.
    int oldLength = getExtendInfosLength(randomAccessFile,true);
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
    // Seeks to the end after truncation so that the new box follows the remaining video data.
    randomAccessFile.seek(randomAccessFile.length());
    Log.i(TAG, "appendExtendInfo  infos =" + infos);
    // 1.append vivo extend info

    // first append box header
    byte[] vivoExtendInfos = new byte[] { 'u', 'u', 'i', 'd' };
    byte[] vivoUuid = VIVO_MP4BOXUUID_INFO;
    // The size is built up first, exactly as in the stream overload, because it must be written
    // before the payload it covers.
    appendlength = 8 + vivoUuid.length;

    infos.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);
    JSONObject vivoExtendInfo = new JSONObject(infos);
    byte[] vivoExtendedData = convertExtendedData(vivoExtendInfo);
    if (vivoExtendedData.length < 10240 || IS_NOT_LIMIT) {
      appendlength += vivoExtendedData.length;
    }

    // 2.append other info
    boolean hasFullView = infos.containsKey("com.android.camera.joint.fullview");
    boolean hasConShoot = infos.containsKey("com.android.camera.joint.conshoot");
    boolean hasMotionCapture = infos.containsKey("com.android.camera.joint.motioncapture");
    boolean hasLivePhoto = infos.containsKey("com.android.camera.livephoto");
    byte[] jointOrLivePhotoBytes = null;
    if(hasLivePhoto){
      String hashCode = (String) infos.get("com.android.camera.livephoto");
      Log.i(TAG, "appendExtendInfo livePhotoHashcode = " + hashCode);
      jointOrLivePhotoBytes = convertLivePhotoData(hashCode);
      appendlength += jointOrLivePhotoBytes.length;
    }else if(hasFullView || hasConShoot || hasMotionCapture) {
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

      jointOrLivePhotoBytes = convertJointData(isFullView, orientation, groudId, bestMomentFlag);
      appendlength += jointOrLivePhotoBytes.length;
    }

    // append buffer to orign file
    byte[] boxLenth = new byte[] {
      (byte) ((appendlength & 0xFF000000) >> 24),
      (byte) ((appendlength & 0x00FF0000) >> 16),
      (byte) ((appendlength & 0x0000FF00) >> 8),
      (byte) (appendlength & 0x000000FF)
    };
    // The write order must match the layout counted above: size, type, user type, JSON payload,
    // then the optional record.
    randomAccessFile.write(boxLenth);
    randomAccessFile.write(vivoExtendInfos);
    randomAccessFile.write(vivoUuid);
    if(vivoExtendedData.length > 0){
      int length = vivoExtendedData.length;
      if (length > 0 && (length < 10240 || IS_NOT_LIMIT)) {
        int j = 0;
        while (length > j + 1024) {
          randomAccessFile.write(vivoExtendedData, j, 1024);
          j = j + 1024;
        }

        if (length > j){
          randomAccessFile.write(vivoExtendedData, j, length - j);
        }
      } else {
        Log.w(TAG, "size " + length + " over 10240 is not allowed to append!");
      }
    }

    //append jointOrLivePhotoBytes
    if(jointOrLivePhotoBytes != null){
      randomAccessFile.write(jointOrLivePhotoBytes);
    }

    // The returned value equals the box size written in the header. The file stays open for the
    // caller to close.
    return appendlength;
  }

}
