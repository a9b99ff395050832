// Library branches that R8 merged into unnamed/DispatchTask.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/DispatchTask.java, first-commit lines 72-105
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

// from unnamed/DispatchTask.java, first-commit lines 115-399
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

// from unnamed/DispatchTask.java, first-commit lines 426-538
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

// from unnamed/DispatchTask.java, first-commit lines 807-816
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

// from unnamed/DispatchTask.java, first-commit lines 820-840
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

// from unnamed/DispatchTask.java, first-commit lines 842-940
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
