/*
 * Stands in for com.hihonor.android.media.MediaFileEx from the Honor media SDK, which is not
 * served. Only the members the live photo utilities call are here: they set the rotation of an
 * MP4 video in place, by rewriting the display matrix in the track header of its video track.
 */
package com.hihonor.android.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaFileEx {
    /**
     * Set the rotation of the MP4 video file.
     *
     * @param path     video file
     * @param rotation rotation in degrees, a multiple of 90
     * @return 0 on success, -1 on failure
     */
    public static int setVideoRotation(String path, int rotation) {
        return setVideoRotation(path, rotation, 0L, new File(path).length());
    }

    /**
     * Set the rotation of the MP4 video stored in the bytes start to end of the file.
     *
     * @param path     file holding the video
     * @param rotation rotation in degrees, a multiple of 90
     * @param start    first byte of the video
     * @param end      end of the video, exclusive
     * @return 0 on success, -1 on failure
     */
    public static int setVideoRotation(String path, int rotation, int start, int end) {
        return setVideoRotation(path, rotation, (long) start, (long) end);
    }

    private static int setVideoRotation(String path, int rotation, long start, long end) {
        int degrees = ((rotation % 360) + 360) % 360;
        if (degrees % 90 != 0 || start < 0 || start >= end) {
            return -1;
        }
        // Matrix entries a, b, c, d in 16.16 fixed point for 0, 90, 180 and 270 degrees.
        int[][] matrices = {
            {0x10000, 0, 0, 0x10000},
            {0, 0x10000, -0x10000, 0},
            {-0x10000, 0, 0, -0x10000},
            {0, -0x10000, 0x10000, 0}
        };
        int[] matrix = matrices[degrees / 90];
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            if (end > file.length()) {
                return -1;
            }
            List<long[]> moov = findBoxes(file, start, end, "moov");
            if (moov.isEmpty()) {
                return -1;
            }
            boolean done = false;
            for (long[] trak : findBoxes(file, moov.get(0)[0], moov.get(0)[1], "trak")) {
                List<long[]> tkhd = findBoxes(file, trak[0], trak[1], "tkhd");
                if (tkhd.isEmpty() || !isVideoTrack(file, trak)) {
                    continue;
                }
                file.seek(tkhd.get(0)[0]);
                int version = file.read();
                // The matrix follows the times, track id, duration, layer, group and volume.
                long matrixPos = tkhd.get(0)[0] + (version == 1 ? 52 : 40);
                if (matrixPos + 36 > tkhd.get(0)[1]) {
                    return -1;
                }
                // Entries a, b, then c, d, each pair followed by a 2.30 entry left as it is. A
                // matrix that is none of the four reads as 0 degrees, as players take it.
                file.seek(matrixPos);
                int[] current = {file.readInt(), file.readInt(), 0, 0};
                file.seek(matrixPos + 12);
                current[2] = file.readInt();
                current[3] = file.readInt();
                int currentDegrees = 0;
                for (int i = 0; i < matrices.length; i++) {
                    if (Arrays.equals(current, matrices[i])) {
                        currentDegrees = i * 90;
                    }
                }
                if (currentDegrees != degrees) {
                    file.seek(matrixPos);
                    file.writeInt(matrix[0]);
                    file.writeInt(matrix[1]);
                    file.seek(matrixPos + 12);
                    file.writeInt(matrix[2]);
                    file.writeInt(matrix[3]);
                }
                done = true;
            }
            return done ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    private static boolean isVideoTrack(RandomAccessFile file, long[] trak) throws IOException {
        for (long[] mdia : findBoxes(file, trak[0], trak[1], "mdia")) {
            for (long[] hdlr : findBoxes(file, mdia[0], mdia[1], "hdlr")) {
                // version and flags, pre_defined, then the handler type
                if (hdlr[0] + 12 <= hdlr[1]) {
                    byte[] type = new byte[4];
                    file.seek(hdlr[0] + 8);
                    file.readFully(type);
                    if ("vide".equals(new String(type, StandardCharsets.US_ASCII))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The boxes of the type among the boxes lying from start to end.
     *
     * @return for each box, the start of its payload and its end
     */
    private static List<long[]> findBoxes(RandomAccessFile file, long start, long end, String type)
            throws IOException {
        List<long[]> boxes = new ArrayList<>();
        long pos = start;
        byte[] name = new byte[4];
        while (pos + 8 <= end) {
            file.seek(pos);
            long size = file.readInt() & 0xFFFFFFFFL;
            file.readFully(name);
            long header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                break;
            }
            if (type.equals(new String(name, StandardCharsets.US_ASCII))) {
                boxes.add(new long[] {pos + header, pos + size});
            }
            pos += size;
        }
        return boxes;
    }
}
