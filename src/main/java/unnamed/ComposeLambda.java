/*
 * A Function2 whose switchId chooses one of four behaviours, over five captured values that each
 * branch casts to its own types. Branch 0 handles a palette choice: it stores the index and
 * replaces a running coroutine Job. Branch 1 is a composable settings section for recording
 * resolution and frame rate, built from state lists and preference callbacks. Branch 2 handles
 * pointer moves during a grid selection gesture. Any other id emits a layout node with an
 * onGloballyPositioned modifier and two child contents. Every branch returns Unit.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ComposeLambda implements Function2 {
    /**
     * Values 0, 1 and 2 select their own branches; any other value falls to the default layout
     * branch.
     */
    public final int switchId;

    /**
     * The first to fifth captures are untyped. A value of the wrong type for the chosen branch
     * fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int typeIndex) {
        this.switchId = typeIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int switchId = this.switchId;
        // This sentinel marks a remembered slot that has not been filled yet. Branches compare
        // against it to create callbacks only once.
        Object emptySettings = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (switchId) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    MutableIntState quota = (MutableIntState) second;
                    MutableState thirdState = (MutableState) third;
                    MutableState fourthState = (MutableState) fourth;
                    MutableState fifthState = (MutableState) fifth;
                    int index = (Integer) arg1;
                    PaletteChoice selected = (PaletteChoice) arg2;
                    // Throws NullPointerException for a null selection before any state is
                    // changed.
                    selected.getClass();
                    quota.setIntValue(index);
                    // The previous Job lives in thirdState. Cancelling it before launching keeps
                    // only the latest selection's coroutine running.
                    Job current = (Job) thirdState.getValue();
                    if (current != null) {
                        current.cancel(null);
                    }
                    Job next = AppUtils.launchCoroutine(scope, null, new PrefsInitCoroutine(index, selected, fourthState, fifthState, null), 3);
                    // The new Job is stored so the next selection can cancel it.
                    thirdState.setValue(next);
                    return unit;
                }
            case 1:
                {
                    CameraPrefs prefs = (CameraPrefs) first;
                    State resolutions = (MutableState) third;
                    State lastSize = (State) second;
                    State fpsOptions = (State) fourth;
                    State lastFps = (State) fifth;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // The body runs unless the low two bits of changed equal 2, a case the
                    // composer may skip. When skipped, skipToGroupEnd keeps the slot table in
                    // step.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The quality selector is shown only when more than one resolution is
                        // offered.
                        if (((List) resolutions.getValue()).size() > 1) {
                            // Each path opens exactly one replace group and the matching
                            // endReplaceGroup closes it. The shared key 641760004 is used for the
                            // empty alternatives, which keeps group nesting balanced whichever
                            // branch runs.
                            composer.startReplaceGroup(670575961);
                            MutableStateFlow cameraConfig = CameraSizeUtil.config;
                            Integer savedQuality = CameraSizeUtil.toProfileId(prefs.videoQuality.getIntValue());
                            // A saved quality mapped through toProfileId takes priority. Only when
                            // that mapping returns null is an element picked from the offered
                            // list.
                            int selected = savedQuality != null ? savedQuality.intValue() : ((Number) CollectionUtils.pickElement((Iterable) (List) resolutions.getValue())).intValue();
                            ImageVector icon = VideocamIconHolder.icon;
                            // The icon is built the first time and kept in the static
                            // VideocamIconHolder.icon, so later compositions reuse the same
                            // ImageVector.
                            if (icon == null) {
                                ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Videocam", 24.0F, 24.0F, 24.0F, 24.0F, false);
                                int fillType = ColorConstants.defaultFillType;
                                SolidColor brush = dk3.a(Colors.black);
                                PathBuilder pb = new PathBuilder();
                                pb.moveTo(17.0f, 10.5f);
                                pb.verticalLineTo(7.0f);
                                pb.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                                pb.horizontalLineTo(4.0f);
                                pb.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                                pb.verticalLineToRelative(10.0f);
                                pb.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                                pb.horizontalLineToRelative(12.0f);
                                pb.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                                pb.verticalLineToRelative(-3.5f);
                                pb.lineToRelative(4.0f, 4.0f);
                                pb.verticalLineToRelative(-11.0f);
                                pb.lineToRelative(-4.0f, 4.0f);
                                pb.close();
                                List path = pb.getNodes();
                                ImageVectorBuilder.addPath(builder, path, 0, brush);
                                icon = builder.build();
                                VideocamIconHolder.icon = icon;
                            }
                            long tint = ColorValues.fromArgb(4285299680L);
                            Iterable resolutionList = (Iterable) (List) resolutions.getValue();
                            // collectionSizeOrDefault falls back to a capacity of 10 when the
                            // iterable is not a Collection.
                            ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(resolutionList, 10));
                            Iterator it = resolutionList.iterator();
                            String description;
                            while (true) {
                                boolean hasNext = it.hasNext();
                                // The label is reset to "4K" on every pass and replaced only when
                                // q < 2160. For example, 1080 becomes "1080P" while 2160 stays
                                // "4K".
                                description = "4K";
                                if (!hasNext)
                                    break;
                                Number element = (Number) it.next();
                                int q = element.intValue();
                                StringBuilder sb = new StringBuilder();
                                sb.append(q);
                                if (q < 2160)
                                    description = q + "P";
                                // The hint text is chosen by thresholds: 2160 and above, then 1080
                                // and above, then everything else. So 1440 takes the 1080 text and
                                // 720 takes the last.
                                String value = q >= 2160 ? "4K：最清晰；文件很大，部分机型会自动降到 1080P" : (q >= 1080 ? "1080P：默认，画质与兼容性最稳" : "720P：最省空间，随手记录够用");
                                // Each option is a Triple of the numeric value as a string, the
                                // short label and the hint. The first element is what currentValue
                                // must match.
                                options.add(new Triple(sb.toString(), description, value));
                            }
                            String currentValue = String.valueOf(selected);
                            // Uses the same rule as the loop, so the badge label matches the
                            // option label for the selected value.
                            String currentLabel = selected < 2160 ? selected + "P" : "4K";
                            Size ls = (Size) lastSize.getValue();
                            // The previous-size text joins width and height with "×" and is null
                            // when no size has been recorded.
                            String prev = ls != null ? CompositionStrings.joinPair("上次 ", ls.getWidth(), ls.getHeight(), "×") : null;
                            // The size part is appended only when that text is non-empty;
                            // otherwise the badge holds just the current label.
                            String badge = prev != null && prev.length() != 0 ? TextJoin.concat("已选 ", currentLabel, " · ", prev) : "已选 " + currentLabel;
                            boolean r = composer.changedInstance(prefs);
                            Object rnd = composer.rememberedValue();
                            // The writer callback is rebuilt only when prefs is a different
                            // instance or the slot is empty. That keeps one stable lambda across
                            // recompositions. Mode 0 is used here.
                            if (r || rnd == emptySettings) {
                                int param = 0;
                                Function1 block = new SettingsWriter(prefs, param);
                                composer.updateRememberedValue(block);
                                rnd = block;
                            }
                            Function1 onValueChange = (Function1) rnd;
                            ShareComponentsKt.ExpandableSelector(icon, tint, "录像画质", options, currentValue, badge, onValueChange, composer, 432, 0);
                            // The divider appears only when the frame-rate section below will also
                            // be drawn.
                            if (((List) fpsOptions.getValue()).size() > 1) {
                                composer.startReplaceGroup(-1640895574);
                                ShareComponentsKt.Divider(0, composer);
                            } else {
                                composer.startReplaceGroup(641760004);
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(641760004);
                        }
                        composer.endReplaceGroup();
                        // The frame-rate selector is shown only when more than one fps option
                        // exists.
                        if (((List) fpsOptions.getValue()).size() > 1) {
                            composer.startReplaceGroup(671948207);
                            // Same caching scheme as the quality icon, but the icon is held in
                            // CompatUtils.cachedIcon.
                            ImageVector fpsIcon = CompatUtils.cachedIcon;
                            // Built once and kept in CompatUtils.cachedIcon, like the quality
                            // icon.
                            if (fpsIcon == null) {
                                ImageVector.Builder builder2 = ImageVectorBuilder.create("Filled.Speed", 24.0F, 24.0F, 24.0F, 24.0F, false);
                                int fillType2 = ColorConstants.defaultFillType;
                                SolidColor brush2 = dk3.a(Colors.black);
                                PathBuilder pb2 = new PathBuilder();
                                List path2 = pb2.getNodes();
                                pb2.moveTo(20.38f, 8.57f);
                                pb2.lineToRelative(-1.23f, 1.85f);
                                pb2.arcToRelative(8.0f, 8.0f, 0.0f, false, true, -0.22f, 7.58f);
                                pb2.lineTo(5.07f, 18.0f);
                                path2.add(new PathNode.ArcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f));
                                pb2.lineToRelative(1.85f, -1.23f);
                                path2.add(new PathNode.ArcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f));
                                pb2.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.72f, 1.0f);
                                pb2.horizontalLineToRelative(13.85f);
                                pb2.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.74f, -1.0f);
                                pb2.arcToRelative(10.0f, 10.0f, 0.0f, false, false, -0.27f, -10.44f);
                                pb2.close();
                                pb2.moveTo(10.59f, 15.41f);
                                pb2.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 2.83f, 0.0f);
                                pb2.lineToRelative(5.66f, -8.49f);
                                pb2.lineToRelative(-8.49f, 5.66f);
                                pb2.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 0.0f, 2.83f);
                                pb2.close();
                                ImageVectorBuilder.addPath(builder2, path2, 0, brush2);
                                fpsIcon = builder2.build();
                                CompatUtils.cachedIcon = fpsIcon;
                            }
                            long tint2 = ColorValues.fromArgb(4287271912L);
                            Number lastFps2 = (Integer) lastFps.getValue();
                            // Shows the last recorded frame rate when one exists; otherwise a
                            // fixed hint is shown.
                            String fpsDesc = lastFps2 != null ? CompositionStrings.wrapNumber(lastFps2.intValue(), "上次录到 ", "fps") : "60 更顺滑，暗光会更暗、文件更大";
                            Iterable fpsList = (Iterable) (List) fpsOptions.getValue();
                            ArrayList fpsOptions2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(fpsList, 10));
                            for (Number element2 : (Iterable<? extends Number>) fpsList) {
                                int fps = element2.intValue();
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(fps);
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append(fps);
                                sb3.append("fps");
                                // Each option pairs the bare number with a display label. For
                                // example, 60 becomes ("60", "60fps").
                                fpsOptions2.add(new Pair(sb2.toString(), sb3.toString()));
                            }
                            // Converted to a string so it can be matched against the first element
                            // of each option pair.
                            String currentFps = String.valueOf(prefs.videoFps.getIntValue());
                            boolean r2 = composer.changedInstance(prefs);
                            Object rnd2 = composer.rememberedValue();
                            // Same remember rule as the quality callback, but the writer is built
                            // with mode 1.
                            if (r2 || rnd2 == emptySettings) {
                                int param2 = 1;
                                Function1 block2 = new SettingsWriter(prefs, param2);
                                composer.updateRememberedValue(block2);
                                rnd2 = block2;
                            }
                            Function1 onValueChange2 = (Function1) rnd2;
                            ShareComponentsKt.OptionGroup(fpsIcon, tint2, "录像帧率", fpsDesc, fpsOptions2, currentFps, onValueChange2, composer, 432);
                        } else {
                            composer.startReplaceGroup(641760004);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Ref.IntRef indexRef = (Ref.IntRef) first;
                    LazyGridState startIndex = (LazyGridState) second;
                    List uris = (List) third;
                    Set seen = (Set) fourth;
                    Ref.ObjectRef outList = (Ref.ObjectRef) fifth;
                    PointerInputChange changed = (PointerInputChange) arg1;
                    Offset bits = (Offset) arg2;
                    // Throws NullPointerException for a null pointer change.
                    changed.getClass();
                    // A negative indexRef.element means no selection gesture is active, so pointer
                    // moves are ignored.
                    if (indexRef.element >= 0) {
                        Number index = GridSelection.findItemAtPosition(startIndex, uris, changed);
                        // A null result means no grid item lies under the pointer, so nothing is
                        // processed.
                        if (index != null) {
                            UriCollectorHandler.processFilter(indexRef, seen, outList, uris, index.intValue());
                        }
                    }
                    return unit;
                }
            default:
                {
                    Modifier modifier = (Modifier) first;
                    MutableState focusedState = (MutableState) third;
                    ComposableLambda lambda = (ComposableLambda) second;
                    ScrollContent scrollState = (ScrollContent) fourth;
                    Function0 vmFactory = (Function0) fifth;
                    Composer composer = (Composer) arg1;
                    int changed2 = (Integer) arg2;
                    if (composer.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                        Object rnd3 = composer.rememberedValue();
                        // No key is checked, so the position callback is created once for this
                        // slot and kept for the composable's lifetime.
                        if (rnd3 == emptySettings) {
                            int param3 = 25;
                            StateSetterAction newRnd = new StateSetterAction(focusedState, param3);
                            composer.updateRememberedValue(newRnd);
                            rnd3 = newRnd;
                        }
                        Function1 onGloballyPositioned = (Function1) rnd3;
                        Modifier focusModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
                        // Children are aligned with CameraHelper.bottomLeft. The true flag
                        // propagates minimum constraints to the children.
                        MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(CameraHelper.bottomLeft, true);
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier merged = LayoutModifier.materialize(composer, focusModifier);
                        Defaults3.companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // A node is created only while inserting new content; during recomposition
                        // the existing node is reused.
                        if (composer.getInserting())
                            composer.createNode(factory);
                        else
                            composer.useNode();
                        // Measure policy, composition locals, key hash and modifier are applied to
                        // the current node between startReusableNode and endNode.
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasure);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap);
                        ResultUtils.setHash(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ResultUtils.update(composer, ki0.h);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), merged);
                        // The child content and the scroll content are emitted inside this node,
                        // after the modifier and before endNode closes it.
                        lambda.invoke(composer, 0);
                        scrollState.render(vmFactory, composer, 6);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Unlike the other constructor, this one stores its second argument in third and its third
     * argument in second. Branch 1 reads third as the resolution list and second as the last size.
     */
    public ComposeLambda(Object first, State second, Object third, Object fourth, Object fifth, int typeIndex) {
        this.switchId = typeIndex;
        this.first = first;
        this.third = second;
        this.second = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
