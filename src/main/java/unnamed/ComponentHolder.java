package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.oplus.gallery.olive_editor.OLiveCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Multi-purpose holder: the meaning of the three object slots depends on {@code kind}.
 */
public class ComponentHolder implements ProfilesProvider, ConnectivityMonitor, EncoderCallback, InstanceSupplier, ResultCallback, BackgroundExecutor, TransportProvider, ForegroundProcessor, OLiveCreator {
    /**
     * Fixed at construction. Each method casts the slots to the types its own kind stored, so
     * calling it on another kind fails with ClassCastException.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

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
    }

    /**
     * Returns 0 on success and a nonzero code on each failure: 7 when the source file is missing,
     * 6 when it already carries MotionPhoto=1, 8 when the stream is over the size limit, 1 when
     * the JPEG sections cannot be parsed, 3 when the XMP write fails and 4 when the MPF write
     * fails. The file is rewritten in place in this order: section reorder, XMP, MPF, then the
     * video is appended.
     */
    @Override
    public int setVideoData(InputStream stream, String mimeType, long presentationTimestampUs, String owner, boolean markUserComment) {
        try {
            Unit unit = Unit.INSTANCE;
            // available() is only what the stream reports as readable without blocking. The same
            // call later supplies the VideoLength written into XMP, so it is accurate only for
            // streams that report their full remaining length up front.
            int videoSize = stream.available();
            String sourcePath = (String) secondary;
            Log.w("JpegOLiveCreatorImpl",
                    "setVideoData start, video size:" + videoSize + ", fileLength:" + new File(sourcePath).length());
            if (!new File(sourcePath).exists()) {
                Log.w("JpegOLiveCreatorImpl", "source file not exist");
                return 7;
            }
            SourceConfig source = (SourceConfig) getMetadata().reader.primary;
            FileInputStream sourceStream;
            if (!((File) source.second).exists()) {
                sourceStream = null;
            } else {
                String path = (String) source.first;
                sourceStream = new FileInputStream(path);
            }
            Segment firstSegment;
            if (sourceStream == null) {
                firstSegment = null;
            } else {
                try {
                    ArrayList segments = JpegMetadataReader.readSegments(sourceStream, (MetadataParser) ParserRegistry.jpegParser.getValue());
                    if (segments == null) {
                        firstSegment = null;
                    } else {
                        firstSegment = (Segment) CollectionUtils.getOrNull(0, segments);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        Closeables.closeFinally(sourceStream, th);
                    }
                }
                sourceStream.close();
            }
            if (firstSegment != null) {
                ApertureInfo info = JpegXmpParser.parse(firstSegment);
                if (info != null) {
                    MotionPhotoXmpInfo xmpInfo = (MotionPhotoXmpInfo) info.second;
                    if (xmpInfo != null && xmpInfo.motionPhoto == 1) {
                        Log.w("JpegOLiveCreatorImpl", "already olive, don't need to create");
                        return 6;
                    }
                }
            }
            if (stream.available() > 157286400) {
                Log.w("JpegOLiveCreatorImpl", "video too large, can not exceed 50M");
                return 8;
            }
            // The MPF section must come after the XMP section. If XMP already precedes MPF, or
            // either one is absent (-1), nothing is rewritten.
            List picSections = getMetadata().sections;
            if (picSections == null) {
                Log.w("JpegOLiveCreatorImpl", "checkSectionOrder: pic sections is null");
            } else {
                Iterator sectionIterator = picSections.iterator();
                int index = 0;
                int mpfPosition = -1;
                int xmpPosition = -1;
                while (sectionIterator.hasNext()) {
                    Segment mSegment = (Segment) sectionIterator.next();
                    // 0xE2 is the JPEG APP2 marker. A payload counts as MPF only when its first 4
                    // bytes match the MPF signature.
                    if (mSegment.marker == 226) {
                        byte[] payload = mSegment.payload();
                        if (payload.length >= 4) {
                            byte[] signature = new byte[4];
                            System.arraycopy(payload, 0, signature, 0, 4);
                            if (Arrays.equals(signature, CompatUtils.mpfSignature)) {
                                mpfPosition = index;
                            }
                        }
                    }
                    // 0xE1 is the JPEG APP1 marker, which can hold either EXIF or XMP, so the
                    // payload is checked as well.
                    if (mSegment.marker == 225) {
                        if (JpegXmpParser.isXmpSegment(mSegment.payload())) {
                            xmpPosition = index;
                        }
                    }
                    index++;
                }
                if (xmpPosition < mpfPosition) {
                    Log.d("JpegOLiveCreatorImpl", "checkSectionOrder: no need to adjust order");
                } else if (xmpPosition != -1 && mpfPosition != -1) {
                    Log.d("JpegOLiveCreatorImpl",
                            "checkSectionOrder:  need to adjust order, mpfPosition=" + mpfPosition + " xmpPosition=" + xmpPosition);
                    MpfInfo mpfInfo = IntUtils.parseMpf(((Segment) picSections.get(mpfPosition)).payload());
                    if (mpfInfo != null) {
                        // The payload length plus 4 gives the whole segment size, adding the
                        // 2-byte marker and the 2-byte length field.
                        int mpfLength = ((Segment) picSections.get(mpfPosition)).payload().length + 4;
                        int xmpLength = ((Segment) picSections.get(xmpPosition)).payload().length + 4;
                        PathBuilder entryList = mpfInfo.entryList;
                        if (entryList != null) {
                            ArrayList entries = entryList.entries;
                            if (entries != null) {
                                int size = entries.size();
                                for (int i = 0; i < size; i++) {
                                    MpEntry next = (MpEntry) entries.get(i);
                                    int offset = next.offset;
                                    if (offset != 0) {
                                        // Non-zero MPF offsets are shifted by the distance the MPF
                                        // segment moves when it is swapped behind XMP. For
                                        // example, with MPF at 100 (60 bytes) and XMP at 160 (500
                                        // bytes), the shift is 160-100-60+500 = 500, so an offset
                                        // of 20000 becomes 19500. Offset 0 marks the primary image
                                        // and is kept.
                                        next.offset = offset - (((Segment) picSections.get(xmpPosition)).offset
                                                - ((Segment) picSections.get(mpfPosition)).offset - mpfLength + xmpLength);
                                        Log.d("JpegOLiveCreatorImpl",
                                                ObjectsUtil.concat(Integer.valueOf(next.offset), "checkSectionOrder imageDataOffset="));
                                    }
                                }
                            }
                        }
                        // The re-serialised MPF with shifted offsets must go into the segment
                        // before the swap, because the write below uses the swapped list.
                        Segment segment = (Segment) picSections.get(mpfPosition);
                        byte[] mpfBytes = mpfInfo.toBytes();
                        segment.data = mpfBytes;
                        Object swapped = picSections.get(mpfPosition);
                        picSections.set(mpfPosition, picSections.get(xmpPosition));
                        picSections.set(xmpPosition, swapped);
                        FileOutputStream output = new FileOutputStream(sourcePath);
                        try {
                            getMetadata().write(output, picSections);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(output, th);
                            }
                        }
                        output.close();
                    }
                }
            }
            Iterable allSections = getMetadata().sections;
            if (allSections == null) {
                Log.e("JpegOLiveCreatorImpl", "setVideoData, parse jpeg section error");
                return 1;
            }
            // This is the length before the XMP rewrite. The growth it yields later is added to
            // the primary image size in the new MPF.
            long originalLength = new File(sourcePath).length();
            MetadataParserHolder metadata = getMetadata();
            int videoLength = stream.available();
            ContainerItem videoItem = new ContainerItem(mimeType, "MotionPhoto", videoLength, 8);
            Iterator iterator = allSections.iterator();
            ApertureInfo existing;
            do {
                if (!iterator.hasNext()) {
                    existing = null;
                    break;
                }
                existing = JpegXmpParser.parse((Segment) iterator.next());
            } while (existing == null);
            MotionPhotoXmpInfo xmpInfo;
            if (existing == null) {
                xmpInfo = null;
            } else {
                xmpInfo = (MotionPhotoXmpInfo) existing.second;
            }
            if (xmpInfo != null) {
                xmpInfo.motionPhoto = 1;
                xmpInfo.motionPhotoVersion = "1";
                xmpInfo.presentationTimestampUs = presentationTimestampUs;
                xmpInfo.primaryPresentationTimestampUs = presentationTimestampUs;
                ArrayList items = xmpInfo.directoryItems;
                // ArrayList.add always returns true, so a fresh list is built only when there is
                // none yet.
                if (items == null || !items.add(videoItem)) {
                    xmpInfo.directoryItems = CommonUtils.arrayListOf(new ContainerItem[]{videoItem});
                }
            }
            if (xmpInfo == null) {
                // Container:Directory is an ordered array, so the primary JPEG entry must stay
                // ahead of the video entry.
                ArrayList items = CommonUtils.arrayListOf(new ContainerItem[]{new ContainerItem("image/jpeg", "Primary", 0, 12), videoItem});
                xmpInfo = new MotionPhotoXmpInfo();
                xmpInfo.motionPhoto = 1;
                xmpInfo.motionPhotoVersion = "1";
                xmpInfo.presentationTimestampUs = presentationTimestampUs;
                if (!items.isEmpty()) {
                    xmpInfo.directoryItems = items;
                }
                xmpInfo.primaryPresentationTimestampUs = presentationTimestampUs;
            }
            xmpInfo.videoLength = videoLength;
            xmpInfo.olivePhotoVersion = 2;
            xmpInfo.owner = owner;
            Log.w("JpegOLiveCreatorImpl", ObjectsUtil.concat(xmpInfo, "getXmpMetaData, build primaryXmpInfo="));
            Iterable sectionList = metadata.sections;
            ApertureInfo xmpPair;
            findXmp: {
                if (sectionList != null) {
                    for (Segment segment : (Iterable<Segment>) sectionList) {
                        xmpPair = JpegXmpParser.parse(segment);
                        if (xmpPair == null) {
                            continue;
                        }
                        break findXmp;
                    }
                }
                xmpPair = null;
            }
            Collection currentSections = metadata.sections;
            xmpWrite: {
                if (currentSections != null && !currentSections.isEmpty()) {
                    XMPMeta meta;
                    if (xmpPair == null) {
                        meta = null;
                    } else {
                        meta = (XMPMeta) xmpPair.first;
                    }
                    if (meta == null) {
                        meta = XMPMetaFactory.create();
                    }
                    MotionPhotoXmpInfo existingInfo;
                    if (xmpPair == null) {
                        existingInfo = null;
                    } else {
                        existingInfo = (MotionPhotoXmpInfo) xmpPair.second;
                    }
                    // When the existing XMP has MicroVideo=1, only the MicroVideo properties are
                    // set and no Container directory is written.
                    if (existingInfo == null || existingInfo.microVideo != 1) {
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto",
                                Integer.valueOf(xmpInfo.motionPhoto));
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoVersion", xmpInfo.motionPhotoVersion);
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/",
                                "GCamera:MotionPhotoPresentationTimestampUs", Long.valueOf(xmpInfo.presentationTimestampUs));
                        long primaryTimestamp = xmpInfo.primaryPresentationTimestampUs;
                        // -1 means unset, and the property is not written.
                        if (primaryTimestamp != -1L) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/",
                                    "OpCamera:MotionPhotoPrimaryPresentationTimestampUs", Long.valueOf(primaryTimestamp));
                        }
                        Long videoStart = xmpInfo.videoStart;
                        if (videoStart != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoStart",
                                    videoStart);
                        }
                        Long videoEnd = xmpInfo.videoEnd;
                        if (videoEnd != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoEnd",
                                    videoEnd);
                        }
                        Boolean enabled = xmpInfo.enabled;
                        if (enabled != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEnable", enabled);
                        }
                        Boolean soundEnabled = xmpInfo.soundEnabled;
                        if (soundEnabled != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/",
                                    "OpCamera:MotionPhotoSoundEnable", soundEnabled);
                        }
                        Integer editorFlag = xmpInfo.editorFlag;
                        if (editorFlag != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEditorFlag",
                                    editorFlag);
                        }
                        Long featureFlag = xmpInfo.featureFlag;
                        if (featureFlag != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/",
                                    "OpCamera:MotionPhotoFeatureFlag", featureFlag);
                        }
                        meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoOwner", xmpInfo.owner);
                        meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion",
                                Integer.valueOf(xmpInfo.olivePhotoVersion));
                        meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength",
                                Long.valueOf(xmpInfo.videoLength));
                        if (ObjectsUtil.areEqual(xmpInfo.hdrVersion, "")
                                && meta.doesPropertyExist("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")) {
                            XMPProperty property = meta.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/",
                                    "hdrgm:Version");
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:hdrVersion",
                                    property == null ? null : property.getValue());
                            meta.deleteProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                        }
                        // The directory is deleted and recreated as an empty ordered array, so
                        // items from an earlier write cannot survive next to the new ones.
                        meta.deleteProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                        meta.setProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory", null,
                                new PropertyOptions().setArrayOrdered(true));
                        ArrayList items = xmpInfo.directoryItems;
                        if (items != null) {
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                // itemNumber is 1-based because XMP array paths start at index 1.
                                int itemNumber = i + 1;
                                ContainerItem item = (ContainerItem) items.get(i);
                                meta.appendArrayItem("http://ns.google.com/photos/1.0/container/",
                                        "Container:Directory", null, null, new PropertyOptions().setStruct(true));
                                meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                        StringFormat.surround(itemNumber, "Container:Directory[", "]/Container:Item"),
                                        "http://ns.google.com/photos/1.0/container/item/", "Item:Mime", item.mime);
                                meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                        StringFormat.surround(itemNumber, "Container:Directory[", "]/Container:Item"),
                                        "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic", item.semantic);
                                // A value of -1 means unset, and the field is then left out of the
                                // item struct.
                                if (item.length != -1) {
                                    meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                            StringFormat.surround(itemNumber, "Container:Directory[", "]/Container:Item"),
                                            "http://ns.google.com/photos/1.0/container/item/", "Item:Length",
                                            String.valueOf(item.length));
                                }
                                if (item.padding != -1) {
                                    meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                            StringFormat.surround(itemNumber, "Container:Directory[", "]/Container:Item"),
                                            "http://ns.google.com/photos/1.0/container/item/", "Item:Padding",
                                            String.valueOf(item.padding));
                                }
                            }
                        }
                    } else {
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion",
                                Integer.valueOf(xmpInfo.motionPhoto));
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideo", xmpInfo.motionPhotoVersion);
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/",
                                "GCamera:MicroVideoPresentationTimestampUs", Long.valueOf(xmpInfo.presentationTimestampUs));
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoOffset",
                                Long.valueOf(0L));
                    }
                    Collection sectionsToWrite = metadata.sections;
                    if (sectionsToWrite != null && !sectionsToWrite.isEmpty()) {
                        // Rewrite the jpeg with the new XMP section; failures are captured as a result
                        Object writeResult;
                        try {
                            List current = metadata.sections;
                            if (current != null) {
                                metadata.sections = MetadataParserHolder.replaceXmp(current, meta);
                            }
                            Collection updated = metadata.sections;
                            // If the replacement leaves no sections, the file is not touched and
                            // the method returns 3.
                            if (updated == null || updated.isEmpty()) {
                                break xmpWrite;
                            }
                            FileOutputStream output = new FileOutputStream(metadata.filePath, false);
                            try {
                                List toWrite = metadata.sections;
                                if (toWrite != null) {
                                    metadata.write(output, toWrite);
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    Closeables.closeFinally(output, th);
                                }
                            }
                            output.close();
                            writeResult = unit;
                        } catch (Throwable th) {
                            writeResult = new FailureResult(th);
                        }
                        Throwable failure = Results.exceptionOrNull(writeResult);
                        if (failure == null) {
                            // This is how many bytes the XMP rewrite added. For example, 2,000,000
                            // bytes before and 2,001,200 after gives 1200.
                            long mpfVideoDataOffset = new File(sourcePath).length() - originalLength;
                            Iterator oldSectionIterator = allSections.iterator();
                            // MPF is read from the sections captured before the XMP rewrite. Only
                            // the first section that parses as MPF is used.
                            MpfInfo oldMpf = null;
                            while (oldSectionIterator.hasNext()) {
                                oldMpf = IntUtils.parseMpf(((Segment) oldSectionIterator.next()).payload());
                                if (oldMpf != null) {
                                    break;
                                }
                            }
                            ArrayList imageInfos = new ArrayList<>();
                            if (oldMpf != null) {
                                PathBuilder entryList = oldMpf.entryList;
                                if (entryList != null) {
                                    ArrayList entries = entryList.entries;
                                    if (entries != null) {
                                        int size = entries.size();
                                        for (int i = 0; i < size; i++) {
                                            MpEntry entry = (MpEntry) entries.get(i);
                                            imageInfos.add(new ImageInfo(entry.offset, entry.size));
                                        }
                                    }
                                }
                            }
                            // Without an earlier MPF, a single entry at offset 0 covering the
                            // whole current file is used.
                            if (imageInfos.isEmpty()) {
                                File file = new File(sourcePath);
                                long fileLength = file.exists() && file.isFile() ? file.length() : 0L;
                                imageInfos.add(0, new ImageInfo(0, (int) fileLength));
                            }
                            MpfInfo newMpf;
                            if (imageInfos.isEmpty()) {
                                MpfInfo.LOG.warning("MpfInfo, imageInfos list must not empty");
                                newMpf = null;
                            } else {
                                newMpf = new MpfInfo();
                                ByteOrder order = ByteOrder.BIG_ENDIAN;
                                MpfHeader header = new MpfHeader(5);
                                header.byteOrder = order;
                                header.firstIfdOffset = 8;
                                newMpf.header = header;
                                MpIndexIfd indexIfd = new MpIndexIfd(newMpf);
                                indexIfd.tagCount = 3;
                                indexIfd.version = "0100";
                                indexIfd.imageCount = imageInfos.size();
                                indexIfd.uniqueIdList = null;
                                indexIfd.totalFrames = null;
                                indexIfd.entryOffset = 50;
                                newMpf.indexIfd = indexIfd;
                                PathBuilder entryList = new PathBuilder(1);
                                entryList.entries = new ArrayList<>();
                                int size = imageInfos.size();
                                for (int i = 0; i < size; i++) {
                                    ImageInfo imageInfo = (ImageInfo) imageInfos.get(i);
                                    MpEntry entry = new MpEntry(newMpf);
                                    // The first entry always gets the primary image attribute,
                                    // whatever the source entry carried.
                                    if (i == 0) {
                                        entry.attribute = CompatUtils.primaryImageAttribute;
                                    } else {
                                        entry.attribute = imageInfo.attribute;
                                    }
                                    entry.size = imageInfo.size;
                                    entry.offset = imageInfo.offset;
                                    ArrayList entries = entryList.entries;
                                    if (entries != null) {
                                        entries.add(entry);
                                    }
                                }
                                newMpf.entryList = entryList;
                            }
                            // This is the change in MPF size. For example, a new MPF of 90 bytes
                            // replacing none gives 90, and one of 90 replacing 110 gives -20.
                            int offsetIncrease = (newMpf == null ? 0 : newMpf.toBytes().length) - (oldMpf == null ? 0 : oldMpf.toBytes().length);
                            // With several images, the entry at offset 0 grows by the MPF change
                            // plus the XMP growth, and every other entry moves by the MPF change
                            // alone.
                            if (imageInfos.size() > 1) {
                                if (newMpf != null) {
                                    PathBuilder entryList = newMpf.entryList;
                                    if (entryList != null) {
                                        ArrayList entries = entryList.entries;
                                        if (entries != null) {
                                            int size = entries.size();
                                            for (int i = 0; i < size; i++) {
                                                MpEntry entry = (MpEntry) entries.get(i);
                                                int offset = entry.offset;
                                                if (offset == 0) {
                                                    entry.size += (int) (offsetIncrease + mpfVideoDataOffset);
                                                } else {
                                                    entry.offset = offset + offsetIncrease;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (newMpf != null) {
                                PathBuilder entryList = newMpf.entryList;
                                if (entryList != null) {
                                    ArrayList entries = entryList.entries;
                                    if (entries != null) {
                                        MpEntry entry = (MpEntry) entries.get(0);
                                        if (entry != null) {
                                            int size = entry.size;
                                            // With a single image, only the MPF size change plus 4
                                            // is added. For example, an increase of 90 makes the
                                            // size grow by 94.
                                            offsetIncrease += 4;
                                            entry.size = offsetIncrease + size;
                                        }
                                    }
                                }
                            }
                            // The appended video is not listed as an MPF entry.
                            Log.d("JpegOLiveCreatorImpl", "olive mpf items size=" + imageInfos.size() + ", exclude video");
                            Log.w("JpegOLiveCreatorImpl", ObjectsUtil.concat(newMpf, "getMpfMetaData, build newMpfInfo="));
                            mpfWrite: {
                                if (newMpf != null) {
                                    MetadataParserHolder mpfMetadata = getMetadata();
                                    Collection mpfSections = mpfMetadata.sections;
                                    mpfCheck: {
                                        if (mpfSections != null && !mpfSections.isEmpty()) {
                                            // Rewrite the jpeg with the new MPF section; failures are captured as a result
                                            Object mpfResult;
                                            try {
                                                List current = mpfMetadata.sections;
                                                if (current != null) {
                                                    mpfMetadata.sections = MetadataParserHolder.replaceMpf(current, newMpf);
                                                }
                                                Collection updated = mpfMetadata.sections;
                                                if (updated == null || updated.isEmpty()) {
                                                    break mpfCheck;
                                                }
                                                FileOutputStream output = new FileOutputStream(mpfMetadata.filePath, false);
                                                try {
                                                    List toWrite = mpfMetadata.sections;
                                                    if (toWrite == null) {
                                                        mpfResult = null;
                                                    } else {
                                                        mpfMetadata.write(output, toWrite);
                                                        mpfResult = unit;
                                                    }
                                                } catch (Throwable th) {
                                                    try {
                                                        throw th;
                                                    } finally {
                                                        Closeables.closeFinally(output, th);
                                                    }
                                                }
                                                output.close();
                                            } catch (Throwable th) {
                                                mpfResult = new FailureResult(th);
                                            }
                                            Throwable mpfFailure = Results.exceptionOrNull(mpfResult);
                                            if (mpfFailure == null) {
                                                break mpfWrite;
                                            }
                                            Log.e("OLIVE.JpegOLiveWriter", "[writeXMPMeta] failed:", mpfFailure);
                                        } else {
                                            Log.e("OLIVE.JpegOLiveWriter", "[writeMpfInfo] jpeg file sections is empty");
                                        }
                                    }
                                    Log.e("JpegOLiveCreatorImpl", "setVideoData, write mpf data error");
                                    return 4;
                                }
                            }
                            // The video is appended only after both metadata rewrites. Those
                            // rewrites open the file with append=false, which truncates it, so
                            // appending earlier would lose the video bytes.
                            MetadataParserHolder videoMetadata = getMetadata();
                            String filePath = videoMetadata.filePath;
                            FileOutputStream videoOutput = new FileOutputStream(filePath, true);
                            // Append the video data after the jpeg, closing both streams
                            try {
                                try {
                                    IoUtils.copy(stream, videoOutput);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        Closeables.closeFinally(stream, th);
                                    }
                                }
                                // The input stream is closed only here or on a failed copy. Every
                                // earlier return leaves it open.
                                stream.close();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    Closeables.closeFinally(videoOutput, th);
                                }
                            }
                            videoOutput.close();
                            // The EXIF comment is written last, after the video has been appended.
                            if (markUserComment) {
                                ExifInterface exifInterface = new ExifInterface(sourcePath);
                                exifInterface.setAttribute("UserComment", "oplus_8388608");
                                exifInterface.saveAttributes();
                            }
                            Log.w("JpegOLiveCreatorImpl", "setVideoData, succeed.");
                            return 0;
                        }
                        Log.e("OLIVE.JpegOLiveWriter", "[writeXMPMeta] failed:", failure);
                    }
                } else {
                    Log.e("OLIVE.JpegOLiveWriter", "jpeg sections is empty, not valid jpeg data.");
                }
            }
            Log.e("JpegOLiveCreatorImpl", "setVideoData, write xmp data error");
            return 3;
        } catch (Throwable undeclared) {
            // Checked exceptions from the file streams are rethrown unchanged, even though this
            // override declares none.
            throw sneakyThrow(undeclared);
        }
    }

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

    public ComponentHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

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

    public ComponentHolder(Context context, String str) {
        this.kind = 20;
        this.primary = context;
        this.secondary = str;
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
    }

    /**
     * The reader is created once, lazily, under synchronized initialisation.
     */
    public ComponentHolder(SourceConfig sourceConfig) {
        this.kind = 19;
        this.primary = sourceConfig;
        this.secondary = Logger.getLogger("JpegOLiveReader");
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
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable passes through, and the method never returns
        // normally.
        throw (T) thrown;
    }
}
