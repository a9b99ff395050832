package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.ActionMode;
import android.view.Surface;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of many unrelated deferred actions. `kind` picks the branch in run(), and that branch
 * casts first, second and third to the types it expects. Constructor arguments must therefore be
 * in the order that branch reads them, and any kind outside 0–28 falls through to the final
 * linkOutputEdge branch.
 */
public final class DispatchTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Generic constructor. Nothing checks the object types here, so an argument in the wrong slot
     * only fails with ClassCastException when run() executes.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchTask(BaseLoader loader, LoadRequest request, Cancellable cancellable) {
        this.kind = 9;
        this.first = loader;
        this.second = request;
        this.third = cancellable;
    }

    public DispatchTask(Loader loader, LoadRequest request, Cancellable cancellable) {
        this.kind = 11;
        this.first = loader;
        this.second = request;
        this.third = cancellable;
    }

    public DispatchTask(EventDispatcher dispatcher, TransportEvent transportEvent,
                        ThrowHelper throwHelper, EventPayload eventPayload) {
        this.kind = 8;
        this.first = dispatcher;
        this.second = transportEvent;
        this.third = eventPayload;
    }

    /**
     * The fields are filled in a different order from the parameters: the error goes to first, the
     * callback to second and the message to third, which is how kind 14 reads them.
     */
    public DispatchTask(PendingRunnable callback, int flags, String message, Throwable error) {
        this.kind = 14;
        this.second = callback;
        this.third = message;
        this.first = error;
    }

    public DispatchTask(FutureHolder future, CameraCharacteristicsHolder characteristicsHolder, Context context, ExecutorService executorService) {
        this.kind = 18;
        this.first = future;
        this.second = context;
        this.third = executorService;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            Throwable localThrowable = (Throwable) this.first;
            Registration localRegistration = (Registration) this.second;
            List<?> localList = (List) this.third;
            // A null throwable means success, and exactly one of the two callbacks runs.
            if (localThrowable == null) {
                localRegistration.callback.onSuccess(localList);
            } else {
                localRegistration.callback.onError(localThrowable);
            }
        } else if (kind == 1) {
            final ActionModeHolder actionModeHolder = (ActionModeHolder) this.first;
            ActionModeCallbackHolder actionModeCallbackHolder = (ActionModeCallbackHolder) this.second;
            ActionModeSession actionModeSession = (ActionModeSession) this.third;
            ActionMode actionMode = actionModeHolder.activity.startActionMode(
                    new ActionCallbackAdapter(actionModeCallbackHolder), ActionMode.TYPE_FLOATING);
            ObjectsUtil.equal(actionModeHolder.modeRef, actionMode);
            // When the platform returns no action mode, the session is closed.
            if (actionMode == null) {
                actionModeSession.close();
            }
        } else if (kind == 2) {
            final AudioSourceHolder audioSourceHolder = (AudioSourceHolder) this.first;
            final Executor executor = (Executor) this.second;
            final AudioCallbackRequest audioCallbackRequest = (AudioCallbackRequest) this.third;
            // A callback can be registered only in state 0. States 1 and 2 report an error, and
            // any other state ignores the request without a message.
            final int stateCode = AudioSourceState.stateCode(audioSourceHolder.state);
            if (stateCode != 0) {
                if (stateCode == 1 || stateCode == 2) {
                    ErrorReporter.fail("The audio recording callback must be registered before the audio source is started.");
                }
            } else {
                audioSourceHolder.executor = executor;
                audioSourceHolder.callback = audioCallbackRequest;
            }
        } else if (kind == 3) {
            final AudioRecorder audioRecorder = (AudioRecorder) this.first;
            final AudioSink audioSink = (AudioSink) this.second;
            final AudioCallback audioCallback = (AudioCallback) this.third;
            final RecordingStream audioStream = audioRecorder.stream;
            // The callback can only be replaced on a stream that is neither started nor released.
            Checks.checkState(!audioStream.started.get(), "AudioStream can not be started when setCallback.");
            audioStream.checkNotReleased();
            audioStream.sink = audioSink;
            audioStream.callback = audioCallback;
            // Recording callbacks need API 29.
            if (Build.VERSION.SDK_INT >= 29) {
                // An existing RecordingStateCallback is unregistered and registered again with the
                // new callback. The same instance is reused after it is first created.
                if (audioStream.recordingCallback != null) {
                    AudioApi.unregisterCallback(audioStream.audioRecord, audioStream.recordingCallback);
                }
                if (audioStream.recordingCallback == null) {
                    audioStream.recordingCallback = new RecordingStateCallback(audioStream);
                }
                AudioApi.registerCallback(audioStream.audioRecord, audioCallback, audioStream.recordingCallback);
            }
        } else if (kind == 4) {
            final CameraControlHost cameraControlHost = (CameraControlHost) this.first;
            final Executor executor2 = (Executor) this.second;
            final CaptureResultListener captureResultListener = (CaptureResultListener) this.third;
            // The set and the map must change together. Adding the same listener again keeps one
            // set entry and replaces its executor.
            final ListenerRegistry registry = cameraControlHost.captureListeners;
            ((HashSet) registry.listeners).add(captureResultListener);
            ((ArrayMap) registry.executors).put(captureResultListener, executor2);
        } else if (kind == 5) {
            final ScreenFlashTaskHolder screenFlashTaskHolder = (ScreenFlashTaskHolder) this.first;
            final AtomicReference atomicReference = (AtomicReference) this.second;
            final Cancellable cancellable = (Cancellable) this.third;
            AppLog.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
            // The UI gets a wall-clock deadline 3000 ms ahead. For example, now = 1_000_000 gives
            // 1_003_000.
            screenFlashTaskHolder.screenFlashUi.applyScreenFlashUi(
                    3000L + System.currentTimeMillis(),
                    (FlashUiCallback) atomicReference.get());
            // The pre-capture future completes as soon as the UI request is handed off, not when
            // the UI has been applied.
            cancellable.succeed(null);
        } else if (kind == 6) {
            final SessionCallback sessionCallback = (SessionCallback) this.first;
            final CameraCaptureSession camera2CaptureSession = (CameraCaptureSession) this.second;
            final Surface surface = (Surface) this.third;
            ((CameraCaptureSession.StateCallback) sessionCallback.callback).onSurfacePrepared(camera2CaptureSession, surface);
        } else if (kind == 7) {
            final ArrayList<?> arrayList = (ArrayList) this.first;
            final StateObserver observer = (StateObserver) this.second;
            final String str = (String) this.third;
            // An IllegalArgumentException from the lookup or the post is dropped, and the zoom
            // state stays unchanged.
            try {
                Object match = null;
                int size = arrayList.size();
                int index = 0;
                // Takes the first camera whose id equals str. If none matches, nothing is posted.
                while (index < size) {
                    Object item = arrayList.get(index);
                    index++;
                    if (ObjectsUtil.equal(((CameraInfoSource) item).getCameraId(), str)) {
                        match = item;
                        break;
                    }
                }
                final CameraInfoSource cameraInfoSource = (CameraInfoSource) match;
                if (cameraInfoSource == null) {
                    return;
                }
                final ObservableLiveData zoomLiveData = cameraInfoSource.getZoomState();
                if (zoomLiveData == null) {
                    return;
                }
                zoomLiveData.postValue(observer);
            } catch (IllegalArgumentException e) {
                // ignore
            }
        } else if (kind == 8) {
            final EventDispatcher eventDispatcher = (EventDispatcher) this.first;
            final TransportEvent transportEvent = (TransportEvent) this.second;
            final String backendName = transportEvent.backendName;
            final EventPayload eventPayload = (EventPayload) this.third;
            final Logger logger = EventDispatcher.logger;
            try {
                final TransportBackend backend = eventDispatcher.backends.get(backendName);
                // An event for an unregistered backend is logged and dropped, and the caller gets
                // no error.
                if (backend == null) {
                    final String message = "Transport backend '" + backendName + "' is not registered";
                    logger.warning(message);
                    new IllegalArgumentException(message);
                    return;
                }
                final EventPayload createdEvent = ((BackendFactory) backend).createEvent(eventPayload);
                // The event is built on this thread, and its delivery is handed to the
                // dispatcher's executor.
                eventDispatcher.executor.execute(new CallbackTask(eventDispatcher, transportEvent, createdEvent, 1));
            } catch (Exception cause) {
                logger.warning("Error scheduling event " + cause.getMessage());
            }
        } else if (kind == 9) {
            final BaseLoader baseLoader = (BaseLoader) this.first;
            final LoadRequest request = (LoadRequest) this.second;
            final Map<String, Integer> emptyLocks = Collections.emptyMap();
            final Cancellable completer = (Cancellable) this.third;
            try {
                // Only a RuntimeException fails the completer. An Error propagates out of run()
                // and leaves the completer pending.
                baseLoader.target.load(request);
                completer.succeed(null);
            } catch (RuntimeException ex) {
                completer.fail(ex);
            }
        } else if (kind == 10) {
            final BaseLoader baseLoader = (BaseLoader) this.first;
            final Runnable runnable = (Runnable) this.second;
            final Runnable runnable2 = (Runnable) this.third;
            // The ready flag is read when the task runs, not when it was created.
            if (baseLoader.ready) {
                runnable.run();
            } else {
                runnable2.run();
            }
        } else if (kind == 11) {
            final Loader loader = (Loader) this.first;
            final LoadRequest request = (LoadRequest) this.second;
            final Map<String, Integer> emptyLocks = Collections.emptyMap();
            final Cancellable completer = (Cancellable) this.third;
            try {
                loader.target.load(request);
                completer.succeed(null);
            } catch (RuntimeException ex2) {
                completer.fail(ex2);
            }
        } else if (kind == 12) {
            final Loader loader2 = (Loader) this.first;
            final Runnable runnable3 = (Runnable) this.second;
            final Runnable runnable4 = (Runnable) this.third;
            if (loader2.ready) {
                runnable3.run();
            } else {
                runnable4.run();
            }
        } else if (kind == 13) {
            EmojiFontHolder emojiFontHolder = (EmojiFontHolder) this.first;
            EmojiCallback emojiCallback = (EmojiCallback) this.second;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
            try {
                FontProviderResult providerResult = FontLookup.lookup(emojiFontHolder.context);
                // A missing provider is turned into an exception so it takes the same failure path
                // as other errors.
                if (providerResult != null) {
                    EmojiFontLoader fontLoader = (EmojiFontLoader) providerResult.loader;
                    // The executor is set under the loader's lock, before loading starts.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPoolExecutor;
                    }
                    providerResult.loader.load(new EmojiLoadCallback(emojiCallback, threadPoolExecutor));
                } else {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
            } catch (Throwable error) {
                // On failure the callback is told first and then the pool is shut down. On success
                // the pool stays alive for the load callback.
                emojiCallback.onFailed(error);
                threadPoolExecutor.shutdown();
            }
        } else if (kind == 14) {
            Throwable failure = (Throwable) this.first;
            ((PendingRunnable) this.second).dispatchFailure(new FailureRecord((String) this.third, failure));
        } else if (kind == 15) {
            CodecSession codecSession = (CodecSession) this.first;
            ArrayList arrayList2 = (ArrayList) this.second;
            Runnable runnable5 = (Runnable) this.third;
            // State 8 skips stop and flush entirely, but the runnable and the state transition
            // below still run.
            if (codecSession.state != 8) {
                if (!arrayList2.isEmpty()) {
                    AppLog.debug(codecSession.tag, "encoded data and input buffers are returned");
                }
                // The codec is stopped when the output is not a CodecOutput, when a stop is
                // forced, or when the media-server quirk is present. Otherwise it is flushed
                // unless preferStop is set, and codecReset records that this path already reset
                // it.
                if (!(codecSession.output instanceof CodecOutput) || codecSession.forceStop
                        || AppConfig.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                    AppLog.debug(codecSession.tag, "mMediaCodec.stop()");
                    codecSession.mediaCodec.stop();
                } else {
                    if (codecSession.preferStop) {
                        AppLog.debug(codecSession.tag, "mMediaCodec.stop()");
                        codecSession.mediaCodec.stop();
                    } else {
                        AppLog.debug(codecSession.tag, "mMediaCodec.flush()");
                        codecSession.mediaCodec.flush();
                    }
                    codecSession.codecReset = true;
                }
            }
            // The runnable runs after the codec is stopped or flushed. The state is read only
            // afterwards, so any change the runnable makes decides the path.
            runnable5.run();
            int stateCode = codecSession.state;
            if (stateCode == 7) {
                codecSession.completeRelease();
            } else {
                // resetCodec runs only when the branch above did not already mark the codec as
                // reset.
                if (!codecSession.codecReset) {
                    codecSession.resetCodec();
                }
                // After going back to state 1, a codec that was in state 5 is restarted. One in
                // state 6 is restarted and then paused, which restores the paused state.
                codecSession.setState(1);
                if (stateCode == 5 || stateCode == 6) {
                    codecSession.start();
                    if (stateCode == 6) {
                        codecSession.pause();
                    }
                }
            }
        } else if (kind == 16) {
            ListenerMap2 listenerMap = (ListenerMap2) this.first;
            ListenerKey listenerKey = (ListenerKey) this.second;
            Executor executor2 = (Executor) this.third;
            // Registering again with the same key replaces the executor. The current value is
            // delivered right away, so a new listener does not wait for the next change.
            listenerMap.listeners.put(listenerKey, executor2);
            executor2.execute(new ListenerTask(listenerKey, listenerMap.currentValue));
        } else if (kind == 17) {
            PendingListener pendingListener = (PendingListener) this.first;
            Executor executor3 = (Executor) this.second;
            PendingRunnable pendingRunnable = (PendingRunnable) this.third;
            CodecSession codecSession2 = pendingListener.session;
            // Once the session reaches state 8, the callback is dropped.
            if (codecSession2.state == 8) {
                return;
            }
            try {
                Objects.requireNonNull(pendingRunnable);
                executor3.execute(new PostTask(pendingRunnable, 1));
            } catch (RejectedExecutionException e3) {
                AppLog.error(codecSession2.tag, "Unable to post to the supplied executor.", e3);
            }
        } else if (kind == 18) {
            Future<?> futureHolder = (FutureHolder) this.first;
            Context context = (Context) this.second;
            ExecutorService executorService = (ExecutorService) this.third;
            try {
                // Blocks until the extensions future completes.
                androidx.camera.extensions.a extensions = (androidx.camera.extensions.a) futureHolder.get();
                CameraCharacteristicsHolder.reportExtensions(context, extensions);
            } catch (Throwable error) {
                // If reporting the failure itself throws, the executor is shut down before the
                // error is rethrown.
                try {
                    CameraCharacteristicsHolder.reportFailure(context, "getInstanceAsync \u5931\u8d25\uff1a"
                            + error.getClass().getSimpleName() + ":" + error.getMessage());
                } catch (Throwable reportError) {
                    try {
                        executorService.shutdown();
                    } catch (Throwable ignored) {
                    }
                    throw reportError;
                }
            }
            // On the normal path the executor is shut down whether or not the future succeeded.
            // Errors from shutdown are ignored.
            try {
                executorService.shutdown();
            } catch (Throwable ignored) {
            }
        } else if (kind == 19) {
            CameraController2 camera2CameraController = (CameraController2) this.first;
            Cancellable cancellableFuture3 = (Cancellable) this.second;
            MeteringRequest meteringRequest = (MeteringRequest) this.third;
            // An inactive camera fails the request at once, and no state on the controller
            // changes.
            if (!camera2CameraController.active) {
                cancellableFuture3.fail(new CancelledException("Camera is not active."));
                return;
            }
            Rect cropRegion = ((Rect2) camera2CameraController.control.regionState.cropRegionProvider).getCropRegion();
            Rational rational;
            // Without an explicit aspect ratio, the crop region's own ratio is used. For example,
            // a 4000x3000 crop gives 4:3.
            if (camera2CameraController.aspectRatio != null) {
                rational = camera2CameraController.aspectRatio;
            } else {
                Rect currentCrop = ((Rect2) camera2CameraController.control.regionState.cropRegionProvider).getCropRegion();
                rational = new Rational(currentCrop.width(), currentCrop.height());
            }
            List afPoints = (List) meteringRequest.afPoints;
            // A camera that does not report a region limit is treated as supporting 0 regions of
            // that kind.
            Integer maxRegionsAf = (Integer) camera2CameraController.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            List afRegions = camera2CameraController.toMeteringRectangles(
                    afPoints, maxRegionsAf == null ? 0 : maxRegionsAf.intValue(), rational, cropRegion, 1);
            List aePoints = (List) meteringRequest.aePoints;
            Integer maxRegionsAe = (Integer) camera2CameraController.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            List aeRegions = camera2CameraController.toMeteringRectangles(
                    aePoints, maxRegionsAe == null ? 0 : maxRegionsAe.intValue(), rational, cropRegion, 2);
            List awbPoints = (List) meteringRequest.awbPoints;
            Integer maxRegionsAwb = (Integer) camera2CameraController.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
            List awbRegions = camera2CameraController.toMeteringRectangles(
                    awbPoints, maxRegionsAwb == null ? 0 : maxRegionsAwb.intValue(), rational, cropRegion, 4);
            // If no point maps to a supported region, the request fails before the previous focus
            // request is touched. The earlier metering stays in effect.
            if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                cancellableFuture3.fail(new IllegalArgumentException(
                        "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                return;
            }
            // Any earlier focus or cancel request is failed with CancelledException and its
            // listener removed before the new completer is stored. This way at most one caller is
            // waiting at a time.
            camera2CameraController.control.removeCaptureListener(camera2CameraController.focusListener);
            if (camera2CameraController.focusCompleter != null) {
                camera2CameraController.focusCompleter.fail(new CancelledException("Cancelled by another startFocusAndMetering()"));
                camera2CameraController.focusCompleter = null;
            }
            camera2CameraController.control.removeCaptureListener(camera2CameraController.cancelListener);
            if (camera2CameraController.cancelCompleter != null) {
                camera2CameraController.cancelCompleter.fail(new CancelledException("Cancelled by another startFocusAndMetering()"));
                camera2CameraController.cancelCompleter = null;
            }
            if (camera2CameraController.autoCancelHandle != null) {
                camera2CameraController.autoCancelHandle.cancel(true);
                camera2CameraController.autoCancelHandle = null;
            }
            camera2CameraController.focusCompleter = cancellableFuture3;
            MeteringRectangle[] emptyRectangles = CameraController2.EMPTY_RECTANGLES;
            MeteringRectangle[] meteringRectangleArr = (MeteringRectangle[]) afRegions.toArray(emptyRectangles);
            MeteringRectangle[] meteringRectangleArr2 = (MeteringRectangle[]) aeRegions.toArray(emptyRectangles);
            MeteringRectangle[] meteringRectangleArr3 = (MeteringRectangle[]) awbRegions.toArray(emptyRectangles);
            ScheduledExecutor executor4 = camera2CameraController.scheduler;
            CameraControlHost control = camera2CameraController.control;
            control.removeCaptureListener(camera2CameraController.focusListener);
            if (camera2CameraController.autoCancelHandle != null) {
                camera2CameraController.autoCancelHandle.cancel(true);
                camera2CameraController.autoCancelHandle = null;
            }
            if (camera2CameraController.timeoutHandle != null) {
                camera2CameraController.timeoutHandle.cancel(true);
                camera2CameraController.timeoutHandle = null;
            }
            camera2CameraController.afRectangles = meteringRectangleArr;
            camera2CameraController.aeRectangles = meteringRectangleArr2;
            camera2CameraController.awbRectangles = meteringRectangleArr3;
            long sessionUpdateId;
            // When AF rectangles exist, AF is triggered after the session update, and focus stays
            // incomplete until results arrive. When none exist, focus counts as completed
            // immediately.
            if (meteringRectangleArr.length > 0) {
                camera2CameraController.afTriggered = true;
                camera2CameraController.focusCompleted = false;
                sessionUpdateId = control.updateSessionConfig();
                camera2CameraController.triggerAf(true);
            } else {
                camera2CameraController.afTriggered = false;
                camera2CameraController.focusCompleted = true;
                sessionUpdateId = control.updateSessionConfig();
            }
            // The result counter restarts for the new listener, which also receives the session
            // update id obtained above.
            camera2CameraController.resultCount = 0;
            camera2CameraController.focusListener = new FloatUpdateLambda(
                    camera2CameraController, control.resolveAfMode(1) == 1, sessionUpdateId);
            control.addCaptureListener(camera2CameraController.focusListener);
            // Each request gets a new sequence number. Both scheduled tasks carry it along with
            // the controller.
            long sequence = camera2CameraController.focusSequence + 1;
            camera2CameraController.focusSequence = sequence;
            // A 5000 ms timeout is always scheduled.
            camera2CameraController.timeoutHandle = executor4.schedule(
                    new ScheduledTimeoutTask(0, sequence, camera2CameraController), 5000L, TimeUnit.MILLISECONDS);
            long autoCancelDuration = meteringRequest.autoCancelDurationMs;
            // Auto-cancel is scheduled only for a positive duration; 0 or a negative value
            // disables it.
            if (autoCancelDuration > 0) {
                camera2CameraController.autoCancelHandle = executor4.schedule(
                        new ScheduledTimeoutTask(1, sequence, camera2CameraController), autoCancelDuration, TimeUnit.MILLISECONDS);
            }
        } else if (kind == 20) {
            ((CaptureUseCase) this.first).register((Executor) this.second, (SetBase) this.third);
        } else if (kind == 21) {
            CameraScreenController cameraController = (CameraScreenController) this.first;
            String str2 = (String) this.second;
            Integer num = (Integer) this.third;
            // In forwarding mode the error is passed on and no raw-path recovery is attempted.
            // When forwarding is off and the raw path is not enabled, the error is dropped.
            if (cameraController.forwardErrors) {
                if (cameraController.forwardToAlternate) {
                    cameraController.forwardErrorAlternate(num, str2);
                } else {
                    cameraController.forwardError(num, str2);
                }
            } else if (cameraController.isRawPathEnabled()) {
                if (cameraController.rawEngineRunning) {
                    // elapsedRealtime is monotonic, so wall-clock changes cannot break the 1500 ms
                    // throttle.
                    long now = SystemClock.elapsedRealtime();
                    // An open failure or a missing frame counts as a reopen attempt with backoff
                    boolean openFailure = StringUtils.contains(str2, "open", false)
                            || StringUtils.contains(str2, "\u65e0\u5e27", false);
                    // Non-open failures are throttled to one restart per 1500 ms. For example,
                    // after a restart at t=0, a failure at t=1000 is ignored and one at t=1600
                    // restarts. Open failures skip the throttle but are capped by
                    // maxRawReopenAttempts.
                    if (openFailure || now - cameraController.lastRawRestartAt >= 1500L) {
                        if (!openFailure || cameraController.rawReopenAttempts < cameraController.maxRawReopenAttempts) {
                            // The restart time is recorded before the restart, so a failure raised
                            // during the restart itself is throttled.
                            cameraController.lastRawRestartAt = now;
                            Log.w("MolaCamera", AudioSourceState.concat5("\u88f8\u5f15\u64ce\u4e2d\u65ad\uff08", str2, "\uff09\u2014\u2014",
                                    openFailure
                                            ? "\u9000\u907f " + cameraController.rawReopenBackoffMs + "ms \u540e\u91cd\u8bd5\uff08\u7b2c " + (cameraController.rawReopenAttempts + 1)
                                            + " \u6b21\uff09" : "\u5c31\u5730\u91cd\u542f",
                                    "\uff0c\u4fdd\u6301\u88f8\u8def\u5f84"));
                            AppLogger.log("\u88f8\u5f15\u64ce\u4e2d\u65ad\u5c31\u5730\u91cd\u542f\uff1a".concat(str2));
                            Settings2 settings2 = cameraController.rawSetup;
                            // With no rawSetup kept, the interruption is logged and the timestamp
                            // updated, but nothing restarts.
                            if (settings2 != null) {
                                if (openFailure) {
                                    // Open failures retry on the handler after rawReopenBackoffMs
                                    // and count toward the cap. Other failures stop and start the
                                    // engine in place, and that path never increments the attempt
                                    // counter.
                                    cameraController.rawReopenAttempts++;
                                    cameraController.handler.postDelayed(new RetryRunnable(cameraController, settings2, 0), cameraController.rawReopenBackoffMs);
                                } else {
                                    cameraController.stopRawEngine(null);
                                    cameraController.startRawEngine(settings2);
                                }
                            }
                        } else {
                            Log.e("MolaCamera", "\u88f8\u5f15\u64ce\u91cd\u542f\u540e\u4ecd open \u5931\u8d25 " + cameraController.rawReopenAttempts
                                    + " \u6b21\uff08" + str2
                                    + "\uff09\u2192 \u672c\u6b21\u4f1a\u8bdd\u9000\u56de CameraX\uff08\u4e0d\u843d\u76d8\uff0c\u91cd\u5f00 App \u4ecd\u4f1a\u518d\u8bd5\u88f8\u8def\u5f84\uff09");
                            try {
                                AppLogger.report(cameraController.context, "raw_reopen_giveup",
                                        "HAL \u6062\u590d\u540e\u88f8\u5f15\u64ce\u4ecd open \u4e0d\u4e0a\uff08"
                                        + str2 + "\uff0c\u5df2\u8bd5 " + cameraController.rawReopenAttempts + " \u6b21\uff09" + cameraController.deviceSummary(), null);
                            } catch (Throwable ignored) {
                            }
                            // Once the retry cap is reached, the raw path is disabled and CameraX
                            // takes over. Unlike a first-start failure, this writes no preference,
                            // so it does not outlast the session.
                            cameraController.rawPathDisabled = true;
                            cameraController.stopRawEngine(null);
                            cameraController.fallbackToCameraX();
                        }
                    } else {
                        Log.w("MolaCamera", "\u88f8\u5f15\u64ce\u4e2d\u65ad\uff08" + str2
                                + "\uff09\u2014\u2014\u91cd\u542f\u8282\u6d41\u4e2d\uff0c\u5ffd\u7565");
                    }
                } else if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        LogHelper.warn("\u88f8\u8def\u5f84\u9996\u6b21\u542f\u52a8\u5931\u8d25\uff0c\u56de\u9000 CameraX\uff1a",
                                str2, "MolaCamera");
                        AppLogger.report(cameraController.context, "raw_path_fallback",
                                AudioSourceState.concat4("\u88f8Camera2\u9996\u6b21\u542f\u52a8\u5931\u8d25\u56de\u9000CameraX\uff1a",
                                        str2, " ", cameraController.deviceSummary()), null);
                        cameraController.rawPathDisabled = true;
                        cameraController.rawSetup = null;
                        try {
                            // Persists the blacklist flag in private preferences. A failure to
                            // write is ignored, so the fallback still proceeds.
                            cameraController.context.getSharedPreferences("mola_camera", 0).edit()
                                    .putBoolean(cameraController.rawBlacklistKey(), true).apply();
                        } catch (Throwable ignored) {
                        }
                        cameraController.rawFallbackStarted = true;
                        // Each fallback bumps bindGeneration. The new generation and a fresh guard
                        // flag go to the timeout task.
                        int generation = ++cameraController.bindGeneration;
                        GuardFlag guardFlag = new GuardFlag(0);
                        BindTimeoutTask timeoutTask = new BindTimeoutTask(guardFlag, generation, cameraController, 0);
                        // The same timeout task is given to stopRawEngine's completion and also
                        // posted after 800 ms, so it runs even if the stop never reports back.
                        cameraController.stopRawEngine(new LocationSupplier(29, cameraController, timeoutTask));
                        cameraController.handler.postDelayed(timeoutTask, 800L);
                    } else {
                        Log.w("MolaCamera", "\u88f8\u8def\u5f84\u542f\u52a8\u649e\u8bbe\u5907\u5360\u7528\uff08code=" + num
                                + "\uff09\u2192 \u672c\u6b21\u56de\u9000 CameraX\uff0c\u4e0d\u843d\u76d8\u62c9\u9ed1\u3001\u4fdd\u7559 rawSetup \u5f85\u91cd\u8bd5");
                        cameraController.stopRawEngine(null);
                        cameraController.fallbackToCameraX();
                    }
                } else {
                    Log.w("MolaCamera", "\u88f8\u8def\u5f84\u542f\u52a8\u649e\u8bbe\u5907\u5360\u7528\uff08code=" + num
                            + "\uff09\u2192 \u672c\u6b21\u56de\u9000 CameraX\uff0c\u4e0d\u843d\u76d8\u62c9\u9ed1\u3001\u4fdd\u7559 rawSetup \u5f85\u91cd\u8bd5");
                    cameraController.stopRawEngine(null);
                    cameraController.fallbackToCameraX();
                }
            }
        } else if (kind == 22) {
            CameraScreenController cameraController2 = (CameraScreenController) this.first;
            ResultCallback resultCallback = (ResultCallback) this.second;
            RawCameraEngine rawCameraEngine = (RawCameraEngine) this.third;
            Object result;
            try {
                Bitmap frame = rawCameraEngine.captureFrameBitmap();
                if (frame == null) {
                    result = null;
                } else {
                    int n;
                    // Maps the display rotation code to a counter-rotation: 1→270°, 2→180°, 3→90°,
                    // and anything else → 0°.
                    int rotation = cameraController2.displayRotation;
                    if (rotation == 1) {
                        n = 270;
                    } else if (rotation != 2) {
                        n = rotation != 3 ? 0 : 90;
                    } else {
                        n = 180;
                    }
                    if (n != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(n);
                        Bitmap createBitmap = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
                        // createBitmap can return the source bitmap itself. The source is recycled
                        // only when a new bitmap was made, otherwise the output would be recycled.
                        if (createBitmap != frame) {
                            frame.recycle();
                        }
                        frame = createBitmap;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Compressed at JPEG quality 98. The bitmap is recycled right after, since
                    // only the bytes are needed.
                    frame.compress(Bitmap.CompressFormat.JPEG, 98, byteArrayOutputStream);
                    frame.recycle();
                    Log.i("MolaCamera", "\u9ad8\u500d\u53d8\u7126\uff08"
                            + String.format("%.1f", new Object[]{cameraController2.zoomRatio.getValue()})
                            + "\u00d7\uff09\u6539\u7528\u9884\u89c8\u5e27\u51fa\u7247\uff1a" + byteArrayOutputStream.size()
                            + "\u5b57\u8282 \u8865\u8f6c=" + n
                            + "\u00b0 \u2014\u2014 \u7ed5\u5f00\u4f1a\u5d29\u5382\u5546 HAL \u7684 JPEG \u6293\u62cd");
                    result = byteArrayOutputStream.toByteArray();
                }
            } catch (Throwable error) {
                result = new FailedOutcome(error);
            }
            Throwable failure = Outcome.errorOf(result);
            Object jpegBytes;
            if (failure == null) {
                jpegBytes = result;
            } else {
                Log.w("MolaCamera", "\u9884\u89c8\u5e27\u51fa\u7247\u5931\u8d25", failure);
                jpegBytes = null;
            }
            resultCallback.invoke((byte[]) jpegBytes);
        } else if (kind == 23) {
            final CameraSessionHost cameraSessionHost = (CameraSessionHost) this.first;
            final CameraBinding cameraBinding = (CameraBinding) this.second;
            final CameraScreenController cameraController3 = (CameraScreenController) this.third;
            // The old binding is removed before the new one is applied. The rebinding flag is
            // cleared only after both steps, and the follow-up action is posted 300 ms later.
            cameraSessionHost.unbind();
            cameraBinding.invoke();
            cameraController3.rebinding.set(false);
            cameraController3.handler.postDelayed(new DelayedAction(cameraController3, 18), 300L);
        } else if (kind == 24) {
            final Uri savedUri = (Uri) this.first;
            final ResultCallback onSaved = (ResultCallback) this.second;
            final ResultCallback onError = (ResultCallback) this.third;
            // A null uri means the save failed, and only the error callback runs.
            if (savedUri != null) {
                onSaved.invoke(savedUri);
            } else {
                onError.invoke("\u4fdd\u5b58\u5931\u8d25");
            }
        } else if (kind == 25) {
            final PreviewGlRenderer previewGlRenderer = (PreviewGlRenderer) this.first;
            final SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
            final Surface surface2 = (Surface) this.third;
            // Only a texture that is still the renderer's current one is attached. A stale one is
            // released together with its surface, and release errors are ignored.
            if (previewGlRenderer.surfaceTexture == surfaceTexture) {
                previewGlRenderer.attachSurface();
            } else {
                try {
                    surface2.release();
                } catch (Throwable ignored) {
                }
                try {
                    surfaceTexture.release();
                } catch (Throwable ignored) {
                }
            }
        } else if (kind == 26) {
            final AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
            final RawCameraEngine rawCameraEngine2 = (RawCameraEngine) this.second;
            final Function0 onReleased = (Function0) this.third;
            // compareAndSet makes the release run only once. Later calls do nothing, including
            // their onReleased callback.
            if (atomicBoolean.compareAndSet(false, true)) {
                // Teardown order is stop repeating, close the session, close the device, then
                // close the reader. Each step has its own try so that one failure does not skip
                // the rest.
                try {
                    if (rawCameraEngine2.captureSession != null) {
                        rawCameraEngine2.captureSession.stopRepeating();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (rawCameraEngine2.captureSession != null) {
                        rawCameraEngine2.captureSession.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (rawCameraEngine2.cameraDevice != null) {
                        rawCameraEngine2.cameraDevice.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (rawCameraEngine2.imageReader != null) {
                        rawCameraEngine2.imageReader.close();
                    }
                } catch (Throwable ignored) {
                }
                rawCameraEngine2.captureSession = null;
                rawCameraEngine2.cameraDevice = null;
                rawCameraEngine2.imageReader = null;
                // The pending capture is cleared before it is completed with null, so it cannot be
                // completed twice.
                final Function1 captureResultAwaiter2 = rawCameraEngine2.engineState;
                rawCameraEngine2.engineState = null;
                if (captureResultAwaiter2 != null) {
                    Log.w("MolaRawCam", "release\uff1a\u6709\u62cd\u7167\u56de\u8c03\u672a\u5b8c\u6210\uff0c\u6309\u5931\u8d25\u6536\u53e3");
                    try {
                        captureResultAwaiter2.invoke(null);
                    } catch (Throwable ignored) {
                    }
                }
                // The handler thread quits only after the camera objects are closed. quitSafely
                // still delivers messages that were already due.
                final HandlerThread cameraThread = rawCameraEngine2.engineThread;
                rawCameraEngine2.engineThread = null;
                rawCameraEngine2.engineHandler = null;
                if (cameraThread != null) {
                    try {
                        cameraThread.quitSafely();
                    } catch (Throwable ignored) {
                    }
                }
                if (onReleased != null) {
                    onReleased.invoke();
                }
            }
        } else if (kind == 27) {
            configureEncoderSession();
        } else if (kind == 28) {
            CallbackHolder2 callbackHolder2 = (CallbackHolder2) this.first;
            RequestListenerEntry listenerEntry = (RequestListenerEntry) this.second;
            FutureHolder request2 = (FutureHolder) this.third;
            Log.d("RequestMonitor", "RequestListener " + listenerEntry + " done " + callbackHolder2);
            ((List) callbackHolder2.requests).remove(request2);
        } else {
            ((ComponentHolder) this.first).linkOutputEdge((OutputEdge) this.second, (Map.Entry) this.third);
        }
    }

    /**
     * Creates and configures a new encoder session for a surface request. This is skipped when the
     * request is already serviced or the current session already holds it.
     */
    private final void configureEncoderSession() {
        RecorderImpl recorderImpl = (RecorderImpl) this.first;
        final EncoderSurfaceRequest surfaceRequest = (EncoderSurfaceRequest) this.second;
        CompletionHandle completionHandle = (CompletionHandle) this.third;
        if (!surfaceRequest.isServiced()) {
            EncoderSession currentSession = recorderImpl.state.currentSession;
            int stateCode = AudioSourceState.stateCode(currentSession.state);
            // A session already holding this request keeps its in-progress recording
            boolean alreadyConfigured = false;
            // In states 1 and 3 the current session is reused only if it already holds this
            // request. States 0, 2 and 4 always get a new session. Other states are logged and
            // return without the warning below.
            if (stateCode == 1 || stateCode == 3) {
                alreadyConfigured = (EncoderSurfaceRequest) currentSession.request == surfaceRequest;
            } else if (stateCode != 0 && stateCode != 2 && stateCode != 4) {
                ErrorReporter.logState("State ", HashUtils.describeState(currentSession.state), " is not handled");
                return;
            }
            if (!alreadyConfigured) {
                RecorderState recorder = recorderImpl.state;
                EncoderSession session = new EncoderSession(recorder.encoderFactory, recorder.executor, recorder.sequentialExecutor);
                MediaSettings mediaSettings = (MediaSettings) RecorderState.currentValue(recorderImpl.state.mediaSettingsSource);
                LoadRequest request = surfaceRequest.loadRequest;
                ResolvedEncoderInfo encoderInfo = EncoderConfigs.resolve(mediaSettings, recorderImpl.state.videoCapabilities, request);
                VideoSettings videoSettings = mediaSettings.videoSettings;
                Size resolution = surfaceRequest.resolution;
                Range frameRateRange = surfaceRequest.frameRateRange;
                EncoderProfile profile = encoderInfo.profile;
                EncoderConfig config = (EncoderConfig) (profile != null
                        ? new ProfileConfigSupplier(encoderInfo.mimeType, completionHandle, videoSettings, resolution, profile, request, frameRateRange, 6)
                        : new DefaultConfigSupplier(encoderInfo.mimeType, completionHandle, videoSettings, resolution, request, frameRateRange))
                        .get();
                boolean dataSpaceFixEnabled = recorderImpl.state.dataSpaceFixEnabled;
                // When the data space is unspecified, the fix is enabled and the quirk is present,
                // the config is copied with a STANDARD data space and every other field carried
                // over.
                if (config.dataSpace == EncoderDataSpace.UNSPECIFIED) {
                    MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) AppConfig.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                    if (dataSpaceFixEnabled && quirk != null) {
                        EncoderDataSpace fallback = EncoderDataSpace.STANDARD;
                        EncoderConfigBuilder builder = new EncoderConfigBuilder();
                        builder.mimeType = config.mimeType;
                        builder.profile = config.profile;
                        builder.inputTimebase = config.inputTimebase;
                        builder.resolution = config.resolution;
                        builder.colorFormat = config.colorFormat;
                        builder.dataSpace = config.dataSpace;
                        builder.frameRate = config.frameRate;
                        builder.captureFrameRate = config.captureFrameRate;
                        builder.iFrameInterval = config.iFrameInterval;
                        builder.bitrate = config.bitrate;
                        builder.dataSpace = fallback;
                        config = builder.build();
                    }
                }
                // The config is stored on the recorder before the session is configured, even if
                // configuring later fails.
                recorderImpl.state.encoderConfig = config;
                FutureHolder configureFuture;
                // configure is allowed only in state 0. Any other state yields an already-failed
                // future instead of an exception.
                if (AudioSourceState.stateCode(session.state) != 0) {
                    IllegalStateException e = new IllegalStateException("configure() shouldn't be called in "
                            .concat(HashUtils.describeState(session.state)));
                    configureFuture = new FailedFuture(e, 1);
                } else {
                    // The state and request are set before the futures are built, so the session
                    // already shows as configuring.
                    session.state = 2;
                    session.request = surfaceRequest;
                    AppLog.debug("VideoEncoderSession", "Create VideoEncoderSession: " + session);
                    Cancellable releasedCompleter = new Cancellable();
                    releasedCompleter.cancellationFuture = new PendingResult();
                    AdapterFuture releasedFuture = new AdapterFuture(releasedCompleter);
                    releasedCompleter.future = releasedFuture;
                    releasedCompleter.tag = AudioSourceState.class;
                    try {
                        session.releasedCompleter = releasedCompleter;
                        releasedCompleter.tag = "ReleasedFuture " + session;
                    } catch (Exception e) {
                        releasedFuture.setFailure(e);
                    }
                    session.releasedFuture = releasedFuture;
                    Cancellable readyToReleaseCompleter = new Cancellable();
                    readyToReleaseCompleter.cancellationFuture = new PendingResult();
                    AdapterFuture readyToReleaseFuture = new AdapterFuture(readyToReleaseCompleter);
                    readyToReleaseCompleter.future = readyToReleaseFuture;
                    readyToReleaseCompleter.tag = AudioSourceState.class;
                    try {
                        session.readyToReleaseCompleter = readyToReleaseCompleter;
                        readyToReleaseCompleter.tag = "ReadyToReleaseFuture " + session;
                    } catch (Exception e) {
                        readyToReleaseFuture.setFailure(e);
                    }
                    session.readyToReleaseFuture = readyToReleaseFuture;
                    // Configuration runs through a kind 8 CallbackTask. The session's own callback
                    // is attached on the session executor.
                    AdapterFuture configuredFuture = FutureAdapters.getFuture(new CallbackTask(session, surfaceRequest, config, 8));
                    FutureUtils.addCallback(configuredFuture, new SessionEventCallback(session, 10), (Executor) session.executor);
                    configureFuture = FutureUtils.nonCancelling(configuredFuture);
                }
                RecorderState currentRecorder = recorderImpl.state;
                // The new session becomes current before the configure outcome is known.
                // ConfigureCallback handles that outcome on the recorder executor.
                currentRecorder.currentSession = session;
                FutureUtils.addCallback(configureFuture, new ConfigureCallback(0, recorderImpl, session), currentRecorder.executor);
                return;
            }
        }
        // Reached when the request is already serviced or the current session already holds it.
        AppLog.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " +
                surfaceRequest.isServiced() + " VideoEncoderSession: " +
                recorderImpl.state.currentSession
                + " has been configured with a persistent in-progress recording.");
    }

}
