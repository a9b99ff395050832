package com.vivo.mediaextendinfo;

import android.util.Log;

import com.vivo.mediaextendinfo.MediaExtendInfoUtil.MediaBuffer;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stream section that sits in front of the extend infos. Each stream is a record of 10 bytes
 * ("MS", key, data size) followed by its data. After the records comes a 19-byte index entry per
 * stream (key, type, data size, distance from the index start back to the record start, "str"),
 * then a 13-byte block (version, stream count, "MEStream"). All numbers are big-endian ints. The
 * box format subclass puts a 24-byte uuid box header in front of the records.
 */
public class MediaExtendStream {
    private static final String TAG = "_V_MediaExtendStream";
    private static final byte[] RECORD_CODE = {'M', 'S'};
    private static final byte[] INDEX_CODE = {'s', 't', 'r'};
    private static final byte[] STREAM_CHECK_CODE = {'M', 'E', 'S', 't', 'r', 'e', 'a', 'm'};
    private static final byte STREAM_VERSION = 1;
    private static final int RECORD_HEAD_LENGTH = 10;
    private static final int INDEX_LENGTH = 19;
    private static final int BLOCK_LENGTH = 13;

    /**
     * True when data holds code at offset; otherwise errorMsg is logged and false returned.
     */
    public static boolean checkCodeCheck(byte[] code, byte[] data, int offset, String errorMsg) {
        if (code == null || data == null || offset < 0 || data.length < offset + code.length) {
            Log.d(TAG, errorMsg);
            return false;
        }
        for (int i = 0; i < code.length; i++) {
            if (data[offset + i] != code[i]) {
                Log.d(TAG, errorMsg);
                return false;
            }
        }
        return true;
    }

    /**
     * Number of streams whose 13-byte block ends extendLength bytes before the end; 0 when there
     * is no valid block.
     */
    protected static int getStreamCount(MEReader mr, int extendLength) throws IOException {
        long blockStart = mr.size() - extendLength - BLOCK_LENGTH;
        if (blockStart < 0) {
            return 0;
        }
        mr.seek(blockStart);
        byte[] block = mr.read(BLOCK_LENGTH);
        if (!checkCodeCheck(STREAM_CHECK_CODE, block, 5, "<getStreamCount> no stream block")) {
            return 0;
        }
        int count = ByteBuffer.wrap(block).getInt(1);
        if (count < 0 || (long) count * INDEX_LENGTH > blockStart) {
            Log.w(TAG, "<getStreamCount> invalid stream count " + count);
            return 0;
        }
        return count;
    }

    /**
     * Reads the index entries in stored order. Reading stops at the first entry that does not
     * check out, so the list can be shorter than streamCount.
     */
    protected static ArrayList<StreamInfo> getStreamInfo(MEReader mr, int streamCount, int extendLength)
            throws IOException {
        ArrayList<StreamInfo> streamInfo = new ArrayList<>();
        if (streamCount <= 0) {
            return streamInfo;
        }
        long size = mr.size();
        long indexStart = size - extendLength - BLOCK_LENGTH - (long) streamCount * INDEX_LENGTH;
        if (indexStart < 0) {
            return streamInfo;
        }
        mr.seek(indexStart);
        byte[] index = mr.read(streamCount * INDEX_LENGTH);
        ByteBuffer buffer = ByteBuffer.wrap(index);
        for (int i = 0; i < streamCount; i++) {
            int base = i * INDEX_LENGTH;
            if (!checkCodeCheck(INDEX_CODE, index, base + 16, "<getStreamInfo> index entry " + i + " mismatch")) {
                break;
            }
            StreamInfo info = new StreamInfo(buffer.getInt(base), buffer.getInt(base + 4), buffer.getInt(base + 8));
            long recordStart = indexStart - buffer.getInt(base + 12);
            if (info.streamSize < 0 || recordStart < 0
                    || recordStart + RECORD_HEAD_LENGTH + info.streamSize > indexStart) {
                Log.w(TAG, "<getStreamInfo> index entry " + i + " out of range");
                break;
            }
            info.tailOffset = (int) (size - recordStart);
            streamInfo.add(info);
        }
        return streamInfo;
    }

    /**
     * Reads the streams whose keys are listed. extendLength, streamCount and streamInfo are read
     * from mr when null; finishWithStop then selects the box format layout of the extend infos.
     */
    public static Map<Integer, MediaBuffer> getSelectStreamData(MEReader mr, int[] streamTypes, boolean finishWithStop,
            Integer extendLength, Integer streamCount, ArrayList<StreamInfo> streamInfo) throws IOException {
        Map<Integer, MediaBuffer> result = new HashMap<>();
        if (streamTypes == null || streamTypes.length == 0) {
            return result;
        }
        if (extendLength == null) {
            extendLength = MediaExtendInfo.getExtendInfosLength(mr, finishWithStop);
        }
        if (streamCount == null) {
            streamCount = getStreamCount(mr, extendLength);
        }
        if (streamInfo == null) {
            streamInfo = getStreamInfo(mr, streamCount, extendLength);
        }
        long size = mr.size();
        for (int streamType : streamTypes) {
            for (StreamInfo info : streamInfo) {
                if (info.key != streamType) {
                    continue;
                }
                mr.seek(size - info.tailOffset);
                byte[] head = mr.read(RECORD_HEAD_LENGTH);
                if (!checkCodeCheck(RECORD_CODE, head, 0, "<getSelectStreamData> record mismatch")
                        || head.length < RECORD_HEAD_LENGTH
                        || ByteBuffer.wrap(head).getInt(2) != info.key
                        || ByteBuffer.wrap(head).getInt(6) != info.streamSize) {
                    Log.w(TAG, "<getSelectStreamData> stream " + streamType + " record mismatch");
                    break;
                }
                result.put(streamType, new MediaBuffer(info.type, mr.read(info.streamSize)));
                break;
            }
        }
        return result;
    }

    public static Map<Integer, MediaBuffer> getAllStreamData(MEReader mr, boolean finishWithStop) throws IOException {
        int extendLength = MediaExtendInfo.getExtendInfosLength(mr, finishWithStop);
        int streamCount = getStreamCount(mr, extendLength);
        ArrayList<StreamInfo> streamInfo = getStreamInfo(mr, streamCount, extendLength);
        int[] keys = new int[streamInfo.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = streamInfo.get(i).key;
        }
        return getSelectStreamData(mr, keys, finishWithStop, extendLength, streamCount, streamInfo);
    }

    public static boolean checkStreamDataExist(MEReader mr, int streamType, boolean finishWithStop) throws IOException {
        ArrayList<Integer> streamTypes = new ArrayList<>();
        streamTypes.add(streamType);
        return checkStreamDataExist(mr, streamTypes, finishWithStop);
    }

    /**
     * True only when every listed key has a stream.
     */
    public static boolean checkStreamDataExist(MEReader mr, ArrayList<Integer> streamTypes, boolean finishWithStop)
            throws IOException {
        int extendLength = MediaExtendInfo.getExtendInfosLength(mr, finishWithStop);
        ArrayList<StreamInfo> streamInfo = getStreamInfo(mr, getStreamCount(mr, extendLength), extendLength);
        ArrayList<Integer> keys = new ArrayList<>();
        for (StreamInfo info : streamInfo) {
            keys.add(info.key);
        }
        return streamTypes != null && keys.containsAll(streamTypes);
    }

    /**
     * Writes at the end of raf the records of the streams in streamInfo that have data in
     * streams, then the index of all of streamInfo and the 13-byte block. Entries without data
     * must come first in streamInfo: their records are the ones already stored right before the
     * current end of raf.
     */
    protected static void appendStreamData(RandomAccessFile raf, Map<Integer, MediaBuffer> streams,
            ArrayList<StreamInfo> streamInfo) throws IOException {
        long end = raf.length();
        long kept = 0;
        for (StreamInfo info : streamInfo) {
            if (streams.get(info.key) == null) {
                kept += RECORD_HEAD_LENGTH + info.streamSize;
            }
        }
        long position = end - kept;
        long[] recordStarts = new long[streamInfo.size()];
        raf.seek(end);
        for (int i = 0; i < streamInfo.size(); i++) {
            StreamInfo info = streamInfo.get(i);
            recordStarts[i] = position;
            MediaBuffer buffer = streams.get(info.key);
            if (buffer != null) {
                byte[] data = buffer.getData();
                info.streamSize = data.length;
                ByteBuffer head = ByteBuffer.allocate(RECORD_HEAD_LENGTH);
                head.put(RECORD_CODE).putInt(info.key).putInt(data.length);
                raf.write(head.array());
                raf.write(data);
            }
            position += RECORD_HEAD_LENGTH + info.streamSize;
        }
        ByteBuffer index = ByteBuffer.allocate(streamInfo.size() * INDEX_LENGTH + BLOCK_LENGTH);
        for (int i = 0; i < streamInfo.size(); i++) {
            StreamInfo info = streamInfo.get(i);
            index.putInt(info.key).putInt(info.type).putInt(info.streamSize)
                    .putInt((int) (position - recordStarts[i])).put(INDEX_CODE);
        }
        index.put(STREAM_VERSION).putInt(streamInfo.size()).put(STREAM_CHECK_CODE);
        raf.write(index.array());
    }
}
