package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of several small actions picked by kind. Each case casts first, second and third to its
 * own types, so a constructor must pass exactly what that case reads, or invoke throws
 * ClassCastException.
 */
public final class MultiTaskRunnable implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(Composer composer, BufferWriter bufferWriter, LeafNodeTree leafNodeTree, ContentReference reference) {
        // The ContentReference argument is not stored; case 9 reads only the other three.
        this.kind = 9;
        this.first = composer;
        this.second = bufferWriter;
        this.third = leafNodeTree;
    }

    public MultiTaskRunnable(MutableState mutableState, MutableState mutableState2, Function0 function0) {
        this.kind = 15;
        this.first = mutableState;
        // Stored crosswise on purpose: case 15 reads the Function0 from second and the handler
        // state from third.
        this.third = mutableState2;
        this.second = function0;
    }

    public MultiTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                String filterName = (String) this.first;
                Function0 onDenied = (Function0) this.second;
                Function1 onAllowed = (Function1) this.third;
                // A denied filter returns before onAllowed, so at most one callback runs.
                if (!ActivePlanStore.isFilterAllowed(filterName)) {
                    onDenied.invoke();
                    return unit;
                }
                onAllowed.invoke(filterName);
                return unit;
            case 1:
                Guard guard = (Guard) this.first;
                ComponentBuilder componentBuilder = (ComponentBuilder) this.second;
                IntRef intRef = (IntRef) this.third;
                // The guard is acquired before the counter is touched.
                guard.acquire();
                AtomicInteger counter = (AtomicCounter) componentBuilder.counter;
                int expectedTag = intRef.value;
                // Decrement only while the 4-bit tag in bits 27-30 matches.
                while (true) {
                    int current = counter.get();
                    int shifted = current >>> 27;
                    // A mismatched tag still swaps in the same value, ending the loop unchanged.
                    // Example: 0x2800000A has tag 5; with expectedTag 5 it becomes 0x28000009.
                    if (counter.compareAndSet(current, (shifted & 15) == expectedTag ? current - 1 : current)) {
                        return unit;
                    }
                }
            case 2:
                DispatcherHolder2 dispatcherHolder2 = (DispatcherHolder2) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                MutableState mutableState = (MutableState) this.third;
                // Nothing happens when not ready; the flag stays as it was.
                if (dispatcherHolder2.isReady()) {
                    AppUtils.launchCoroutine(coroutineScope, null, new ConfigTaskContinuation(dispatcherHolder2, null, 1), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 3:
                ViewNode viewNode = (ViewNode) this.first;
                RectBounds computeBounds = ViewNode.computeBounds(viewNode, (Constraints) this.second, (Offset) this.third);
                if (computeBounds != null) {
                    LayoutNode layoutNode = viewNode.layoutNode;
                    // The warning only logs; the bounds are still translated.
                    if (LongWrapper.areEqual(layoutNode.position, 0L)) {
                        Logger.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Negate both packed float coordinates.
                    return computeBounds.translate(layoutNode.calculatePosition(computeBounds, layoutNode.position, 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 4:
                Context context = (Context) this.first;
                Function0 onSaved = (Function0) this.second;
                MutableState paramsState = (MutableState) this.third;
                CalibrationParams calibrationParams = (CalibrationParams) paramsState.getValue();
                // These getClass calls act as null checks and throw NullPointerException on a null
                // value.
                context.getClass();
                calibrationParams.getClass();
                CalibrationParams copy = calibrationParams.copy();
                // The in-memory copy and sequence change before anything is persisted, so readers
                // see the new values even if the write is lost.
                MediaUtils.sharedState = copy;
                MediaUtils.sequence++;
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("mola_calibration", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                // Every key goes through buildModelKey; black and white are ints, the rest floats,
                // and reads must use the same types.
                edit.putFloat(MediaUtils.deviceScopedKey("ev"), copy.ev);
                edit.putInt(MediaUtils.deviceScopedKey("black"), copy.black);
                edit.putInt(MediaUtils.deviceScopedKey("white"), copy.white);
                edit.putFloat(MediaUtils.deviceScopedKey("gamma"), copy.gamma);
                edit.putFloat(MediaUtils.deviceScopedKey("contrast"), copy.contrast);
                edit.putFloat(MediaUtils.deviceScopedKey("sat"), copy.sat);
                edit.putFloat(MediaUtils.deviceScopedKey("sharpen"), copy.sharpen);
                edit.putFloat(MediaUtils.deviceScopedKey("warmth"), copy.warmth);
                edit.putFloat(MediaUtils.deviceScopedKey("tint"), copy.tint);
                // apply writes asynchronously; the toast and onSaved do not wait for the disk.
                edit.apply();
                Log.i("MolaCalibration", "校准已保存 ev=" + copy.ev + " " + MediaUtils.describeSharedState());
                Toast.makeText(context, "校准已保存", 0).show();
                onSaved.invoke();
                return unit;
            case 5:
                CameraPrefs cameraPrefs = (CameraPrefs) this.first;
                MutableState flagState = (MutableState) this.second;
                MutableState visibleState = (MutableState) this.third;
                // Both flags are cleared whichever branch runs below.
                CameraOverlays.setFlagValue(flagState, false);
                visibleState.setValue(Boolean.FALSE);
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                boolean guideShown = cameraPrefs.prefs.getBoolean("collageGuideShown", false);
                // The first tap, before the guide was shown, starts the intro instead of toggling
                // collage mode.
                if (!guideShown && FeatureFlags.getCollageStep() == CollageStep.None) {
                    CollageStep collageStep = CollageStep.Intro;
                    FeatureFlags.collageStep.setValue(collageStep);
                } else {
                    FeatureFlags.setCollageMode(!((Boolean) FeatureFlags.collageMode.getValue()).booleanValue());
                }
                return unit;
            case 6:
                CameraController cameraController = (CameraController) this.first;
                Context cameraContext = (Context) this.second;
                MutableState recordingState = (MutableState) this.third;
                EditorState editorState = EditorState.INSTANCE;
                // Edits restored from saved state are flagged and reset before recording starts.
                if (EditorState.fromSavedState) {
                    EditorState.hasSavedEdits.setValue(Boolean.TRUE);
                    EditorState.resetState();
                }
                // The two callbacks differ only in their last argument, 0 or 1.
                cameraController.startRecording(new ToastCallback(cameraContext, cameraController, recordingState, 0), new ToastCallback(cameraContext, cameraController, recordingState, 1));
                return unit;
            case 7:
                CameraPrefs permissionPrefs = (CameraPrefs) this.first;
                PermissionRequester permissionRequester = (PermissionRequester) this.second;
                MutableState askedState = (MutableState) this.third;
                // The asked flag is persisted before the system request is made.
                CompositionStrings.putBoolean(permissionPrefs.prefs, "cameraPermissionAsked", true);
                askedState.setValue(Boolean.TRUE);
                permissionRequester.requestPermission("android.permission.CAMERA");
                return unit;
            case 8:
                MutableState callbackState = (MutableState) this.first;
                Context startupContext = (Context) this.second;
                MutableState startupState = (MutableState) this.third;
                // Only stores the callback; nothing here runs it.
                callbackState.setValue(new StartupCallback(startupContext, startupState, null, 0));
                return unit;
            case 9:
                Composer composer = (Composer) this.first;
                BufferWriter bufferWriter = (BufferWriter) this.second;
                LeafNodeTree leafNodeTree = (LeafNodeTree) this.third;
                PendingOpBuffer pendingOpBuffer = composer.buffer;
                BufferWriter previousWriter = pendingOpBuffer.writer;
                // Each finally undoes the step set just inside it, so the writer, tree, saved
                // source, saved state and active flag all return to their prior values. No path
                // falls through to case 10.
                try {
                    pendingOpBuffer.writer = bufferWriter;
                    LeafNodeTree previousTree = composer.tree;
                    int[] previousSource = composer.savedSource;
                    SavedState previousState = composer.savedState;
                    composer.savedSource = null;
                    composer.savedState = null;
                    try {
                        composer.tree = leafNodeTree;
                        boolean wasActive = pendingOpBuffer.active;
                        try {
                            pendingOpBuffer.active = false;
                            // Always fails with a NullPointerException; the saved state is restored on the way out.
                            throw null;
                        } finally {
                            pendingOpBuffer.active = wasActive;
                        }
                    } finally {
                        composer.tree = previousTree;
                        composer.savedSource = previousSource;
                        composer.savedState = previousState;
                    }
                } finally {
                    pendingOpBuffer.writer = previousWriter;
                }
            case 10:
                LayoutNode layoutNode2 = (LayoutNode) this.first;
                MeasureResult measureResult = (MeasureResult) this.second;
                Placer placer = (Placer) this.third;
                Unit unit2 = Unit.INSTANCE;
                LayoutStack layoutStack = layoutNode2.stack;
                // Works from the top of the stack down, resuming each entry whose bounds could be
                // placed. A null bounds counts as placed. The first entry that cannot be placed
                // stops the loop and stays queued with everything under it.
                while (true) {
                    NodeList nodeList = layoutStack.entries;
                    int size = nodeList.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Errors.fail("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    StackEntry stackEntry = (StackEntry) nodeList.items[size];
                    RectBounds rectBounds = (RectBounds) stackEntry.boundsProvider.invoke();
                    if ((rectBounds != null) && !LayoutNode.tryPlace(layoutNode2, rectBounds, 0L, 0L, 3)) {
                        break;
                    }
                    ((StackEntry) layoutStack.entries.removeAt(layoutStack.entries.size - 1)).continuation.resume(unit2);
                }
                // The pending request is cleared only once its bounds place successfully.
                if (layoutNode2.pending) {
                    RectBounds rectBounds2 = (RectBounds) layoutNode2.pendingBoundsProvider.invoke();
                    if ((rectBounds2 != null) && LayoutNode.tryPlace(layoutNode2, rectBounds2, 0L, 0L, 3)) {
                        layoutNode2.pending = false;
                    }
                }
                // The offset is recomputed on every call, even if nothing was placed.
                measureResult.offset = LayoutNode.computeOffset(layoutNode2, placer, 0L);
                return unit2;
            case 11:
                SelectionHolder selectionHolder = (SelectionHolder) this.first;
                Context shareContext = (Context) this.second;
                MutableState videoModeState = (MutableState) this.third;
                // Copied into an ArrayList because putParcelableArrayListExtra takes only that
                // type.
                ArrayList arrayList = new ArrayList(CallbackUtils.getItems(selectionHolder).uris);
                String mimeType = ((Boolean) videoModeState.getValue()).booleanValue() ? "video/*" : "image/*";
                // Exactly one item uses SEND; zero or several use SEND_MULTIPLE.
                if (arrayList.size() == 1) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) arrayList.get(0));
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app read the
                    // content URIs.
                    intent.addFlags(1);
                    shareContext.startActivity(Intent.createChooser(intent, "分享照片"));
                } else {
                    Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent2.setType(mimeType);
                    intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    intent2.addFlags(1);
                    shareContext.startActivity(Intent.createChooser(intent2, "分享照片"));
                }
                return unit;
            case 12:
                List items = (List) this.first;
                PagerState pagerState = (PagerState) this.second;
                Function1 onSelected = (Function1) this.third;
                MediaItem mediaItem = (MediaItem) CollectionUtils.firstMatch(pagerState.getPages(), items);
                // No matching item means no callback.
                if (mediaItem != null) {
                    onSelected.invoke(mediaItem.id);
                }
                return unit;
            case 13:
                MutableState videoViewState = (MutableState) this.first;
                MutableState endedState = (MutableState) this.second;
                MutableState playingState = (MutableState) this.third;
                VideoView videoView = (VideoView) videoViewState.getValue();
                if (videoView != null) {
                    // An ended video restarts from position 0; otherwise the call toggles between
                    // pause and play.
                    if (((Boolean) endedState.getValue()).booleanValue()) {
                        try {
                            videoView.seekTo(0);
                            videoView.start();
                        } catch (Throwable ignored) {
                        }
                        endedState.setValue(Boolean.FALSE);
                        playingState.setValue(Boolean.TRUE);
                    } else if (videoView.isPlaying()) {
                        try {
                            videoView.pause();
                        } catch (Throwable ignored) {
                        }
                        playingState.setValue(Boolean.FALSE);
                    } else {
                        try {
                            videoView.start();
                        } catch (Throwable ignored) {
                        }
                        playingState.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            case 14:
                FloatState firstValue = (FloatState) this.first;
                FloatState secondValue = (FloatState) this.second;
                FloatState thirdValue = (FloatState) this.third;
                // Reads the three current values on each invoke.
                return new EnhanceParams(firstValue.getValue(), secondValue.getValue(), thirdValue.getValue());
            case 15:
                ReadOnlyState geometryState = (MutableState) this.first;
                ReadOnlyState handlerState = (MutableState) this.third;
                // second holds the Function0 here; its result is narrowed to int.
                return new SliderModel((Geometry) geometryState.getValue(), (Function1) handlerState.getValue(), ((Number) ((Function0) this.second).invoke()).intValue());
            case 16:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.first;
                Pipeline pipeline = (Pipeline) this.second;
                Source source = (Source) this.third;
                Config config = (Config) coroutineScopeHolder.getValue();
                // The range is read from the pipeline settings at this moment, not tracked
                // afterwards.
                return new Processor(pipeline, config, source, new TaggedHolder((IntProgression) pipeline.settings.range.getValue(), config));
            case 17:
                PanelHolder panelHolder = (PanelHolder) this.first;
                CoroutineScope panelScope = (CoroutineScope) this.second;
                PanelHolder panelHolder2 = (PanelHolder) this.third;
                // The expand animation is launched only if confirmChange accepts Expanded.
                if (((Boolean) panelHolder.state.confirmChange.invoke(PanelMode.Expanded)).booleanValue()) {
                    AppUtils.launchCoroutine(panelScope, null, new PanelContinuation(panelHolder2, null, 6), 3);
                }
                // Returns TRUE whether or not the change was confirmed.
                return Boolean.TRUE;
            case 18:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                MessageCallback messageCallback = (MessageCallback) this.second;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.third;
                // The flag is set before the callback and dispatcher run, so they already see it
                // as true.
                atomicBoolean.set(true);
                messageCallback.invoke("放行");
                taskDispatcher.invoke();
                return unit;
            // Covers kind 19 and any other kind not listed above.
            default:
                Measurable measurable = (Measurable) this.first;
                LayoutParams layoutParams = (LayoutParams) this.second;
                LayoutState layoutState = (LayoutState) this.third;
                // A null measurable skips placement; the items are still collected.
                if (measurable != null) {
                    layoutParams.place(layoutParams.measure(measurable) - layoutParams.offset);
                }
                List<ItemInfo> collectGroupItems = AppUtils.collectGroupItems(layoutParams, null, layoutParams.offset, null);
                ItemInfo itemInfo = (ItemInfo) CollectionUtils.firstOrNull(collectGroupItems);
                Integer groupKey = itemInfo != null ? itemInfo.groupKey : null;
                List<ItemInfo> itemsFor = layoutState.itemsFor(groupKey);
                // For a non-empty group, a header entry carrying the last item's index and the
                // group key is put ahead of the group items.
                if (groupKey != null && !itemsFor.isEmpty()) {
                    ItemInfo itemInfo2 = (ItemInfo) CollectionUtils.lastOrNull(itemsFor);
                    List copyOf = CollectionUtils.copyOf((Iterable) itemsFor);
                    Integer index = Integer.valueOf(itemInfo2.index);
                    itemsFor = CollectionUtils.concat((Collection) ListFactory.singletonList(new ItemInfo(index.intValue(), null, groupKey)), (Iterable) copyOf);
                }
                // The collected items come first, then the group items.
                return new LayoutResult(CollectionUtils.concat((Collection) collectGroupItems, (Iterable) itemsFor));
        }
    }
}
