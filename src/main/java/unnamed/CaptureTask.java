/*
 * Runs one shutter press from start to the hand-off to the camera. It first builds the callbacks
 * the camera controller will later receive, then logs a state breadcrumb and, in some states, zoom
 * or night diagnostics. It posts a timeout check on the controller's main handler, and then takes
 * one capture path, tested in this order: automatic lens switch through the extensions manager,
 * the raw engine session (with a live-recording variant), a full-resolution Camera2 capture, or
 * the controller's ordinary takePhoto. The doneFlag, timeoutFlag, factory and elapsed objects are
 * shared by the wrapped callbacks and the timeout task.
 */
package unnamed;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// 快门按下后的拍摄流程：记录诊断日志、登记超时兜底，再按 自动切镜 / 裸路径 / 满血 / 普通 路径分别拍照
public final class CaptureTask implements Function0 {
  /**
   * Read only for the shutter-sound preference, once per invoke.
   */
  public final CameraPrefs settings;
  /**
   * The controller whose state chooses the path and which receives the capture request.
   */
  public final CameraController camera;
  /**
   * Passed both to the config flag holder and to the caption bake callback.
   */
  public final boolean useVideo;
  /**
   * Holds the aspect-ratio string, which is read once when the shutter fires.
   */
  public final MutableState ratioSource;
  public final CaptionStyle sensorInfo;
  public final Context context;
  public final MutableState exposureProvider;
  public final MutableState orientationProvider;
  public final MutableState lensProvider;
  /**
   * Passed only into the SceneOptions that become sceneOptions1.
   */
  public final Style handlerHolder;
  /**
   * Shared by sceneOptions1 and the fallback dispatcher.
   */
  public final MutableState delayProvider;
  /**
   * Given to the fallback dispatcher built in invoke.
   */
  public final CoroutineScope errorHandler;

  /**
   * Only stores references. State values are read inside invoke, so each press sees the state
   * current at that moment, not at construction.
   */
  public CaptureTask(CameraPrefs settings, CameraController camera, boolean useVideo, MutableState ratioSource, CaptionStyle sensorInfo, Context context, MutableState exposureProvider, MutableState orientationProvider, MutableState lensProvider, Style handlerHolder, MutableState delayProvider, CoroutineScope errorHandler) {
    this.settings = settings;
    this.camera = camera;
    this.useVideo = useVideo;
    this.ratioSource = ratioSource;
    this.sensorInfo = sensorInfo;
    this.context = context;
    this.exposureProvider = exposureProvider;
    this.orientationProvider = orientationProvider;
    this.lensProvider = lensProvider;
    this.handlerHolder = handlerHolder;
    this.delayProvider = delayProvider;
    this.errorHandler = errorHandler;
  }

  /**
   * Implements Function0 so the task can run as a no-argument callback. It returns Unit once a
   * path has been started, and capture results reach the callbacks built inside it.
   */
  @Override
  public final Object invoke() {
    CameraPrefs settings = this.settings;
    CameraController camera = this.camera;
    boolean useVideo = this.useVideo;
    MutableState ratioSource = this.ratioSource;
    CaptionStyle sensorInfo = this.sensorInfo;
    Context context = this.context;
    MutableState exposureProvider = this.exposureProvider;
    MutableState orientationProvider = this.orientationProvider;
    MutableState lensProvider = this.lensProvider;
    Style handlerHolder = this.handlerHolder;
    MutableState delayProvider = this.delayProvider;
    CoroutineScope errorHandler = this.errorHandler;
    // One BooleanRef is shared through cfg by the caption bake callback and the probe dispatcher,
    // so both see the same flag.
    BooleanRef flag = new BooleanRef();
    ConfigFlagHolder cfg = new ConfigFlagHolder(flag, useVideo, 0);
    String ratio = (String)ratioSource.getValue();
    boolean playShutter = (Boolean)settings.shutterSoundEnabled.getValue();
    CameraController controller;
    CaptionBakeSaveCallback bakeCallback = new CaptionBakeSaveCallback(cfg, useVideo, controller = camera, sensorInfo, context, exposureProvider, orientationProvider, lensProvider);
    MutableState exposureState;
    // sceneOptions1 is given to the timeout task and, wrapped, becomes opts2.
    SceneOptions sceneOptions1 = new SceneOptions(handlerHolder, context, exposureState = exposureProvider, delayProvider, 1);
    TaskDispatcher fallbackAction = new TaskDispatcher(8, errorHandler, delayProvider);
    TaskDispatcher probeAction = new TaskDispatcher(9, cfg, exposureState);
    String ratio2 = ratio;
    // The getClass calls throw NullPointerException for a null controller or ratio before anything
    // is logged or scheduled.
    controller.getClass();
    ratio2.getClass();

    CoroutineScope logScope = AppLogger.crashSaveScope;
    boolean sessionActive = controller.isSessionActive();
    boolean retakeEligible = controller.isRetakeEligible();
    boolean conflict = controller.conflictState;
    Object autoExposure = controller.autoExposureLock.getValue();
    boolean lensLockedFlag = controller.lensLocked;
    boolean ultraWide = controller.ultraWideActive;
    Object zoomScale = controller.zoomScaleState.getValue();

    // The breadcrumb records the state snapshot read just above, before any branch changes
    // controller state.
    AppLogger.addBreadcrumb("快门按下 比例=" + ratio2 + " 裸路径=" + sessionActive + " 满血=" + retakeEligible + " 实况=" + conflict + " 前摄=" + autoExposure + " 长焦=" + lensLockedFlag + " 超广角=" + ultraWide + " 变焦=" + zoomScale);
    // The zoom diagnostic runs only when the displayed zoom is above 2: 2.5 logs it, 2.0 does not.
    if (((Number)controller.zoomRatioLive.getValue()).floatValue() > (float)2) {
      String zoomLabel = String.format("%.2f", Arrays.copyOf(new Object[] {controller.zoomRatioLive.getValue()}, 1));
      Camera info = controller.boundCamera;
      CameraInfo source;
      LiveData live;
      ZoomState zs;
      float hwZoom;
      // Any null link in the camera, info, live-data and zoom-state chain gives -1, printed as
      // "-1.00", so missing hardware state shows apart from a real ratio.
      if (info != null && (source = info.getCameraInfo()) != null && (live = source.getZoomState()) != null && (zs = (ZoomState)live.getValue()) != null) {
        hwZoom = zs.getZoomRatio();
      } else {
        hwZoom = -1f;
      }
      String hwLabel = String.format("%.2f", Arrays.copyOf(new Object[] {Float.valueOf(hwZoom)}, 1));
      String baseLabel = String.format("%.2f", Arrays.copyOf(new Object[] {Float.valueOf(controller.getZoomRatio())}, 1));
      String cropLabel = String.format("%.2f", Arrays.copyOf(new Object[] {controller.zoomScaleState.getValue()}, 1));
      String maxLabel = String.format("%.2f", Arrays.copyOf(new Object[] {Float.valueOf(controller.maxZoomRatio)}, 1));
      boolean physLensLocked = controller.lensLocked;
      TeleLensInfo lens = controller.zoomState;
      String physicalId = lens != null ? lens.physicalId : null;
      // Stays null when the controller has no tele lens info, and the log then prints "null".
      Boolean savedFlag = lens != null ? Boolean.valueOf(controller.isSavedFlagEnabled(lens)) : null;
      boolean hasRaw = controller.teleStandaloneActive;
      boolean canFallback = controller.hiddenMultiCamActive;
      boolean rawPathActive = controller.isSessionActive();
      String activeId = controller.activeCameraId;
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      StringBuilder builder = new StringBuilder("变焦诊断 显示=").append(zoomLabel).append("× 硬件=").append(hwLabel).append("× 基准=");
      builder.append(baseLabel).append("× 软件裁切=").append(cropLabel).append("× 硬件上限=");
      Log.i("MolaCamera", builder.append(maxLabel).append(" 物理长焦绑定=").append(physLensLocked).append(" 物理id=").append(physicalId).append(" 信任HAL切长焦=").append(savedFlag).append(" 独立长焦档=").append(hasRaw).append(" 按需裸档=").append(canFallback).append(" 裸路径=").append(rawPathActive).append(" 活跃物理镜头=").append(activeId).append(" 机型=").append(manufacturer).append("/").append(model).toString());
    }
    AtomicBoolean doneFlag = new AtomicBoolean(false); // 单次防护
    // Shared by ElapsedFlagTask and TimeoutTask.
    AtomicBoolean timeoutFlag = new AtomicBoolean(false);
    // elapsedRealtime is monotonic, so wall-clock changes during capture do not shift this start
    // point.
    long startTime = SystemClock.elapsedRealtime(); // 超时窗口起点
    CameraController controller1 = controller;
    ElapsedFlagTask elapsed = new ElapsedFlagTask(timeoutFlag, startTime, controller1);
    ExecutorFactory factory;
    // Publishes true to the shared captureState flow before any capture path starts, and only when
    // telephoto use is possible.
    if (controller1.canUseTelephoto()) {
      MutableStateFlow observer = CaptureSignals.captureState;
      Boolean TRUE = Boolean.TRUE;
      observer.getClass();
      observer.setValue(TRUE);
    }
    factory = new ExecutorFactory(2);
    // probeTask combines the single-shot flag, the elapsed tracker and the probe dispatcher. It
    // goes to the ordinary takePhoto and to both raw-engine paths.
    MultiTaskRunnable probeTask = new MultiTaskRunnable(doneFlag, elapsed, probeAction, 18);
    ElapsedFlagTask elapsed1;
    AtomicBoolean doneFlag1;
    ExecutorFactory factory1;
    // opts1 wraps the caption bake callback and opts2 wraps sceneOptions1. Both share the same
    // doneFlag, factory and elapsed objects, and each path below receives the pair together.
    SceneOptions opts1 = new SceneOptions(doneFlag1 = doneFlag, factory1 = factory, elapsed1 = elapsed, bakeCallback, 8);
    SceneOptions opts2 = new SceneOptions(doneFlag1, factory1, elapsed1, sceneOptions1, 9);
    long baseTimeout;
    // The base timeout is 30 s for retake-eligible captures and 10 s otherwise.
    if (controller1.isRetakeEligible()) {
      baseTimeout = 30000L;
    } else {
      baseTimeout = 10000L;
    }
    // extraFlag is 0 only when exposure boost is off, night mode is off and flashMode equals
    // "off". Any other combination adds 15 s.
    int extraFlag = !((Boolean)controller1.exposureBoost.getValue()).booleanValue() && !((Boolean)controller1.nightMode.getValue()).booleanValue() && Intrinsics.areEqual(controller1.flashMode, "off") ? 0 : 1;
    // Example: retake-eligible with night mode on, telephoto usable and no conflict gives 0 +
    // 30000 + 15000 + 2 × 30000 = 105000 ms. A non-eligible capture with flash "auto",
    // conflictState set, aiCrop off and a 3000 ms capture timeout gives 4000 + 10000 + 15000 + 0 =
    // 29000 ms.
    long timeout = (controller1.conflictState && !controller1.aiCropEnabled ? controller1.getCaptureTimeout() + 1000L : (long)0) + baseTimeout + (extraFlag != 0 ? (long)15000 : (long)0) + (controller1.canUseTelephoto() ? (long)2 * baseTimeout : (long)0);
    CameraController controller2;
    // The timeout check is posted once, before a path is chosen, so it is pending for every
    // branch, including the one that invokes opts2 at once.
    TimeoutTask check = new TimeoutTask(doneFlag1, controller2 = controller1, timeout, timeoutFlag, sceneOptions1);
    controller2.mainHandler.postDelayed(check, timeout);
    boolean canAutoSwitch = controller2.canAutoSwitchLens();
    // The night diagnostic logs only when auto lens switch is unavailable and at least one
    // low-light signal holds. A low-light index of 26.1 qualifies on its own, and 26.0 does not.
    if (!canAutoSwitch && (controller2.lowLightFrameDrop || controller2.aeLocked || (Boolean)controller2.exposureBoost.getValue() || (Boolean)controller2.nightMode.getValue() || controller2.lowLightIndex > 26.0d)) {
      CameraPrefs store = CameraPrefs.Companion.getInstance(controller2.appContext);
      // The probed preference defaults to false when it has never been written.
      boolean probed = store.prefs.getBoolean(store.extSupportKey("probed"), false);
      boolean nightSupport = store.isNightSupportEnabled();
      // The extension note is bracketed only when it is non-empty, so an empty note adds nothing
      // to the log.
      String extNote = store.getExtNote().length() > 0 ? "(" + store.getExtNote() + ")" : "";
      boolean nightEnhance = store.isNightEnhanceEnabled();
      boolean autoBrightness = controller2.autoBrightnessEnabled;
      Object moonValue = controller2.exposureBoost.getValue();
      Object darkSceneValue = controller2.nightMode.getValue();
      boolean manualMoonOff = controller2.nightBoostDisabled;
      String lowLightLabel = String.format("%.1f", Arrays.copyOf(new Object[] {Double.valueOf(controller2.lowLightIndex)}, 1));
      boolean lowLightFrameDrop = controller2.lowLightFrameDrop;
      Object frontAutoExp = controller2.autoExposureLock.getValue();
      boolean telephotoLocked = controller2.lensLocked;
      boolean ultraWideOn = controller2.ultraWideActive;
      boolean rawActive = controller2.isSessionActive();
      boolean conflict2 = controller2.conflictState;
      boolean videoMode = controller2.videoMode;
      // Reported as true when the controller is either closing or started.
      boolean flowing = controller2.closing || controller2.isStarted;
      boolean aiZoomHw = controller2.debugEnabled;
      boolean retakeOk = controller2.isRetakeEligible();
      boolean sunLock = controller2.aeLockEnabled;
      String ratioLabel = String.format("%.2f", Arrays.copyOf(new Object[] {controller2.zoomRatioLive.getValue()}, 1));
      Log.i("MolaCamera", "夜景增强未触发 诊断：总闸=true" + " 已探测=" + probed + " NIGHT扩展=" + nightSupport + extNote + " 夜景增强开关=" + nightEnhance + " 夜间模式开关=" + autoBrightness + " 月亮=" + moonValue + " 暗光场景=" + darkSceneValue + " 手动关月亮=" + manualMoonOff + " 暗光指数=" + lowLightLabel + "(进入>40.0) 暗光降帧=" + lowLightFrameDrop + " 前摄=" + frontAutoExp + " 长焦绑定=" + telephotoLocked + " 超广角=" + ultraWideOn + " 裸路径=" + rawActive + " 实况=" + conflict2 + " 视频=" + videoMode + " 流光=" + flowing + " AI硬件变焦=" + aiZoomHw + " 满血=" + retakeOk + " 小太阳锁=" + sunLock + " 倍率=" + ratioLabel);
    }
    if (canAutoSwitch) {
      Function1 stillProc = controller2.stillProcessor;
      ProcessCameraProvider binding = controller2.cameraBinding;
      LifecycleOwner selector = controller2.bindConfig;
      BitmapSource repo = controller2.cameraInfo;
      // The extension path needs the binding, the lifecycle owner and the bitmap source. If any is
      // null, the press falls to the ordinary takePhoto below.
      if (binding != null && selector != null && repo != null) {
        // Only the caller that flips cameraBusy from false to true takes the extension path. If
        // the flag is already true, the press goes through the ordinary takePhoto instead.
        if (!(controller2.cameraBusy.compareAndSet(false, true))) {
          controller2.takePhoto(ratio2, playShutter, opts1, opts2, fallbackAction, new DetectorFactory(29));
        } else {
          Function0 locSupplier = controller2.locationSupplier;
          // The location stays null when no supplier is installed.
          Location location = locSupplier != null ? (Location)locSupplier.invoke() : null;
          int outputFormat = controller2.outputFormat;
          Executor executor = ContextCompat.getMainExecutor(controller2.appContext);
          executor.getClass();
          float zoomValue = ((Number)controller2.zoomRatioLive.getValue()).floatValue();
          Camera info2 = controller2.boundCamera;
          CameraInfo src;
          LiveData live2;
          ZoomState zs2;
          float hardwareZoom;
          // Unlike the diagnostic above, a missing zoom state defaults to 1 here rather than -1.
          // Example: a hardware ratio of 0.6 becomes 1.0 after the clamp.
          if (info2 != null && (src = info2.getCameraInfo()) != null && (live2 = src.getZoomState()) != null && (zs2 = (ZoomState)live2.getValue()) != null) {
            hardwareZoom = zs2.getZoomRatio();
          } else {
            hardwareZoom = (float)1;
          }
          final float clampedZoom = hardwareZoom < (float)1 ? (float)1 : hardwareZoom; // 防 <1 或缺失误放大
          FloatUpdateLambda session = new FloatUpdateLambda(controller2, zoomValue, 1);
          // finished is shared by the fallback, the scene switcher and the 12 s watchdog, so all
          // three see one completion state for this attempt.
          AtomicBoolean finished = new AtomicBoolean(false);
          TaskDispatcher fallbackAction2;
          Function1 opts3;
          NightEnhanceFallback fallback = new NightEnhanceFallback(finished, controller2, session, ratio2, opts3 = opts1, opts2, fallbackAction2 = fallbackAction, executor); 
          ProcessCameraProvider bindingRef;
          NightSceneSwitcher switcher;
          CameraController controller3;
          Executor executor1;
          NightEnhanceFallback fallback2;
          switcher = new NightSceneSwitcher(fallback2 = fallback, playShutter, controller3 = controller2, repo, bindingRef = binding, outputFormat, selector, clampedZoom, executor1 = executor, finished, fallbackAction2, session, ratio2, stillProc, location, opts3, opts2);
          // The watchdog runs after 12 s with the same finished flag and fallback that the
          // switcher holds.
          controller3.mainHandler.postDelayed(new ActionRunnable(18, finished, fallback2), 12000L);
          ExtensionsManager ext = controller3.extensionsImpl;
          // A cached extensions manager lets the switcher run at once. Otherwise the instance is
          // requested asynchronously, and the listener runs on the main executor.
          if (ext != null) {
            switcher.invoke(ext);
          } else {
            try {
              ListenableFuture init = ExtensionsManager.getInstanceAsync(controller3.appContext.getApplicationContext(), bindingRef);
              init.getClass();
              ListenableFuture init2;
              TaskRunnable2 listener = new TaskRunnable2(init2 = init, controller3, switcher, fallback2, 6);
              init2.addListener(listener, executor1);
            } catch (Throwable error) {
              // A synchronous throw from getInstanceAsync goes straight to the fallback, with the
              // exception's class name and message in the reason.
              fallback2.invoke("getInstanceAsync 抛异常：" + error.getClass().getSimpleName() + ":" + error.getMessage());
            }
          }
        }
      } else {
        controller2.takePhoto(ratio2, playShutter, opts1, opts2, fallbackAction, new DetectorFactory(29));
      }
    } else if (controller2.isSessionActive()) {
      RawCameraEngine engine = controller2.cameraSession;
      // With no raw engine, the controller reports not-ready and opts2 gets a message string, so
      // no capture is attempted.
      if (engine == null) {
        controller2.reportCameraNotReady("raw", "rawEngine=null");
        opts2.invoke("相机未就绪");
      } else {
        Function0 locSupplier2 = controller2.locationSupplier;
        Location location;
        if (locSupplier2 != null) {
          location = (Location)locSupplier2.invoke();
        } else {
          location = null;
        }
        Function1 stillProc2 = controller2.stillProcessor;
        if (controller2.conflictState) {
          // Audio is recorded only when enabled and RECORD_AUDIO is granted, since 0 is
          // PERMISSION_GRANTED.
          boolean withAudio = controller2.audioEnabled && ContextCompat.checkSelfPermission(controller2.appContext, "android.permission.RECORD_AUDIO") == 0;
          // The clip goes to the app cache, named with the current epoch milliseconds.
          File file = new File(controller2.appContext.getCacheDir(), "rawlive_" + System.currentTimeMillis() + ".mp4");
          Object startResult;
          // A throw from startRecording becomes a Result failure, which maps to false below. Any
          // other result is cast to Boolean.
          try {
            startResult = engine.startRecording(file, withAudio);
          } catch (Throwable error) {
            startResult = ResultKt.createFailure(error);
          }
          Boolean falseValue = Boolean.FALSE;
          boolean started = (Boolean)(startResult instanceof Result.Failure ? falseValue : startResult); 
          // released is set only when recording actually started.
          if (started) {
            controller2.released = true;
          }
          StyleProcessorFactory styleFactory = new StyleProcessorFactory(controller2, 13); 
          Function0 styleProc = controller2.styleProcessorFactory;
          TranscodeConfig gpu;
          if (styleProc != null) {
            gpu = (TranscodeConfig)styleProc.invoke();
          } else {
            gpu = null;
          }
          RectF cropRect;
          if (gpu != null) {
            cropRect = gpu.cropRect;
          } else {
            cropRect = null;
          }
          boolean needVideoPost;
          // Post-processing is needed only when a style config exists and any of these holds: the
          // aspect is not "3:4", mirror or brand frame is set, a crop rect exists, zoom exceeds
          // 1.001, or the feature is unavailable. A null config or a 3:4 frame at zoom 1.0005 with
          // nothing else set gives false.
          if (gpu != null && (!Intrinsics.areEqual(gpu.aspectRatio, "3:4") || gpu.mirror || gpu.brandFrame || (cropRect != null) || gpu.zoom > 1.001f || !controller2.isFeatureAvailable())) { // 需后处理？否则纯裸映射
            needVideoPost = true;
          } else {
            needVideoPost = false;
          }
          BitmapTransformer transformer;
          if (needVideoPost) {
            // needVideoPost can only be true when gpu is non-null, so this check does not fire on
            // that branch.
            gpu.getClass();
            String aspect = gpu.aspectRatio;
            boolean mirror = gpu.mirror;
            boolean flipped = gpu.brandFrame;
            boolean highPriority = gpu.highPriority;
            CaptionStyle style = gpu.metadata;
            Location gpuLocation = gpu.location;
            CameraParams exif = controller2.frameProcessor;
            long lastSwitch = controller2.lastSwitchMs;
            // An empty ObjectRef is handed to the transformer for it to use later.
            ObjectRef codec = new ObjectRef();
            int cropMode = gpu.rotation;
            float zoom = gpu.zoom;
            transformer = new BitmapTransformer(controller2, zoom, cropRect, cropMode, aspect, mirror, flipped, codec, gpuLocation, exif, lastSwitch, highPriority, style);
          } else {
            transformer = null;
          }
          long captureTimeout = controller2.getCaptureTimeout();
          Log.i("MolaCamera", "裸实况：started=" + started + " needVideoPost=" + needVideoPost + "，1000ms 后抓静态，之后再补录" + captureTimeout + "ms");
          // The still capture starts 1000 ms after recording begins. The capture timeout is passed
          // along, as the log states.
          controller2.mainHandler.postDelayed(new PostCaptureTask(controller2, engine, started, styleFactory, ratio2, stillProc2, playShutter, file, location, opts1, opts2, fallbackAction, probeTask, captureTimeout, transformer, gpu), 1000L);
        } else {
          // On the non-live raw path, the shutter sound plays before the engine waits for a frame.
          if (playShutter) {
            try {
              controller2.shutterSound.play(0);
            } catch (Throwable error) {
              // 忽略快门音播放失败
            }
          }
          Executor executor = ContextCompat.getMainExecutor(controller2.appContext);
          executor.getClass();
          TaskDispatcher fallbackAction3;
          Function1 opts4;
          LivePhotoActions actions = new LivePhotoActions(controller2, engine, executor, ratio2, opts4 = opts1, opts2, fallbackAction3 = fallbackAction, probeTask);
          SampleSink cb = new SampleSink(controller2, ratio2, stillProc2, executor, location, fallbackAction3, probeTask, opts4, opts2);
          // The three-frame burst is used only when telephoto use is possible and raw tele zoom is
          // not active. Otherwise one first-frame wait drives a single capture.
          if (controller2.canUseTelephoto() && !controller2.isRawTeleZoom()) {
            Log.i("MolaCamera", "裸路径暗光多帧：连拍 3 帧后合成降噪");
            ArrayList frames = new ArrayList(3);
            CameraController controller4;
            RawCameraEngine engine2;
            (controller4 = controller2).waitForFirstFrame(engine2 = engine, new ActionHandler(frames, actions, cb, controller4, engine2, 4));
          } else {
            controller2.waitForFirstFrame(engine, new SceneCallbackTask(actions, cb, controller2, 15));
          }
        }
      }
    } else {
      Function0 readyCheck = controller2.readyCheck;
      // Readiness comes from readyCheck when one is installed, and otherwise from whether a still
      // processor exists.
      boolean stillReady = readyCheck != null ? ((Boolean)readyCheck.invoke()).booleanValue() : controller2.stillProcessor != null;
      Function1 stillProc3 = controller2.stillProcessor;
      float zoomScale2 = ((Number)controller2.zoomScaleState.getValue()).floatValue();
      Function0 flashCheck = controller2.flashCheck;
      // With no flash check installed, flash is treated as not ready.
      boolean flashReady = flashCheck != null ? ((Boolean)flashCheck.invoke()).booleanValue() : false;
      Function1 frameSettings = controller2.frameSettings;
      if (controller2.isRetakeEligible()) {
        Size targetSize = controller2.targetSize;
        String activeId = controller2.activeCameraId2;
        ProcessCameraProvider binding2 = controller2.cameraBinding;
        // The full-resolution capture needs a target size, an active camera id, a binding and API
        // level 31 or higher. If any is missing, the ordinary takePhoto runs instead.
        if (targetSize != null && activeId != null && binding2 != null && Build.VERSION.SDK_INT >= 31) {
          Function0 locSupplier3 = controller2.locationSupplier;
          Location location = locSupplier3 != null ? (Location)locSupplier3.invoke() : null;
          int format = controller2.outputFormat;
          String flashMode = controller2.flashMode;
          if (playShutter) {
            // Here the shutter sound is not wrapped in try, unlike on the raw path.
            controller2.shutterSound.play(0);
          }
          Log.d("MolaCamera", "满血拍照：释放 CameraX → Camera2 抓 " + targetSize + "（镜头 " + activeId + "）");
          // The cached bitmap is taken and the field cleared, so it is not reused. If none was
          // cached, one is read from the bitmap source, and any exception leaves it null.
          Bitmap lastBitmap = controller2.lastBitmap;
          controller2.lastBitmap = null;
          MutableStateFlow bitmapObserver = controller2.bitmapState;
          if (lastBitmap == null) {
            try {
              BitmapSource repo2 = controller2.cameraInfo;
              if (repo2 != null) {
                lastBitmap = repo2.getBitmap();
              } else {
                lastBitmap = null;
              }
            } catch (Exception error) {
              lastBitmap = null;
            }
          }
          // The bitmap is published even when null.
          bitmapObserver.setValue(lastBitmap);
          // A delayed controller action is scheduled 6 s later, independent of the capture result.
          controller2.mainHandler.postDelayed(new DelayedAction(controller2, 3), 6000L);
          // CameraX use cases are unbound before the Camera2 request is built. The open attempt is
          // scheduled 40 ms later on the worker thread.
          binding2.unbindAll();
          Executor executor = ContextCompat.getMainExecutor(controller2.appContext);
          executor.getClass();
          MaxResCapture request = new MaxResCapture(controller2.appContext, activeId, targetSize);
          Float maxResRatio = controller2.maxResRatio;
          TaskDispatcher fallbackAction4;
          String ratioCopy;
          CameraController controller5;
          Executor executor2;
          // The save action and the max-res callback share the executor, controller, fallback
          // dispatcher and ratio, so both report through the same callbacks.
          PhotoSaveAction saveAction = new PhotoSaveAction(executor2 = executor, controller5 = controller2, fallbackAction4 = fallbackAction, ratioCopy = ratio2, stillReady, location, zoomScale2, flashReady, frameSettings, stillProc3, opts1, opts2); 
          MaxResCallback maxResCallback = new MaxResCallback(controller5, ratioCopy, opts1, opts2, fallbackAction4, executor2);
          flashMode.getClass();
          request.jpegOrientation = format;
          request.flashMode = flashMode;
          request.zoomRatio = maxResRatio;
          request.saveAction = saveAction;
          request.callback = maxResCallback;
          // The capture runs on its own HandlerThread, whose reference is stored on the request.
          HandlerThread worker = new HandlerThread("MolaMaxRes");
          worker.start();
          request.handlerThread = worker;
          (request.handler = new Handler(worker.getLooper())).postDelayed(new RetryOpenTask(request, -1, 6), 40L);
        } else {
          controller2.takePhoto(ratio2, playShutter, opts1, opts2, fallbackAction, new DetectorFactory(29));
        }
      } else {
        // A capture that is not retake-eligible uses probeTask as the final argument, whereas the
        // fallbacks above pass a new DetectorFactory.
        controller2.takePhoto(ratio2, playShutter, opts1, opts2, fallbackAction, probeTask);
      }
    }
    // Unit is returned on every path, whether the capture was started or a failure was already
    // reported.
    return Unit.INSTANCE;
  }
}
