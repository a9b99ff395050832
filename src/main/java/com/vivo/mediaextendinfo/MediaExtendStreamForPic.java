/*
 * Computes the size of, and rewrites, a trailer of keyed data streams plus extend infos at the end
 * of a picture file. getMediaExtendLength adds up the trailer size from the extend-info length,
 * the stream count and the stream sizes read through an MEReader. Both writeStreamAndExtendInfos
 * overloads read the current stream table, merge the requested buffers into it, read back any
 * streams that truncation would destroy, cut the file, and then call appendStreamData followed by
 * appendExtendInfo. That order matters: every read must finish before setLength, and the extend
 * infos are written last so they end up at the tail.
 */
package com.vivo.mediaextendinfo;

import android.util.Log;

import com.vivo.mediaextendinfo.MediaExtendInfoUtil.MediaBuffer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;

public class MediaExtendStreamForPic extends MediaExtendStream {
    private static final String TAG = "_V_MediaExtendStreamForPic";

    /**
     * Returns the trailer length in bytes as extendInfoLength + 13 + streamCount * 19 + the sum of
     * each stream size + 10. For example, 40 bytes of extend infos and two streams of 100 and 50
     * bytes give 40 + 13 + 38 + 110 + 60 = 261. With no streams, or when the table read back has a
     * different count, only the extend-info length is returned; an exception before the loop
     * returns 0.
     */
    public static int getMediaExtendLength(MEReader mr) {
        int out = 0;
        int extendInfoLength = 0;
        int streamCount = 0;
        ArrayList<StreamInfo> streamInfo = null;

        try {
            extendInfoLength = MediaExtendInfo.getExtendInfosLength(mr, false);
            streamCount = getStreamCount(mr, extendInfoLength);
            if (streamCount == 0) {
                return extendInfoLength;
            }
            streamInfo = getStreamInfo(mr, streamCount, extendInfoLength);
            // On a count mismatch the stream part is left out of the total rather than summed from
            // a partial table.
            if (streamInfo.size() != streamCount) {
                Log.e(TAG, "<getMediaExtendLength> streamCount is not equal to streamInfo size");
                return extendInfoLength;
            }
            int extendLength = extendInfoLength + 13;
            extendLength += streamCount * 19;
            // on a failure inside the loop the length summed so far is returned
            out = extendLength;
            for (int i = 0; i < streamInfo.size(); i++) {
                out += streamInfo.get(i).getStreamSize() + 10;
            }
        } catch (Exception e) {
            Log.e(TAG, "<getMediaExtendLength> " + e);
        }
        return out;
    }

    /**
     * Writes, replaces or deletes the streams keyed in allNeedWriteStream, then writes
     * fullExtendInfos at the end. A non-null buffer replaces the stream with the same key or adds
     * a new one; a null buffer deletes an existing key and is ignored for a key the file lacks.
     * Returns false when the file is missing or any step throws, but a FileNotFoundException from
     * opening the file is rethrown instead.
     */
    public static boolean writeStreamAndExtendInfos(String path,
                            Map<Integer, MediaBuffer> allNeedWriteStream, Map<String, Object> fullExtendInfos)
            throws FileNotFoundException {
        RandomAccessFile raf = null;
        ArrayList<StreamInfo> finalStreamInfo = new ArrayList<>();

        try {
            File f = new File(path);
            if (!f.exists()) {
                Log.i(TAG, "<writeStreamAndExtendsInfos> file not exists!");
                return false;
            }
            raf = new RandomAccessFile(f, "rwd");
            // With no stream map the stream section is not touched and only the extend infos are
            // handed to appendExtendInfo.
            if (allNeedWriteStream == null) {
                MediaExtendInfoForPic.appendExtendInfo(raf, fullExtendInfos);
                return true;
            }
            // getStreamCount and getStreamInfo both take this length, so it has to be read first.
            int extendLength = MediaExtendInfo.getExtendInfosLength(raf, false);
            int streamCount = getStreamCount(new MEReaderRAFile(raf), extendLength);
            ArrayList<StreamInfo> streamInfo = getStreamInfo(new MEReaderRAFile(raf), streamCount, extendLength);

            // finalStreamInfo starts as the current table and becomes the table to write;
            // firstChangedIndex starts past the last entry, meaning no existing stream has changed
            // yet; allNeedWriteStreamKeys starts with every existing key as the list of streams to
            // read back.
            finalStreamInfo.addAll(streamInfo);
            int firstChangedIndex = streamInfo.size();
            ArrayList<Integer> allNeedWriteStreamKeys = new ArrayList<>();
            for (int i = 0; i < streamInfo.size(); i++) {
                allNeedWriteStreamKeys.add(streamInfo.get(i).getKey());
            }
            for (Entry<Integer, MediaBuffer> pair : allNeedWriteStream.entrySet()) {
                boolean headAlreadyExist = false;
                for (int j = 0; j < streamInfo.size(); j++) {
                    if (pair.getKey().intValue() == streamInfo.get(j).getKey()) {
                        headAlreadyExist = true;
                        // Keeps the lowest table index among the replaced or deleted keys.
                        firstChangedIndex = firstChangedIndex > j ? j : firstChangedIndex;
                        // pair.getKey() is an Integer, so this is remove(Object) and drops the key
                        // value, not the element at that index.
                        allNeedWriteStreamKeys.remove(pair.getKey());
                        // The old entry is removed and any replacement is appended at the end of
                        // finalStreamInfo, so changed streams move behind the unchanged ones.
                        finalStreamInfo.remove(streamInfo.get(j));
                        if (pair.getValue() != null) {
                            finalStreamInfo.add(new StreamInfo(
                                    pair.getKey().intValue(), pair.getValue().getType(), pair.getValue().getData().length));
                        }
                    }
                }
                if (!headAlreadyExist
                        && pair.getValue() != null) {
                    finalStreamInfo.add(new StreamInfo(pair.getKey().intValue(),
                            pair.getValue().getType(), pair.getValue().getData().length));
                }
            }

            // Drops the keys at indices firstChangedIndex down to 0 from the read-back list,
            // leaving only unrequested streams listed after the first changed one. Example:
            // streams k0, k1, k2 and a request for k1 give firstChangedIndex 1, so the list
            // becomes [k2]. When firstChangedIndex equals the size, that index is skipped and
            // every key is dropped, so nothing is read back.
            for (int i = firstChangedIndex; i <= streamInfo.size() && i >= 0; i--) {
                if (i != streamInfo.size()) {
                    allNeedWriteStreamKeys.remove(
                            Integer.valueOf(streamInfo.get(i).getKey()));
                }
            }
            int[] arrayKeys = new int[allNeedWriteStreamKeys.size()];
            for (int i = 0; i < allNeedWriteStreamKeys.size(); i++) {
                arrayKeys[i] = allNeedWriteStreamKeys.get(i);
            }

            // These streams are read now, before setLength, because the truncation below removes
            // their bytes from the file.
            Map<Integer, MediaBuffer> previousStreams = getSelectStreamData(
                    new MEReaderRAFile(raf), arrayKeys, false, extendLength,
                    streamInfo.size(), streamInfo);
            // The requested non-null buffers join the read-back ones, giving every stream that
            // appendStreamData has to write.
            for (Entry<Integer, MediaBuffer> pair : allNeedWriteStream.entrySet()) {
                if (!previousStreams.containsKey(pair.getKey()) && pair.getValue() != null) {
                    previousStreams.put(pair.getKey(), pair.getValue());
                } else {
                    Log.w(TAG, "<writeStreamAndExtendsInfos> allNeedWriteStream repeat");
                }
            }

            // no rewriting is required
            if (firstChangedIndex == streamInfo.size() &&
                    streamInfo.size() == finalStreamInfo.size()) {
                // Nothing existing was touched and nothing new was added, for example a map
                // holding only null values for absent keys. The streams stay as they are and only
                // fullExtendInfos replaces the extend infos at the tail.
                Log.i(TAG, "<writeStreamAndExtendsInfos> no rewriting is required ");
                MediaExtendInfoForPic.appendExtendInfo(raf, fullExtendInfos);
                return true;
            }
            // Only additions, so no existing stream data is cut. The extend infos are removed,
            // plus 13 bytes and 19 per entry when a table exists; with an empty table only the
            // extend infos go. Example: extendLength 40 and 2 streams cut 40 + 13 + 38 = 91 bytes.
            if (firstChangedIndex == streamInfo.size()) {
                if (firstChangedIndex != 0) {
                    extendLength += 13;
                    extendLength += streamInfo.size()*19;
                }
                raf.setLength(raf.length() - extendLength);
            } else {
                // Otherwise the file is cut at the first changed stream's tail offset, which drops
                // that stream and everything after it, including the read-back streams and the
                // extend infos.
                raf.setLength(raf.length() - streamInfo.get(firstChangedIndex).getTailOffset());
            }
            // append allNeedWriteStreamData to the end of Metadata
            raf.seek(raf.length());

            // For the k1 example, finalStreamInfo here holds k0, k2 and the new k1 in that order,
            // while previousStreams holds the buffers for k2 and k1.
            appendStreamData(raf, previousStreams, finalStreamInfo);

            // append all new ExtendInfos to the end of raf
            MediaExtendInfoForPic.appendExtendInfo(raf, fullExtendInfos);

            return true;
        } catch (FileNotFoundException fnfe) {
            throw fnfe;
        } catch (Exception e) {
            Log.e(TAG, "<writeStreamAndExtendsInfos> operation error " + e);
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "<writeStreamAndExtendsInfos> close stream error " + e);
            }
        }
        // Reached only after a logged exception. The result is false.
        return false;
    }

    /**
     * Same merge, truncation and append as the three-argument form, but the extend infos already
     * in the file are read first and written back unchanged after the streams. A null map is not
     * special-cased here; the exception from entrySet is logged and false is returned.
     */
    public static boolean writeStreamAndExtendInfos(String path,
            Map<Integer, MediaBuffer> allNeedWriteStream)
            throws FileNotFoundException {
        RandomAccessFile raf = null;
        ArrayList<StreamInfo> finalStreamInfo = new ArrayList<>();

        try {
            File f = new File(path);
            if (!f.exists()) {
                Log.i(TAG, "<writeStreamAndExtendsInfos> file not exists!");
                return false;
            }
            raf = new RandomAccessFile(f, "rwd");
            // the current ExtendInfos are kept and written back after the streams
            Map<String, Object> extendInfos = MediaExtendInfo.getExtendInfos(new MEReaderRAFile(raf));
            int extendLength = MediaExtendInfo.getExtendInfosLength(new MEReaderRAFile(raf), false);
            int streamCount = getStreamCount(new MEReaderRAFile(raf), extendLength);
            ArrayList<StreamInfo> streamInfo = getStreamInfo(new MEReaderRAFile(raf), streamCount, extendLength);

            finalStreamInfo.addAll(streamInfo);
            int firstChangedIndex = streamInfo.size();
            ArrayList<Integer> allNeedWriteStreamKeys = new ArrayList<>();
            for (int i = 0; i < streamInfo.size(); i++) {
                allNeedWriteStreamKeys.add(streamInfo.get(i).getKey());
            }
            for (Entry<Integer, MediaBuffer> pair : allNeedWriteStream.entrySet()) {
                boolean headAlreadyExist = false;
                for (int j = 0; j < streamInfo.size(); j++) {
                    if (pair.getKey().intValue() == streamInfo.get(j).getKey()) {
                        headAlreadyExist = true;
                        firstChangedIndex = firstChangedIndex > j ? j : firstChangedIndex;
                        allNeedWriteStreamKeys.remove(pair.getKey());
                        finalStreamInfo.remove(streamInfo.get(j));
                        if (pair.getValue() != null) {
                            finalStreamInfo.add(new StreamInfo(
                                    pair.getKey().intValue(), pair.getValue().getType(), pair.getValue().getData().length));
                        }
                    }
                }
                if (!headAlreadyExist
                        && pair.getValue() != null) {
                    finalStreamInfo.add(new StreamInfo(pair.getKey().intValue(),
                            pair.getValue().getType(), pair.getValue().getData().length));
                }
            }

            for (int i = firstChangedIndex; i <= streamInfo.size() && i >= 0; i--) {
                if (i != streamInfo.size()) {
                    allNeedWriteStreamKeys.remove(
                            Integer.valueOf(streamInfo.get(i).getKey()));
                }
            }
            int[] arrayKeys = new int[allNeedWriteStreamKeys.size()];
            for (int i = 0; i < allNeedWriteStreamKeys.size(); i++) {
                arrayKeys[i] = allNeedWriteStreamKeys.get(i);
            }

            Map<Integer, MediaBuffer> previousStreams = getSelectStreamData(
                    new MEReaderRAFile(raf), arrayKeys, false, extendLength,
                    streamInfo.size(), streamInfo);
            for (Entry<Integer, MediaBuffer> pair : allNeedWriteStream.entrySet()) {
                if (!previousStreams.containsKey(pair.getKey()) && pair.getValue() != null) {
                    previousStreams.put(pair.getKey(), pair.getValue());
                } else {
                    Log.w(TAG, "<writeStreamAndExtendsInfos> allNeedWriteStream repeat");
                }
            }

            // no rewriting is required
            if (firstChangedIndex == streamInfo.size() &&
                    streamInfo.size() == finalStreamInfo.size()) {
                Log.i(TAG, "<writeStreamAndExtendsInfos> no rewriting is required ");
                // Unlike the other overload nothing is written in this case, since the extend
                // infos would be the same ones already there.
                return true;
            }
            if (firstChangedIndex == streamInfo.size()) {
                if (firstChangedIndex != 0) {
                    extendLength += 13;
                    extendLength += streamInfo.size()*19;
                }
                raf.setLength(raf.length() - extendLength);
            } else {
                raf.setLength(raf.length() - streamInfo.get(firstChangedIndex).getTailOffset());
            }
            // append allNeedWriteStreamData to the end of Metadata
            raf.seek(raf.length());

            appendStreamData(raf, previousStreams, finalStreamInfo);

            // append the previous ExtendInfos to the end of raf
            MediaExtendInfoForPic.appendExtendInfo(raf, extendInfos);

            return true;
        } catch (FileNotFoundException fnfe) {
            throw fnfe;
        } catch (Exception e) {
            Log.e(TAG, "<writeStreamAndExtendsInfos> operation error " + e);
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "<writeStreamAndExtendsInfos> close stream error " + e);
            }
        }
        return false;
    }

    /**
     * Logs the first 100 bytes of the extend-info block as characters; if the block is shorter,
     * read stops at end of file and the rest of b stays 0.
     */
    public static void testImage(String path) {
        try (RandomAccessFile raf = new RandomAccessFile(path, "r")) {
            byte[] b = new byte[100];
            byte[] a = null;
            // The extend-info block occupies the last getExtendInfosLength bytes, so this seeks to
            // its start.
            raf.seek(raf.length() - MediaExtendInfo.getExtendInfosLength(raf, false));
            raf.read(b);
            String out = "out: ";
            for (int i = 0; i < 100; i++) {
                out += (char)b[i] + " ";
            }
            a = new byte[MediaExtendInfo.getExtendInfosLength(raf, false)];
            Log.d(TAG, out);

        } catch (Exception e) {
            Log.e(TAG, "<testImage> " + e);
        }
    }
}
