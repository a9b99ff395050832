package com.vivo.external_livephoto;

import android.content.ContentResolver;
import android.net.Uri;

import com.vivo.external_livephoto.utils.DecodeConfig;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contract for decoding, exporting, querying and encoding live photos. Default methods return "not
 * available" values (false, null, -1) unless an implementation overrides them.
 */
public interface VivoLivePhoto {

    /**
     * Interface fields are implicitly static and final, so this one set is shared by every
     * implementation. Its contents can still be changed.
     */
    public Set<String> SUPPORT_SET = new HashSet<>();

    /** @param source String live photo file path pfm/mp4*/
    @Deprecated
    LivePhoto decode(String source, String outPhotoPath, String outVideoPath);

    /** @param source String live photo file path pfm/mp4*/
    LivePhoto decode(String source, String outPhotoPath, String outVideoPath, DecodeConfig decodeConfig);

    /**
     * @param source content://file/xxx  or file://
     * @param dstSource file path
     * @param dstVideo file path
     */
    @Deprecated
    LivePhoto decode(Uri source, String dstSource, String dstVideo);

    /**
     * @param source content://file/xxx  or file://
     * @param dstSource file path
     * @param dstVideo file path
     */
    LivePhoto decode(Uri source, String dstSource, String dstVideo, DecodeConfig decodeConfig);

    /**
     * Checking whether it is a live photo,
     * @return true : livePhoto string,false
     *
     */
    boolean isLivePhoto(String src);

    /**
     * Without an override, strict checks report every file as not a live photo.
     */
    default boolean isLivePhoto(String src, boolean strict) {
        return false;
    }

    /**
     * exportImage livePhoto image file
     *
     * @param livePhotoSource
     *
     * @param videoPath live photo video file
     *
     * @param outPhotoFile show jpg file
     *
     * @return  exportImageCode
     *
     */

    String exportImage(String livePhotoSource, String videoPath, String outPhotoFile);

    /**
     * exportImage from Uri content.
     * @param livePhotoSource uri content://media/external/xxxxxx
     * @return exportImageCode
     */
    String exportImage(Uri livePhotoSource, String videoPath, String outPhotoDesPath);

    /**
     * Querying livePhotoPath in mediaProvider
     *
     */
    @Deprecated
    HashMap<String, String> queryLivePhotoVideo(ContentResolver contentResolver);

    /**
     *
     * @param contentResolver
     * @return livephoto list content://media/external/images/media/xxxx
     */
    List<String> queryLivePhoto(ContentResolver contentResolver);

    /**
     * @param uri uri content://media/external/images/media/xxxx
     * Querying LivePhoto in mediaProvider
     *
     * @return
     */
    boolean isLivePhoto(Uri uri);

    /**
     * Check if the device supports livePhoto
     */
    boolean isDeviceSupportLivePhoto();

    /**
     * Check if the current file type supports livePhoto,
     * @param type File type like "image/jpeg", "image/jpg"
     *<p/>
     * @return True, the current file type supports livePhoto, False.
     */
    boolean isSupportMimeType(String type);

    @Deprecated
    VideoPlayerInfo getVideoPlayerInfo(String videoPath, FileInputStream fis) throws IOException;

    /**
     * Without an override this returns null, so callers must handle null.
     */
    default VideoPlayerInfo getVideoPlayerInfo(String videoPath){
        return null;
    }

    /**
     * All encode variants return -1 unless an implementation overrides them.
     */
    default int encode(String video, String mp4, String dst, String livePhotoTmp, long timestampUs){return -1;}

    @Deprecated
    default int encode(String video, String mp4, InputStream uri, InputStream dst, long timestampUs){return -1;}

    /**
     * The default body never throws. The declared FileNotFoundException leaves room for overrides
     * that open the Uris.
     */
    default int encode(String video, String mp4, Uri uri, Uri dst, long timestampUs) throws FileNotFoundException { return -1; }

    /**
     * Check if the device supports livePhoto
     */
    public static boolean deviceSupportLivePhoto() {
        // Static entry point, so callers can check device support without an instance.
        return DeviceSupport.deviceSupportLivePhoto();
    }
}
