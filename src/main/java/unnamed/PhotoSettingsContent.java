/*
 * Builds Compose UI content for several screens through one Function2 object, where the int kind
 * picks the body that invoke runs and the three Object fields are cast to whatever that body
 * needs. Kind 2 draws the camera settings list in renderSettings: it reads values from CameraPrefs
 * and hands each row a remembered SettingsWriter that receives the user's choice. Kind 8 draws a
 * consent card with two link texts and disagree and agree buttons. Kinds 0 and 6 emit layout nodes
 * directly, and the remaining kinds forward their fields to other composables with fixed changed
 * flags. Vector icons are built on first use into static fields, and named placeholder icons come
 * from one shared HashMap, so every instance of this class reuses the same vectors.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single lambda class that serves ten bodies. Kinds 0 to 8 and 10 each select a branch in invoke,
 * and every other kind falls to the icon-and-label body. The meaning of the three Object fields
 * depends on kind.
 */
public final class PhotoSettingsContent implements Function2 {

    /** Icons built here on first use (the vector paths below), then kept. */
    private static ImageVector recordVoiceOverIcon;
    /**
     * Same lazy cache as recordVoiceOverIcon, for the gentle tone choice. It stays null until the
     * tone picker in renderSettings is first composed while voice broadcast is on.
     */
    private static ImageVector sentimentSatisfiedAltIcon;
    /**
     * Cache for the humorous tone icon. It is filled on the same pass as
     * sentimentSatisfiedAltIcon, because both are built inside the same voiceGuide branch.
     */
    private static ImageVector sentimentVerySatisfiedIcon;
    /**
     * Cache for the resolution row icon. It is built only when more than one resolution is
     * offered, so it can stay null for the life of the process.
     */
    private static ImageVector photoLibraryIcon;
    /**
     * Cache for the light-trail toggle icon. That row is drawn on every executed pass of kind 2,
     * so this field is filled on the first such pass.
     */
    private static ImageVector timelapseIconCache;
    /** The material icon getters: material-icons is not served, so each hands out PlaceholderIcon's disc, built once per name. */
    private static final HashMap<String, ImageVector> icons = new HashMap<>();

    /**
     * computeIfAbsent builds a vector for a name the first time it is asked for and returns the
     * stored one afterwards. For example, "Layouts2.J" is requested for both the finish selector
     * and the professional tone choice, and both get the same instance.
     */
    private static ImageVector icon(String name) {
        return icons.computeIfAbsent(name, PlaceholderIcon::build);
    }

    /**
     * Chooses the branch in invoke. Values 0 to 8 and 10 have their own case, while 9 and anything
     * outside 0 to 10 reach the default icon-and-label body.
     */
    public final int kind;
    /**
     * In kind 2 this is the MutableState whose int value decides when the calibration summary is
     * recomputed. In kind 8 it is the MutableState handed to both link click lambdas. In kind 6 it
     * holds the text shown in the search field.
     */
    public final Object extra;
    /**
     * In kind 2 this is the CameraPrefs read by every row. In kinds 0 and 3 it is the outer
     * Modifier, and in kind 8 it is the disagree callback.
     */
    public final Object state;
    /**
     * In kind 2 this is the MutableState captured by the compare row's click setter. In kind 8 it
     * is the agree callback, and in kinds 0 and 3 it is the child content function.
     */
    public final Object callback;

    /**
     * Fixes kind to 8, so invoke treats state as the disagree action, callback as the agree action
     * and extra as the state the two link texts write to.
     */
    public PhotoSettingsContent(MutableState extra, Function0 state, Function0 callback) {
        kind = 8;
        this.extra = extra;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Body for kind 2. It draws the settings list from the CameraPrefs held in state and calls
     * SettingsComponents.h between rows. The tone row, the resolution picker and the light-trail
     * mode picker appear only under their own conditions. Casting fails unless state is
     * CameraPrefs and extra and callback are MutableState.
     */
    private final Object renderSettings(Object first, Object second) {
        CameraPrefs prefs = (CameraPrefs) this.state;
        // Typed as State because only getValue is used. Its int value is the key for the cached
        // calibration description near the end of this method.
        State variantLabels = (MutableState) this.extra;
        // Captured by the StateSetter built for the compare row. That setter is remembered without
        // a key, so later passes keep the state seen on the first pass.
        MutableState onOpenHelp = (MutableState) this.callback;
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        // Used for the selected tone's ring and label color. The check badge reads
        // ShareComponentsKt.ACCENT directly.
        long selectedColor = ShareComponentsKt.ACCENT;
        // shouldExecute receives whether bits 0-1 differ from 2 and bit 0 of the flags. For 6 that
        // is 6 & 3 = 2 and 6 & 1 = 0, so false is passed. When it returns false the body is skipped
        // and skipToGroupEnd() runs instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Opens the group for the palette selector, which is closed just after its divider.
            // Every startReplaceGroup must meet exactly one endReplaceGroup in the same pass, or
            // the composer's slot table is misaligned on the next pass.
            composer.startReplaceGroup(306938996);
            ImageVector paletteIcon = icon("BorderUtils.u");
            long paletteTint = ColorKt.Color(4291403883L);
            // Each Triple holds a key, a title and a description. The key is what the selector
            // reports back through the writer, and the current value from smartStyleMode is
            // compared against it.
            List choices = CollectionsKt.listOf(new Triple[]{new Triple("manual", "手动选择", "保持现有效果：AI 微调美颜叠加在你选的风格上"), new Triple("filter", "智能滤镜", "AI 根据场景自动挑选一款最合适的滤镜"), new Triple("palette", "智能调色", "AI 自动选择调色盘预设并微调色彩")});
            // Both states are held by prefs. Reading them during composition makes this body
            // recompose when they change, because Compose tracks snapshot state reads.
            MutableState paletteMode = prefs.smartStyleMode;
            MutableState voiceGuide = prefs.aiVoiceBroadcastEnabled;
            // The cast assumes smartStyleMode holds a String. A null value is passed on as the
            // current key unchanged.
            String currentPalette = (String) paletteMode.getValue();
            // changedInstance compares prefs by identity with the value stored on the previous
            // pass. These slot reads must happen in the same order on every pass, because the
            // composer matches remembered values by position.
            boolean invalid = composer.changedInstance(prefs);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The setter is rebuilt only when composer.changedInstance(prefs) reports a change or the slot is
            // still empty; otherwise the instance from the previous pass is reused. Each row in
            // this method passes its own number from 4 through 15, and none is repeated.
            if (invalid || rememberedValue == empty) {
                // The int picks which preference this writer updates. Each row builds its own
                // writer with a different tag: 2 here, 25, 5, 6, 7, 8, 9, 10, 11, 12, 3 and 4
                // further down.
                rememberedValue = new SettingsWriter(prefs, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered writer is cast to Function1 and receives the key of the option the
            // user picks.
            ShareComponentsKt.ExpandableSelector(paletteIcon, paletteTint, "智能调色和滤镜", choices, currentPalette, null, (Function1) rememberedValue, composer, 48, 32);
            ShareComponentsKt.Divider(0, composer);
            composer.endReplaceGroup();
            // This group is not closed after the finish selector. It stays open across the voice
            // toggle and the tone picker, and is closed by the second of the two endReplaceGroup
            // calls after the voice section's divider.
            composer.startReplaceGroup(308219761);
            ImageVector finishIcon = icon("Layouts2.J");
            long finishTint = ColorKt.Color(4291403883L);
            List finishChoices = CollectionsKt.listOf(new Triple[]{new Triple("beauty", "智能美颜", "不套滤镜，改为轻度瘦脸与美白，引导结束直接拍"), new Triple("filter", "智能滤镜", "引导结束后 AI 推荐几款滤镜，你挑一款再拍"), new Triple("none", "不要美颜效果", "只要构图引导：不套滤镜、不做美颜")});
            // Read directly from the state on each pass, so a write through the tag 25 writer
            // triggers recomposition with the new key.
            String currentFinish = (String) prefs.aiFinishMode.getValue();
            boolean invalid2 = composer.changedInstance(prefs);
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid2 || rememberedValue2 == empty) {
                // Tag 25 marks this as the finish-mode writer. It is rebuilt only when prefs
                // changes identity.
                rememberedValue2 = new SettingsWriter(prefs, 25);
                composer.updateRememberedValue(rememberedValue2);
            }
            ShareComponentsKt.ExpandableSelector(finishIcon, finishTint, "AI 摄影师收尾", finishChoices, currentFinish, null, (Function1) rememberedValue2, composer, 48, 32);
            ShareComponentsKt.Divider(0, composer);
            // Nested group for the voice toggle and its optional tone picker. It is closed by the
            // first of the two consecutive endReplaceGroup calls after the divider.
            composer.startReplaceGroup(309121582);
            ImageVector voiceIcon = recordVoiceOverIcon;
            // The vector is built only while the static cache is empty. After the first build
            // every pass reuses the stored instance, so editing the path has no effect until the
            // process restarts.
            if (voiceIcon == null) {
                ImageVector.Builder vectorBuilder = on1.builder("Filled.RecordVoiceOver", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int defaultFill = on1.defaultFillType();
                long fillColor = of0.b;
                SolidColor solidBrush = dk3.a(fillColor);
                ArrayList headPath = new ArrayList<>(32);
                headPath.add(new PathNode.MoveTo(9.0f, 9.0f));
                // Moves from (9,9) to (5,9). Each of the next two arcs has radius 4 and spans 8
                // units, going to (13,9) and back, which draws a full circle centred on (9,9) with
                // radius 4.
                headPath.add(new PathNode.RelativeMoveTo(-4.0f, 0.0f));
                headPath.add(new PathNode.RelativeArcTo(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f));
                headPath.add(new PathNode.RelativeArcTo(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f));
                on1.a(vectorBuilder, headPath, 0, solidBrush);
                SolidColor solidBrush2 = dk3.a(fillColor);
                // The second subpath starts at (9,15), below the head. It curves out 8 units left
                // and back 8 right, with a 2-unit vertical band between them, giving the
                // shoulders.
                PathBuilder pathBuilder = new PathBuilder().moveTo(9.0f, 15.0f);
                pathBuilder.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(16.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                pathBuilder.close();
                // Two further closed subpaths are added at (16.76,5.36) and (20.07,2.0). Each is a
                // curved band right of the head, and the second lies farther out than the first.
                pathBuilder.moveTo(16.76f, 5.36f);
                pathBuilder.lineToRelative(-1.68f, 1.69f);
                pathBuilder.curveToRelative(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f);
                pathBuilder.lineToRelative(1.68f, 1.69f);
                pathBuilder.curveToRelative(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f);
                pathBuilder.close();
                pathBuilder.moveTo(20.07f, 2.0f);
                pathBuilder.lineToRelative(-1.63f, 1.63f);
                pathBuilder.curveToRelative(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f);
                pathBuilder.lineTo(20.07f, 16.0f);
                pathBuilder.curveToRelative(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f);
                pathBuilder.close();
                // All three subpaths are added with one brush, so the shapes share the fill color
                // read into fillColor.
                on1.a(vectorBuilder, pathBuilder.getNodes(), 0, solidBrush2);
                voiceIcon = vectorBuilder.build();
                recordVoiceOverIcon = voiceIcon;
            }
            long speed = ColorKt.Color(4284194447L);
            // Sets the toggle's checked state. voiceGuide is read again below to decide whether
            // the tone picker is drawn.
            boolean autoGuide = (Boolean) voiceGuide.getValue();
            boolean invalid3 = composer.changedInstance(prefs);
            Object rememberedValue3 = composer.rememberedValue();
            if (invalid3 || rememberedValue3 == empty) {
                rememberedValue3 = new SettingsWriter(prefs, 5);
                composer.updateRememberedValue(rememberedValue3);
            }
            // The tag 5 writer receives the new Boolean when the toggle flips. That write changes
            // voiceGuide, which shows or hides the picker on the next pass.
            ShareComponentsKt.ToggleRow(voiceIcon, speed, "AI 摄影师语音播报", "拍摄引导时用语音把提示念出来", autoGuide, false, (Function1) rememberedValue3, composer, 48, 32);
            // The tone picker exists only while voice broadcast is on. The else branch opens and
            // closes an empty group with key 293127752, so both paths still leave one group in
            // this slot position.
            if ((Boolean) voiceGuide.getValue()) {
                composer.startReplaceGroup(309482050);
                boolean invalid4 = composer.changedInstance(prefs);
                Object rememberedValue4 = composer.rememberedValue();
                if (invalid4 || rememberedValue4 == empty) {
                    rememberedValue4 = new SettingsWriter(prefs, 6);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // A single writer, tag 6, serves all three tone items. Each item's click lambda
                // captures it together with its own ChoiceItem.
                Function1 onToneChange = (Function1) rememberedValue4;
                ImageVector icon = icon("Layouts2.J");
                long iconTint = ColorKt.Color(4284194447L);
                // A ChoiceItem holds a key, a label, an icon and a tint. The key is compared with
                // aiVoiceBroadcastStyle to decide which item is selected.
                ChoiceItem professional = new ChoiceItem("professional", "专业", icon, iconTint);
                ImageVector vectorIcon = sentimentSatisfiedAltIcon;
                if (vectorIcon == null) {
                    ImageVector.Builder vectorBuilder = on1.builder("Filled.SentimentSatisfiedAlt", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int defaultFill = on1.defaultFillType();
                    long fillColor = of0.b;
                    SolidColor solidBrush = dk3.a(fillColor);
                    ArrayList arrayList = new ArrayList<>(32);
                    // Starting at (15.5,9.5), the move to (14,9.5) and the two arcs of radius 1.5
                    // spanning 3 units draw a circle centred on (15.5,9.5). The next list draws
                    // the same circle around (8.5,9.5).
                    arrayList.add(new PathNode.MoveTo(15.5f, 9.5f));
                    arrayList.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    on1.a(vectorBuilder, arrayList, 0, solidBrush);
                    SolidColor solidBrush2 = dk3.a(fillColor);
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new PathNode.MoveTo(8.5f, 9.5f));
                    arrayList2.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList2.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList2.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    on1.a(vectorBuilder, arrayList2, 0, solidBrush2);
                    SolidColor solidBrush3 = dk3.a(fillColor);
                    ArrayList arrayList3 = new ArrayList<>(32);
                    arrayList3.add(new PathNode.MoveTo(15.5f, 9.5f));
                    arrayList3.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList3.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList3.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    on1.a(vectorBuilder, arrayList3, 0, solidBrush3);
                    SolidColor solidBrush4 = dk3.a(fillColor);
                    ArrayList arrayList4 = new ArrayList<>(32);
                    arrayList4.add(new PathNode.MoveTo(8.5f, 9.5f));
                    arrayList4.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList4.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList4.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    on1.a(vectorBuilder, arrayList4, 0, solidBrush4);
                    SolidColor solidBrush5 = dk3.a(fillColor);
                    // The face is an outer ring of radius about 10 around (12,12), followed by an
                    // inner subpath of radius 8, then a mouth subpath running from (12,17.5)
                    // across to (6.88,14).
                    PathBuilder pathBuilder = new PathBuilder().moveTo(11.99f, 2.0f);
                    pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 20.0f);
                    pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 17.5f);
                    pathBuilder.curveToRelative(2.33f, 0.0f, 4.32f, -1.45f, 5.12f, -3.5f);
                    pathBuilder.horizontalLineToRelative(-1.67f);
                    pathBuilder.curveToRelative(-0.69f, 1.19f, -1.97f, 2.0f, -3.45f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(-2.75f, -0.81f, -3.45f, -2.0f);
                    pathBuilder.lineTo(6.88f, 14.0f);
                    pathBuilder.curveToRelative(0.8f, 2.05f, 2.79f, 3.5f, 5.12f, 3.5f);
                    pathBuilder.close();
                    on1.a(vectorBuilder, pathBuilder.getNodes(), 0, solidBrush5);
                    // The chained assignment stores the built vector in the static cache and in
                    // the local in one step.
                    vectorIcon = sentimentSatisfiedAltIcon = vectorBuilder.build();
                }
                long gentleTint = ColorKt.Color(4292908447L);
                ChoiceItem gentle = new ChoiceItem("gentle", "温和", vectorIcon, gentleTint);
                ImageVector vectorIcon2 = sentimentVerySatisfiedIcon;
                // Same eyes and face ring as the gentle icon. Only the mouth subpath differs: it
                // runs from (7,14) to (17,14) and curves down to y=18.
                if (vectorIcon2 == null) {
                    ImageVector.Builder vectorBuilder = on1.builder("Filled.SentimentVerySatisfied", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int defaultFill = on1.defaultFillType();
                    long fillColor = of0.b;
                    SolidColor solidBrush = dk3.a(fillColor);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new PathNode.MoveTo(15.5f, 9.5f));
                    arrayList.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    on1.a(vectorBuilder, arrayList, 0, solidBrush);
                    SolidColor solidBrush2 = dk3.a(fillColor);
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new PathNode.MoveTo(8.5f, 9.5f));
                    arrayList2.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList2.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList2.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    on1.a(vectorBuilder, arrayList2, 0, solidBrush2);
                    SolidColor solidBrush3 = dk3.a(fillColor);
                    PathBuilder pathBuilder = new PathBuilder().moveTo(11.99f, 2.0f);
                    pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 20.0f);
                    pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(7.0f, 14.0f);
                    pathBuilder.curveToRelative(0.78f, 2.34f, 2.72f, 4.0f, 5.0f, 4.0f);
                    pathBuilder.reflectiveCurveToRelative(4.22f, -1.66f, 5.0f, -4.0f);
                    pathBuilder.lineTo(7.0f, 14.0f);
                    pathBuilder.close();
                    on1.a(vectorBuilder, pathBuilder.getNodes(), 0, solidBrush3);
                    vectorIcon2 = vectorBuilder.build();
                    sentimentVerySatisfiedIcon = vectorIcon2;
                }
                // The array order, professional, gentle and then humorous, is the left-to-right
                // order of the items in the row.
                ChoiceItem[] choiceItemArr = new ChoiceItem[3];
                choiceItemArr[0] = professional;
                choiceItemArr[1] = gentle;
                long humorousTint = ColorKt.Color(4292913243L);
                choiceItemArr[2] = new ChoiceItem("humorous", "幽默", vectorIcon2, humorousTint);
                List list = CollectionsKt.listOf(choiceItemArr);
                // Modifier.Companion is the empty modifier. It is the starting point for each
                // nested node's modifier chain below.
                Modifier.Companion root = Modifier.Companion;
                // fillMaxWidth with fraction 1.0 makes the row span the full width before further
                // modifiers are applied around it.
                Modifier rowModifier = f9.W(0.0f, 4.0f, 0.0f, 10.0f, 5, f9.W(58.0f, 0.0f, 16.0f, 0.0f, 10, SizeKt.fillMaxWidth(root, 1.0f)));
                // The row lines its children up at the top and passes 12 as the arrangement value.
                // The trailing 6 is a changed-flag argument.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(fi.a(12.0f), Alignment.Companion.getTop(), composer, 6);
                // The composite key hash is a long. Long.hashCode folds it into an int by XOR-ing
                // its upper and lower 32 bits, which is the form the hash setter takes.
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap densityValue = composer.getCurrentCompositionLocalMap();
                // materializeModifier resolves any composed modifiers in the chain against this
                // composer before the chain is stored on the node.
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                // When composer.getInserting() is set a new node is created with the constructor; otherwise the
                // node from the previous pass is reused. The setters below run in both cases.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                // The node receives its measure policy, composition locals, key hash and modifier
                // before any child is emitted. The same four setters repeat for every node in this
                // file.
                ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
                ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), densityValue);
                ResultUtils.setInt(composer, rowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                // The group wraps the whole loop, so the number of items can vary between passes
                // without disturbing the slots that follow. It is closed right after the loop.
                composer.startReplaceGroup(888427992);
                for (ChoiceItem item : (List<ChoiceItem>) list) {
                    // Compared against item.key, so at most one of "professional", "gentle" and
                    // "humorous" is marked. A stored value equal to none of them leaves all three
                    // unselected, and none gets a badge.
                    boolean selected = item.key.equals(((String) prefs.aiVoiceBroadcastStyle.getValue()));
                    // Weight 1 with fill true gives each of the three items an equal share of the
                    // row's remaining width. The selected item is drawn fully opaque and the
                    // others at 40 percent alpha.
                    Modifier weighted = AlphaKt.alpha(new LayoutWeightElement(1.0f, true), selected ? 1.0f : 0.4f);
                    // The interaction source is read from the slot. When the slot is empty,
                    // dc0.c(composer) supplies one, and it is used for the clickable just below.
                    Object rememberedSource = composer.rememberedValue();
                    if (rememberedSource == empty) {
                        rememberedSource = dc0.c(composer);
                    }
                    MutableInteractionSource clickSource = (MutableInteractionSource) rememberedSource;
                    // The non-short-circuit | makes both composer.changed checks run on every pass. With
                    // || the check on item would be skipped whenever the one on onToneChange
                    // already reported a change.
                    boolean invalidClick = composer.changed(onToneChange) | composer.changed(item);
                    Object rememberedClick = composer.rememberedValue();
                    if (invalidClick || rememberedClick == empty) {
                        // Tag 14 marks the tone-choice click. The lambda captures the tag 6 writer
                        // and this item, and is rebuilt when either of them changes.
                        rememberedClick = new ItemClickLambda(14, onToneChange, item);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    // Wraps the weighted, faded modifier with the click handler and the shared
                    // interaction source. The trailing 28 is a default-parameter mask.
                    Modifier noRippleClickable = ql1.y(weighted, clickSource, null, false, null, (Function0) rememberedClick, 28);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    // Each item is a column with its children centred horizontally: the circle
                    // with its badge, then a spacer, then the label.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap densityValue2 = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, noRippleClickable);
                    ComposeUiNode.Companion.getClass();
                    // Fetched once and reused for the column, the outer box, the circle and the
                    // badge node, since every node here is created by the same constructor.
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setter functions are held in locals so the outer, circle and badge nodes
                    // can reuse them without fetching them again.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ResultUtils.set(composer, setLocalMap, densityValue2);
                    Integer columnHashKey = columnHash;
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ResultUtils.setInt(composer, columnHashKey, setCompositeKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ResultUtils.set(composer, setModifier, columnMaterialized);
                    // The outer box aligns its children to the bottom end. The circle fills the
                    // box, and the smaller badge sibling therefore sits in the circle's
                    // lower-right corner.
                    MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomEnd(), false);
                    int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap densityValue3 = composer.getCurrentCompositionLocalMap();
                    Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, setMeasurePolicy, outerPolicy);
                    ResultUtils.set(composer, setLocalMap, densityValue3);
                    ResultUtils.setInt(composer, outerHash, setCompositeKeyHash);
                    ResultUtils.set(composer, setModifier, outerMaterialized);
                    Modifier sized = ih3.k(root, 40.0f);
                    // The circle shape is used three times: to clip the disc, to shape the
                    // selection ring and to clip and ring the badge.
                    Shape circle = RoundedCornerShapeKt.getCircleShape();
                    Modifier modifierClip = ClipKt.clip(sized, circle);
                    long tone = item.tint;
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    // Clipping comes before the background, so the item's tint fills a disc rather
                    // than a square.
                    Modifier modifierBackground = ai2.r(modifierClip, tone, shape);
                    Modifier selectionBorder;
                    // A selected item gets a 2-unit ring in selectedColor. An unselected one gets
                    // the empty modifier, and then() with Modifier.Companion returns the left-hand
                    // chain unchanged.
                    if (selected) {
                        selectionBorder = fu1.j(2.0f, selectedColor, root, circle);
                    } else {
                        selectionBorder = root;
                    }
                    Modifier circleModifier = modifierBackground.then(selectionBorder);
                    Alignment center = Alignment.Companion.getCenter();
                    MeasurePolicy circlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int circleHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap densityValue4 = composer.getCurrentCompositionLocalMap();
                    Modifier circleMaterialized = ComposedModifierKt.materializeModifier(composer, circleModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, setMeasurePolicy, circlePolicy);
                    ResultUtils.set(composer, setLocalMap, densityValue4);
                    ResultUtils.setInt(composer, circleHash, setCompositeKeyHash);
                    ResultUtils.set(composer, setModifier, circleMaterialized);
                    ImageVector toneIcon = item.icon;
                    long white = of0.e;
                    // Draws the item's icon, tinted with the value held in white, on top of the
                    // colored disc.
                    pl1.a(toneIcon, null, ih3.k(root, 22.0f), white, composer, 3504);
                    // Closes the circle node, which has the icon as its only child.
                    composer.endNode();
                    // The badge node is opened after the circle node was closed by endNode() above,
                    // so it is a sibling of the circle inside the outer box, not a child of the
                    // circle.
                    if (selected) {
                        // Check badge on the selected tone
                        composer.startReplaceGroup(216108110);
                        // A small disc clipped to the circle shape and filled with ACCENT. The
                        // border on the next line uses CARD_BACKGROUND, which separates the badge
                        // from the disc underneath.
                        Modifier badgeBackground = ai2.r(ClipKt.clip(ih3.k(root, 15.0f), circle), ShareComponentsKt.ACCENT, shape);
                        Modifier badgeBorder = fu1.j(1.5f, ShareComponentsKt.CARD_BACKGROUND, badgeBackground, circle);
                        MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap densityValue5 = composer.getCurrentCompositionLocalMap();
                        Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeBorder);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, badgePolicy);
                        ResultUtils.set(composer, setLocalMap, densityValue5);
                        ResultUtils.setInt(composer, badgeHash, setCompositeKeyHash);
                        ResultUtils.set(composer, setModifier, badgeMaterialized);
                        // The check mark comes from the placeholder icon map, so it is the same
                        // vector on every pass and for every item.
                        pl1.a(icon("ComparatorUtils.x"), null, ih3.k(root, 9.0f), white, composer, 3504);
                        composer.endNode();
                    } else {
                        // The unselected path opens an empty group under a different key, so a
                        // change in selection swaps group contents at this position instead of
                        // shifting later slots.
                        composer.startReplaceGroup(196011430);
                    }
                    // Both the selected and the unselected paths open a group just above, so this
                    // single close stays balanced. Dropping either startReplaceGroup would leave the nesting one
                    // level off.
                    composer.endReplaceGroup();
                    // Closes the outer bottom-end box that holds the circle and the optional
                    // badge.
                    composer.endNode();
                    SpacerKt.Spacer(ih3.f(root, 5.0f), composer, 0);
                    // The label uses selectedColor and semi-bold weight when selected, and
                    // TEXT_SECONDARY with normal weight otherwise, both at 11 sp.
                    tu3.b(item.label, null, selected ? selectedColor : ShareComponentsKt.TEXT_SECONDARY, TextUnitKt.getSp(11), selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
                    // Closes the item's column. The loop then opens the next item's column at the
                    // same nesting level.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // Closes the tone row node. The endReplaceGroup that follows closes the group
                // opened when voiceGuide was true.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(293127752);
                composer.endReplaceGroup();
            }
            // This divider is drawn whether or not the tone picker was shown, because it sits
            // after both branches.
            ShareComponentsKt.Divider(0, composer);
            // Closes the voice group. The next call closes the group opened before the finish
            // selector, so the two pair with the starts of the voice and finish sections in
            // reverse order.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // collectAsState turns the flow of offered resolutions into State and recomposes this
            // body whenever a new list is emitted. The values are read as Numbers, and the max
            // search below also treats them as Comparable.
            State physicalMp = SnapshotStateKt.collectAsState(DefaultResolver.preferredValues, null, composer, 0, 1);
            // With zero or one offered value the picker is left out, since there is nothing to
            // choose between.
            if (((List) physicalMp.getValue()).size() > 1) {
                composer.startReplaceGroup(315261318);
                // resolveDefault maps the stored string to a resolution, or to null when none
                // applies. Null sends the code to the largest offered value.
                Integer storedResolution = DefaultResolver.resolveDefault((String) prefs.resolution.getValue());
                int currentResolution;
                if (storedResolution != null) {
                    currentResolution = storedResolution;
                } else {
                    // No stored choice: use the largest available resolution
                    Iterable available = (Iterable) (List) physicalMp.getValue();
                    // The getClass call only forces a null check on the list before it is
                    // iterated.
                    available.getClass();
                    Iterator iterator = available.iterator();
                    // The size check above guarantees more than one element, so the exception is
                    // not reached from this path.
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Comparable max = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable candidate = (Comparable) iterator.next();
                        // The candidate replaces max only when it compares strictly larger, so
                        // among equal values the first one is kept. For the list [12, 50, 48], max
                        // becomes 50.
                        if (max.compareTo(candidate) < 0) {
                            max = candidate;
                        }
                    }
                    // The winning Comparable is read as a Number, so the list's elements must be
                    // Number subclasses.
                    currentResolution = ((Number) max).intValue();
                }
                ImageVector vectorIcon4 = photoLibraryIcon;
                // Built only on a pass where more than one resolution is offered, and kept
                // afterwards.
                if (vectorIcon4 == null) {
                    ImageVector.Builder vectorBuilder3 = on1.builder("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int defaultFill = on1.defaultFillType();
                    long fillColor = of0.b;
                    SolidColor solidBrush9 = dk3.a(fillColor);
                    PathBuilder pathBuilder3 = new PathBuilder();
                    // Three subpaths: a rounded front frame from (6,2) to (22,18), a mountain
                    // shape inside it, and an L-shaped back edge along x=2..4 and down to y=22.
                    pathBuilder3.moveTo(22.0f, 16.0f);
                    pathBuilder3.lineTo(22.0f, 4.0f);
                    pathBuilder3.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder3.lineTo(8.0f, 2.0f);
                    pathBuilder3.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder3.verticalLineToRelative(12.0f);
                    pathBuilder3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder3.horizontalLineToRelative(12.0f);
                    pathBuilder3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder3.close();
                    pathBuilder3.moveTo(11.0f, 12.0f);
                    pathBuilder3.lineToRelative(2.03f, 2.71f);
                    pathBuilder3.lineTo(16.0f, 11.0f);
                    pathBuilder3.lineToRelative(4.0f, 5.0f);
                    pathBuilder3.lineTo(8.0f, 16.0f);
                    pathBuilder3.lineToRelative(3.0f, -4.0f);
                    pathBuilder3.close();
                    pathBuilder3.moveTo(2.0f, 6.0f);
                    pathBuilder3.verticalLineToRelative(14.0f);
                    pathBuilder3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder3.horizontalLineToRelative(14.0f);
                    pathBuilder3.verticalLineToRelative(-2.0f);
                    pathBuilder3.lineTo(4.0f, 20.0f);
                    pathBuilder3.lineTo(4.0f, 6.0f);
                    pathBuilder3.lineTo(2.0f, 6.0f);
                    pathBuilder3.close();
                    on1.a(vectorBuilder3, pathBuilder3.getNodes(), 0, solidBrush9);
                    vectorIcon4 = vectorBuilder3.build();
                    photoLibraryIcon = vectorIcon4;
                }
                long iconColor = ColorKt.Color(4286222312L);
                Iterable iterable = (Iterable) (List) physicalMp.getValue();
                // collectionSizeOrDefault returns the collection's size, or 10 for an Iterable
                // that is not a Collection. The value is only an initial capacity.
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList physicalVal = new ArrayList<>(capacity);
                // Each value n becomes the pair ("n", "nMP"). For example, 50 gives key "50" and
                // label "50MP".
                for (Number item3 : (Iterable<Number>) iterable) {
                    int itemVal = item3.intValue();
                    String key = String.valueOf(itemVal);
                    String label = itemVal + "MP";
                    physicalVal.add(new Pair(key, label));
                }
                // Turned into the same string form as the keys, so 50 becomes "50" and matches
                // that option's key.
                String currentVal = String.valueOf(currentResolution);
                boolean invalid5 = composer.changedInstance(prefs);
                Object rememberedValue5 = composer.rememberedValue();
                if (invalid5 || rememberedValue5 == empty) {
                    // Tag 7 marks the resolution writer. It receives the chosen key string, such
                    // as "50".
                    rememberedValue5 = new SettingsWriter(prefs, 7);
                    composer.updateRememberedValue(rememberedValue5);
                }
                ShareComponentsKt.OptionGroup(vectorIcon4, iconColor, "拍摄分辨率", "高像素更清晰，像素越高文件越大", physicalVal, currentVal, (Function1) rememberedValue5, composer, 48);
                ShareComponentsKt.Divider(0, composer);
            } else {
                // This branch only opens the empty group. The closing call after the if/else
                // serves both branches, because the true branch does not close its own group
                // either.
                composer.startReplaceGroup(293127752);
            }
            // Closes whichever group was opened just above, either the resolution group or the
            // empty placeholder group.
            composer.endReplaceGroup();
            ImageVector timelapseIcon = timelapseIconCache;
            // The shutter toggle's icon is built once: a pie wedge from the centre at (12,12), an
            // outer ring of radius 10 and an inner ring of radius 8.
            if (timelapseIcon == null) {
                ImageVector.Builder vectorBuilder4 = on1.builder("Filled.Timelapse", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int defaultFill = on1.defaultFillType();
                long fillColor = of0.b;
                SolidColor solidBrush10 = dk3.a(fillColor);
                PathBuilder pathBuilder4 = new PathBuilder().moveTo(16.24f, 7.76f);
                pathBuilder4.curveTo(15.07f, 6.59f, 13.54f, 6.0f, 12.0f, 6.0f);
                pathBuilder4.verticalLineToRelative(6.0f);
                pathBuilder4.lineToRelative(-4.24f, 4.24f);
                pathBuilder4.curveToRelative(2.34f, 2.34f, 6.14f, 2.34f, 8.49f, 0.0f);
                pathBuilder4.curveToRelative(2.34f, -2.34f, 2.34f, -6.14f, -0.01f, -8.48f);
                pathBuilder4.close();
                pathBuilder4.moveTo(12.0f, 2.0f);
                pathBuilder4.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder4.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder4.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder4.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(12.0f, 20.0f);
                pathBuilder4.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                pathBuilder4.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                pathBuilder4.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                pathBuilder4.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                pathBuilder4.close();
                on1.a(vectorBuilder4, pathBuilder4.getNodes(), 0, solidBrush10);
                timelapseIcon = vectorBuilder4.build();
                timelapseIconCache = timelapseIcon;
            }
            long speed2 = ColorKt.Color(4285299680L);
            // Read from prefs on this pass and again just below for the mode picker's condition.
            // Both reads happen in the same pass.
            boolean enabled = prefs.isLightTrailEnabled();
            boolean invalid6 = composer.changedInstance(prefs);
            Object rememberedValue6 = composer.rememberedValue();
            if (invalid6 || rememberedValue6 == empty) {
                // Tag 8 marks the light-trail toggle writer. A write through it changes what
                // prefs.isLightTrailEnabled() returns on the next pass.
                rememberedValue6 = new SettingsWriter(prefs, 8);
                composer.updateRememberedValue(rememberedValue6);
            }
            ShareComponentsKt.ToggleRow(timelapseIcon, speed2, "流光快门", "长曝光合成：车流光轨 / 丝绸流水，建议支稳手机", enabled, false, (Function1) rememberedValue6, composer, 48, 32);
            // The mode picker appears only while the shutter toggle is on. Its keys are "trail"
            // and "silk", matched against prefs.getLightTrailMode().
            if (prefs.isLightTrailEnabled()) {
                composer.startReplaceGroup(316144198);
                ShareComponentsKt.Divider(0, composer);
                ImageVector icon3 = icon("ListFactory.B");
                long iconTint2 = ColorKt.Color(4287271912L);
                // Pairs of key and label. The mode picker reports the key, either "trail" or
                // "silk", to the tag 9 writer.
                List list2 = CollectionsKt.listOf(new Pair[]{new Pair("trail", "光轨/车流"), new Pair("silk", "丝绸流水")});
                String value = prefs.getLightTrailMode();
                boolean invalid7 = composer.changedInstance(prefs);
                Object rememberedValue7 = composer.rememberedValue();
                if (invalid7 || rememberedValue7 == empty) {
                    rememberedValue7 = new SettingsWriter(prefs, 9);
                    composer.updateRememberedValue(rememberedValue7);
                }
                ShareComponentsKt.OptionGroup(icon3, iconTint2, "流光模式", "光轨/车流 或 丝绸流水", list2, value, (Function1) rememberedValue7, composer, 48);
                // The mode picker's group closes here. The else branch closes its empty
                // placeholder group itself, unlike the resolution check.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(293127752);
                composer.endReplaceGroup();
            }
            ShareComponentsKt.Divider(0, composer);
            ImageVector durationIcon = icon("ImageList.B");
            long iconTint3 = ColorKt.Color(4286214120L);
            // Keys are durations in milliseconds as strings. A stored value of 1500 becomes "1500"
            // and selects the second option; a value such as 2500 matches no key.
            List choices2 = CollectionsKt.listOf(new Triple[]{new Triple("1000", "1 秒（默认）", "最省空间，合成最快"), new Triple("1500", "1.5 秒", "略长一点，日常抓拍够用"), new Triple("2000", "2 秒", "动作、表情变化看得更完整"), new Triple("3000", "3 秒", "最长；文件更大、拍完合成也更久")});
            String currentVal2 = String.valueOf(((Number) prefs.liveDurationMs.getValue()).intValue());
            boolean invalid8 = composer.changedInstance(prefs);
            Object rememberedValue8 = composer.rememberedValue();
            if (invalid8 || rememberedValue8 == empty) {
                // Tag 10 marks the live-duration writer. It receives the chosen key string, for
                // example "2000".
                rememberedValue8 = new SettingsWriter(prefs, 10);
                composer.updateRememberedValue(rememberedValue8);
            }
            ShareComponentsKt.ExpandableSelector(durationIcon, iconTint3, "实况动图时长", choices2, currentVal2, null, (Function1) rememberedValue8, composer, 48, 32);
            ShareComponentsKt.Divider(0, composer);
            // Group around the caption toggle, closed right after its divider.
            composer.startReplaceGroup(317700429);
            // The login state picks the subtitle, and it is also passed in the argument slot where
            // the other toggle rows pass false, together with a 0 mask in place of 32.
            boolean isLoggedIn = SessionManager.isLoggedIn();
            ImageVector captionIcon = icon("Layouts2.H");
            long speed3 = ColorKt.Color(4290349658L);
            String speedMs = isLoggedIn ? "拍照后自动生成轻量文案卡" : "登录后可用（文案由云端生成）";
            boolean enabled2 = (Boolean) prefs.momentsCaptionEnabled.getValue();
            boolean invalid9 = composer.changedInstance(prefs);
            Object rememberedValue9 = composer.rememberedValue();
            if (invalid9 || rememberedValue9 == empty) {
                // Tag 11 marks the moments-caption writer.
                rememberedValue9 = new SettingsWriter(prefs, 11);
                composer.updateRememberedValue(rememberedValue9);
            }
            ShareComponentsKt.ToggleRow(captionIcon, speed3, "朋友圈文案生成", speedMs, enabled2, isLoggedIn, (Function1) rememberedValue9, composer, 48, 0);
            ShareComponentsKt.Divider(0, composer);
            composer.endReplaceGroup();
            ImageVector vectorIcon5 = icon("Preconditions.o");
            long zoomLevel = ColorKt.Color(4293958206L);
            // The toggle shows the current timeWatermarkEnabled value. The cast assumes the state
            // holds a Boolean and fails on null.
            boolean maxZoom = ((Boolean) prefs.timeWatermarkEnabled.getValue());
            boolean invalid10 = composer.changedInstance(prefs);
            Object rememberedValue10 = composer.rememberedValue();
            if (invalid10 || rememberedValue10 == empty) {
                // Tag 12 marks the time watermark writer.
                rememberedValue10 = new SettingsWriter(prefs, 12);
                composer.updateRememberedValue(rememberedValue10);
            }
            ShareComponentsKt.ToggleRow(vectorIcon5, zoomLevel, "时间水印", "照片右下角叠加拍摄时间", maxZoom, false, (Function1) rememberedValue10, composer, 48, 32);
            ShareComponentsKt.Divider(0, composer);
            // The frame picker receives prefs itself and reads and writes the frame style there.
            // The glass toggle below reads the same frame style.
            ShareComponentsKt.FrameStylePicker(prefs, composer, 0);
            ShareComponentsKt.Divider(0, composer);
            ImageVector vectorIcon6 = icon("IconSource.q");
            long cropRect = ColorKt.Color(4285438929L);
            // Shown as on only when StringUtil2.k reports that prefs.getFrameStyle() matches "glass".
            boolean itemDimensions = Intrinsics.areEqual(prefs.getFrameStyle(), "glass");
            boolean invalid11 = composer.changedInstance(prefs);
            Object rememberedValue11 = composer.rememberedValue();
            if (invalid11 || rememberedValue11 == empty) {
                // Tag 3 marks the glass toggle writer. Its checked state depends on the frame
                // style, not on a separate Boolean.
                rememberedValue11 = new SettingsWriter(prefs, 3);
                composer.updateRememberedValue(rememberedValue11);
            }
            ShareComponentsKt.ToggleRow(vectorIcon6, cropRect, "玻璃水印", "画面底部清透玻璃条：机型时间 + Mola + 拍摄参数（与相框、时间水印二选一）", itemDimensions, false, (Function1) rememberedValue11, composer, 48, 32);
            ShareComponentsKt.Divider(0, composer);
            ImageVector vectorIcon7 = icon("ColorUtils.D");
            long zoomIn = ColorKt.Color(4283872871L);
            boolean saveEnabled = prefs.isSaveLocationEnabled();
            boolean invalid12 = composer.changedInstance(prefs);
            Object rememberedValue12 = composer.rememberedValue();
            if (invalid12 || rememberedValue12 == empty) {
                // Tag 4 marks the save-location writer. Its checked state comes from
                // prefs.isSaveLocationEnabled().
                rememberedValue12 = new SettingsWriter(prefs, 4);
                composer.updateRememberedValue(rememberedValue12);
            }
            ShareComponentsKt.ToggleRow(vectorIcon7, zoomIn, "保存地理位置", "拍照时把拍摄地点写入照片信息", saveEnabled, false, (Function1) rememberedValue12, composer, 48, 32);
            ShareComponentsKt.Divider(0, composer);
            // The description is recomputed only when this int changes or the slot is empty. A
            // change in MediaUtils.sharedState alone therefore shows up only after the int moves.
            boolean invalid13 = composer.changed(((Number) variantLabels.getValue()).intValue());
            Object rememberedValue13 = composer.rememberedValue();
            if (invalid13 || rememberedValue13 == empty) {
                // A null result means no active adjustments. The subtitle then falls back to the
                // not-calibrated text.
                rememberedValue13 = PhotoAdjustPanel.describeActiveAdjustments(MediaUtils.sharedState);
                composer.updateRememberedValue(rememberedValue13);
            }
            String str = (String) rememberedValue13;
            ImageVector compareIcon = icon("Sizes.n");
            long speed4 = ColorKt.Color(4287396804L);
            // A non-null description is appended after the calibrated prefix, and that joined
            // string becomes the row subtitle.
            String speedMs2 = str != null ? "已校准：".concat(str) : "未校准 · 对照原相机样片校准曝光、Gamma、色温等";
            Object rememberedValue14 = composer.rememberedValue();
            if (rememberedValue14 == empty) {
                // Built only while the slot is empty, with no key, so it keeps the onOpenHelp
                // state seen on the first pass. Tag 26 is passed with it.
                rememberedValue14 = new StateSetter(onOpenHelp, 26);
                composer.updateRememberedValue(rememberedValue14);
            }
            ShareComponentsKt.SettingRow(compareIcon, speed4, "对比原相机", speedMs2, (Function0) rememberedValue14, composer, 24624);
            // An empty group under the shared placeholder key. It keeps a group at this position
            // so the slot layout ends the same way on every pass.
            composer.startReplaceGroup(293127752);
            composer.endReplaceGroup();
        } else {
            // Taken when the flags say nothing changed and skipping is allowed. The composer keeps
            // the previous output for this whole group.
            composer.skipToGroupEnd();
        }
        // Compose lambdas return Unit. The value carries no data.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Modifier.Companion root = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unitResult = Unit.INSTANCE;
        Object callback = this.callback;
        Object extra = this.extra;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    // In kind 0, state is the modifier to measure, extra receives the size and
                    // callback is the content drawn inside the box.
                    Modifier modifier = (Modifier) state;
                    MutableState sizeState = (MutableState) extra;
                    Function2 content = (Function2) callback;
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        // Remembered without a key, so the lambda keeps the sizeState from the
                        // first pass. onSizeChanged calls it with the new size each time the box's
                        // measured size changes.
                        if (rememberedValue == empty) {
                            rememberedValue = new StateWriterLambda(sizeState, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Modifier measured = OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) rememberedValue);
                        // The box aligns its children to the top start. The true argument
                        // propagates the box's minimum constraints to its children.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap layoutState = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, measured);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), layoutState);
                        ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // content runs after the box node is set up and before the closing
                        // endNode(), so everything it emits becomes a child of this box.
                        content.invoke(composer, 0);
                        // Closes the box node after content has emitted its children.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitResult;
                }
            case 1:
                {
                    // In kind 1, extra is the title, callback the option list and state the
                    // modifier, matching the four-argument constructor that fixes kind 1.
                    String title = (String) extra;
                    List options = (List) callback;
                    Modifier modifier = (Modifier) state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // OptionList.d receives the three fields in title, options, modifier order,
                    // with flags derived from the constant 1 rather than from the caller.
                    OptionList.d(title, options, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unitResult;
                }
            case 2:
                // Kind 2 is large enough to live in its own method, which reads the same three
                // fields.
                return renderSettings(first, second);
            case 3:
                {
                    // In kind 3, state is the modifier, extra the ScreenState and callback the
                    // content function forwarded to ScreenLayout.d.
                    Modifier modifier = (Modifier) state;
                    ScreenState screenState = (ScreenState) extra;
                    Function2 content = (Function2) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Flags derived from the constant 385 are passed. The caller's Integer is
                    // ignored after its cast.
                    ScreenLayout.d(modifier, screenState, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unitResult;
                }
            case 4:
                {
                    // In kind 4, state is a String, extra a Function1 and callback a Function0,
                    // forwarded in that order to FilterPresets.PresetCard.
                    String color = (String) state;
                    Function1 panelTitle = (Function1) extra;
                    Function0 onClose = (Function0) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    FilterPresets.PresetCard(color, panelTitle, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unitResult;
                }
            case 5:
                {
                    // In kind 5, state and extra are the two strings and callback the dismiss
                    // action passed to messageCard.
                    String label = (String) state;
                    String message = (String) extra;
                    Function0 onClose = (Function0) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeUtilsKt.messageCard(label, message, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unitResult;
                }
            case 6:
                {
                    // In kind 6, state is the list shown in the lazy column, callback the
                    // selection callback and extra the state holding the query text.
                    List items = (List) state;
                    Function1 onSelect = (Function1) callback;
                    MutableState itemContent = (MutableState) extra;
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // A column aligned to the top start holds the search field, a spacer and
                        // the lazy list, in that order.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap updateModifier = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, root);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), updateModifier);
                        ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The current text comes from itemContent. The remembered lambda with tag
                        // 20 is passed beside it as the change callback, so edits write back into
                        // the same state.
                        String technique = (String) itemContent.getValue();
                        Modifier fillWidth = SizeKt.fillMaxWidth(root, 1.0f);
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateWriterLambda(itemContent, 20);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The long run of trailing ints are changed and default masks for
                        // ImageList.g. fillWidth is passed as its modifier.
                        ImageList.g(technique, (Function1) rememberedValue, fillWidth, false, null, ListLayouts.k, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        SpacerKt.Spacer(ih3.f(root, 8.0f), composer, 0);
                        // limitedHeight becomes the LazyColumn's modifier. The 360 value is passed
                        // with it as the size argument.
                        Modifier limitedHeight = ih3.h(root, 0.0f, 360.0f, 1);
                        // The non-short-circuit | runs both checks on every pass, so each keeps
                        // its slot in order. The list lambda is rebuilt when either the items
                        // instance or onSelect changes.
                        boolean invalid = composer.changedInstance(items) | composer.changed(onSelect);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (invalid || rememberedValue2 == empty) {
                            // Tag 5 selects the list-content body. The lambda captures the items
                            // and the selection callback and is handed to LazyColumn as its
                            // content.
                            rememberedValue2 = new ListItemsLambda(5, items, onSelect);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        LazyDslKt.LazyColumn(limitedHeight, null, null, false, null, null, null, false, null, (Function1) rememberedValue2, composer, 6, 510);
                        // Closes the column node, so the field, spacer and list are its only
                        // children.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitResult;
                }
            case 7:
                {
                    // In kind 7, state is the title, extra the dismiss action and callback the
                    // content action passed to Dialog.d.
                    String title = (String) state;
                    Function0 onDismiss = (Function0) extra;
                    Function0 content2 = (Function0) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Dialog.d(title, onDismiss, content2, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unitResult;
                }
            case 8:
                {
                    // Kind 8 roles: extra is the state both link clicks write to, state runs on
                    // disagree and callback runs on agree.
                    MutableState content3 = (MutableState) extra;
                    Function0 onDisagree = (Function0) state;
                    Function0 onAgree = (Function0) callback;
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Clips the full-width card to the shape from v73.b(24.0f). The same shape
                        // is passed again to the border below.
                        Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(root, 1.0f), v73.b(24.0f));
                        long cardColor = ColorKt.Color(4294835191L);
                        Shape shape = RectangleShapeKt.getRectangleShape();
                        Modifier background = ai2.r(clipped, cardColor, shape);
                        // The accent color is used both for the card border, at 0.35, and for the
                        // agree button's fill.
                        long colors = ThemeColors.accent;
                        Modifier cardModifier = f9.S(fu1.j(1.0f, of0.c(0.35f, colors), background, v73.b(24.0f)), 22.0f);
                        // The card is a column aligned to the top start. Its children are the
                        // title, body, link row, notice and button row.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap updateModifier = composer.getCurrentCompositionLocalMap();
                        Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLayoutDirection = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLayoutDirection, updateModifier);
                        Integer hashKey = hashCode;
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ResultUtils.setInt(composer, hashKey, setCompositeKeyHash);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, cardMaterialized);
                        long titleColor = ColorKt.Color(4282001936L);
                        long titleSize = TextUnitKt.getSp(19);
                        FontWeight weight = FontWeight.Companion.getBold();
                        // The title is bold at 19 sp and spans the full width.
                        tu3.b("\u6b22\u8fce\u4f7f\u7528 Mola \u76f8\u673a", SizeKt.fillMaxWidth(root, 1.0f), titleColor, titleSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597878, 0, 262056);
                        SpacerKt.Spacer(ih3.f(root, 12.0f), composer, 0);
                        // The long body text is drawn at 13 sp with a 20 sp line height.
                        tu3.b("\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u4f60\u7684\u9690\u79c1\u3002\u5728\u4f7f\u7528\u524d\uff0c\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u4ee5\u4e0b\u6761\u6b3e\u3002\u6211\u4eec\u4ec5\u5728\u4f60\u540c\u610f\u540e\u6536\u96c6\u4e3a\u5b9e\u73b0\u62cd\u7167\u3001\u6ee4\u955c\u7b49\u529f\u80fd\u6240\u5fc5\u9700\u7684\u4fe1\u606f\uff0c\u5e76\u5728\u7528\u5230\u65f6\u624d\u7533\u8bf7\u76f8\u5e94\u6743\u9650\uff08\u76f8\u673a\u3001\u76f8\u518c\u7b49\uff09\u3002\n\n\u5176\u4e2d\u5305\u542b\u4e00\u9879\u8bbe\u5907\u6807\u8bc6\uff1aAndroid ID\uff0c\u4ec5\u7528\u4e8e\u6309\u8bbe\u5907\u7edf\u8ba1\u6bcf\u65e5\u514d\u8d39 AI \u4f53\u9a8c\u6b21\u6570\uff08\u9632\u6b62\u91cd\u590d\u9886\u53d6\uff09\uff0c\u540c\u610f\u524d\u4e0d\u4f1a\u8bfb\u53d6\u3002\u6211\u4eec\u4e0d\u6536\u96c6 IMEI\u3001MAC \u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4e5f\u4e0d\u83b7\u53d6\u4f60\u7684\u5e94\u7528\u5217\u8868\u3002", null, ColorKt.Color(4283058762L), TextUnitKt.getSp(13), null, 0L, null, null, TextUnitKt.getSp(20), 0, false, 0, 0, null, composer, 24966, 48, 260074);
                        SpacerKt.Spacer(ih3.f(root, 10.0f), composer, 0);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        // A row with children centred vertically, holding the two link texts and
                        // the joining text between them.
                        MeasurePolicy linksPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                        int linksHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap updateModifier2 = composer.getCurrentCompositionLocalMap();
                        Modifier linksMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, linksPolicy);
                        ResultUtils.set(composer, setLayoutDirection, updateModifier2);
                        ResultUtils.setInt(composer, linksHash, setCompositeKeyHash);
                        ResultUtils.set(composer, setModifier, linksMaterialized);
                        long linkColor = ThemeColors.accentDark;
                        long linkSize = TextUnitKt.getSp(13);
                        FontWeight linkWeight = FontWeight.Companion.getMedium();
                        Object rememberedValue = composer.rememberedValue();
                        // Each link text has its own click lambda. Tags 22 and 23 go with the same
                        // extra state, and both are remembered without a key, so they keep the
                        // state seen on the first pass.
                        if (rememberedValue == empty) {
                            rememberedValue = new LinkClickLambda(content3, 22);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // ql1.z attaches the remembered click action to the link text's modifier.
                        tu3.b("\u300a\u9690\u79c1\u653f\u7b56\u300b", ql1.z(15, (Function0) rememberedValue, root, null, false), linkColor, linkSize, linkWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                        tu3.b("\u548c", null, ColorKt.Color(4283058762L), TextUnitKt.getSp(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                        long linkSize2 = TextUnitKt.getSp(13);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new LinkClickLambda(content3, 23);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        tu3.b("\u300a\u7528\u6237\u534f\u8bae\u300b", ql1.z(15, (Function0) rememberedValue2, root, null, false), linkColor, linkSize2, linkWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                        // Closes the link row, so the spacer and notice that follow are children
                        // of the card column again.
                        composer.endNode();
                        SpacerKt.Spacer(ih3.f(root, 8.0f), composer, 0);
                        tu3.b("\u82e5\u4e0d\u540c\u610f\uff0c\u5c06\u9000\u51fa\u5e94\u7528\u3002", null, ColorKt.Color(4288319871L), TextUnitKt.getSp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                        SpacerKt.Spacer(ih3.f(root, 20.0f), composer, 0);
                        Modifier buttonsWidth = SizeKt.fillMaxWidth(root, 1.0f);
                        // End arrangement pushes the two buttons to the right edge of the
                        // full-width row.
                        MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), verticalAlignment, composer, 54);
                        int buttonsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap updateModifier3 = composer.getCurrentCompositionLocalMap();
                        Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, buttonsWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, buttonsPolicy);
                        ResultUtils.set(composer, setLayoutDirection, updateModifier3);
                        ResultUtils.setInt(composer, buttonsHash, setCompositeKeyHash);
                        ResultUtils.set(composer, setModifier, buttonsMaterialized);
                        long disagreeColor = ColorKt.Color(4288319871L);
                        long disagreeSize = TextUnitKt.getSp(15);
                        Modifier clip = ClipKt.clip(root, v73.b(10.0f));
                        Object rememberedValue3 = composer.rememberedValue();
                        // Uses the remembered interaction source when the slot holds one, and
                        // otherwise the one supplied by dc0.c(composer).
                        MutableInteractionSource disagreeSource = (MutableInteractionSource) (rememberedValue3 == empty ? dc0.c(composer) : rememberedValue3);
                        boolean invalid = composer.changed(onDisagree);
                        Object rememberedValue4 = composer.rememberedValue();
                        // Tag 7 marks the disagree click. It is rebuilt when onDisagree changes,
                        // so a new callback takes effect on the next pass.
                        if (invalid || rememberedValue4 == empty) {
                            rememberedValue4 = new ClickLambda(onDisagree, 7);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        // The disagree button is plain text with a clickable modifier and padding,
                        // and no background of its own.
                        tu3.b("不同意", f9.T(ql1.y(clip, disagreeSource, null, false, null, (Function0) rememberedValue4, 28), 16.0f, 10.0f), disagreeColor, disagreeSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
                        SpacerKt.Spacer(ih3.o(root, 8.0f), composer, 0);
                        // Clipping to the circle shape before the fill gives the agree button its
                        // rounded accent background.
                        Modifier agreeBackground = ai2.r(ClipKt.clip(root, RoundedCornerShapeKt.getCircleShape()), colors, shape);
                        Object rememberedValue5 = composer.rememberedValue();
                        MutableInteractionSource agreeSource = (MutableInteractionSource) (rememberedValue5 == empty ? dc0.c(composer) : rememberedValue5);
                        boolean invalid2 = composer.changed(onAgree);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (invalid2 || rememberedValue6 == empty) {
                            // Tag 8 marks the agree click. It is rebuilt when onAgree changes.
                            rememberedValue6 = new ClickLambda(onAgree, 8);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        Modifier agreeModifier = f9.T(ql1.y(agreeBackground, agreeSource, null, false, null, (Function0) rememberedValue6, 28), 26.0f, 11.0f);
                        // A box aligned to the top start holds the agree label. Its padding comes
                        // from the modifier built just above.
                        MeasurePolicy agreePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int agreeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap updateModifier4 = composer.getCurrentCompositionLocalMap();
                        Modifier agreeMaterialized = ComposedModifierKt.materializeModifier(composer, agreeModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, agreePolicy);
                        ResultUtils.set(composer, setLayoutDirection, updateModifier4);
                        ResultUtils.setInt(composer, agreeHash, setCompositeKeyHash);
                        ResultUtils.set(composer, setModifier, agreeMaterialized);
                        // The agree label uses the theme's on-accent color at 15 sp, semi-bold.
                        tu3.b("同意并继续", null, ThemeColors.onAccent, TextUnitKt.getSp(15), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                        // Each endNode() closes one node opened above, innermost first: the agree
                        // box, then the button row, then the card column.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitResult;
                }
            case 10:
                {
                    // In kind 10, state is the recording session and extra and callback are the
                    // start and stop actions passed to CameraProviderFactory.b.
                    RecordingSession videoCapture = (RecordingSession) state;
                    Function0 onStartVideoRecording = (Function0) extra;
                    Function0 onStopVideoRecording = (Function0) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    CameraProviderFactory.b(videoCapture, onStartVideoRecording, onStopVideoRecording, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return unitResult;
                }
            // Reached for kind 9 and every kind outside 0 to 10, including negative values and
            // anything above 10.
            default:
                {
                    // The default body reads state as an ImageVector and extra and callback as
                    // Strings. A kind with differently typed fields fails at these casts.
                    ImageVector icon = (ImageVector) state;
                    String label = (String) extra;
                    String subtitle = (String) callback;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Label.c receives the icon, label and subtitle, with flags derived from the
                    // constant 1.
                    Label.c(icon, label, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unitResult;
                }
        }
    }

    /**
     * Accepts any kind, and none is checked here. The arguments come in state, extra, callback
     * order, which differs from the order the fields are declared.
     */
    public PhotoSettingsContent(Object state, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Behaves like the four-argument constructor. The fourth int is not stored.
     */
    public PhotoSettingsContent(Object state, Object extra, Object callback, int ignored, int kind) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Fixes kind 1: extra is the title, callback the option list and state the modifier. The
     * trailing int is not stored.
     */
    public PhotoSettingsContent(String extra, List callback, Modifier state, int ignored) {
        kind = 1;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes kind 6, where state is the list, callback the selection callback and extra the query
     * state read by the search field.
     */
    public PhotoSettingsContent(List state, Function1 callback, MutableState extra) {
        kind = 6;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
    }
}
