package com.vivo.mediaextendinfo;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaExtendInfoUtil {
    private static final String TAG = "_V_MediaExtendInfoUtil";
    /**
     * These stream type values are the keys of the Map<Integer, MediaBuffer> used by the write and
     * read methods. The same numbers must be used when writing and when reading.
     */
    public static final int STREAM_TYPE_DEFAULT = 0;
    public static final int STREAM_TYPE_JPG = 1;
    public static final int STREAM_TYPE_PNG = 2;
    public static final int STREAM_TYPE_YUV = 3;
    public static final int STREAM_TYPE_BITMAP = 4;
    public static final int STREAM_TYPE_GRAY = 5;
    public static final int STREAM_TYPE_PARAMS = 10;

    /**
     * Mode values; the boxFormat flag on the methods below chooses between the two layouts.
     */
    public static final int MEDIA_EXTEND_INFO_MODE_PIC = 1;
    public static final int MEDIA_EXTEND_INFO_MODE_VIDEO_BOX_FORMAT = 2;
        //extend info key
    public static final String CAMERA_JOINT_FULLVIEW = "com.android.camera.joint.fullview";
    public static final String CAMERA_JOINT_LIVEPHOTO = "com.android.camera.livephoto";
    public static final String CAMERA_JOINT_CONTINUOUSHOOT = "com.android.camera.joint.conshoot";
    public static final String CAMERA_JOINT_REFOCUS = "com.android.camera.joint.refocus";
    public static final String CAMERA_JOINT_MOTIONCAPTURE = "com.android.camera.joint.motioncapture";
    public static final String CAMERA_JOINT_FULLVIEW_ORIENTATION ="com.android.camera.joint.fullview.orientation";

    /**
     * Only FileInputStream and ByteArrayInputStream have a reader. Any other InputStream,
     * including buffered wrappers around them, makes every InputStream overload throw instead of
     * returning an empty result.
     */
    private static MEReader getMEReader(InputStream is) throws Exception {
        if (is instanceof FileInputStream) {
            return new MEReaderFileChannel((FileInputStream) is);
        } else if (is instanceof ByteArrayInputStream) {
            return new MEReaderByteStream((ByteArrayInputStream) is);
        } else {
            throw new Exception("current InputStream unSupport");
        }
    }


    protected static int VERSIONCODE = 2014;
    protected static int VERSIONCODE_SUPPORT_VIDEO_BOX_FORMAT = 2010;
    protected static String VERSION = "version";

    /**
     * Pairs a STREAM_TYPE_* value with its raw bytes. The same type is also used as the key in
     * stream maps for writing and reading.
     */
    public static class MediaBuffer {
        int type;
        byte[] data;

        /**
         * The array reference is stored as given, and getData returns that same array. Changes
         * made through either side are seen by the other.
         */
        public MediaBuffer(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * append extend info
     * @param filePath
     * @param extendInfo
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int appendExtendInfo(String filePath, Map<String, Object> extendInfo, boolean boxFormat) {

        // The boxFormat flag must match the layout the file was or will be written in. Reading
        // with the wrong flag looks for the data in the wrong layout.
        if (boxFormat) {
            return  MediaExtendInfoForVideoBoxFormat.appendExtendInfo(filePath, extendInfo);
        } else {
            return  MediaExtendInfoForPic.appendExtendInfo(filePath, extendInfo);
        }
    }

    /**
     * append extend info
     * @param outputStream
     * @param extendInfo
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int appendExtendInfo(OutputStream outputStream, Map<String, Object> extendInfo, boolean boxFormat) {
        if (boxFormat) {
            return MediaExtendInfoForVideoBoxFormat.appendExtendInfo(outputStream, extendInfo);
        } else {
            return MediaExtendInfoForPic.appendExtendInfo(outputStream, extendInfo);
        }
    }

    /**
     * write MediaBuffer and extend info to filePath; file shall exist.
     *
     * @param streamMap
     * @param filePath
     * @param extendInfo
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static boolean writeStreamAndExtendInfos(String filePath, Map<Integer, MediaBuffer> streamMap, Map<String, Object> extendInfo, boolean boxFormat) throws FileNotFoundException {
        // Per the doc, the file must already exist; a missing path surfaces as
        // FileNotFoundException from the chosen writer.
        if (boxFormat) {
            return  MediaExtendStreamForVideoBoxFormat.writeStreamAndExtendInfos(filePath, streamMap, extendInfo);
        } else {
            return  MediaExtendStreamForPic.writeStreamAndExtendInfos(filePath, streamMap, extendInfo);
        }

    }

    /**
     * write MediaBuffer stream information to filePath; file shall exist.
     *
     * @param streamMap
     * @param filePath
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static boolean writeStreamAndExtendInfos(String filePath, Map<Integer, MediaBuffer> streamMap, boolean boxFormat) throws FileNotFoundException {
        if (boxFormat) {
            return  MediaExtendStreamForVideoBoxFormat.writeStreamAndExtendInfos(filePath, streamMap);
        } else {
            return  MediaExtendStreamForPic.writeStreamAndExtendInfos(filePath, streamMap);
        }
    }

    /**
     * get MediaExtendInfo length;
     * @param is
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int getMediaExtendInfoLength(InputStream is, boolean boxFormat) throws Exception {
        // Throws for unsupported stream types before any reading happens.
        MEReader me = getMEReader(is);
        return MediaExtendInfo.getExtendInfosLength(me, boxFormat);
    }

    /**
     * get MediaExtendInfo length;
     * @param file
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int getMediaExtendInfoLength(RandomAccessFile file, boolean boxFormat) {
        // Stays 0 when an IOException is thrown, so 0 means both "no extend info" and "read
        // failed". The RandomAccessFile belongs to the caller and is not closed here.
        int len = 0;
        MEReaderRAFile me = new MEReaderRAFile(file);
        try {
            len = MediaExtendInfo.getExtendInfosLength(me, boxFormat);
        } catch (IOException e) {
            Log.e(TAG, "<getMediaExtendInfoLength> error " + e);
        }
        return len;
    }

    /**
     * get MediaExtendInfo length;
     * @param filePath
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int getMediaExtendInfoLength(String filePath, boolean boxFormat) throws FileNotFoundException {
        // If the constructor cannot open the path it throws FileNotFoundException to the caller.
        // Only read errors are turned into a 0 length.
        int len = 0;
        MEReaderRAFile me = new MEReaderRAFile(filePath, "r");
        try {
            len = MediaExtendInfo.getExtendInfosLength(me, boxFormat);
        } catch (IOException e) {
            Log.e(TAG, "<getMediaExtendInfoLength> error " + e);
        } finally {
            try {
                me.close();
            } catch (IOException e) {
                Log.e(TAG, "<getMediaExtendInfoLength> close error " + e);
            }
        }
        return len;
    }

    /**
     * 根据Key从输入流中获取相应的MediaExtendInfo Value
     *
     * @param is  the file InputStream of the media item
     * @param key the key of the value you need
     * @return the Value
     */
    public static Object getExtendInfo(InputStream is, String key) throws Exception {
        Log.i(TAG, "getExtendInfo key=" + key);
        MEReader me = getMEReader(is);

        Map<String, Object> map = MediaExtendInfo.getExtendInfos(me);
        Object value = null;
        // Guards against both a null map and an empty map from the parser. The value is null when
        // the key is absent or no extend info was found.
        if (map != null && !map.isEmpty()) {
            value = map.get(key);
        }
        return value;
    }


    /**
     * 根据Key从filepath中获取相应的MediaExtendInfo Value
     *
     * @param filePath filepath
     * @param key      the key of the value you need
     * @return the Value
     */
    public static Object getExtendInfo(String filePath, String key) {
        Log.i(TAG, "getExtendInfo key=" + key);
        Map<String, Object> map = getExtendInfos(filePath);
        Object value = null;
        // The path overload never throws: read errors are logged inside getExtendInfos, and they
        // surface here as a null value.
        if (map != null && !map.isEmpty()) {
            value = map.get(key);
        }
        return value;
    }

    /**
     * 查看多媒体的MediaExtendInfo是否包含指定类型的数据
     *
     * @param streamId       数据类型
     * @param filePath       文件所在路径
     * @param finishWithStop
     * @return 是否包含
     */
    public static boolean checkStreamDataExist(String filePath, int streamId, boolean finishWithStop) {
        boolean exist = false;
        // The exception is held until after the try so the reader is closed on both the success
        // path and the failure path. Errors are only logged and the method returns false.
        Exception error = null;
        MEReaderRAFile me = null;
        try {
            me = new MEReaderRAFile(filePath, "r");
            exist = MediaExtendStream.checkStreamDataExist(me, streamId, finishWithStop);
        } catch (Exception e) {
            error = e;
        }

        if (error != null) {
            Log.e(TAG, "<checkStreamDataExist> get stream data error " + error);
        }
        // me is null when the constructor itself failed, for example when the path does not exist,
        // so there is nothing to close. A close failure is only logged and does not change the
        // result.
        if (me != null) {
            try {
                me.close();
            } catch (Exception e) {
                Log.e(TAG, "<checkStreamDataExist> close stream error " + e);
            }
        }
        return exist;
    }

    /**
     * 查看多媒体的MediaExtendInfo是否包含指定类型的数据
     *
     * @param filePath  文件所在路径
     * @param streamIds 数据类型
     * @return 是否包含
     */
    public static boolean checkStreamDataExist(String filePath, ArrayList<Integer> streamIds, boolean finishWithStop) {
        boolean exist = false;
        Exception error = null;
        MEReaderRAFile me = null;
        try {
            me = new MEReaderRAFile(filePath, "r");
            exist = MediaExtendStream.checkStreamDataExist(me, streamIds, finishWithStop);
        } catch (Exception e) {
            error = e;
        }

        if (error != null) {
            Log.e(TAG, "<checkStreamDataExist> get stream data error " + error);
        }
        if (me != null) {
            try {
                me.close();
            } catch (Exception e) {
                Log.e(TAG, "<checkStreamDataExist> close stream error " + e);
            }
        }
        return exist;
    }


    /**
     * 查看多媒体的MediaExtendInfo是否包含指定类型的数据
     *
     * @param is     the file InputStream of the media item
     * @param stream 数据类型
     * @return 是否包含
     */
    public static boolean checkStreamDataExist(InputStream is, int stream, boolean finishWithStop) throws Exception {
        // Unlike the path overloads, errors here propagate to the caller instead of being logged
        // and turned into false.
        MEReader me = getMEReader(is);
        boolean exist = MediaExtendStream.checkStreamDataExist(me, stream, finishWithStop);
        return exist;
    }

    /**
     * 查看多媒体的MediaExtendInfo是否包含指定类型的数据
     *
     * @param is      the file InputStream of the media item
     * @param streams 数据类型
     * @return 是否包含
     */
    public static boolean checkStreamDataExist(InputStream is, ArrayList<Integer> streams, boolean finishWithStop) throws Exception {
        MEReader me = getMEReader(is);
        boolean exist = MediaExtendStream.checkStreamDataExist(me, streams, finishWithStop);
        return exist;
    }


    /**
     * pick data of streamType
     *
     * @param is         the file InputStream of the media item
     * @param streamType stream type。 STREAM_TYPE_JPG or STREAM_TYPE_PNG or STREAM_TYPE_YUV
     * @return the MediaBuffer of streamType
     */
    public static MediaBuffer getStreamData(InputStream is, int streamType, boolean finishWithStop) throws Exception {
        MEReader me = getMEReader(is);
        // This map is replaced by the result of getSelectStreamData. Asking for a single type
        // means the returned MediaBuffer is null when that type is not stored.
        Map<Integer, MediaBuffer> resultMap = new HashMap<>();
        resultMap = MediaExtendStream.getSelectStreamData(me, new int[]{streamType}, finishWithStop, null, null, null);
        return resultMap.get(streamType);
    }


    /**
     * pick data of streamTypes
     *
     * @param is          the file InputStream of the media item
     * @param streamTypes stream type array。 STREAM_TYPE_JPG or STREAM_TYPE_PNG or STREAM_TYPE_YUV
     * @return map cotains pair （streamtype，data ）
     */
    public static Map<Integer, MediaBuffer> getStreamData(InputStream is, int[] streamTypes, boolean finishWithStop) throws Exception {
        MEReader me = getMEReader(is);
        Map<Integer, MediaBuffer> resultMap = new HashMap<>();
        // Only the requested types that are actually present appear in the result, so callers must
        // check for each key.
        resultMap = MediaExtendStream.getSelectStreamData(me, streamTypes, finishWithStop, null, null, null);
        return resultMap;
    }


    /**
     * get all data
     *
     * @param is the file InputStream of the media item
     * @return map cotains pair （streamtype，data ）
     */
    public static Map<Integer, MediaBuffer> getStreamData(InputStream is, boolean finishWithStop) throws Exception {
        MEReader me = getMEReader(is);
        Map<Integer, MediaBuffer> resultMap = new HashMap<>();
        // Returns every stored stream keyed by its type. Reading errors propagate to the caller.
        resultMap = MediaExtendStream.getAllStreamData(me, finishWithStop);
        return resultMap;
    }

    /**
     * get extend info from filePath
     *
     * @param filePath
     * @return Map cotains pair （String，Object ）
     */
    public static Map<String, Object> getExtendInfos(String filePath) {
        Log.d(TAG, "getExtendInfos filePath=" + filePath);
        Map<String, Object> extends_info = new HashMap<>();
        Exception error = null;
        MEReaderRAFile me = null;
        try {
            // Any failure leaves the empty map from above, so callers get an empty map rather than
            // null when the file cannot be read.
            me = new MEReaderRAFile(filePath, "r");
            extends_info = MediaExtendInfo.getExtendInfos(me);
        } catch (Exception e) {
            error = e;
        }

        if (error != null) {
            Log.e(TAG, "getExtendInfos Error=" + error);
        }
        if (me != null) {
            try {
                me.close();
            } catch (Exception e) {
                Log.e(TAG, "getExtendInfos Error2=" + e);
            }
        }

        // Returned after the reader is closed, and even when closing failed.
        return extends_info;
    }


    /**
     * get extend info from inputstream
     *
     * @param is
     * @return Map cotains pair （String，Object ）
     */
    public static Map<String, Object> getExtendInfos(InputStream is) throws Exception {
        // This first map is overwritten by the parser result. Exceptions from the parser are not
        // caught here.
        MEReader me = getMEReader(is);
        Map<String, Object> extends_info = new HashMap<>();
        extends_info = MediaExtendInfo.getExtendInfos(me);
        return extends_info;
    }


    /**
     * get data of streamType
     *
     * @param filePath   the file filePath of the media item
     * @param streamType stream type。 STREAM_TYPE_JPG or STREAM_TYPE_PNG or STREAM_TYPE_YUV
     * @return the MediaBuffer of streamType
     */
    public static MediaBuffer getStreamData(String filePath, int streamType, boolean finishWithStop) {
        Log.d(TAG, "<getStreamData> filePath=" + filePath);
        // Default result that is kept when the open or the read throws.
        Map<Integer, MediaBuffer> resultMap = new HashMap<>();
        Exception error = null;
        MEReaderRAFile me = null;
        try {
            me = new MEReaderRAFile(filePath, "r");
            resultMap = MediaExtendStream.getSelectStreamData(me, new int[]{streamType}, finishWithStop, null, null, null);
        } catch (Exception e) {
            error = e;
        }

        if (error != null) {
            Log.e(TAG, "<getStreamData> get stream data error " + error);
        }
        if (me != null) {
            try {
                me.close();
            } catch (Exception e) {
                Log.e(TAG, "<getExtendInfos> close stream error " + e);
            }
        }
        // When opening or reading fails, resultMap is still the empty map created above, so this
        // returns null. Callers cannot tell a read error from a stream type that is not present.
        return resultMap.get(streamType);
    }


    /**
     * get data of streamTypes
     *
     * @param filePath      the file filePath of the media item
     * @param streamContent stream type array。 STREAM_TYPE_JPG or STREAM_TYPE_PNG or STREAM_TYPE_YUV
     * @return map cotains pair （streamtype，data ）
     */
    public static Map<Integer, MediaBuffer> getStreamData(String filePath, int[] streamContent, boolean finishWithStop) {
        Log.d(TAG, "<getStreamData> filePath=" + filePath);
        // Kept as an empty map when the read fails, so callers get an empty map rather than null.
        Map<Integer, MediaBuffer> resultMap = new HashMap<>();
        Exception error = null;
        MEReaderRAFile me = null;
        try {
            me = new MEReaderRAFile(filePath, "r");
            resultMap = MediaExtendStream.getSelectStreamData(me, streamContent, finishWithStop, null, null, null);
        } catch (Exception e) {
            error = e;
        }

        if (error != null) {
            Log.e(TAG, "<getStreamData> get stream data error " + error);
        }
        if (me != null) {
            try {
                me.close();
            } catch (Exception e) {
                Log.e(TAG, "<getExtendInfos> close stream error " + e);
            }
        }
        return resultMap;
    }


    /**
     * get all streams
     *
     * @param filePath the file filePath of the media item
     * @return map cotains pair （streamtype，data ）
     */
    public static Map<Integer, MediaBuffer> getStreamData(String filePath, boolean finishWithStop) {
        Log.d(TAG, "<getStreamData> filePath=" + filePath);
        // Empty when the file cannot be opened or parsed.
        Map<Integer, MediaBuffer> resultMap = new HashMap<>();
        Exception error = null;
        MEReaderRAFile me = null;
        try {
            me = new MEReaderRAFile(filePath, "r");
            resultMap = MediaExtendStream.getAllStreamData(me, finishWithStop);
        } catch (Exception e) {
            error = e;
        }

        if (error != null) {
            Log.e(TAG, "<getStreamData> get stream data error " + error);
        }
        if (me != null) {
            try {
                me.close();
            } catch (Exception e) {
                Log.e(TAG, "<getExtendInfos> close stream error " + e);
            }
        }
        return resultMap;
    }

    /**
     * get extendinfo length using version
     * @param file
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int getMediaExtendLength(RandomAccessFile file, boolean boxFormat) {
        // Wraps the caller's RandomAccessFile without closing it, so the caller still owns the
        // file and its position.
        MEReaderRAFile me = new MEReaderRAFile(file);
        if (boxFormat) {
            return  MediaExtendStreamForVideoBoxFormat.getMediaExtendLength(me);
        } else {
            return  MediaExtendStreamForPic.getMediaExtendLength(me);
        }
    }

    /**
     * get extendinfo length using version
     * @param is
     * @param boxFormat  true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int getMediaExtendLength(InputStream is, boolean boxFormat) throws Exception {
        MEReader me = getMEReader(is);
        if (boxFormat) {
            return  MediaExtendStreamForVideoBoxFormat.getMediaExtendLength(me);
        } else {
            return  MediaExtendStreamForPic.getMediaExtendLength(me);
        }
    }


    /**
     * get extendinfo length using version
     * @param filePath
     * @param finishWithStop true: save extend data in box format; false: save extend data in ppg format
     * @return
     */
    public static int getMediaExtendLength(String filePath, boolean finishWithStop) throws FileNotFoundException {
        // Stays 0 when the selected reader finds no extend data. A failed close is only logged and
        // the computed length is still returned.
        int length = 0;
        MEReaderRAFile me = new MEReaderRAFile(filePath, "r");
        // In this overload finishWithStop chooses the layout, with true meaning box format, just
        // as boxFormat does in the other overloads. It is not passed on as a stop flag.
        if (finishWithStop) {
            length = MediaExtendStreamForVideoBoxFormat.getMediaExtendLength(me);
        } else {
            length = MediaExtendStreamForPic.getMediaExtendLength(me);
        }

        try {
            me.close();
        } catch (IOException e) {
            Log.e(TAG, "<getMediaExtendLength> reader close failed");
        }
        return length;
    }
}
