package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of 29 small actions chosen by kind. Each case casts target and argument to its own
 * types, so a mismatched pair throws ClassCastException. Any kind above 28 falls into the last
 * branch.
 */
public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Same as the three-argument form, with target and argument passed in reverse order.
    public TaskDispatcher(int kind, Object argument, Object target, boolean swapped) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int index = 0;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((FaceResultHolder) target).value = ((Function0) argument).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Receiver) target).receive(argument);
                return Unit.INSTANCE;
            case 2:
                OutlineNode outlineNode = (OutlineNode) target;
                LayoutDrawScope layoutScope = (LayoutDrawScope) argument;
                outlineNode.outline = outlineNode.shape.createOutline(layoutScope.drawScope.getSize(), layoutScope.getLayoutDirection(), layoutScope);
                return Unit.INSTANCE;
            case 3:
                TextFieldValue textFieldValue = (TextFieldValue) target;
                MutableState mutableState = (MutableState) argument;
                // Writes only when selection or composition differ, so an equal value never
                // triggers a state write.
                if (!TextRange.isEqual(textFieldValue.selection, ((TextFieldValue) mutableState.getValue()).selection) || !CameraIdMatcher.areEqual(textFieldValue.composition, ((TextFieldValue) mutableState.getValue()).composition)) {
                    mutableState.setValue(textFieldValue);
                }
                return Unit.INSTANCE;
            case 4:
                TextTransformState transformState = (TextTransformState) target;
                AnnotatedText annotatedText = (AnnotatedText) argument;
                // With a null state the incoming text is returned unchanged.
                if (transformState != null) {
                    TransformList transforms = transformState.transforms;
                    AnnotatedText transformed = transformState.text;
                    // Transforms run in list order on one shared scope, and each sees the previous
                    // one's output.
                    if (!transforms.isEmpty()) {
                        TransformScope scope = new TransformScope(transformed);
                        int size = transforms.size();
                        while (index < size) {
                            ((Function1) transforms.get(index)).invoke(scope);
                            index++;
                        }
                        transformed = scope.text;
                    }
                    // The result is cached back into the state even when no transforms ran.
                    transformState.text = transformed;
                    // A null result falls back to the text that was passed in.
                    if (transformed != null) {
                        annotatedText = transformed;
                    }
                }
                return annotatedText;
            case 5:
                CoroutineScope coroutineScope = (CoroutineScope) target;
                AppUtils.launchCoroutine(coroutineScope, null, new DispatchRoutine((DispatcherHolder2) argument, null, 0), 3);
                // Reports true at once; the routine finishes later in the scope.
                return Boolean.TRUE;
            case 6:
                ((Function1) target).invoke(((ItemHolder) argument).item);
                return Unit.INSTANCE;
            case 7:
                RawGlRenderer rawGlRenderer = (RawGlRenderer) argument;
                Ref.ObjectRef faceResultHolder = (Ref.ObjectRef) target;
                Unit unit = Unit.INSTANCE;
                // Reads back the encoder surface and flips it vertically into a bitmap.
                if (!rawGlRenderer.released && !Intrinsics.areEqual(rawGlRenderer.encoderSurface, EGL14.EGL_NO_SURFACE)) {
                    int width = rawGlRenderer.encodeWidth;
                    int height = rawGlRenderer.encodeHeight;
                    // Nothing is read, and the holder keeps its old value, if the size is zero or
                    // the surface cannot be made current.
                    if (width > 0 && height > 0 && rawGlRenderer.makeCurrent(rawGlRenderer.encoderSurface)) {
                        rawGlRenderer.drawScene(width, height, false, false);
                        // RGBA at one byte per channel, so 4 bytes per pixel. For example,
                        // 1280x720 needs 3,686,400 bytes.
                        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
                        // 6408 and 5121 are GL_RGBA and GL_UNSIGNED_BYTE, matching ARGB_8888's
                        // byte layout. GL rows start at the bottom-left, hence the flip below.
                        GLES20.glReadPixels(0, 0, width, height, 6408, 5121, buffer);
                        // copyPixelsFromBuffer reads from the buffer's position, so it must be
                        // back at zero.
                        buffer.rewind();
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                        Matrix matrix = new Matrix();
                        matrix.postScale(1.0f, -1.0f);
                        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                        faceResultHolder.element = flipped;
                        // createBitmap may return its input, so the source is recycled only when a
                        // new bitmap was made.
                        if (flipped != bitmap) {
                            bitmap.recycle();
                        }
                    }
                }
                return unit;
            case 8:
                CoroutineScope delayScope = (CoroutineScope) target;
                MutableState shownAtState = (MutableState) argument;
                StateSetter stateSetter = new StateSetter(shownAtState, 9);
                long shownAt = ((Number) shownAtState.getValue()).longValue();
                // Runs the setter only once 1.3 s have passed since the stored time.
                if (shownAt > 0) {
                    // For example, a stored time of 10,000 and a current time of 10,500 leave 800
                    // ms to wait.
                    long remaining = 1300 - (SystemClock.elapsedRealtime() - shownAt);
                    if (remaining > 0) {
                        AppUtils.launchCoroutine(delayScope, null, new DelayedInvokeRoutine(remaining, stateSetter, null, 2), 3);
                    } else {
                        stateSetter.invoke();
                    }
                } else {
                    stateSetter.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                PendingAction pendingAction = (PendingAction) target;
                ((MutableState) argument).setValue(Boolean.FALSE);
                EditorState.INSTANCE.getClass();
                EditorState.applyPendingEdits();
                pendingAction.invoke();
                return Unit.INSTANCE;
            case 10:
                CameraController cameraController = (CameraController) target;
                // True only when the state flag is false and the controller is not busy.
                return Boolean.valueOf(!((Boolean) ((MutableState) argument).getValue()).booleanValue() && !cameraController.isBusy());
            case 11:
                CameraPrefs cameraPrefs = (CameraPrefs) target;
                Context context = (Context) argument;
                if (cameraPrefs.isLocationEnabled()) {
                    context.getClass();
                    // 0 is PERMISSION_GRANTED; without it, or with the setting off, the result is
                    // null.
                    if (MediaUtils2.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        LocationManager manager = LocationHub.getLocationManager(context);
                        // Candidates are the cached fix and the manager's last known fix; nulls
                        // are dropped, so zero, one or two remain.
                        Iterator locations = ArrayUtils.filterNotNull(new Location[]{LocationHub.lastLocation, manager != null ? LocationHub.getLastKnownLocation(manager) : null}).iterator();
                        Object newest;
                        if (!locations.hasNext()) {
                            newest = null;
                        } else {
                            newest = locations.next();
                            if (locations.hasNext()) {
                                long time = ((Location) newest).getTime();
                                do {
                                    Object next = locations.next();
                                    long nextTime = ((Location) next).getTime();
                                    // Strictly newer wins, so on equal times the cached fix is
                                    // kept.
                                    if (time < nextTime) {
                                        newest = next;
                                        time = nextTime;
                                    }
                                } while (locations.hasNext());
                            }
                        }
                        Location location = (Location) newest;
                        if (location == null) {
                            Log.d("LocationHub", "暂无点位（刚开开关/室内冷启动，等预热出点）");
                            return null;
                        }
                        long age = System.currentTimeMillis() - location.getTime();
                        // Fixes older than two hours are not trusted.
                        if (location.getTime() <= 0 || age <= 7200000) {
                            return location;
                        }
                        // The age is logged in whole minutes.
                        Log.d("LocationHub", "点位过旧（" + (age / 60000) + " 分钟前），不采信");
                        return null;
                    }
                    return null;
                }
                return null;
            case 12:
                ((Function1) target).invoke(((ValueBox) argument).value);
                return Unit.INSTANCE;
            case 13:
                Context updateContext = (Context) target;
                Function0 onDone = (Function0) argument;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(updateContext, "正在检查更新…", 0).show();
                UpdateChecker.scope.getClass();
                FaceCallback faceCallback = new FaceCallback(8, updateContext, onDone);
                Double localVersion = UpdateChecker.getLocalVersion(updateContext);
                // Without a local version no network check starts; the callback is posted straight
                // to the main handler.
                if (localVersion == null) {
                    UpdateChecker.mainHandler.post(new TaskRunnable(faceCallback, 17));
                } else {
                    AppUtils.launchCoroutine(UpdateChecker.scope, null, new AppTaskCoroutine(localVersion, faceCallback, null, 15), 3);
                }
                return Unit.INSTANCE;
            case 14:
                ((CameraPrefs) target).updateSetting((String) argument);
                return Unit.INSTANCE;
            case 15:
                ComposerHolder composerHolder = (ComposerHolder) target;
                Composer composer = composerHolder.composer;
                GroupTable table = composer.slotTable;
                LeafNodeTree reader = table.openReader();
                SlotPosition position = null;
                // Finds the first group key or slot holding the argument (directly or wrapped).
                try {
                    search:
                    for (int group = 0; group < table.groupCount; group++) {
                        if (reader.hasKey(group)) {
                            Object key = reader.keyAt(group);
                            if (key == argument || (key instanceof KeyedValue ? ((KeyedValue) key).value : null) == argument) {
                                // A key match records no slot index.
                                position = new SlotPosition(group, null);
                                break search;
                            }
                        }
                        int[] groups = reader.groups;
                        int start = GroupLayout.slotStart(group, groups);
                        int next = group + 1;
                        // Each group takes 5 ints, and a group's slots end where the next group's
                        // start field (offset 4) begins. For example, group 2 ends at groups[19].
                        // The last group ends at the reader's slot count.
                        int slotCount = (next < reader.groupCount ? groups[(next * 5) + 4] : reader.slotCount) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slotAt(group, slot);
                            if (value == argument || (value instanceof KeyedValue ? ((KeyedValue) value).value : null) == argument) {
                                position = new SlotPosition(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                    }
                } finally {
                    reader.close();
                }
                List nodes;
                if (position != null) {
                    int foundGroup = position.group;
                    Integer foundSlot = position.slot;
                    // A fresh reader is opened because the first one is already closed.
                    LeafNodeTree infoReader = table.openReader();
                    ArrayList nodeInfo;
                    try {
                        nodeInfo = AppUtils.collectNodeInfo(infoReader, foundGroup, foundSlot);
                    } finally {
                        infoReader.close();
                    }
                    nodes = CollectionUtils.concat(nodeInfo, (Iterable) composer.extraNodes());
                } else {
                    // When nothing holds the argument, the result is an empty list.
                    nodes = EmptyList.INSTANCE;
                }
                return new NodeInfoResult(nodes);
            case 16:
                return new CachedLong(Coroutines.round(((ToolbarState) target).localPosition((LayoutAnchor) ((Function0) argument).invoke())));
            case 17:
                ToolbarAction toolbarAction = (ToolbarAction) target;
                toolbarAction.handler.invoke((ToolbarScope) argument);
                return Unit.INSTANCE;
            case 18:
                PerformanceProbe probe = (PerformanceProbe) target;
                LinkedHashMap thresholds = (LinkedHashMap) argument;
                int level = probe.getLevel();
                List presets = ConfigHelper.presets;
                ListIterator presetIterator = presets.listIterator(presets.size());
                String chosen = null;
                // Picks the last preset whose threshold the current level reaches.
                while (presetIterator.hasPrevious()) {
                    Object preset = presetIterator.previous();
                    Integer threshold = (Integer) thresholds.get((String) preset);
                    // A preset with no threshold counts as Integer.MAX_VALUE, so it is picked only
                    // at that level.
                    if ((threshold != null ? threshold.intValue() : Integer.MAX_VALUE) <= level) {
                        chosen = (String) preset;
                        break;
                    }
                }
                // When no threshold is reached, the first preset is used.
                return chosen == null ? (String) CollectionUtils.first(ConfigHelper.presets) : chosen;
            case 19:
                ((FaceResultHolder) target).value = MediaUtils.resolve((ValueNode) argument, DefaultResolver.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                ((MutableState) argument).setValue((UiEvent) target);
                return Unit.INSTANCE;
            case 21:
                // Blocks the calling thread and ticks every 200 ms until the flag is cleared.
                AtomicBoolean running = (AtomicBoolean) target;
                DispatchFunction onProgress = (DispatchFunction) argument;
                float progress = 0.0f;
                // Eases the progress towards 0.95 until stopped or interrupted.
                while (running.get()) {
                    progress = AudioSourceState.approach(0.95f, progress, 0.006f, progress);
                    // The reported value always stays within 0 to 0.95.
                    onProgress.invoke(Float.valueOf(CodecUtils.coerceInFloat(progress, 0.0f, 0.95f)));
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException unused) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 22:
                LocationLabel label = (LocationLabel) target;
                MutableState textState = (MutableState) argument;
                String current = StringChecks.trim((String) textState.getValue()).toString();
                String name = label.name;
                String detail = label.detail;
                // Skips the update when the text already contains the name, so repeated taps do
                // not append it twice.
                if (!StringChecks.contains(current, name, false)) {
                    // Joins with full-width commas and caps at 140 chars. For example, "Hi" plus
                    // name "A" and detail "B" gives "Hi，A，B". Empty text gives "A，B".
                    textState.setValue(StringChecks.truncate(140, (current.length() != 0 ? CompositionStrings.concat(current, "，", CompositionStrings.concat(name, "，", detail)) : CompositionStrings.concat(name, "，", detail))));
                }
                return Unit.INSTANCE;
            case 23:
                CoroutineScopeHolder listHolder = (CoroutineScopeHolder) target;
                ListScrollState scrollState = (ListScrollState) argument;
                ListContent listContent = (ListContent) listHolder.getValue();
                return new ListItemProvider(scrollState, listContent, new TaggedHolder((IndexRange) scrollState.scrollPosition.nearestRange.getValue(), listContent));
            case 24:
                CoroutineScopeHolder pagerHolder = (CoroutineScopeHolder) target;
                PagerScrollState pagerState = (PagerScrollState) argument;
                PagerContent pagerContent = (PagerContent) pagerHolder.getValue();
                return new PagerItemProvider(pagerState, pagerContent, new TaggedHolder((IndexRange) ((RangeState) pagerState.scrollPosition.nearestRange).getValue(), pagerContent));
            case 25:
                return new StoreEntry((PendingStore) target, Alignment2.DEFAULT, (StoreKey) argument);
            case 26:
                ((Function0) argument).invoke();
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 27:
                SheetController sheetController = (SheetController) target;
                CoroutineScope sheetScope = (CoroutineScope) argument;
                // The expand routine starts only if the swipe state accepts PartiallyExpanded, yet
                // true is returned either way.
                if (((Boolean) sheetController.swipeState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    AppUtils.launchCoroutine(sheetScope, null, new ExpandSheetRoutine(sheetController, null, 7), 3);
                }
                return Boolean.TRUE;
            case 28:
                CameraController taskController = (CameraController) target;
                CameraTask cameraTask = (CameraTask) argument;
                // The task runs later on the controller's handler thread, not inside this call.
                taskController.handler.post(cameraTask);
                return Unit.INSTANCE;
            default:
                CameraController bindController = (CameraController) target;
                BindTimeoutTask bindTimeoutTask = (BindTimeoutTask) argument;
                bindController.handler.post(bindTimeoutTask);
                return Unit.INSTANCE;
        }
    }
}
