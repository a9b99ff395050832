/*
 * Transcodes a clip on the CPU in a fixed order. The extractor finds the first video and the first
 * audio track and collects the video sample times. The retriever decodes each frame by index.
 * Every frame is filtered, scaled, mirrored if asked, converted to YUV by fillYuv and queued to an
 * AVC encoder. drain moves the encoded output into the muxer. The muxer is started from the
 * encoder's output format, so the video and audio tracks must both be added at that moment; the
 * audio samples are copied only after the video's end of stream. The tracks array and the
 * muxerStarted flag carry this shared state between transcodeVideo and drain.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/**
 * Media helpers. transcodeVideo is the CPU transcode of a clip: every frame is decoded upright,
 * passed through the frame filter, mirrored when asked, encoded again as AVC and muxed with the
 * clip's audio track copied unchanged.
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    /**
     * mutableStateOf(value) with the default structural-equality policy (the outlined call the
     * composables remember their state with).
     */
    public static MutableState createMutableState(Object value) {
        // Compose snapshot state that counts a write as a change only when the new value is not
        // equal to the old one.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Returns true once output holds the whole transcoded clip. frameFilter maps a frame Bitmap
     * to a new one (a null result keeps the frame); rotation (0/90/180/270, other values for none)
     * becomes the output's orientation hint when the frames needed no turning (forceCpu false).
     */
    public static boolean transcodeVideo(File input, File output, Function1 frameFilter, boolean mirror, int rotation, boolean forceCpu) {
        // These are declared before the try so the finally block can release whatever was created,
        // whichever step failed. muxerStarted records whether the muxer still needs a stop() call.
        MediaExtractor extractor = new MediaExtractor();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            extractor.setDataSource(input.getAbsolutePath());
            int videoTrack = -1;
            int audioTrack = -1;
            MediaFormat videoFormat = null;
            MediaFormat audioFormat = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat fmt = extractor.getTrackFormat(i);
                String mime = fmt.getString("mime");
                if (mime == null) mime = "";
                // Only the first video track and the first audio track are used; any further
                // tracks are ignored.
                if (videoTrack < 0 && mime.startsWith("video/")) {
                    videoTrack = i;
                    videoFormat = fmt;
                } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                    audioTrack = i;
                    audioFormat = fmt;
                }
            }
            // Returning here happens before the muxer exists, so no output file has been opened
            // yet.
            if (videoTrack < 0) return false;
            ArrayList<Long> times = new ArrayList<>();
            extractor.selectTrack(videoTrack);
            // Reads every video sample's timestamp without decoding anything. Samples come in
            // decode order, so the times are sorted to match the retriever's display-order frame
            // indices.
            while (extractor.getSampleTime() >= 0) {
                times.add(extractor.getSampleTime());
                extractor.advance();
            }
            // Deselected so that the later audio copy reads only audio samples.
            extractor.unselectTrack(videoTrack);
            Collections.sort(times);
            if (times.isEmpty()) return false;

            retriever.setDataSource(input.getAbsolutePath());
            Bitmap first = retriever.getFrameAtIndex(0);
            if (first == null) return false;
            // Clearing the low bit makes both sides even, which 4:2:0 chroma needs: 1081x1921
            // becomes 1080x1920.
            int width = first.getWidth() & ~1;
            int height = first.getHeight() & ~1;
            if (width < 16 || height < 16) return false;
            // The frame rate is clamped to 10..60, so 120 becomes 60 and 5 becomes 10; a track
            // with no frame rate gets 30.
            int fps = videoFormat.containsKey("frame-rate") ? Math.max(10, Math.min(60, videoFormat.getInteger("frame-rate"))) : 30;

            MediaFormat encFormat = MediaFormat.createVideoFormat("video/avc", width, height);
            // The flexible YUV format lets getInputImage return planes with their own strides,
            // which fillYuv writes into directly.
            encFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            encFormat.setInteger("bitrate", 12_000_000);
            encFormat.setInteger("frame-rate", fps);
            encFormat.setInteger("i-frame-interval", 1);
            encoder = MediaCodec.createEncoderByType("video/avc");
            encoder.configure(encFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // When forceCpu is true, or the angle is not 90, 180 or 270, the output gets no
            // orientation hint.
            if (!forceCpu && (rotation == 90 || rotation == 180 || rotation == 270)) {
                muxer.setOrientationHint(rotation);
            }

            // Slot 0 is the video track index and slot 1 the audio track index; both stay -1 until
            // drain sees the encoder's format.
            int[] tracks = {-1, -1};
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // A single pixel array is reused for every frame.
            int[] argb = new int[width * height];
            for (int i = 0; i < times.size(); i++) {
                // The first frame is already decoded, so it is reused for index 0. A missing frame
                // ends the loop early, and the end of stream is still sent.
                Bitmap frame = i == 0 ? first : retriever.getFrameAtIndex(i);
                if (frame == null) break;
                if (frameFilter != null) {
                    Bitmap filtered = (Bitmap) frameFilter.invoke(frame);
                    if (filtered != null) frame = filtered;
                }
                Bitmap sized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(sized);
                Matrix matrix = new Matrix();
                // Stretches the frame to the even output size. The mirror step flips it about the
                // vertical centre line, so x maps to width minus x.
                matrix.setScale((float) width / frame.getWidth(), (float) height / frame.getHeight());
                if (mirror) matrix.postScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f);
                canvas.drawBitmap(frame, matrix, paint);
                sized.getPixels(argb, 0, width, 0, 0, width, height);
                // The scratch bitmap is freed as soon as its pixels are copied out.
                sized.recycle();
                int in;
                // While no input buffer is free, output is drained so the encoder can release
                // buffers instead of stalling.
                while ((in = encoder.dequeueInputBuffer(10_000L)) < 0) {
                    muxerStarted = drain(encoder, muxer, info, tracks, audioFormat, muxerStarted, false);
                }
                Image image = encoder.getInputImage(in);
                fillYuv(image, argb, width, height);
                // A YUV 4:2:0 frame holds width*height*3/2 bytes, so 1920x1080 gives 3110400.
                // Timestamps are made relative to the first sample: times of 33366 and 66733 µs
                // become 0 and 33367.
                encoder.queueInputBuffer(in, 0, width * height * 3 / 2, times.get(i) - times.get(0), 0);
                muxerStarted = drain(encoder, muxer, info, tracks, audioFormat, muxerStarted, false);
            }
            int in;
            while ((in = encoder.dequeueInputBuffer(10_000L)) < 0) {
                muxerStarted = drain(encoder, muxer, info, tracks, audioFormat, muxerStarted, false);
            }
            // An empty buffer carries the end-of-stream flag. The drain that follows waits until
            // the encoder emits its own end of stream.
            encoder.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxerStarted = drain(encoder, muxer, info, tracks, audioFormat, muxerStarted, true);
            // If the encoder never reported an output format, the muxer never started and nothing
            // was written.
            if (!muxerStarted) return false;

            // tracks[1] is set only when the input had an audio track, which drain added alongside
            // the video.
            if (tracks[1] >= 0) {
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                // Every audio sample must fit into this 1 MiB buffer to be read.
                ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    // Only the key-frame bit of the sample flags is kept for the muxer.
                    audioInfo.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    muxer.writeSampleData(tracks[1], buffer, audioInfo);
                    extractor.advance();
                }
            }
            muxer.stop();
            // Cleared so the finally block does not stop the muxer a second time.
            muxerStarted = false;
            return true;
        } catch (Exception e) {
            // Every exception, from the codec, the muxer or I/O, is logged and reported as false.
            Log.w("MolaTranscode", "CPU 转码失败", e);
            return false;
        } finally {
            if (encoder != null) {
                try {
                    // stop() can throw if the encoder was never started or has already failed, so
                    // it is guarded and release still runs.
                    encoder.stop();
                } catch (Throwable ignored) {
                }
                encoder.release();
            }
            if (muxer != null) {
                try {
                    if (muxerStarted) muxer.stop();
                } catch (Throwable ignored) {
                }
                try {
                    muxer.release();
                } catch (Throwable ignored) {
                }
            }
            extractor.release();
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Writes encoded output to the muxer, which starts with the video (and audio) track. */
    private static boolean drain(MediaCodec encoder, MediaMuxer muxer, MediaCodec.BufferInfo info, int[] tracks,
                                 MediaFormat audioFormat, boolean started, boolean untilEnd) {
        // Returns the muxer's started state. With untilEnd false it returns on the first empty
        // poll; with true it keeps polling until a buffer flagged end of stream comes out.
        while (true) {
            int out = encoder.dequeueOutputBuffer(info, 10_000L);
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd) return started;
                continue;
            }
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer needs every track before start(), so audio is added here together with
                // the video even though its samples are written later.
                tracks[0] = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) tracks[1] = muxer.addTrack(audioFormat);
                muxer.start();
                started = true;
                continue;
            }
            // Any other negative status is skipped and polling continues.
            if (out < 0) continue;
            ByteBuffer data = encoder.getOutputBuffer(out);
            // Codec-config buffers are not written, because the muxer takes that data from the
            // output format. Nothing is written before the muxer has started.
            if (data != null && info.size > 0 && started && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                muxer.writeSampleData(tracks[0], data, info);
            }
            encoder.releaseOutputBuffer(out, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return started;
        }
    }

    /** BT.601 limited-range conversion of ARGB pixels into the planes of a YUV 4:2:0 image. */
    private static void fillYuv(Image image, int[] argb, int width, int height) {
        // Plane strides are honoured, so both planar and interleaved chroma layouts are filled
        // correctly.
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuf = planes[0].getBuffer();
        ByteBuffer uBuf = planes[1].getBuffer();
        ByteBuffer vBuf = planes[2].getBuffer();
        int yRow = planes[0].getRowStride();
        int yPix = planes[0].getPixelStride();
        int uRow = planes[1].getRowStride();
        int uPix = planes[1].getPixelStride();
        int vRow = planes[2].getRowStride();
        int vPix = planes[2].getPixelStride();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xFF;
                int g = (c >> 8) & 0xFF;
                int b = c & 0xFF;
                yBuf.put(y * yRow + x * yPix, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                // Chroma comes from the top-left pixel of each 2x2 block. White (255,255,255)
                // gives Y = (56100+128)>>8 + 16 = 235, and U = V = 128.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    uBuf.put((y / 2) * uRow + (x / 2) * uPix, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    vBuf.put((y / 2) * vRow + (x / 2) * vPix, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
    }
}
