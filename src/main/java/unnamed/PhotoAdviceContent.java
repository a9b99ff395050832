package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obbeto.mola.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas used by the camera screen; {@code kind} selects which body runs. */
public final class PhotoAdviceContent implements ContentFunction {
    /**
     * Selects the body run by invoke. 0 draws the capture-stage overlay, 1 the subcompose layout,
     * 2 the labelled renderer and 3 the analysis card. Any other value gives the cursor modifier.
     */
    public final int kind;
    /**
     * The four slots are untyped. Each constructor fills them in its own order, and the matching
     * branch of invoke casts them back from the same slots, so a constructor and its branch must
     * change together.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * General form for the kinds that have no dedicated constructor (1 and the cursor kind). The
     * objects passed must match the casts in that kind's branch, or invoke throws
     * ClassCastException.
     */
    public PhotoAdviceContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2 puts onClick into second and holder into third, not in argument order.
     */
    public PhotoAdviceContent(Function2 labelProvider, Holder holder, ContentFunction content, Function0 onClick) {
        kind = 2;
        this.first = labelProvider;
        this.third = holder;
        this.fourth = content;
        this.second = onClick;
    }

    /**
     * Kind 3 puts result into second and subtitle into first; renderAnalysisCard reads them back
     * from those slots.
     */
    public PhotoAdviceContent(AnalysisResult result, String subtitle, List poses, String selectedPose) {
        kind = 3;
        this.second = result;
        this.first = subtitle;
        this.third = poses;
        this.fourth = selectedPose;
    }

    /**
     * Kind 0 puts selector into fourth and onManualDone into third.
     */
    public PhotoAdviceContent(String subjectLabel, Function0 onSubjectPicked, SubjectSelector selector, Function0 onManualDone) {
        kind = 0;
        this.first = subjectLabel;
        this.second = onSubjectPicked;
        this.fourth = selector;
        this.third = onManualDone;
    }

    /**
     * arg0 is the receiver of the chosen body, arg1 the Composer and arg2 the Integer change
     * flags. Returns Unit, except for the cursor kind, which returns a Modifier.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int kind = this.kind;
        // Base modifier for the stage layouts, and the cursor kind's result when no cursor is
        // drawn.
        Modifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Only the kind-1 branch assigns this, when the View's tag already holds a scheduler.
        PrefetchScheduler foundScheduler = null;
        // Every remember below compares rememberedValue against this sentinel to detect an empty
        // slot.
        EmptySlot empty = ComposerKeys.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Shape shape = Shapes.rounded;
                    String subjectLabel = (String) first;
                    Function0 onSubjectPicked = (Function0) second;
                    SubjectSelector selector = (SubjectSelector) fourth;
                    Function0 onManualDone = (Function0) third;
                    CaptureStage stage = (CaptureStage) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    HorizontalArrangement start = Arrangements.start;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    BoxAlignment bottomCenter = Alignments.bottomCenter;
                    BoxAlignment topStart = Alignments.topStart;
                    BoxAlignment topCenter = Alignments.topCenter;
                    // A null stage throws NullPointerException here, before any group is opened.
                    stage.getClass();
                    // When bits 1-2 are clear, the caller gave no change info for stage. Record 4
                    // if its ordinal changed since the last composition, 2 if not. Equal ordinals
                    // count as unchanged.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changedInt(stage.ordinal()) ? 4 : 2;
                    }
                    // The body may be skipped only when flags & 0x13 equals 18. Example: flags 18
                    // gives 18 and allows a skip; flags 20 gives 16 and forces a run.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        int ordinal = stage.ordinal();
                        List emptyList = EmptyList.INSTANCE;
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Each stage opens a replace group with its own key, so a stage change
                        // replaces the whole subtree instead of reusing another stage's slots.
                        switch (ordinal) {
                            case 1:
                                {
                                    composer.startReplaceGroup(-110852942);
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = Boxes.boxMeasurePolicy(topStart, false);
                                    // The node steps keep this order throughout: start the
                                    // reusable node, create it on first insert or reuse it
                                    // otherwise, set policy, locals, key hash and modifier, emit
                                    // the children, then close the node.
                                    int hashCode = Long.hashCode(ComposeUtils.compoundKeyHashOf(composer));
                                    CompositionLocalMap locals = composer.getCurrentLocals();
                                    Modifier materialized = ComposedModifiers.materializeModifier(composer, boxModifier);
                                    UiNode.COMPANION.getClass();
                                    NodeFactory factory = UiNodeSetters.getConstructor();
                                    composer.startReusableNode();
                                    if (composer.isInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeHelpers.setNodeModifier(composer, NodeHelpers.setBoxNode(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    // An empty group is opened and closed before the children. The
                                    // else branch below reuses this key for its empty group.
                                    composer.startReplaceGroup(-1400776947);
                                    composer.endReplaceGroup();
                                    CameraOverlays.hintText("AI \u6b63\u5728\u8bc6\u522b\u753b\u9762\u4e3b\u4f53\u2026",
                                            ModifierUtils.paddingDefault(0.0F, 18.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), false, composer, 6, 4);
                                    CameraState cameraState = CameraState.INSTANCE;
                                    // The manual-pick button appears only in AI composition mode.
                                    // Either branch opens one group, and the endReplaceGroup after
                                    // the if closes whichever was opened.
                                    if (CameraState.isAiComposition()) {
                                        composer.startReplaceGroup(-1337949836);
                                        Modifier buttonModifier = ModifierUtils.paddingDefault(0.0F, 0.0F, 0.0F, 22.0F, 7, boxScope.align(modifier, bottomCenter));
                                        // Created only when the slot is empty, then reused on
                                        // every later recomposition.
                                        Object remembered = composer.rememberedValue();
                                        if (remembered == empty) {
                                            remembered = new CameraActions(9);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        CameraOverlays.pillButton("\u624b\u52a8\u9009\u4e3b\u4f53", true, (Function0) remembered, buttonModifier, composer, 438);
                                    } else {
                                        composer.startReplaceGroup(-1400776947);
                                    }
                                    composer.endReplaceGroup();
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 2:
                                {
                                    composer.startReplaceGroup(-109007543);
                                    // The task scope is created once and kept while this group
                                    // stays composed, so every handler built below gets the same
                                    // scope.
                                    Object remembered = composer.rememberedValue();
                                    if (remembered == empty) {
                                        remembered = Effects.createScope(composer);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    TaskScope taskScope = (TaskScope) remembered;
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = Boxes.boxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(ComposeUtils.compoundKeyHashOf(composer));
                                    CompositionLocalMap locals = composer.getCurrentLocals();
                                    Modifier materialized = ComposedModifiers.materializeModifier(composer, boxModifier);
                                    UiNode.COMPANION.getClass();
                                    NodeFactory factory = UiNodeSetters.getConstructor();
                                    composer.startReusableNode();
                                    if (composer.isInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeHelpers.setNodeModifier(composer, NodeHelpers.setBoxNode(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    Modifier touchModifier = Sizes.fillMaxSize(modifier);
                                    // All five values the handler captures are checked. The
                                    // non-short-circuit | makes every changed call run, so each
                                    // one consumes its slot on every pass.
                                    boolean changed = composer.changedInstance(taskScope) | composer.changed(onSubjectPicked) | composer.changedInstance(selector) | composer.changed(onManualDone) | composer.changed(subjectLabel);
                                    Object handler = composer.rememberedValue();
                                    if (changed || handler == empty) {
                                        handler = new ManualSelectHandler(taskScope, onSubjectPicked, selector, onManualDone, subjectLabel);
                                        composer.updateRememberedValue(handler);
                                    }
                                    // The touch layer is emitted before the overlay, hint and
                                    // button, so those draw above it.
                                    Boxes.box(PointerInputs.pointerInput(touchModifier, unit, (PointerInputEventHandler) handler), composer, 0);
                                    CameraOverlays.selectionOverlay(Sizes.fillMaxSize(modifier), composer, 6);
                                    CameraOverlays.hintText("\u70b9\u51fb\u753b\u9762\u4e2d\u60f3\u62cd\u7684\u4e3b\u4f53",
                                            ModifierUtils.paddingDefault(0.0F, 18.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), false, composer, 6, 4);
                                    Modifier buttonModifier = ModifierUtils.paddingDefault(0.0F, 0.0F, 0.0F, 22.0F, 7, boxScope.align(modifier, bottomCenter));
                                    Object action = composer.rememberedValue();
                                    if (action == empty) {
                                        action = new CameraActions(10);
                                        composer.updateRememberedValue(action);
                                    }
                                    CameraOverlays.pillButton("\u8fd4\u56de\u81ea\u52a8\u8bc6\u522b", false, (Function0) action, buttonModifier, composer, 438);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 3:
                                {
                                    composer.startReplaceGroup(-104619617);
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = Boxes.boxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(ComposeUtils.compoundKeyHashOf(composer));
                                    CompositionLocalMap locals = composer.getCurrentLocals();
                                    Modifier materialized = ComposedModifiers.materializeModifier(composer, boxModifier);
                                    UiNode.COMPANION.getClass();
                                    NodeFactory factory = UiNodeSetters.getConstructor();
                                    composer.startReusableNode();
                                    if (composer.isInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeHelpers.setNodeModifier(composer, NodeHelpers.setBoxNode(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    CameraOverlays.targetRing(Sizes.fillMaxSize(modifier), composer, 6);
                                    CameraOverlays.hintText("\u5bf9\u51c6\u76ee\u6807\u5706\u5708\uff0c\u81ea\u52a8\u6784\u56fe",
                                            ModifierUtils.paddingDefault(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), false, composer, 6, 4);
                                    CameraOverlays.hintText("\u62cd\u6444\u65f6\u8bf7\u4fdd\u6301\u624b\u673a\u7a33\u5b9a",
                                            ModifierUtils.paddingDefault(0.0F, 0.0F, 0.0F, 20.0F, 7, boxScope.align(modifier, bottomCenter)), true, composer, 390, 0);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 4:
                                {
                                    composer.startReplaceGroup(-103594323);
                                    Modifier boxModifier = Sizes.fillMaxSize(modifier);
                                    MeasurePolicy policy = Boxes.boxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(ComposeUtils.compoundKeyHashOf(composer));
                                    CompositionLocalMap locals = composer.getCurrentLocals();
                                    Modifier materialized = ComposedModifiers.materializeModifier(composer, boxModifier);
                                    UiNode.COMPANION.getClass();
                                    NodeFactory factory = UiNodeSetters.getConstructor();
                                    composer.startReusableNode();
                                    if (composer.isInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeHelpers.setNodeModifier(composer, NodeHelpers.setBoxNode(composer, policy, composer, locals, hashCode), composer, composer, materialized);
                                    Modifier scrimModifier = Sizes.fillMaxSize(modifier);
                                    int colorSpaceId = Colors.colorSpaceId;
                                    // A scrim at 35% alpha covers the preview while this stage is
                                    // shown.
                                    Boxes.box(Backgrounds.backgroundColor(Colors.withAlpha(0.35F, ThemeColors.scrimColor()), scrimModifier), composer, 6);
                                    CameraOverlays.scanIndicator(boxScope.align(modifier, Alignments.center), composer, 0);
                                    CameraState cameraState = CameraState.INSTANCE;
                                    CompositionResult composition = (CompositionResult) CameraState.compositionResult.getValue();
                                    // A composition result counts only in AI composition mode.
                                    // Otherwise it is dropped and cannot supply the title.
                                    if (composition == null || !CameraState.isAiComposition()) {
                                        composition = null;
                                    }
                                    String title = (String) CameraState.reasonTitle.getValue();
                                    // A blank title is treated like a missing one.
                                    if (title == null || Strings.isBlank(title)) {
                                        title = null;
                                    }
                                    String detail = (String) CameraState.reasonDetail.getValue();
                                    // The fallback is used only when reasonDetail is null. A blank
                                    // reasonDetail does not fall back; it becomes null on the next
                                    // check.
                                    if (detail == null) {
                                        detail = (String) CameraState.fallbackReason.getValue();
                                    }
                                    if (detail == null || Strings.isBlank(detail)) {
                                        detail = null;
                                    }
                                    // Title precedence: with an active, undismissed pose target,
                                    // the selected pose's label comes first, then the composition
                                    // description. Without a target, the composition description
                                    // wins. The reason title is kept only when neither applies.
                                    if (CameraState.hasPoseTarget() && !(Boolean) CameraState.poseDismissed.getValue()) {
                                        PoseTemplate pose = CameraState.selectedPose;
                                        if (pose != null) {
                                            title = Spacers.poseLabel(pose.spec.category);
                                        } else if (composition != null) {
                                            title = CameraOverlays.describeComposition(composition);
                                        }
                                    } else if (composition != null) {
                                        title = CameraOverlays.describeComposition(composition);
                                    }
                                    // The card needs AI composition mode and at least one of title
                                    // or detail; otherwise the progress chip is shown.
                                    if (CameraState.isAiComposition() && (title != null || detail != null)) {
                                        composer.startReplaceGroup(-591175873);
                                        // A card without a title gets the default title text.
                                        String cardTitle = title == null ? "AI \u6784\u56fe" : title;
                                        // A detail equal to the title is dropped so the card does
                                        // not show the same text twice.
                                        if (detail == null || ValueUtils.areEqual(detail, title)) {
                                            detail = null;
                                        }
                                        // reasonCard always receives a list, either one line or
                                        // the empty list.
                                        CameraOverlays.reasonCard(cardTitle, detail != null ? Lists.singletonOf(detail) : emptyList,
                                                ModifierUtils.paddingDefault(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), composer, 0);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-590698814);
                                        Modifier clipped = ModifierUtils.clip(ModifierUtils.paddingDefault(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), RoundedShapes.circleShape());
                                        Modifier chipModifier = ModifierUtils.paddingSymmetric(Backgrounds.backgroundColor(Colors.withAlpha(0.55F, ThemeColors.scrimColor()), clipped), 14.0F, 7.0F);
                                        RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(start, centerVertically, composer, 48);
                                        int rowHash = Long.hashCode(ComposeUtils.compoundKeyHashOf(composer));
                                        CompositionLocalMap rowLocals = composer.getCurrentLocals();
                                        Modifier rowMaterialized = ComposedModifiers.materializeModifier(composer, chipModifier);
                                        NodeFactory rowFactory = UiNodeSetters.getConstructor();
                                        composer.startReusableNode();
                                        if (composer.isInserting()) {
                                            composer.createNode(rowFactory);
                                        } else {
                                            composer.useNode();
                                        }
                                        NodeHelpers.setNodeModifier(composer, NodeHelpers.setRowNode(composer, rowPolicy, composer, rowLocals, rowHash), composer, composer, rowMaterialized);
                                        ProgressIndicators.circular(Sizes.size(modifier, 12.0F), AccentColors.accent(), 1.6F, 0L, 0, 0.0F, composer, 438, 56);
                                        Spacers.spacer(composer, Sizes.width(modifier, 7.0F));
                                        // The progress text follows enhanceMode: ordinals 1 and 2
                                        // have their own texts, and every other mode uses the
                                        // default.
                                        int modeOrdinal = CameraState.enhanceMode.ordinal();
                                        String progressText = modeOrdinal != 1
                                                ? modeOrdinal != 2 ? "AI \u6b63\u5728\u9009\u53d6\u6700\u4f73\u533a\u57df"
                                                : "AI \u6b63\u5728\u9009\u53d6\u533a\u57df\u4e0e\u8c03\u8272"
                                                : "AI \u6b63\u5728\u9009\u53d6\u533a\u57df\u4e0e\u6ee4\u955c";
                                        long textColor = ThemeColors.primaryText();
                                        long textSize = TextUnits.sp(13);
                                        FontWeight medium = FontWeight.medium;
                                        Texts.text(progressText, null, textColor, textSize, ValueUtils.semiBoldWeight(), 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                                1597824, 0, 262058);
                                        composer.endNode();
                                        composer.endReplaceGroup();
                                    }
                                    CameraOverlays.hintText("\u8bf7\u4fdd\u6301\u624b\u673a\u4e0d\u52a8",
                                            ModifierUtils.paddingDefault(0.0F, 0.0F, 0.0F, 20.0F, 7, boxScope.align(modifier, bottomCenter)), true, composer, 390, 0);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 5:
                                // Stage 5 only draws the flash and creates no box node.
                                composer.startReplaceGroup(-99510817);
                                CameraOverlays.captureFlash(Sizes.fillMaxSize(modifier), composer, 6);
                                composer.endReplaceGroup();
                                break;
                            case 6:
                                {
                                    composer.startReplaceGroup(-99081343);
                                    FillModifier fillModifier = Sizes.fillMaxSizeModifier;
                                    MeasurePolicy policy = Boxes.boxMeasurePolicy(topStart, false);
                                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                                    CompositionLocalMap locals = composer.currentLocals();
                                    Modifier materialized = ComposedModifiers.materializeModifier(composer, fillModifier);
                                    UiNode.COMPANION.getClass();
                                    NodeFactory factory = UiNodeSetters.constructorFactory;
                                    composer.startReusableNode();
                                    if (composer.inserting) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                                    Updater.set(composer, setMeasurePolicy, policy);
                                    NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
                                    Updater.set(composer, setLocalMap, locals);
                                    Integer integer = hashCode;
                                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                                    Updater.setKeyHash(composer, integer, setKeyHash);
                                    NodeCheck check = UiNodeSetters.deactivationCheck;
                                    Updater.check(composer, check);
                                    NodeSetter setModifier = UiNodeSetters.setModifier;
                                    Updater.set(composer, setModifier, materialized);
                                    CameraState cameraState = CameraState.INSTANCE;
                                    // The frozen frame is emitted first so the overlays below draw
                                    // over it. Without a frame, an empty group takes its place.
                                    if ((Bitmap) CameraState.frozenFrame.getValue() != null) {
                                        composer.startReplaceGroup(-1533609904);
                                        CameraOverlays.frozenPreview(fillModifier, composer, 6);
                                    } else {
                                        composer.startReplaceGroup(-1607036814);
                                    }
                                    // end(false) closes a replace group. end(true), used below,
                                    // closes a node opened with startReusableNode.
                                    composer.end(false);
                                    // While busy, only the box and the frozen preview are emitted.
                                    if (!CameraState.isBusy()) {
                                        composer.startReplaceGroup(-1533110804);
                                        FilterPlan plan;
                                        // plan stays null without a filter plan, and the texts
                                        // below branch on that null.
                                        if (CameraState.hasFilterPlan()) {
                                            plan = CameraState.filterPlan();
                                        } else {
                                            plan = null;
                                        }
                                        // The status column and tag row appear only outside reason
                                        // mode and filter picking. Those modes show their own card
                                        // further down.
                                        if (!CameraState.isReasonMode() && !CameraState.isFilterPicking()) {
                                            composer.startReplaceGroup(-1532862990);
                                            Modifier columnModifier = ModifierUtils.paddingDefault(0.0F, 14.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter));
                                            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                                            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(7.0F, true, new SpacingAlignment(1, (byte) 0)), centerHorizontally, composer, 54);
                                            int columnHash = Long.hashCode(composer.compoundKeyHash);
                                            CompositionLocalMap columnLocals = composer.currentLocals();
                                            Modifier columnMaterialized = ComposedModifiers.materializeModifier(composer, columnModifier);
                                            composer.startReusableNode();
                                            if (composer.inserting) {
                                                composer.createNode(factory);
                                            } else {
                                                composer.useNode();
                                            }
                                            Updater.set(composer, setMeasurePolicy, columnPolicy);
                                            Updater.set(composer, setLocalMap, columnLocals);
                                            ComposeHelpers.setKeyHashAndCheck(columnHash, composer, setKeyHash, composer, check);
                                            Updater.set(composer, setModifier, columnMaterialized);
                                            Modifier chipModifier = ModifierUtils.paddingSymmetric(Backgrounds.background(ModifierUtils.clip(modifier, RoundedShapes.circle), Colors.withAlpha(0.5F, Colors.black), shape), 14.0F, 7.0F);
                                            RowMeasurePolicy chipPolicy = Rows.rowMeasurePolicy(start, centerVertically, composer, 48);
                                            int chipHash = Long.hashCode(composer.compoundKeyHash);
                                            CompositionLocalMap chipLocals = composer.currentLocals();
                                            Modifier chipMaterialized = ComposedModifiers.materializeModifier(composer, chipModifier);
                                            composer.startReusableNode();
                                            if (composer.inserting) {
                                                composer.createNode(factory);
                                            } else {
                                                composer.useNode();
                                            }
                                            Updater.set(composer, setMeasurePolicy, chipPolicy);
                                            Updater.set(composer, setLocalMap, chipLocals);
                                            ComposeHelpers.setKeyHashAndCheck(chipHash, composer, setKeyHash, composer, check);
                                            Updater.set(composer, setModifier, chipMaterialized);
                                            // The icon depends on whether an illustration style is
                                            // chosen.
                                            Texts.text(CameraState.isIllustrationStyle() ? "\ud83c\udfa8" : "\u2728", null, 0L, TextUnits.sp(12), null, 0L,
                                                    null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                                            Spacers.spacer(composer, Sizes.width(modifier, 5.0F));
                                            String statusText;
                                            if (CameraState.isIllustrationStyle()) {
                                                IllustrationStyles styles = IllustrationStyles.INSTANCE;
                                                statusText = ComposeHelpers.concat("\u5df2\u9009\u300c", IllustrationStyles.byId(CameraState.illustrationStyleId).name,
                                                        "\u300d\u98ce\u683c \u00b7 \u62cd\u5b8c\u81ea\u52a8\u751f\u6210\u63d2\u753b\u62fc\u8d34");
                                            } else if (CameraState.isFilterPicking()) {
                                                // Counts 0 when there is no plan.
                                                int filterCount = plan != null ? plan.filterNames.size() : 0;
                                                int catalogCount = FilterCatalog.count;
                                                MutableStateHolder selection = FilterSelection.state;
                                                String currentName = FilterSelection.currentName();
                                                // Throws NullPointerException if currentName
                                                // returned null.
                                                currentName.getClass();
                                                statusText = "AI \u63a8\u8350 " + filterCount
                                                        + " \u6b3e\u6ee4\u955c\uff0c\u5f53\u524d\u300c" + currentName + "\u300d";
                                            } else {
                                                String appliedName;
                                                String prefix;
                                                // Status order: a smart filter in the plan wins,
                                                // then the no-plan text, then the colour preset at
                                                // FilterSelection.colorIndex.
                                                if ((plan != null ? plan.smartFilter : null) != null) {
                                                    int catalogCount = FilterCatalog.count;
                                                    // plan is non-null here, since its smartFilter was
                                                    // read as non-null.
                                                    appliedName = plan.displayName;
                                                    prefix = "\u5df2\u5e94\u7528\u667a\u80fd\u6ee4\u955c\u300c";
                                                    statusText = ComposeHelpers.concat(prefix, appliedName, "\u300d");
                                                } else if (plan == null) {
                                                    statusText = "AI \u5df2\u8f7b\u91cf\u4f18\u5316\u753b\u9762";
                                                } else {
                                                    int catalogCount = FilterCatalog.count;
                                                    List presets = ColorPresets.ALL;
                                                    MutableStateHolder selection = FilterSelection.state;
                                                    // A null lookup result, or a preset without a name,
                                                    // falls back to plan.displayName.
                                                    ColorPreset preset = (ColorPreset) ListUtils.getOrNull(FilterSelection.colorIndex.getIntValue(), presets);
                                                    if (preset == null || (appliedName = preset.name) == null) {
                                                        appliedName = plan.displayName;
                                                    }
                                                    prefix = "\u5df2\u5e94\u7528\u667a\u80fd\u8c03\u8272\u300c";
                                                    statusText = ComposeHelpers.concat(prefix, appliedName, "\u300d");
                                                }
                                            }
                                            Texts.text(statusText, null, Colors.white, TextUnits.sp(13), FontWeight.semiBold, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, composer, 1597824, 0, 262058);
                                            // Closes the chip row node.
                                            composer.end(true);
                                            // Tags show only when there is no filter plan and
                                            // illustration style is off.
                                            if (plan == null && !CameraState.isIllustrationStyle()) {
                                                composer.startReplaceGroup(-10607437);
                                                RowMeasurePolicy tagRowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new SpacingAlignment(1, (byte) 0)), Alignments.top, composer, 6);
                                                int tagRowHash = Long.hashCode(composer.compoundKeyHash);
                                                CompositionLocalMap tagRowLocals = composer.currentLocals();
                                                Modifier tagRowMaterialized = ComposedModifiers.materializeModifier(composer, modifier);
                                                composer.startReusableNode();
                                                if (composer.inserting) {
                                                    composer.createNode(factory);
                                                } else {
                                                    composer.useNode();
                                                }
                                                Updater.set(composer, setMeasurePolicy, tagRowPolicy);
                                                Updater.set(composer, setLocalMap, tagRowLocals);
                                                ComposeHelpers.setKeyHashAndCheck(tagRowHash, composer, setKeyHash, composer, check);
                                                Updater.set(composer, setModifier, tagRowMaterialized);
                                                composer.startReplaceGroup(-936710908);
                                                // One chip per entry of CameraState.tags, in list
                                                // order; an empty list leaves an empty row. The
                                                // chips carry no per-tag key, so they match earlier
                                                // slots by position.
                                                for (String tag : (List<String>) CameraState.tags.getValue()) {
                                                    Modifier tagModifier = ModifierUtils.paddingSymmetric(Backgrounds.background(ModifierUtils.clip(modifier, RoundedShapes.circle), Colors.withAlpha(0.4F, Colors.black), shape), 10.0F,
                                                            4.0F);
                                                    MeasurePolicy tagPolicy = Boxes.boxMeasurePolicy(topStart, false);
                                                    int tagHash = Long.hashCode(composer.compoundKeyHash);
                                                    CompositionLocalMap tagLocals = composer.currentLocals();
                                                    Modifier tagMaterialized = ComposedModifiers.materializeModifier(composer, tagModifier);
                                                    UiNode.COMPANION.getClass();
                                                    NodeFactory tagFactory = UiNodeSetters.constructorFactory;
                                                    composer.startReusableNode();
                                                    if (composer.inserting) {
                                                        composer.createNode(tagFactory);
                                                    } else {
                                                        composer.useNode();
                                                    }
                                                    Updater.set(composer, UiNodeSetters.setMeasurePolicy, tagPolicy);
                                                    Updater.set(composer, UiNodeSetters.setLocalMap, tagLocals);
                                                    Updater.setKeyHash(composer, tagHash, UiNodeSetters.setKeyHash);
                                                    Updater.check(composer, UiNodeSetters.deactivationCheck);
                                                    Updater.set(composer, UiNodeSetters.setModifier, tagMaterialized);
                                                    Texts.text(tag, null, Colors.withAlpha(0.92F, Colors.white), TextUnits.sp(11), null, 0L, null,
                                                            null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                                                    composer.end(true);
                                                }
                                                // Closes the loop group, then the tag row node.
                                                composer.end(false);
                                                composer.end(true);
                                            } else {
                                                composer.startReplaceGroup(-88109483);
                                            }
                                            // Closes the tag group or its empty alternative, then
                                            // the status column node.
                                            composer.end(false);
                                            composer.end(true);
                                        } else {
                                            composer.startReplaceGroup(-1607036814);
                                        }
                                        composer.end(false);
                                        CameraState stateForReasons = CameraState.INSTANCE;
                                        // Filter picking shows the reason for the current filter.
                                        // Otherwise reason mode may show the adjustment reasons.
                                        if (CameraState.isFilterPicking()) {
                                            composer.startReplaceGroup(-1528257537);
                                            FilterPlan currentPlan = CameraState.filterPlan();
                                            MutableStateHolder selection = FilterSelection.state;
                                            String currentName = FilterSelection.currentName();
                                            // Reasons pair with names by position:
                                            // filterReasons[i] belongs to filterNames[i]. indexOf
                                            // gives -1 when the current name is not in the plan.
                                            int index = currentPlan != null ? currentPlan.filterNames.indexOf(currentName) : -1;
                                            String reason;
                                            // No plan, no reason at that index, or a blank reason
                                            // each lead to a card that shows the name only.
                                            if (currentPlan == null || (reason = (String) ListUtils.getOrNull(index, currentPlan.filterReasons)) == null || Strings.isBlank(reason)) {
                                                reason = null;
                                            }
                                            int catalogCount = FilterCatalog.count;
                                            // A null current name throws NullPointerException
                                            // here.
                                            currentName.getClass();
                                            CameraOverlays.reasonCard(currentName, reason != null ? Lists.singletonOf(reason) : emptyList,
                                                    ModifierUtils.paddingDefault(0.0F, 6.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)), composer, 0);
                                            composer.end(false);
                                        } else {
                                            // The reason card appears only in reason mode and only
                                            // until the user dismisses it.
                                            if (CameraState.isReasonMode() && !(Boolean) CameraState.reasonsDismissed.getValue()) {
                                                composer.startReplaceGroup(-1527483312);
                                                FilterPlan currentPlan = CameraState.filterPlan();
                                                List adjustments;
                                                if (currentPlan != null) {
                                                    adjustments = currentPlan.adjustments;
                                                } else {
                                                    adjustments = null;
                                                }
                                                // A missing plan or adjustment list is iterated as
                                                // empty.
                                                Iterable iterable = (Iterable) (adjustments != null ? adjustments : emptyList);
                                                ArrayList list = new ArrayList<>();
                                                // Keeps only adjustments with a non-blank reason,
                                                // each turned into one line of name, separator and
                                                // reason.
                                                for (Adjustment adjustment : (Iterable<Adjustment>) iterable) {
                                                    String reason = adjustment.reason;
                                                    String line;
                                                    if (reason != null) {
                                                        if (Strings.isBlank(reason)) {
                                                            reason = null;
                                                        }
                                                        if (reason != null) {
                                                            int catalogCount = FilterCatalog.count;
                                                            String name = adjustment.name;
                                                            // An adjustment with a non-blank reason but a null
                                                            // name throws NullPointerException here.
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
                                                CameraState stateForTitle = CameraState.INSTANCE;
                                                MutableStateHolder titleState = CameraState.reasonTitle;
                                                String value = (String) titleState.getValue();
                                                // && binds tighter than ||, so the card shows when
                                                // the title is non-blank or at least one line was
                                                // built. Otherwise an empty group is emitted.
                                                if (value != null && !Strings.isBlank(value) || !list.isEmpty()) {
                                                    composer.startReplaceGroup(-1526942951);
                                                    // A null or blank title falls back to the default
                                                    // card title.
                                                    String cardTitle = (String) titleState.getValue();
                                                    if (cardTitle != null) {
                                                        if (Strings.isBlank(cardTitle)) {
                                                            cardTitle = null;
                                                        }
                                                        if (cardTitle == null) {
                                                            cardTitle = "\u63a8\u8350\u7406\u7531";
                                                        }
                                                    } else {
                                                        cardTitle = "\u63a8\u8350\u7406\u7531";
                                                    }
                                                    CameraOverlays.reasonCard(cardTitle, list, ModifierUtils.paddingDefault(0.0F, 6.0F, 0.0F, 0.0F, 13, boxScope.align(modifier, topCenter)),
                                                            composer, 0);
                                                    composer.end(false);
                                                } else {
                                                    composer.startReplaceGroup(-1607036814);
                                                    composer.end(false);
                                                }
                                            } else {
                                                composer.startReplaceGroup(-1607036814);
                                            }
                                            composer.end(false);
                                        }
                                        CameraState stateForHint = CameraState.INSTANCE;
                                        // Same condition as the status column, so the bottom hint
                                        // and the status column appear together.
                                        if (!CameraState.isFilterPicking() && !CameraState.isReasonMode()) {
                                            composer.startReplaceGroup(1336251073);
                                            Modifier hintModifier = ModifierUtils.paddingSymmetric(Backgrounds.background(ModifierUtils.clip(ModifierUtils.paddingDefault(0.0F, 0.0F, 0.0F, 16.0F, 7, boxScope.align(modifier, bottomCenter)),
                                                    RoundedShapes.circle), AccentColors.gold, shape), 18.0F, 9.0F);
                                            MeasurePolicy hintPolicy = Boxes.boxMeasurePolicy(topStart, false);
                                            int hintHash = Long.hashCode(composer.compoundKeyHash);
                                            CompositionLocalMap hintLocals = composer.currentLocals();
                                            Modifier hintMaterialized = ComposedModifiers.materializeModifier(composer, hintModifier);
                                            UiNode.COMPANION.getClass();
                                            NodeFactory hintFactory = UiNodeSetters.constructorFactory;
                                            composer.startReusableNode();
                                            if (composer.inserting) {
                                                composer.createNode(hintFactory);
                                            } else {
                                                composer.useNode();
                                            }
                                            Updater.set(composer, UiNodeSetters.setMeasurePolicy, hintPolicy);
                                            Updater.set(composer, UiNodeSetters.setLocalMap, hintLocals);
                                            Updater.setKeyHash(composer, hintHash, UiNodeSetters.setKeyHash);
                                            Updater.check(composer, UiNodeSetters.deactivationCheck);
                                            Updater.set(composer, UiNodeSetters.setModifier, hintMaterialized);
                                            // Text choice: illustration style outside video mode
                                            // comes first. Then video mode is split from photo
                                            // mode, and within each, by whether a composition
                                            // exists, then by whether a plan exists. Example:
                                            // photo mode, composition present, plan null gives the
                                            // last text.
                                            String hintText = CameraState.isIllustrationStyle() && !CameraState.isVideoMode
                                                    ? "\u63d2\u753b\u9009\u533a\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : CameraState.isVideoMode
                                                    ? !CameraState.hasComposition
                                                    ? plan != null
                                                    ? "\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : "\u4f18\u5316\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : plan != null
                                                    ? "\u6784\u56fe\u548c\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : "\u6784\u56fe\u548c\u4f18\u5316\u5df2\u5c31\u7eea\uff0c\u6309\u7ea2\u8272\u6309\u94ae\u5f00\u59cb\u5f55\u5236"
                                                    : !CameraState.hasComposition
                                                    ? plan != null
                                                    ? "\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : "\u7f8e\u989c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : plan != null
                                                    ? "\u6784\u56fe\u548c\u98ce\u683c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167"
                                                    : "\u6784\u56fe\u548c\u7f8e\u989c\u5df2\u5c31\u7eea\uff0c\u8bf7\u6309\u5feb\u95e8\u952e\u62cd\u7167";
                                            long hintColor = AccentColors.onAccent();
                                            long hintSize = TextUnits.sp(13);
                                            FontWeight medium = FontWeight.medium;
                                            Texts.text(hintText, null, hintColor, hintSize, ValueUtils.mediumWeight(), 0L, null, null, 0L, 0, false, 0, 0, null,
                                                    composer, 1597824, 0, 262058);
                                            // Closes the hint node. The endReplaceGroup after the
                                            // if closes the hint group or the empty one.
                                            composer.endNode();
                                        } else {
                                            composer.startReplaceGroup(-1607036814);
                                        }
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-1607036814);
                                    }
                                    // Closes the not-busy group, or its empty alternative, before
                                    // the box node ends.
                                    composer.endReplaceGroup();
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            default:
                                // Stages with any other ordinal, 0 included, draw nothing but
                                // still open and close a group.
                                composer.startReplaceGroup(-89570419);
                                composer.end(false);
                                break;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // arg0 is a SaveableStateHolder. arg2 is only null-checked.
                    PrefetchState prefetchState = (PrefetchState) first;
                    Modifier layoutModifier = (Modifier) second;
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) third;
                    ItemProviderSource itemProvider = (ItemProviderSource) fourth;
                    SaveableStateHolder stateHolder = (SaveableStateHolder) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // The content factory and the subcompose state are created only when their
                    // slots are empty. They keep the stateHolder and itemProvider from the first
                    // composition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ItemContentFactory(stateHolder, new ProviderLambda(itemProvider, 15));
                        composer.updateRememberedValue(remembered);
                    }
                    ItemContentFactory contentFactory = (ItemContentFactory) remembered;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        // The reuse policy of the subcompose state is built on the same content
                        // factory.
                        rememberedState = new SubcomposeState(new ReusePolicy(contentFactory));
                        composer.updateRememberedValue(rememberedState);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) rememberedState;
                    // Prefetch wiring runs only with a prefetch state. Without one, an empty group
                    // keeps the group structure balanced.
                    if (prefetchState != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        // A non-null PrefetchSchedulers.override is used as is. Otherwise a
                        // scheduler tied to the current View is used.
                        PrefetchScheduler scheduler = PrefetchSchedulers.override;
                        if (scheduler != null) {
                            composer.startReplaceGroup(1345554384);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1345603457);
                            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
                            boolean viewChanged = composer.changed(view);
                            Object rememberedScheduler = composer.rememberedValue();
                            // Resolved again when the View instance changes. A newly created
                            // scheduler is stored in the View's tag, so later layouts in the same
                            // View share it.
                            if (viewChanged || rememberedScheduler == empty) {
                                // Reuse the scheduler already attached to the view, if any
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                if (tag instanceof PrefetchScheduler) {
                                    foundScheduler = (PrefetchScheduler) tag;
                                }
                                if (foundScheduler == null) {
                                    rememberedScheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                                } else {
                                    rememberedScheduler = foundScheduler;
                                }
                                composer.updateRememberedValue(rememberedScheduler);
                            }
                            scheduler = (PrefetchScheduler) rememberedScheduler;
                            composer.end(false);
                        }
                        composer.end(false);
                        // keys and the changed check must list the same four values. A change in
                        // any of them disposes the old effect and starts a new one.
                        Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
                        boolean changed = composer.changed(prefetchState) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effect = composer.rememberedValue();
                        if (changed || effect == empty) {
                            EffectLambda effectLambda = new EffectLambda(prefetchState, contentFactory, subcomposeState, scheduler, 7);
                            composer.updateRememberedValue(effectLambda);
                            effect = effectLambda;
                        }
                        Effects.disposableEffect(keys, (Function1) effect, composer);
                    } else {
                        composer.startReplaceGroup(1737291469);
                    }
                    composer.end(false);
                    int marker = PrefetchKeys.marker;
                    // The prefetch modifier is appended only when a prefetch state exists.
                    if (prefetchState != null) {
                        Modifier withPrefetch = layoutModifier.then(new PrefetchModifierElement(prefetchState));
                        if (withPrefetch != null) {
                            layoutModifier = withPrefetch;
                        }
                    }
                    // The measure lambda is rebuilt when the content factory or the measure policy
                    // changes.
                    boolean changed = composer.changed(contentFactory) | composer.changed(measurePolicy);
                    Object measure = composer.rememberedValue();
                    if (changed || measure == empty) {
                        measure = new MeasureLambda(17, contentFactory, measurePolicy);
                        composer.updateRememberedValue(measure);
                    }
                    SubcomposeLayouts.subcomposeLayout(subcomposeState, layoutModifier, (Function2) measure, composer, 8);
                    return unit;
                }
            case 2:
                {
                    Function2 labelProvider = (Function2) first;
                    Holder holder = (Holder) third;
                    ContentFunction content = (ContentFunction) fourth;
                    Function0 onClick = (Function0) second;
                    LabelScope labelScope = (LabelScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    // Records 4 when labelScope changed and 2 when not, unless the caller already
                    // set these bits.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(labelScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // The label is read on every run of the body. A blank label goes to
                        // Preconditions.fail before anything renders.
                        String label = (String) labelProvider.invoke(composer, 0);
                        if (Strings.isBlank(label)) {
                            Preconditions.fail("Label must not be blank");
                        }
                        // holder is only null-checked here; a null holder throws
                        // NullPointerException.
                        holder.getClass();
                        // intValue << 9 & 0x1c00 moves labelScope's change bits (mask 0xE) into
                        // bits 10-12 for render. Example: 4 << 9 gives 0x800, which the mask
                        // keeps.
                        ComposeUtils.labelRenderer.render(label, Boolean.TRUE, labelScope, content, onClick, composer, intValue << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                return renderAnalysisCard(arg0, arg1, arg2);
            default:
                {
                    Brush brush = (Brush) first;
                    TextFieldState fieldState = (TextFieldState) second;
                    TextFieldValue value = (TextFieldValue) third;
                    // selection is the field's packed TextRange value.
                    long selection = value.selection;
                    OffsetMapping offsetMapping = (OffsetMapping) fourth;
                    Modifier target = (Modifier) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    composer.startReplaceGroup(-84507373);
                    // The cursor state is rebuilt when the blink setting changes, so it always
                    // follows the current local.
                    boolean blinkEnabled = (Boolean) composer.consume(CompositionLocals.cursorBlinkEnabled);
                    boolean blinkChanged = composer.changedBoolean(blinkEnabled);
                    Object remembered = composer.rememberedValue();
                    if (blinkChanged || remembered == empty) {
                        remembered = new CursorAnimationState(blinkEnabled);
                        composer.updateRememberedValue(remembered);
                    }
                    CursorAnimationState cursorState = (CursorAnimationState) remembered;
                    // A solid brush holding 16L counts as no brush
                    int hasBrush = brush instanceof SolidColor && ((SolidColor) brush).value == 16L ? 0 : 1;
                    // The cursor is drawn only when the window is focused, the field has focus,
                    // the selection is collapsed (start equals end) and a brush is set.
                    if ((Boolean) ((WindowInfoImpl) (WindowInfo) composer.consume(CompositionLocals.windowInfo)).focusedState.getValue() && fieldState.hasFocus() && TextRange.isCollapsed(selection) && hasBrush != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedString text = value.text;
                        TextRange range = new TextRange(selection);
                        boolean stateChanged = composer.changedInstance(cursorState);
                        Object blinkTask = composer.rememberedValue();
                        if (stateChanged || blinkTask == empty) {
                            blinkTask = new CursorBlinkTask(cursorState, null, 16);
                            composer.updateRememberedValue(blinkTask);
                        }
                        // Keyed on the text and the range, so the blink task is relaunched
                        // whenever either changes.
                        Effects.launchedEffect(text, range, (Function2) blinkTask, composer);
                        // The drawer is rebuilt when any of the five values it captures changes.
                        // The | runs every changed call.
                        boolean changed = composer.changedInstance(cursorState) | composer.changedInstance(offsetMapping) | composer.changed(value) | composer.changedInstance(fieldState) | composer.changed(brush);
                        Object drawer = composer.rememberedValue();
                        if (changed || drawer == empty) {
                            drawer = new CursorDrawer(cursorState, offsetMapping, value, fieldState, brush);
                            composer.updateRememberedValue(drawer);
                        }
                        // Only this branch replaces modifier. Otherwise the EmptyModifier from the
                        // start of invoke is returned, not target.
                        modifier = ComposeUtils.drawWithContent(target, (Function1) drawer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.end(false);
                    }
                    composer.end(false);
                    return modifier;
                }
        }
    }

    // Card with the AI analysis result and the recommended poses
    private final Object renderAnalysisCard(Object receiver, Object composerArg, Object flagsArg) {
        // Body for kind 3. The receiver is a ColumnScope that is only null-checked, and the flags
        // decide whether the body may be skipped.
        Shape shape = Shapes.rounded;
        // Reads the slots filled by the kind-3 constructor: result from second, subtitle from
        // first.
        AnalysisResult result = (AnalysisResult) this.second;
        String subtitle = (String) this.first;
        List poses = (List) this.third;
        String selectedPose = (String) this.fourth;
        ColumnScope columnScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        HorizontalArrangement start = Arrangements.start;
        // A null receiver throws NullPointerException here.
        columnScope.getClass();
        // Skipping is allowed only when flags & 0x11 equals 16. Example: flags 16 may skip, flags
        // 17 always runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier cardModifier = ComposeUtils.fillWidth(modifier);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(5.0F, true, new SpacingAlignment(1, (byte) 0)), Alignments.startHorizontally, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ComposedModifiers.materializeModifier(composer, cardModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.constructorFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            Updater.set(composer, setLocalMap, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            Updater.setKeyHash(composer, integer, setKeyHash);
            NodeCheck check = UiNodeSetters.deactivationCheck;
            Updater.check(composer, check);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updater.set(composer, setModifier, materialized);
            // This outer group is closed on both result paths before the column node ends.
            composer.startReplaceGroup(278281706);
            RowMeasurePolicy headerPolicy = Rows.rowMeasurePolicy(start, Alignments.centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentLocals();
            Modifier headerMaterialized = ComposedModifiers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, headerPolicy);
            Updater.set(composer, setLocalMap, headerLocals);
            ComposeHelpers.setKeyHashAndCheck(headerHash, composer, setKeyHash, composer, check);
            Updater.set(composer, setModifier, headerMaterialized);
            Texts.text("\u2728", null, 0L, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
            Spacers.spacer(composer, Sizes.width(modifier, 6.0F));
            String title;
            // A missing result, or a result without a title, uses the default title.
            if (result == null || (title = result.title) == null) {
                title = "AI \u5206\u6790\u7ed3\u679c";
            }
            long gold = AccentColors.gold;
            long titleSize = TextUnits.sp(13);
            FontWeight semiBold = FontWeight.semiBold;
            Texts.text(title, null, gold, titleSize, semiBold, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 1597824, 24960, 241578);
            composer.end(true);
            // Without a result, only the header and a fixed note are shown. The subtitle, subject
            // note and poses are left out.
            if (result == null) {
                composer.startReplaceGroup(278699709);
                Texts.text("\u7f51\u7edc\u8f83\u6162\uff0c\u672a\u62ff\u5230 AI \u5206\u6790\uff0c\u5df2\u6309\u672c\u5730\u89c4\u5219\u63a8\u8350",
                        null, Colors.withAlpha(0.85F, Colors.white), TextUnits.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966,
                        0, 262122);
                composer.end(false);
                // Closes the no-result group, then the outer group.
                composer.end(false);
            } else {
                int personCount = result.personCount;
                // An empty group, opened and closed at once. The same key 275034548 marks every
                // empty branch below.
                composer.startReplaceGroup(275034548);
                composer.end(false);
                // A blank subtitle is skipped.
                if (!Strings.isBlank(subtitle)) {
                    composer.startReplaceGroup(278885833);
                    Texts.text(subtitle, null, Colors.withAlpha(0.62F, Colors.white), TextUnits.spOf(10.5), null, 0L, null, null, 0L, 2, false, 1, 0, null, composer,
                            24960, 24960, 241642);
                } else {
                    composer.startReplaceGroup(275034548);
                }
                composer.end(false);
                PoseBox subjectBox = result.subjectBox;
                // The subject note appears only when there is a subject box and more than one
                // person.
                if (subjectBox != null && personCount > 1) {
                    composer.startReplaceGroup(279196019);
                    float centerX = subjectBox.getCenterX();
                    // Side text from centerX: below 0.38 the first text, above 0.62 the second,
                    // otherwise the third, with both bounds inclusive. Example: 0.5 gives the
                    // third.
                    Texts.text("\u753b\u9762\u5171 " + personCount + " \u4eba\uff0c\u5df2\u9501\u5b9a"
                            + (centerX < 0.38F ? "\u5de6\u4fa7" : centerX > 0.62F ? "\u53f3\u4fa7" : "\u4e2d\u95f4")
                            + "\u90a3\u4f4d\u4e3a\u4e3b\u4f53\uff08\u91d1\u8272\u6846\uff09", null, gold, TextUnits.sp(11), semiBold,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                } else {
                    composer.startReplaceGroup(275034548);
                }
                composer.end(false);
                // The pose section, with a divider at half width, appears only for a non-empty
                // list. poses must not be null.
                if (!((Collection) poses).isEmpty()) {
                    composer.startReplaceGroup(279485838);
                    Modifier divider = Sizes.fillMaxWidth(Sizes.height(ModifierUtils.paddingSymmetricDefault(modifier, 0.0F, 2.0F, 1), 1.0F), 0.5F);
                    long white = Colors.white;
                    Boxes.box(Backgrounds.background(divider, Colors.withAlpha(0.12F, white), shape), composer, 6);
                    Texts.text("\u4e3a\u4f60\u63a8\u8350\u8fd9 5 \u4e2a\u59ff\u52bf", null, Colors.withAlpha(0.55F, white), TextUnits.sp(10),
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    // Each entry is a Triple of id, name and tip. The entry whose id equals
                    // selectedPose gets a gold dot and gold text.
                    for (Triple pose : (List<Triple>) poses) {
                        String poseId = (String) pose.first;
                        String poseName = (String) pose.second;
                        String poseTip = (String) pose.third;
                        boolean selected = ValueUtils.areEqual(poseId, selectedPose);
                        RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(start, Alignments.top, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentLocals();
                        Modifier rowMaterialized = ComposedModifiers.materializeModifier(composer, modifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory rowFactory = UiNodeSetters.constructorFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, UiNodeSetters.setMeasurePolicy, rowPolicy);
                        Updater.set(composer, UiNodeSetters.setLocalMap, rowLocals);
                        Updater.setKeyHash(composer, rowHash, UiNodeSetters.setKeyHash);
                        Updater.check(composer, UiNodeSetters.deactivationCheck);
                        Updater.set(composer, UiNodeSetters.setModifier, rowMaterialized);
                        Boxes.box(Backgrounds.background(ModifierUtils.clip(Sizes.size(ModifierUtils.paddingDefault(0.0F, 6.0F, 0.0F, 0.0F, 13, modifier), 4.0F), RoundedShapes.circle),
                                selected ? AccentColors.gold : Colors.withAlpha(0.4F, Colors.white), shape), composer, 0);
                        Spacers.spacer(composer, Sizes.width(modifier, 7.0F));
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        // pushStyle returns the index that pop takes back. pop sits in finally so
                        // the style stack stays balanced even if append throws.
                        int nameStyle = builder.pushStyle(new SpanStyle(selected ? AccentColors.gold : Colors.white, 0L, FontWeight.semiBold, null, null, null, null, 0L, null, null,
                                null, 0L, null, null, 65530));
                        try {
                            builder.append(poseName);
                        } finally {
                            builder.pop(nameStyle);
                        }
                        // The separator and the tip share one style, dimmer than the name.
                        int tipStyle = builder.pushStyle(new SpanStyle(selected ? Colors.withAlpha(0.9F, AccentColors.gold) : Colors.withAlpha(0.78F, Colors.white), 0L, null, null, null, null,
                                null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            builder.append("\uff1a");
                            builder.append(poseTip);
                        } finally {
                            builder.pop(tipStyle);
                        }
                        Texts.annotatedText(builder.toAnnotatedString(), null, 0L, TextUnits.sp(11), 0L, TextUnits.sp(15), 2, false, 2, 0, null, null, null, composer, 24576,
                                25008, 501742);
                        // Closes this pose's row node.
                        composer.end(true);
                    }
                } else {
                    composer.startReplaceGroup(275034548);
                }
                composer.end(false);
                composer.end(false);
            }
            // Closes the card's column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
