/*
 * Holds a camera controller's shared state and two routines that change it. unlockTele runs at
 * most once: it records an unlock in shared preferences and may raise the zoom limit. bindCamera
 * binds preview, still capture and an optional recording use case, trying resolution, frame-rate
 * and aspect-ratio combinations in turn. Each successful or failed attempt updates flags that
 * other code observes. When every recording attempt fails, it clears the recording mode and binds
 * a reduced use-case group.
 */
package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaActionSound;
import android.util.Log;
import android.util.Range;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

public final class CameraController {

    /**
     * When true, and aiCropEnabled is false, bindCamera tries to add a recording use case next to
     * still capture; it is cleared once every aspect ratio has failed.
     */
    public boolean conflictState;
    public boolean aiCropEnabled;
    /**
     * Set only when video mode could not bind at any candidate and the controller fell back to
     * photo binding.
     */
    public boolean photoFallback;
    public boolean isCapturing;
    /**
     * Volatile so that a write on one thread is visible to reads on other threads without locking.
     */
    public volatile boolean released;

    public final CameraConfig isoFlow;
    public final CameraConfig captureState;
    public final CameraConfig autoExposureLock;
    public final CameraConfig exposureRange;
    public final CameraConfig videoFpsFlag;
    public final CameraConfig fourThreeFlag;
    public final CameraConfig albumUpdater;

    public float maxZoomRatio;
    public int baseZoomIndex;
    /**
     * bindCamera reads videoWidth as the vertical resolution and videoHeight as the frame rate of
     * the first video candidate.
     */
    public int videoWidth;
    public int videoHeight;
    public String activeCameraId2;
    public volatile String cameraLabel;

    public final MediaActionSound shutterSound;
    public final Context appContext;
    public final ExecutorService executor;

    public boolean frameOutputRaw;

    public ImageCapture imageCapture;

    /**
     * Written into every recording use case's options under OUTPUT_FORMAT before binding.
     */
    public int outputFormat;

    public boolean captionEnabled;
    public CameraProvider cameraBinding;
    public CameraControlImpl cameraControl;
    public CameraInfo cameraInfo;
    public RawSetup cameraState;
    public RawCameraEngine cameraSession;
    /**
     * Reset to null at the start of bindCamera and set only after a successful recording bind, so
     * null means no recording use case is bound.
     */
    public CaptureConfig boundSession;
    public FrameSourceConfig exposureControl;
    public BitmapSource bitmapSource;

    public ImageCaptureBinding frameSink;

    public boolean onDemandRunning;
    public long lastFrameTime2;

    /**
     * Selects the video candidate list in bindCamera; cleared when all video candidates fail.
     */
    public boolean videoMode;
    public volatile ApertureInfo frontCameraInfo;
    public final long createdAt;

    public final void unlockTele(String reason) {
        // isCapturing works as a once-only latch here, so repeated calls only log nothing and
        // return.
        if (!isCapturing) {
            isCapturing = true;
            // A failure to persist the unlock is swallowed so that the zoom limit is still raised.
            try {
                Context c = appContext;
                SharedPreferences prefs = c.getSharedPreferences("mola_camera", 0);
                prefs.edit().putBoolean("tele_unlocked", true).apply();
            } catch (Exception ignored2) {
            }
            Object vAeOn = autoExposureLock.getValue();
            // The zoom limit is only touched when autoExposureLock holds false.
            if (!((Boolean) vAeOn).booleanValue()) {
                // The new target is never below 120; a product of 80 gives 120, while a product of
                // 150 keeps 150.
                Float target = Math.max(maxZoomRatio * getZoomRatio(), 120.0f);
                isoFlow.updateState(null, target);
            }
            Log.i("MolaCamera", "长焦已确认（" + reason + "）→ 变焦上限放开至 120×");
        }
    }


    public final CameraInfo bindCamera(
            CameraProvider provider,
            CameraBinding selector,
            NightSceneMode lifecycle,
            CameraControlImpl preview,
            ImageCapture capture,
            boolean allowVideo
    ) {
        // Cleared first so that a bind which takes a non-recording path leaves no stale recording
        // config.
        this.boundSession = null;
        // The recording path runs only when the caller allows it and either video mode or the
        // conflict state (without AI crop) asks for it.
        if ((this.videoMode || (this.conflictState && !this.aiCropEnabled)) && allowVideo) {
            boolean[] arr;
            Iterable listOf;
            if (this.videoMode) {
                // Video mode tries 16:9 first and then 4:3; the other path gets {true, false},
                // trying 4:3 first.
                arr = new boolean[]{false, true};
            } else {
                arr = new boolean[2];
                arr[0] = true;
            }
            if (this.videoMode) {

                ApertureInfo n = new ApertureInfo(this.videoWidth, this.videoHeight);
                // distinct drops repeats, so a first candidate of (1080, 30) leaves two entries,
                // not three.
                ApertureInfo[] valuesOf = new ApertureInfo[]{n, new ApertureInfo(this.videoWidth, 30), new ApertureInfo(1080, 30)};
                listOf = CollectionUtils.distinct((Iterable) ListFactory.asList(valuesOf));
            } else {
                listOf = ListFactory.singletonList(new ApertureInfo(1080, 30));
            }
            Iterable candidates = listOf;
            int candIdx = 0;
            // Try each resolution/frame-rate candidate with each aspect ratio until one binds
            for (ApertureInfo ic : (Iterable<? extends ApertureInfo>) candidates) {
                // Holds the next index; it is copied to candIdx only after the inner loop, so
                // candIdx is the zero-based position of the current candidate.
                int candidateVerticalResolution = candIdx + 1;
                ApertureInfo apertureInfo = ic;
                int length = arr.length;
                for (int i = 0; i < length; i++) {
                    boolean fourThree = arr[i];
                    CaptureConfig videoOptions;
                    ThreeSpecBuilder builder;
                    if (this.videoMode) {
                        int cvr = ((Number) apertureInfo.first).intValue();
                        int cfps = ((Number) apertureInfo.second).intValue();
                        ThreeSpecBuilder threeSpecBuilder = new ThreeSpecBuilder();
                        MediaSpecBuilder specBuilder = (MediaSpecBuilder) threeSpecBuilder.specBuilder;
                        threeSpecBuilder.setAspectRatio(fourThree ? 0 : 1);
                        CameraConfig companion = CameraSizeUtil.sharedState;
                        Quality spec;
                        // Maps the vertical resolution to a quality: 720 gives HD, 2160 gives UHD,
                        // anything else gives FHD.
                        if (cvr != 720) {
                            if (cvr != 2160) {
                                spec = Quality.FHD;
                            } else {
                                spec = Quality.UHD;
                            }
                        } else {
                            spec = Quality.HD;
                        }
                        QualityFallback fallback = new QualityFallback(Quality.SD, 3);
                        Checks.checkArgument(Quality.SUPPORTED.contains(spec), "Invalid quality: " + spec);
                        threeSpecBuilder.setQualitySelector(new CallRequest(
                                Collections.singletonList(spec),
                                fallback
                        ));
                        // At 60 fps or more the bitrate is pinned to a single value: 16,000,000
                        // for 720, 90,000,000 for 2160, otherwise 32,000,000. For example, (2160,
                        // 60) gets UHD with a fixed range of 90,000,000 to 90,000,000.
                        if (cfps >= 60) {
                            int bps = 32000000;
                            if (cvr != 720) {
                                if (cvr == 2160) {
                                    bps = 90000000;
                                }
                            } else {
                                bps = 16000000;
                            }
                            VideoSpec vs = (VideoSpec) specBuilder.videoSpec;
                            if (vs == null) {
                                Errors.fail("Property \"videoSpec\" has not been set");
                                return null;
                            }
                            CallRequest qs = vs.qualitySelector;
                            int fr = vs.frameRate;
                            int md = vs.aspectRatio;
                            Range bitrateRange = new Range<>(bps, bps);
                            // Collects the names of missing required properties; the spec is
                            // rebuilt with the fixed bitrate only when none are missing.
                            StringBuilder sb = new StringBuilder();
                            if (qs == null) {
                                sb.append(" qualitySelector");
                            }
                            String str = sb.toString();
                            if (str.length() == 0) {
                                specBuilder.videoSpec = new VideoSpec(qs, fr, bitrateRange, md);
                            } else {
                                Errors.fail("Missing required properties:".concat(str));
                                return null;
                            }
                        }
                        builder = threeSpecBuilder;
                        UnhandledService spec2 = new UnhandledService(new VideoRecorder(
                                specBuilder.build(),
                                (OptionalComponent) builder.executorSlot,
                                (OptionalComponent) builder.videoEncoderSlot,
                                (OptionalComponent) builder.audioEncoderSlot,
                                builder.sourceType
                        ));
                        MutableOptions options = spec2.options;
                        options.insert(UseCaseConfigKeys.USE_CASE_FLAG, 1);
                        options.insert(CameraSessionConfigKeys.OUTPUT_FORMAT, this.outputFormat);
                        // VIDEO_ONLY_MODE is inserted only on the video-mode path, not on the path
                        // that pairs recording with still capture.
                        options.insert(CameraSessionConfigKeys.VIDEO_ONLY_MODE, 2);
                        videoOptions = new CaptureConfig(new VideoUseCaseConfig(RequestOptionsUtils.from(options)));
                    } else {
                        ThreeSpecBuilder threeSpecBuilder = new ThreeSpecBuilder();
                        threeSpecBuilder.setAspectRatio(fourThree ? 0 : 1);
                        Quality spec = Quality.FHD;
                        QualityFallback fallback = new QualityFallback(Quality.SD, 3);
                        Checks.checkNotNull(spec, "quality cannot be null");
                        Checks.checkArgument(Quality.SUPPORTED.contains(spec), "Invalid quality: " + spec);
                        threeSpecBuilder.setQualitySelector(new CallRequest(Collections.singletonList(spec),
                                fallback));
                        builder = threeSpecBuilder;
                        UnhandledService spec2 = new UnhandledService(new VideoRecorder(
                                ((MediaSpecBuilder) builder.specBuilder).build(),
                                (OptionalComponent) builder.executorSlot,
                                (OptionalComponent) builder.videoEncoderSlot,
                                (OptionalComponent) builder.audioEncoderSlot,
                                builder.sourceType
                        ));
                        MutableOptions options = spec2.options;
                        options.insert(UseCaseConfigKeys.USE_CASE_FLAG, 1);
                        options.insert(CameraSessionConfigKeys.OUTPUT_FORMAT, this.outputFormat);
                        videoOptions = new CaptureConfig(new VideoUseCaseConfig(RequestOptionsUtils.from(options)));
                    }
                    try {
                        // Capture is included in the use-case group only when a capture use case
                        // was supplied.
                        CameraConfigInfo camera = provider.bind(selector,
                                lifecycle,
                                capture != null ? buildUseCaseGroup(preview, capture, videoOptions) : buildUseCaseGroup(preview, videoOptions));
                        // Stored only after bind returns without throwing, so a failed attempt
                        // never leaves its config here.
                        this.boundSession = videoOptions;
                        if (!this.videoMode) {
                            // In this path fourThree is tried first, so false here means 4:3
                            // failed and 16:9 bound.
                            if (!fourThree) {
                                Log.w("MolaCamera", "4:3 实况录像不可用，回退 16:9（动静视场略有差异）");
                            }
                            // Sets the flag to TRUE unless it already holds FALSE; a null value
                            // also becomes TRUE.
                            if (!Equality.areEqual(this.fourThreeFlag.getValue(), Boolean.FALSE)) {
                                this.fourThreeFlag.updateState(null, Boolean.TRUE);
                            }
                        } else {
                            this.videoFpsFlag.updateState(null, Boolean.valueOf(true));
                            if (fourThree) {
                                Log.w("MolaCamera", "视频模式 16:9 不可用，回退 4:3");
                            }
                            // A candIdx above zero means the requested first candidate failed and
                            // a lower one bound.
                            if (candIdx > 0) {
                                Log.w("MolaCamera", "视频模式 " + this.videoWidth + "p/" + this.videoHeight + "fps 绑不上，已降到 " + apertureInfo.first + "p/" + apertureInfo.second + "fps（不判为本机不支持）");
                            }
                            // Publishes the frame rate that actually bound, which may be lower
                            // than the requested videoHeight.
                            CameraSizeUtil.videoFpsFlow.updateState(null, Integer.valueOf(((Number) apertureInfo.second).intValue()));
                        }
                        return (CameraInfo) camera;
                    } catch (Exception err) {
                        Log.w("MolaCamera", "录像绑定失败（videoMode=" + this.videoMode + " fourThree=" + fourThree + " 画质=" + apertureInfo.first + "p 帧率=" + apertureInfo.second + "fps）", err);
                        // Unbinds everything so that the next combination starts from an empty
                        // binding.
                        provider.unbindAll();
                    }
                }
                candIdx = candidateVerticalResolution;
            }
            // Reached only after every candidate and aspect ratio has thrown.
            if (this.videoMode) {
                Log.w("MolaCamera", "视频模式各档位×各画幅均绑定失败（试过 " + candidates + "）→ 退回照片模式");
                this.videoFpsFlag.updateState(null, Boolean.FALSE);
                this.videoMode = false;
                this.photoFallback = true;
                try {
                    // Records the failure in the preferences object and in the backing
                    // SharedPreferences, ignoring any error while doing so.
                    CameraPrefs prefs = CameraPrefs.defaultInstance.getInstance(this.appContext);
                    prefs.videoModeUnsupported.setValue(Boolean.TRUE);
                    SharedPreferences.Editor edit = prefs.prefs.edit();
                    edit.putBoolean("videoModeUnsupported", true);
                    edit.apply();
                } catch (Throwable ignored3) {
                }
                // Video-mode fallback binds preview alone, with no capture use case.
                return bindWithSelector(provider, selector, lifecycle, buildUseCaseGroup(preview));
            }
            Log.w("MolaCamera", "实况录像各画幅均绑定失败，回退普通拍照");
            // Clears the 4:3 flag and the conflict state so that a later bind skips the recording
            // path.
            this.fourThreeFlag.updateState(null, Boolean.FALSE);
            this.conflictState = false;
            return bindWithSelector(provider, selector, lifecycle, buildUseCaseGroup(preview, capture));
        }
        // Path with no recording use case: preview plus capture when capture is non-null,
        // otherwise preview only.
        return bindWithSelector(provider, selector, lifecycle, capture != null ? buildUseCaseGroup(preview, capture) : buildUseCaseGroup(preview));
    }
}
