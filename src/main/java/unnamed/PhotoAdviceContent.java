package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obbeto.mola.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/** Composable lambdas used by the camera screen; {@code kind} selects which body runs. */
public final class PhotoAdviceContent implements Function3 {
    /**
     * Selects the body that invoke runs. A value of 0 draws the stage overlay and 3 draws the
     * analysis card. Any other value makes invoke return Modifier.Companion without reading its
     * arguments. The two typed constructors fix kind to 0 or 3, while the five-argument
     * constructor takes it as given.
     */
    public final int kind;
    /**
     * The four captured values get their types only when invoke casts them. For kind 0, first is
     * the subject label, second the pick callback, third the manual-done callback and fourth the
     * RotationSensorListener. For kind 3, first is the subtitle, second the ScanResult, third the
     * pose list and fourth the selected pose id. A value of the wrong type surfaces as a
     * ClassCastException during composition, not at construction.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Stores the values without any check. The caller must pass objects whose types match the
     * casts invoke applies for the given kind, because nothing here validates how a kind and its
     * values are paired.
     */
    public PhotoAdviceContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }


    /**
     * Builds the kind 3 analysis card. The arguments are stored out of order: the result goes into
     * second and the subtitle into first, which matches the casts in renderAnalysisCard. The poses
     * list is iterated as Triple entries whose three parts are cast to String as id, name and tip,
     * and selectedPose is compared against each id.
     */
    public PhotoAdviceContent(ScanResult result, String subtitle, List poses, String selectedPose) {
        kind = 3;
        this.second = result;
        this.first = subtitle;
        this.third = poses;
        this.fourth = selectedPose;
    }

    /**
     * Builds the kind 0 stage overlay. The manual-done callback goes into third and the selector
     * into fourth, the reverse of the parameter order, and invoke reads them back under the same
     * mapping. Of the four values, only the stage 2 tap handler uses any.
     */
    public PhotoAdviceContent(String subjectLabel, Function0 onSubjectPicked, RotationSensorListener selector, Function0 onManualDone) {
        kind = 0;
        this.first = subjectLabel;
        this.second = onSubjectPicked;
        this.fourth = selector;
        this.third = onManualDone;
    }

    /**
     * Dispatches on kind after copying the fields into locals. For kind 0, arg0 is the CropPhase,
     * arg1 the Composer and arg2 the change flags. For kind 3, arg0 is the ColumnScope receiver
     * instead. Both drawing kinds return Unit, and only the fallback kind returns a Modifier.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int kind = this.kind;
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // This is the sentinel the Composer returns from rememberedValue for a slot that has never
        // been written. Each remember block below compares against it to decide whether to create
        // a value and store it, or to reuse the stored one.
        Object empty = ComposerConstants.empty;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    String subjectLabel = (String) first;
                    Function0 onSubjectPicked = (Function0) second;
                    RotationSensorListener selector = (RotationSensorListener) fourth;
                    Function0 onManualDone = (Function0) third;
                    // The stage is cast without a check; its ordinal, not its identity, drives
                    // both the change test and the switch below.
                    CropPhase stage = (CropPhase) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Alignment bottomCenter = Alignment.Companion.getBottomCenter();
                    Alignment topStart = Alignment.Companion.getTopStart();
                    Alignment topCenter = Alignment.Companion.getTopCenter();
                    // Throws NullPointerException on a null stage before anything is emitted,
                    // because its ordinal is read next.
                    stage.getClass();
                    // When the caller has not already reported whether the stage changed, the
                    // composer is asked by ordinal and the answer is folded into the flags. An
                    // equal ordinal therefore counts as unchanged even if a different CropPhase
                    // object is passed.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(stage.ordinal()) ? 4 : 2;
                    }
                    // Runs the body unless the flags show an unchanged stage and the composer
                    // allows skipping. On a skip, skipToGroupEnd leaves the previously emitted
                    // overlay in place untouched.
                    if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                        int ordinal = stage.ordinal();
                        // Shared empty list, passed to a reason card when it has no detail line to
                        // show.
                        List emptyList = EmptyList.INSTANCE;
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Each handled ordinal opens its own replace group with a distinct key.
                        // Switching stages therefore removes the old overlay's slots and inserts
                        // new ones instead of matching children across stages. Ordinal 0 and any
                        // ordinal above 6 fall to the default, which emits an empty group and
                        // draws nothing.
                        switch (ordinal) {
                            case 1:
                                {
                                    composer.startReplaceGroup(-110852942);
                                    // Full-size box anchored top-start. The measure policy, the
                                    // current locals and a hash folded from the long oz3.z returns
                                    // are gathered before the node starts. The node is created
                                    // only while the composer is inserting and reused otherwise,
                                    // and e00.u applies these values before any child is emitted.
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(oz3.z(composer));
                                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                                    UiNodeFactory.COMPANION.getClass();
                                    Function0 factory = ki0.b();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    e00.u(composer, e00.f(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    composer.startReplaceGroup(-1400776947);
                                    composer.endReplaceGroup();
                                    // The top hint is drawn whatever the editor state is; only the
                                    // manual-pick button below depends on EditorState.isEnabled().
                                    CameraOverlays.hintText("AI \u6b63\u5728\u8bc6\u522b\u753b\u9762\u4e3b\u4f53\u2026",
                                            f9.W(0.0F, 18.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), false, composer, 6, 4);
                                    EditorState cameraState = EditorState.INSTANCE;
                                    // With the editor disabled, an empty group with another key is
                                    // opened instead. The endReplaceGroup after the if closes
                                    // whichever group was started, so both branches leave one
                                    // group.
                                    if (EditorState.isEnabled()) {
                                        composer.startReplaceGroup(-1337949836);
                                        Modifier buttonModifier = f9.W(0.0F, 0.0F, 0.0F, 22.0F, 7, boxScope.align(modifier, bottomCenter));
                                        // IndexedAction(9) is created on the first composition and
                                        // read back from the slot afterwards. The button therefore
                                        // receives the same Function0 instance on every
                                        // recomposition of this stage.
                                        Object remembered = composer.rememberedValue();
                                        if (remembered == empty) {
                                            remembered = new IndexedAction(9);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        CameraOverlays.pillButton("\u624b\u52a8\u9009\u4e3b\u4f53", true, (Function0) remembered, buttonModifier, composer, 438);
                                    } else {
                                        composer.startReplaceGroup(-1400776947);
                                    }
                                    composer.endReplaceGroup();
                                    // Ends the box node before the stage's replace group, the
                                    // reverse of the order in which they were opened.
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 2:
                                {
                                    composer.startReplaceGroup(-109007543);
                                    // The coroutine scope is remembered once for this stage's
                                    // group, so the tap handler keeps launching into the same
                                    // scope across recompositions. Its slot is discarded when the
                                    // composition moves to another stage and this group is
                                    // removed.
                                    Object remembered = composer.rememberedValue();
                                    if (remembered == empty) {
                                        remembered = AppUtils.createCompositionScope(composer);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    CoroutineScope taskScope = (CoroutineScope) remembered;
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(oz3.z(composer));
                                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                                    UiNodeFactory.COMPANION.getClass();
                                    Function0 factory = ki0.b();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    e00.u(composer, e00.f(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    Modifier touchModifier = Sizes.fillMaxSize(modifier);
                                    // Uses the non-short-circuit | so that every changed and
                                    // changedInstance call runs on each recomposition. Each call
                                    // reads and updates a slot of its own, and stopping early
                                    // would shift the slots that follow. The handler is rebuilt
                                    // when any of the five inputs changed, and on the first
                                    // composition.
                                    boolean changed = composer.changedInstance(taskScope) | composer.changed(onSubjectPicked) | composer.changedInstance(selector) | composer.changed(onManualDone) | composer.changed(subjectLabel);
                                    Object handler = composer.rememberedValue();
                                    if (changed || handler == empty) {
                                        handler = new PointerGestureHandler(taskScope, onSubjectPicked, selector, onManualDone, subjectLabel);
                                        composer.updateRememberedValue(handler);
                                    }
                                    // A transparent full-size box carries the remembered
                                    // PointerGestureHandler, keyed on Unit. It is emitted before
                                    // the selection overlay, hint and button, so those are drawn
                                    // above it.
                                    BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(touchModifier, unit, (PointerInputEventHandler) handler), composer, 0);
                                    CameraOverlays.selectionOverlay(Sizes.fillMaxSize(modifier), composer, 6);
                                    CameraOverlays.hintText("\u70b9\u51fb\u753b\u9762\u4e2d\u60f3\u62cd\u7684\u4e3b\u4f53",
                                            f9.W(0.0F, 18.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), false, composer, 6, 4);
                                    Modifier buttonModifier = f9.W(0.0F, 0.0F, 0.0F, 22.0F, 7, boxScope.align(modifier, bottomCenter));
                                    // IndexedAction(10) is remembered in this stage's own group,
                                    // separate from the stage 1 action, so each stage keeps its
                                    // own button callback.
                                    Object action = composer.rememberedValue();
                                    if (action == empty) {
                                        action = new IndexedAction(10);
                                        composer.updateRememberedValue(action);
                                    }
                                    CameraOverlays.pillButton("\u8fd4\u56de\u81ea\u52a8\u8bc6\u522b", false, (Function0) action, buttonModifier, composer, 438);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 3:
                                {
                                    // Stage 3 draws a target ring over the full box with one hint
                                    // at the top and one at the bottom. It reads no EditorState
                                    // and none of the captured values.
                                    composer.startReplaceGroup(-104619617);
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(oz3.z(composer));
                                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                                    UiNodeFactory.COMPANION.getClass();
                                    Function0 factory = ki0.b();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    e00.u(composer, e00.f(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    CameraOverlays.targetRing(Sizes.fillMaxSize(modifier), composer, 6);
                                    CameraOverlays.hintText("\u5bf9\u51c6\u76ee\u6807\u5706\u5708\uff0c\u81ea\u52a8\u6784\u56fe",
                                            f9.W(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), false, composer, 6, 4);
                                    CameraOverlays.hintText("\u62cd\u6444\u65f6\u8bf7\u4fdd\u6301\u624b\u673a\u7a33\u5b9a",
                                            f9.W(0.0F, 0.0F, 0.0F, 20.0F, 7, boxScope.align(modifier, bottomCenter)), true, composer, 390, 0);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 4:
                                {
                                    composer.startReplaceGroup(-103594323);
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(oz3.z(composer));
                                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                                    UiNodeFactory.COMPANION.getClass();
                                    Function0 factory = ki0.b();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    e00.u(composer, e00.f(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    // Full-size scrim box drawn in translucent colour. It is
                                    // emitted before the scan indicator and the cards, so they
                                    // appear on top of it.
                                    Modifier scrimModifier = Sizes.fillMaxSize(modifier);
                                    int colorSpaceId = Colors.colorSpaceId;
                                    BoxKt.Box(ai2.s(Colors.withAlpha(0.35F, ql1.M()), scrimModifier), composer, 6);
                                    CameraOverlays.scanIndicator(boxScope.align(modifier, Alignment.Companion.getCenter()), composer, 0);
                                    EditorState cameraState = EditorState.INSTANCE;
                                    // The composition comes from previewFlow but is discarded when
                                    // EditorState.isEnabled() is false, so a disabled editor never
                                    // titles the card from a composition rule.
                                    CompositionRule composition = (CompositionRule) EditorState.previewFlow.getValue();
                                    if (composition == null || !EditorState.isEnabled()) {
                                        composition = null;
                                    }
                                    // The title starts as overlayTextFlow, with blank text treated
                                    // as absent. The detail prefers lutHintFlow and falls back to
                                    // lutFlow only when the hint is null, then is cleared if
                                    // blank. A blank but non-null hint therefore does not fall
                                    // back; it just leaves no detail.
                                    String title = (String) EditorState.overlayTextFlow.getValue();
                                    if (title == null || StringsKt.isBlank(title)) {
                                        title = null;
                                    }
                                    String detail = (String) EditorState.lutHintFlow.getValue();
                                    if (detail == null) {
                                        detail = (String) EditorState.lutFlow.getValue();
                                    }
                                    if (detail == null || StringsKt.isBlank(detail)) {
                                        detail = null;
                                    }
                                    // While a pose target is active and not dismissed, the
                                    // selected pose's nameZh wins, then the composition
                                    // description. Otherwise the composition description wins. The
                                    // overlay text survives only when no pose name is used and the
                                    // composition is null. Example: overlay text set, composition
                                    // null and pose target inactive give the overlay text as
                                    // title.
                                    if (EditorState.hasPoseTarget() && !(Boolean) EditorState.poseDismissed.getValue()) {
                                        PersonPose pose = EditorState.selectedPose;
                                        if (pose != null) {
                                            title = pose.nameZh;
                                        } else if (composition != null) {
                                            title = CameraOverlays.describeComposition(composition);
                                        }
                                    } else if (composition != null) {
                                        title = CameraOverlays.describeComposition(composition);
                                    }
                                    // The card appears only when the editor is enabled and at
                                    // least one of title or detail survived. Otherwise a spinner
                                    // chip with a mode-dependent progress line takes the same
                                    // top-centre spot.
                                    if (EditorState.isEnabled() && (title != null || detail != null)) {
                                        composer.startReplaceGroup(-591175873);
                                        // The title falls back to a fixed label when only a detail
                                        // exists. A detail equal to the title is dropped, so the
                                        // card never repeats its heading as its only line. With
                                        // title null and detail "x", the card shows the fallback
                                        // label and the single line "x".
                                        String cardTitle = title == null ? "AI \u6784\u56fe" : title;
                                        if (detail == null || ValueChecks.areEqual(detail, title)) {
                                            detail = null;
                                        }
                                        CameraOverlays.reasonCard(cardTitle, detail != null ? CollectionsKt.listOf(detail) : emptyList,
                                                f9.W(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), composer, 0);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-590698814);
                                        // The chip is a circle-clipped row drawn over a
                                        // translucent background; the spinner, a 7-wide spacer and
                                        // the progress text are centred vertically in it.
                                        Modifier clipped = ClipKt.clip(f9.W(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), RoundedCornerShapeKt.getCircleShape());
                                        Modifier chipModifier = f9.T(ai2.s(Colors.withAlpha(0.55F, ql1.M()), clipped), 14.0F, 7.0F);
                                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                                        int rowHash = Long.hashCode(oz3.z(composer));
                                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                                        Function0 rowFactory = ki0.b();
                                        composer.startReusableNode();
                                        if (composer.getInserting()) {
                                            composer.createNode(rowFactory);
                                        } else {
                                            composer.useNode();
                                        }
                                        e00.u(composer, e00.e(composer, rowPolicy, composer, rowLocals, rowHash), composer, composer, rowMaterialized);
                                        CircleProgress.spinner(Sizes.size(modifier, 12.0F), AccentColors.accent(), 1.6F, 0L, 0, 0.0F, composer, 438, 56);
                                        Spacers.spacer(composer, Sizes.width(modifier, 7.0F));
                                        // editMode ordinals 1 and 2 each pick their own progress
                                        // text; every other ordinal, including 0, gets the third.
                                        int modeOrdinal = EditorState.editMode.ordinal();
                                        String progressText = modeOrdinal != 1
                                                ? modeOrdinal != 2 ? "AI \u6b63\u5728\u9009\u53d6\u6700\u4f73\u533a\u57df"
                                                : "AI \u6b63\u5728\u9009\u53d6\u533a\u57df\u4e0e\u8c03\u8272"
                                                : "AI \u6b63\u5728\u9009\u53d6\u533a\u57df\u4e0e\u6ee4\u955c";
                                        long textColor = ql1.R();
                                        long textSize = cw2.m(13);
                                        FontWeight medium = FontWeight.Companion.getMedium();
                                        Texts.text(progressText, null, textColor, textSize, FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                                1597824, 0, 262058);
                                        composer.endNode();
                                        composer.endReplaceGroup();
                                    }
                                    // The bottom hint is drawn in every stage 4 composition, after
                                    // whichever top element, card or chip, was chosen.
                                    CameraOverlays.hintText("\u8bf7\u4fdd\u6301\u624b\u673a\u4e0d\u52a8",
                                            f9.W(0.0F, 0.0F, 0.0F, 20.0F, 7, boxScope.align(modifier, bottomCenter)), true, composer, 390, 0);
                                    // Ends the stage 4 box. By this point the card or chip branch
                                    // has closed its own group and, for the chip, its row node.
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 5:
                                composer.startReplaceGroup(-99510817);
                                // Stage 5 emits only the capture flash, with no wrapping box node.
                                CameraOverlays.captureFlash(Sizes.fillMaxSize(modifier), composer, 6);
                                composer.endReplaceGroup();
                                break;
                            case 6:
                                {
                                    composer.startReplaceGroup(-99081343);
                                    // Unlike stages 1 to 4, this box takes ih3.c as its modifier
                                    // and applies its node values through separate re4 calls
                                    // rather than e00.u. The ki0 setters fetched here are reused
                                    // for the column, chip and tag-row nodes further down.
                                    Modifier fillModifier = ih3.c;
                                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(oz3.z(composer));
                                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                                    UiNodeFactory.COMPANION.getClass();
                                    Function0 factory = ki0.b;
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    Function2 setMeasurePolicy = ki0.f;
                                    re4.k(composer, setMeasurePolicy, policy);
                                    Function2 setLocalMap = ki0.e;
                                    re4.k(composer, setLocalMap, locals);
                                    Integer integer = hashCode;
                                    Function2 setKeyHash = ki0.g;
                                    re4.g(composer, integer, setKeyHash);
                                    Function1 check = ki0.h;
                                    re4.j(composer, check);
                                    Function2 setModifier = ki0.d;
                                    re4.k(composer, setModifier, materialized);
                                    EditorState cameraState = EditorState.INSTANCE;
                                    // The frozen preview is drawn first when bitmapFlow holds a
                                    // bitmap, so every later overlay sits above the captured
                                    // frame. Without a bitmap, an empty group keeps the two
                                    // branches balanced.
                                    if ((Bitmap) EditorState.bitmapFlow.getValue() != null) {
                                        composer.startReplaceGroup(-1533609904);
                                        CameraOverlays.frozenPreview(fillModifier, composer, 6);
                                    } else {
                                        composer.startReplaceGroup(-1607036814);
                                    }
                                    composer.endReplaceGroup();
                                    // While EditorState.isBusy() is true, this stage draws at most
                                    // the frozen preview. All status, reason and hint overlays sit
                                    // inside this branch.
                                    if (!EditorState.isBusy()) {
                                        composer.startReplaceGroup(-1533110804);
                                        LandscapeComposition plan;
                                        // plan holds the active LandscapeComposition, or null when
                                        // there is none. Whether it is null affects the status
                                        // text, whether tags show, and the wording of the bottom
                                        // hint.
                                        if (EditorState.getActiveFilter() != null) {
                                            plan = EditorState.getActiveFilter();
                                        } else {
                                            plan = null;
                                        }
                                        // The status column appears only while the palette is not
                                        // ready and the adjust panel is hidden. It stacks the
                                        // status chip and, in some cases, a tag row, spaced 7
                                        // apart and centred horizontally.
                                        if (!EditorState.isPaletteReady() && !EditorState.isAdjustVisible()) {
                                            composer.startReplaceGroup(-1532862990);
                                            Modifier columnModifier = f9.W(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter));
                                            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacedArrangement.of(7.0F, true, new ComposeActionHandler(1, (byte) 0)), centerHorizontally, composer, 54);
                                            int columnHash = Long.hashCode(oz3.z(composer));
                                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                                            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(factory);
                                            } else {
                                                composer.useNode();
                                            }
                                            re4.k(composer, setMeasurePolicy, columnPolicy);
                                            re4.k(composer, setLocalMap, columnLocals);
                                            // dc0.m stands in for the separate key-hash and re4.j
                                            // calls used on the outer box, with the same key-hash
                                            // setter and check.
                                            dc0.m(columnHash, composer, setKeyHash, composer, check);
                                            re4.k(composer, setModifier, columnMaterialized);
                                            Modifier chipModifier = f9.T(ai2.r(ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape()), Colors.withAlpha(0.5F, Colors.black), shape), 14.0F, 7.0F);
                                            MeasurePolicy chipPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                                            int chipHash = Long.hashCode(oz3.z(composer));
                                            CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
                                            Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(factory);
                                            } else {
                                                composer.useNode();
                                            }
                                            re4.k(composer, setMeasurePolicy, chipPolicy);
                                            re4.k(composer, setLocalMap, chipLocals);
                                            dc0.m(chipHash, composer, setKeyHash, composer, check);
                                            re4.k(composer, setModifier, chipMaterialized);
                                            // The icon choice follows hasAspectRatio, the same
                                            // test that picks the style-label status text below.
                                            Texts.text(EditorState.hasAspectRatio() ? "\ud83c\udfa8" : "\u2728", null, 0L, cw2.m(12), null, 0L,
                                                    null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                                            Spacers.spacer(composer, Sizes.width(modifier, 5.0F));
                                            String statusText;
                                            // The status text follows this order: aspect ratio
                                            // set, then adjust panel visible, then a plan with a
                                            // lutFilterId, then no plan, then a plan without a
                                            // filter id, which names a preset. Example: a plan
                                            // whose lutFilterId is null and a paletteIndex of 2
                                            // look up index 2 of ThemePresets.presets for the
                                            // name.
                                            if (EditorState.hasAspectRatio()) {
                                                FeatureFlags styles = FeatureFlags.INSTANCE;
                                                statusText = ComposeHelpers.concat("\u5df2\u9009\u300c", FeatureFlags.styleLabel(EditorState.aspectRatioLabel),
                                                        "\u300d\u98ce\u683c \u00b7 \u62cd\u5b8c\u81ea\u52a8\u751f\u6210\u63d2\u753b\u62fc\u8d34");
                                            } else if (EditorState.isAdjustVisible()) {
                                                // filterCount is the size of plan.lutFilterIds, or 0
                                                // without a plan. The current name comes from
                                                // AdjustmentStore.getLutId(), and a null id throws
                                                // NullPointerException at the getClass call.
                                                int filterCount = plan != null ? plan.lutFilterIds.size() : 0;
                                                int catalogCount = AdjustmentStore.paletteIntensities.length;
                                                MutableState selection = AdjustmentStore.lutId;
                                                String currentName = AdjustmentStore.getLutId();
                                                currentName.getClass();
                                                statusText = "AI \u63a8\u8350 " + filterCount
                                                        + " \u6b3e\u6ee4\u955c\uff0c\u5f53\u524d\u300c" + currentName + "\u300d";
                                            } else {
                                                String appliedName;
                                                String prefix;
                                                // The null test short-circuits, so this branch is
                                                // taken only for a non-null plan; the next branch
                                                // handles a missing plan with a fixed string.
                                                if ((plan != null ? plan.lutFilterId : null) != null) {
                                                    int catalogCount = AdjustmentStore.paletteIntensities.length;
                                                    appliedName = plan.lutFilterId;
                                                    prefix = "\u5df2\u5e94\u7528\u667a\u80fd\u6ee4\u955c\u300c";
                                                    statusText = ComposeHelpers.concat(prefix, appliedName, "\u300d");
                                                } else if (plan == null) {
                                                    statusText = "AI \u5df2\u8f7b\u91cf\u4f18\u5316\u753b\u9762";
                                                } else {
                                                    int catalogCount = AdjustmentStore.paletteIntensities.length;
                                                    List presets = ThemePresets.presets;
                                                    MutableState selection = AdjustmentStore.lutId;
                                                    // A null lookup result, or a preset without a name,
                                                    // falls back to plan.paletteName.
                                                    Preset preset = (Preset) CollectionUtils.getOrNull(AdjustmentStore.paletteIndex.getIntValue(), presets);
                                                    if (preset == null || (appliedName = preset.name) == null) {
                                                        appliedName = plan.paletteName;
                                                    }
                                                    prefix = "\u5df2\u5e94\u7528\u667a\u80fd\u8c03\u8272\u300c";
                                                    statusText = ComposeHelpers.concat(prefix, appliedName, "\u300d");
                                                }
                                            }
                                            Texts.text(statusText, null, Colors.white, cw2.m(13), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, composer, 1597824, 0, 262058);
                                            composer.endNode();
                                            // Tags show only with no plan and no aspect ratio.
                                            // Outside the adjust branch, that is exactly the case
                                            // whose status text is the fixed no-plan string.
                                            if (plan == null && !EditorState.hasAspectRatio()) {
                                                composer.startReplaceGroup(-10607437);
                                                MeasurePolicy tagRowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.of(6.0F, true, new ComposeActionHandler(1, (byte) 0)), Alignment.Companion.getTop(), composer, 6);
                                                int tagRowHash = Long.hashCode(oz3.z(composer));
                                                CompositionLocalMap tagRowLocals = composer.getCurrentCompositionLocalMap();
                                                Modifier tagRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                                                composer.startReusableNode();
                                                if (composer.getInserting()) {
                                                    composer.createNode(factory);
                                                } else {
                                                    composer.useNode();
                                                }
                                                re4.k(composer, setMeasurePolicy, tagRowPolicy);
                                                re4.k(composer, setLocalMap, tagRowLocals);
                                                dc0.m(tagRowHash, composer, setKeyHash, composer, check);
                                                re4.k(composer, setModifier, tagRowMaterialized);
                                                composer.startReplaceGroup(-936710908);
                                                // One chip per entry of EditorState.filterItemsFlow, in list
                                                // order; an empty list leaves an empty row. The
                                                // chips carry no per-tag key, so they match earlier
                                                // slots by position.
                                                for (String tag : (List<String>) EditorState.filterItemsFlow.getValue()) {
                                                    // Each tag is its own circle-clipped box on black at
                                                    // alpha 0.4, built with the ki0 setters read
                                                    // directly rather than the locals fetched for the
                                                    // outer box.
                                                    Modifier tagModifier = f9.T(ai2.r(ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape()), Colors.withAlpha(0.4F, Colors.black), shape), 10.0F,
                                                            4.0F);
                                                    MeasurePolicy tagPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                                    int tagHash = Long.hashCode(oz3.z(composer));
                                                    CompositionLocalMap tagLocals = composer.getCurrentCompositionLocalMap();
                                                    Modifier tagMaterialized = ComposedModifierKt.materializeModifier(composer, tagModifier);
                                                    UiNodeFactory.COMPANION.getClass();
                                                    Function0 tagFactory = ki0.b;
                                                    composer.startReusableNode();
                                                    if (composer.getInserting()) {
                                                        composer.createNode(tagFactory);
                                                    } else {
                                                        composer.useNode();
                                                    }
                                                    re4.k(composer, ki0.f, tagPolicy);
                                                    re4.k(composer, ki0.e, tagLocals);
                                                    re4.g(composer, tagHash, ki0.g);
                                                    re4.j(composer, ki0.h);
                                                    re4.k(composer, ki0.d, tagMaterialized);
                                                    Texts.text(tag, null, Colors.withAlpha(0.92F, Colors.white), cw2.m(11), null, 0L, null,
                                                            null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                                                    composer.endNode();
                                                }
                                                composer.endReplaceGroup();
                                                composer.endNode();
                                            } else {
                                                composer.startReplaceGroup(-88109483);
                                            }
                                            composer.endReplaceGroup();
                                            // Ends the column node after the tag row branch has
                                            // closed its group, so the chip and the tag row are
                                            // both children of the column.
                                            composer.endNode();
                                        } else {
                                            composer.startReplaceGroup(-1607036814);
                                        }
                                        composer.endReplaceGroup();
                                        // With the adjust panel visible, the reason card explains
                                        // the current filter. Otherwise, when the palette is ready
                                        // and not switched off, it lists one line per palette
                                        // candidate. Neither card appears while the adjust panel
                                        // is hidden and the palette is not ready.
                                        EditorState stateForReasons = EditorState.INSTANCE;
                                        if (EditorState.isAdjustVisible()) {
                                            composer.startReplaceGroup(-1528257537);
                                            LandscapeComposition currentPlan = EditorState.getActiveFilter();
                                            MutableState selection = AdjustmentStore.lutId;
                                            String currentName = AdjustmentStore.getLutId();
                                            // index is the current lut id's position in
                                            // plan.lutFilterIds, or -1 with no plan or when the id
                                            // is absent. lutReasons is read at that same index, so
                                            // a reason belongs to the filter in the matching
                                            // position. Example: ids [a, b], reasons [r1, r2] and
                                            // current b give index 1 and reason r2.
                                            int index = currentPlan != null ? currentPlan.lutFilterIds.indexOf(currentName) : -1;
                                            String reason;
                                            if (currentPlan == null || (reason = (String) CollectionUtils.getOrNull(index, currentPlan.lutReasons)) == null || StringsKt.isBlank(reason)) {
                                                reason = null;
                                            }
                                            int catalogCount = AdjustmentStore.paletteIntensities.length;
                                            // currentName.getClass() throws on a null lut id
                                            // before the card is drawn. The card is titled with
                                            // the lut id itself and carries zero or one reason
                                            // line.
                                            currentName.getClass();
                                            CameraOverlays.reasonCard(currentName, reason != null ? CollectionsKt.listOf(reason) : emptyList,
                                                    f9.W(0.0F, 6.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), composer, 0);
                                            composer.endReplaceGroup();
                                        } else {
                                            if (EditorState.isPaletteReady() && !(Boolean) EditorState.isPaletteOff.getValue()) {
                                                composer.startReplaceGroup(-1527483312);
                                                LandscapeComposition currentPlan = EditorState.getActiveFilter();
                                                List adjustments;
                                                if (currentPlan != null) {
                                                    adjustments = currentPlan.paletteCandidates;
                                                } else {
                                                    adjustments = null;
                                                }
                                                Iterable iterable = (Iterable) (adjustments != null ? adjustments : emptyList);
                                                ArrayList list = new ArrayList<>();
                                                for (PaletteChoice adjustment : (Iterable<PaletteChoice>) iterable) {
                                                    String reason = adjustment.reason;
                                                    String line;
                                                    if (reason != null) {
                                                        if (StringsKt.isBlank(reason)) {
                                                            reason = null;
                                                        }
                                                        if (reason != null) {
                                                            int catalogCount = AdjustmentStore.paletteIntensities.length;
                                                            String name = adjustment.name;
                                                            name.getClass();
                                                            line = name + "\uff1a" + reason;
                                                        } else {
                                                            line = null;
                                                        }
                                                    } else {
                                                        line = null;
                                                    }
                                                    if (line != null) {
                                                        list.add(line);
                                                    }
                                                }
                                                EditorState stateForTitle = EditorState.INSTANCE;
                                                MutableState titleState = EditorState.overlayTextFlow;
                                                String value = (String) titleState.getValue();
                                                // && binds tighter than ||, so the card shows when
                                                // the overlay text is non-null and non-blank, or
                                                // when at least one reason line exists. The title
                                                // falls back to a fixed label when the text is null
                                                // or blank, so a card with reasons but no text still
                                                // has a heading.
                                                if (value != null && !StringsKt.isBlank(value) || !list.isEmpty()) {
                                                    composer.startReplaceGroup(-1526942951);
                                                    String cardTitle = (String) titleState.getValue();
                                                    if (cardTitle != null) {
                                                        if (StringsKt.isBlank(cardTitle)) {
                                                            cardTitle = null;
                                                        }
                                                        if (cardTitle == null) {
                                                            cardTitle = "\u63a8\u8350\u7406\u7531";
                                                        }
                                                    } else {
                                                        cardTitle = "\u63a8\u8350\u7406\u7531";
                                                    }
                                                    CameraOverlays.reasonCard(cardTitle, list, f9.W(0.0F, 6.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)),
                                                            composer, 0);
                                                    composer.endReplaceGroup();
                                                } else {
                                                    composer.startReplaceGroup(-1607036814);
                                                    composer.endReplaceGroup();
                                                }
                                            } else {
                                                composer.startReplaceGroup(-1607036814);
                                            }
                                            composer.endReplaceGroup();
                                        }
                                        // Uses the same two conditions as the status column,
                                        // adjust panel hidden and palette not ready, so the column
                                        // and this hint appear and disappear together.
                                        EditorState stateForHint = EditorState.INSTANCE;
                                        if (!EditorState.isAdjustVisible() && !EditorState.isPaletteReady()) {
                                            composer.startReplaceGroup(1336251073);
                                            // The hint sits at the bottom centre on a
                                            // circle-clipped gold background; the text colour
                                            // comes from AccentColors.onAccent().
                                            Modifier hintModifier = f9.T(ai2.r(ClipKt.clip(f9.W(0.0F, 0.0F, 0.0F, 16.0F, 7, boxScope.align(modifier, bottomCenter)),
                                                    RoundedCornerShapeKt.getCircleShape()), AccentColors.gold, shape), 18.0F, 9.0F);
                                            MeasurePolicy hintPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                            int hintHash = Long.hashCode(oz3.z(composer));
                                            CompositionLocalMap hintLocals = composer.getCurrentCompositionLocalMap();
                                            Modifier hintMaterialized = ComposedModifierKt.materializeModifier(composer, hintModifier);
                                            UiNodeFactory.COMPANION.getClass();
                                            Function0 hintFactory = ki0.b;
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(hintFactory);
                                            } else {
                                                composer.useNode();
                                            }
                                            re4.k(composer, ki0.f, hintPolicy);
                                            re4.k(composer, ki0.e, hintLocals);
                                            re4.g(composer, hintHash, ki0.g);
                                            re4.j(composer, ki0.h);
                                            re4.k(composer, ki0.d, hintMaterialized);
                                            // Nine texts are chosen by four tests. An aspect ratio
                                            // without fromSavedState has its own text. Otherwise
                                            // fromSavedState picks one family of wordings and its
                                            // absence another. Within each family, a null or
                                            // present previewFlow value, each with or without a
                                            // plan, gives four variants. Example: fromSavedState
                                            // false, preview present and plan null give the last
                                            // string.
                                            String hintText = EditorState.hasAspectRatio() && !EditorState.fromSavedState
                                                    ? "\u63d2\u753b\u9009\u533a\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : EditorState.fromSavedState
                                                    ? EditorState.previewFlow.getValue() == null
                                                    ? plan != null
                                                    ? "\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : "\u4f18\u5316\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : plan != null
                                                    ? "\u6784\u56fe\u548c\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : "\u6784\u56fe\u548c\u4f18\u5316\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : EditorState.previewFlow.getValue() == null
                                                    ? plan != null
                                                    ? "\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : "\u7f8e\u989c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : plan != null
                                                    ? "\u6784\u56fe\u548c\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : "\u6784\u56fe\u548c\u7f8e\u989c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167";
                                            long hintColor = AccentColors.onAccent();
                                            long hintSize = cw2.m(13);
                                            FontWeight medium = FontWeight.Companion.getMedium();
                                            Texts.text(hintText, null, hintColor, hintSize, FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null,
                                                    composer, 1597824, 0, 262058);
                                            composer.endNode();
                                        } else {
                                            composer.startReplaceGroup(-1607036814);
                                        }
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-1607036814);
                                    }
                                    // Closes the not-busy group; the box node and the stage group
                                    // follow, unwinding in the reverse of the order they were
                                    // opened.
                                    composer.endReplaceGroup();
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            // Ordinal 0 and unmapped ordinals emit an empty group with their own
                            // key, so even a blank stage has a group in this position.
                            default:
                                composer.startReplaceGroup(-89570419);
                                composer.endReplaceGroup();
                                break;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 3 hands all three arguments to renderAnalysisCard, which casts the receiver to
            // ColumnScope.
            case 3:
                return renderAnalysisCard(arg0, arg1, arg2);
            // Any other kind ignores its arguments and hands back Modifier.Companion. Through the
            // five-argument constructor, this is reached for every kind other than 0 and 3.
            default:
                {
                    return modifier;
                }
        }
    }

    // Card with the AI analysis result and the recommended poses
    private final Object renderAnalysisCard(Object receiver, Object composerArg, Object flagsArg) {
        Shape shape = RectangleShapeKt.getRectangleShape();
        // Follows the kind 3 constructor's mapping: second is the ScanResult, which may be null,
        // and first is the subtitle.
        ScanResult result = (ScanResult) this.second;
        String subtitle = (String) this.first;
        List poses = (List) this.third;
        String selectedPose = (String) this.fourth;
        ColumnScope columnScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        // The receiver is only null-checked. The card lays itself out in the column node emitted
        // below instead of using the scope.
        columnScope.getClass();
        // Unlike kind 0, no argument change check comes first, so the run-or-skip decision rests
        // on the incoming flags alone; a skip keeps the card emitted earlier.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier modifier = Modifier.Companion;
            Modifier cardModifier = Sizes.fillMaxWidth(modifier);
            // The outer column is full width, with children 5 apart and aligned to the start. The
            // header row, the fallback or detail lines and the pose rows all become its children.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacedArrangement.of(5.0F, true, new ComposeActionHandler(1, (byte) 0)), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(oz3.z(composer));
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            UiNodeFactory.COMPANION.getClass();
            Function0 factory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, locals);
            Integer integer = hashCode;
            Function2 setKeyHash = ki0.g;
            re4.g(composer, integer, setKeyHash);
            Function1 check = ki0.h;
            re4.j(composer, check);
            Function2 setModifier = ki0.d;
            re4.k(composer, setModifier, materialized);
            // This group, opened after the column node, is closed in both branches below: right
            // after the fallback text when the result is null, otherwise after the pose section.
            composer.startReplaceGroup(278281706);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
            int headerHash = Long.hashCode(oz3.z(composer));
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, headerPolicy);
            re4.k(composer, setLocalMap, headerLocals);
            dc0.m(headerHash, composer, setKeyHash, composer, check);
            re4.k(composer, setModifier, headerMaterialized);
            Texts.text("\u2728", null, 0L, cw2.m(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
            Spacers.spacer(composer, Sizes.width(modifier, 6.0F));
            String title;
            // The header title is result.summary, or a fixed label when there is no result or the
            // summary is null.
            if (result == null || (title = result.summary) == null) {
                title = "AI \u5206\u6790\u7ed3\u679c";
            }
            long gold = AccentColors.gold;
            long titleSize = cw2.m(13);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            Texts.text(title, null, gold, titleSize, semiBold, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 1597824, 24960, 241578);
            composer.endNode();
            // With a null result, one fallback line is shown and the subtitle, person and pose
            // sections are left out, even when poses is non-empty.
            if (result == null) {
                composer.startReplaceGroup(278699709);
                Texts.text("\u7f51\u7edc\u8f83\u6162\uff0c\u672a\u62ff\u5230 AI \u5206\u6790\uff0c\u5df2\u6309\u672c\u5730\u89c4\u5219\u63a8\u8350",
                        null, Colors.withAlpha(0.85F, Colors.white), cw2.m(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966,
                        0, 262122);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                int personCount = result.personCount;
                composer.startReplaceGroup(275034548);
                composer.endReplaceGroup();
                // The subtitle line shows only for non-blank text; otherwise an empty group keeps
                // the two branches balanced.
                if (!StringsKt.isBlank(subtitle)) {
                    composer.startReplaceGroup(278885833);
                    Texts.text(subtitle, null, Colors.withAlpha(0.62F, Colors.white), cw2.l(10.5), null, 0L, null, null, 0L, 2, false, 1, 0, null, composer,
                            24960, 24960, 241642);
                } else {
                    composer.startReplaceGroup(275034548);
                }
                composer.endReplaceGroup();
                PoseBox subjectBox = result.personBox;
                // The multi-person line needs both a personBox and more than one person. Its side
                // word comes from the box centre: below 0.38 picks the first word, above 0.62 the
                // second, otherwise the third. For example, centerX 0.7 gives the second word and
                // 0.5 the third. The boundary values 0.38 and 0.62 themselves fall to the third.
                if (subjectBox != null && personCount > 1) {
                    composer.startReplaceGroup(279196019);
                    float centerX = subjectBox.centerX();
                    Texts.text("\u753b\u9762\u5171 " + personCount + " \u4eba\uff0c\u5df2\u9501\u5b9a"
                            + (centerX < 0.38F ? "\u5de6\u4fa7" : centerX > 0.62F ? "\u53f3\u4fa7" : "\u4e2d\u95f4")
                            + "\u90a3\u4f4d\u4e3a\u4e3b\u4f53\uff08\u91d1\u8272\u6846\uff09", null, gold, cw2.m(11), semiBold,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                } else {
                    composer.startReplaceGroup(275034548);
                }
                composer.endReplaceGroup();
                // The pose section shows only for a non-empty list: a thin divider, a heading,
                // then one row per Triple in list order. The rows carry no per-row key, so
                // recomposition matches them to earlier rows by position.
                if (!((Collection) poses).isEmpty()) {
                    composer.startReplaceGroup(279485838);
                    Modifier divider = Sizes.fillMaxWidth(Sizes.height(f9.U(modifier, 0.0F, 2.0F, 1), 1.0F), 0.5F);
                    long white = Colors.white;
                    BoxKt.Box(ai2.r(divider, Colors.withAlpha(0.12F, white), shape), composer, 6);
                    Texts.text("\u4e3a\u4f60\u63a8\u8350\u8fd9 5 \u4e2a\u59ff\u52bf", null, Colors.withAlpha(0.55F, white), cw2.m(10),
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    for (Triple pose : (List<Triple>) poses) {
                        String poseId = (String) pose.getFirst();
                        String poseName = (String) pose.getSecond();
                        String poseTip = (String) pose.getThird();
                        // A row is selected when its id equals selectedPose. Selection turns the
                        // dot and the name gold, and tints the tip gold at 0.9 instead of white at
                        // 0.78.
                        boolean selected = ValueChecks.areEqual(poseId, selectedPose);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composer, 48);
                        int rowHash = Long.hashCode(oz3.z(composer));
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        UiNodeFactory.COMPANION.getClass();
                        Function0 rowFactory = ki0.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        re4.k(composer, ki0.f, rowPolicy);
                        re4.k(composer, ki0.e, rowLocals);
                        re4.g(composer, rowHash, ki0.g);
                        re4.j(composer, ki0.h);
                        re4.k(composer, ki0.d, rowMaterialized);
                        BoxKt.Box(ai2.r(ClipKt.clip(Sizes.size(f9.W(0.0F, 6.0F, 0.0F, 0.0F, 13, modifier), 4.0F), RoundedCornerShapeKt.getCircleShape()),
                                selected ? AccentColors.gold : Colors.withAlpha(0.4F, Colors.white), shape), composer, 0);
                        Spacers.spacer(composer, Sizes.width(modifier, 7.0F));
                        // The name and the tip are joined in one AnnotatedString with separate
                        // spans: a semibold name span, then the separator and tip in a lighter
                        // span. Each pushStyle is paired with a pop in finally, so the builder's
                        // style stack stays balanced even if an append throws.
                        AnnotatedString.Builder builder = new AnnotatedString.Builder();
                        int nameStyle = builder.pushStyle(Texts.spanStyle(selected ? AccentColors.gold : Colors.white, 0L, FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null,
                                null, 0L, null, null, 65530));
                        try {
                            builder.append(poseName);
                        } finally {
                            builder.pop(nameStyle);
                        }
                        int tipStyle = builder.pushStyle(Texts.spanStyle(selected ? Colors.withAlpha(0.9F, AccentColors.gold) : Colors.withAlpha(0.78F, Colors.white), 0L, null, null, null, null,
                                null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            builder.append("\uff1a");
                            builder.append(poseTip);
                        } finally {
                            builder.pop(tipStyle);
                        }
                        Texts.annotatedText(builder.toAnnotatedString(), null, 0L, cw2.m(11), 0L, cw2.m(15), 2, false, 2, 0, null, null, null, composer, 24576,
                                25008, 501742);
                        // Ends the row node for this pose before the next iteration starts a new
                        // one.
                        composer.endNode();
                    }
                } else {
                    composer.startReplaceGroup(275034548);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // Ends the outer column node; the group opened after it was already closed in
            // whichever branch ran.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
