package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single callable that serves five unrelated actions, chosen by `kind` (0 to 4). Each constructor
 * stores its arguments in the shared fields in a different order, and `invoke` casts them back by
 * `kind`. Moving an assignment in a constructor means changing the casts in the matching case too.
 */
public final class CaptureLambda implements ComposableFunction1 {
    public final Object context;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object camera;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int kind;

    public CaptureLambda(Context context, CameraPrefs prefs, CameraController controller, Navigator navigator, CaptureCallback captureCallback, ReadableState unavailableState, ComposableFunction permissionState, ComposableFunction bitmapState) {
        this.kind = 0;
        this.context = context;
        this.first = prefs;
        this.camera = controller;
        this.fourth = navigator;
        this.fifth = captureCallback;
        this.sixth = unavailableState;
        this.second = permissionState;
        this.third = bitmapState;
    }

    public CaptureLambda(CameraPrefs prefs, CameraController controller, ComposableFunction second, Context context, ComposableFunction third, ComposableFunction fourth, ComposableFunction fifth, CameraScope sixth) {
        this.kind = 1;
        this.first = prefs;
        this.camera = controller;
        this.second = second;
        this.context = context;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public CaptureLambda(ComposableFunction listState, ComposableFunction progressState, ComposableFunction statusState, ComposableFunction errorState, Dispatcher dispatcher, Scheduler scheduler, Context context, List list) {
        this.kind = 2;
        this.first = list;
        this.second = listState;
        this.context = context;
        this.third = progressState;
        this.camera = statusState;
        this.fourth = scheduler;
        this.fifth = dispatcher;
        this.sixth = errorState;
    }

    public CaptureLambda(Context context, ActivityScope scope, ComposableFunction enabledState, ComposableFunction acceptedState, ComposableFunction loadingState, ComposableFunction fourthState, ComposableFunction fifthState, ComposableFunction sixthState) {
        this.kind = 3;
        this.context = context;
        this.first = scope;
        this.second = enabledState;
        this.third = acceptedState;
        this.camera = loadingState;
        this.fourth = fourthState;
        this.fifth = fifthState;
        this.sixth = sixthState;
    }

    /**
     * Kind 4 is the capture step that case 1 builds for the raw lens path. Here the `context`
     * field holds a CameraSession, not a Context, and `fourth` holds the aspect ratio string.
     */
    public CaptureLambda(CameraController controller, CameraSession session, Executor executor, String ratio, ErrorCallback errorCallback1, ErrorCallback errorCallback2, IndexedAction indexed, CompletionCallback completion) {
        this.kind = 4;
        this.camera = controller;
        this.context = session;
        this.first = executor;
        this.fourth = ratio;
        this.fifth = errorCallback1;
        this.sixth = errorCallback2;
        this.second = indexed;
        this.third = completion;
    }

    @Override
    public final Object invoke() {
        // The default branch serves kind 4. Any other unknown kind would also land there and fail
        // on the casts.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.context;
                CameraPrefs prefs = (CameraPrefs) this.first;
                SharedPreferences sharedPrefs = prefs.sharedPrefs;
                CameraController controller = (CameraController) this.camera;
                Navigator navigator = (Navigator) this.fourth;
                CaptureCallback captureCallback = (CaptureCallback) this.fifth;
                ReadableState unavailableState = (ReadableState) this.sixth;
                ComposableFunction permissionState = (ComposableFunction) this.second;
                ComposableFunction bitmapState = (ComposableFunction) this.third;

                // While `unavailableState` is true, only a toast is shown, and neither the
                // preference nor the audio state changes.
                if (((Boolean) unavailableState.getValue()).booleanValue()) {
                    Toast.makeText(context, "超广角下实况不可用", 0).show();
                } else {
                    boolean livePhotoOn = prefs.isLivePhotoEnabled();
                    // `livePhotoOn` is the old state and `enable` the new one. Everything below
                    // branches on the old value.
                    boolean enable = !livePhotoOn;
                    // The UI state is set first. The preference write uses apply, which persists
                    // asynchronously.
                    prefs.livePhotoState.setValue(enable);
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.getClass();
                    editor.putBoolean("livePhotoEnabled", enable);
                    editor.apply();

                    // Turning on requests ambient audio only if RECORD_AUDIO is granted. If it is
                    // not, the permission is asked for only once: the asked flag is stored before
                    // the request, so a later decline is not prompted again.
                    if (!livePhotoOn) {
                        boolean audioGranted = (ContextCompatHelper.checkPermission(context, "android.permission.RECORD_AUDIO")) == 0;
                        controller.ambientAudio = audioGranted;
                        if (!audioGranted && !sharedPrefs.getBoolean("audioPermissionAsked", false)) {
                            LogStringBuilder.putBoolean(sharedPrefs, "audioPermissionAsked", true);
                            permissionState.setValue(Boolean.TRUE);
                            navigator.requestPermission("android.permission.RECORD_AUDIO");
                        }
                    } else {
                        controller.ambientAudio = false;
                    }

                    // A failed or null bitmap grab stores null rather than aborting the toggle.
                    BitmapHolder bitmapHolder = null;
                    try {
                        Bitmap captured = captureCallback.getBitmap();
                        if (captured != null) {
                            bitmapHolder = new BitmapHolder(captured);
                        }
                    } catch (Exception ignored) {}
                    bitmapState.setValue(bitmapHolder);

                    // This runs only when the controller's live flag actually changes. `murala`
                    // can be true only when turning on, with the mirror state off, no active lens
                    // path and zoom below 0.95.
                    if (controller.hdrEnabled != enable) {
                        controller.hdrEnabled = enable;
                        boolean murala = (!livePhotoOn && !((Boolean) controller.mirrorState2.getValue()).booleanValue() && !controller.isLensActive() && ((Number) controller.zoomRatioState.getValue()).floatValue() < 0.95f);
                        controller.captureBusy = murala;
                        StateCell mirrorState = controller.mirrorState;
                        Boolean murala2 = murala;
                        mirrorState.getClass();
                        mirrorState.set(null, murala2);
                        // Rebinding is skipped on the lens path.
                        if (!controller.isLensActive()) {
                            controller.rebindCamera();
                        }
                    }

                    // The message is picked from the old state, so it describes the new one.
                    Toast.makeText(context, !livePhotoOn ? "实况已开启" : "实况已关闭", 0).show();
                }
                return UnitResult.INSTANCE;
            }

            case 1: {
                CameraPrefs prefs = (CameraPrefs) this.first;
                CameraController controller = (CameraController) this.camera;
                ReadableState aspectState = (ComposableFunction) this.second;
                Context context = (Context) this.context;
                ComposableFunction bitmapState = (ComposableFunction) this.third;
                ComposableFunction ratioState = (ComposableFunction) this.fourth;
                ComposableFunction flashState = (ComposableFunction) this.fifth;
                CameraScope scope = (CameraScope) this.sixth;

                CaptureConfigBuilder configBuilder = new CaptureConfigBuilder(0);
                Callback2 callback1 = new Callback2(8, configBuilder, prefs);
                String aspectRatio = (String) aspectState.getValue();
                boolean shutterSoundEnabled = ((Boolean) prefs.shutterSoundState.getValue()).booleanValue();

                ShotTask shotTask = new ShotTask(callback1, prefs, controller, context, bitmapState, ratioState, flashState);
                ShotStep shotStep = new ShotStep(scope, context, bitmapState, 3);
                IndexedAction indexedAction = new IndexedAction(13);
                Callback2 callback2 = new Callback2(9, callback1, bitmapState);

                // Null checks before both values are used in the log line.
                controller.getClass();
                aspectRatio.getClass();
                Logger2.info("快门按下 比例=" + aspectRatio + " 裸路径=" + controller.isLensActive() + " 满血=" + controller.isFullPower() + " 实况=" + controller.hdrEnabled + " 前摄=" + controller.mirrorState2.getValue() + " 长焦=" + controller.cameraOpened + " 超广角=" + controller.closing + " 变焦=" + controller.cropScale.getValue());

                // Zoom diagnostics are logged only above 2.0x. The hardware value logs as -1.00
                // when any link in the camera info chain is missing.
                if (((Number) controller.zoomRatioState.getValue()).floatValue() > 2.0f) {
                    String shown = String.format("%.2f", controller.zoomRatioState.getValue());
                    CameraBinding cameraBinding = controller.boundCamera;
                    BoundCameraInfo cameraInfo;
                    ZoomObservable zoomObservable;
                    ExposureResult zoomState;
                    float hardware = (cameraBinding == null || (cameraInfo = cameraBinding.getCameraInfo()) == null || (zoomObservable = ((CameraInfoImpl) cameraInfo).getZoomState()) == null || (zoomState = (ExposureResult) zoomObservable.getOrNull()) == null)
                            ? -1.0f
                            : zoomState.getExposureStep();
                    String hardwareStr = String.format("%.2f", hardware);
                    String baseStr = String.format("%.2f", controller.baseZoom());
                    String cropStr = String.format("%.2f", controller.cropScale.getValue());
                    String maxStr = String.format("%.2f", controller.maxZoomRatio);
                    boolean active = controller.cameraOpened;
                    LensInfo lens = controller.currentShot;
                    String physical = lens != null ? lens.physicalId : null;
                    Boolean canSwitch = lens != null ? Boolean.valueOf(controller.canSwitchLens(lens)) : null;
                    boolean independentTele = controller.independentTeleReleased;
                    boolean audioEnabled = controller.audioEnabledRequested;
                    boolean lensActive = controller.isLensActive();
                    String cameraId4 = controller.cameraId4;
                    String model = android.os.Build.MANUFACTURER;
                    String device = android.os.Build.MODEL;
                    StringBuilder sb = StringFormatter.start("变焦诊断 显示=", shown, "× 硬件=", hardwareStr, "× 基准=");
                    LogStringBuilder.appendPairs(sb, baseStr, "× 软件裁切=", cropStr, "× 硬件上限=");
                    sb.append(maxStr).append(" 物理长焦绑定=").append(active).append(" 物理id=").append(physical).append(" 信任HAL切长焦=").append(canSwitch).append(" 独立长焦档=").append(independentTele).append(" 按需裸档=").append(audioEnabled).append(" 裸路径=").append(lensActive);
                    sb.append(" 活跃物理镜头=").append(cameraId4).append(" 机型=").append(model).append("/").append(device);
                    Log.i("MolaCamera", sb.toString());
                }

                // These flags are shared by the completion, error and timeout callbacks, so each
                // can tell whether the shot already finished or timed out.
                AtomicBoolean done = new AtomicBoolean(false);
                AtomicBoolean timedOut = new AtomicBoolean(false);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                CaptureTimer timer = new CaptureTimer(timedOut, elapsedRealtime, controller);

                if (controller.isZoomStable()) {
                    CaptureSignals.flag.set(null, Boolean.TRUE);
                }

                NoopCallback noop = new NoopCallback(26);
                CompletionCallback completion = new CompletionCallback(done, timer, callback2, 18);
                ErrorCallback errorCallback1 = new ErrorCallback(done, noop, timer, shotTask, 7);
                ErrorCallback errorCallback2 = new ErrorCallback(done, noop, timer, shotStep, 8);

                // The watchdog time is the base (30000 ms at full power, otherwise 10000 ms) plus
                // several extras. Live capture adds the shutter delay plus 1000 ms, unless
                // `captureBusy` is set. Flash or EV adds 15000 ms. A stable zoom adds twice the
                // base. Example: not full power, live on, not busy, shutter delay 1500, flash on,
                // zoom stable gives 10000 + 2500 + 15000 + 20000 = 47500 ms.
                long baseTimeout = controller.isFullPower() ? 30000L : 10000L;
                boolean flashOrEvNeeded = ((Boolean) controller.hasFlashValue.getValue()).booleanValue()
                        || ((Boolean) controller.evState.getValue()).booleanValue()
                        || !StringUtil2.isEqual(controller.flashMode, "off");

                long timeoutMs = baseTimeout
                        + ((controller.hdrEnabled && !controller.captureBusy) ? controller.getShutterDelayMs() + 1000L : 0L)
                        + (flashOrEvNeeded ? 15000L : 0L)
                        + (controller.isZoomStable() ? 2 * baseTimeout : 0L);

                TimeoutTask timeoutTask = new TimeoutTask(done, controller, timeoutMs, timedOut, shotStep);
                // The watchdog is posted before any capture path starts, so it covers every branch
                // below. It shares `done` and `timedOut` with the completion and error callbacks.
                controller.mainHandler.postDelayed(timeoutTask, timeoutMs);

                boolean lowLightAllowed = controller.isLowLightAllowed();
                // This block only logs. It runs when the night extension is not allowed but low
                // light, an open camera, flash, EV or `lastEv` above 26.0 suggest it might have
                // been wanted. It does not change which capture path runs.
                if (!lowLightAllowed && (controller.lowLightMode || controller.cameraOpen
                        || ((Boolean) controller.hasFlashValue.getValue()).booleanValue()
                        || ((Boolean) controller.evState.getValue()).booleanValue()
                        || controller.lastEv > 26.0d)) {
                    CameraPrefs prefs1 = CameraPrefs.instance.forContext(controller.appContext);
                    boolean probed = prefs1.sharedPrefs.getBoolean(prefs1.prefKey("probed"), false);
                    boolean nightExtAvailable = prefs1.isNightExtensionAvailable();
                    String nightInfo = prefs1.getExtensionInfo().length() > 0
                            ? LogStringBuilder.join("(", prefs1.getExtensionInfo(), ")")
                            : "";
                    boolean nightEnhanceOn = prefs1.isNightEnhanceEnabled();
                    boolean flashSupported = controller.flashSupported;
                    Object moonValue = controller.hasFlashValue.getValue();
                    Object darkSceneValue = controller.evState.getValue();
                    boolean manualMoonOff = controller.autoFocusLocked;
                    String lowLightIndex = String.format("%.1f", controller.lastEv);
                    boolean lowLightFrameDrop = controller.lowLightMode;
                    Object frontValue = controller.mirrorState2.getValue();
                    boolean telephotoBound = controller.cameraOpened;
                    boolean ultraWide = controller.closing;
                    boolean rawPath = controller.isLensActive();
                    boolean liveEnabled = controller.hdrEnabled;
                    boolean videoMode = controller.videoMode;
                    boolean streamActive = controller.bindFailed || controller.closing2;
                    boolean aiHardwareZoom = controller.released2;
                    boolean fullPowerState = controller.isFullPower();
                    boolean smallSunLock = controller.aeLocked;
                    String zoomFactor = String.format("%.2f", controller.zoomRatioState.getValue());
                    Log.i("MolaCamera", "夜景增强未触发 诊断：总闸=true 已探测=" + probed + " NIGHT扩展=" + nightExtAvailable + nightInfo + " 夜景增强开关=" + nightEnhanceOn + " 夜间模式开关=" + flashSupported + " 月亮=" + moonValue + " 暗光场景=" + darkSceneValue + " 手动关月亮=" + manualMoonOff + " 暗光指数=" + lowLightIndex + "(进入>" + 40.0d + ") 暗光降帧=" + lowLightFrameDrop + " 前摄=" + frontValue + " 长焦绑定=" + telephotoBound + " 超广角=" + ultraWide + " 裸路径=" + rawPath + " 实况=" + liveEnabled + " 视频=" + videoMode + " 流光=" + streamActive + " AI硬件变焦=" + aiHardwareZoom + " 满血=" + fullPowerState + " 小太阳锁=" + smallSunLock + " 倍率=" + zoomFactor);
                }

                // There are three capture routes: the night extension, the raw lens path, and
                // otherwise the regular or full-power path.
                if (lowLightAllowed) {
                    CaptureCallback2 frameCallback = controller.frameProcessor;
                    CameraBackend control = controller.cameraControl;
                    BindingOwner owner = controller.bindingOwner;
                    CaptureCallback holder = controller.deviceHolder;

                    // The night-extension path falls back to a plain capture in two cases: a
                    // backend, owner or device holder is missing, or another extension capture
                    // already claimed `initialized`. The fallback passes a no-op completion, not
                    // `completion`.
                    if (control == null || owner == null || holder == null) {
                        controller.capturePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, new NoopCallback(23));
                    } else if (!controller.initialized.compareAndSet(false, true)) {
                        controller.capturePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, new NoopCallback(23));
                    } else {
                        Callback2 locationSource = controller.focusController;
                        Location location = locationSource != null ? (Location) locationSource.invoke() : null;
                        int cameraIndex = controller.cameraId3;
                        Executor executor = ContextCompatHelper.executorFor(controller.appContext);
                        executor.getClass();

                        float zoom = ((Number) controller.zoomRatioState.getValue()).floatValue();
                        CameraBinding binding = controller.boundCamera;
                        BoundCameraInfo cameraInfo;
                        ZoomObservable zoomObservable;
                        ExposureResult exposure;
                        // The hardware zoom falls back to 1.0 when any link in the camera info
                        // chain is null.
                        float exposureStep = (binding != null && (cameraInfo = binding.getCameraInfo()) != null && (zoomObservable = ((CameraInfoImpl) cameraInfo).getZoomState()) != null && (exposure = (ExposureResult) zoomObservable.getOrNull()) != null)
                                ? exposure.getExposureStep()
                                : 1.0f;
                        // Hardware zoom below 1x is treated as 1x
                        if (exposureStep < 1.0f) {
                            exposureStep = 1.0f;
                        }

                        ProbeTask probe = new ProbeTask(controller, zoom, 1);
                        AtomicBoolean handled = new AtomicBoolean(false);
                        FinishTask finishTask = new FinishTask(handled, controller, probe, aspectRatio, errorCallback1, errorCallback2, indexedAction, executor);
                        StageTask stageTask = new StageTask(finishTask, shutterSoundEnabled, controller, holder, control, cameraIndex, owner, exposureStep, executor, handled, indexedAction, probe, aspectRatio, frameCallback, location, errorCallback1, errorCallback2);
                        // Fallback finish after 12000 ms. It shares `handled` with `finishTask`
                        // and `stageTask`.
                        controller.mainHandler.postDelayed(new DelayedFinish(18, handled, finishTask), 12000L);

                        // An existing extensions controller is reused directly. Otherwise it is
                        // fetched asynchronously and the listener runs on the main executor.
                        androidx.camera.extensions.a extensions = controller.extensionsController;
                        if (extensions != null) {
                            stageTask.invoke(extensions);
                        } else {
                            try {
                                ProviderFuture future = androidx.camera.extensions.a.b(control, controller.appContext.getApplicationContext());
                                future.getClass();
                                ExtensionListener listener = new ExtensionListener(future, controller, stageTask, finishTask, 5);
                                future.addListener(executor, listener);
                            } catch (Throwable error) {
                                // A synchronous throw from the async lookup goes straight to
                                // `finishTask`, with the exception class and message as the
                                // reason.
                                finishTask.invoke("getInstanceAsync 抛异常：" + error.getClass().getSimpleName() + ":" + error.getMessage());
                            }
                        }
                    }
                } else if (controller.isLensActive()) {
                    CameraSession rawEngine = controller.frameSource;
                    if (rawEngine == null) {
                        controller.logCameraNotReady("raw", "rawEngine=null");
                        errorCallback2.invoke("相机未就绪");
                    } else {
                        Callback2 locationSource = controller.focusController;
                        Location location = locationSource != null ? (Location) locationSource.invoke() : null;

                        if (controller.hdrEnabled) {
                            // Audio needs both the user's live-audio flag and RECORD_AUDIO still
                            // being granted at capture time. A result of 0 is PERMISSION_GRANTED.
                            boolean hasAudioPermission = controller.ambientAudio
                                    && (ContextCompatHelper.checkPermission(controller.appContext, "android.permission.RECORD_AUDIO")) == 0;

                            // The clip goes to the cache directory. The millisecond timestamp
                            // keeps names unique between shots.
                            File live = new File(controller.appContext.getCacheDir(), "rawlive_" + System.currentTimeMillis() + ".mp4");
                            Object result;
                            try {
                                result = rawEngine.startRecording(live, hasAudioPermission);
                            } catch (Throwable error) {
                                result = new CaughtFailure(error);
                            }
                            // A thrown start counts the same as a false result. `closing3` is set
                            // only when recording really started.
                            boolean started = (Boolean) (result instanceof CaughtFailure ? Boolean.FALSE : result);
                            if (started) {
                                controller.closing3 = true;
                            }

                            ResultCallback previewRenderer = new ResultCallback(controller, 9);
                            ShotConfig snapShot = controller.styleProvider != null ? (ShotConfig) controller.styleProvider.invoke() : null;
                            RectF crop = snapShot != null ? snapShot.crop : null;

                            // Video post-processing is skipped when there is no snapshot config.
                            // It is needed when anything differs from a plain 3:4 full sensor
                            // frame: fast path, full frame, crop, zoom above 1.001, or an
                            // unsupported checker. The 1.001 leaves room for float error around
                            // 1x.
                            boolean needVideoPost = snapShot != null && (!StringUtil2.isEqual(snapShot.aspectRatio, "3:4") || snapShot.fastPath || snapShot.fullFrame || crop != null || snapShot.zoomScale > 1.001f || !CommonHelpers.checker.isSupported());
                            VideoPostTask videoPostTask = needVideoPost ? new VideoPostTask(controller, snapShot.zoomScale, crop, snapShot.rotation, snapShot.aspectRatio, snapShot.fastPath, snapShot.fullFrame, new Sequencer(0), snapShot.location, controller.imageBuffer, controller.fpsTimestamp, snapShot.aspectInfo) : null;

                            long shutterDelay = controller.getShutterDelayMs();
                            Log.i("MolaCamera", "裸实况：started=" + started + " needVideoPost=" + needVideoPost + "，1000ms 后抓静态，之后再补录" + shutterDelay + "ms");
                            VideoTask videoTask = new VideoTask(controller, rawEngine, started, previewRenderer, aspectRatio, shutterSoundEnabled, live, location, errorCallback1, errorCallback2, indexedAction, completion, shutterDelay, videoPostTask, snapShot);
                            // The still is grabbed 1000 ms after recording starts. VideoTask then
                            // records for `shutterDelay` more.
                            controller.mainHandler.postDelayed(videoTask, 1000L);
                        } else {
                            if (shutterSoundEnabled) {
                                try {
                                    controller.shutterSound.play(0);
                                } catch (Throwable ignored) {}
                            }

                            Executor executor = ContextCompatHelper.executorFor(controller.appContext);
                            executor.getClass();

                            CaptureLambda captureStep = new CaptureLambda(controller, rawEngine, executor, aspectRatio, errorCallback1, errorCallback2, indexedAction, completion);
                            FinishTask finishTask = new FinishTask(controller, aspectRatio, executor, location, indexedAction, completion, errorCallback1, errorCallback2);

                            // A three-frame burst is used only when zoom is stable and macro is
                            // not available. Otherwise a single frame is grabbed once the session
                            // delivers one.
                            if (controller.isZoomStable() && !controller.isMacroAvailable()) {
                                Log.i("MolaCamera", "裸路径暗光多帧：连拍 3 帧后合成降噪");
                                ArrayList list = new ArrayList(3);
                                BurstTask burstTask = new BurstTask(list, captureStep, finishTask, controller, rawEngine, 4);
                                controller.waitForFrame(rawEngine, burstTask);
                            } else {
                                ShotStep shotGrab = new ShotStep(captureStep, finishTask, controller, 15);
                                controller.waitForFrame(rawEngine, shotGrab);
                            }
                        }
                    }
                } else {
                    ValueSource usePreviewSource = controller.usePreviewProvider;
                    boolean usePreview;
                    // A provider, when set, decides whether the preview is used. Otherwise it
                    // depends on whether a frame processor exists.
                    if (usePreviewSource != null) {
                        usePreview = (Boolean) usePreviewSource.invoke();
                    } else {
                        usePreview = controller.frameProcessor != null;
                    }
                    CaptureCallback2 frameCallback = controller.frameProcessor;
                    float cropValue = ((Number) controller.cropScale.getValue()).floatValue();
                    ResultCallback resultSource = controller.callbackResultSource;
                    boolean callbackResult = resultSource != null ? ((Boolean) resultSource.invoke()).booleanValue() : false;
                    SessionSource sessionProvider = controller.sessionProvider;

                    if (controller.isFullPower()) {
                        Size previewSize = controller.previewSize;
                        String cameraId2 = controller.cameraId2;
                        CameraBackend control = controller.cameraControl;

                        // Full-power capture needs a preview size, a camera id, a backend and API
                        // 31 or later. Without them it falls back to a plain capture with a no-op
                        // completion.
                        if (!(previewSize == null || cameraId2 == null || control == null || Build.VERSION.SDK_INT < 31)) {
                            Callback2 locationSource = controller.focusController;
                            Location location = locationSource != null ? (Location) locationSource.invoke() : null;
                            int cameraIndex = controller.cameraId3;
                            String flashMode = controller.flashMode;

                            if (shutterSoundEnabled) {
                                controller.shutterSound.play(0);
                            }

                            Log.d("MolaCamera", "满血拍照：释放 CameraX → Camera2 抓 " + previewSize + "（镜头 " + cameraId2 + "）");

                            // The cached bitmap is consumed (cleared) here. When none is cached,
                            // the device holder is asked, and a failure leaves null.
                            Bitmap lastBitmap = controller.lastBitmap;
                            controller.lastBitmap = null;
                            StateCell bitmapLive = controller.bitmapLive;
                            if (lastBitmap == null) {
                                try {
                                    CaptureCallback holder = controller.deviceHolder;
                                    if (holder != null) {
                                        lastBitmap = holder.getBitmap();
                                    }
                                } catch (Exception e) {
                                    lastBitmap = null;
                                }
                            }
                            bitmapLive.setValue(lastBitmap);

                            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(controller, 3);
                            // The 6000 ms guard is posted before the backend is released, so a
                            // stalled Camera2 capture still gets handled.
                            controller.mainHandler.postDelayed(timeoutRunnable, 6000L);
                            // The camera is released before the max-resolution capture opens it on
                            // its own thread.
                            control.release();

                            Executor executor = ContextCompatHelper.executorFor(controller.appContext);
                            executor.getClass();

                            MaxResCapture maxResCapture = new MaxResCapture(controller.appContext, cameraId2, previewSize);
                            Float cachedZoom = controller.cachedZoom;
                            PhotoSaveAction saveTask = new PhotoSaveAction(executor, controller, indexedAction, aspectRatio, usePreview, location, cropValue, callbackResult, sessionProvider, frameCallback, errorCallback1, errorCallback2);
                            MaxResCallback readyTask = new MaxResCallback(controller, aspectRatio, errorCallback1, errorCallback2, indexedAction, executor);
                            // Throws NullPointerException here if `flashMode` is null, before the
                            // capture is configured.
                            flashMode.getClass();
                            maxResCapture.jpegOrientation = cameraIndex;
                            maxResCapture.flashMode = flashMode;
                            maxResCapture.zoomRatio = cachedZoom;
                            maxResCapture.saveAction = saveTask;
                            maxResCapture.callback = readyTask;

                            // Max-resolution work runs on its own looper thread. The first attempt
                            // starts after 40 ms.
                            HandlerThread thread = new HandlerThread("MolaMaxRes");
                            thread.start();
                            maxResCapture.handlerThread = thread;
                            Handler handler = new Handler(thread.getLooper());
                            maxResCapture.handler = handler;
                            handler.postDelayed(new RetryOpenTask(maxResCapture, -1, 6), 40L);
                        } else {
                            controller.capturePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, new NoopCallback(23));
                        }
                    } else {
                        // Only this non-full-power path passes the real `completion` to the plain
                        // capture.
                        controller.capturePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, completion);
                    }
                }
                return UnitResult.INSTANCE;
            }

            case 2: {
                List list = (List) this.first;
                ComposableFunction listState = (ComposableFunction) this.second;
                Context context = (Context) this.context;
                ComposableFunction progressState = (ComposableFunction) this.third;
                ComposableFunction statusState = (ComposableFunction) this.camera;
                Scheduler scheduler = (Scheduler) this.fourth;
                Dispatcher dispatcher = (Dispatcher) this.fifth;
                ComposableFunction errorState = (ComposableFunction) this.sixth;

                // The list is cleared before loading starts, so stale items are not shown while it
                // runs.
                listState.setValue(EmptyItems.INSTANCE);
                Starter.start(progressState, statusState, errorState, dispatcher, scheduler, context, list);
                return UnitResult.INSTANCE;
            }

            case 3: {
                Context context = (Context) this.context;
                ActivityScope scope = (ActivityScope) this.first;
                ReadableState enabledState = (ComposableFunction) this.second;
                ComposableFunction acceptedState = (ComposableFunction) this.third;
                ComposableFunction loadingState = (ComposableFunction) this.camera;
                ComposableFunction fourthState = (ComposableFunction) this.fourth;
                ComposableFunction fifthState = (ComposableFunction) this.fifth;
                ComposableFunction sixthState = (ComposableFunction) this.sixth;

                UnitResult unit = UnitResult.INSTANCE;
                // The action proceeds only after the agreement box is ticked. `acceptedState` is
                // set before the coroutine launches.
                if (!((Boolean) enabledState.getValue()).booleanValue()) {
                    Toast.makeText(context, "请先阅读并勾选《会员服务协议》", 0).show();
                } else {
                    acceptedState.setValue(Boolean.TRUE);
                    ProcessTask processTask = new ProcessTask(context, acceptedState, loadingState, fourthState, fifthState, sixthState, null);
                    CommonHelpers.launch(scope, null, processTask, 3);
                }

                return unit;
            }

            default: {
                CameraController controller = (CameraController) this.camera;
                CameraSession session = (CameraSession) this.context;
                Executor executor = (Executor) this.first;
                String ratio = (String) this.fourth;
                ErrorCallback errorCallback1 = (ErrorCallback) this.fifth;
                ErrorCallback errorCallback2 = (ErrorCallback) this.sixth;
                IndexedAction indexed = (IndexedAction) this.second;
                CompletionCallback completion = (CompletionCallback) this.third;

                // Freshness is read on the calling thread at invoke time. The report itself then
                // runs on the executor.
                boolean frameFresh = !controller.released && session.frameReady;
                ReportTask reportStep = new ReportTask(frameFresh, controller, ratio, errorCallback1, errorCallback2, indexed, completion, 0);
                executor.execute(reportStep);
                return UnitResult.INSTANCE;
            }
        }
    }
}
