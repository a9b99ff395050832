/*
 * Bundles several camera and media utilities. transcodeWithGpu decodes a source video onto a
 * renderer surface, crops and optionally frames it, re-encodes it as AVC into an MP4 muxer and
 * then copies the audio track across unchanged. probeColorRange encodes flat black, white and gray
 * frames and decodes them again to learn whether the encoder emits full- or limited-range luma;
 * loadColorRange caches that answer in the static fullRange flag and in preferences, and
 * buildEncoderFormat declares it. burstMerge aligns burst photos coarse-to-fine and averages
 * pixels whose luma is close to the base frame. The remaining members record camera extension
 * support.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;

import androidx.camera.core.CameraSelector;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.ui.BiasAlignment;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class CameraHelper {
    /**
     * Nine fixed points made from -1, 0 and 1 on each of two axes, named after the edge or corner
     * each one stands for.
     */
    public static final BiasAlignment bottomLeft;
    public static final BiasAlignment bottomCenter;
    public static final BiasAlignment bottomRight;
    public static final BiasAlignment centerLeft;
    public static final BiasAlignment center;
    public static final BiasAlignment centerRight;
    public static final BiasAlignment topLeft;
    public static final BiasAlignment topCenter;
    public static final BiasAlignment topRight;
    public static final BiasAlignment.Vertical biasStart;
    public static final BiasAlignment.Vertical biasCenter;
    public static final BiasAlignment.Vertical biasEnd;
    public static final BiasAlignment.Horizontal scaleStart;
    public static final BiasAlignment.Horizontal scaleCenter;
    public static final BiasAlignment.Horizontal scaleEnd;
    /**
     * Shared instances that differ only in kind.
     */
    public static final CameraHelper kindOne;
    public static final CameraHelper kindTwo;
    public static final CameraHelper kindThree;
    public static final CameraHelper kindFour;
    public static final CameraHelper kindFive;
    public static final CameraHelper kindSix;
    public static final CameraHelper kindSeven;
    public static final CameraHelper kindNine;
    public static final Object lock;
    public static final CameraHelper kindThirteen;
    public static final CameraHelper kindFourteen;
    public static final CameraHelper kindFifteen;
    public static final CameraHelper kindSixteen;
    public static final CameraHelper kindSeventeen;
    public static final CameraHelper kindEighteen;
    public static final CameraHelper kindNineteen;
    public static final CameraHelper kindTwenty;
    public static final CameraHelper kindTwentyOne;
    public static final CameraHelper kindTwentyTwo;
    public static final CameraHelper kindTwentyThree;
    public static final CameraHelper kindTwentyFour;
    public static final CameraHelper kindTwentySix;
    public static final CameraHelper kindTwentyEight;
    public static final CameraHelper kindTwentyNine;
    public static volatile CameraHelper instance;
    /**
     * Instance kind; the no-argument constructor sets 11.
     */
    public final int kind;
    /**
     * Range that buildEncoderFormat declares for the transcode encoder: true means FULL, false
     * means LIMITED. It starts true in the static block and only loadColorRange changes it.
     */
    public static volatile boolean fullRange;
    /**
     * Set once fullRange holds a value from preferences or from a fresh probe, so loadColorRange
     * reads the stored value at most once per process.
     */
    public static volatile boolean rangeCached;
    /**
     * Set before an extension probe is launched; while it is true, probeExtensions returns at once
     * instead of starting a second probe.
     */
    public static volatile boolean probing;

    static {
        bottomLeft = new BiasAlignment(-1f, -1f);
        bottomCenter = new BiasAlignment(0f, -1f);
        bottomRight = new BiasAlignment(1f, -1f);
        centerLeft = new BiasAlignment(-1f, 0f);
        center = new BiasAlignment(0f, 0f);
        centerRight = new BiasAlignment(1f, 0f);
        topLeft = new BiasAlignment(-1f, 1f);
        topCenter = new BiasAlignment(0f, 1f);
        topRight = new BiasAlignment(1f, 1f);
        biasStart = new BiasAlignment.Vertical(-1f);
        biasCenter = new BiasAlignment.Vertical(0f);
        biasEnd = new BiasAlignment.Vertical(1f);
        scaleStart = new BiasAlignment.Horizontal(-1f);
        scaleCenter = new BiasAlignment.Horizontal(0f);
        scaleEnd = new BiasAlignment.Horizontal(1f);
        kindOne = new CameraHelper(1);
        kindTwo = new CameraHelper(2);
        kindThree = new CameraHelper(3);
        kindFour = new CameraHelper(4);
        kindFive = new CameraHelper(5);
        kindSix = new CameraHelper(6);
        kindSeven = new CameraHelper(7);
        kindNine = new CameraHelper(9);
        lock = new Object();
        kindThirteen = new CameraHelper(13);
        kindFourteen = new CameraHelper(14);
        kindFifteen = new CameraHelper(15);
        kindSixteen = new CameraHelper(16);
        kindSeventeen = new CameraHelper(17);
        kindEighteen = new CameraHelper(18);
        kindNineteen = new CameraHelper(19);
        kindTwenty = new CameraHelper(20);
        kindTwentyOne = new CameraHelper(21);
        kindTwentyTwo = new CameraHelper(22);
        kindTwentyThree = new CameraHelper(23);
        kindTwentyFour = new CameraHelper(24);
        kindTwentySix = new CameraHelper(26);
        kindTwentyEight = new CameraHelper(28);
        kindTwentyNine = new CameraHelper(29);
        // Until a probe or a cached result says otherwise, encoders declare FULL range.
        fullRange = true;
    }

    public CameraHelper() {
        kind = 11;
        new ConcurrentHashMap<>();
    }

    public CameraHelper(int kind) {
        this.kind = kind;
    }

    /**
     * 将一段原片变成目标参数的成片（返回是否成功写到 output）。
     */
    public static boolean transcodeWithGpu(File input, File output, TranscodeConfig config,
                                           int finalDisplay, Context context, boolean isDualStream) {
        // An invalid config returns false before any extractor, codec or file is touched. All
        // resources below start as null so that the finally block releases exactly those created
        // before a failure, whichever step throws.
        if (!config.isValid()) return false;
        MediaExtractor extractor = null;
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        GpuTranscodeRenderer renderer = null;
        MediaMuxer muxer = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(input.getAbsolutePath());
            // The audio format sits in a holder so that drainEncoder can add it as a second muxer
            // track at the moment the muxer starts. Tracks cannot be added after start, so it must
            // be known before the first video output.
            Ref.ObjectRef audioFormat = new Ref.ObjectRef();
            int videoTrack = -1;
            int audioTrack = -1;
            MediaFormat videoFormat = null;
            int trackCount = extractor.getTrackCount();
            // Only the first video track and the first audio track are used; later tracks of the
            // same kind are ignored. A missing mime is treated as empty, so it matches neither
            // prefix.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat fmt = extractor.getTrackFormat(i);
                String mime = fmt.getString("mime");
                if (mime == null) mime = "";
                if (videoTrack < 0 && StringsKt.startsWith(mime, "video/", false)) {
                    videoTrack = i;
                    videoFormat = fmt;
                } else if (audioTrack < 0 && StringsKt.startsWith(mime, "audio/", false)) {
                    audioFormat.element = fmt;
                    audioTrack = i;
                }
            }
            // Without a video track the method returns false before any codec is created.
            if (videoTrack < 0 || videoFormat == null) {
                Log.w("MolaGpuTranscode", "无视频轨");
                return false;
            }

            String encMime;
            int srcW;
            int srcH;
            encMime = videoFormat.getString("mime");
            srcW = videoFormat.getInteger("width");
            srcH = videoFormat.getInteger("height");
            // Rotation defaults to 0 when the key is absent. The frame rate is clamped to 10..60
            // and defaults to 30, so a 120 fps source is encoded at 60.
            int keyRotation = videoFormat.containsKey("rotation-degrees") ? videoFormat.getInteger("rotation-degrees") : 0;
            int fps = videoFormat.containsKey("frame-rate") ? RangesKt.coerceIn(videoFormat.getInteger("frame-rate"), 10, 60) : 30;

            // 旋转 90/270 时宽高互换
            boolean quarterSide = keyRotation == 90 || keyRotation == 270;
            // fw and fh are the upright frame size. For example, a 1920x1080 stream tagged with
            // rotation 90 gives fw=1080 and fh=1920, and the crop window and output size are
            // computed in that upright space.
            int fw = quarterSide ? srcH : srcW;
            int fh = quarterSide ? srcW : srcH;

            // win holds the normalized crop window as {u0, u1, v0, v1} inside the upright frame.
            float[] win = computeCropRect(fw, fh, config);
            // The pixel size is the frame size times the window span. Masking with 0x7ffffffe
            // clears the sign bit and the lowest bit, so both sides are even, which 4:2:0 chroma
            // needs. For example, 1079.4 rounds to 1079 and becomes 1078, while 810 stays 810.
            int outW = MathKt.roundToInt(fw * (win[1] - win[0])) & 0x7ffffffe;
            int outH = MathKt.roundToInt(fh * (win[3] - win[2])) & 0x7ffffffe;
            // A window smaller than 16 pixels on either side, such as a tiny zoomed crop, aborts
            // the transcode instead of producing a degenerate file.
            if (outW < 16 || outH < 16) {
                Log.w("MolaGpuTranscode", "输出尺寸异常 " + outW + "x" + outH);
                return false;
            }

            // If building the caption bar throws, the error is wrapped in a Failure and turned
            // into null, so the transcode continues without a bar rather than failing.
            BarInfo brand = null;
            if (config.brandFrame) {
                Object barResult;
                try {
                    barResult = CaptionRenderer.buildCaptionBarInfo(context, outW, outH);
                } catch (Throwable _t) {
                    barResult = ResultKt.createFailure(_t);
                }
                if (barResult instanceof Result.Failure) {
                    barResult = null;
                }
                brand = (BarInfo) barResult;
            }
            // The canvas is the bar's size when a bar is built; otherwise it equals the video
            // area. In both cases it is forced even.
            int canvasW = (brand != null ? brand.width : outW) & 0x7ffffffe;
            int canvasH = (brand != null ? brand.height : outH) & 0x7ffffffe;

            // In this method the saturation value is only used in the log line below; the renderer
            // receives isDualStream and derives its own parameters.
            float saturation = GpuTranscodeRenderer.buildEnhanceFloats(isDualStream, true)[0];
            String rangeLabel = fullRange ? "FULL(全幅)" : "LIMITED(限幅)";
            String windowText = ArraysKt.joinToString(win, ",", "", "", -1, "...", null);
            Log.d("MolaGpuTranscode", "GPU 转码诊断 src=" + srcW + "x" + srcH
                    + " KEY_ROTATION=" + keyRotation + " finalDisplay=" + finalDisplay
                    + " upright=" + quarterSide + " fw/fh=" + fw + "x" + fh
                    + " 视频区=" + outW + "x" + outH + " 画布="
                    + canvasW + "x" + canvasH + " frame=" + (brand != null) + " aiCrop=" + config.cropRect
                    + " lut=false uSat=" + saturation
                    + " 录像流已烘基线=" + isDualStream
                    + " devRot=" + config.rotation + " outHint=-1 mirror=" + config.mirror
                    + " 色彩范围声明=" + rangeLabel + " win=" + windowText);

            MediaFormat encoderFormat;
            // The encoder is reached through a holder so that drainEncoder always sees the current
            // codec, including a replacement created by the retry below.
            Ref.ObjectRef encoderHolder = new Ref.ObjectRef();
            encoder = MediaCodec.createEncoderByType("video/avc");
            encoderHolder.element = encoder;
            // The first attempt declares color metadata. If configure throws, the failed codec is
            // released and a new one is configured without the declaration. A second failure
            // propagates to the outer catch, which returns false.
            encoderFormat = buildEncoderFormat(true, canvasW, canvasH, fps);
            try {
                encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                Log.w("MolaGpuTranscode", "编码器带色彩声明失败，去声明重试", e);
                try {
                    ((MediaCodec) encoderHolder.element).release();
                } catch (Throwable ignored) {
                }
                encoder = MediaCodec.createEncoderByType("video/avc");
                encoderHolder.element = encoder;
                encoderFormat = buildEncoderFormat(false, canvasW, canvasH, fps);
                encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            // The encoder's input surface must come from the encoder that was finally configured,
            // and it must be created before start. The renderer draws each composited frame into
            // it.
            Surface encoderInputSurface = ((MediaCodec) encoderHolder.element).createInputSurface();
            renderer = new GpuTranscodeRenderer(
                    encoderInputSurface,
                    keyRotation,
                    config,
                    win,
                    outW, outH,
                    brand,
                    canvasW, canvasH,
                    isDualStream);
            // initialize must run before decoderSurface is read; the decoder below renders its
            // output into that surface.
            renderer.initialize();

            // The decoder is created from the source mime and configured with the source format
            // unchanged; its frames go to the renderer rather than to buffers.
            decoder = MediaCodec.createDecoderByType(encMime);
            Surface decoderOutputSurface = renderer.decoderSurface;
            if (decoderOutputSurface == null) {
                Intrinsics.throwUninitializedPropertyAccessException("decoderSurface");
                throw null;
            }
            decoder.configure(videoFormat, decoderOutputSurface, null, 0);
            decoder.start();
            ((MediaCodec) encoderHolder.element).start();
            // Output format 0 is the MPEG-4 container.
            muxer = new MediaMuxer(output.getAbsolutePath(), 0);
            // Both muxer track indices stay -1 until drainEncoder sees the encoder's output format
            // change and adds the tracks.
            Ref.IntRef videoTrackIndex = new Ref.IntRef();
            videoTrackIndex.element = -1;
            Ref.IntRef audioTrackIndex = new Ref.IntRef();
            audioTrackIndex.element = -1;
            Ref.BooleanRef muxerStarted = new Ref.BooleanRef();
            MediaCodec.BufferInfo encInfo = new MediaCodec.BufferInfo();
            // Only the video track is selected on this extractor; audio is read later through a
            // separate extractor.
            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo decInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            int encodedFrames = 0;
            // Each pass feeds at most one compressed sample when an input buffer is free, then
            // polls the decoder once. Both calls wait up to 10 ms, so the loop keeps moving even
            // when one side is stalled.
            while (!outputDone) {
                if (!inputDone) {
                    int inIdx = decoder.dequeueInputBuffer(10000L);
                    if (inIdx >= 0) {
                        ByteBuffer inputBuffer = decoder.getInputBuffer(inIdx);
                        int sampleSize = inputBuffer != null ? extractor.readSampleData(inputBuffer, 0) : -1;
                        // A negative sample size means the extractor is exhausted, and a null
                        // input buffer is treated the same way. An empty buffer is queued with
                        // flag 4, the end-of-stream flag, and input feeding stops for good.
                        if (sampleSize < 0) {
                            decoder.queueInputBuffer(inIdx, 0, 0, 0L, 4);
                            inputDone = true;
                        } else {
                            // Source timestamps are passed through, so the rendered frames and the
                            // encoded output keep the source timing.
                            decoder.queueInputBuffer(inIdx, 0, sampleSize, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIdx = decoder.dequeueOutputBuffer(decInfo, 10000L);
                // Every negative index, such as try-again or format-changed, just loops. The
                // decoder renders to a surface, so its output format is never needed here.
                if (outIdx == -1 || outIdx < 0) {
                    continue;
                }
                boolean eos = (decInfo.flags & 4) != 0;
                // Releasing with render=true sends the frame to the renderer's surface. An empty
                // buffer, such as a bare end-of-stream marker, is dropped without rendering.
                boolean render = decInfo.size > 0;
                decoder.releaseOutputBuffer(outIdx, render);
                if (render) {
                    // 等渲染器拿到新帧，最多 5 秒
                    synchronized (renderer.lock) {
                        // Waits on renderer.lock until renderer.ready becomes true. The remaining
                        // time is recomputed after every wake, so interrupts or spurious wakeups
                        // cannot push the wait past 5 seconds. On timeout the loop proceeds and
                        // draws anyway. Resetting ready to false makes the next frame wait for its
                        // own signal.
                        long deadline = System.nanoTime() + 5000000000L;
                        while (!renderer.ready) {
                            long remainMs = (deadline - System.nanoTime()) / 1000000L;
                            if (remainMs <= 0L) {
                                break;
                            }
                            try {
                                renderer.lock.wait(remainMs);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        renderer.ready = false;
                    }
                    // The decoder timestamp goes to drawFrame. The non-blocking drain then moves
                    // any finished encoder output into the muxer so the encoder's output queue
                    // does not fill up.
                    renderer.drawFrame(decInfo.presentationTimeUs);
                    encodedFrames++;
                    drainEncoder(encoderHolder, encInfo, videoTrackIndex, muxer, audioFormat, muxerStarted, audioTrackIndex, false);
                }
                // Once the decoder reports end of stream, the encoder is told that its input has
                // ended and is drained with eos=true, which keeps polling until the encoder's own
                // end-of-stream buffer arrives.
                if (eos) {
                    ((MediaCodec) encoderHolder.element).signalEndOfInputStream();
                    drainEncoder(encoderHolder, encInfo, videoTrackIndex, muxer, audioFormat, muxerStarted, audioTrackIndex, true);
                    outputDone = true;
                }
            }
            // If the encoder never reported an output format, the muxer was never started and no
            // sample was written, so the transcode counts as failed.
            if (!muxerStarted.element || encodedFrames == 0) {
                Log.w("MolaGpuTranscode", "未产出帧");
                return false;
            }
            // Audio is copied only if the source has an audio track and drainEncoder has added it
            // to the muxer. All audio samples are written after the video. The buffer size comes
            // from max-input-size, or 256 KiB if that key is absent. Sample flag bit 1 (sync) maps
            // to the key-frame buffer flag, which also has the value 1.
            if (audioTrack >= 0 && audioTrackIndex.element >= 0) {
                MediaExtractor audioExtractor = new MediaExtractor();
                try {
                    audioExtractor.setDataSource(input.getAbsolutePath());
                    audioExtractor.selectTrack(audioTrack);
                    MediaFormat mediaFormat = (MediaFormat) audioFormat.element;
                    int bufferSize = (mediaFormat != null && mediaFormat.containsKey("max-input-size"))
                            ? mediaFormat.getInteger("max-input-size") : 256 * 1024;
                    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
                    MediaCodec.BufferInfo sampleInfo = new MediaCodec.BufferInfo();
                    while (true) {
                        int sampleSize2 = audioExtractor.readSampleData(buffer, 0);
                        if (sampleSize2 < 0) {
                            break;
                        }
                        sampleInfo.offset = 0;
                        sampleInfo.size = sampleSize2;
                        sampleInfo.presentationTimeUs = audioExtractor.getSampleTime();
                        sampleInfo.flags = (audioExtractor.getSampleFlags() & 1) != 0 ? 1 : 0;
                        muxer.writeSampleData(audioTrackIndex.element, buffer, sampleInfo);
                        audioExtractor.advance();
                    }
                } catch (Exception e2) {
                    // An audio copy failure is only logged: the file keeps its video and the
                    // method still returns true.
                    Log.w("MolaGpuTranscode", "音频透传失败", e2);
                } finally {
                    try {
                        audioExtractor.release();
                    } catch (Throwable ignored) {
                    }
                }
            }
            Log.d("MolaGpuTranscode", "GPU 转码完成：" + encodedFrames + " 帧"
                    + (audioTrackIndex.element >= 0 ? "（含音频）" : ""));
            return true;
        } catch (Throwable th5) {
            Log.w("MolaGpuTranscode", "GPU 转码失败", th5);
            return false;
        } finally {
            // Release order is decoder, encoder, muxer, renderer, extractor. Each step catches its
            // own errors so that one failure cannot skip the others. muxer.stop is what finalizes
            // the container. encoder always refers to the latest codec, because the retry
            // reassigns it.
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Throwable ignored) {
                }
            }
            if (decoder != null) {
                try {
                    decoder.release();
                } catch (Throwable ignored) {
                }
            }
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (Throwable ignored) {
                }
            }
            if (encoder != null) {
                try {
                    encoder.release();
                } catch (Throwable ignored) {
                }
            }
            if (muxer != null) {
                try {
                    muxer.stop();
                } catch (Throwable ignored) {
                }
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Throwable ignored) {
                }
            }
            if (renderer != null) {
                try {
                    renderer.release();
                } catch (Throwable ignored) {
                }
            }
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Moves encoded output from the encoder in the holder into the muxer. The first output-format
     * event adds the video track and, if present, the audio track, then starts the muxer. Without
     * eos it returns on the first try-again so the caller can keep feeding frames; with eos it
     * polls until the end-of-stream buffer.
     */
    public static final void drainEncoder(
            Ref.ObjectRef encoderHolder,
            MediaCodec.BufferInfo info,
            Ref.IntRef videoTrackIndex,
            MediaMuxer muxer,
            Ref.ObjectRef audioFormat,
            Ref.BooleanRef muxerStarted,
            Ref.IntRef audioTrackIndex,
            boolean eos) {
        while (true) {
            int outIdx = ((MediaCodec) encoderHolder.element).dequeueOutputBuffer(info, 10_000L);
            // During normal frames an empty queue means the caller should go back to decoding; at
            // end of stream the loop waits until the encoder flushes everything.
            if (outIdx == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (eos) continue;
                return;
            }
            // This event arrives once, before the first real sample, and carries the
            // codec-specific data. Every track must be added before muxer.start, which is why the
            // audio format is passed in here.
            if (outIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                videoTrackIndex.element = muxer.addTrack(((MediaCodec) encoderHolder.element).getOutputFormat());
                MediaFormat format = (MediaFormat) audioFormat.element;
                if (format != null) {
                    audioTrackIndex.element = muxer.addTrack(format);
                }
                muxer.start();
                muxerStarted.element = true;
                continue;
            }
            if (outIdx >= 0) {
                ByteBuffer outBuf = ((MediaCodec) encoderHolder.element).getOutputBuffer(outIdx);
                // Codec-config buffers are skipped because the format added as the track already
                // carries that data. Any sample arriving before the muxer has started is dropped
                // rather than written.
                if (outBuf != null && info.size > 0 && muxerStarted.element &&
                        (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(videoTrackIndex.element, outBuf, info);
                }
                ((MediaCodec) encoderHolder.element).releaseOutputBuffer(outIdx, false);
                // The encoder's end-of-stream buffer ends the drain.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    /**
     * Builds the transcode encoder format: surface input, 12 Mbit/s, a key frame every second and
     * the clamped source frame rate. With declareRange it also declares BT.709 and a range taken
     * from fullRange (1 for FULL, 2 for LIMITED). The false variant is the retry used when an
     * encoder rejects that declaration.
     */
    public static final MediaFormat buildEncoderFormat(boolean declareRange, int w, int h, int fps) {
        MediaFormat fmt = MediaFormat.createVideoFormat("video/avc", w, h);
        fmt.setInteger("color-format", 0x7F000789); // COLOR_FormatSurface
        fmt.setInteger("bitrate", 12_000_000);
        fmt.setInteger("frame-rate", fps);
        fmt.setInteger("i-frame-interval", 1);
        if (declareRange) {
            fmt.setInteger("color-standard", 1); // BT.709
            fmt.setInteger("color-range", fullRange ? 1 : 2); // 1=FULL 2=LIMITED
            fmt.setInteger("color-transfer", 3); // SDR video
        }
        return fmt;
    }

    /**
     * Four bytes per float in a direct buffer in native byte order, which GL vertex attribute
     * pointers require. The position is rewound after the put so that readers start at the first
     * value.
     */
    public static final FloatBuffer toFloatBuffer(float[] arr) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(arr.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(arr);
        buffer.position(0);
        return buffer;
    }

    // 取 Y 平面中央一半区域的平均亮度
    public static float averageLuma(Image img) {
        // The crop rectangle is used when it has a size; otherwise the full image size is used.
        // Anything under 8 pixels on a side yields NaN, which probeColorRange skips.
        Rect crop = img.getCropRect();
        int w = crop.width() > 0 ? crop.width() : img.getWidth();
        int h = crop.height() > 0 ? crop.height() : img.getHeight();
        if (w < 8 || h < 8) return Float.NaN;
        Image.Plane plane = img.getPlanes()[0];
        ByteBuffer buf = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixStride = plane.getPixelStride();
        long sum = 0;
        int count = 0;
        // Samples the central half on each axis. For example, w=640 with crop.left=0 covers x from
        // 160 up to 479, and h=480 covers y from 120 up to 359.
        int x0 = crop.left + w / 4;
        int x1 = crop.left + w / 4 + w / 2;
        int y0 = crop.top + h / 4;
        int y1 = crop.top + h / 4 + h / 2;
        for (int y = y0; y < y1; y++) {
            // The byte offset is y*rowStride + x*pixelStride. Offsets outside the buffer are
            // skipped, so count may be smaller than the window area. The & 0xFF turns the signed
            // byte into 0..255.
            int rowOff = y * rowStride;
            for (int x = x0; x < x1; x++) {
                int idx = rowOff + x * pixStride;
                if (idx < 0 || idx >= buf.limit()) continue;
                sum += buf.get(idx) & 0xFF;
                count++;
            }
        }
        return count > 0 ? (float) sum / count : Float.NaN;
    }

    public static Bitmap stackBitmaps(Bitmap top, Bitmap bottom) {
        // 固定合成尺寸 2048x3072，上下各一半
        int totalW = 2048;
        int totalH = 3072;
        int halfH = totalH / 2;

        Bitmap result = Bitmap.createBitmap(totalW, totalH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        drawCentered(canvas, top, new RectF(0f, 0f, (float) totalW, (float) halfH), paint);
        drawCentered(canvas, bottom, new RectF(0f, (float) halfH, (float) totalW, (float) totalH), paint);

        return result;
    }

    /**
     * Returns {u0, u1, v0, v1} in 0..1 of the upright frame. The steps narrow the window in this
     * order: centered aspect crop, centered zoom, then the user crop mapped into whatever window
     * remains.
     */
    public static float[] computeCropRect(int fw, int fh, TranscodeConfig config) {
        float effectiveAR;
        // "1:1" gives 1.0 and "9:16" gives 0.5625; any other value, including null, gives 0.75.
        // For a landscape frame the ratio is inverted, so 0.75 becomes 1.333.
        if (Intrinsics.areEqual(config.aspectRatio, "1:1")) {
            effectiveAR = 1.0f;
        } else if (Intrinsics.areEqual(config.aspectRatio, "9:16")) {
            effectiveAR = 0.5625f;
        } else
            effectiveAR = 0.75f;
        if (fw > fh) {
            effectiveAR = 1.0f / effectiveAR;
        }
        float cropU0 = 0.0f, cropU1 = 1.0f, cropV0 = 0.0f, cropV1 = 1.0f;

        // For example, 1920x1080 with the default ratio gives srcAR 1.778 against 1.333, so keep =
        // 0.75, u0 = 0.125 and u1 = 0.875. A difference under 0.005 leaves the full frame.
        float srcAR = fw / (float) fh;
        if (Math.abs(srcAR - effectiveAR) >= 0.005f) {
            if (srcAR > effectiveAR) {
                float keep = effectiveAR / srcAR;
                cropU0 = (1.0f - keep) / 2.0f;
                cropU1 = cropU0 + keep;
            } else {
                float keep = srcAR / effectiveAR;
                cropV0 = (1.0f - keep) / 2.0f;
                cropV1 = cropV0 + keep;
            }
        }
        // Zoom shrinks the window about its own center. With zoom 2 and u spanning 0.125..0.875
        // (span 0.75): keep = 0.5, u0 = 0.125 + 0.5*0.75/2 = 0.3125 and u1 = 0.6875. A zoom of
        // 1.001 or less does nothing.
        if (config.zoom > 1.001f) {
            float keep = 1f / config.zoom;
            float spanU = cropU1 - cropU0, spanV = cropV1 - cropV0;
            cropU0 += (1f - keep) * spanU / 2f;
            cropU1 = cropU0 + keep * spanU;
            cropV0 += (1f - keep) * spanV / 2f;
            cropV1 = cropV0 + keep * spanV;
        }
        // The crop rectangle is first rotated into frame orientation. For "1:1" the vertical
        // bounds, and for "9:16" the horizontal bounds, are remapped from the band 0.125..0.875
        // onto 0..1; for example, t=0.125 becomes 0 and b=0.875 becomes 1. The values are then
        // clamped to 0..1.
        if (config.cropRect != null) {
            RectF r = EditorState.rotateRect(config.cropRect, config.rotation, fw > fh);
            float l = r.left, t = r.top, ri = r.right, b = r.bottom;
            if (Intrinsics.areEqual(config.aspectRatio, "1:1")) {
                t = (t - 0.125f) / 0.75f;
                b = (b - 0.125f) / 0.75f;
            } else if (Intrinsics.areEqual(config.aspectRatio, "9:16")) {
                l = (l - 0.125f) / 0.75f;
                ri = (ri - 0.125f) / 0.75f;
            }
            l = RangesKt.coerceIn(l, 0f, 1f);
            t = RangesKt.coerceIn(t, 0f, 1f);
            ri = RangesKt.coerceIn(ri, 0f, 1f);
            b = RangesKt.coerceIn(b, 0f, 1f);
            // A crop narrower than 0.05 on either axis after clamping is ignored, and the earlier
            // window stands.
            if ((ri - l) >= 0.05f && (b - t) >= 0.05f) {
                // The crop is applied inside the current window, so spans are taken before any
                // bound changes. newV0 is held until cropV1 has been computed from the old cropV0,
                // and cropU0 is updated last because cropU1 still needs its old value.
                float spanU = cropU1 - cropU0, spanV = cropV1 - cropV0;
                cropU1 = spanU * ri + cropU0;
                float newV0 = FloatMath.mapComplement(1.0f, b, spanV, cropV0);
                cropV1 = FloatMath.mapComplement(1.0f, t, spanV, cropV0);
                cropV0 = newV0;
                cropU0 = l * spanU + cropU0;
            }
        }
        return new float[]{cropU0, cropU1, cropV0, cropV1};
    }

    /**
     * Returns the same object when the ratio is within 0.005 of 4:3, and also when cropping
     * throws, so callers cannot assume they receive a new bitmap. A wider image keeps height*4/3
     * columns centered: 4000x2250 keeps 3000 columns starting at x=500. A taller image keeps
     * width*3/4 rows centered.
     */
    public static Bitmap centerCrop43(Bitmap bitmap) {
        float mU1 = (float) bitmap.getWidth() / bitmap.getHeight();
        if (Math.abs(mU1 - 1.3333334f) < 0.005f) {
            return bitmap;
        }
        try {
            if (mU1 > 1.3333334f) {
                int mV0 = (int) (bitmap.getHeight() * 1.3333334f);
                mV0 = RangesKt.coerceIn(mV0, 1, bitmap.getWidth());
                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - mV0) / 2, 0, mV0, bitmap.getHeight());
                return croppedBitmap;
            } else {
                int mU0 = (int) (bitmap.getWidth() / 1.3333334f);
                mU0 = RangesKt.coerceIn(mU0, 1, bitmap.getHeight());
                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - mU0) / 2, bitmap.getWidth(), mU0);
                return croppedBitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Decodes to ARGB_8888 and returns null on any failure. burstMerge passes inMutable=true for
     * the base frame because mergeFrames writes back into it with setPixels.
     */
    public static Bitmap decodeArgb(byte[] bytes, boolean inMutable) {
        try {
            int length = bytes.length;
            BitmapFactory.Options boptions = new BitmapFactory.Options();
            boptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            boptions.inMutable = inMutable;
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, length, boptions);
            return decodedBitmap;
        } catch (Throwable th) {
            Log.w("MolaBurst", "连拍帧解码失败", th);
            return null;
        }
    }

    public static void drainSamples(MediaCodec codec, MediaCodec.BufferInfo info, ArrayList<EncodedFrame> collector, boolean endOfStream) {
        // The deadline is 2 seconds on the System.nanoTime clock. Without endOfStream the first
        // try-again returns at once; with it the drain keeps polling until the end-of-stream
        // buffer or the deadline, then logs and returns what was collected.
        long deadlineMs = System.nanoTime() + 2_000_000_000L;
        while (true) {
            int idx = codec.dequeueOutputBuffer(info, 10_000L);
            if (idx == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (endOfStream && System.nanoTime() <= deadlineMs) continue;
                if (endOfStream)
                    Log.w("MolaEncRange", "\u63a2\u6d4b\uff1a\u7b49 EOS \u8d85\u65f6\uff0c\u7528\u5df2\u6536\u5230\u7684 " + collector.size() + " \u4e2a\u5355\u5143\u7ee7\u7eed");
                return;
            }
            // Other negative indices, such as a format change, are skipped; only real buffers are
            // copied.
            if (idx < 0) continue;
            ByteBuffer buf = codec.getOutputBuffer(idx);
            // The bytes are copied out because the codec reuses the buffer after release. The
            // flags, including codec-config, are kept with each frame so that the decode phase can
            // replay the stream exactly.
            if (buf != null && info.size > 0) {
                byte[] data = new byte[info.size];
                buf.position(info.offset);
                buf.limit(info.offset + info.size);
                buf.get(data);
                collector.add(new EncodedFrame(data, info.flags, info.presentationTimeUs));
            }
            codec.releaseOutputBuffer(idx, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
        }
    }

    /**
     * Center-crops the source to the destination's aspect ratio before scaling, so the photo fills
     * the slot without distortion. For example, a 3000x4000 photo drawn into a 2048x1536 slot
     * keeps cropH = 3000/1.333 = 2250 rows starting at y=875. Crop sizes are clamped to at least 1
     * and at most the source size.
     */
    public static void drawCentered(Canvas canvas, Bitmap photo, RectF dstRect, Paint paint) {
        float dstRatio = dstRect.width() / dstRect.height();
        float photoRatio = (float) photo.getWidth() / photo.getHeight();
        Rect srcRect;
        if (photoRatio > dstRatio) {
            int cropW = (int) (photo.getHeight() * dstRatio);
            cropW = RangesKt.coerceIn(cropW, 1, photo.getWidth());
            int left = (photo.getWidth() - cropW) / 2;
            srcRect = new Rect(left, 0, left + cropW, photo.getHeight());
        } else {
            int cropH = (int) (photo.getWidth() / dstRatio);
            cropH = RangesKt.coerceIn(cropH, 1, photo.getHeight());
            int top = (photo.getHeight() - cropH) / 2;
            srcRect = new Rect(0, top, photo.getWidth(), top + cropH);
        }
        canvas.drawBitmap(photo, srcRect, dstRect, paint);
    }

    /**
     * A small 640x480 probe format in which every frame is a key frame, so each can be decoded on
     * its own. When it declares a range it always declares FULL, regardless of fullRange, because
     * the probe measures what the encoder outputs under that declaration.
     */
    public static final MediaFormat buildProbeFormat(boolean declareRange) {
        MediaFormat fmt = MediaFormat.createVideoFormat("video/avc", 640, 480);
        fmt.setInteger("color-format", 0x7F000789); // COLOR_FormatSurface
        fmt.setInteger("bitrate", 8_000_000);
        fmt.setInteger("frame-rate", 30);
        fmt.setInteger("i-frame-interval", 0); // 全帧 I
        if (declareRange) {
            fmt.setInteger("color-standard", 1); // BT.709
            fmt.setInteger("color-range", 1); // FULL
            fmt.setInteger("color-transfer", 3); // SDR video
        }
        return fmt;
    }

    /**
     * Integer luma with weights 77, 150 and 29, which sum to 256, followed by a shift of 8. White
     * gives (255*256)>>8 = 255. Alpha is ignored.
     */
    public static int[] toGray(int[] argb) {
        int[] g = new int[argb.length];
        for (int j = 0; j < g.length; j++) {
            int c = argb[j];
            int r = c >>> 16 & 0xFF, gr = c >>> 8 & 0xFF, b = c & 0xFF;
            g[j] = (r * 77 + gr * 150 + b * 29) >> 8;
        }
        return g;
    }

    /**
     * Averages each base pixel with the matching pixels of the aligned frames, shifted by their
     * offsets, and writes the result back into dst band by band. It returns the total number of
     * extra samples merged across all pixels, which burstMerge divides by w*h.
     */
    public static long mergeFrames(Bitmap dst, ArrayList<Bitmap> aligned, ArrayList<int[]> offsets, int w, int h) {
        // 按条带分块处理（每块约 150 万像素），结果直接写回 dst
        int band = RangesKt.coerceIn(1_500_000 / w, 1, h);
        // For example, w=4000 gives bands of 375 rows. The per-frame buffers below are allocated
        // once and reused for every band.
        int[] strip = new int[w * band];
        int k = aligned.size();
        int[][] shifted = new int[k][];
        for (int i = 0; i < k; i++) shifted[i] = new int[w * band];
        ArrayList<int[]> views = new ArrayList<>(aligned.size());
        long resolved = 0;
        for (int y = 0; y < h; y += band) {
            int rows = Math.min(band, h - y);
            int idx = w * rows;
            // The band is read from dst before any view is built, so each view starts as a copy of
            // the base pixels.
            dst.getPixels(strip, 0, w, 0, y, w, rows);
            views.clear();
            for (int i = 0; i < aligned.size(); i++) {
                int ox = offsets.get(i)[0], oy = offsets.get(i)[1];
                // A positive ox reads source columns from ox onward into destination column 0, and
                // a negative ox writes from column -ox onward; copyW = w - |ox| columns move. A
                // shift as wide as the image leaves no overlap, and that frame gets no view.
                int dxA = Math.max(ox, 0), dxB = Math.max(-ox, 0);
                int copyW = w - Math.abs(ox);
                if (copyW <= 0) {
                    views.add(null);
                    continue;
                }
                int[] dstRow = shifted[i];
                // Pixels the shifted copy does not reach keep their base values. These match the
                // base luma exactly, so the loop below averages them in and counts them as merged.
                System.arraycopy(strip, 0, dstRow, 0, idx);
                int fill = 0;
                for (int row = 0; row < rows; row++) {
                    // The source row is y + row + oy. Rows outside the image are skipped and keep
                    // the base copy; if no row was fetched, the view is null and is ignored.
                    int sy = y + row + oy;
                    if (sy < 0 || sy >= h) continue;
                    aligned.get(i).getPixels(dstRow, row * w + dxB, w, dxA, sy, copyW, 1);
                    fill++;
                }
                views.add(fill > 0 ? dstRow : null);
            }
            int limit = Math.min(idx, Math.min(strip.length, strip.length));
            for (int px = 0; px < limit; px++) {
                int b0 = strip[px];
                int r0 = b0 >>> 16 & 0xFF, g0 = b0 >>> 8 & 0xFF, bl0 = b0 & 0xFF;
                // The base pixel's luma is the reference that every candidate pixel is compared
                // against.
                int refY = (r0 * 77 + g0 * 150 + bl0 * 29) >> 8;
                int r = r0, g = g0, bl = bl0;
                int count = 1;
                // 只合入与基准亮度相差不超过 18 的像素
                for (int[] view : views) {
                    if (view == null || px >= view.length) continue;
                    int cb = view[px];
                    int cr = cb >>> 16 & 0xFF, cg = cb >>> 8 & 0xFF, cbb = cb & 0xFF;
                    int cy2 = (cr * 77 + cg * 150 + cbb * 29) >> 8;
                    if (Math.abs(cy2 - refY) <= 18) {
                        r += cr;
                        g += cg;
                        bl += cbb;
                        count++;
                    }
                }
                // If nothing matched, the base pixel stays untouched. Otherwise the channels are
                // integer averages that include the base, and alpha is forced opaque.
                if (count != 1)
                    b0 = (r / count) << 16 | 0xFF00_0000 | (g / count) << 8 | (bl / count);
                strip[px] = b0;
                resolved += count - 1;
            }
            // Each band is written back before the next one is read, so an exception partway
            // through leaves earlier bands merged in dst.
            dst.setPixels(strip, 0, w, 0, y, w, rows);
        }
        return resolved;
    }

    /**
     * Records every mode as unsupported with the given note and marks the device as probed, so
     * probeExtensions will not probe again. Each key is applied in its own edit, and any error is
     * swallowed.
     */
    public static void saveProbeFailure(Context context, String note) {
        try {
            CameraPrefs p = CameraPrefs.Companion.getInstance(context);
            p.prefs.edit().putBoolean(p.extSupportKey("auto"), false).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("hdr"), false).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("night"), false).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("bokeh"), false).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("face"), false).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("lib"), false).apply();
            p.prefs.edit().putString(p.extSupportKey("note"), note).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("probed"), true).apply();
            Log.i("MolaCamera", "Extensions 探测结论：【不可用】" + note + "（" + Build.MANUFACTURER + "/" + Build.MODEL + "）已落盘");
        } catch (Throwable th) {
        }
    }

    /**
     * Queries five extension modes, using the mode number shown for each key, and stores each
     * answer along with lib, which is true if any mode is supported. An empty note replaces any
     * earlier failure note. If anything in the block throws, the failure path records all modes as
     * unsupported, with the exception's class and message in the note.
     */
    public static void saveExtensionResults(Context context, ExtensionsManager ext) {
        Object obj;
        try {
            CameraSelector m = CameraSelector.DEFAULT_BACK_CAMERA;
            boolean auto = probeMode(ext, m, 5);
            boolean hdr = probeMode(ext, m, 2);
            boolean night = probeMode(ext, m, 3);
            boolean bokeh = probeMode(ext, m, 1);
            boolean face = probeMode(ext, m, 4);
            boolean support = auto || hdr || night || bokeh || face;
            CameraPrefs p = CameraPrefs.Companion.getInstance(context);
            p.prefs.edit().putBoolean(p.extSupportKey("auto"), auto).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("hdr"), hdr).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("night"), night).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("bokeh"), bokeh).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("face"), face).apply();
            p.prefs.edit().putBoolean(p.extSupportKey("lib"), support).apply();
            p.prefs.edit().putString(p.extSupportKey("note"), "").apply();
            p.prefs.edit().putBoolean(p.extSupportKey("probed"), true).apply();
            String conclusion = support
                    ? "【本机支持厂商扩展】" : "【本机无可用扩展模式】";
            obj = Log.i("MolaCamera", "\u2605 Extensions 探测结论：" + conclusion + " AUTO=" + auto + " HDR=" + hdr + " NIGHT=" + night + " BOKEH=" + bokeh + " FACE=" + face + " （" + Build.MANUFACTURER + "/" + Build.MODEL + "）已落盘");
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Throwable thThrowable = Results.exceptionOrNull(obj);
        if (thThrowable != null) {
            saveProbeFailure(context, "查询模式异常：" + thThrowable.getClass().getSimpleName() + ":" + thThrowable.getMessage());
        }
    }

    /**
     * Any exception from the query counts as unsupported, so one broken mode cannot fail the whole
     * probe.
     */
    public static final boolean probeMode(ExtensionsManager ext, CameraSelector m, int mode) {
        Object primary;
        try {
            primary = ext.isExtensionAvailable(m, mode);
        } catch (Throwable _t) {
            primary = ResultKt.createFailure(_t);
        }
        Boolean res_a = (Boolean) (primary instanceof Result.Failure ? Boolean.FALSE : primary);
        return res_a;
    }

    /**
     * Runs in three phases and returns null whenever a phase fails or leaves data missing: encode
     * flat frames, decode them and measure luma, then decide. true means the encoder outputs full
     * range and false means limited.
     */
    public static Boolean probeColorRange() {
        // —— 阶段 1：编码 —— //
        List<EncodedFrame> frames = null;
        MediaCodec encoder = null;
        Surface inputSurface = null;
        EncoderEglSurface gl = null;
        try {
            // Same retry as the transcode: configure with the range declaration first, then
            // without it if the encoder rejects it.
            encoder = MediaCodec.createEncoderByType("video/avc");
            MediaFormat fmt;
            try {
                fmt = buildProbeFormat(true);
                encoder.configure(fmt, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                Log.w("MolaEncRange", "\u63a2\u6d4b\uff1a\u7f16\u7801\u5668\u5e26\u8272\u5f69\u58f0\u660e\u5931\u8d25\uff0c\u53bb\u58f0\u660e\u91cd\u8bd5", e);
                try {
                    encoder.release();
                } catch (Throwable ignored) {
                }
                encoder = MediaCodec.createEncoderByType("video/avc");
                fmt = buildProbeFormat(false);
                encoder.configure(fmt, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            inputSurface = encoder.createInputSurface();
            encoder.start();
            // The EGL handles start at the EGL14 none values and are filled by setup on the
            // encoder's input surface; the draw loop below reads them back from gl.
            gl = new EncoderEglSurface();
            gl.surface = inputSurface;
            gl.display = EGL14.EGL_NO_DISPLAY;
            gl.context = EGL14.EGL_NO_CONTEXT;
            gl.eglSurface = EGL14.EGL_NO_SURFACE;
            gl.setup();

            // 黑场、白场各 3 帧，中灰 2 帧
            ArrayList<EncodedFrame> sink = new ArrayList<>(16);
            MediaCodec.BufferInfo binfo = new MediaCodec.BufferInfo();
            // Each pair is a gray level and a frame count: black three times, white three times,
            // then 0.5019608 (128/255) twice.
            Iterator iterator = CollectionsKt.listOf(new Pair[]{
                    new Pair(0.0f, 3), new Pair(1.0f, 3), new Pair(0.5019608f, 2)}).iterator();
            int frameIndex = 0;
            while (iterator.hasNext()) {
                Pair seg = (Pair) iterator.next();
                float y = ((Number) seg.getFirst()).floatValue();
                int n = ((Number) seg.getSecond()).intValue();
                for (int i = 0; i < n; i++) {
                    GLES20.glViewport(0, 0, 640, 480);
                    GLES20.glClearColor(y, y, y, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    // Timestamps step by 33,333,000 ns, about 30 fps. Black frames fall at 0, 33
                    // and 67 ms, white at 100, 133 and 167 ms, and gray at 200 and 233 ms; the
                    // decode phase sorts frames back into these groups by time.
                    EGLExt.eglPresentationTimeANDROID((EGLDisplay) gl.display, (EGLSurface) gl.eglSurface, frameIndex * 33333000L);
                    EGL14.eglSwapBuffers((EGLDisplay) gl.display, (EGLSurface) gl.eglSurface);
                    frameIndex++;
                    // A non-blocking drain after every frame keeps the encoder's output queue
                    // moving; the final drain below waits up to 2 seconds for end of stream.
                    drainSamples(encoder, binfo, sink, false);
                }
            }
            encoder.signalEndOfInputStream();
            drainSamples(encoder, binfo, sink, true);
            frames = sink;
        } catch (Throwable e) {
            Log.w("MolaEncRange", "\u63a2\u6d4b\uff1a\u7f16\u7801\u9636\u6bb5\u5931\u8d25", e);
        } finally {
            // Release order is the GL state, the encoder, and then the input surface; each step
            // catches its own errors.
            if (gl != null) {
                try {
                    gl.release();
                } catch (Throwable ignored) {
                }
            }
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (Throwable ignored) {
                }
            }
            if (encoder != null) {
                try {
                    encoder.release();
                } catch (Throwable ignored) {
                }
            }
            if (inputSurface != null) {
                try {
                    inputSurface.release();
                } catch (Throwable ignored) {
                }
            }
        }
        // null means the encode phase threw; an empty list means the encoder produced nothing.
        if (frames == null) return null;
        if (frames.isEmpty()) {
            Log.w("MolaEncRange", "\u63a2\u6d4b\uff1a\u7f16\u7801\u5668\u6ca1\u6709\u4ea7\u51fa\u4efb\u4f55\u6570\u636e");
            return null;
        }

        // —— 阶段 2：解码 + 采样 —— //
        float[] avgY = null;
        MediaCodec decoder = null;
        try {
            // The decoder is configured without a surface and with flexible YUV output, so
            // getOutputImage can return images whose first plane is Y.
            MediaFormat decFmt = MediaFormat.createVideoFormat("video/avc", 640, 480);
            decFmt.setInteger("color-format", 2135033992); // COLOR_FormatYUV420Flexible
            decoder = MediaCodec.createDecoderByType("video/avc");
            decoder.configure(decFmt, null, null, 0);
            decoder.start();
            float[] sum = new float[3];
            int[] cnt = new int[3];
            MediaCodec.BufferInfo binfo = new MediaCodec.BufferInfo();
            int fIdx = 0;
            boolean outDone = false;
            // A 4-second watchdog bounds the decode loop; it also ends when the decoder emits end
            // of stream.
            long watchdog = System.nanoTime() + 4_000_000_000L;
            while (!outDone && System.nanoTime() < watchdog) {
                if (fIdx < frames.size()) {
                    int in = decoder.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        EncodedFrame f = frames.get(fIdx);
                        ByteBuffer ib = decoder.getInputBuffer(in);
                        ib.clear();
                        ib.put(f.data);
                        int flags = f.flags;
                        // The last frame carries the end-of-stream flag together with its data, so
                        // no separate empty buffer is queued. Codec-config frames keep their
                        // original flag.
                        if (fIdx == frames.size() - 1) flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                        decoder.queueInputBuffer(in, 0, f.data.length, f.timestamp, flags);
                        fIdx++;
                    }
                }
                int outIdx = decoder.dequeueOutputBuffer(binfo, 10_000);
                if (outIdx >= 0) {
                    if (binfo.size > 0) {
                        Object _img;
                        try {
                            // If getOutputImage throws, the frame is skipped. The image is closed
                            // in the finally block even if averageLuma throws.
                            _img = decoder.getOutputImage(outIdx);
                        } catch (Throwable _t) {
                            _img = ResultKt.createFailure(_t);
                        }
                        if (_img instanceof Result.Failure) _img = null;
                        Image img = (Image) _img;
                        if (img != null) {
                            float l;
                            try {
                                l = averageLuma(img);
                            } finally {
                                try {
                                    img.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            // 按呈现时间归入黑 / 白 / 灰三段
                            int seg = (binfo.presentationTimeUs < 90_000) ? 0 : (binfo.presentationTimeUs < 190_000) ? 1 : 2;
                            // The group is chosen by timestamp just above: under 90,000 µs is
                            // black (0, 33, 67 ms), under 190,000 µs is white (100, 133, 167 ms),
                            // and the rest is gray. NaN readings from too-small images are not
                            // counted.
                            if (!Float.isNaN(l)) {
                                sum[seg] += l;
                                cnt[seg]++;
                            }
                        }
                    }
                    decoder.releaseOutputBuffer(outIdx, false);
                    if ((binfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) outDone = true;
                }
            }
            float[] ys = new float[3];
            // A group with no valid reading becomes NaN.
            for (int i = 0; i < 3; i++) ys[i] = cnt[i] > 0 ? sum[i] / cnt[i] : Float.NaN;
            avgY = ys;
        } catch (Throwable e) {
            Log.w("MolaEncRange", "\u63a2\u6d4b\uff1a\u89e3\u7801\u9636\u6bb5\u5931\u8d25", e);
        } finally {
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Throwable ignored) {
                }
            }
            if (decoder != null) {
                try {
                    decoder.release();
                } catch (Throwable ignored) {
                }
            }
        }
        if (avgY == null) return null;

        // —— 阶段 3：判定 —— //
        float black = avgY[0], white = avgY[1], gray = avgY[2];
        // Only black and white decide the outcome; gray is just logged.
        if (Float.isNaN(black) || Float.isNaN(white)) {
            Log.w("MolaEncRange", "\u63a2\u6d4b\uff1a\u9ed1\u573a/\u767d\u573a\u7f3a\u6d4b\uff08black=" + black + " white=" + white + "\uff09");
            return null;
        }
        // Compares L1 distances to the ideal full range (0, 255) and the limited range (16, 235).
        // For example, black 16.4 and white 234.8 give full = 16.4 + 20.2 = 36.6 and limited = 0.4
        // + 0.2 = 0.6, so the answer is false. A tie counts as full.
        float distFull = Math.abs(black - 0f) + Math.abs(white - 255f);
        float distLimited = Math.abs(black - 16f) + Math.abs(white - 235f);
        boolean isFull = distFull <= distLimited;
        Log.i("MolaEncRange", String.format(
                "色彩范围探测：黑场Y=%.1f 白场Y=%.1f 中灰Y=%.1f | 距全幅(0/255)=%.1f 距限幅(16/235)=%.1f → 判定【%s】",
                black, white, gray, distFull, distLimited, isFull ? "吐全幅，声明 FULL" : "吐限幅，声明 LIMITED（否则动图发灰）"));
        return isFull;
    }

    // 在 ±radius 范围内隔点搜索使平均绝对差最小的位移；不比零位移好 3% 以上则视为不动
    public static int[] findBestOffset(CameraHelper owner, int[] ref, int[] tgt, int w, int h, int radius) {
        // An empty size, or arrays smaller than w*h, yields no shift.
        if (w <= 0 || h <= 0) {
            return new int[]{0, 0};
        }
        int area = w * h;
        if (ref.length < area || tgt.length < area) {
            return new int[]{0, 0};
        }
        int bestDx = 0;
        int bestDy = 0;
        long bestCost = Long.MAX_VALUE;
        long origin = Long.MAX_VALUE;
        // n is the vertical shift and m the horizontal one; tgt at (x+m, y+n) is compared with ref
        // at (x, y). Only every second row and column are sampled, and only points at least radius
        // from the edge. Shifted points that leave the image are skipped.
        for (int n = -radius; n <= radius; n++) {
            for (int m = -radius; m <= radius; m++) {
                long sum = 0;
                int count = 0;
                for (int a = radius; a < h - radius; a += 2) {
                    int yb = a + n;
                    if (yb < 0 || yb >= h) continue;
                    int ba = a * w;
                    int bb = yb * w;
                    for (int d = radius; d < w - radius; d += 2) {
                        int xb = d + m;
                        if (xb < 0 || xb >= w) continue;
                        int diff = ref[ba + d] - tgt[xb + bb];
                        sum += diff < 0 ? -(long) diff : diff;
                        count++;
                    }
                }
                if (count == 0) continue;
                // Scaling by 1000 keeps three decimal places of the mean in integer arithmetic.
                long avg = sum * 1000 / count;
                if (m == 0 && n == 0) origin = avg;
                // A strict comparison keeps the first minimum in scan order, which runs by
                // increasing n and then increasing m.
                if (avg < bestCost) {
                    bestCost = avg;
                    bestDx = m;
                    bestDy = n;
                }
            }
        }
        // The best shift must beat zero shift by more than 3%. For example, origin 10000 and best
        // 9800 is above 9700, so (0, 0) is returned.
        if (origin != Long.MAX_VALUE && bestCost > origin * 970 / 1000) {
            return new int[]{0, 0};
        }
        return new int[]{bestDx, bestDy};
    }

    /**
     * Draws the date onto a mutable copy: text size is 2.6% of the width, right-aligned at 89% of
     * the width, with the baseline at 95.5% of the height. Locale.US keeps the digits ASCII, and
     * the default time zone applies. On any failure the original bitmap itself is returned.
     */
    public static Bitmap stampDate(Bitmap src, long timestampMs) {
        try {
            Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
            float w = out.getWidth();
            float h = out.getHeight();
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(-5348024);
            p.setTextSize(w * 0.026f);
            p.setTypeface(Typeface.create(Typeface.SERIF, 0));
            p.setLetterSpacing(0.08f);
            p.setTextAlign(Paint.Align.RIGHT);
            String text = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date(timestampMs));
            new Canvas(out).drawText(text, w * 0.89f, h * 0.955f, p);
            return out;
        } catch (Throwable e) {
            return src;
        }
    }

    /**
     * Builds a one-line summary from the stored flags for logging. NIGHT comes from
     * isNightSupportEnabled rather than from the raw key, and the note is appended only when it is
     * non-empty.
     */
    public static String describeSettings(CameraPrefs prefs) {
        return "扩展库=" + prefs.prefs.getBoolean(prefs.extSupportKey("lib"), false) +
                " AUTO=" + prefs.prefs.getBoolean(prefs.extSupportKey("auto"), false) +
                " HDR=" + prefs.prefs.getBoolean(prefs.extSupportKey("hdr"), false) +
                " NIGHT=" + prefs.isNightSupportEnabled() +
                " BOKEH=" + prefs.prefs.getBoolean(prefs.extSupportKey("bokeh"), false) +
                " FACE=" + prefs.prefs.getBoolean(prefs.extSupportKey("face"), false) +
                (prefs.getExtNote().length() > 0 ? " 备注=".concat(prefs.getExtNote()) : "");
    }

    // 先在 1/8 缩略图上粗对齐，再在中心不超过 256x256 的块上精对齐
    public ArrayList<int[]> alignFrames(
            List<byte[]> frames,
            ArrayList<Integer> alignedSrcIdx,
            Bitmap base,
            ArrayList<Bitmap> aligned,
            int w,
            int h) {
        // One coarse offset slot per aligned frame. It stays null when the frame's thumbnail
        // cannot be decoded or differs in size from the base thumbnail, and the fine search then
        // starts from zero.
        int[][] ds = new int[aligned.size()][];
        byte[] firstBytes = frames.get(0);
        Bitmap smallBase = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inSampleSize 8 decodes at one eighth of each side. A search radius of 16 thumbnail
            // pixels therefore covers about ±128 full pixels, and the results are multiplied by 8
            // below.
            opts.inSampleSize = 8;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            smallBase = BitmapFactory.decodeByteArray(firstBytes, 0, firstBytes.length, opts);
        } catch (Throwable th) {
        }
        if (smallBase != null) {
            int sw = smallBase.getWidth();
            int sh = smallBase.getHeight();
            int[] argb = new int[sw * sh];
            smallBase.getPixels(argb, 0, sw, 0, 0, sw, sh);
            int[] baseGray = toGray(argb);
            int[] pixelsBuf = new int[sw * sh];
            int i = 0;
            int size = aligned.size();
            while (i < size) {
                // alignedSrcIdx maps each aligned bitmap back to its byte array, because frames
                // that burstMerge skipped break the positional match between the two lists.
                int sourceIndex = alignedSrcIdx.get(i).intValue();
                byte[] bytes = frames.get(sourceIndex);
                Bitmap s;
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 8;
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    s = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                } catch (Throwable th) {
                    s = null;
                }
                if (s != null) {
                    if (s.getWidth() == sw && s.getHeight() == sh) {
                        int[] off = new int[2];
                        s.getPixels(pixelsBuf, 0, sw, 0, 0, sw, sh);
                        int[] best = findBestOffset(this, baseGray, toGray(pixelsBuf), sw, sh, 16);
                        off[0] = best[0] * 8;
                        off[1] = best[1] * 8;
                        ds[i] = off;
                    }
                    s.recycle();
                }
                i++;
            }
            smallBase.recycle();
        }
        // The fine block is up to 256x256 and centered. The coarse offset moves where the
        // candidate block is read, clamped to stay inside the image. For example, 4000x3000 gives
        // ox=1872 and oy=1372; coarse (16, -8) reads at (1888, 1364), and a fine result of (1, 2)
        // gives (17, -6).
        int rw = Math.min(256, Math.min(w, h));
        int maxX = w - rw;
        int ox = maxX / 2;
        int maxY = h - rw;
        int oy = maxY / 2;
        int[] argb = new int[rw * rw];
        base.getPixels(argb, 0, rw, ox, oy, rw, rw);
        int[] baseGray = toGray(argb);
        int[] pixelsBuf = new int[rw * rw];
        ArrayList<int[]> offsets = new ArrayList<>(aligned.size());
        int i = 0;
        int size = aligned.size();
        while (i < size) {
            int[] d = ds[i] != null ? ds[i] : new int[]{0, 0};
            int cox = RangesKt.coerceIn(ox + d[0], 0, maxX);
            int coy = RangesKt.coerceIn(oy + d[1], 0, maxY);
            aligned.get(i).getPixels(pixelsBuf, 0, rw, cox, coy, rw, rw);
            int[] best = findBestOffset(this, baseGray, toGray(pixelsBuf), rw, rw, 8);
            // The offset reported is the coarse shift actually applied after clamping, plus the
            // fine result, in full-resolution pixels.
            offsets.add(new int[]{(cox - ox) + best[0], (coy - oy) + best[1]});
            i++;
        }
        // One offset per aligned bitmap, in the same order, as mergeFrames expects.
        return offsets;
    }

    // 编码器色彩范围：有缓存结论就沿用，否则现场探测并落盘
    public synchronized void loadColorRange(Context context) {
        // With a stored result, fullRange is loaded once per process and returned. Without one, a
        // probe runs. A null result or an exception leaves fullRange as it is (true unless set
        // earlier) and stores nothing, so the next call probes again.
        CameraPrefs prefs = CameraPrefs.Companion.getInstance(context);
        if (prefs.prefs.getBoolean(prefs.encColorRangeProbedKey(), false)) {
            if (!rangeCached) {
                fullRange = prefs.prefs.getBoolean(prefs.encColorRangeFullKey(), true);
                rangeCached = true;
                Log.i("MolaEncRange", "沿用已缓存结论：编码器吐"
                        .concat(fullRange ? "全幅 → 声明 FULL" : "限幅 → 声明 LIMITED"));
            }
            return;
        }
        Boolean result;
        try {
            result = probeColorRange();
        } catch (Throwable e) {
            Log.w("MolaEncRange", "色彩范围探测异常，本次沿用 FULL（下次冷启动重试）", e);
            result = null;
        }
        if (result == null) {
            Log.w("MolaEncRange", "色彩范围探测未得出结论，不落盘、沿用 FULL");
            return;
        }
        // The result is written before the probed marker, so the marker is never set without a
        // stored result.
        fullRange = result;
        rangeCached = true;
        boolean isFull = result;
        prefs.prefs.edit().putBoolean(prefs.encColorRangeFullKey(), isFull).apply();
        prefs.prefs.edit().putBoolean(prefs.encColorRangeProbedKey(), true).apply();
    }

    /**
     * Returns at once if a probe is already running or a stored conclusion exists. Otherwise it
     * marks probing and runs ProbeTask on a new single-thread executor once the camera provider
     * future completes. Preferences are read through the application context. Any error while
     * launching is logged and ignored.
     */
    public void probeExtensions(Context context) {
        Object outcome;
        try {
            if (probing) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            CameraPrefs.Companion provider = CameraPrefs.Companion;
            CameraPrefs prefs = provider.getInstance(applicationContext);
            if (prefs.prefs.getBoolean(prefs.extSupportKey("probed"), false)) {
                Log.i("MolaCamera", "Extensions 探测：跳过 —— 本机型本版本已有结论（" + describeSettings(prefs) + "）");
                return;
            }
            probing = true;
            ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
            Log.i("MolaCamera", "Extensions 探测：开始 机型=" + Build.MANUFACTURER + "/" + Build.MODEL);
            ListenableFuture future = ProcessCameraProvider.getInstance(applicationContext);
            future.addListener(new TaskRunnable2(5, this, future, applicationContext, service, false), service);
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        Throwable error = Results.exceptionOrNull(outcome);
        if (error != null) {
            Log.w("MolaCamera", "Extensions 探测：启动异常，已忽略 —— "
                    + error.getClass().getSimpleName() + ":" + error.getMessage());
        }
    }

    /**
     * Returns null for an empty list or an undecodable first frame, and returns the base itself
     * for a single frame. Frames that fail to decode or differ in size from the base are skipped;
     * their source indices are recorded for alignFrames. Merging writes into the base bitmap,
     * which is the return value.
     */
    public Bitmap burstMerge(ArrayList<byte[]> frames) {
        if (frames.isEmpty()) return null;
        Bitmap base = decodeArgb(frames.get(0), true);
        if (base == null) return null;
        if (frames.size() == 1) return base;

        ArrayList<Bitmap> aligned = new ArrayList<>(frames.size() - 1);
        ArrayList<Integer> alignedSrcIdx = new ArrayList<>(frames.size() - 1);
        try {
            int w = base.getWidth();
            int h = base.getHeight();
            for (int i = 1; i < frames.size(); i++) {
                Bitmap frame = decodeArgb(frames.get(i), false);
                if (frame == null) continue;
                if (frame.getWidth() != w || frame.getHeight() != h) {
                    frame.recycle();
                    continue;
                }
                aligned.add(frame);
                alignedSrcIdx.add(i);
            }
            if (aligned.isEmpty()) {
                Log.w("MolaBurst", "连拍只有基准帧可用 → 退回单帧");
            } else {
                ArrayList<int[]> offsets = alignFrames(frames, alignedSrcIdx, base, aligned, w, h);
                long resolvedPixels = mergeFrames(base, aligned, offsets, w, h);
                // For example, 4000x3000 with 24,000,000 merged samples gives 2.0 extra samples
                // per pixel; a ratio under 0.3 is flagged in the log.
                double resolveRatio = (double) resolvedPixels / ((long) w * h);
                Log.i("MolaBurst", "多帧合成完成：" + (aligned.size() + 1) + " 帧 " + w + "x" + h
                        + " 位移=" + CollectionsKt.joinToString(offsets, ", ", "", "", -1, "...", new IndexedLambda(23))
                        + String.format(" 平均每像素合入=%.2f/%d 帧%s",
                        resolveRatio, aligned.size(),
                        resolveRatio < 0.3 ? " ⚠几乎没合上(对齐失败或噪声结构化)" : ""));
            }
        } catch (Throwable t) {
            // The base is returned even after a failure. Since mergeFrames writes band by band, it
            // may already hold some merged bands.
            Log.w("MolaBurst", "多帧合成失败 → 退回单帧（照片不受影响）", t);
        } finally {
            // The decoded comparison frames are recycled on every path; the base is not, because
            // it is returned.
            for (Bitmap b : aligned)
                if (!b.isRecycled()) b.recycle();
        }
        return base;
    }
}
