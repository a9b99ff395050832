/*
 * Maintains a trailing region of a video file that holds extra media streams inside a box typed
 * "uuid", followed by a stream index and the extend-info block. getMediaExtendLength measures that
 * region back from the end of the file, and needToFixFormat decides whether the existing streams
 * already sit behind the box header. The two writeStreamAndExtendInfos variants merge new,
 * replaced and deleted streams into the region. Writing works in a fixed order: read the layout,
 * read back the streams that must survive, cut the file at the first changed stream, then append
 * the box header if needed, the streams, and the extend info.
 */
package com.vivo.mediaextendinfo;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

public class MediaExtendStreamForVideoBoxFormat extends MediaExtendStream {
    private static final String TAG = "_V_MediaExtendStreamForVBF";
    /**
     * Four-byte box type; together with the 16-byte UUID below it forms the 20-byte signature that
     * sits directly before the first stream's data.
     */
    private static final byte[] BOX_FORMAT_UUID = ("uuid").getBytes();
    private static final byte[] VIVO_MP4BOXUUID_STREAM = "vivoMediaEStream".getBytes();

    public MediaExtendStreamForVideoBoxFormat() {
    }

    /**
     * Returns the byte count of everything appended after the media: extend info, index, stream
     * data and, when its signature is found, the box header. Example: 100 bytes of extend info and
     * streams of 50 and 30 bytes give 100+13+38+60+40 = 251, plus 24 for the box header = 275.
     */
    public static int getMediaExtendLength(MEReader tempInput) {
        int able_length = 0;
        try {
            int extendInfoLength = MediaExtendInfo.getExtendInfosLength(tempInput, true);
            int streamCount = getStreamCount(tempInput, extendInfoLength);
            if (streamCount == 0) {
                // With no streams, only the extend-info block trails the media.
                return extendInfoLength;
            }

            ArrayList<StreamInfo> streamInfoList = getStreamInfo(tempInput, streamCount, extendInfoLength);
            // An index that cannot be fully read is treated as if only extend info were present.
            if (streamInfoList.size() != streamCount) {
                Log.e(TAG, "<getMediaExtendLength> streamCount is not equal to streamInfo size");
                return extendInfoLength;
            }

            // A fixed 13-byte block sits between the stream index and the extend info.
            able_length = extendInfoLength + 1 + 4 + 8;
            able_length += streamCount * 19;
            for (int i = 0; i < streamInfoList.size(); i++) {
                // Each stream adds its payload plus 10 bytes of per-stream framing.
                able_length += streamInfoList.get(i).getStreamSize() + 10;
            }

            byte[] data = new byte[BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length];
            // Steps back 20 bytes from the start of the stream region, where the box type and UUID
            // should be.
            tempInput.seek(tempInput.size() - BOX_FORMAT_UUID.length - VIVO_MP4BOXUUID_STREAM.length - able_length);
            data = tempInput.read(data.length);
            if (!checkCodeCheck(BOX_FORMAT_UUID, data, 0, "BOX format Check failure")
                    || !checkCodeCheck(VIVO_MP4BOXUUID_STREAM, data, BOX_FORMAT_UUID.length, "BOX format Check failure")) {
                // No signature means an older layout without the box header, so the header bytes
                // are not counted.
                return able_length;
            }
            able_length += BOX_FORMAT_UUID.length;
            able_length += VIVO_MP4BOXUUID_STREAM.length;
            // Counts the 4-byte box size field that precedes the "uuid" type.
            able_length += 4;
        } catch (Exception e) {
            // The partially summed value is returned, which is 0 if the failure came before any
            // length was computed.
            Log.e(TAG, "<getMediaExtendLength> " + e);
        }
        return able_length;
    }

    /**
     * Returns true when the file predates the box layout by version, or when the 20 bytes in front
     * of the given stream are not the box signature.
     */
    private static boolean needToFixFormat(RandomAccessFile tempInput, StreamInfo info) throws IOException, JSONException {
        boolean needToFixFormat = false;
        Object obj = MediaExtendInfo.getExtendInfo(new MEReaderRAFile(tempInput),  MediaExtendInfoUtil.VERSION);
        // A missing version counts as 0, so files without one always need their streams rewritten.
        int version = obj == null ? 0 : (int)obj;
        if (version < MediaExtendInfoUtil.VERSIONCODE_SUPPORT_VIDEO_BOX_FORMAT) {
            needToFixFormat = true;
        }
        if (!needToFixFormat) {
            byte[] data = new byte[BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length];
            // The caller passes the first stream, so this reads the 20 bytes just before where
            // that stream's tail offset points.
            tempInput.seek(tempInput.length() - info.getTailOffset() - BOX_FORMAT_UUID.length - VIVO_MP4BOXUUID_STREAM.length);
            tempInput.read(data);
            if (!checkCodeCheck(BOX_FORMAT_UUID, data, 0, "BOX format Check failure")
                    || !checkCodeCheck(VIVO_MP4BOXUUID_STREAM, data, BOX_FORMAT_UUID.length, "BOX format Check failure")) {
                needToFixFormat = true;
            }
        }
        return  needToFixFormat;
    }

    /**
     * Logs up to the first 100 bytes of the extend-info block as characters, for inspection;
     * errors are only logged.
     */
    public static void testImage(String inFilePath) {
        try (RandomAccessFile tempInput = new RandomAccessFile(inFilePath, "r")) {
            byte[] data  = new byte[100];
            tempInput.seek(tempInput.length() - MediaExtendInfo.getExtendInfosLength(tempInput, true));
            tempInput.read(data);
            String str = "out: ";
            for (int i = 0; i < 100; i++) {
                str += (char)data[i] + " ";
            }

            byte[] extendContent  = new byte[MediaExtendInfo.getExtendInfosLength(tempInput, true)];
            Log.d(TAG, str);
        } catch (Exception e) {
            Log.e(TAG, "<testImage> " + e);
        }
    }

    /**
     * Replaces, adds or deletes streams by key and then appends the given extend info. A null map
     * value deletes that stream. Returns false on a missing file or any error except
     * FileNotFoundException, which is rethrown.
     */
    public static boolean writeStreamAndExtendInfos(String inFilePath, Map<Integer, MediaExtendInfoUtil.MediaBuffer> allNeedWriteStream, Map<String, Object> changedInfos) throws FileNotFoundException {
        RandomAccessFile tempInput = null;
        ArrayList<StreamInfo> newStreamInfo = new ArrayList<>();
        try {
            File inputFile = new File(inFilePath);
            if (!inputFile.exists()) {
                Log.i(TAG, "<writeStreamAndExtendsInfos> file not exists!");
                return false;
            }
            // "rwd" makes every content write reach the storage device synchronously.
            tempInput = new RandomAccessFile(inputFile, "rwd");
            if (allNeedWriteStream == null) {
                // Without streams to write, the existing streams stay as they are and only the
                // extend info is appended.
                MediaExtendInfoForVideoBoxFormat.appendExtendInfo(tempInput, changedInfos);
                return true;
            }
            int extendInfoLength = MediaExtendInfo.getExtendInfosLength(new MEReaderRAFile(tempInput), true);
            int streamCount = getStreamCount(new MEReaderRAFile(tempInput), extendInfoLength);
            ArrayList<StreamInfo> oldStreamInfo = getStreamInfo(new MEReaderRAFile(tempInput), streamCount, extendInfoLength);
            // No existing stream, or existing streams without a valid box header: rewrite all streams
            boolean needToFixFormat = !(oldStreamInfo.size() >= 1 && !needToFixFormat(tempInput, oldStreamInfo.get(0)));
            // New or replaced entries are appended after the surviving old ones, so the index
            // order follows the rewrite order.
            newStreamInfo.addAll(oldStreamInfo);
            // start tracks the lowest old index whose stream changes; the old count means no old
            // stream changes.
            int start = oldStreamInfo.size();
            // Collects the keys of old streams that must be read back before truncation and
            // written again.
            ArrayList<Integer> needToWriteStreamIndex = new ArrayList<>();
            for (int i = 0; i < oldStreamInfo.size(); i++) {
                needToWriteStreamIndex.add(oldStreamInfo.get(i).getKey());
            }
            for (Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer> streamEntry : allNeedWriteStream.entrySet()) {
                boolean flag = false;
                for (int i = 0; i < oldStreamInfo.size(); i++) {
                    if (streamEntry.getKey() == oldStreamInfo.get(i).getKey()) {
                        if (start > i) {
                            start = i;
                        }
                        // The key is an Integer, so this removes by value rather than by position.
                        needToWriteStreamIndex.remove(streamEntry.getKey());
                        newStreamInfo.remove(oldStreamInfo.get(i));
                        // A null buffer drops the stream from the index without adding a
                        // replacement.
                        if (streamEntry.getValue() != null) {
                            newStreamInfo.add(
                                    new StreamInfo(streamEntry.getKey(), streamEntry.getValue().getType(), streamEntry.getValue().getData().length)
                            );
                        }
                        flag = true;
                    }
                }
                // A key not present in the file becomes a new stream at the end.
                if (!flag && streamEntry.getValue() != null) {
                    newStreamInfo.add(
                            new StreamInfo(streamEntry.getKey(), streamEntry.getValue().getType(), streamEntry.getValue().getData().length)
                    );
                }
            }

            if (needToFixFormat) {
                // Rewriting the whole region in the boxed format requires truncating from the
                // first stream.
                start = 0;
            }
            if (!needToFixFormat) {
                // Streams at indices 0 through start stay in the file or are being replaced, so
                // only the unchanged streams after start remain to be read back. When start equals
                // the count, the first pass is skipped.
                for (int i = start; i >= 0 && i <= oldStreamInfo.size(); i--) {
                    if (i == oldStreamInfo.size()) {
                        continue;
                    }
                    needToWriteStreamIndex.remove(Integer.valueOf(oldStreamInfo.get(i).getKey()));
                }
            }
            int[] mediaEntityKeys = new int[needToWriteStreamIndex.size()];
            for (int i = 0; i < needToWriteStreamIndex.size(); i++) {
                mediaEntityKeys[i] = needToWriteStreamIndex.get(i);
            }
            // Stream bytes must be read before setLength discards them.
            Map<Integer, MediaExtendInfoUtil.MediaBuffer> needToRewriteStream = getSelectStreamData(new MEReaderRAFile(tempInput), mediaEntityKeys, true, extendInfoLength, oldStreamInfo.size(), oldStreamInfo);
            for (Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer> item : allNeedWriteStream.entrySet()) {
                // Keys already read back, and entries with a null value, take the else branch and
                // are not added here.
                if (!needToRewriteStream.containsKey(item.getKey()) && item.getValue() != null) {
                    needToRewriteStream.put(item.getKey(), item.getValue());
                } else {
                    Log.w(TAG, "<writeStreamAndExtendsInfos> allNeedWriteStream repeat");
                }
            }
            // Nothing is truncated when no old stream changed and no stream was added, since the
            // current layout then still holds.
            if (start != oldStreamInfo.size() || (oldStreamInfo.size() != newStreamInfo.size())) {
                if (start == oldStreamInfo.size()) {
                    // Only additions: strip the index block and extend info, or only the extend
                    // info when the file had no streams, which leaves the existing stream data in
                    // place.
                    tempInput.setLength(tempInput.length() -  (start != 0 ? (1 + 4 + 8 + oldStreamInfo.size() * 19 + extendInfoLength) : extendInfoLength));
                } else {
                    // Cuts the file where the first changed stream begins, dropping it and
                    // everything after it.
                    tempInput.setLength(tempInput.length() - oldStreamInfo.get(start).getTailOffset());
                }
                tempInput.seek(tempInput.length());
                if (needToFixFormat) {
                    // The box size covers the size field, type, UUID, every stream with its
                    // framing, the index and the 13-byte block, but not the extend info. Example:
                    // streams of 50 and 30 bytes give 24+60+40 = 124, then 13+124+38 = 175.
                    int streamLength = BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length + 4;
                    for (StreamInfo info : newStreamInfo) {
                        streamLength += 10 + info.getStreamSize();
                    }
                    int uuidLength = 1 + 4 + 8 + streamLength + newStreamInfo.size() * 19;
                    // Writes the size as a big-endian 32-bit integer.
                    tempInput.write(new byte[] {(byte) (uuidLength >> 24), (byte) (uuidLength >> 16), (byte) (uuidLength >> 8), (byte) uuidLength});
                    tempInput.write(BOX_FORMAT_UUID);
                    tempInput.write(VIVO_MP4BOXUUID_STREAM);
                }
                // Streams and the index must precede the extend info, because the readers locate
                // everything by measuring back from the end.
                appendStreamData(tempInput, needToRewriteStream, newStreamInfo);
                MediaExtendInfoForVideoBoxFormat.appendExtendInfo(tempInput, changedInfos);
            } else {
                Log.i(TAG, "<writeStreamAndExtendsInfos> no rewriting is required ");
                // The old extend info was not truncated, so the new block is appended after it.
                MediaExtendInfoForVideoBoxFormat.appendExtendInfo(tempInput, changedInfos);
            }
        } catch (FileNotFoundException e1) {
            // Only a missing file is reported to the caller as an exception; every other failure
            // becomes a false result.
            throw e1;
        } catch (Exception e2) {
            Log.e(TAG, "<writeStreamAndExtendsInfos> operation error " + e2);
            return false;
        } finally {
            try {
                if (tempInput != null) {
                    tempInput.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "<writeStreamAndExtendsInfos> close stream error " + e);
            }
        }
        return true;
    }

    /**
     * Same merge as the three-argument variant, but it carries the file's existing extend info
     * over unchanged. A null map makes entrySet throw, which is logged and returned as false.
     */
    public static boolean writeStreamAndExtendInfos(String inFilePath, Map<Integer, MediaExtendInfoUtil.MediaBuffer> allNeedWriteStream) throws FileNotFoundException {
        RandomAccessFile tempInput = null;
        ArrayList<StreamInfo> newStreamInfo = new ArrayList<>();
        try {
            File inputFile = new File(inFilePath);
            if (!inputFile.exists()) {
                Log.i(TAG, "<writeStreamAndExtendsInfos> file not exists!");
                return false;
            }
            tempInput = new RandomAccessFile(inputFile, "rwd");
            // The extend info is read before truncation, because the cut removes it and it is
            // written back afterwards.
            Map<String, Object> changedInfos =  MediaExtendInfo.getExtendInfos(new MEReaderRAFile(tempInput));
            int extendInfoLength =  MediaExtendInfo.getExtendInfosLength(new MEReaderRAFile(tempInput), true);
            int streamCount = getStreamCount(new MEReaderRAFile(tempInput), extendInfoLength);
            ArrayList<StreamInfo> oldStreamInfo = getStreamInfo(new MEReaderRAFile(tempInput), streamCount, extendInfoLength);
            // No existing stream, or existing streams without a valid box header: rewrite all streams
            boolean needToFixFormat = !(oldStreamInfo.size() >= 1 && !needToFixFormat(tempInput, oldStreamInfo.get(0)));
            newStreamInfo.addAll(oldStreamInfo);
            int start = oldStreamInfo.size();
            ArrayList<Integer> needToWriteStreamIndex = new ArrayList<>();
            for (int i = 0; i < oldStreamInfo.size(); i++) {
                needToWriteStreamIndex.add(oldStreamInfo.get(i).getKey());
            }
            for (Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer> streamEntry : allNeedWriteStream.entrySet()) {
                boolean flag = false;
                for (int i = 0; i < oldStreamInfo.size(); i++) {
                    if (streamEntry.getKey() == oldStreamInfo.get(i).getKey()) {
                        if (start > i) {
                            start = i;
                        }
                        needToWriteStreamIndex.remove(streamEntry.getKey());
                        newStreamInfo.remove(oldStreamInfo.get(i));
                        if (streamEntry.getValue() != null) {
                            newStreamInfo.add(
                                    new StreamInfo(streamEntry.getKey(), streamEntry.getValue().getType(), streamEntry.getValue().getData().length)
                            );
                        }
                        flag = true;
                    }
                }
                if (!flag && streamEntry.getValue() != null) {
                    newStreamInfo.add(
                            new StreamInfo(streamEntry.getKey(), streamEntry.getValue().getType(), streamEntry.getValue().getData().length)
                    );
                }
            }

            if (needToFixFormat) {
                start = 0;
            }
            if (!needToFixFormat) {
                for (int i = start; i >= 0 && i <= oldStreamInfo.size(); i--) {
                    if (i == oldStreamInfo.size()) {
                        continue;
                    }
                    needToWriteStreamIndex.remove(Integer.valueOf(oldStreamInfo.get(i).getKey()));
                }
            }
            int[] mediaEntityKeys = new int[needToWriteStreamIndex.size()];
            for (int i = 0; i < needToWriteStreamIndex.size(); i++) {
                mediaEntityKeys[i] = needToWriteStreamIndex.get(i);
            }
            Map<Integer, MediaExtendInfoUtil.MediaBuffer> needToRewriteStream = getSelectStreamData(new MEReaderRAFile(tempInput), mediaEntityKeys, true, extendInfoLength, oldStreamInfo.size(), oldStreamInfo);
            for (Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer> item : allNeedWriteStream.entrySet()) {
                if (!needToRewriteStream.containsKey(item.getKey()) && item.getValue() != null) {
                    needToRewriteStream.put(item.getKey(), item.getValue());
                } else {
                    Log.w(TAG, "<writeStreamAndExtendsInfos> allNeedWriteStream repeat");
                }
            }
            if (start != oldStreamInfo.size() || (oldStreamInfo.size() != newStreamInfo.size())) {
                if (start == oldStreamInfo.size()) {
                    tempInput.setLength(tempInput.length() -  (start != 0 ? (1 + 4 + 8 + oldStreamInfo.size() * 19 + extendInfoLength) : extendInfoLength));
                } else {
                    tempInput.setLength(tempInput.length() - oldStreamInfo.get(start).getTailOffset());
                }
                tempInput.seek(tempInput.length());
                if (needToFixFormat) {
                    int streamLength = BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length + 4;
                    for (StreamInfo info : newStreamInfo) {
                        streamLength += 10 + info.getStreamSize();
                    }
                    int uuidLength = 1 + 4 + 8 + streamLength + newStreamInfo.size() * 19;
                    tempInput.write(new byte[] {(byte) (uuidLength >> 24), (byte) (uuidLength >> 16), (byte) (uuidLength >> 8), (byte) uuidLength});
                    tempInput.write(BOX_FORMAT_UUID);
                    tempInput.write(VIVO_MP4BOXUUID_STREAM);
                }
                appendStreamData(tempInput, needToRewriteStream, newStreamInfo);
                MediaExtendInfoForVideoBoxFormat.appendExtendInfo(tempInput, changedInfos);
            } else {
                // The existing extend info is still at the end of the file, so nothing is
                // appended.
                Log.i(TAG, "<writeStreamAndExtendsInfos> no rewriting is required ");
            }
        } catch (FileNotFoundException e1) {
            throw e1;
        } catch (Exception e2) {
            Log.e(TAG, "<writeStreamAndExtendsInfos> operation error " + e2);
            return false;
        } finally {
            try {
                if (tempInput != null) {
                    tempInput.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "<writeStreamAndExtendsInfos> close stream error " + e);
            }
        }
        return true;
    }
}
