/*
 * Implements a single Function0 whose invoke() runs one of five unrelated actions, chosen by the
 * kind value that each constructor fixes (0 to 4). Each constructor stores its eight arguments in
 * the shared untyped slots, and the matching case in invoke() casts them back in the same slot
 * order, so a constructor and its case must be changed together. Kind 0 toggles live photo and may
 * rebind the camera. Kind 1 is the shutter handler: it builds the shared completion, failure and
 * timeout callbacks, then sends the capture down the night-extension, raw-session, Camera2
 * max-resolution or plain takePhoto path. Kind 2 clears a list and deletes media, kind 3 launches
 * an agreement-gated coroutine, and kind 4 posts a raw-frame fallback task to an executor.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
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
 * All slots are final and set once by a constructor. invoke() may run many times, and each call
 * rereads the current values of the states and the controller rather than values cached at
 * construction.
 */
public final class CaptureLambda implements Function0 {
    /**
     * The eight Object slots hold different types depending on kind. The field names only mark
     * slot positions, and the casts in invoke() are the sole record of what each slot really
     * holds, so a wrong slot assignment surfaces as a ClassCastException at invoke time.
     */
    public final Object context;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object camera;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Selects the switch branch in invoke(). Values 0 to 3 have their own cases, and every other
     * value falls to the default branch, which is where the kind-4 constructor lands.
     */
    public final int kind;

    /**
     * Kind 0 constructor. The controller goes into the camera slot, the permission and bitmap
     * states into second and third, and the launcher, bitmap source and unavailable state into
     * fourth to sixth, matching the casts in case 0.
     */
    public CaptureLambda(Context context, CameraPrefs prefs, CameraController controller, ActivityResultLauncher navigator, BitmapSource captureCallback, State unavailableState, MutableState permissionState, MutableState bitmapState) {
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

    /**
     * Kind 1 constructor for the shutter action. prefs goes to first, the aspect-ratio state to
     * second, and the bitmap, ratio and flash states plus the coroutine scope fill third to sixth.
     */
    public CaptureLambda(CameraPrefs prefs, CameraController controller, MutableState second, Context context, MutableState third, MutableState fourth, MutableState fifth, CoroutineScope sixth) {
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

    /**
     * Kind 2 constructor. The parameter order differs from the slot order: the list goes to first,
     * the status state to the camera slot, and the error state to sixth.
     */
    public CaptureLambda(MutableState listState, MutableState progressState, MutableState statusState, MutableState errorState, ActivityResultLauncher dispatcher, SnapshotStateMap scheduler, Context context, List list) {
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

    /**
     * Kind 3 constructor. The coroutine scope sits in first, the enabled and accepted states in
     * second and third, and the loading state in the camera slot.
     */
    public CaptureLambda(Context context, CoroutineScope scope, MutableState enabledState, MutableState acceptedState, MutableState loadingState, MutableState fourthState, MutableState fifthState, MutableState sixthState) {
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
     * Kind 4 constructor. The raw engine is stored in the context slot and the executor in first,
     * so case default reads them back from those positions.
     */
    public CaptureLambda(CameraController controller, RawCameraEngine session, Executor executor, String ratio, Function1 errorCallback1, Function1 errorCallback2, TaskDispatcher indexed, MultiTaskRunnable completion) {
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
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.context;
                CameraPrefs prefs = (CameraPrefs) this.first;
                SharedPreferences sharedPrefs = prefs.prefs;
                CameraController controller = (CameraController) this.camera;
                ActivityResultLauncher navigator = (ActivityResultLauncher) this.fourth;
                BitmapSource captureCallback = (BitmapSource) this.fifth;
                State unavailableState = (State) this.sixth;
                MutableState permissionState = (MutableState) this.second;
                MutableState bitmapState = (MutableState) this.third;

                // While the unavailable state reads true, the branch only shows a toast and
                // changes nothing, so live photo cannot be toggled in that state.
                if (((Boolean) unavailableState.getValue()).booleanValue()) {
                    Toast.makeText(context, "超广角下实况不可用", 0).show();
                } else {
                    // The new value is the negation of the current setting. It is written to the
                    // in-memory state and also persisted under livePhotoEnabled; apply() commits
                    // that write asynchronously.
                    boolean livePhotoOn = prefs.isLivePhotoEnabled();
                    boolean enable = !livePhotoOn;
                    prefs.livePhotoEnabled.setValue(enable);
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    // Calling getClass() on the editor acts as a null check and throws
                    // NullPointerException if edit() returned null.
                    editor.getClass();
                    editor.putBoolean("livePhotoEnabled", enable);
                    editor.apply();

                    // When live photo is being turned on, audio is enabled only if RECORD_AUDIO is
                    // granted, meaning checkSelfPermission returned 0. The prompt launches at most
                    // once, because audioPermissionAsked is saved as true before launching; later
                    // toggles with the permission still denied record silently.
                    if (!livePhotoOn) {
                        boolean audioGranted = (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO")) == 0;
                        controller.audioEnabled = audioGranted;
                        if (!audioGranted && !sharedPrefs.getBoolean("audioPermissionAsked", false)) {
                            sharedPrefs.edit().putBoolean("audioPermissionAsked", true).apply();
                            permissionState.setValue(Boolean.TRUE);
                            navigator.launch("android.permission.RECORD_AUDIO");
                        }
                    } else {
                        // Turning live photo off always disables audio, whatever the permission
                        // state.
                        controller.audioEnabled = false;
                    }

                    // Snapshots the current preview into bitmapState. A null bitmap or any
                    // exception stores null instead of aborting the toggle.
                    AndroidImageBitmap bitmapHolder = null;
                    try {
                        Bitmap captured = captureCallback.getBitmap();
                        if (captured != null) {
                            bitmapHolder = new AndroidImageBitmap(captured);
                        }
                    } catch (Exception ignored) {}
                    bitmapState.setValue(bitmapHolder);

                    // The controller is updated only when conflictState differs from the new
                    // setting, so a toggle that already matches skips the rebind.
                    if (controller.conflictState != enable) {
                        controller.conflictState = enable;
                        // The flag is true only when live photo is being turned on,
                        // autoExposureLock reads false, no session is active and live zoom is
                        // below 0.95. For example, zoom 0.6 under those conditions gives true,
                        // while zoom 1.0 gives false. The flag is stored in aiCropEnabled and
                        // mirrored into rebindStateFlag.
                        boolean murala = (!livePhotoOn && !((Boolean) controller.autoExposureLock.getValue()).booleanValue() && !controller.isSessionActive() && ((Number) controller.zoomRatioLive.getValue()).floatValue() < 0.95f);
                        controller.aiCropEnabled = murala;
                        MutableStateFlow mirrorState = controller.rebindStateFlag;
                        Boolean murala2 = murala;
                        mirrorState.getClass();
                        mirrorState.setValue(murala2);
                        // The camera is rebound only when no session is active.
                        if (!controller.isSessionActive()) {
                            controller.rebindCamera();
                        }
                    }

                    // The toast text is chosen from the old value, so it reports the state that
                    // was just switched to.
                    Toast.makeText(context, !livePhotoOn ? "实况已开启" : "实况已关闭", 0).show();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                CameraPrefs prefs = (CameraPrefs) this.first;
                CameraController controller = (CameraController) this.camera;
                State aspectState = (MutableState) this.second;
                Context context = (Context) this.context;
                MutableState bitmapState = (MutableState) this.third;
                MutableState ratioState = (MutableState) this.fourth;
                MutableState flashState = (MutableState) this.fifth;
                CoroutineScope scope = (CoroutineScope) this.sixth;

                // A single mutable boolean is handed to ConfigFlagHolder. Through callback1, that
                // same holder reaches both the save callback and callback2, so they share one
                // flag.
                BooleanRef configBuilder = new BooleanRef();
                ConfigFlagHolder callback1 = new ConfigFlagHolder(configBuilder, prefs.isMomentsCaptionActive(), 0);
                // The aspect ratio and the shutter-sound setting are read once here, so changing
                // them mid-capture does not affect this shot.
                String aspectRatio = (String) aspectState.getValue();
                boolean shutterSoundEnabled = ((Boolean) prefs.shutterSoundEnabled.getValue()).booleanValue();

                // shotTask is wrapped into errorCallback1 further down and shotStep into
                // errorCallback2; both wrappers also receive the shared done flag and timer.
                CaptionBakeSaveCallback shotTask = new CaptionBakeSaveCallback(callback1, prefs.isMomentsCaptionActive(), controller, CaptionRenderer.parseStyle(prefs.getFrameStyle()), context, bitmapState, ratioState, flashState);
                // This shutter keeps no shown-at time of a processing overlay, so the failure and
                // processed steps get a state of their own that starts at 0.
                MutableState shownAt = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                SceneOptions shotStep = new SceneOptions(scope, context, bitmapState, shownAt, 1);
                // indexedAction shares the shownAt state with shotStep, so both read and write the
                // same timestamp.
                TaskDispatcher indexedAction = new TaskDispatcher(8, scope, shownAt);
                TaskDispatcher callback2 = new TaskDispatcher(9, callback1, bitmapState);

                controller.getClass();
                aspectRatio.getClass();
                // Records a breadcrumb with the current aspect ratio and controller state before
                // any capture path is chosen.
                AppLogger.addBreadcrumb("快门按下 比例=" + aspectRatio + " 裸路径=" + controller.isSessionActive() + " 满血=" + controller.isRetakeEligible() + " 实况=" + controller.conflictState + " 前摄=" + controller.autoExposureLock.getValue() + " 长焦=" + controller.lensLocked + " 超广角=" + controller.ultraWideActive + " 变焦=" + controller.zoomScaleState.getValue());

                // Zoom diagnostics are logged only when live zoom is above 2.0.
                if (((Number) controller.zoomRatioLive.getValue()).floatValue() > 2.0f) {
                    String shown = String.format("%.2f", controller.zoomRatioLive.getValue());
                    Camera cameraBinding = controller.boundCamera;
                    CameraInfo cameraInfo;
                    LiveData zoomObservable;
                    ZoomState zoomState;
                    // The hardware ratio falls back to -1.0 when the camera, its info, the zoom
                    // LiveData or its current value is null, so the log shows -1.00 instead of
                    // throwing.
                    float hardware = (cameraBinding == null || (cameraInfo = cameraBinding.getCameraInfo()) == null || (zoomObservable = ((CameraInfo) cameraInfo).getZoomState()) == null || (zoomState = (ZoomState) zoomObservable.getValue()) == null)
                            ? -1.0f
                            : zoomState.getZoomRatio();
                    String hardwareStr = String.format("%.2f", hardware);
                    String baseStr = String.format("%.2f", controller.getZoomRatio());
                    String cropStr = String.format("%.2f", controller.zoomScaleState.getValue());
                    String maxStr = String.format("%.2f", controller.maxZoomRatio);
                    boolean active = controller.lensLocked;
                    TeleLensInfo lens = controller.zoomState;
                    String physical = lens != null ? lens.physicalId : null;
                    Boolean canSwitch = lens != null ? Boolean.valueOf(controller.isSavedFlagEnabled(lens)) : null;
                    boolean independentTele = controller.teleStandaloneActive;
                    boolean audioEnabled = controller.hiddenMultiCamActive;
                    boolean lensActive = controller.isSessionActive();
                    String cameraId4 = controller.activeCameraId;
                    String model = android.os.Build.MANUFACTURER;
                    String device = android.os.Build.MODEL;
                    StringBuilder sb = HelperMethods.builderOf("变焦诊断 显示=", shown, "× 硬件=", hardwareStr, "× 基准=");
                    sb.append(baseStr).append("× 软件裁切=").append(cropStr).append("× 硬件上限=");
                    sb.append(maxStr).append(" 物理长焦绑定=").append(active).append(" 物理id=").append(physical).append(" 信任HAL切长焦=").append(canSwitch).append(" 独立长焦档=").append(independentTele).append(" 按需裸档=").append(audioEnabled).append(" 裸路径=").append(lensActive);
                    sb.append(" 活跃物理镜头=").append(cameraId4).append(" 机型=").append(model).append("/").append(device);
                    Log.i("MolaCamera", sb.toString());
                }

                // done is shared by the completion, both error wrappers and the timeout task.
                // timedOut is shared by the timer and the timeout task. Each of these objects
                // therefore sees the same flags as the others.
                AtomicBoolean done = new AtomicBoolean(false);
                AtomicBoolean timedOut = new AtomicBoolean(false);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ElapsedFlagTask timer = new ElapsedFlagTask(timedOut, elapsedRealtime, controller);

                // Sets the global captureState to true only when telephoto can be used.
                if (controller.canUseTelephoto()) {
                    CaptureSignals.captureState.setValue(Boolean.TRUE);
                }

                ExecutorFactory noop = new ExecutorFactory(2);
                MultiTaskRunnable completion = new MultiTaskRunnable(done, timer, callback2, 18);
                SceneOptions errorCallback1 = new SceneOptions(done, noop, timer, shotTask, 8);
                SceneOptions errorCallback2 = new SceneOptions(done, noop, timer, shotStep, 9);

                // Worked example of the timeout. A shot that is not retake-eligible starts at
                // 10000. Live photo on with aiCrop off and getCaptureTimeout 3000 adds 4000. Flash
                // adds 15000. Telephoto adds 2 × 10000 = 20000. The total is 49000 ms. For a
                // retake-eligible shot the telephoto term alone is 60000.
                long baseTimeout = controller.isRetakeEligible() ? 30000L : 10000L;
                boolean flashOrEvNeeded = ((Boolean) controller.exposureBoost.getValue()).booleanValue()
                        || ((Boolean) controller.nightMode.getValue()).booleanValue()
                        || !Intrinsics.areEqual(controller.flashMode, "off");

                long timeoutMs = baseTimeout
                        + ((controller.conflictState && !controller.aiCropEnabled) ? controller.getCaptureTimeout() + 1000L : 0L)
                        + (flashOrEvNeeded ? 15000L : 0L)
                        + (controller.canUseTelephoto() ? 2 * baseTimeout : 0L);

                TimeoutTask timeoutTask = new TimeoutTask(done, controller, timeoutMs, timedOut, shotStep);
                // The timeout task is posted on the main handler with the same delay it was given,
                // so it fires after timeoutMs.
                controller.mainHandler.postDelayed(timeoutTask, timeoutMs);

                // The diagnostic log runs only when the night path is not taken but a low-light
                // signal is present: frame drop, AE lock, exposure boost, night mode, or
                // lowLightIndex above 26.
                boolean lowLightAllowed = controller.canAutoSwitchLens();
                if (!lowLightAllowed && (controller.lowLightFrameDrop || controller.aeLocked
                        || ((Boolean) controller.exposureBoost.getValue()).booleanValue()
                        || ((Boolean) controller.nightMode.getValue()).booleanValue()
                        || controller.lowLightIndex > 26.0d)) {
                    CameraPrefs prefs1 = CameraPrefs.Companion.getInstance(controller.appContext);
                    boolean probed = prefs1.prefs.getBoolean(prefs1.extSupportKey("probed"), false);
                    boolean nightExtAvailable = prefs1.isNightSupportEnabled();
                    // The extension note is wrapped in parentheses, and it is left out entirely
                    // when empty.
                    String nightInfo = prefs1.getExtNote().length() > 0
                            ? "(" + prefs1.getExtNote() + ")"
                            : "";
                    boolean nightEnhanceOn = prefs1.isNightEnhanceEnabled();
                    boolean flashSupported = controller.autoBrightnessEnabled;
                    Object moonValue = controller.exposureBoost.getValue();
                    Object darkSceneValue = controller.nightMode.getValue();
                    boolean manualMoonOff = controller.nightBoostDisabled;
                    String lowLightIndex = String.format("%.1f", controller.lowLightIndex);
                    boolean lowLightFrameDrop = controller.lowLightFrameDrop;
                    Object frontValue = controller.autoExposureLock.getValue();
                    boolean telephotoBound = controller.lensLocked;
                    boolean ultraWide = controller.ultraWideActive;
                    boolean rawPath = controller.isSessionActive();
                    boolean liveEnabled = controller.conflictState;
                    boolean videoMode = controller.videoMode;
                    boolean streamActive = controller.closing || controller.isStarted;
                    boolean aiHardwareZoom = controller.debugEnabled;
                    boolean fullPowerState = controller.isRetakeEligible();
                    boolean smallSunLock = controller.aeLockEnabled;
                    String zoomFactor = String.format("%.2f", controller.zoomRatioLive.getValue());
                    Log.i("MolaCamera", "夜景增强未触发 诊断：总闸=true 已探测=" + probed + " NIGHT扩展=" + nightExtAvailable + nightInfo + " 夜景增强开关=" + nightEnhanceOn + " 夜间模式开关=" + flashSupported + " 月亮=" + moonValue + " 暗光场景=" + darkSceneValue + " 手动关月亮=" + manualMoonOff + " 暗光指数=" + lowLightIndex + "(进入>" + 40.0d + ") 暗光降帧=" + lowLightFrameDrop + " 前摄=" + frontValue + " 长焦绑定=" + telephotoBound + " 超广角=" + ultraWide + " 裸路径=" + rawPath + " 实况=" + liveEnabled + " 视频=" + videoMode + " 流光=" + streamActive + " AI硬件变焦=" + aiHardwareZoom + " 满血=" + fullPowerState + " 小太阳锁=" + smallSunLock + " 倍率=" + zoomFactor);
                }

                // Night-extension path. It needs the camera provider, the lifecycle owner and the
                // bitmap source.
                if (lowLightAllowed) {
                    Function1 frameCallback = controller.stillProcessor;
                    ProcessCameraProvider control = controller.cameraBinding;
                    LifecycleOwner owner = controller.bindConfig;
                    BitmapSource holder = controller.cameraInfo;

                    // If any of the three is null, the capture falls back to a plain takePhoto,
                    // with DetectorFactory(29) in the last argument in place of the shared
                    // completion.
                    if (control == null || owner == null || holder == null) {
                        controller.takePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, new DetectorFactory(29));
                    } else if (!controller.cameraBusy.compareAndSet(false, true)) {
                        controller.takePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, new DetectorFactory(29));
                    } else {
                        Function0 locationSource = controller.locationSupplier;
                        Location location = locationSource != null ? (Location) locationSource.invoke() : null;
                        int cameraIndex = controller.outputFormat;
                        Executor executor = ContextCompat.getMainExecutor(controller.appContext);
                        executor.getClass();

                        float zoom = ((Number) controller.zoomRatioLive.getValue()).floatValue();
                        Camera binding = controller.boundCamera;
                        CameraInfo cameraInfo;
                        LiveData zoomObservable;
                        ZoomState exposure;
                        // The hardware zoom ratio defaults to 1.0 when any link in the chain is
                        // null. The existing clamp then lifts values such as 0.6 up to 1.0.
                        float exposureStep = (binding != null && (cameraInfo = binding.getCameraInfo()) != null && (zoomObservable = ((CameraInfo) cameraInfo).getZoomState()) != null && (exposure = (ZoomState) zoomObservable.getValue()) != null)
                                ? exposure.getZoomRatio()
                                : 1.0f;
                        // Hardware zoom below 1x is treated as 1x
                        if (exposureStep < 1.0f) {
                            exposureStep = 1.0f;
                        }

                        FloatUpdateLambda probe = new FloatUpdateLambda(controller, zoom, 1);
                        // handled is shared by finishTask, stageTask and the ActionRunnable posted
                        // with a 12000 ms delay, so all three read and set one flag.
                        AtomicBoolean handled = new AtomicBoolean(false);
                        NightEnhanceFallback finishTask = new NightEnhanceFallback(handled, controller, probe, aspectRatio, errorCallback1, errorCallback2, indexedAction, executor);
                        NightSceneSwitcher stageTask = new NightSceneSwitcher(finishTask, shutterSoundEnabled, controller, holder, control, cameraIndex, owner, exposureStep, executor, handled, indexedAction, probe, aspectRatio, frameCallback, location, errorCallback1, errorCallback2);
                        controller.mainHandler.postDelayed(new ActionRunnable(18, handled, finishTask), 12000L);

                        // A cached ExtensionsManager is used directly. Otherwise it is loaded
                        // asynchronously and the listener runs on the main executor. A synchronous
                        // throw from getInstanceAsync goes to finishTask with the exception's
                        // class name and message.
                        ExtensionsManager extensions = controller.extensionsImpl;
                        if (extensions != null) {
                            stageTask.invoke(extensions);
                        } else {
                            try {
                                ListenableFuture future = ExtensionsManager.getInstanceAsync(controller.appContext.getApplicationContext(), control);
                                future.getClass();
                                TaskRunnable2 listener = new TaskRunnable2(future, controller, stageTask, finishTask, 6);
                                future.addListener(listener, executor);
                            } catch (Throwable error) {
                                finishTask.invoke("getInstanceAsync 抛异常：" + error.getClass().getSimpleName() + ":" + error.getMessage());
                            }
                        }
                    }
                } else if (controller.isSessionActive()) {
                    RawCameraEngine rawEngine = controller.cameraSession;
                    if (rawEngine == null) {
                        controller.reportCameraNotReady("raw", "rawEngine=null");
                        errorCallback2.invoke("相机未就绪");
                    } else {
                        Function0 locationSource = controller.locationSupplier;
                        Location location = locationSource != null ? (Location) locationSource.invoke() : null;

                        if (controller.conflictState) {
                            // Recording audio requires both the controller's audio flag and a
                            // currently granted RECORD_AUDIO permission.
                            boolean hasAudioPermission = controller.audioEnabled
                                    && (ContextCompat.checkSelfPermission(controller.appContext, "android.permission.RECORD_AUDIO")) == 0;

                            // The clip goes to the cache directory with the current millisecond
                            // time in its name, so each live capture gets its own file.
                            File live = new File(controller.appContext.getCacheDir(), "rawlive_" + System.currentTimeMillis() + ".mp4");
                            Object result;
                            // Any error from startRecording is caught and turned into a
                            // Result.Failure. The next line reads a failure as false, so the
                            // capture continues without a clip instead of aborting.
                            try {
                                result = rawEngine.startRecording(live, hasAudioPermission);
                            } catch (Throwable error) {
                                result = ResultKt.createFailure(error);
                            }
                            boolean started = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
                            if (started) {
                                controller.released = true;
                            }

                            StyleProcessorFactory previewRenderer = new StyleProcessorFactory(controller, 13);
                            TranscodeConfig snapShot = controller.styleProcessorFactory != null ? (TranscodeConfig) controller.styleProcessorFactory.invoke() : null;
                            RectF crop = snapShot != null ? snapShot.cropRect : null;

                            // Video post-processing is needed only when a snapshot exists and at
                            // least one of these holds: the ratio is not 3:4, mirror, brand frame,
                            // a crop rect, zoom above 1.001, or the feature is unavailable.
                            // Example: 3:4 with no mirror, frame or crop, zoom 1.0 and the feature
                            // available gives false, so videoPostTask stays null.
                            boolean needVideoPost = snapShot != null && (!Intrinsics.areEqual(snapShot.aspectRatio, "3:4") || snapShot.mirror || snapShot.brandFrame || crop != null || snapShot.zoom > 1.001f || !controller.isFeatureAvailable());
                            BitmapTransformer videoPostTask = needVideoPost ? new BitmapTransformer(controller, snapShot.zoom, crop, snapShot.rotation, snapShot.aspectRatio, snapShot.mirror, snapShot.brandFrame, new ObjectRef(), snapShot.location, controller.frameProcessor, controller.lastSwitchMs, snapShot.highPriority, snapShot.metadata) : null;

                            long shutterDelay = controller.getCaptureTimeout();
                            Log.i("MolaCamera", "裸实况：started=" + started + " needVideoPost=" + needVideoPost + "，1000ms 后抓静态，之后再补录" + shutterDelay + "ms");
                            PostCaptureTask videoTask = new PostCaptureTask(controller, rawEngine, started, previewRenderer, aspectRatio, controller.stillProcessor, shutterSoundEnabled, live, location, errorCallback1, errorCallback2, indexedAction, completion, shutterDelay, videoPostTask, snapShot);
                            // The still-and-clip task runs 1000 ms after the shutter on the main
                            // handler, as the log line above states.
                            controller.mainHandler.postDelayed(videoTask, 1000L);
                        } else {
                            // Without live photo, the shutter sound plays immediately, and any
                            // error from playing it is ignored.
                            if (shutterSoundEnabled) {
                                try {
                                    controller.shutterSound.play(0);
                                } catch (Throwable ignored) {}
                            }

                            Executor executor = ContextCompat.getMainExecutor(controller.appContext);
                            executor.getClass();

                            LivePhotoActions captureStep = new LivePhotoActions(controller, rawEngine, executor, aspectRatio, errorCallback1, errorCallback2, indexedAction, completion);
                            SampleSink finishTask = new SampleSink(controller, aspectRatio, controller.stillProcessor, executor, location, indexedAction, completion, errorCallback1, errorCallback2);

                            // When telephoto is usable and raw tele zoom is off, three frames are
                            // collected into a list sized 3 for merging. Otherwise a single grab
                            // is made. Either way the work waits for the engine's first frame.
                            if (controller.canUseTelephoto() && !controller.isRawTeleZoom()) {
                                Log.i("MolaCamera", "裸路径暗光多帧：连拍 3 帧后合成降噪");
                                ArrayList list = new ArrayList(3);
                                ActionHandler burstTask = new ActionHandler(list, captureStep, finishTask, controller, rawEngine, 4);
                                controller.waitForFirstFrame(rawEngine, burstTask);
                            } else {
                                SceneCallbackTask shotGrab = new SceneCallbackTask(captureStep, finishTask, controller, 15);
                                controller.waitForFirstFrame(rawEngine, shotGrab);
                            }
                        }
                    }
                } else {
                    // usePreview comes from readyCheck when that is set. Otherwise it is true
                    // whenever a stillProcessor exists.
                    Function0 usePreviewSource = controller.readyCheck;
                    boolean usePreview;
                    if (usePreviewSource != null) {
                        usePreview = (Boolean) usePreviewSource.invoke();
                    } else {
                        usePreview = controller.stillProcessor != null;
                    }
                    Function1 frameCallback = controller.stillProcessor;
                    float cropValue = ((Number) controller.zoomScaleState.getValue()).floatValue();
                    Function0 resultSource = controller.flashCheck;
                    // callbackResult is false when no flashCheck is set.
                    boolean callbackResult = resultSource != null ? ((Boolean) resultSource.invoke()).booleanValue() : false;
                    Function1 sessionProvider = controller.frameSettings;

                    // Max-resolution Camera2 capture needs a target size, a camera id, a provider
                    // and API level 31 or higher. If any is missing, it falls back to takePhoto
                    // with DetectorFactory(29).
                    if (controller.isRetakeEligible()) {
                        Size previewSize = controller.targetSize;
                        String cameraId2 = controller.activeCameraId2;
                        ProcessCameraProvider control = controller.cameraBinding;

                        if (!(previewSize == null || cameraId2 == null || control == null || Build.VERSION.SDK_INT < 31)) {
                            Function0 locationSource = controller.locationSupplier;
                            Location location = locationSource != null ? (Location) locationSource.invoke() : null;
                            int cameraIndex = controller.outputFormat;
                            String flashMode = controller.flashMode;

                            if (shutterSoundEnabled) {
                                controller.shutterSound.play(0);
                            }

                            Log.d("MolaCamera", "满血拍照：释放 CameraX → Camera2 抓 " + previewSize + "（镜头 " + cameraId2 + "）");

                            // The cached bitmap is consumed and cleared. If it was null, a fresh
                            // one is read from the bitmap source, with failures giving null. The
                            // result, possibly null, is then published to bitmapState.
                            Bitmap lastBitmap = controller.lastBitmap;
                            controller.lastBitmap = null;
                            MutableStateFlow bitmapLive = controller.bitmapState;
                            if (lastBitmap == null) {
                                try {
                                    BitmapSource holder = controller.cameraInfo;
                                    if (holder != null) {
                                        lastBitmap = holder.getBitmap();
                                    }
                                } catch (Exception e) {
                                    lastBitmap = null;
                                }
                            }
                            bitmapLive.setValue(lastBitmap);

                            // The 6000 ms DelayedAction is posted before unbindAll. unbindAll
                            // releases every CameraX use case bound by the provider, and the
                            // Camera2 capture then opens the camera on its own.
                            DelayedAction timeoutRunnable = new DelayedAction(controller, 3);
                            controller.mainHandler.postDelayed(timeoutRunnable, 6000L);
                            control.unbindAll();

                            Executor executor = ContextCompat.getMainExecutor(controller.appContext);
                            executor.getClass();

                            MaxResCapture maxResCapture = new MaxResCapture(controller.appContext, cameraId2, previewSize);
                            Float cachedZoom = controller.maxResRatio;
                            PhotoSaveAction saveTask = new PhotoSaveAction(executor, controller, indexedAction, aspectRatio, usePreview, location, cropValue, callbackResult, sessionProvider, frameCallback, errorCallback1, errorCallback2);
                            MaxResCallback readyTask = new MaxResCallback(controller, aspectRatio, errorCallback1, errorCallback2, indexedAction, executor);
                            // Null check on flashMode before it is stored on the capture object.
                            flashMode.getClass();
                            // All fields of the capture object are set here, before its thread
                            // starts and before the open task is posted.
                            maxResCapture.jpegOrientation = cameraIndex;
                            maxResCapture.flashMode = flashMode;
                            maxResCapture.zoomRatio = cachedZoom;
                            maxResCapture.saveAction = saveTask;
                            maxResCapture.callback = readyTask;

                            // The capture runs on its own HandlerThread. Both the thread and its
                            // handler are stored on maxResCapture, and the RetryOpenTask is first
                            // posted with -1 after 40 ms.
                            HandlerThread thread = new HandlerThread("MolaMaxRes");
                            thread.start();
                            maxResCapture.handlerThread = thread;
                            Handler handler = new Handler(thread.getLooper());
                            maxResCapture.handler = handler;
                            handler.postDelayed(new RetryOpenTask(maxResCapture, -1, 6), 40L);
                        } else {
                            controller.takePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, new DetectorFactory(29));
                        }
                    } else {
                        // Shots that are not retake-eligible use the plain takePhoto with the
                        // shared completion, so the done flag and timer are involved here.
                        controller.takePhoto(aspectRatio, shutterSoundEnabled, errorCallback1, errorCallback2, indexedAction, completion);
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                List list = (List) this.first;
                MutableState listState = (MutableState) this.second;
                Context context = (Context) this.context;
                MutableState progressState = (MutableState) this.third;
                MutableState statusState = (MutableState) this.camera;
                SnapshotStateMap scheduler = (SnapshotStateMap) this.fourth;
                ActivityResultLauncher dispatcher = (ActivityResultLauncher) this.fifth;
                MutableState errorState = (MutableState) this.sixth;

                // The displayed list is emptied before deletion starts, so the UI clears even
                // while media deletion is still in progress.
                listState.setValue(EmptyList.INSTANCE);
                MediaUtils2.deleteMediaFiles(progressState, statusState, errorState, dispatcher, scheduler, context, list);
                return Unit.INSTANCE;
            }

            case 3: {
                Context context = (Context) this.context;
                CoroutineScope scope = (CoroutineScope) this.first;
                State enabledState = (MutableState) this.second;
                MutableState acceptedState = (MutableState) this.third;
                MutableState loadingState = (MutableState) this.camera;
                MutableState fourthState = (MutableState) this.fourth;
                MutableState fifthState = (MutableState) this.fifth;
                MutableState sixthState = (MutableState) this.sixth;

                Unit unit = Unit.INSTANCE;
                // Without the checkbox ticked, only a toast is shown and no coroutine starts.
                if (!((Boolean) enabledState.getValue()).booleanValue()) {
                    Toast.makeText(context, "请先阅读并勾选《会员服务协议》", 0).show();
                } else {
                    // acceptedState is set to true before launch, and the coroutine receives that
                    // same state along with the loading and other states it updates.
                    acceptedState.setValue(Boolean.TRUE);
                    CoroutineAction processTask = new CoroutineAction(context, acceptedState, loadingState, fourthState, fifthState, sixthState, null);
                    AppUtils.launchCoroutine(scope, null, processTask, 3);
                }

                return unit;
            }

            default: {
                CameraController controller = (CameraController) this.camera;
                RawCameraEngine session = (RawCameraEngine) this.context;
                Executor executor = (Executor) this.first;
                String ratio = (String) this.fourth;
                Function1 errorCallback1 = (Function1) this.fifth;
                Function1 errorCallback2 = (Function1) this.sixth;
                TaskDispatcher indexed = (TaskDispatcher) this.second;
                MultiTaskRunnable completion = (MultiTaskRunnable) this.third;

                // The frame counts as fresh only when the controller is not released and a raw
                // frame has been received. A released controller always yields false.
                boolean frameFresh = !controller.released && controller.rawFrameReceived;
                RawFrameFallbackTask reportStep = new RawFrameFallbackTask(frameFresh, controller, ratio, errorCallback1, errorCallback2, indexed, completion, 0);
                // The fallback task runs on the executor supplied at construction, not on the
                // calling thread.
                executor.execute(reportStep);
                return Unit.INSTANCE;
            }
        }
    }
}
