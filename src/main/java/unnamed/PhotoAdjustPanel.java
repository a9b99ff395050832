package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Panel colors and the composables for the photo adjustment sheet, its sliders and the image
 * picker box.
 */
public abstract class PhotoAdjustPanel {
    public static final int defaultIndex;
    public static final long accentColor;
    public static final long contentColor;
    public static final long selectedColor;
    public static final long trackColor;
    public static final long highlightColor;
    public static final long labelColor;

    static {
        defaultIndex = 0;
        // Colors are kept as packed longs produced by ColorValues.fromLong.
        accentColor = ColorValues.fromLong(4294505964L);
        int paletteMarker = Palette.marker;
        contentColor = Palette.light;
        selectedColor = ColorValues.fromLong(4282004006L);
        trackColor = ColorValues.fromLong(4288319871L);
        highlightColor = ColorValues.fromLong(4291403883L);
        labelColor = ColorValues.fromLong(4290798138L);
    }

    /**
     * Every remember block below must run unconditionally and in this order on every composition.
     * Remembered slots are matched by position, so skipping or reordering one would hand each
     * later read the wrong slot.
     */
    public static final void AdjustmentSheet(Function0 function0, Composer composer, int changedFlags) {
        composer.startRestartGroup(-2085989711);
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (rememberedScope == empty) {
                rememberedScope = AppUtils.createCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ComposeScope composeScope = (ComposeScope) rememberedScope;
            Object rememberedList = composer.rememberedValue();
            if (rememberedList == empty) {
                rememberedList = defaultAdjustments();
                composer.updateRememberedValue(rememberedList);
            }
            List adjustments = (List) rememberedList;
            Object rememberedParams = composer.rememberedValue();
            if (rememberedParams == empty) {
                rememberedParams = MediaUtils.sharedState;
                composer.updateRememberedValue(rememberedParams);
            }
            // The default params are remembered once so that the equality check below always
            // compares against the same instance.
            CalibrationParams sharedParams = (CalibrationParams) rememberedParams;
            Object rememberedParamsState = composer.rememberedValue();
            if (rememberedParamsState == empty) {
                rememberedParamsState = CodecUtils.createMutableState(sharedParams);
                composer.updateRememberedValue(rememberedParamsState);
            }
            MutableState paramsState = (MutableState) rememberedParamsState;
            Object rememberedSource = composer.rememberedValue();
            if (rememberedSource == empty) {
                rememberedSource = CodecUtils.createMutableState(null);
                composer.updateRememberedValue(rememberedSource);
            }
            MutableState sourceState = (MutableState) rememberedSource;
            Object rememberedOriginal = composer.rememberedValue();
            if (rememberedOriginal == empty) {
                rememberedOriginal = CodecUtils.createMutableState(null);
                composer.updateRememberedValue(rememberedOriginal);
            }
            MutableState originalState = (MutableState) rememberedOriginal;
            Object rememberedPreview = composer.rememberedValue();
            if (rememberedPreview == empty) {
                rememberedPreview = CodecUtils.createMutableState(null);
                composer.updateRememberedValue(rememberedPreview);
            }
            MutableState standardPreviewState = (MutableState) rememberedPreview;
            Object rememberedIndex = composer.rememberedValue();
            if (rememberedIndex == empty) {
                rememberedIndex = CodecUtils.createMutableState(1);
                composer.updateRememberedValue(rememberedIndex);
            }
            MutableState selectedIndex = (MutableState) rememberedIndex;
            Object rememberedProcessing = composer.rememberedValue();
            if (rememberedProcessing == empty) {
                rememberedProcessing = CodecUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedProcessing);
            }
            MutableState processing = (MutableState) rememberedProcessing;
            Object rememberedInitialized = composer.rememberedValue();
            if (rememberedInitialized == empty) {
                rememberedInitialized = CodecUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedInitialized);
            }
            MutableState initialized = (MutableState) rememberedInitialized;
            // This is true when the edited params differ from the shared defaults. It is passed to
            // both the dismiss handler and the sheet content.
            boolean paramsChanged = !ValueChecks.areEqual((CalibrationParams) paramsState.getValue(), sharedParams);
            PickContract contract = new PickContract(0);
            // Both pick callbacks are rebuilt when the coroutine scope or the Context instance
            // changes, so neither keeps an earlier context.
            boolean launcherKeysChanged = composer.changedInstance(composeScope) | composer.changedInstance(context);
            Object rememberedCallback = composer.rememberedValue();
            if (launcherKeysChanged || rememberedCallback == empty) {
                // Both callbacks write into the same source, original and index states. Only the
                // first constructor argument (0 here, 1 below) tells them apart.
                rememberedCallback = new PickResultCallback(0, composeScope, sourceState, originalState, selectedIndex, context);
                composer.updateRememberedValue(rememberedCallback);
            }
            ResultLauncher launcher = ListFactory.rememberLauncher(contract, (Function1) rememberedCallback, composer, 0);
            PickContract contract2 = new PickContract(0);
            boolean launcherKeysChanged2 = composer.changedInstance(composeScope) | composer.changedInstance(context);
            Object rememberedCallback2 = composer.rememberedValue();
            if (launcherKeysChanged2 || rememberedCallback2 == empty) {
                rememberedCallback2 = new PickResultCallback(1, composeScope, sourceState, originalState, selectedIndex, context);
                composer.updateRememberedValue(rememberedCallback2);
            }
            ResultLauncher launcher2 = ListFactory.rememberLauncher(contract2, (Function1) rememberedCallback2, composer, 0);
            Animations animations = Animations.INSTANCE;
            CallbackHolder callbackHolder = new CallbackHolder();
            callbackHolder.value = animations;
            CalibrationParams currentParams = (CalibrationParams) paramsState.getValue();
            ImageSource currentOriginal = (ImageSource) originalState.getValue();
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // The effect is created once and holds state objects rather than values. Each run
                // therefore reads the current params and original.
                rememberedEffect = new PreviewUpdateEffect(originalState, standardPreviewState, paramsState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect restarts whenever the params or the original image changes.
            AppUtils.rememberLaunchedEffectTwoKeys(currentParams, currentOriginal, (Function2) rememberedEffect, composer);
            // The dismiss handler captures paramsChanged by value, so it is rebuilt whenever that
            // flag flips.
            boolean dirtyChanged = composer.changed(paramsChanged);
            Object rememberedDismiss = composer.rememberedValue();
            if (dirtyChanged || rememberedDismiss == empty) {
                rememberedDismiss = new SheetDismissHandler(paramsChanged, function0, initialized, 0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            SheetHost.showSheet((Function0) rememberedDismiss, new SheetProperties(false, false, false, false, 39),
                    ComposeUtils.composableLambda(1352987386, new AdjustmentSheetContent(paramsChanged, function0, initialized, context,
                            paramsState, composeScope, launcher, callbackHolder, launcher2, sourceState, originalState,
                            selectedIndex, processing, standardPreviewState, adjustments), composer),
                    composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart re-runs this composable with the same flags and callback.
            endRestartGroup.block = new ComposableSlotContent(changedFlags, 2, function0);
        }
    }

    public static final void AdjustmentSlider(AdjustmentItem item, float value, Function1 onValueChange, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1824825700);
        // The dirty mask uses two bits per parameter. Item is bits 1-3 (4 if changed, 2 if not),
        // value is bits 4-6 (32/16) and onValueChange is bits 7-9 (256/128).
        int dirty = changedFlags | (composer.changed(item) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128);
        // The body is skipped only when the masked bits equal 146, meaning every parameter is
        // marked unchanged and bit 0 is clear. For example, 2|16|128 gives 146 and skips, while
        // 4|16|128 gives 148 and recomposes.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A slider counts as adjusted only when it is more than half a step from its default,
            // so float drift from dragging does not light it up. For example, with step 0.1 and
            // default 0, a value of 0.04 stays plain and 0.06 is highlighted.
            boolean adjusted = Math.abs(value - item.defaultValue) > item.step / 2.0F;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            UiModifier columnModifier = MediaUtils.paddingDefault(
                    Sizes.heightInDefault(Sizes.fillMaxWidth(modifierRoot, 1.0F), 56.0F, 0.0F, 2), 0.0F, 4.0F, 1);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentCompositionLocalScope();
            UiModifier materialized = LayoutModifier.materialize(composer, columnModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composer, setLocals, localScope);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.update(composer, keyHashValue, setKeyHash);
            NodeHook applyHook = NodeSetters.applyHook;
            NodeUpdater.apply(composer, applyHook);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalScope rowLocalScope = composer.currentCompositionLocalScope();
            UiModifier rowModifier = LayoutModifier.materialize(composer, modifierRoot);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocalScope);
            ComposeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyHook);
            NodeUpdater.set(composer, setModifier, rowModifier);
            String label = item.label;
            long titleSize = Units.sp(14);
            Weight titleWeight = Weight.medium;
            Texts.text(label, new WeightModifier(1.0F, true), PhotoAdjustPanel.selectedColor, titleSize, titleWeight, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            String str = (String) item.formatter.invoke(value);
            long accent = PhotoAdjustPanel.highlightColor;
            // The value text switches to the accent color, and to bold below, once adjusted.
            long valueColor = adjusted ? accent : PhotoAdjustPanel.trackColor;
            long valueSize = Units.sp(13);
            Weight valueWeight = adjusted ? Weight.bold : Weight.regular;
            UiModifier clipped = MediaUtils.clip(modifierRoot, CornerShapes.rounded(6.0F));
            // The click handler is rebuilt only when onValueChange (bits 7-9 equal 256) or item
            // (bits 1-3 equal 4) has changed. Otherwise the remembered instance keeps holding the
            // earlier pair.
            int resetKeysChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object rememberedReset = composer.rememberedValue();
            if (resetKeysChanged != 0 || rememberedReset == ComposerConstants.empty) {
                rememberedReset = new DescriptionDecoder(6, onValueChange, item);
                composer.updateRememberedValue(rememberedReset);
            }
            Texts.text(str, MediaUtils.padding(LocationHub.clickableDefault(15, (Function0) rememberedReset, clipped, null, false), 6.0F, 2.0F),
                    valueColor, valueSize, valueWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262056);
            // This closes the row holding the label and the value.
            composer.endGroup(true);
            float min = item.min;
            float max = item.max;
            FloatRange valueRange = new FloatRange(min, max);
            SliderColorDefaults sliderDefaults = SliderColorDefaults.INSTANCE;
            long inactiveTrackColor = ColorValues.fromLong(4293781724L);
            long transparent = Palette.transparent;
            SliderColors defaults = SliderColorDefaults.defaultColors((AppColorScheme) composer.consume(ThemeLocals.colorScheme));
            // 16L is the unspecified color; such slots fall back to the theme's slider colors
            long thumb = accent != 16L ? accent : defaults.thumb;
            long activeTrack = accent != 16L ? accent : defaults.activeTrack;
            long activeTick = transparent != 16L ? transparent : defaults.activeTick;
            long inactiveTrack = inactiveTrackColor == 16L ? defaults.inactiveTrack : inactiveTrackColor;
            long inactiveTick = transparent != 16L ? transparent : defaults.inactiveTick;
            long disabledThumb = transparent != 16L ? transparent : defaults.disabledThumb;
            long disabledActiveTrack = transparent != 16L ? transparent : defaults.disabledActiveTrack;
            long disabledActiveTick = transparent != 16L ? transparent : defaults.disabledActiveTick;
            long disabledInactiveTrack = transparent != 16L ? transparent : defaults.disabledInactiveTrack;
            long disabledInactiveTick = transparent == 16L ? defaults.disabledInactiveTick : transparent;
            SliderColors colors = new SliderColors(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb,
                    disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
            UiModifier sliderModifier = Sizes.height(modifierRoot, 30.0F);
            // Shifting right by 3 moves the value bits to 1-3 and the callback bits to 4-6, which
            // are the slider's first two parameter slots. For example, 32|256 becomes 4|32.
            int shifted = dirty >> 3;
            SliderWidget.slider(value, onValueChange, sliderModifier, false, valueRange, colors, null, composer,
                    shifted & 0xe | 0x180 | shifted & 0x70);
            String hint = item.hint;
            // Both branches open and close a group with their own key, so the hint text's slot can
            // appear or vanish without shifting the sibling slots.
            if (hint == null) {
                composer.startReplaceableGroup(-2061264107);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-2061264106);
                long hintSize = Units.sp(11);
                long hintLineHeight = Units.sp(14);
                Texts.text(hint, null, PhotoAdjustPanel.trackColor, hintSize, null, 0L, null, null, hintLineHeight, 0, false, 0, 0,
                        null, composer, 24960, 48, 260074);
                composer.endGroup(false);
            }
            // This closes the outer column node opened at the top.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SliderRestartScope(item, value, onValueChange, changedFlags);
        }
    }

    public static final void ImagePickerPlaceholder(String title, ImageSource source, UiModifier modifier, Function0 function0, Composer composer, int changedFlags) {
        composer.startRestartGroup(1189917833);
        // Title has no changed bits computed here, so it relies on whatever the caller passed in
        // changedFlags bits 1-3.
        int dirty = changedFlags | (composer.changedInstance(source) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedInstance(function0) ? 2048 : 1024);
        // The body is skipped only when source, modifier and function0 are all marked unchanged
        // and bit 0 is clear. 1170 is 2|16|128|1024.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            VerticalArrangement top = Arrangements.top;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentCompositionLocalScope();
            UiModifier materialized = LayoutModifier.materialize(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composer, setLocals, localScope);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.update(composer, keyHashValue, setKeyHash);
            NodeHook applyHook = NodeSetters.applyHook;
            NodeUpdater.apply(composer, applyHook);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            long titleSize = Units.sp(13);
            Weight titleWeight = Weight.medium;
            Texts.text(title, null, PhotoAdjustPanel.selectedColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, Sizes.height(modifierRoot, 5.0F));
            // An aspect ratio of 1.3333334 makes the box 4:3 (width over height). For example, 300
            // wide gives 225 high.
            UiModifier boxModifier = ComposeUtils.background(
                    MediaUtils.clip(MathUtils.aspectRatio(Sizes.fillMaxWidth(modifierRoot, 1.0F), 1.3333334F), CornerShapes.rounded(12.0F)),
                    PhotoAdjustPanel.contentColor, Shapes.rectangle);
            UiModifier borderedModifier = Borders.border(1.0F, ColorValues.fromLong(4293582788L), boxModifier, CornerShapes.rounded(12.0F));
            Object rememberedSource = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            InteractionSource interactionSource = (InteractionSource) (rememberedSource == empty
                    ? ComposeHelpers.rememberInteractionSource(composer) : rememberedSource);
            // The click forwarder is rebuilt only when function0 is marked changed (bits 10-12
            // equal 2048).
            int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged != 0 || rememberedClick == empty) {
                rememberedClick = new ClickForwarder(5, function0, false);
                composer.updateRememberedValue(rememberedClick);
            }
            UiModifier clickableModifier = LocationHub.clickable(borderedModifier, interactionSource, null, false, null,
                    (Function0) rememberedClick, 28);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalScope boxLocalScope = composer.currentCompositionLocalScope();
            UiModifier boxMaterialized = LayoutModifier.materialize(composer, clickableModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, boxLocalScope);
            ComposeHelpers.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyHook);
            NodeUpdater.set(composer, setModifier, boxMaterialized);
            // A picked image fills the 4:3 box and is cropped. Otherwise an icon and a label are
            // drawn centred in its place.
            if (source != null) {
                composer.startReplaceableGroup(151368422);
                Bitmap bitmap = source.bitmap;
                AppUtils.rememberUpdatedCallback(new BitmapCache(bitmap), Sizes.fillMaxSizeModifier, ScaleModes.crop, composer, 25008);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(151646833);
                ColumnPolicy placeholderPolicy = ColumnLayout.measurePolicy(top, Alignments.centerHorizontally, composer, 48);
                int placeholderKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalScope placeholderLocalScope = composer.currentCompositionLocalScope();
                UiModifier placeholderModifier = LayoutModifier.materialize(composer, modifierRoot);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, placeholderPolicy);
                NodeUpdater.set(composer, setLocals, placeholderLocalScope);
                ComposeHelpers.updateKeyHash(placeholderKeyHash, composer, setKeyHash, composer, applyHook);
                NodeUpdater.set(composer, setModifier, placeholderModifier);
                // The icon vector is built once and cached for later compositions
                ImageVector icon = LocationHub.cachedAddPhotoIcon;
                // The vector is built only when the cache is empty, and the result is stored for
                // later calls.
                if (icon == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.AddPhotoAlternate", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    int defaultFillType = VectorDefaults.fillType;
                    SolidColor solidColor = new SolidColor(Palette.black);
                    PathBuilder path = new PathBuilder(0);
                    path.moveTo(19.0F, 7.0F);
                    path.horizontalTo(2.99F);
                    path.curveTo(-1.99F, 0.01F, -2.0F, 0.0F);
                    path.lineTo(17.0F, 7.0F);
                    path.verticalTo(-3.0F);
                    path.curveTo(0.01F, -1.99F, 0.0F, -2.0F);
                    path.verticalTo(3.0F);
                    path.lineTo(17.0F, 2.0F);
                    path.verticalTo(2.0F);
                    path.horizontalTo(3.0F);
                    path.verticalTo(3.0F);
                    path.horizontalTo(2.0F);
                    path.verticalTo(-3.0F);
                    path.close();
                    path.moveTo(16.0F, 11.0F);
                    path.lineTo(16.0F, 8.0F);
                    path.verticalTo(-3.0F);
                    path.lineTo(13.0F, 5.0F);
                    path.lineTo(5.0F, 5.0F);
                    path.arcTo(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.horizontalTo(12.0F);
                    path.arcTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.verticalTo(12.0F);
                    path.arcTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.horizontalTo(-8.0F);
                    path.verticalTo(-3.0F);
                    path.close();
                    path.moveTo(5.0F, 19.0F);
                    path.relativeCurveTo(3.0F, -4.0F);
                    path.relativeCurveTo(2.0F, 3.0F);
                    path.relativeCurveTo(3.0F, -4.0F);
                    path.relativeCurveTo(4.0F, 5.0F);
                    path.lineTo(5.0F, 19.0F);
                    path.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, solidColor);
                    icon = imageVectorBuilder.build();
                    LocationHub.cachedAddPhotoIcon = icon;
                }
                UiModifier iconModifier = Sizes.size(modifierRoot, 26.0F);
                long trackColor = PhotoAdjustPanel.trackColor;
                IconPainter.ContentPainter(icon, null, iconModifier, trackColor, composer, 3504, 0);
                Spacers.spacer(composer, Sizes.height(modifierRoot, 4.0F));
                Texts.text("\u70b9\u51fb\u9009\u62e9", null, trackColor, Units.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24966, 0, 262122);
                // This closes the placeholder column node and then its replaceable group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // This closes the box node and then the outer column node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PickerPlaceholderScope(title, source, modifier, function0, changedFlags);
        }
    }

    /**
     * The bitmap is first limited to 320 px on its longest side, so the array holds at most
     * 102,400 ints. For example, 4000x3000 becomes 320x240, giving 76,800 pixels, stored row by
     * row with stride equal to the width.
     */
    public static final int[] toPixelArray(Bitmap $this$toPixelArray) {
        Bitmap safeBitmap = PhotoAdjustPanel.scaleDownBitmap($this$toPixelArray, 320);
        int width = safeBitmap.getWidth();
        int[] pixels = new int[safeBitmap.getHeight() * width];
        safeBitmap.getPixels(pixels, 0, safeBitmap.getWidth(), 0, 0, safeBitmap.getWidth(), safeBitmap.getHeight());
        return pixels;
    }

    /**
     * Each item is given as label, min, max, step and default, then its accessors and a nullable
     * hint. A new list is built on every call, and the list order sets both the slider order and
     * the order in the summary.
     */
    public static final List defaultAdjustments() {
        return ListFactory.listOf(new AdjustmentItem[]{
                new AdjustmentItem("\u66dd\u5149 EV", -2.0F, 2.0F, 0.1F, 0.0F, new ParamAccessor(10), new ComposeActionHandler(4, (byte) 0),
                        new ParamAccessor(4),
                        "\u5b9e\u62cd\u65f6\u662f\u771f\u5b9e\u66dd\u5149\u8865\u507f\uff1b\u6837\u7247\u9884\u89c8\u4e3a\u6570\u7801\u6a21\u62df\uff0c\u9ad8\u5149\u7ec6\u8282\u4ee5\u5b9e\u62cd\u4e3a\u51c6"),
                new AdjustmentItem("\u9ed1\u70b9", -20.0F, 30.0F, 1.0F, 0.0F, new ParamAccessor(5), new ComposeActionHandler(7, (byte) 0),
                        new ParamAccessor(6), null),
                new AdjustmentItem("\u9ad8\u5149", -40.0F, 40.0F, 1.0F, 0.0F, new ParamAccessor(7), new ComposeActionHandler(8, (byte) 0),
                        new ParamAccessor(8), null),
                new AdjustmentItem("Gamma", 0.7F, 1.4F, 0.01F, 1.0F, new ParamAccessor(9), new ComposeActionHandler(9, (byte) 0),
                        new ParamAccessor(11),
                        "\u5c0f\u4e8e 1 \u4e2d\u95f4\u8c03\u66f4\u4eae\uff0c\u5927\u4e8e 1 \u66f4\u6697"),
                new AdjustmentItem("\u5bf9\u6bd4\u5ea6", 0.7F, 1.4F, 0.01F, 1.0F, new ParamAccessor(12), new ComposeActionHandler(10, (byte) 0),
                        new ValueAccessor(25), null),
                new AdjustmentItem("\u9971\u548c\u5ea6", 0.5F, 1.6F, 0.01F, 1.0F, new ValueAccessor(26), new ComposeActionHandler(2, (byte) 0),
                        new ValueAccessor(27), null),
                new AdjustmentItem("\u8272\u6e29", -1.0F, 1.0F, 0.02F, 0.0F, new ValueAccessor(28), new ComposeActionHandler(3, (byte) 0),
                        new ValueAccessor(29), null),
                new AdjustmentItem("\u8272\u8c03", -1.0F, 1.0F, 0.02F, 0.0F, new ParamAccessor(0), new ComposeActionHandler(5, (byte) 0),
                        new ParamAccessor(1),
                        "\u8d1f\u503c\u504f\u7eff\uff0c\u6b63\u503c\u504f\u54c1\u7ea2"),
                new AdjustmentItem("\u9510\u5ea6", 0.0F, 2.0F, 0.05F, 1.0F, new ParamAccessor(2), new ComposeActionHandler(6, (byte) 0),
                        new ParamAccessor(3),
                        "\u53ea\u4f53\u73b0\u5728\u6210\u7247\u4e0a\uff0c\u6837\u7247\u9884\u89c8\u4e0d\u663e\u793a")});
    }

    public static final String describeActiveAdjustments(CalibrationParams $this$describeActiveAdjustments) {
        // Callers must handle null, which is returned when the params report themselves as
        // default.
        if ($this$describeActiveAdjustments.isDefault()) {
            return null;
        }
        // A fresh list is built here, so the summary follows the same item order as the sheet.
        Iterable adjustments = (Iterable) PhotoAdjustPanel.defaultAdjustments();
        ArrayList arrayList = new ArrayList<>();
        for (Object next : adjustments) {
            AdjustmentItem item = (AdjustmentItem) next;
            // This uses the same half-step rule as AdjustmentSlider, so the summary lists exactly
            // the sliders that are drawn highlighted.
            if (Math.abs(((Number) item.getter.invoke($this$describeActiveAdjustments)).floatValue() - item.defaultValue) > item.step / 2.0F) {
                arrayList.add(next);
            }
        }
        return CollectionText.joinToString(arrayList, " \u00b7 ", null, null, new AdjustmentFormatter($this$describeActiveAdjustments, 9), 30);
    }

    /**
     * This returns the same instance when the longest side is already at or under maxDimension.
     * Otherwise it returns a new filtered bitmap with the aspect ratio kept.
     */
    public static final Bitmap scaleDownBitmap(Bitmap $this$scaleDown, int maxDimension) {
        int max = Math.max($this$scaleDown.getWidth(), $this$scaleDown.getHeight());
        if (max <= maxDimension) {
            return $this$scaleDown;
        }
        // For example, 4000x3000 with a limit of 320 gives a ratio of 0.08, so the result is
        // 320x240.
        float ratio = (float) maxDimension / max;
        int scaledWidth = MathUtils.roundToInt($this$scaleDown.getWidth() * ratio);
        // Both sides are clamped to at least 1, because very thin images can round to 0. For
        // example, 10000x10 at a ratio of 0.032 gives a height of 0.32, which rounds to 0.
        int width = scaledWidth < 1 ? 1 : scaledWidth;
        int scaledHeight = MathUtils.roundToInt($this$scaleDown.getHeight() * ratio);
        Bitmap bitmap = Bitmap.createScaledBitmap($this$scaleDown, width, scaledHeight < 1 ? 1 : scaledHeight, true);
        return bitmap;
    }
}
