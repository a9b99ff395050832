/*
 * Finishes a motion photo after capture. It waits for the recorded clip to reach disk and, when
 * asked, for a caption produced elsewhere. It transcodes the clip when filtering, mirroring, a GPU
 * config or a rotated video track calls for it, packs the still JPEG and the clip into
 * motion-photo bytes, and stores them in the media store. Caption readiness is shared through
 * static CaptionStash state and checked against a generation number, so a newer shutter cancels
 * this photo's wait. Any failure keeps the original still photo, and the finally block always
 * deletes the temporary clips and clears the renderer's caption.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import java.io.File;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds camera state in public, mostly mutable fields. The volatile fields are read across
 * threads, while the final context, handler, settings, executor and maxFps are fixed once the
 * object is constructed.
 */
public final class CameraController {

    private static final String TAG = "MolaCamera";

    public boolean focusLocked;
    public boolean cpuForced;
    public RawCameraEngine cameraSession;
    public CameraControls cameraControl;
    public long captureStartMillis;
    public BoundCamera boundCamera;
    public CameraBinding cameraBinding;
    public boolean hdrEnabled;
    public volatile ProcessingPipeline frameProcessor;
    public volatile boolean isCapturing;
    public int fallbackLevel;
    public String activeCameraId;
    public boolean sessionActive;
    public int stableFrameCount;
    public int fallbackCount;
    public volatile RecordingSession activeRecording;
    public final Context appContext;
    public final Handler mainHandler;
    public final CameraSettings settings;
    public final ExecutorService executor;
    public final int maxFps;
    public float minZoomRatio;
    public final ll3 captureState;
    public final ll3 exposureRange;
    public final ll3 albumUpdater;
    public final ll3 evRange;

    /**
     * Blocks the calling thread for up to the capture timeout plus 5 s on the latch and up to 12 s
     * more polling for a caption. It returns nothing: the result shows only as media-store changes
     * and as values passed to MediaStoreHolder.latestUri. expectedGen must equal
     * CaptionStash.captionGen at the time of the call for the caption to be used.
     */
    public final void saveMotionPhoto(
            Uri imageUri,
            byte[] jpegBytes,
            File videoFile,
            CountDownLatch latch,
            FrameFilter imageProcessor,
            TranscodeConfig outputConfig,
            boolean mirrorVideo,
            int videoRotation,
            boolean shouldBakeCaption,
            CaptionStyle captureMode,
            int expectedGen) {

        Context context = this.appContext;
        long tStart = SystemClock.elapsedRealtime();
        Log.d(TAG, "实况Finalize[诊断] 开始，等录像落盘…");

        // Set only after a successful transcode, so the finally block deletes the temporary output
        // only when one was kept.
        File transcodedFile = null;
        // Starts as the placeholder entry. The fresh-entry branch replaces it with the new entry,
        // or with null if that insert fails, and a null value skips caption baking.
        Uri finalUri = imageUri;

        try {
            // With a capture timeout of 3000 ms the wait lasts up to 8000 ms. A timeout returns
            // early, yet the finally block still deletes videoFile. An interrupt lands in the
            // outer catch and is logged as a failed upgrade.
            if (!latch.await(getCaptureTimeout() + 5000L, TimeUnit.MILLISECONDS)) {
                Log.w(TAG, "实况视频落盘超时，保留静态照片");
                return;
            }
            Log.d(TAG, "实况Finalize[诊断] 录像已落盘 +" + (SystemClock.elapsedRealtime() - tStart) + "ms");
            // An empty clip ends the work and leaves only the still photo.
            if (videoFile.length() <= 0L) {
                return;
            }

            String caption = null;
            if (shouldBakeCaption && captureMode != CaptionStyle.NONE) {
                // The caption wait has its own 12 s budget, separate from the latch wait.
                long deadline = SystemClock.elapsedRealtime() + 12000L;

                boolean triggerDone = false;
                boolean sawLoading = false;

                // 世代号不符：本张的文案已被下一张快门覆盖，跳过等待按无文案出片
                int startGen = CaptionStash.captionGen;
                // If a newer shutter has already bumped the generation, the wait is skipped and
                // this photo gets no caption.
                if (startGen != expectedGen) {
                    Log.w(TAG, "实况Finalize[文案] 世代不符(期望 " + expectedGen + " 实际 "
                            + startGen + ")，本张动态按无文案出片");
                    triggerDone = true;
                }

                // Polls every 120 ms, about 100 rounds within 12 s. Done takes the text. Loading
                // sleeps and sets sawLoading. Failed, or any state other than Done or Loading once
                // loading has been seen, stops with no caption. The initial state keeps waiting.
                // Reaching the deadline leaves triggerDone false and caption null.
                while (!triggerDone && SystemClock.elapsedRealtime() < deadline) {
                    int curGen = CaptionStash.captionGen;
                    if (curGen != expectedGen) {
                        // 等待途中被下一张快门覆盖 → 本张按无文案出片
                        Log.w(TAG, "实况Finalize[文案] 等待中被下一张覆盖(gen=" + curGen + ")，按无文案出片");
                        // Breaking here leaves triggerDone false, which the log below reports.
                        break;
                    }
                    LoadState state = (LoadState) CaptionStash.captionLoadState.getValue();

                    if (state == LoadState.Done) {
                        caption = (String) CaptionStash.captionText.getValue();
                        // Even a Done state can give a null caption, whenever mm3.P rejects the
                        // text.
                        if (mm3.P(caption)) caption = null;
                        triggerDone = true;
                    } else if (state == LoadState.Loading) {
                        Thread.sleep(120L);
                        sawLoading = true;
                    } else if (state == LoadState.Failed || sawLoading) {
                        triggerDone = true;
                    } else {
                        // 仍是初始状态，继续等待
                        Thread.sleep(120L);
                    }
                }

                // 玻璃水印无文案时，用定位信息里的城市名兜底；没有则留空
                if (caption == null && captureMode == CaptionStyle.GLASS) {
                    // Used only for the glass style and only when no caption text was obtained. A
                    // missing frameInfo, a missing city, or a city that is empty after mm3.e0 all
                    // leave the caption null.
                    FrameInfo frameInfo = CaptionStash.frameInfo;
                    String cityName = frameInfo != null ? frameInfo.cityName() : null;
                    String trimmed = cityName != null ? mm3.e0(cityName).toString() : null;
                    caption = (trimmed == null || trimmed.length() <= 0) ? null : trimmed;
                    Log.d(TAG, "实况Finalize[文案] 玻璃水印无文案 → 兜底印城市名=" + (caption == null ? "(无定位，留空)" : caption));
                }

                // The caption, possibly null, is set before transcoding and packing, and the
                // finally block resets it to null on every exit path.
                CaptionRenderer.setSourceText(caption);
                Log.d(TAG, "实况Finalize[文案] 等待完成 done=" + triggerDone
                        + " sawLoading=" + sawLoading
                        + " gen期望=" + expectedGen + " 实际=" + CaptionStash.captionGen
                        + " caption=" + (caption != null ? mm3.d0(10, caption) : null));
            }

            File sourceVideoFile;
            // The rotation is not checked here, so a rotated clip with no config, processor or
            // mirroring is packed exactly as recorded.
            boolean skipTranscode = outputConfig == null && imageProcessor == null && !mirrorVideo;
            if (skipTranscode) {
                Log.d(TAG, "实况动态部分无需转码（processor=null mirror=" + mirrorVideo + "）");
                sourceVideoFile = videoFile;
            } else {
                String transcodedSuffix = "_f.mp4";
                String baseName = u51.O(videoFile);
                // The temporary output goes to the cache directory under the clip's u51.O name
                // plus "_f.mp4". It is deleted on failure, or else through transcodedFile in the
                // finally block.
                File tempTranscodeInput = new File(context.getCacheDir(), baseName + transcodedSuffix);
                long tGpu = SystemClock.elapsedRealtime();

                // 读取视频轨的旋转角；非 0 时强制走 CPU 转码
                int videoRotationDegrees;
                // Takes the rotation from the first track that passes the tm3.D check on its mime
                // type and carries rotation-degrees. Any exception while reading counts as 0
                // rotation, and errors from release() are handed to re4.c.
                try {
                    MediaExtractor extractor = new MediaExtractor();
                    try {
                        extractor.setDataSource(videoFile.getAbsolutePath());
                        Integer rotation = null;
                        Iterator iterator = CodecUtils.until(0, extractor.getTrackCount()).iterator();
                        while (iterator.hasNext()) {
                            MediaFormat format = extractor.getTrackFormat(((vq1) iterator).nextInt());
                            String mime = format.getString("mime");
                            if (mime == null) mime = "";
                            if (tm3.D(mime, "video/") && format.containsKey("rotation-degrees")) {
                                rotation = format.getInteger("rotation-degrees");
                                break;
                            }
                        }
                        videoRotationDegrees = rotation != null ? rotation.intValue() : 0;
                    } finally {
                        try {
                            extractor.release();
                        } catch (Throwable t) {
                            re4.c(t);
                        }
                    }
                } catch (Exception e) {
                    videoRotationDegrees = 0;
                }

                // A track rotated by 90 gives forceCpu true. This skips the GPU path and enters
                // the CPU transcode even when there is no processor and no mirroring.
                boolean forceCpu = videoRotationDegrees != 0;

                boolean transcodeResult = false;

                // The GPU path runs only when the config asks for it and the track is unrotated.
                // Its mirror flag comes from the camera info, not from mirrorVideo. A failed GPU
                // run deletes its partial output before the CPU fallback.
                if (outputConfig != null && outputConfig.useGpu() && !forceCpu) {
                    TranscodeConfig gpuTransformConfig = outputConfig;
                    File gpuInputFile = videoFile;
                    File gpuOutputFile = tempTranscodeInput;
                    int gpuRotationDegrees = videoRotation;
                    CameraParams gpuCamera = getCameraInfo();
                    boolean gpuMirrorVideo = gpuCamera.isMirrored();
                    transcodeResult = CameraHelper.transcodeWithGpu(gpuInputFile, gpuOutputFile, gpuTransformConfig, gpuRotationDegrees, context, gpuMirrorVideo);
                    String gpuResultText = transcodeResult ? "成功" : "失败→回退CPU";
                    Log.d(TAG, "实况 GPU 转码 " + gpuResultText + " 耗时 " + (SystemClock.elapsedRealtime() - tGpu) + "ms");
                    if (!transcodeResult) tempTranscodeInput.delete();
                }
                // The CPU transcode runs only if the GPU did not succeed and there is a processor,
                // mirroring or rotation. With only an outputConfig whose GPU run failed or was not
                // requested, nothing is transcoded and the original clip is used.
                if (!transcodeResult && (imageProcessor != null || mirrorVideo || forceCpu)) {
                    long tCpu = SystemClock.elapsedRealtime();
                    transcodeResult = CodecUtils.transcodeVideo(videoFile, tempTranscodeInput, imageProcessor, mirrorVideo, videoRotation, forceCpu);
                    Log.d(TAG, "实况 CPU 转码 " + (transcodeResult ? "成功" : "失败→原视频") + " 耗时 " + (SystemClock.elapsedRealtime() - tCpu) + "ms rot=" + videoRotationDegrees + " forceCpu=" + forceCpu);
                }
                // On failure the temporary file is deleted and the original clip is packed
                // instead, so the photo still gets motion without the transform.
                if (transcodeResult) {
                    transcodedFile = tempTranscodeInput;
                    sourceVideoFile = tempTranscodeInput;
                } else {
                    tempTranscodeInput.delete();
                    sourceVideoFile = videoFile;
                }
            }

            File transcodedFileActual = sourceVideoFile;
            // The whole chosen clip is read into memory. The packer also receives the file itself.
            byte[] videoBytes = u51.P(transcodedFileActual);

            Long videoDurationUs = readVideoDuration(transcodedFileActual);
            // An unreadable duration falls back to 1,000,000 µs (1 s).
            long durUs = videoDurationUs != null ? videoDurationUs.longValue() : 1000000L;

            // 封面时间点：从视频末尾往前推快门延时，但不早于视频中点
            long captureTimeoutMs = getCaptureTimeout();
            // Cover time is the duration minus the capture timeout, clamped to no earlier than the
            // midpoint. For a 4,000,000 µs clip, a 1000 ms timeout gives 3,000,000 µs. A 3000 ms
            // timeout gives 1,000,000 µs, which is raised to 2,000,000 µs.
            long shutterDelayUs = captureTimeoutMs * 1000L;
            long idealPtsUs = durUs - shutterDelayUs;
            long motionPhotoPtsUs = durUs / 2;
            if (idealPtsUs < motionPhotoPtsUs) idealPtsUs = motionPhotoPtsUs;

            Log.d(TAG, "实况Finalize[诊断] 转码完成，开始封装实况字节 +" + (SystemClock.elapsedRealtime() - tStart) + "ms");
            byte[] motionBytes = MediaUtils.encodeLivePhoto(context, jpegBytes, transcodedFileActual, videoBytes, idealPtsUs, durUs);
            Log.d(TAG, "实况Finalize[诊断] 实况字节已生成(" + motionBytes.length + "B)，写入相册 +" + (SystemClock.elapsedRealtime() - tStart) + "ms");

            ContentResolver resolver = context.getContentResolver();

            // The devices matched by isHonorDevice/isVivoDevice get a new media entry holding the
            // motion bytes, and the placeholder is deleted afterwards. All other devices overwrite
            // the placeholder in place.
            if (MediaUtils.isHonorDevice() || MediaUtils.isVivoDevice()) {
                // 荣耀/vivo：另建新条目写入实况，成功后删除占位的普通条目

                // 读取占位条目的拍摄时间，供新条目继承
                Object takenResult;
                try {
                    // Uses datetaken in milliseconds. If it is not positive, date_added is
                    // multiplied by 1000, so 1000 becomes 1,000,000. Errors become the re4.c
                    // result, which is turned into null whenever g63.b reports it.
                    Cursor takenC = resolver.query(imageUri, new String[]{"datetaken", "date_added"}, null, null, null);
                    if (takenC == null) {
                        takenResult = null;
                    } else {
                        Throwable closeCause = null;
                        try {
                            if (takenC.moveToFirst()) {
                                long taken = takenC.getLong(0);
                                takenResult = taken <= 0L ? takenC.getLong(1) * 1000L : taken;
                            } else {
                                takenResult = null;
                            }
                        } catch (Throwable thrown) {
                            closeCause = thrown;
                            throw thrown;
                        } finally {
                            sx.s0(takenC, closeCause);
                        }
                    }
                } catch (Throwable t) {
                    takenResult = re4.c(t);
                }
                Long captureTimeMs = (Long) (g63.b(takenResult) ? null : takenResult);
                // A time that is not positive is dropped, so savePhoto gets no capture time rather
                // than a zero.
                if (captureTimeMs == null || captureTimeMs.longValue() <= 0L) {
                    captureTimeMs = null;
                }

                Long sizeHint;
                // The size hint is the packed clip's length, raised to at least 1. It is only
                // passed when the isVivoDevice check holds, together with the DCIM/Camera path.
                if (MediaUtils.isVivoDevice()) {
                    long videoLength = transcodedFileActual.length();
                    sizeHint = videoLength < 1L ? 1L : videoLength;
                } else {
                    sizeHint = null;
                }

                String vivoPath = MediaUtils.isVivoDevice() ? "DCIM/Camera" : null;
                finalUri = savePhoto(this, motionBytes, sizeHint, vivoPath, captureTimeMs, false, 32);
                // If the insert failed, the placeholder is the only entry left. Its pending flag
                // is cleared only under the isHonorDevice check, and finalUri is now null, so no
                // caption is baked.
                if (finalUri == null) {
                    if (MediaUtils.isHonorDevice()) {
                        clearPendingFlag(imageUri);
                    }
                    Log.w(TAG, "荣耀/vivo实况：全新条目入库失败，保留普通条目");
                } else {
                    // 查询新条目的实际路径，交给媒体扫描
                    Object pathResult;
                    try {
                        // Reads the _data path so the media scanner can index the new entry as
                        // image/jpeg. A missing path skips the scan.
                        Cursor pathC = resolver.query(finalUri, new String[]{"_data"}, null, null, null);
                        if (pathC == null) {
                            pathResult = null;
                        } else {
                            Throwable closeCause = null;
                            try {
                                pathResult = pathC.moveToFirst() ? pathC.getString(0) : null;
                            } catch (Throwable thrown) {
                                closeCause = thrown;
                                throw thrown;
                            } finally {
                                sx.s0(pathC, closeCause);
                            }
                        }
                    } catch (Throwable t) {
                        pathResult = re4.c(t);
                    }
                    String path = (String) (g63.b(pathResult) ? null : pathResult);
                    if (path != null) {
                        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
                    }

                    AppLog.d("实况升级(荣耀/vivo)删占位 old=" + imageUri + " new=" + finalUri
                            + " 继承拍摄时间=" + (captureTimeMs != null));
                    try {
                        // The placeholder is deleted only after the new entry exists, so the photo
                        // always has at least one entry. Errors from the delete are handed to
                        // re4.c and ignored.
                        resolver.delete(imageUri, null, null);
                    } catch (Throwable t) {
                        re4.c(t);
                    }

                    // 按新条目 id 保存一份动态视频
                    try {
                        // Stores a copy of the clip at files/live/<new id>.mp4. A failed id parse
                        // goes to re4.c, and copy errors are ignored.
                        long liveImageId = ContentUris.parseId(finalUri);
                        try {
                            File liveDir = new File(context.getFilesDir(), "live");
                            if (!liveDir.exists()) liveDir.mkdirs();
                            File liveMp4 = new File(liveDir, liveImageId + ".mp4");
                            u51.N(transcodedFileActual, liveMp4);
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable t) {
                        re4.c(t);
                    }

                    Log.d(TAG, "荣耀/vivo实况：全新条目入库成功，已删除占位普通条目");

                    try {
                        // Publishes the new entry. A failure here is handed to re4.c and does not
                        // undo the stored photo.
                        MediaStoreHolder.latestUri.i(null, finalUri);
                    } catch (Throwable t) {
                        re4.c(t);
                    }
                }
            } else {
                // 其他机型：就地覆盖原条目
                int sdk = Build.VERSION.SDK_INT;
                // On API 29 and later the entry is marked pending before the truncating write and
                // unmarked after it. An exception from the write skips the unmarking. The outer
                // catch then calls clearPendingFlag only when the manufacturer or brand check
                // passes.
                if (sdk >= 29) {
                    ContentValues pendingCv = new ContentValues();
                    pendingCv.put("is_pending", Integer.valueOf(1));
                    resolver.update(imageUri, pendingCv, null, null);
                }
                // The "wt" mode truncates the old JPEG, so the motion bytes replace it completely.
                // A null stream throws and is handled as a failed upgrade.
                OutputStream postStream = resolver.openOutputStream(imageUri, "wt");
                if (postStream == null) throw new IllegalStateException("打开输出流失败");
                Throwable writeError = null;
                try {
                    postStream.write(motionBytes);
                } catch (Throwable thrown) {
                    writeError = thrown;
                    throw thrown;
                } finally {
                    sx.s0(postStream, writeError);
                }

                if (sdk >= 29) {
                    ContentValues clear = new ContentValues();
                    clear.put("is_pending", Integer.valueOf(0));
                    resolver.update(imageUri, clear, null, null);
                }

                Object pathResult;
                try {
                    // Same path lookup as the fresh-entry branch, this time on the overwritten
                    // placeholder.
                    Cursor npC = resolver.query(imageUri, new String[]{"_data"}, null, null, null);
                    if (npC == null) {
                        pathResult = null;
                    } else {
                        Throwable closeCause = null;
                        try {
                            pathResult = npC.moveToFirst() ? npC.getString(0) : null;
                        } catch (Throwable thrown) {
                            closeCause = thrown;
                            throw thrown;
                        } finally {
                            sx.s0(npC, closeCause);
                        }
                    }
                } catch (Throwable t) {
                    pathResult = re4.c(t);
                }
                String path = (String) (g63.b(pathResult) ? null : pathResult);
                if (path != null) {
                    MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
                }

                Log.d(TAG, "实况已就地升级为 Motion Photo");

                // 按原条目 id 保存一份动态视频
                try {
                    // Here the clip copy is keyed by the original entry's id, because that entry
                    // is kept.
                    long liveImageId = ContentUris.parseId(imageUri);
                    try {
                        File liveDir = new File(context.getFilesDir(), "live");
                        if (!liveDir.exists()) liveDir.mkdirs();
                        File liveMp4 = new File(liveDir, liveImageId + ".mp4");
                        u51.N(transcodedFileActual, liveMp4);
                    } catch (Exception ignored) {
                    }
                } catch (Throwable t) {
                    re4.c(t);
                }

                try {
                    MediaStoreHolder.latestUri.i(null, imageUri);
                } catch (Throwable t) {
                    re4.c(t);
                }
            }

            // 有文案时按快照的帧尺寸和定位信息重排封面
            if (caption != null && finalUri != null) {
                // Baking needs a caption, a stored entry, a positive frame size and frameInfo, all
                // read from CaptionStash. When baking succeeds, the entry is refreshed and
                // published again. Otherwise the motion photo stays without a caption.
                int photoWidth = CaptionStash.frameWidth();
                int photoHeight = CaptionStash.frameHeight();
                FrameInfo frameInfo = CaptionStash.frameInfo;

                if (photoWidth > 0 && photoHeight > 0 && frameInfo != null) {
                    boolean baked = CaptionRenderer.bakeCaption(context, finalUri, captureMode, caption, photoWidth, photoHeight, frameInfo);
                    Log.d(TAG, "实况Finalize[文案] 封面重排 baked=" + baked);
                    if (baked) {
                        try {
                            MediaRefresher.refresh(finalUri);
                        } catch (Throwable t) {
                            re4.c(t);
                        }
                        try {
                            MediaStoreHolder.latestUri.i(null, finalUri);
                        } catch (Throwable t) {
                            re4.c(t);
                        }
                    }
                } else {
                    Log.w(TAG, "实况Finalize[文案] 封面重排跳过：缺 frameContext bw=" + photoWidth + " bh=" + photoHeight + " info=" + (frameInfo != null));
                }
            }
            Log.d(TAG, "实况Finalize[诊断] 全部完成 +" + (SystemClock.elapsedRealtime() - tStart) + "ms");
        } catch (Exception e) {
            // Any exception after the latch wait lands here and keeps the still photo. Clearing
            // the pending flag is tried only when the manufacturer or brand check passes.
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            if (mm3.G(manufacturer, "HONOR", true) || mm3.G(brand, "HONOR", true)) {
                try {
                    clearPendingFlag(imageUri);
                } catch (Throwable t) {
                    re4.c(t);
                }
            }
            Log.e(TAG, "Motion Photo 升级失败，保留静态照片", e);
        } finally {
            // Runs on every exit, including the early returns. The caption is reset and the
            // recorded clip is always deleted, while the transcoded copy is deleted only if it was
            // kept.
            CaptionRenderer.setSourceText(null);
            videoFile.delete();
            if (transcodedFile != null) {
                transcodedFile.delete();
            }
        }
    }

}
