/*
 * Reads and builds trailer blocks appended to the end of a media file. The current form ends with
 * a 15-byte tag: a 4-byte big-endian length, then the ASCII text "cameralbum!". That many bytes of
 * JSON sit just before the tag. An older fixed-size block may follow the tag at the very end of
 * the file; it is recognised by a ten-byte constant plus a type byte. getExtendInfos first calls
 * getCompatibleJointData to decode any older block and learn how far back the tag lies, then
 * parses the JSON into the same map. getExtendInfosLength measures the total trailer size instead,
 * and the convert methods build the same layouts for writing.
 */
package com.vivo.mediaextendinfo;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaExtendInfo {

    private static final String TAG = "_V_MediaExtendInfo";

    /**
     * Largest JSON length read when the debug property is off: 10 * 1024 = 10240 bytes.
     */
    protected static final int SIZE_LIMIT = 10 * 1024;
    /**
     * Returned by getCompatibleJointData to make getExtendInfos stop before looking for the tag.
     */
    protected static final int NO_ENDDATA_LENGTH = -1;
    protected static final int JOINT_ENDDATA_LENGTH = 31;
    protected static final int LIVEPHOTO_ENDDATA_LENGTH = 47;
    protected static final int REFOCUS_ENDDATA_LENGTH = 59;

    /**
     * Evaluated once at class load by reflectively calling SystemProperties.get with the default
     * "no". Only the value "yes" lifts SIZE_LIMIT; a failed lookup yields null, which keeps the
     * limit.
     */
    protected static boolean IS_NOT_LIMIT = "yes".equals(getStaticValue(
            "android.os.SystemProperties", "get", "debug.camera.extendinfo", "no"));

    /**
     * Parses the whole trailer on every call and picks out one key; returns null when no field was
     * found or the key is absent.
     */
    public static Object getExtendInfo(MEReader MEReader, String key) throws IOException, JSONException {
        Log.i(TAG, "getExtendInfo key=" + key);
        Map<String, Object> extendInfos = getExtendInfos(MEReader);
        if (extendInfos == null || extendInfos.isEmpty()) {
            return null;
        }
        return extendInfos.get(key);
    }

    /**
     * Old-format fields go into the map first, and JSON keys with the same name overwrite them.
     */
    public static Map<String, Object> getExtendInfos(MEReader MEReader) throws IOException, JSONException {
        Map<String, Object> maps = new HashMap<>();
        // 兼容原始数据 复制key value 到 maps
        int jointLength = getCompatibleJointData(MEReader, maps);
        Log.d(TAG, "compatible infos = " + maps);
        if (jointLength == -1) {
            Log.w(TAG, "getExtendInfos no extend infos");
            return maps;
        }

        // 读取末尾 jointLength 个字节之前的 15 个字节的索引值
        long endIndex = MEReader.size() - jointLength - 15 ;
        MEReader.seek(endIndex);
        byte[] mpData = MEReader.read(15);
        // 15字节中前4字节是 value 长度，后11字节判断是否 "cameralbum!"
        int infoLen = (mpData[0] << 24 & 0xff000000) | (mpData[1] << 16 & 0x00ff0000) |
                (mpData[2] << 8 & 0x0000ff00) | (mpData[3] & 0x000000ff);
        // The JSON must fit between the start of the file and the tag.
        if (infoLen < 0 || infoLen > endIndex) {
            Log.w(TAG, "size " + infoLen + " is invalid");
            return maps;
        }
        if (infoLen > SIZE_LIMIT) {
            if (!IS_NOT_LIMIT) {
                Log.w(TAG, "size " + infoLen + " over " + SIZE_LIMIT + " is not allowed to read!");
                return maps;
            }
        }

        //匹配成功则读取数据，build map
        if (mpData[4] == 'c' && mpData[5] == 'a' && mpData[6] == 'm' && mpData[7] == 'e' && mpData[8] == 'r'
                && mpData[9] == 'a' && mpData[10] == 'l' && mpData[11] == 'b' && mpData[12] == 'u' && mpData[13] == 'm' && mpData[14] == '!') {
            // The JSON ends where the tag begins, so with endIndex 954 and infoLen 300 it is read
            // from 654. When the tag text does not match, only the old-format fields are returned.
            MEReader.seek(endIndex - infoLen);
            // 获得value json数据
            byte[] infoData = MEReader.read(infoLen);
            // Decoded with the platform default charset.
            String infosString = new String(infoData);

            Log.i(TAG, "getExtendInfos infoLen = " + infoLen + ", infos=" + infosString);

            // Malformed JSON throws JSONException to the caller.
            JSONObject infosJson = new JSONObject(infosString);

            Iterator<String> keys = infosJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = infosJson.get(key);

                maps.put(key, value);
            }
        }

        return maps;
    }

    public static int getExtendInfosLength(RandomAccessFile rafile, boolean BoxFormatCheckFlag) throws IOException {
        return getExtendInfosLength(new MEReaderRAFile(rafile), BoxFormatCheckFlag);
    }

    /** 人像特殊处理，需要支持兼容旧数据的部分 */
    public static int getCompatibleJointData(MEReader MEReader, Map<String, Object> map) throws IOException {
        // 读 47 个byte的索引, 就是看是否是人像数据
        int jointLength = LIVEPHOTO_ENDDATA_LENGTH;
        // The last 47 bytes are read for every block type, because the constant and type byte are
        // always the file's last 11 bytes and the longest block is 47 bytes.
        long index = MEReader.size() - jointLength;
        MEReader.seek(index);
        byte[] data = MEReader.read(jointLength);
        // 以 0xFFD9 结尾时没有附加数据，返回 -1
        if ((data[45] & 0xff) == 0xFF && (data[46] & 0xff) == 0xD9) {
            return -1;
        }

        // case1 和 case2 都成立时按类型返回对应长度，否则为 0 。
        // case1 判断 36 ～ 45 个byte是否是人像的常量
        if ((data[36] & 0xFF) == 0x1b && (data[37] & 0xFF) == 0x2a && (data[38] & 0xFF) == 0x39 && (data[39] & 0xFF) == 0x48 && (data[40] & 0xFF) == 0x57
                && (data[41] & 0xFF) == 0x66 && (data[42] & 0xFF) == 0x75 && (data[43] & 0xFF) == 0x84 && (data[44] & 0xFF) == 0x93 && (data[45] & 0xFF) == 0xa2) {
            // case2 46 个byte是 人像的三种情况
            if ((data[46] & 0xFF) == 0xb1) {
                // 取出方式值int的data
                int conshootInt = (data[28] << 24) + ((data[29] << 16) & 0x00ffffff) + ((data[30] << 8) & 0x0000ffff) + (data[31] & 0x000000ff);
                int fullviewInt = data[19] & 0x000000ff;
                // Window byte 27 is block byte 11, which convertJointData stores as (value + 90) /
                // 90, so this reads back that quotient (3 for 180), not the original value.
                int motionInt = data[27] & 0x000000ff;
                map.put("com.android.camera.joint.conshoot", conshootInt);
                map.put("com.android.camera.joint.fullview", fullviewInt);
                map.put("com.android.camera.joint.motioncapture", motionInt);

                // Reporting 31 makes getExtendInfos look for the tag just before the joint block.
                jointLength = JOINT_ENDDATA_LENGTH;
            } else if ((data[46] & 0xFF) == 0xb3) {
                // livephoto 的情况
                int LOCAL_JOINT_TAG_LIVEPHOTO_JSON = 4;
                int LOCAL_LIVEPHOTO_PATH_LENGTH = 28;
                // Window bytes 4..31 hold the path bytes written by convertLivePhotoData; unused
                // bytes are zero and become NUL characters in the string.
                byte[] mpData = new byte[LOCAL_LIVEPHOTO_PATH_LENGTH];
                for (int i = 0; i < LOCAL_LIVEPHOTO_PATH_LENGTH; i++) {
                    mpData[i] = data[LOCAL_JOINT_TAG_LIVEPHOTO_JSON + i];
                }
                map.put("com.android.camera.livephoto", new String(mpData));
                jointLength = LIVEPHOTO_ENDDATA_LENGTH;
            } else if ((data[46] & 0xFF) == 0xb2) {
                // 重聚焦的情况
                int refocusV1Key = (data[28] << 24) + ((data[29] << 16) & 0x00ffffff) + ((data[30] << 8) & 0x0000ffff) + (data[31] & 0x000000ff);
                map.put("com.android.camera.joint.refocus", refocusV1Key);
                // Returning -1 makes getExtendInfos return with only this field and skip the tag
                // search.
                jointLength = NO_ENDDATA_LENGTH;
            } else {
                jointLength = 0;
            }
        } else {
            jointLength = 0;
        }
        return jointLength;
    }

    public static int getCompatibleJointDataLength(MEReader MEReader) throws IOException {
        int jointLength;
        int infoTagLength = 47;
        ByteBuffer mpFooterBuf = ByteBuffer.allocate(infoTagLength);
        MEReader.seek(MEReader.size() - infoTagLength);
        byte[] mpData = MEReader.read(infoTagLength);
        // Uses the same window and tests as getCompatibleJointData but decodes nothing; a refocus
        // block counts as 59 bytes here instead of -1.
        if ((mpData[45] & 0xFF) == 0xFF && (mpData[46] & 0xFF) == 0xD9) {
            jointLength = -1;
        } else if ((mpData[36] & 0xFF) != 0x1b || (mpData[37] & 0xFF) != 0x2a || (mpData[38] & 0xFF) != 0x39
                || (mpData[39] & 0xFF) != 0x48 || (mpData[40] & 0xFF) != 0x57 || (mpData[41] & 0xFF) != 0x66
                || (mpData[42] & 0xFF) != 0x75 || (mpData[43] & 0xFF) != 0x84 || (mpData[44] & 0xFF) != 0x93
                || (mpData[45] & 0xFF) != 0xa2) {
            jointLength = 0;
        } else if ((mpData[46] & 0xFF) == 0xb1) {
            jointLength = JOINT_ENDDATA_LENGTH;
        } else if ((mpData[46] & 0xFF) == 0xb3) {
            jointLength = LIVEPHOTO_ENDDATA_LENGTH;
        } else if ((mpData[46] & 0xFF) == 0xb2) {
            jointLength = REFOCUS_ENDDATA_LENGTH;
        } else {
            jointLength = 0;
        }
        return jointLength;
    }

    /**
     * Returns how many bytes at the end of the file the trailer takes up. The result is 0 when the
     * file ends in 0xFF 0xD9, and only the older block length when the tag does not match.
     * Otherwise it is older block + 15-byte tag + JSON + 4-byte prefix; with a 31-byte block and
     * 300-byte JSON that is 350. When BoxFormatCheckFlag is set and both box checks pass it is 374
     * (+28 instead of +4).
     */
    public static int getExtendInfosLength(MEReader MEReader, boolean BoxFormatCheckFlag) throws IOException {
        int base = 4;
        int jointLength = getCompatibleJointDataLength(MEReader);
        if (jointLength == -1) {
            Log.w(TAG, "getExtendInfos no extend infos");
            return 0;
        }
        int infoTagLength = 15;
        long endIndex = MEReader.size() - jointLength - infoTagLength;
        MEReader.seek(endIndex);

        byte[] mpData = MEReader.read(infoTagLength);
        if (mpData[base + 0] == 'c' && mpData[base + 1] == 'a' && mpData[base + 2] == 'm' && mpData[base + 3] == 'e' && mpData[base + 4] == 'r'
                && mpData[base + 5] == 'a' && mpData[base + 6] == 'l' && mpData[base + 7] == 'b' && mpData[base + 8] == 'u'
                && mpData[base + 9] == 'm' && mpData[base + 10] == '!') {
            int infoLen = (mpData[0] << 24 & 0xff000000) | (mpData[1] << 16 & 0x00ff0000) |
                    (mpData[2] << 8 & 0x0000ff00) | (mpData[3] & 0x000000ff);
            if (infoLen < 0 || infoLen > endIndex) {
                Log.w(TAG, "size " + infoLen + " is invalid");
                return jointLength;
            }
            // Over the limit this only logs; the JSON length is still counted.
            if (infoLen > SIZE_LIMIT) {
                if (!IS_NOT_LIMIT) {
                    Log.w(TAG, "size " + infoLen + " over " + SIZE_LIMIT + " is not allowed to read!");
                }
            }
            if (BoxFormatCheckFlag) {
                // Reads 20 bytes starting 24 bytes before the JSON and compares two constants from
                // MediaExtendInfoForVideoBoxFormat, at offsets 0 and 4 of those bytes.
                MEReader.seek(endIndex - infoLen - 24);
                int mp4BoxUUID_INFO = 4;
                byte[] checkBox_info = MEReader.read(20);
                if (!MediaExtendStream.checkCodeCheck(MediaExtendInfoForVideoBoxFormat.BOX_FORMAT_UUID, checkBox_info, 0, "BOX format Check failure")
                        || !MediaExtendStream.checkCodeCheck(MediaExtendInfoForVideoBoxFormat.VIVO_MP4BOXUUID_INFO, checkBox_info, mp4BoxUUID_INFO, "BOX format Check failure")) {
                    Log.i(TAG, "box format uuid mismatch");
                    return jointLength + infoTagLength + infoLen + base;
                }
                return jointLength + infoTagLength + infoLen + 28;
            }
            return jointLength + infoTagLength + infoLen + base;

        } else {
            Log.i(TAG, "new MediaExtendInfo Check code mismatch");
        }
        return jointLength;
    }

    /**
     * Builds the 31-byte joint block that getCompatibleJointData decodes. It holds the low byte of
     * fullViewValue at 3, a fixed 0x1F at 7, the motion byte at 11 and conShootValue big-endian at
     * 12..15. Four 0xFF bytes, the ten-byte constant and type byte 0xb1 follow.
     */
    public static byte[] convertJointData(boolean zsdFlag, int motionCaptureValue, int conShootValue, int fullViewValue) {
        byte[] finalData = new byte[JOINT_ENDDATA_LENGTH];

        finalData[0] = 0x00;
        finalData[1] = 0x00;
        finalData[2] = 0x00;
        finalData[3] = (byte) fullViewValue;

        finalData[4] = 0x00;
        finalData[5] = 0x00;
        finalData[6] = 0x00;
        finalData[7] = (byte) 0x1F;

        finalData[8] = 0x00;
        finalData[9] = 0x00;
        finalData[10] = 0x00;
        // With zsdFlag the value is stored by integer division: 0 gives 1, 90 gives 2, 270 gives
        // 4; without it the byte is 0.
        finalData[11] = zsdFlag ?
                (byte) ((motionCaptureValue + 90) / 90) :
                (byte) 0;

        finalData[12] = (byte) ((conShootValue >> 24) & 0xFF);
        finalData[13] = (byte) ((conShootValue >> 16) & 0xFF);
        finalData[14] = (byte) ((conShootValue >> 8) & 0xFF);
        finalData[15] = (byte) (conShootValue & 0xFF);

        finalData[16] = (byte) 0xFF; // check code
        finalData[17] = (byte) 0xFF;
        finalData[18] = (byte) 0xFF;
        finalData[19] = (byte) 0xFF;

        finalData[20] = (byte) 0x1b;
        finalData[21] = (byte) 0x2a;
        finalData[22] = (byte) 0x39;
        finalData[23] = (byte) 0x48;
        finalData[24] = (byte) 0x57;
        finalData[25] = (byte) 0x66;
        finalData[26] = (byte) 0x75;
        finalData[27] = (byte) 0x84;
        finalData[28] = (byte) 0x93;
        finalData[29] = (byte) 0xa2;
        finalData[30] = (byte) 0xb1;

        return finalData;
    }

    /**
     * Builds the 47-byte live photo block: path bytes in 4..31, then four 0xFF bytes, the ten-byte
     * constant and type byte 0xb3. The path is encoded with the platform default charset.
     */
    public static byte[] convertLivePhotoData(String filePath) {
        byte[] finalData = new byte[LIVEPHOTO_ENDDATA_LENGTH];
        byte[] path = filePath.getBytes();
        int limitPathLength = 28;

        finalData[0] = 0x00;
        finalData[1] = 0x00;
        finalData[2] = 0x00;
        finalData[3] = (byte) 0x2F;

        // Copying stops at 28 bytes or at the end of the path, so a 7-byte path fills 4..10 and
        // leaves 11..31 zero, and a longer path is cut.
        for (int i = 4; i < 4 + limitPathLength && i < 4 + path.length; i++) {
            finalData[i] = path[i - 4];
        }

        finalData[32] = (byte) 0xFF; // check code
        finalData[33] = (byte) 0xFF;
        finalData[34] = (byte) 0xFF;
        finalData[35] = (byte) 0xFF;

        finalData[36] = (byte) 0x1b;
        finalData[37] = (byte) 0x2a;
        finalData[38] = (byte) 0x39;
        finalData[39] = (byte) 0x48;
        finalData[40] = (byte) 0x57;
        finalData[41] = (byte) 0x66;
        finalData[42] = (byte) 0x75;
        finalData[43] = (byte) 0x84;
        finalData[44] = (byte) 0x93;
        finalData[45] = (byte) 0xa2;
        finalData[46] = (byte) 0xb3;

        return finalData;
    }

    /**
     * Builds the current trailer: a four-letter ASCII prefix, the JSON bytes, the 4-byte JSON
     * length and "cameralbum!". The total is 19 + JSON length, so {"a":1} (7 bytes) gives 26.
     * Returns null for a null object.
     */
    public static byte[] convertExtendedData(JSONObject infosJson) {
        int base = 4;
        int checkCodeLen = 15;

        if (infosJson == null) {
            Log.d(TAG, "convertExtendedData infosJson is null");
            return null;
        }

        byte[] infoData = infosJson.toString().getBytes();
        int infoLen = infoData.length;


        byte[] finalData = new byte[base + infoLen +checkCodeLen];

        finalData[0] = 'v'; // check code
        finalData[1] = 'i';
        finalData[2] = 'v';
        finalData[3] = 'o';

        for (int i = base; i < base + infoLen; i++) {
            finalData[i] = infoData[i - 4];
        }

        // The length field counts only the JSON and not the prefix, which is why
        // getExtendInfosLength adds 4 on top of it.
        finalData[base + infoLen + 0] = (byte) ((0xff000000&infoLen)>>24);
        finalData[base + infoLen + 1] = (byte) ((0x00ff0000&infoLen)>>16);
        finalData[base + infoLen + 2] = (byte) ((0x0000ff00&infoLen)>>8);
        finalData[base + infoLen + 3] = (byte) (0x000000ff&infoLen);

        finalData[base + infoLen + 4] = 'c'; //check code
        finalData[base + infoLen + 5] = 'a';
        finalData[base + infoLen + 6] = 'm';
        finalData[base + infoLen + 7] = 'e';
        finalData[base + infoLen + 8] = 'r';
        finalData[base + infoLen + 9] = 'a';
        finalData[base + infoLen + 10] = 'l';
        finalData[base + infoLen + 11] = 'b';
        finalData[base + infoLen + 12] = 'u';
        finalData[base + infoLen + 13] = 'm';
        finalData[base + infoLen + 14] = '!';

        return finalData;
    }

    /**
     * Any reflective failure is logged and turned into null.
     */
    private static Object getStaticValue(String className, String methodName, Object... args) {
        Object result = null;
        try {
            result = invokeStaticMethod(className, methodName, args);
        } catch (Exception e) {
            Log.e(TAG, "getStaticValue: className= " + className + ", methodName= " + methodName + ", e= " + e);
        }
        return result;
    }

    /**
     * Integer and Long arguments are mapped to int and long so that methods with primitive
     * parameters are found; other arguments use their runtime class, so a String matches a String
     * parameter. A null argument throws NullPointerException here, which getStaticValue also
     * catches.
     */
    private static Object invokeStaticMethod(String className, String methodName, Object... args) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class clazz = Class.forName(className);
        Class[] argTypes = new Class[args.length];
        int i = 0;
        for (Object arg : args) {
            if (arg instanceof Integer) {
                argTypes[i] = int.class;
            } else if (arg instanceof Long) {
                argTypes[i] = long.class;
            } else {
                argTypes[i] = arg.getClass();
            }
            i++;
        }
        Method method = clazz.getMethod(methodName, argTypes);
        method.setAccessible(true);
        // A null receiver is passed because only static methods are called this way.
        return method.invoke(null, args);
    }
}
