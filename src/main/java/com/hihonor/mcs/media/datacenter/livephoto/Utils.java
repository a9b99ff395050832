package com.hihonor.mcs.media.datacenter.livephoto;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

/**
 * The Utils.
 *
 */
class Utils {
    /**
     * Log tag shared by every message in this class.
     */
    private static final String TAG = "MDC_Utils";

    /**
     * Close silently.
     *
     * @param c the c
     */
    public static void closeSilently(Closeable c) {
        // A null argument is ignored, so callers can close in a finally block without checking
        // first.
        if (c == null) {
            return;
        }
        // Catches Throwable, not just IOException, so a failed close never propagates; it is only
        // logged.
        try {
            c.close();
        } catch (Throwable t) {
            Log.w(TAG, "close fail.");
        }
    }

    /**
     * Create tmp file file.
     *
     * @return the file
     */
    public static File createTmpFile() {
        try {
            // Below Android O nothing is created and null is returned, the same as on failure, so
            // callers must handle null on both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Path tmpPath = Files.createTempFile(null, null, new FileAttribute[0]);
                return new File(tmpPath.toString());
            }
        } catch (IOException e) {
            Log.w(TAG, "createTmpFile fail:" + e.getMessage());
            return null;
        }
        return null;
    }


    /**
     * Validate file.
     *
     * @param file the file
     * @return the boolean
     * @throws IOException the io exception
     */
    public static boolean validateFile(File file) throws IOException {
        if (file == null) {
            throw new NullPointerException("input param is invalid");
        }

        // A missing file is created empty. An existing path, even a directory, passes unchanged.
        if (!file.exists()) {
            if (!file.createNewFile()) {
                Log.w(TAG, "file not exits, createNewFile fail");
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Validate parameters.
     *
     * @param livePhoto the live photo
     * @return the boolean
     */
    public static boolean validateParameters(LivePhoto livePhoto) {
        if (livePhoto == null) {
            throw new NullPointerException("input param is invalid");
        }

        if (livePhoto.getPhoto() == null || livePhoto.getVideo() == null) {
            throw new NullPointerException("LivePhoto param is invalid");
        }

        // Duration must be positive. A negative frame index or start is clamped to 0, not
        // rejected, so this call may modify the passed LivePhoto.
        if (livePhoto.getDuration() <= 0) {
            Log.w(TAG, "LivePhoto duration is invalid");
            return false;
        }

        if (livePhoto.getFrameIndex() < 0) {
            livePhoto.setFrameIndex(0);
        }

        if (livePhoto.getStart() < 0) {
            livePhoto.setStart(0);
        }
        return true;
    }

    /**
     * Save input stream to file long.
     *
     * @param in          the in
     * @param destFileOut the dest file out
     * @return the long
     * @throws IOException the io exception
     */
    public static long saveInputStreamToFile(InputStream in, File destFileOut) throws IOException {
        if (in == null || destFileOut == null) {
            return -1;
        }

        // Overwrites any existing content. The file stream is closed here, and the delegated
        // overload closes in.
        try (FileOutputStream destOut = new FileOutputStream(destFileOut)) {
            return saveInputStreamToFile(in, destOut);
        } catch (IOException e) {
            closeSilently(in);
            throw e;
        }
    }

    /**
     * Save input stream to file long.
     *
     * @param in          the in
     * @param destFileOut the dest file out
     * @param append      the append
     * @return the long
     * @throws IOException the io exception
     */
    public static long saveInputStreamToFile(InputStream in, File destFileOut, boolean append) throws IOException {
        if (in == null || destFileOut == null) {
            return -1;
        }

        // With append true, bytes are added after the existing content instead of replacing it.
        try (FileOutputStream destOut = new FileOutputStream(destFileOut, append)) {
            return saveInputStreamToFile(in, destOut);
        } catch (IOException e) {
            closeSilently(in);
            throw e;
        }
    }

    /**
     * Save input stream to file long.
     *
     * @param in  the in
     * @param out the out
     * @return the long
     * @throws IOException the io exception
     */
    public static long saveInputStreamToFile(InputStream in, OutputStream out) throws IOException {
        // -1 means a missing argument. in is closed even when only out is null, so this method
        // always takes ownership of in; out is never closed.
        if (in == null || out == null) {
            if (in != null) {
                in.close();
            }
            return -1;
        }

        try {
            long size = 0;
            // Copies in 32 KiB chunks. size is a long, so a copy of more than 2 GB does not
            // overflow.
            byte[] buf = new byte[32768];
            int read;
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
                size += read;
            }
            return size;
        } finally {
            // in is closed even if a write throws.
            in.close();
        }
    }

    /**
     * Save tail input stream to file long.
     *
     * @param in          the in
     * @param destFileOut the dest file out
     * @param tailLength  the tail length
     * @return the long
     * @throws IOException the io exception
     */
    public static long saveTailInputStreamToFile(InputStream in, OutputStream destFileOut, int tailLength) throws IOException {
        // available() is taken as the remaining length. For example, available 10000 and
        // tailLength 3000 skip 7000 bytes and copy the last 3000. A tail longer than available()
        // returns -1.
        if (in == null || destFileOut == null || tailLength > in.available()) {
            return -1;
        }

        int skip = in.available() - tailLength;
        long skipCnt = MediaUtils.skipStream(in, skip);
        // A short skip returns 0, not -1, and in is left open on this path.
        if (skipCnt != skip) {
            Log.e("MDC_Utils", "saveTailInputStreamToFile skip error,skip: " + skipCnt + ", should: " + skip);
            return 0;
        }
        return saveInputStreamToFile(in, destFileOut);
    }

    /**
     * Delete file.
     *
     * @param frameStr the frame str
     */
    public static void deleteFile(String frameStr) {
        if (TextUtils.isEmpty(frameStr)) {
            return;
        }

        try {
            // Below Android O this does nothing, without logging.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.delete(Paths.get(frameStr));
            }
        } catch (IOException e) {
            Log.w(TAG, "delete fail:" + e.getMessage());
        }
    }

    /**
     * Delete file.
     *
     * @param file the file
     */
    public static void deleteFile(File file) {
        // A null or absent file returns before any delete is attempted.
        if (file == null || !file.exists()) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.delete(file.toPath());
            }
        } catch (IOException e) {
            Log.w(TAG, "delete fail:" + e.getMessage());
        }
    }
}
