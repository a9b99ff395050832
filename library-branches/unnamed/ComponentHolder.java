// Library branches that R8 merged into unnamed/ComponentHolder.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/ComponentHolder.java, first-commit lines 4-10
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

// from unnamed/ComponentHolder.java, first-commit lines 12-17
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

// from unnamed/ComponentHolder.java, first-commit lines 19-24
import android.util.Size;
import android.util.TypedValue;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

// from unnamed/ComponentHolder.java, first-commit lines 47-54
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// from unnamed/ComponentHolder.java, first-commit lines 70-603
    /**
     * Kind 15 gets three weak maps and kind 17 gets one shared immutable empty list in two slots.
     * Kind 22 leaves every slot null as a list node. Any other kind gets the per-thread store and
     * its lock.
     */
    public ComponentHolder(int i) {
        Object obj;
        this.kind = i;
        switch (i) {
            case 15:
                primary = new WeakHashMap();
                secondary = new WeakHashMap();
                tertiary = new WeakHashMap();
                return;
            case 17:
                obj = Collections.EMPTY_LIST;
                primary = obj;
                secondary = obj;
                return;
            case 22:
                return;
            default:
                primary = new AtomicReference(MediaUtils.emptyStore);
                secondary = new Object();
                return;
        }
    }

    /**
     * The device is online when any network has the internet capability (12). The network in the
     * callback is judged by `available` rather than by its queried capabilities, so a network just
     * reported lost counts as offline.
     */
    public static final void refreshNetworkAvailability(ComponentHolder monitor, Network network, boolean available) {
        Network[] allNetworks = ((ConnectivityManager) monitor.primary).getAllNetworks();
        boolean online = false;
        for (Network candidate : allNetworks) {
            boolean hasInternet;
            if (ObjectsUtil.areEqual(candidate, network)) {
                hasInternet = available;
            } else {
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) monitor.primary).getNetworkCapabilities(candidate);
                hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (hasInternet) {
                online = true;
                break;
            }
        }
        MemoryTrimListener memoryTrimListener = (MemoryTrimListener) monitor.secondary;
        // The listener is locked while the flag is written. Once its image loader reference has
        // been cleared, its shutdown() is called instead of storing the flag.
        synchronized (memoryTrimListener) {
            if (memoryTrimListener.imageLoaderRef.get() != null) {
                memoryTrimListener.online = online;
            } else {
                memoryTrimListener.shutdown();
            }
        }
    }

    /**
     * Must run on the main thread. Each call replaces tertiary with a new OutputMap, so edges from
     * an earlier call are no longer in it.
     */
    public OutputMap transform(TransformRequest request) {
        BaseTask.assertMainThread();
        FrameProcessor processor = (FrameProcessorInternal) primary;
        String processorText = String.valueOf(processor);
        ClosableEntry edge = request.inputEdge;
        ManagedValue.debug("SurfaceProcessorNode", "SurfaceProcessorNode Transform (Processor=" + processorText + "\n   inputEdge = " + edge);
        List outputConfigs = request.outputConfigs;
        Iterator iterator = outputConfigs.iterator();
        while (iterator.hasNext()) {
            ManagedValue.debug("SurfaceProcessorNode", "   outputConfig = " + (OutputSettings) iterator.next());
        }
        this.tertiary = new OutputMap();
        for (OutputSettings npVar2 : (List<OutputSettings>) outputConfigs) {
            AbstractMap abstractMap = (OutputMap) this.tertiary;
            Rect cropRect = npVar2.cropRect;
            int rotationDegrees = npVar2.rotationDegrees;
            boolean mirroring = npVar2.mirroring;
            Matrix e = edge.sensorToBufferTransform;
            Rect f = edge.cropRect;
            Matrix matrix = new Matrix(e);
            RectF cropRectF = new RectF(cropRect);
            Size allSettings = npVar2.size;
            Matrix a = TransformMath.getRectToRect(cropRectF, TransformMath.sizeToRectF(allSettings), rotationDegrees, mirroring);
            // The output matrix maps sensor to input buffer first, then the config's crop rect
            // onto the output size with its rotation and mirroring.
            matrix.postConcat(a);
            // The rotated crop must have the aspect ratio of the output size. For example, a
            // 1920x1080 crop rotated 90 gives 1080x1920, which fits a 720x1280 output; any other
            // ratio fails the argument check.
            Checks.checkArgument(TransformMath.isAspectRatioMatching(TransformMath.rotateSize(TransformMath.rectToSize(cropRect), rotationDegrees), false, allSettings));
            Rect i;
            // When the input crop must be respected, the output crop has to contain it, and the
            // new crop is that input crop mapped into output coordinates and rounded. Otherwise
            // the whole output size is used.
            if (npVar2.respectInputCropRect) {
                Checks.checkArgument(cropRect.contains(f), "Output crop rect " + cropRect + " must contain input crop rect " + f);
                i = new Rect();
                RectF rectF = new RectF(f);
                a.mapRect(rectF);
                rectF.round(i);
            } else {
                i = TransformMath.sizeToRect(allSettings);
            }
            StreamSpecBuilder valueHolder = edge.streamSpec.toBuilder();
            valueHolder.resolution = allSettings;
            StreamSpec streamSpec = valueHolder.build();
            // The rotation left to apply is input minus output. For example, input 90 with output
            // 90 gives 0. Mirroring is set only when the two mirroring flags differ.
            abstractMap.put(npVar2, new ClosableEntry(npVar2.targets, npVar2.format, streamSpec, matrix, false, i, edge.rotationDegrees - rotationDegrees, -1, edge.mirroring != mirroring));
        }
        // The processor receives the input surface request before any output edge is linked.
        processor.onInputSurface(edge.createSurfaceRequest((CameraInfoHandle) secondary, true));
        for (Map.Entry entry : (Set<Map.Entry>) ((OutputMap) this.tertiary).entrySet()) {
            linkOutputEdge(edge, entry);
            ((ClosableEntry) entry.getValue()).addOnInvalidatedListener(new DispatchTask(this, edge, entry, 29));
        }
        OutputMap jx0Var = (OutputMap) this.tertiary;
        // Closing the input edge runs a task over this same map.
        edge.closeListeners.add(new OutputMapTask(jx0Var, 2));
        return (OutputMap) this.tertiary;
    }

    /**
     * Removes the stored callback from the list under the key. The list is put back only while it
     * still has entries.
     */
    public void removeListener() {
        KeyedStore fd2Var = (KeyedStore) primary;
        String str = (String) secondary;
        List list = (List) fd2Var.getEntry(str);
        if (list != null) {
            list.remove((Function0) tertiary);
        }
        Collection collection = list;
        if (collection != null && !collection.isEmpty()) {
            fd2Var.putEntry(str, list);
        }
    }

    /**
     * Appends a node at the tail. The old tail must be linked to the node before tertiary moves,
     * or the chain from the head would break. Each node keeps the name in primary, the value in
     * secondary and the next node in tertiary.
     */
    public void appendEntry(Object obj, String str) {
        ComponentHolder holder = new ComponentHolder(22);
        ((ComponentHolder) tertiary).tertiary = holder;
        tertiary = holder;
        holder.secondary = obj;
        holder.primary = str;
    }

    public MetadataParserHolder getMetadata() {
        return (MetadataParserHolder) ((ConfigReader) tertiary).getValue();
    }

    /**
     * The result is ignored; primary's outcome is propagated to secondary.
     */
    @Override
    public void onSuccess(Object result) {
        FutureUtils.propagate((ListenableResult) primary, (FutureCompleter) secondary);
    }

    /**
     * Returns true on the first network with the internet capability. A network whose capabilities
     * come back null counts as without it, and no networks at all gives false.
     */
    @Override
    public boolean isNetworkAvailable() {
        boolean hasCapability;
        ConnectivityManager connectivityManager;
        NetworkCapabilities networkCapabilities;
        connectivityManager = (ConnectivityManager) primary;
        for (Network network : connectivityManager.getAllNetworks()) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            hasCapability = false;
            if (networkCapabilities != null) {
                hasCapability = networkCapabilities.hasCapability(12);
            }
            if (hasCapability) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void closeChannel() {
        ((FutureCompleter) primary).set(null);
    }

    /**
     * The camera info is passed only when the input edge carries a camera transform.
     */
    public void linkOutputEdge(ClosableEntry edge, Map.Entry entry) {
        ClosableEntry output = (ClosableEntry) entry.getValue();
        ManagedValue.debug("SurfaceProcessorNode", "     -> outputEdge = " + output);
        Size inputSize = edge.streamSpec.resolution;
        Rect cropRect = ((OutputSettings) entry.getKey()).cropRect;
        CameraInfoHandle cameraInfo = edge.hasCameraTransform ? (CameraInfoHandle) secondary : null;
        int rotationDegrees = ((OutputSettings) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutputSettings) entry.getKey()).mirroring;
        InputInfo lqVar = new InputInfo(inputSize, cropRect, cameraInfo, rotationDegrees, mirroring);
        int format = ((OutputSettings) entry.getKey()).format;
        BaseTask.assertMainThread();
        output.checkNotClosed();
        // An output edge can be linked only once; a second call fails this state check.
        Checks.checkState(!output.consumerLinked, "Consumer can only be linked once.");
        output.consumerLinked = true;
        DeferredSurface surface = output.deferredSurface;
        // Both stages use the direct executor, so they run on whichever thread completes the
        // surface future.
        FutureUtils.addCallback(FutureUtils.transformAsync(surface.getSurfaceFuture(), new SurfaceLinkFunction(output, surface, format, lqVar, null), ExecutorUtils.directExecutor()), new LinkCallback(13, this, output), ExecutorUtils.directExecutor());
    }

    /**
     * Nothing is written unless an encoder for EncodableReport is registered in primary; otherwise
     * an EncodingException is thrown first.
     */
    public void encodeTo(EncodableReport report, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap objectEncoders = (HashMap) primary;
        ProtoEncoderContext dz2Var = new ProtoEncoderContext(byteArrayOutputStream, objectEncoders, (HashMap) secondary, (ObjectEncoderImpl) tertiary);
        ValueEncoder encoder = (ObjectEncoderImpl) objectEncoders.get(EncodableReport.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(EncodableReport.class));
        }
        encoder.encode(report, dz2Var);
    }

    /**
     * Kind 7 reads a per-thread value without locking, and a thread that never stored one gets
     * null.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 5: {
                Context context = (Context) ((InstanceProvider) primary).get();
                EventClock eventClock = (EventClock) ((InstanceProvider) secondary).get();
                UptimeClock uptimeClock = (UptimeClock) ((ClockProvider) tertiary).get();
                return new ContextBundle(context, eventClock, uptimeClock, 19, false);
            }
            case 7: {
                long threadId = ViewTreeSavedStateRegistryOwner.currentThreadId();
                Object value;
                // The main thread's value lives only in tertiary and never in the store.
                if (threadId == MainThreadInfo.mainThreadId) {
                    value = tertiary;
                } else {
                    EmptyStore eVar = (EmptyStore) ((AtomicReference) primary).get();
                    int i = eVar.indexOf(threadId);
                    value = i >= 0 ? eVar.values[i] : null;
                }
                return value;
            }
            default: {
                MaterialTheme vxVar = new MaterialTheme(9);
                MaterialTheme vxVar2 = new MaterialTheme(2);
                EventStoreHandle eventStore = (EventStoreHandle) ((StoreProvider) primary).get();
                WorkSpecDao workSpecDao = (WorkSpecDao) ((StreamSpecBuilder) secondary).get();
                CameraExif cameraExif = (CameraExif) ((CameraExif) tertiary).get();
                return new TransportRuntimeCore(vxVar, vxVar2, eventStore, workSpecDao, cameraExif);
            }
        }
    }

    public void execute2(Runnable runnable) {
        ((WorkTaskExecutor) primary).execute(runnable);
    }

    /**
     * Both the wrapped provider and findProfile must agree. A quality can be reported by the
     * provider yet still be rejected here when findProfile caches null.
     */
    @Override
    public boolean hasProfile(int i) {
        if (!((ProfilesProvider) secondary).hasProfile(i)) {
            return false;
        }
        return findProfile(i) != null;
    }

    /**
     * A real resource id is resolved through DrawableManager. Otherwise, or when the id is 0, the
     * TypedArray resolves the value itself.
     */
    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Context context = (Context) primary;
                return DrawableManager.get().getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Before the muxer exists, video is dropped while stopping. A keyframe is cached, and only the
     * newest one is kept. Non-keyframes are dropped and closed.
     */
    @Override
    public void onEncodedData(EncodedFrame frame) throws Exception {
        ActiveRecording recording = (ActiveRecording) secondary;
        RecorderEngine recorder = (RecorderEngine) tertiary;
        if (recorder.muxer == null) {
            if (!recorder.stopping) {
                // Any earlier cached keyframe is closed before a newer frame replaces it, so at
                // most one is held.
                AutoCloseable cachedKeyFrame = recorder.cachedVideoKeyFrame;
                boolean replacedCached;
                if (cachedKeyFrame != null) {
                    cachedKeyFrame.close();
                    recorder.cachedVideoKeyFrame = null;
                    replacedCached = true;
                } else {
                    replacedCached = false;
                }
                if (frame.isKeyFrame()) {
                    // The cached frame now belongs to the recorder and is not closed here.
                    recorder.cachedVideoKeyFrame = frame;
                    // When audio is enabled but no audio has been buffered yet, the muxer waits
                    // and the keyframe stays cached.
                    if (recorder.isAudioEnabled() && recorder.pendingAudioBuffer.isEmpty()) {
                        if (replacedCached) {
                            ManagedValue.debug("Recorder", "Replaced cached video keyframe with newer keyframe.");
                            return;
                        }
                        ManagedValue.debug("Recorder",
                                "Cached video keyframe while we wait for first audio sample before starting muxer.");
                        return;
                    }
                    ManagedValue.debug("Recorder", "Received video keyframe. Starting muxer...");
                    recorder.setupAndStartMuxer(recording);
                    return;
                }
                if (replacedCached) {
                    ManagedValue.debug("Recorder",
                            "Dropped cached keyframe since we have new video data and have not yet received audio data.");
                }
                ManagedValue.debug("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.");
                EncoderCore encoder = recorder.videoEncoder;
                encoder.encoderExecutor.execute(new EncoderAction(encoder, 5));
                frame.close();
                return;
            }
            ManagedValue.debug("Recorder", "Drop video data since recording is stopping.");
            frame.close();
            return;
        }
        // Once the muxer exists, the frame is always closed. If the write fails, a close failure
        // is added as suppressed and the write failure is rethrown.
        try {
            recorder.writeVideoData(frame, recording);
        } catch (Throwable e) {
            try {
                frame.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        frame.close();
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted. One
     * TypedValue is created lazily and reused by later calls.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            if (this.tertiary == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) primary;
            TypedValue typedValue = (TypedValue) this.tertiary;
            if (!context.isRestricted()) {
                return FontResources.loadFont(context, resourceId, typedValue, style, callback, true);
            }
        }
        return null;
    }

    /**
     * Results are cached per quality, null included, so a missing profile is not requested again.
     */
    public EncoderProfilesData findProfile(int quality) {
        ProfilesProvider provider = (ProfilesProvider) secondary;
        HashMap cache = (HashMap) primary;
        if (cache.containsKey(quality)) {
            return (EncoderProfilesData) cache.get(quality);
        }
        EncoderProfilesData profiles;
        if (provider.hasProfile(quality)) {
            profiles = provider.getAll(quality);
            Objects.requireNonNull(profiles);
            ArrayList quirks = ((ChannelFlow) tertiary).getAll(StretchedVideoResolutionQuirk.class);
            int size = quirks.size();
            int index = 0;
            Size stretchedSize;
            while (true) {
                if (index >= size) {
                    stretchedSize = null;
                    break;
                }
                Object quirk = quirks.get(index);
                index++;
                // Null entries are skipped; the first non-null quirk decides the size.
                if (quirk == null) {
                    continue;
                }
                // Only quality codes 4, 5 and 6 get a fixed video size. For example, code 5 turns
                // every video profile into 960x720 and keeps codec, bitrate, frame rate and the
                // rest.
                if (quality == 4) {
                    stretchedSize = new Size(640, 480);
                } else if (quality == 5) {
                    stretchedSize = new Size(960, 720);
                } else if (quality == 6) {
                    stretchedSize = new Size(1440, 1080);
                } else {
                    stretchedSize = null;
                }
                break;
            }
            if (stretchedSize == null) {
                cache.put(quality, profiles);
                return profiles;
            }
            ArrayList videoProfiles = new ArrayList<>();
            for (VideoProfileSpec roVar : (List<VideoProfileSpec>) profiles.getVideoProfiles()) {
                videoProfiles.add(new VideoProfileSpec(roVar.codec, roVar.mediaType, roVar.bitrate, roVar.frameRate,
                        stretchedSize.getWidth(), stretchedSize.getHeight(), roVar.profile, roVar.bitDepth,
                        roVar.chromaSubsampling, roVar.hdrFormat));
            }
            // A provider result with no video profiles ends as a cached null whenever a stretched
            // size applies.
            if (!videoProfiles.isEmpty()) {
                profiles = ProfilesFactory.create(profiles.getDefaultDurationSeconds(), profiles.getRecommendedFileFormat(), profiles.getAudioProfiles(), videoProfiles);
                cache.put(quality, profiles);
                return profiles;
            }
        }
        profiles = null;
        cache.put(quality, profiles);
        return profiles;
    }

    /**
     * A null id is bound as SQL NULL, and `= NULL` matches no row, so the result is null. Only the
     * first row is read.
     */
    public SystemIdRecord getSystemIdInfo(String workSpecId) {
        WorkDatabase database = (WorkDatabase_Impl) primary;
        QueryStatement statement = QueryStatement.acquire(1,
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.b();
        Cursor cursor = database.i(statement);
        SystemIdRecord record;
        try {
            int workSpecIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "system_id");
            if (cursor.moveToFirst()) {
                String string = cursor.getString(workSpecIdIndex);
                int systemId = cursor.getInt(systemIdIndex);
                record = new SystemIdRecord(string, systemId);
            } else {
                record = null;
            }
        } finally {
            // The cursor and statement are released even when a column lookup throws.
            cursor.close();
            statement.release();
        }
        return record;
    }

    public TransportHandle launchPdfLaterItemTask(String str, EncodingType encoding, PayloadTransformer transformer) {
        Set supported = (Set) primary;
        if (supported.contains(encoding)) {
            return new TransportHandle((TransportContextInfo) secondary, str, encoding, transformer, (TransportRuntimeCore) tertiary);
        }
        // The null return is reached only if raise does not throw.
        ArgumentErrors.raise("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, supported});
        return null;
    }

    @Override
    public EncoderProfilesData getAll(int i) {
        return findProfile(i);
    }

    @Override
    public void submitFrame(EncodeError error) {
        ((FutureCompleter) primary).setException(error);
    }

    public void storeSystemIdInfo(SystemIdRecord record) {
        WorkDatabase database = (WorkDatabase_Impl) primary;
        database.b();
        database.c();
        try {
            ((EntityInserter) secondary).insert(record);
            database.k();
        } finally {
            database.g();
        }
    }

    /**
     * While the source still holds the value captured at construction, completion depends on the
     * chained holder, and a missing one means incomplete. Any other value counts as complete.
     */
    public boolean isComplete() {
        if (((ValueSource) primary).getValue() == tertiary) {
            ComponentHolder holder = (ComponentHolder) secondary;
            if (holder == null || !holder.isComplete()) {
                return false;
            }
        }
        return true;

// from unnamed/ComponentHolder.java, first-commit lines 1204-1360
    @Override
    public void shutdown() {
        ((ConnectivityManager) primary).unregisterNetworkCallback((NetworkCallbackImpl) tertiary);
    }

    @Override
    public void setListener(TaskListener taskListener) {
        ((RecorderEngine) tertiary).outputConfig = taskListener;
    }

    /**
     * Kinds 21 and 23 print the chain after the sentinel head as "name{a=1, b=2}". An array value
     * is wrapped before deepToString and its outer brackets are cut, so int[]{1,2} prints as [1,
     * 2].
     */
    @Override
    public String toString() {
        String str = "";
        switch (this.kind) {
            case 21:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) primary);
                sb.append('{');
                SourceConfig sourceConfig = (SourceConfig) ((SourceConfig) secondary).second;
                while (sourceConfig != null) {
                    Object obj = sourceConfig.first;
                    sb.append(str);
                    if (obj != null && obj.getClass().isArray()) {
                        String arrays = Arrays.deepToString(new Object[]{obj});
                        sb.append(arrays, 1, arrays.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    // The separator is set after the first item, so no leading ", " appears.
                    sourceConfig = (SourceConfig) sourceConfig.second;
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            case 23:
                StringBuilder sb2 = new StringBuilder(32);
                sb2.append((String) primary);
                sb2.append('{');
                ComponentHolder holder = (ComponentHolder) ((ComponentHolder) secondary).tertiary;
                while (holder != null) {
                    Object obj2 = holder.secondary;
                    sb2.append(str);
                    String str2 = (String) holder.primary;
                    if (str2 != null) {
                        sb2.append(str2);
                        sb2.append('=');
                    }
                    if (obj2 != null && obj2.getClass().isArray()) {
                        String arrays2 = Arrays.deepToString(new Object[]{obj2});
                        sb2.append(arrays2, 1, arrays2.length() - 1);
                    } else {
                        sb2.append(obj2);
                    }
                    holder = (ComponentHolder) holder.tertiary;
                    str = ", ";
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A runnable from an earlier call is run directly first, so its event is delivered before the
     * new one. The new one jumps ahead of other queued messages.
     */
    public void post(LifecycleEvent event) {
        TaskRunnable taskRunnable = (TaskRunnable) tertiary;
        if (taskRunnable != null) {
            taskRunnable.run();
        }
        TaskRunnable taskRunnable2 = new TaskRunnable((LifecycleStateRegistry) primary, event);
        tertiary = taskRunnable2;
        ((Handler) secondary).postAtFrontOfQueue(taskRunnable2);
    }

    public void recycle2() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * A cancellation fails the completer with "<name> cancelled." and the original error as cause,
     * and the state check requires that this is the first result. Any other error completes it
     * with null.
     */
    @Override
    public void onError(Throwable error) {
        boolean z = error instanceof CancellationException;
        FutureCompleter completer = (FutureCompleter) secondary;
        if (z) {
            Checks.checkState(completer.setException(new CancelledException(((String) tertiary).concat(" cancelled."), error)), null);
            return;
        }
        completer.set(null);
    }

    /**
     * The processor is released before the follow-up task is queued on the main thread.
     */
    public void insertSystemIdInfo() {
        ((FrameProcessorInternal) primary).release();
        BaseTask.runOnMain(new ReleaseTask(this, 14));
    }

    /**
     * A null id is bound as SQL NULL and deletes nothing. The shared statement goes back to its
     * pool in finally.
     */
    public void removeSystemIdInfo(String workSpecId) {
        WorkDatabase database = (WorkDatabase_Impl) primary;
        database.b();
        SharedStatement sharedStatement = (DeleteSystemIdStatement) tertiary;
        SqlStatement statement = sharedStatement.acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.c();
        try {
            statement.executeUpdateDelete();
            database.k();
        } finally {
            database.g();
            // The statement is released only after g(), whether or not the delete threw.
            sharedStatement.release(statement);
        }
    }

    /** Stores the value for the calling thread; the main thread uses the tertiary slot directly. */
    public void setValue(Object value) {
        long threadId = ViewTreeSavedStateRegistryOwner.currentThreadId();
        if (threadId == MainThreadInfo.mainThreadId) {
            this.tertiary = value;
            return;
        }
        // Writers are serialised on the lock object. A thread seen for the first time gets a new
        // store from with(), which is published through the AtomicReference, so readers see either
        // the old snapshot or the new one.
        synchronized (this.secondary) {
            EmptyStore store = (EmptyStore) ((AtomicReference) primary).get();
            int index = store.indexOf(threadId);
            if (index >= 0) {
                // A thread already present is updated in place in the current store.
                store.values[index] = value;
                return;
            }
            ((AtomicReference) primary).set(store.with(threadId, value));
        }
    }


// from unnamed/ComponentHolder.java, first-commit lines 1368-1396
    /**
     * Kind 23 starts with an empty sentinel node that is both head (secondary) and tail
     * (tertiary); the default kind does the same with a SourceConfig.
     */
    public ComponentHolder(String str, int i) {
        this.kind = i;
        switch (i) {
            case 23:
                ComponentHolder holder = new ComponentHolder(22);
                this.secondary = holder;
                this.tertiary = holder;
                this.primary = str;
                return;
            default:
                SourceConfig sourceConfig = new SourceConfig();
                this.secondary = sourceConfig;
                this.tertiary = sourceConfig;
                this.primary = str;
                return;
        }
    }

    public ComponentHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 10;
        this.primary = workDatabase_Impl;
        this.secondary = new EntityInserter(workDatabase_Impl, 2);
        this.tertiary = new DeleteSystemIdStatement(workDatabase_Impl, 0);
    }


// from unnamed/ComponentHolder.java, first-commit lines 1401-1411
        BindingCallback callback = new BindingCallback(this, 19);
        this.tertiary = new ConfigReader(callback);
    }

    /**
     * new Handler() binds to the looper of the constructing thread, so that thread must have one.
     */
    public ComponentHolder(LifecycleHost host) {
        this.kind = 6;
        this.primary = new LifecycleStateRegistry(host, true);
        this.secondary = new Handler();

// from unnamed/ComponentHolder.java, first-commit lines 1421-1491
        BindingCallback callback = new BindingCallback(this, 20);
        this.tertiary = CallbackUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, callback);
    }

    /**
     * Callbacks through secondary always reach the main looper, whatever thread builds this.
     */
    public ComponentHolder(ExecutorService executorService) {
        this.kind = 16;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new TaskExecutor3(this, 2);
        this.primary = new WorkTaskExecutor(executorService);
    }

    public ComponentHolder(ProfilesProvider provider, ChannelFlow channelFlow) {
        this.kind = 1;
        this.primary = new HashMap();
        this.secondary = provider;
        this.tertiary = channelFlow;
    }

    /**
     * Once recycle2() has run, the TypedArray must not be read again, so getDrawable and getFont
     * stop being usable.
     */
    public ComponentHolder(Context context, TypedArray typedArray) {
        this.kind = 11;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * The callback is registered in the constructor, only for networks with the internet
     * capability. shutdown() unregisters the same callback object.
     */
    public ComponentHolder(ConnectivityManager connectivityManager, MemoryTrimListener memoryTrimListener) {
        this.kind = 2;
        this.primary = connectivityManager;
        this.secondary = memoryTrimListener;
        NetworkCallbackImpl networkCallback = new NetworkCallbackImpl(this, 1);
        this.tertiary = networkCallback;
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), networkCallback);
    }

    public ComponentHolder(CameraInfoHandle cameraInfoHandle, FrameProcessorInternal processor) {
        this.kind = 8;
        this.secondary = cameraInfoHandle;
        this.primary = processor;
    }

    /**
     * The value is captured now and compared in isComplete.
     */
    public ComponentHolder(MutableValueSource valueSource, ComponentHolder componentHolder) {
        this.kind = 14;
        this.primary = valueSource;
        this.secondary = componentHolder;
        this.tertiary = valueSource.getValue();
    }

    public ComponentHolder(StateObserver observer) {
        this.kind = 18;
        this.secondary = new AtomicBoolean(true);
        this.tertiary = observer;
    }

    public ComponentHolder(RecorderEngine recorder, FutureCompleter completer, ActiveRecording recording) {
        this.kind = 3;
        this.tertiary = recorder;
        this.primary = completer;
        this.secondary = recording;
