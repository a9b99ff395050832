/*
 * Detects a motion photo and pulls out the MP4 video stored after its image data, reading the
 * image through the content resolver. Detection decodes up to the first 256 KiB as UTF-8 and looks
 * for motion-photo XMP markers. The other steps read the whole stream and locate the video with
 * findMp4Offset. extractMotionVideo writes that tail to the cache directory, hasLargeVideo reports
 * whether it exceeds 50000 bytes, and rebuildIfMotion hands it and the parsed timestamp to
 * PhotoEnhancer.injectMotionPhotoXmp with the given JPEG. Exceptions are caught and become null or
 * false.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import android.util.Log;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public abstract class MotionPhotoReader {
    /**
     * The pattern allows spaces around a colon or equals sign and an optional quote, so
     * MotionPhoto="1" and MotionPhoto : 1 both match.
     */
    public static final Pattern MOTION_PHOTO_PATTERN = Pattern.compile("MotionPhoto\\s*[:=]\\s*[\"']?\\s*1");
    public static final Pattern MICRO_VIDEO_PATTERN = Pattern.compile("MicroVideo\\s*[:=]\\s*[\"']?\\s*1");
    /**
     * Group 1 captures the timestamp digits, which rebuildIfMotion parses.
     */
    public static final Pattern PTS_PATTERN = Pattern.compile("MotionPhotoPresentationTimestampUs\\s*[:=]\\s*[\"']?(\\d+)");

    /**
     * No XMP check happens here, so any stream containing an ftyp box is extracted. null comes
     * back when the stream can't be opened, no box is found, or fewer than 9 bytes follow the
     * offset: with length 100, offset 92 is rejected and offset 91 writes 9 bytes.
     */
    public static File extractMotionVideo(Context context, Uri uri) {
        context.getClass();
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return null;
            } else {
                byte[] stream;
                try {
                    stream = ByteStreamsKt.readBytes(openInputStream);
                } catch (Throwable t) {
                    // closeFinally closes the stream and keeps t as the thrown error, adding any
                    // close failure to it as suppressed.
                    CloseableKt.closeFinally(openInputStream, t);
                    throw t;
                }
                openInputStream.close();
                Integer offset = findMp4Offset(stream);
                if (offset == null) {
                    return null;
                } else if (offset >= stream.length - 8) {
                    return null;
                } else {
                    // The name comes from the URI string's hash, so the same URI rewrites the same
                    // cache file.
                    File file = new File(context.getCacheDir(), "motion_" + Math.abs(uri.toString().hashCode()) + ".mp4");
                    FileOutputStream output = new FileOutputStream(file);
                    try {
                        output.write(stream, offset, stream.length - offset);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(output, t);
                        throw t;
                    }
                    output.close();
                    return file;
                }
            }
        } catch (Exception e) {
            // Any Exception, including read or write I/O errors, is logged as a warning and yields
            // null.
            Log.w("VexaMotionRead", "抽取动态视频失败: " + e.getMessage());
            return null;
        }
    }

    // Locates the "ftyp" box of an embedded MP4 and returns the offset of its size field.
    public static Integer findMp4Offset(byte[] data) {
        // Scanning starts at 4 so the returned i - 4 is never negative. The earliest match wins:
        // ftyp at index 24 returns 20.
        int i = 4;
        while (i + 4 <= data.length) {
            if (data[i] == 102 && data[i + 1] == 116 && data[i + 2] == 121 && data[i + 3] == 112) {
                return i - 4;
            }
            i++;
        }
        return null;
    }

    /**
     * Reads the stream twice, first up to 256 KiB for markers and then in full for the video.
     * Returns true only when both checks pass and the tail exceeds 50000 bytes: length 3000000
     * with offset 2960000 leaves 40000, so false.
     */
    public static boolean hasLargeVideo(Context context, Uri uri) {
        context.getClass();
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return false;
            }
            boolean isMotion;
            try {
                // Only the leading 256 KiB are scanned for the XMP markers.
                byte[] buffer = new byte[262144];
                int offset = 0;
                // read may return fewer bytes than asked, so the loop repeats until the buffer is
                // full or read returns 0 or less.
                while (offset < 262144) {
                    int read = openInputStream.read(buffer, offset, 262144 - offset);
                    if (read <= 0) {
                        break;
                    }
                    offset += read;
                }
                // Only the bytes read are decoded. Malformed UTF-8 is replaced rather than thrown,
                // so binary data is safe to scan as text.
                isMotion = isMotionPhotoXmp(new String(buffer, 0, offset, Charsets.UTF_8));
            } catch (Throwable t) {
                CloseableKt.closeFinally(openInputStream, t);
                throw t;
            }
            openInputStream.close();
            if (!isMotion) {
                return false;
            } else {
                openInputStream = context.getContentResolver().openInputStream(uri);
                if (openInputStream == null) {
                    return false;
                } else {
                    byte[] stream;
                    try {
                        stream = ByteStreamsKt.readBytes(openInputStream);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(openInputStream, t);
                        throw t;
                    }
                    openInputStream.close();
                    Integer videoOffset = findMp4Offset(stream);
                    if (videoOffset == null) {
                        return false;
                    } else if (stream.length - videoOffset > 50000) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Matching is case-sensitive; the two Semantic checks cover double- and single-quoted values.
     */
    public static boolean isMotionPhotoXmp(String xmp) {
        return MOTION_PHOTO_PATTERN.matcher(xmp).find()
                || MICRO_VIDEO_PATTERN.matcher(xmp).find()
                || StringsKt.contains(xmp, "Semantic=\"MotionPhoto\"", false)
                || StringsKt.contains(xmp, "Semantic='MotionPhoto'", false);
    }

    /**
     * Uses the same two-pass check and 50000-byte threshold as hasLargeVideo, returning null
     * wherever that method returns false.
     */
    public static byte[] rebuildIfMotion(Context context, Uri uri, byte[] jpegOriginal) {
        context.getClass();
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return null;
            } else {
                boolean isMotion;
                try {
                    byte[] buffer = new byte[262144];
                    int bytesRead = 0;
                    while (bytesRead < 262144) {
                        int read = openInputStream.read(buffer, bytesRead, 262144 - bytesRead);
                        if (read <= 0) {
                            break;
                        }
                        bytesRead += read;
                    }
                    isMotion = isMotionPhotoXmp(new String(buffer, 0, bytesRead, Charsets.UTF_8));
                } catch (Throwable t) {
                    CloseableKt.closeFinally(openInputStream, t);
                    throw t;
                }
                openInputStream.close();
                if (!isMotion) {
                    return null;
                } else {
                    openInputStream = context.getContentResolver().openInputStream(uri);
                    if (openInputStream == null) {
                        return null;
                    } else {
                        byte[] data;
                        try {
                            data = ByteStreamsKt.readBytes(openInputStream);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(openInputStream, t);
                            throw t;
                        }
                        openInputStream.close();
                        Integer mp4Offset = findMp4Offset(data);
                        if (mp4Offset == null) {
                            return null;
                        } else if (data.length - mp4Offset <= 50000) {
                            return null;
                        } else {
                            // The copied video runs from the ftyp offset to the end of the data.
                            byte[] mp4 = ArraysKt.copyOfRange(data, mp4Offset, data.length);
                            // The timestamp is searched only in the first 256 KiB, decoded again
                            // from the full data.
                            String xmpSample = new String(data, 0, Math.min(data.length, 262144), Charsets.UTF_8);
                            Matcher matcher = PTS_PATTERN.matcher(xmpSample);
                            Matcher match = matcher.find() ? matcher : null;
                            String ptsText;
                            Long pts;
                            long timestampUs;
                            // The presentation timestamp falls back to 0 when absent or unparsable.
                            if (match != null && (ptsText = match.group(1)) != null && (pts = StringsKt.toLongOrNull(ptsText)) != null) {
                                timestampUs = pts;
                            } else {
                                timestampUs = 0L;
                            }
                            return PhotoEnhancer.injectMotionPhotoXmp(jpegOriginal, mp4, timestampUs, 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w("VexaMotionRead", "rebuildIfMotion 失败: " + e.getMessage());
            return null;
        }
    }
}
