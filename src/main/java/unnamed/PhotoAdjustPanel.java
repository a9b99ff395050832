/*
 * Builds a Compose photo-adjustment dialog and the helpers it relies on. AdjustmentSheet remembers
 * the shared calibration params, the image states, a selection index and two flags. It wires two
 * image-pick launchers and a preview effect keyed on params and original image, then hosts
 * CalibrationScreen inside a Dialog with all of that state. AdjustmentSlider draws one labelled
 * slider row, and ImagePickerPlaceholder draws a 4:3 tappable box showing either a picked bitmap
 * or an add-photo prompt. defaultAdjustments defines the nine sliders that both the sheet and
 * describeActiveAdjustments use, and scaleDownBitmap caps the longer side for toPixelArray.
 */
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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static holder for the panel's composables, shared colors and bitmap helpers; it has no instance
 * members.
 */
public abstract class PhotoAdjustPanel {
    public static final int defaultIndex;
    /**
     * Colors are packed longs built once in the static block; selectedColor styles titles,
     * trackColor secondary text and unadjusted values, highlightColor adjusted values and the
     * slider accent, and contentColor the picker background.
     */
    public static final long accentColor;
    public static final long contentColor;
    public static final long selectedColor;
    public static final long trackColor;
    public static final long highlightColor;
    public static final long labelColor;

    static {
        defaultIndex = 0;
        accentColor = ColorValues.fromLong(4294505964L);
        int paletteMarker = Palette.marker;
        contentColor = Palette.light;
        selectedColor = ColorValues.fromLong(4282004006L);
        trackColor = ColorValues.fromLong(4288319871L);
        highlightColor = ColorValues.fromLong(4291403883L);
        labelColor = ColorValues.fromLong(4290798138L);
    }

    /**
     * Hosts the adjustment dialog; function0 is handed both to the dismiss handler and to the
     * screen content so either path can close the sheet.
     */
    public static final void AdjustmentSheet(Function0 function0, Composer composer, int changedFlags) {
        composer.startRestartGroup(-2085989711);
        // The body runs unless the low flag bits report no change and the composer allows
        // skipping, in which case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered slots are positional, so every rememberedValue call below must keep its
            // order across recompositions; swapping two would hand a state the object stored for
            // another.
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope composeScope = (CoroutineScope) rememberedScope;
            Object rememberedList = composer.rememberedValue();
            if (rememberedList == empty) {
                // The adjustment definitions are built once per sheet instance, so the nine items
                // keep the same identity across recompositions.
                rememberedList = defaultAdjustments();
                composer.updateRememberedValue(rememberedList);
            }
            List adjustments = (List) rememberedList;
            Object rememberedParams = composer.rememberedValue();
            if (rememberedParams == empty) {
                // sharedParams is whatever MediaUtils.sharedState held at first composition; later
                // changes to that field are not picked up by this remembered copy.
                rememberedParams = MediaUtils.sharedState;
                composer.updateRememberedValue(rememberedParams);
            }
            CalibrationParams sharedParams = (CalibrationParams) rememberedParams;
            Object rememberedParamsState = composer.rememberedValue();
            if (rememberedParamsState == empty) {
                // paramsState starts from that snapshot and is what the screen edits, while
                // sharedParams stays as the baseline for change detection.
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
                // The selection index starts at 1 and is handed to both pick callbacks and the
                // screen, which can change it.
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
            // paramsChanged is true once the edited params no longer equal the baseline by
            // ValueChecks.areEqual; it drives both the dismiss handler and the screen.
            boolean paramsChanged = !ValueChecks.areEqual((CalibrationParams) paramsState.getValue(), sharedParams);
            ActivityResultContracts.PickVisualMedia contract = new ActivityResultContracts.PickVisualMedia();
            // The pick callback is rebuilt whenever the coroutine scope or the context instance
            // changes, so it never launches work on a stale scope or context.
            boolean launcherKeysChanged = composer.changedInstance(composeScope) | composer.changedInstance(context);
            Object rememberedCallback = composer.rememberedValue();
            if (launcherKeysChanged || rememberedCallback == empty) {
                // Both callbacks share the same source, original and index states and differ only
                // in their first argument, 0 here and 1 for the second launcher.
                rememberedCallback = new PickResultCallback(0, composeScope, sourceState, originalState, selectedIndex, context);
                composer.updateRememberedValue(rememberedCallback);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) rememberedCallback, composer, 0);
            ActivityResultContracts.PickVisualMedia contract2 = new ActivityResultContracts.PickVisualMedia();
            boolean launcherKeysChanged2 = composer.changedInstance(composeScope) | composer.changedInstance(context);
            Object rememberedCallback2 = composer.rememberedValue();
            if (launcherKeysChanged2 || rememberedCallback2 == empty) {
                rememberedCallback2 = new PickResultCallback(1, composeScope, sourceState, originalState, selectedIndex, context);
                composer.updateRememberedValue(rememberedCallback2);
            }
            ManagedActivityResultLauncher launcher2 = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract2, (Function1) rememberedCallback2, composer, 0);
            // The image-only media type is stored in a Ref holder so the screen can pass it when
            // launching either picker.
            ActivityResultContracts.PickVisualMedia.ImageOnly animations = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            Ref.ObjectRef callbackHolder = new Ref.ObjectRef();
            callbackHolder.element = animations;
            CalibrationParams currentParams = (CalibrationParams) paramsState.getValue();
            ImageSource currentOriginal = (ImageSource) originalState.getValue();
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // The effect captures the states themselves rather than their values, so it always
                // reads the latest original image and params when it runs.
                rememberedEffect = new PreviewUpdateEffect(originalState, standardPreviewState, paramsState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect restarts whenever either key changes, that is, after a new original image
            // is picked or any parameter moves.
            AppUtils.rememberLaunchedEffectTwoKeys(currentParams, currentOriginal, (Function2) rememberedEffect, composer);
            boolean dirtyChanged = composer.changed(paramsChanged);
            Object rememberedDismiss = composer.rememberedValue();
            // The dismiss handler is recreated when paramsChanged flips so that closing the dialog
            // sees the current dirty state.
            if (dirtyChanged || rememberedDismiss == empty) {
                rememberedDismiss = new SheetDismissHandler(paramsChanged, function0, initialized, 0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            // All remembered states, both launchers and the adjustment list go into
            // CalibrationScreen, which renders inside the dialog and reads or writes them.
            AndroidDialog_androidKt.Dialog((Function0) rememberedDismiss, new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, false, ""),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1352987386, true, new CalibrationScreen(paramsChanged, function0, initialized, context,
                            paramsState, composeScope, launcher, callbackHolder, launcher2, sourceState, originalState,
                            selectedIndex, processing, standardPreviewState, adjustments), composer, 54),
                    composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On invalidation the restart scope re-invokes this composable with the same flags and
            // callback.
            endRestartGroup.updateScope(new ComposableSlotContent(changedFlags, 2, function0));
        }
    }

    /**
     * Draws one adjustment row: a label with the formatted value on top, the slider, then an
     * optional hint line.
     */
    public static final void AdjustmentSlider(AdjustmentItem item, float value, Function1 onValueChange, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1824825700);
        // Each parameter contributes its own bits: 4 or 2 for item, 32 or 16 for value, 256 or 128
        // for onValueChange, the higher value meaning changed.
        int dirty = changedFlags | (composer.changed(item) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128);
        // Mask 0x93 keeps the three parameter fields plus bit 0; it equals 146 only when all three
        // report unchanged (2 + 16 + 128) and nothing forces a run, which is the one case that may
        // skip.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Half a step of tolerance treats slider rounding as unadjusted; for the EV item (step
            // 0.1, default 0) a value of 0.04 gives 0.04 > 0.05 false, while 0.1 gives true.
            boolean adjusted = Math.abs(value - item.defaultValue) > item.step / 2.0F;
            Modifier.Companion modifierRoot = Modifier.Companion;
            // The outer column fills the width, is height-constrained from 56, and has 4 of
            // vertical padding.
            Modifier columnModifier = MediaUtils.paddingSymmetricDefault(
                    Sizes.heightInDefault(Sizes.fillMaxWidth(modifierRoot, 1.0F), 56.0F, 0.0F, 2), 0.0F, 4.0F, 1);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Each layout node is emitted the same way: start the node, create it when inserting
            // or reuse it otherwise, then apply measure policy, composition locals, key hash and
            // modifier.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            UiNodeFactory.COMPANION.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, localScope);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.update(composer, keyHashValue, setKeyHash);
            Function1 applyHook = NodeSetters.applyHook;
            NodeUpdater.apply(composer, applyHook);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The inner row uses SpaceBetween with vertical centering so the label and value sit
            // at opposite ends.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startNode();
            if (composer.getInserting()) {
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
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            // The label takes a weight of 1, so it fills the free width and pushes the value text
            // to the end of the row.
            Texts.text(label, new LayoutWeightElement(1.0F, true), PhotoAdjustPanel.selectedColor, titleSize, titleWeight, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            // The item's formatter turns the raw float into the displayed text.
            String str = (String) item.formatter.invoke(value);
            long accent = PhotoAdjustPanel.highlightColor;
            // Adjusted values switch to the highlight color and bold weight; otherwise they use
            // trackColor and normal weight.
            long valueColor = adjusted ? accent : PhotoAdjustPanel.trackColor;
            long valueSize = Units.sp(13);
            FontWeight valueWeight = adjusted ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
            Modifier clipped = ClipKt.clip(modifierRoot, v73.b(6.0F));
            // The value-text handler is rebuilt when onValueChange's field reads 256 or item's
            // field reads 4, meaning either input changed.
            int resetKeysChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object rememberedReset = composer.rememberedValue();
            if (resetKeysChanged != 0 || rememberedReset == ComposerConstants.empty) {
                // The handler is built from onValueChange and the item and is passed with the
                // clipped modifier for the value text.
                rememberedReset = new DescriptionDecoder(6, onValueChange, item);
                composer.updateRememberedValue(rememberedReset);
            }
            Texts.text(str, MediaUtils.paddingSymmetric(ql1.z(15, (Function0) rememberedReset, clipped, null, false), 6.0F, 2.0F),
                    valueColor, valueSize, valueWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262056);
            // Closes the row; the slider and hint that follow belong to the outer column.
            composer.endNode();
            float min = item.min;
            float max = item.max;
            // The slider range runs from the item's min to max, so for Gamma that is 0.7 to 1.4.
            ClosedFloatingPointRange valueRange = RangesKt.rangeTo(min, max);
            SliderColorDefaults sliderDefaults = SliderColorDefaults.INSTANCE;
            // The inactive track uses a fixed color, while ticks and every disabled slot take the
            // transparent palette color.
            long inactiveTrackColor = ColorValues.fromLong(4293781724L);
            long transparent = Palette.transparent;
            SliderColors defaults = SliderDefaults.INSTANCE.getDefaultSliderColors$material3((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            // 16L is the unspecified color; such slots fall back to the theme's slider colors
            long thumb = accent != 16L ? accent : SliderColorDefaults.thumb(defaults);
            long activeTrack = accent != 16L ? accent : SliderColorDefaults.activeTrack(defaults);
            long activeTick = transparent != 16L ? transparent : SliderColorDefaults.activeTick(defaults);
            long inactiveTrack = inactiveTrackColor == 16L ? SliderColorDefaults.inactiveTrack(defaults) : inactiveTrackColor;
            long inactiveTick = transparent != 16L ? transparent : SliderColorDefaults.inactiveTick(defaults);
            long disabledThumb = transparent != 16L ? transparent : SliderColorDefaults.disabledThumb(defaults);
            long disabledActiveTrack = transparent != 16L ? transparent : SliderColorDefaults.disabledActiveTrack(defaults);
            long disabledActiveTick = transparent != 16L ? transparent : SliderColorDefaults.disabledActiveTick(defaults);
            long disabledInactiveTrack = transparent != 16L ? transparent : SliderColorDefaults.disabledInactiveTrack(defaults);
            long disabledInactiveTick = transparent == 16L ? SliderColorDefaults.disabledInactiveTick(defaults) : transparent;
            SliderColors colors = SliderColorDefaults.of(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb,
                    disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
            Modifier sliderModifier = Sizes.height(modifierRoot, 30.0F);
            // Shifting by 3 moves value's bits (16/32) to 2/4 and onValueChange's (128/256) to
            // 16/32, the first two slider slots; with value changed, 32 becomes 4.
            int shifted = dirty >> 3;
            // The 0x180 bits are fixed for the third argument slot, since the modifier is built
            // fresh here rather than taken from a parameter.
            SliderWidget.slider(value, onValueChange, sliderModifier, false, valueRange, colors, null, composer,
                    shifted & 0xe | 0x180 | shifted & 0x70);
            String hint = item.hint;
            // A null hint still opens and closes an empty group under its own key, so the group
            // structure stays consistent when the hint appears or vanishes.
            if (hint == null) {
                composer.startReplaceableGroup(-2061264107);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-2061264106);
                long hintSize = Units.sp(11);
                long hintLineHeight = Units.sp(14);
                Texts.text(hint, null, PhotoAdjustPanel.trackColor, hintSize, null, 0L, null, null, hintLineHeight, 0, false, 0, 0,
                        null, composer, 24960, 48, 260074);
                composer.endReplaceGroup();
            }
            // Closes the outer column; the number of endNode calls must match startNode or the
            // node tree goes out of balance.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SliderRestartScope(item, value, onValueChange, changedFlags));
        }
    }

    /**
     * Draws a titled 4:3 box that invokes function0 on tap and shows either the source bitmap or
     * an add-photo prompt.
     */
    public static final void ImagePickerPlaceholder(String title, ImageSource source, Modifier modifier, Function0 function0, Composer composer, int changedFlags) {
        composer.startRestartGroup(1189917833);
        // Bits for source, modifier and function0 are set here: 32/16, 256/128 and 2048/1024.
        int dirty = changedFlags | (composer.changedInstance(source) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedInstance(function0) ? 2048 : 1024);
        // Mask 0x493 covers bit 0 and the four parameter fields; 1170 is 2 + 16 + 128 + 1024, the
        // all-unchanged pattern, the only one allowed to skip.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, localScope);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.update(composer, keyHashValue, setKeyHash);
            Function1 applyHook = NodeSetters.applyHook;
            NodeUpdater.apply(composer, applyHook);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            long titleSize = Units.sp(13);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            Texts.text(title, null, PhotoAdjustPanel.selectedColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            Modifier.Companion modifierRoot = Modifier.Companion;
            Spacers.spacer(composer, Sizes.height(modifierRoot, 5.0F));
            // The box fills the width at a 1.3333334 width-to-height ratio, clipped with a 12
            // radius and filled with contentColor.
            Modifier boxModifier = ComposeUtils.background(
                    ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifierRoot, 1.0F), 1.3333334F, false), v73.b(12.0F)),
                    PhotoAdjustPanel.contentColor, RectangleShapeKt.getRectangleShape());
            Modifier borderedModifier = fu1.j(1.0F, ColorKt.Color(4293582788L), boxModifier, v73.b(12.0F));
            Object rememberedSource = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Reuses the stored interaction source, otherwise obtains one through the helper.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == empty
                    ? ComposeHelpers.rememberInteractionSource(composer) : rememberedSource);
            // The click lambda is rebuilt only when function0's field reads 2048, meaning a new
            // callback instance arrived.
            int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged != 0 || rememberedClick == empty) {
                rememberedClick = new ClickLambda(function0, 5);
                composer.updateRememberedValue(rememberedClick);
            }
            Modifier clickableModifier = ql1.y(borderedModifier, interactionSource, null, false, null,
                    (Function0) rememberedClick, 28);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, boxLocalScope);
            ComposeHelpers.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyHook);
            NodeUpdater.set(composer, setModifier, boxMaterialized);
            // Two branches open groups under different keys so switching between bitmap and
            // placeholder replaces that part of the tree cleanly.
            if (source != null) {
                composer.startReplaceableGroup(151368422);
                Bitmap bitmap = source.bitmap;
                // The picked bitmap is wrapped as an ImageBitmap and cropped to fill the whole
                // box.
                AppUtils.ImageIconLayout(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), SizeKt.fillMaxSize(modifierRoot, 1.0F), ContentScale.Companion.getCrop(), composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(151646833);
                // The placeholder column centers the icon and prompt text horizontally.
                MeasurePolicy placeholderPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
                int placeholderKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap placeholderLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier placeholderModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                composer.startNode();
                if (composer.getInserting()) {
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
                // Only the first placeholder build creates the vector; afterwards the static field
                // is reused.
                if (icon == null) {
                    // The vector uses a 24 by 24 viewport and size, matching the coordinates used
                    // by the path commands.
                    ImageVector.Builder imageVectorBuilder = ImageVectorBuilder.create("Filled.AddPhotoAlternate", 24.0F, 24.0F, 24.0F,
                            24.0F, false);
                    int defaultFillType = VectorDefaults.fillType;
                    SolidColor solidColor = dk3.a(Palette.black);
                    PathBuilder path = new PathBuilder();
                    // Three closed sub-paths follow, each starting with moveTo and ending with
                    // close.
                    path.moveTo(19.0F, 7.0F);
                    path.verticalLineToRelative(2.99F);
                    path.reflectiveCurveToRelative(-1.99F, 0.01F, -2.0F, 0.0F);
                    path.lineTo(17.0F, 7.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.reflectiveCurveToRelative(0.01F, -1.99F, 0.0F, -2.0F);
                    path.horizontalLineToRelative(3.0F);
                    path.lineTo(17.0F, 2.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(3.0F);
                    path.horizontalLineToRelative(3.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.close();
                    path.moveTo(16.0F, 11.0F);
                    path.lineTo(16.0F, 8.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.lineTo(13.0F, 5.0F);
                    path.lineTo(5.0F, 5.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(12.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.verticalLineToRelative(-8.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.close();
                    path.moveTo(5.0F, 19.0F);
                    path.lineToRelative(3.0F, -4.0F);
                    path.lineToRelative(2.0F, 3.0F);
                    path.lineToRelative(3.0F, -4.0F);
                    path.lineToRelative(4.0F, 5.0F);
                    path.lineTo(5.0F, 19.0F);
                    path.close();
                    // The collected path nodes are added with the default fill type and a solid
                    // black fill.
                    ImageVectorBuilder.addPath(imageVectorBuilder, path.getNodes(), 0, solidColor);
                    icon = imageVectorBuilder.build();
                    LocationHub.cachedAddPhotoIcon = icon;
                }
                Modifier iconModifier = Sizes.size(modifierRoot, 26.0F);
                long trackColor = PhotoAdjustPanel.trackColor;
                // The icon is drawn at size 26 and tinted with trackColor, so the black fill is
                // not what appears on screen.
                IconPainter.ContentPainter(icon, null, iconModifier, trackColor, composer, 3504, 0);
                Spacers.spacer(composer, Sizes.height(modifierRoot, 4.0F));
                // The prompt text under the icon uses the same trackColor and size 12.
                Texts.text("\u70b9\u51fb\u9009\u62e9", null, trackColor, Units.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24966, 0, 262122);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Two closes finish the box and then the outer column, balancing the two startNode
            // calls of this branch.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PickerPlaceholderScope(title, source, modifier, function0, changedFlags));
        }
    }

    /**
     * Downscales to a 320 longest side and reads ARGB ints row by row with stride equal to the
     * width; a 1280 by 960 image becomes 320 by 240, giving 76800 entries.
     */
    public static final int[] toPixelArray(Bitmap $this$toPixelArray) {
        Bitmap safeBitmap = PhotoAdjustPanel.scaleDownBitmap($this$toPixelArray, 320);
        int width = safeBitmap.getWidth();
        int[] pixels = new int[safeBitmap.getHeight() * width];
        safeBitmap.getPixels(pixels, 0, safeBitmap.getWidth(), 0, 0, safeBitmap.getWidth(), safeBitmap.getHeight());
        return pixels;
    }

    /**
     * Each item takes label, min, max, step and default, then three function objects and a hint;
     * four items carry a hint and five pass null.
     */
    public static final List defaultAdjustments() {
        // A fresh list is built on every call, so callers that need stable identity must remember
        // it, as AdjustmentSheet does.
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

    /**
     * Returns null for default params; otherwise lists the items whose current value is more than
     * half a step from their default.
     */
    public static final String describeActiveAdjustments(CalibrationParams $this$describeActiveAdjustments) {
        if ($this$describeActiveAdjustments.isDefault()) {
            return null;
        }
        // A new definition list is built per call, which keeps this usable outside composition.
        Iterable adjustments = (Iterable) PhotoAdjustPanel.defaultAdjustments();
        ArrayList arrayList = new ArrayList<>();
        for (Object next : adjustments) {
            AdjustmentItem item = (AdjustmentItem) next;
            // Uses the same half-step rule as AdjustmentSlider; saturation at 1.2 against a
            // default of 1 and step 0.01 gives 0.2 > 0.005, so it is included.
            if (Math.abs(((Number) item.getter.invoke($this$describeActiveAdjustments)).floatValue() - item.defaultValue) > item.step / 2.0F) {
                arrayList.add(next);
            }
        }
        // Matching items are joined with the escaped separator, each rendered by the formatter
        // that reads values from the same params.
        return CollectionText.joinToString(arrayList, " \u00b7 ", null, null, new AdjustmentFormatter($this$describeActiveAdjustments, 9), 30);
    }

    /**
     * Shrinks a bitmap so its longer side is at most maxDimension, keeping the aspect ratio.
     */
    public static final Bitmap scaleDownBitmap(Bitmap $this$scaleDown, int maxDimension) {
        int max = Math.max($this$scaleDown.getWidth(), $this$scaleDown.getHeight());
        // Bitmaps already within the limit are returned as the same instance, not copied.
        if (max <= maxDimension) {
            return $this$scaleDown;
        }
        // For a 4000 by 3000 image with limit 320 the ratio is 0.08, giving 320 by 240.
        float ratio = (float) maxDimension / max;
        int scaledWidth = MathUtils.roundToInt($this$scaleDown.getWidth() * ratio);
        // Each side is clamped to at least 1, since createScaledBitmap rejects zero; a 10000 by 10
        // image at limit 320 would otherwise round its height of 0.32 down to 0.
        int width = scaledWidth < 1 ? 1 : scaledWidth;
        int scaledHeight = MathUtils.roundToInt($this$scaleDown.getHeight() * ratio);
        // Filtering is on, so the downscaled pixels are smoothed rather than taken from single
        // source samples.
        Bitmap bitmap = Bitmap.createScaledBitmap($this$scaleDown, width, scaledHeight < 1 ? 1 : scaledHeight, true);
        return bitmap;
    }
}
