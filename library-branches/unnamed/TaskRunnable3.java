// Library branches that R8 merged into unnamed/TaskRunnable3.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/TaskRunnable3.java, first-commit lines 9-9
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController;

// from unnamed/TaskRunnable3.java, first-commit lines 25-28
    public TaskRunnable3(CallRequest request, boolean unused) {
        this.kind = 5;
        this.target = request;
    }

// from unnamed/TaskRunnable3.java, first-commit lines 30-89
    /* Loads the emoji font, builds its metadata and reports the result to the callback. */
    private void loadMetadata() {
        FontRequestLoader loader = (FontRequestLoader) this.target;
        // The loader's lock guards its callback; with no callback there is nothing to report, so
        // the load is skipped entirely.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.retrieveFontInfo();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code, including 2, throws here and lands in the catch below,
            // which reports it through onFailed and still runs cleanUp.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo repo;
            try {
                // Each beginSection is paired with an endSection in a finally block, so trace
                // sections stay balanced even when font creation or metadata reading throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{font};
                Trace.beginSection(TraceUtils.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is memory-mapped from the font's URI. A null buffer or a null
                // typeface is reported as a failure rather than building a repo.
                MappedByteBuffer buffer = BufferUtils.mmap(loader.context, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock instead of reusing the first check, so a
            // callback set to null since then gets no report. A Throwable thrown by onLoaded is
            // caught below, and the same callback then also gets onFailed.
            synchronized (loader.lock) {
                IoUtils callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            // cleanUp runs on both the success path and the failure path.
            loader.cleanUp();
        } catch (Throwable e) {
            synchronized (loader.lock) {
                IoUtils callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

// from unnamed/TaskRunnable3.java, first-commit lines 102-412
            case 1: {
                LayoutRunnerTarget self = (LayoutRunnerTarget) this.target;
                // Measure and layout run before the semantics check, each in its own trace
                // section.
                Trace.beginSection("measureAndLayout");
                try {
                    self.measureDelegate.runMeasure(true);
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("checkForSemanticsChanges");
                try {
                    self.checkSemanticsChanges();
                } finally {
                    Trace.endSection();
                }

                // The flag is cleared only after both steps return; if either step throws, it
                // stays true.
                self.layoutScheduled = false;
                return;
            }

            case 2: {
                ContentCaptureHolder captureHolder =
                        (ContentCaptureHolder) this.target;
                // With content capture disabled, nothing runs and checkScheduled keeps its value.
                boolean needCheck = captureHolder.isContentCaptureEnabled();
                ComposeHostView view = captureHolder.view;

                if (needCheck) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        // Layout is forced before the previous and current node sets are compared.
                        view.measureAndLayout(true);
                        IntKeyTable outerMap = captureHolder.previousNodes;
                        int[] keysArray = outerMap.keys;
                        long[] structuralHashArray =
                                outerMap.metadata;

                        // The scan covers metadata words 0 to length minus 2. For example, a
                        // metadata length of 3 gives lastBlockIndex 1, so words 0 and 1 are
                        // scanned; a length below 2 gives a negative value and skips the scan.
                        int lastBlockIndex =
                                structuralHashArray.length - 2;

                        // Scan each group of eight slots; a control byte below 0x80 marks an occupied slot.
                        if (lastBlockIndex >= 0) {
                            for (int blockIndex = 0; ; blockIndex++) {
                                long useCount = structuralHashArray[blockIndex];

                                // This whole-word test lets a group be passed over without
                                // checking its slots one at a time.
                                if ((-9187201950435737472L &
                                        (~(useCount << 7) & useCount)) != -9187201950435737472L) {
                                    // The shift yields 0 while blockIndex is below lastBlockIndex
                                    // and 1 when they are equal. For example, with lastBlockIndex
                                    // 1, word 0 gets 8 slots and word 1 gets 7.
                                    int validCount = 8 -
                                            (~(blockIndex - lastBlockIndex) >>> 31);

                                    for (int slot = 0;
                                         slot < validCount;
                                         slot++) {

                                        if ((useCount & 255L) < 128L) {
                                            // The slot's key sits at blockIndex times 8 plus slot
                                            // in the parallel keys array.
                                            int key =
                                                    keysArray[(blockIndex << 3) + slot];

                                            // A key that was in the previous snapshot but is
                                            // missing from the current nodes gets a VIEW_DISAPPEAR
                                            // event stamped with the holder's timestamp.
                                            // eventSignal is sent one Unit for each such key.
                                            if (!captureHolder.currentNodes().contains(key)) {
                                                captureHolder.pendingEvents.add(
                                                        new ContentCaptureEvent(key,
                                                                captureHolder.timestamp,
                                                                ContentCaptureEventType.VIEW_DISAPPEAR,
                                                                null));
                                                captureHolder.eventSignal.trySend(UnitValue.INSTANCE);
                                            }
                                        }

                                        // Shifting right by one byte brings the next slot's
                                        // control byte into the low 8 bits tested above.
                                        useCount >>= 8;
                                    }

                                    // A group with fewer than 8 slots is the last one, so the scan
                                    // ends there.
                                    if (validCount != 8) {
                                        break;
                                    }
                                }

                                if (blockIndex == lastBlockIndex) {
                                    break;
                                }
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            captureHolder.sendAppearEvents(
                                    view.getSemanticsOwner().getRootNode(),
                                    captureHolder.previousRoot);
                        } finally {
                            Trace.endSection();
                        }

                        // The snapshot is replaced only after disappear and appear events are
                        // queued, so the next pass compares against the current node set.
                        captureHolder.updateSnapshot(captureHolder.currentNodes());
                        captureHolder.flushEvents();

                        // checkScheduled is reset only at the end of a pass that completes; if any
                        // step throws, it stays set.
                        captureHolder.checkScheduled = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }

            case 3: {
                ActionMode mode = ((ActionModeHolder) this.target).actionMode;
                if (mode != null) {
                    mode.finish();
                }
                return;
            }

            case 4: {
                AudioSourceHolder holder =
                        (AudioSourceHolder) this.target;

                // In ordinal 1 the state is set to 1 before the internal stop. Ordinal 2 only logs
                // a warning, and any other ordinal does nothing.
                switch (AudioSourceState.ordinal(holder.state)) {
                    case 1:
                        holder.setState(1);
                        holder.stopInternal();
                        break;
                    case 2:
                        AppLog.warn("AudioSource",
                                "AudioSource is released. Calling stop() is a no-op.");
                }
                return;
            }

            case 5:
                return;

            case 6: {
                CancellableHolder task =
                        (CancellableHolder) this.target;
                // The pending completer is completed with null and then cleared, so running this
                // again does nothing.
                Cancellable pending = task.pending;
                if (pending != null) {
                    pending.complete(null);
                    task.pending = null;
                }
                return;
            }

            case 7:
                ((CameraDevice) this.target).close();
                return;

            case 8: {
                CameraStateHolder state = (CameraStateHolder) this.target;
                // A cancelled holder does nothing. Otherwise the camera must be in state 8 or 7,
                // or checkState fails before any open attempt.
                if (!state.cancelled) {
                    Checks.checkState(
                            ((CameraStateContext) state.owner).camera.state == 8
                                    || ((CameraStateContext) state.owner).camera.state == 7,
                            null);

                    // shouldForceOpen picks between tryForceOpen and tryOpen, and both are passed
                    // true.
                    if (((CameraStateContext) state.owner).shouldForceOpen()) {
                        ((CameraStateContext) state.owner).camera.tryForceOpen(true);
                    } else {
                        ((CameraStateContext) state.owner).camera.tryOpen(true);
                    }
                }
                return;
            }

            case 9:
                ((CameraSessionHolder) this.target).stateCallback.notifyStateChanged();
                return;

            case 10:
                ((MutableCollectionHolder) this.target).clear();
                return;

            case 11:
                ((CameraPrioritiesHolder) this.target)
                        .availabilityCallback.onCameraAccessPrioritiesChanged();
                return;

            case 12: {
                CameraState2 state = (CameraState2) this.target;

                // Only states 4 and 5 lead to an open attempt, here with false.
                if (state.camera.state == 4 ||
                        state.camera.state == 5) {
                    state.camera.tryOpen(false);
                }
                return;
            }

            case 13: {
                CameraInternalHolder executor =
                        (CameraInternalHolder) this.target;

                // finishClose is called only when the controller is in state 10.
                if (((CameraDeviceController) executor.camera).state == 10) {
                    ((CameraDeviceController) executor.camera).finishClose();
                }
                return;
            }

            case 14: {
                ProcessingSession session =
                        (ProcessingSession)
                                ((RequestHolder)
                                        ((CookieHolder) this.target).request)
                                        .session;

                // A request with no session leaves nothing to release.
                if (session != null) {
                    session.processor.release();
                }
                return;
            }

            case 15: {
                SynchronizedQueue holder =
                        (SynchronizedQueue) this.target;

                // The dispatch happens under the lock. The finally block empties pending even if
                // dispatch throws, and the exception still propagates. An empty list skips the
                // dispatch.
                synchronized (holder.lock) {
                    if (!holder.pending.isEmpty()) {
                        try {
                            holder.dispatch(holder.pending);
                        } finally {
                            holder.pending.clear();
                        }
                    }
                }
                return;
            }

            case 16:
                /**
                 * The LinkedHashSet is walked in insertion order, and each observer is passed
                 * itself as the argument.
                 */
                for (StateObserver observer : (LinkedHashSet<StateObserver>) this.target) {
                    observer.onUpdate(observer);
                }
                return;

            case 17:
                ((BaseComposeActivity) this.target).invalidateOptionsMenu();
                return;

            case 18: {
                PendingAction holder =
                        (PendingAction) this.target;
                // The action is cleared only after run returns, so an action that throws stays
                // stored.
                Runnable action = holder.action;
                if (action != null) {
                    action.run();
                    holder.action = null;
                }
                return;
            }

            case 19:
                ServiceHelper.runPending((ServiceHelper) this.target);
                return;

            case 20:
                CredentialProviderCreatePublicKeyCredentialController.a(
                        (CredentialProviderCreatePublicKeyCredentialController) this.target);
                return;

            case 21:
                ((ClosableResource) this.target).close();
                return;

            case 22: {
                BaseLoader loader =
                        (BaseLoader) this.target;
                // The released flag is set before update is called.
                loader.released = true;
                loader.update();
                return;
            }

            case 23:
                ((CancellableFuture) this.target).cancel(true);
                return;

            case 24: {
                DataLoader loader =
                        (DataLoader) this.target;
                // done is set before complete is called.
                loader.done = true;
                loader.complete();
                return;
            }

            case 25: {
                AbstractMap resources = (ResourceMap) ((ResourceRegistry) this.target).resources;
                // A null resource map skips disposal; otherwise every value in the map is
                // disposed.
                if (resources != null) {
                    for (ManagedResource resource : (Collection<ManagedResource>) resources.values()) {
                        resource.dispose();
                    }
                }
                return;
            }

            case 26:
                ((DeferredTask) this.target).execute();
                return;

            case 27:
                /**
                 * The font metadata load runs synchronously on the thread running this task.
                 */
                loadMetadata();
                return;

            case 28:
                ((VoidFunction) ((CallbackHolder) this.target).callback).invoke();
                return;

            default: {
                ScopeHolder2 holder =
                        (ScopeHolder2) this.target;

                // Under the lock the active job is cleared, and any single queued request is taken
                // out. queued is set to null before submit, so submit sees an empty slot and the
                // request is sent once.
                synchronized (holder.lock) {
                    holder.activeJob = null;

                    if (holder.queued != null) {
                        QueuedRequest last = holder.queued;
                        holder.queued = null;
                        holder.submit(last);
                    }
                }
            }
