/*
 * Bundles several Compose UI bodies behind one Function2 object: three untyped fields hold
 * whatever a body needs, and `kind`, fixed at construction, picks the body that `invoke` runs when
 * the composer calls it with a Composer and an Integer of change flags. Several kinds only cast
 * the fields and forward them to another composable. Kinds 0, 6 and 9 emit layout nodes
 * themselves, and kind 2 goes to `cameraSettings`, which builds the camera preference rows from a
 * CameraPrefs object and writes changes back through remembered SettingsWriter lambdas. Each
 * node-emitting body follows one order: compute the measure policy, key hash, locals and modifier,
 * start the node, apply those properties, emit the children, then end the node. Remembered values
 * are read from composer slots in a fixed order, so each recomposition finds them where the
 * previous one left them.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Triple;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.foundation.lazy.LazyDslKt;

// Two-argument composable lambda shared by several screens; `kind` selects the body that runs.
public final class CameraSettingsContent implements Function2 {
    /**
     * Selects the `invoke` branch. Kinds 0-3, 5-7, 9 and 11 have their own branch; any other value takes
     * the default info-row branch.
     */
    public final int kind;
    /**
     * First slot, typed by kind: a Modifier for kinds 0, 1 and 3, a CameraPrefs for 2, a String
     * for 5 and 7, a List for 6, the decline action for 9, a RecordingSession for 11 and an
     * ImageVector for the default branch. A value of the wrong type fails only when invoke casts
     * it, not at construction.
     */
    public final Object stateHolder;
    /**
     * Second slot: a MutableState for kinds 0, 2, 6 and 9, a title String for kind 1 and the
     * default branch, a ScreenState for 3, a Function1 for 5 and a Function0 for 7 and 11.
     */
    public final Object viewModel;
    /**
     * Third slot: a Function2 content lambda for kinds 0 and 3, a List for 1, a MutableState for
     * 2, a Function1 for 6, a Function0 for 5, 7, 9 and 11, and a subtitle String for the default
     * branch.
     */
    public final Object callback;

    /**
     * Builds the kind 9 dialog. The parameters come in the order link state, decline action,
     * accept action, which differs from the field order: the decline action is stored in
     * stateHolder and the accept action in callback, and kind 9 reads them from exactly those
     * fields.
     */
    public CameraSettingsContent(MutableState viewModel, Function0 stateHolder, Function0 callback) {
        kind = 9;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    /**
     * Kind 2 body: renders the camera settings list as a fixed sequence of rows separated by
     * Divider calls. stateHolder must be a CameraPrefs. viewModel must be a MutableState holding
     * an int that keys the calibration text, and callback the MutableState given to the last row's
     * click handler. Each row reads its value from CameraPrefs and gets a SettingsWriter whose int
     * selects what it writes. The voice style picker, the resolution options and the light trail
     * mode appear only under their own conditions.
     */
    private final Object cameraSettings(Object o, Object o1) {
        CameraPrefs cameraPrefs = (CameraPrefs) this.stateHolder;
        // Both casts must succeed on every call, even a skipped one, so kind 2 objects have to be
        // built with two MutableState values in viewModel and callback.
        MutableState readOnlyState = (MutableState) this.viewModel;
        MutableState mutableState = (MutableState) this.callback;
        Composer composer = (Composer) o;
        // Caller change flags. Only the low two bits and bit 0 are read, for the skip test below.
        int intValue2 = (Integer) o1;
        // Accent colour, read once and reused for the selected voice style's ring and its label
        // colour.
        long longValue = ShareComponentsKt.ACCENT;
        // Standard Compose skip test. When the low two bits equal 2 the caller reports no
        // parameter change, and if the composer also allows skipping, the else branch keeps the
        // previous output through skipToGroupEnd. Otherwise every row below is emitted again.
        if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
            // Groups opened here are closed in strict nesting order. This one wraps only the smart
            // style selector and its divider, ending right after them.
            composer.startReplaceableGroup(306938996);
            ImageVector StackedVideo = IconLibrary.paletteIcon();
            long colorOf = ColorValues.colorOf(4291403883L);
            // Three options, each a triple that starts with a plain key: "manual", "filter" or
            // "palette". The selector receives the current smartStyleMode string as the selection,
            // so a stored value equal to one of these keys marks that option.
            List listOf = CollectionsKt.listOf(new Triple[]{new Triple("manual", "\u624b\u52a8\u9009\u62e9",
                    "\u4fdd\u6301\u73b0\u6709\u6548\u679c\uff1aAI \u5fae\u8c03\u7f8e\u989c\u53e0\u52a0\u5728\u4f60\u9009\u7684\u98ce\u683c\u4e0a"),
                    new Triple("filter", "\u667a\u80fd\u6ee4\u955c",
                    "AI \u6839\u636e\u573a\u666f\u81ea\u52a8\u6311\u9009\u4e00\u6b3e\u6700\u5408\u9002\u7684\u6ee4\u955c"),
                    new Triple("palette", "\u667a\u80fd\u8c03\u8272",
                    "AI \u81ea\u52a8\u9009\u62e9\u8c03\u8272\u76d8\u9884\u8bbe\u5e76\u5fae\u8c03\u8272\u5f69")});
            // Calling getValue on these states during composition registers a snapshot read, so a
            // later write to either state recomposes this body with the new value.
            MutableState smartStyleMode = cameraPrefs.smartStyleMode;
            MutableState voiceGuideEnabled = cameraPrefs.aiVoiceBroadcastEnabled;
            String str = (String) smartStyleMode.getValue();
            // Remember pattern used for every writer in this method. The stored lambda is rebuilt
            // only when the CameraPrefs instance changed (changedInstance compares by identity) or
            // the slot still holds the Empty sentinel, which happens on first composition. A new
            // CameraPrefs object therefore gets fresh writers bound to it.
            boolean changed = composer.changedInstance(cameraPrefs);
            Object rememberedValue = composer.rememberedValue();
            // Composer.Empty sentinel. Every remember check below compares a slot with it by
            // identity.
            Object settingsProvider = Composer.Companion.getEmpty();
            if (changed || rememberedValue == settingsProvider) {
                // Writer variant 2 is bound to the smart style selector. Each later row passes its
                // own variant number with the same CameraPrefs.
                rememberedValue = new SettingsWriter(cameraPrefs, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered writer is passed as the selector's Function1 change callback,
            // alongside a null sixth argument and fixed flag integers.
            ShareComponentsKt.ExpandableSelector(StackedVideo, colorOf, "\u667a\u80fd\u8c03\u8272\u548c\u6ee4\u955c", listOf, str, null, (Function1) rememberedValue, composer, 432, 32);
            ShareComponentsKt.Divider(0, composer);
            composer.endReplaceGroup();
            // Two nested groups open here and stay open through the whole voice section. They are
            // closed by the two endReplaceGroup calls that follow that section's trailing Divider.
            composer.startReplaceableGroup(307950774);
            composer.startReplaceableGroup(308109742);
            // Icons are cached in static fields. The first composition that finds the field null
            // builds the vector once and stores it, and later compositions reuse the same
            // ImageVector without rebuilding its paths.
            ImageVector iconVector = TextRanges.recordVoiceOverIcon;
            if (iconVector == null) {
                // Vector with a 24 by 24 size and viewport, so every path coordinate below is in 0
                // to 24 viewport units.
                ImageVector.Builder imageVectorBuilder = ImageVectorBuilder.create("Filled.RecordVoiceOver", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int i = ColorConstants.defaultFillType;
                SolidColor solidColor = dk3.a(Colors.black);
                ArrayList arrayList = new ArrayList<>(32);
                // MoveTo(9,9) followed by a relative move of -4 leaves the pen at (5,9). Two
                // half-circle arcs of radius 4 then go +8 to (13,9) and -8 back to (5,9), closing
                // a full circle centred at (9,9).
                arrayList.add(new PathNode.MoveTo(9.0f, 9.0f));
                arrayList.add(new PathNode.RelativeMoveTo(-4.0f, 0.0f));
                arrayList.add(new PathNode.RelativeArcTo(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f));
                arrayList.add(new PathNode.RelativeArcTo(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f));
                // Each addPath call adds one separately filled path to the same builder, in
                // drawing order.
                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColor);
                SolidColor solidColor2 = dk3.a(Colors.black);
                // Second path of the same icon with its own black brush. PathBuilder collects the
                // nodes, and getNodes hands them to addPath.
                PathBuilder pathBuilderAt = new PathBuilder().moveTo(9.0f, 15.0f);
                pathBuilderAt.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                pathBuilderAt.verticalLineToRelative(2.0f);
                pathBuilderAt.horizontalLineToRelative(16.0f);
                pathBuilderAt.verticalLineToRelative(-2.0f);
                pathBuilderAt.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                pathBuilderAt.close();
                pathBuilderAt.moveTo(16.76f, 5.36f);
                pathBuilderAt.lineToRelative(-1.68f, 1.69f);
                pathBuilderAt.curveToRelative(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f);
                pathBuilderAt.lineToRelative(1.68f, 1.69f);
                pathBuilderAt.curveToRelative(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f);
                pathBuilderAt.close();
                pathBuilderAt.moveTo(20.07f, 2.0f);
                pathBuilderAt.lineToRelative(-1.63f, 1.63f);
                pathBuilderAt.curveToRelative(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f);
                pathBuilderAt.lineTo(20.07f, 16.0f);
                pathBuilderAt.curveToRelative(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f);
                pathBuilderAt.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilderAt.getNodes(), 0, solidColor2);
                // build() freezes the paths into the ImageVector. The next line publishes it to
                // the cache, so the builder work above runs only while the field is still null.
                iconVector = imageVectorBuilder.build();
                TextRanges.recordVoiceOverIcon = iconVector;
            }
            // Fixed colour used both for the voice toggle's icon and for the "professional" style
            // option below.
            long colorOf2 = ColorValues.colorOf(4284194447L);
            boolean booleanValue = (Boolean) voiceGuideEnabled.getValue();
            boolean changed1 = composer.changedInstance(cameraPrefs);
            Object rememberedValue2 = composer.rememberedValue();
            // Writer variant 5 receives the voice toggle's new boolean. It is keyed on the
            // CameraPrefs instance like the other writers.
            if (changed1 || rememberedValue2 == settingsProvider) {
                rememberedValue2 = new SettingsWriter(cameraPrefs, 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Arguments: icon, tint, title, subtitle, checked state, a false sixth argument and
            // the remembered writer. The caption row further down is the only toggle that passes a
            // computed value in the sixth position.
            ShareComponentsKt.ToggleRow(iconVector, colorOf2, "AI \u6444\u5f71\u5e08\u8bed\u97f3\u64ad\u62a5",
                    "\u62cd\u6444\u5f15\u5bfc\u65f6\u7528\u8bed\u97f3\u628a\u63d0\u793a\u5ff5\u51fa\u6765",
                    booleanValue, false, (Function1) rememberedValue2, composer, 3504, 32);
            // The same state is read again to decide whether the style picker is emitted. When the
            // value is false, an empty group with the shared key 293127752 is opened instead, so
            // the endReplaceGroup after the if always has a group to close.
            if ((Boolean) voiceGuideEnabled.getValue()) {
                composer.startReplaceableGroup(308470210);
                // Writer variant 6 is remembered once, before the icons and the loop. All three
                // option click handlers are built from this one lambda.
                boolean changed2 = composer.changedInstance(cameraPrefs);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed2 || rememberedValue3 == settingsProvider) {
                    rememberedValue3 = new SettingsWriter(cameraPrefs, 6);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 function1 = (Function1) rememberedValue3;
                ImageVector Face = Coroutines.faceIcon;
                if (Face == null) {
                    // Same lazy static cache pattern, here kept in Coroutines.faceIcon.
                    ImageVector.Builder imageVectorBuilder2 = ImageVectorBuilder.create("Filled.Face", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int i2 = ColorConstants.defaultFillType;
                    SolidColor solidColor3 = dk3.a(Colors.black);
                    PathBuilder pathBuilderAt2 = new PathBuilder().moveTo(9.0f, 11.75f);
                    pathBuilderAt2.curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f);
                    pathBuilderAt2.reflectiveCurveToRelative(0.56f, 1.25f, 1.25f, 1.25f);
                    pathBuilderAt2.reflectiveCurveToRelative(1.25f, -0.56f, 1.25f, -1.25f);
                    pathBuilderAt2.reflectiveCurveToRelative(-0.56f, -1.25f, -1.25f, -1.25f);
                    pathBuilderAt2.close();
                    pathBuilderAt2.moveTo(15.0f, 11.75f);
                    pathBuilderAt2.curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f);
                    pathBuilderAt2.reflectiveCurveToRelative(0.56f, 1.25f, 1.25f, 1.25f);
                    pathBuilderAt2.reflectiveCurveToRelative(1.25f, -0.56f, 1.25f, -1.25f);
                    pathBuilderAt2.reflectiveCurveToRelative(-0.56f, -1.25f, -1.25f, -1.25f);
                    pathBuilderAt2.close();
                    pathBuilderAt2.moveTo(12.0f, 2.0f);
                    pathBuilderAt2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilderAt2.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    pathBuilderAt2.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    pathBuilderAt2.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    pathBuilderAt2.close();
                    pathBuilderAt2.moveTo(12.0f, 20.0f);
                    pathBuilderAt2.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                    pathBuilderAt2.curveToRelative(0.0f, -0.29f, 0.02f, -0.58f, 0.05f, -0.86f);
                    pathBuilderAt2.curveToRelative(2.36f, -1.05f, 4.23f, -2.98f, 5.21f, -5.37f);
                    pathBuilderAt2.curveTo(11.07f, 8.33f, 14.05f, 10.0f, 17.42f, 10.0f);
                    pathBuilderAt2.curveToRelative(0.78f, 0.0f, 1.53f, -0.09f, 2.25f, -0.26f);
                    pathBuilderAt2.curveToRelative(0.21f, 0.71f, 0.33f, 1.47f, 0.33f, 2.26f);
                    pathBuilderAt2.curveToRelative(0.0f, 4.41f, -3.59f, 8.0f, -8.0f, 8.0f);
                    pathBuilderAt2.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilderAt2.getNodes(), 0, solidColor3);
                    Face = imageVectorBuilder2.build();
                    Coroutines.faceIcon = Face;
                }
                long colorOfProfessional = ColorValues.colorOf(4284194447L);
                // Option keyed "professional". The key is compared with the stored broadcast
                // style; the icon and colour feed the circle, and the label feeds the text under
                // it.
                FrameStyleOption frameStyleOption = new FrameStyleOption("professional", "\u4e13\u4e1a", Face, colorOfProfessional);
                ImageVector emoji = SentimentIcons.satisfiedAltIcon;
                if (emoji == null) {
                    // Icon for the "gentle" option. Its eye paths use the same arc-pair trick with
                    // radius 1.5: MoveTo(15.5,9.5) minus 1.5 gives (14,9.5), +3 gives (17,9.5), so
                    // the circle is centred at (15.5,9.5), and likewise at (8.5,9.5).
                    ImageVector.Builder imageVectorBuilder3 = ImageVectorBuilder.create("Filled.SentimentSatisfiedAlt", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int i3 = ColorConstants.defaultFillType;
                    SolidColor solidColor4 = dk3.a(Colors.black);
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new PathNode.MoveTo(15.5f, 9.5f));
                    arrayList2.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList2.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList2.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    ImageVectorBuilder.addPath(imageVectorBuilder3, arrayList2, 0, solidColor4);
                    SolidColor solidColor5 = dk3.a(Colors.black);
                    ArrayList arrayList3 = new ArrayList<>(32);
                    arrayList3.add(new PathNode.MoveTo(8.5f, 9.5f));
                    arrayList3.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList3.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList3.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    ImageVectorBuilder.addPath(imageVectorBuilder3, arrayList3, 0, solidColor5);
                    SolidColor solidColor6 = dk3.a(Colors.black);
                    ArrayList arrayList4 = new ArrayList<>(32);
                    arrayList4.add(new PathNode.MoveTo(15.5f, 9.5f));
                    arrayList4.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList4.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList4.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    ImageVectorBuilder.addPath(imageVectorBuilder3, arrayList4, 0, solidColor6);
                    SolidColor solidColor7 = dk3.a(Colors.black);
                    ArrayList arrayList5 = new ArrayList<>(32);
                    arrayList5.add(new PathNode.MoveTo(8.5f, 9.5f));
                    arrayList5.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList5.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList5.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    ImageVectorBuilder.addPath(imageVectorBuilder3, arrayList5, 0, solidColor7);
                    SolidColor solidColor8 = dk3.a(Colors.black);
                    PathBuilder pathBuilderAt3 = new PathBuilder().moveTo(11.99f, 2.0f);
                    pathBuilderAt3.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilderAt3.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilderAt3.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilderAt3.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilderAt3.close();
                    pathBuilderAt3.moveTo(12.0f, 20.0f);
                    pathBuilderAt3.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilderAt3.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilderAt3.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilderAt3.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilderAt3.close();
                    pathBuilderAt3.moveTo(12.0f, 17.5f);
                    pathBuilderAt3.curveToRelative(2.33f, 0.0f, 4.32f, -1.45f, 5.12f, -3.5f);
                    pathBuilderAt3.horizontalLineToRelative(-1.67f);
                    pathBuilderAt3.curveToRelative(-0.69f, 1.19f, -1.97f, 2.0f, -3.45f, 2.0f);
                    pathBuilderAt3.reflectiveCurveToRelative(-2.75f, -0.81f, -3.45f, -2.0f);
                    pathBuilderAt3.lineTo(6.88f, 14.0f);
                    pathBuilderAt3.curveToRelative(0.8f, 2.05f, 2.79f, 3.5f, 5.12f, 3.5f);
                    pathBuilderAt3.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder3, pathBuilderAt3.getNodes(), 0, solidColor8);
                    emoji = imageVectorBuilder3.build();
                    SentimentIcons.satisfiedAltIcon = emoji;
                }
                long colorOfGentle = ColorValues.colorOf(4292908447L);
                FrameStyleOption frameStyleOption2 = new FrameStyleOption("gentle", "\u6e29\u548c", emoji, colorOfGentle);
                // Icon for the "humorous" option, cached in IntUtils.verySatisfiedIcon once built.
                ImageVector faceIcon = IntUtils.verySatisfiedIcon;
                if (faceIcon == null) {
                    ImageVector.Builder imageVectorBuilder4 = ImageVectorBuilder.create("Filled.SentimentVerySatisfied", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int i4 = ColorConstants.defaultFillType;
                    SolidColor solidColor9 = dk3.a(Colors.black);
                    ArrayList arrayList6 = new ArrayList<>(32);
                    arrayList6.add(new PathNode.MoveTo(15.5f, 9.5f));
                    arrayList6.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList6.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList6.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    ImageVectorBuilder.addPath(imageVectorBuilder4, arrayList6, 0, solidColor9);
                    SolidColor solidColor10 = dk3.a(Colors.black);
                    ArrayList arrayList7 = new ArrayList<>(32);
                    arrayList7.add(new PathNode.MoveTo(8.5f, 9.5f));
                    arrayList7.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
                    arrayList7.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                    arrayList7.add(new PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                    ImageVectorBuilder.addPath(imageVectorBuilder4, arrayList7, 0, solidColor10);
                    SolidColor solidColor11 = dk3.a(Colors.black);
                    PathBuilder pathBuilderAt4 = new PathBuilder().moveTo(11.99f, 2.0f);
                    pathBuilderAt4.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilderAt4.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilderAt4.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilderAt4.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilderAt4.close();
                    pathBuilderAt4.moveTo(12.0f, 20.0f);
                    pathBuilderAt4.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilderAt4.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilderAt4.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilderAt4.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilderAt4.close();
                    pathBuilderAt4.moveTo(7.0f, 14.0f);
                    pathBuilderAt4.curveToRelative(0.78f, 2.34f, 2.72f, 4.0f, 5.0f, 4.0f);
                    pathBuilderAt4.reflectiveCurveToRelative(4.22f, -1.66f, 5.0f, -4.0f);
                    pathBuilderAt4.lineTo(7.0f, 14.0f);
                    pathBuilderAt4.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder4, pathBuilderAt4.getNodes(), 0, solidColor11);
                    faceIcon = imageVectorBuilder4.build();
                    IntUtils.verySatisfiedIcon = faceIcon;
                }
                // Options in display order professional, gentle, humorous. The row lays them out
                // from left to right in this order.
                FrameStyleOption[] options = new FrameStyleOption[3];
                options[0] = frameStyleOption;
                options[1] = frameStyleOption2;
                long colorOfHumorous = ColorValues.colorOf(4292913243L);
                options[2] = new FrameStyleOption("humorous", "\u5e7d\u9ed8", faceIcon, colorOfHumorous);
                List listOf2 = ListUtils.listOf(options);
                Modifier.Companion companion = Modifier.Companion;
                // The row modifier starts from full width. The two f9.W calls each take fixed
                // float values and the previous modifier as their last argument.
                Modifier h5 = f9.W(0.0f, 4.0f, 0.0f, 10.0f, 5, f9.W(58.0f, 0.0f, 16.0f, 0.0f, 10, SizeKt.fillMaxWidth(companion, 1.0f)));
                ComposeActionHandler composeActionHandler = new ComposeActionHandler(1, (byte) 0);
                // Row node that holds the three options. Its measure policy, composite key hash,
                // current composition locals and materialized modifier are all computed before
                // startNode and applied right after it.
                MeasurePolicy w = RowKt.rowMeasurePolicy(fi.a(12.0f), Alignment.Companion.getTop(), composer, 6);
                int h6 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap groupSlotTable = composer.getCurrentCompositionLocalMap();
                Modifier materialize = LayoutModifier.materialize(composer, h5);
                Defaults3.companion.getClass();
                Function0 elementKey = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                // First composition creates a fresh layout node from the constructor.
                // Recomposition reuses the existing node instead, and the setter calls that follow
                // update it in place.
                if (composer.getInserting()) {
                    composer.createNode(elementKey);
                } else {
                    composer.useNode();
                }
                // Properties are applied in the same order for every node in this file: measure
                // policy, resolved locals, composite key hash, attach marker, then modifier.
                ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), w);
                ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), groupSlotTable);
                ResultUtils.setIntProperty(composer, h6, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ResultUtils.setMarker(composer, NodeSetters.onAttach);
                ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
                // Group around the loop. Each iteration reads the same sequence of slots, so with
                // the fixed list of three options the remembered values of each option stay in the
                // same place across recompositions.
                composer.startReplaceableGroup(888427992);
                for (FrameStyleOption frameStyleOption3 : (List<FrameStyleOption>) listOf2) {
                    // An option is selected when its key equals the stored broadcast style.
                    // Because equals is called on the option key, a null stored style matches
                    // nothing, and all three options then render dimmed and unmarked.
                    boolean z2 = frameStyleOption3.key.equals(cameraPrefs.getAiVoiceBroadcastStyle());
                    // Weight 1 with fill gives each option an equal share of the row width.
                    // Unselected options are drawn at alpha 0.4 and the selected one at full
                    // opacity.
                    Modifier imeAction = AlphaKt.alpha(new LayoutWeightElement(1.0f, true), z2 ? 1.0f : 0.4f);
                    // Interaction source for the click modifier. It comes from the slot when one
                    // is stored, otherwise from CompositionStrings.rememberInteraction.
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == settingsProvider) {
                        rememberedValue4 = CompositionStrings.rememberInteraction(composer);
                    }
                    MutableInteractionSource interaction = (MutableInteractionSource) rememberedValue4;
                    // The non-short-circuit | makes both changed calls run every time. Each call
                    // reads a composer slot, so if the second were skipped, every slot read after
                    // it would shift out of place.
                    boolean changedOption = composer.changed(function1) | composer.changed(frameStyleOption3);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedOption || rememberedValue5 == settingsProvider) {
                        // The click handler is rebuilt when either writer 6 or this option
                        // changes. It is a TaskDispatcher built from both, with variant 12.
                        rememberedValue5 = new TaskDispatcher(12, function1, frameStyleOption3);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    // The clickable wraps the weighted, faded modifier, so the whole column area
                    // of an option reacts to taps.
                    Modifier f0 = LocationHub.clickable(imeAction, interaction, null, false, null, (Function0) rememberedValue5, 28);
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    // Column centred horizontally. It stacks the circle area, a 5-unit spacer and
                    // the label.
                    MeasurePolicy d4 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
                    int h7 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap groupSlotTable2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize2 = LayoutModifier.materialize(composer, f0);
                    Defaults3.companion.getClass();
                    Function0 elementKey2 = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey2);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ResultUtils.setProperty(composer, setMeasurePolicy, d4);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ResultUtils.setProperty(composer, setLocals, groupSlotTable2);
                    Integer keyHash = h7;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ResultUtils.setIntProperty(composer, keyHash, setKeyHash);
                    Function1 onAttach = NodeSetters.onAttach;
                    ResultUtils.setMarker(composer, onAttach);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ResultUtils.setProperty(composer, setModifier, materialize2);
                    // Box with bottom-end alignment and no min-constraint propagation. The 40-unit
                    // circle is its first child, and the selected option's check badge, when
                    // present, lands in its bottom-end corner on top of the circle.
                    MeasurePolicy w2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomEnd(), false);
                    int h9 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap groupSlotTable3 = composer.getCurrentCompositionLocalMap();
                    // The plain companion modifier lets this box take its size from its children.
                    Modifier materialize3 = LayoutModifier.materialize(composer, companion);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey2);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.setProperty(composer, setMeasurePolicy, w2);
                    ResultUtils.setProperty(composer, setLocals, groupSlotTable3);
                    // applyKeyHash receives the key hash, the key-hash setter and the attach
                    // marker, which other nodes apply through separate setIntProperty and
                    // setMarker calls.
                    CompositionStrings.applyKeyHash(h9, composer, setKeyHash, composer, onAttach);
                    ResultUtils.setProperty(composer, setModifier, materialize3);
                    // 40-unit circle, clipped to the circle shape and filled with the option's own
                    // colour. The background uses a rectangle shape, because the clip already
                    // gives the circular outline.
                    Modifier t0 = Sizes.size(companion, 40.0f);
                    Shape circle = RoundedCornerShapeKt.getCircleShape();
                    Modifier m = ComposeUtils.background(ClipKt.clip(t0, circle), frameStyleOption3.color, RectangleShapeKt.getRectangleShape());
                    Modifier l;
                    // Only the selected option gets a 2-unit accent ring drawn along the circle
                    // shape. Other options chain the bare Modifier.Companion, which leaves the
                    // modifier unchanged.
                    if (z2) {
                        l = Coroutines.border(2.0f, longValue, companion, circle);
                    } else {
                        l = companion;
                    }
                    Modifier materialize4 = m.then(l);
                    Alignment center = Alignment.Companion.getCenter();
                    MeasurePolicy w3 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int h10 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap groupSlotTable4 = composer.getCurrentCompositionLocalMap();
                    // Inner box that centres the icon inside the circle. It uses the clipped,
                    // filled and possibly bordered modifier built above.
                    Modifier materialize5 = LayoutModifier.materialize(composer, materialize4);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey2);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.setProperty(composer, setMeasurePolicy, w3);
                    ResultUtils.setProperty(composer, setLocals, groupSlotTable4);
                    ResultUtils.setIntProperty(composer, h10, setKeyHash);
                    ResultUtils.setMarker(composer, onAttach);
                    ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetModifier(), materialize5);
                    ImageVector optionIcon = frameStyleOption3.icon;
                    int blendMode = Colors.tintBlendMode;
                    long iconTint = LocationHub.iconTint();
                    // 22-unit option icon tinted with LocationHub.iconTint, emitted as the centred
                    // box's only child.
                    IconViews.icon(optionIcon, null, Sizes.size(companion, 22.0f), iconTint, composer, 3504, 0);
                    // Closes the circle box. The badge group that follows is therefore a sibling
                    // of the circle inside the bottom-end box.
                    composer.endNode();
                    // The two branches use different group keys, 216108110 and 197023270, so the
                    // composer treats the selected and unselected layouts as separate groups. The
                    // endReplaceGroup after the if closes whichever one was opened.
                    if (z2) {
                        composer.startReplaceableGroup(216108110);
                        // Badge: a 15-unit circle filled with ACCENT and bordered 1.5 units in
                        // CARD_BACKGROUND, holding a 9-unit check icon.
                        Modifier v = ClipKt.clip(Sizes.size(companion, 15.0f), RoundedCornerShapeKt.getCircleShape());
                        Modifier s = ComposeUtils.backgroundOf(ShareComponentsKt.ACCENT, v);
                        Modifier bordered = Coroutines.border(1.5f, ShareComponentsKt.CARD_BACKGROUND, s, RoundedCornerShapeKt.getCircleShape());
                        MeasurePolicy w4 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int h11 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap mergePaths = composer.getCurrentCompositionLocalMap();
                        Modifier f4 = LayoutModifier.materialize(composer, bordered);
                        Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeUiNode);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), w4);
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), mergePaths);
                        ResultUtils.setIntProperty(composer, h11, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ResultUtils.setMarker(composer, NodeSetters.onAttachKey());
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetModifier(), f4);
                        ImageVector check2 = ComposeUtils.checkIcon();
                        long colorOf3 = LocationHub.iconTint();
                        IconViews.icon(check2, null, Sizes.size(companion, 9.0f), colorOf3, composer, 3504, 0);
                        composer.endNode();
                    } else {
                        composer.startReplaceableGroup(197023270);
                    }
                    composer.endReplaceGroup();
                    // Closes the bottom-end box. The column node stays open for the spacer and the
                    // label.
                    composer.endNode();
                    IntUtils.spacer(composer, Sizes.height(companion, 5.0f));
                    String label = frameStyleOption3.label;
                    // The selected label uses the accent colour and semibold weight; the others
                    // use TEXT_SECONDARY and normal weight, all at text size 11.
                    long labelColor = z2 ? longValue : ShareComponentsKt.TEXT_SECONDARY;
                    long labelSize = Checks.textSize(11);
                    FontWeight weight;
                    if (z2) {
                        FontWeight bold = FontWeight.Companion.getBold();
                        weight = FontWeight.Companion.getSemiBold();
                    } else {
                        weight = FontWeight.Companion.getNormal();
                    }
                    TextViews.text(label, null, labelColor, labelSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
                    // Closes this option's column. Every iteration starts and ends the same number
                    // of nodes, which keeps the row's children balanced.
                    composer.endNode();
                }
                // Closes the loop group first, then the row node started before it. This order
                // mirrors the order in which they were opened.
                composer.endReplaceGroup();
                composer.endNode();
            } else {
                composer.startReplaceableGroup(293127752);
            }
            // Closes whichever of the two voice style groups ran, the picker or the empty one.
            composer.endReplaceGroup();
            ShareComponentsKt.Divider(0, composer);
            // These two calls close the nested groups opened before the voice toggle.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // Collects DefaultResolver.preferredValues as Compose State. A new list from that
            // source recomposes this body, and the size check below is re-evaluated.
            State resolutions = SnapshotStateKt.collectAsState(DefaultResolver.preferredValues, null, composer, 0, 1);
            // The resolution row appears only with two or more values. With zero or one value,
            // both the row and its divider are replaced by the empty group.
            if (((List) resolutions.getValue()).size() > 1) {
                composer.startReplaceableGroup(314249478);
                // The selection falls back to the last list value when resolveDefault returns
                // null. With at least two values the list is not empty, so lastElement always has
                // an element. For example, values [12, 50] and a null result select "50".
                Integer num = DefaultResolver.resolveDefault((String) cameraPrefs.resolution.getValue());
                int intValue3 = num != null ? num.intValue()
                        : ((Number) CollectionUtils.lastElement((Iterable) (List) resolutions.getValue())).intValue();
                ImageVector defaultLibrary = ListUtils.photoLibraryIcon;
                if (defaultLibrary == null) {
                    ImageVector.Builder imageVectorBuilder5 = ImageVectorBuilder.create("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int i5 = ColorConstants.defaultFillType;
                    SolidColor solidColor12 = dk3.a(Colors.black);
                    PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.moveTo(22.0f, 16.0f);
                    pathBuilder.lineTo(22.0f, 4.0f);
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.lineTo(8.0f, 2.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.verticalLineToRelative(12.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(12.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(11.0f, 12.0f);
                    pathBuilder.lineToRelative(2.03f, 2.71f);
                    pathBuilder.lineTo(16.0f, 11.0f);
                    pathBuilder.lineToRelative(4.0f, 5.0f);
                    pathBuilder.lineTo(8.0f, 16.0f);
                    pathBuilder.lineToRelative(3.0f, -4.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(2.0f, 6.0f);
                    pathBuilder.verticalLineToRelative(14.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(14.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.lineTo(4.0f, 20.0f);
                    pathBuilder.lineTo(4.0f, 6.0f);
                    pathBuilder.lineTo(2.0f, 6.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder5, pathBuilder.getNodes(), 0, solidColor12);
                    defaultLibrary = imageVectorBuilder5.build();
                    ListUtils.photoLibraryIcon = defaultLibrary;
                }
                long colorOf4 = ColorValues.colorOf(4286222312L);
                Iterable iterable = (Iterable) (List) resolutions.getValue();
                // The list is presized to the number of resolution values, one pair per value.
                int expectedSize = IterableUtils.sizeOfIterable(iterable);
                ArrayList arrayList8 = new ArrayList<>(expectedSize);
                // Each int becomes a pair whose key is its decimal string and whose label adds an
                // MP suffix: 50 gives ("50", "50MP"). The selected key is built with the same
                // String.valueOf, so it can match.
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue4 = number.intValue();
                    String valueOf2 = String.valueOf(intValue4);
                    String megapixels = intValue4 + "MP";
                    arrayList8.add(new Pair(valueOf2, megapixels));
                }
                String selected2 = String.valueOf(intValue3);
                boolean changed3 = composer.changedInstance(cameraPrefs);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed3 || rememberedValue6 == settingsProvider) {
                    // Writer variant 7 receives the chosen resolution option.
                    rememberedValue6 = new SettingsWriter(cameraPrefs, 7);
                    composer.updateRememberedValue(rememberedValue6);
                }
                ShareComponentsKt.OptionGroup(defaultLibrary, colorOf4, "\u62cd\u6444\u5206\u8fa8\u7387",
                        "\u9ad8\u50cf\u7d20\u66f4\u6e05\u6670\uff0c\u50cf\u7d20\u8d8a\u9ad8\u6587\u4ef6\u8d8a\u5927",
                        arrayList8, selected2, (Function1) rememberedValue6, composer, 3504);
                // This divider sits inside the conditional group, so it disappears together with
                // the resolution row.
                ShareComponentsKt.Divider(0, composer);
            } else {
                composer.startReplaceableGroup(293127752);
            }
            composer.endReplaceGroup();
            // Light trail toggle. It is checked from isLightTrailEnabled, and changes go to writer
            // variant 8.
            ImageVector flashIcon = ShutterKt.lightTrailIcon();
            long colorOf5 = ColorValues.colorOf(4285299680L);
            boolean lightTrailEnabled = cameraPrefs.isLightTrailEnabled();
            boolean changed4 = composer.changedInstance(cameraPrefs);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed4 || rememberedValue7 == settingsProvider) {
                rememberedValue7 = new SettingsWriter(cameraPrefs, 8);
                composer.updateRememberedValue(rememberedValue7);
            }
            ShareComponentsKt.ToggleRow(flashIcon, colorOf5, "\u6d41\u5149\u5feb\u95e8",
                    "\u957f\u66dd\u5149\u5408\u6210\uff1a\u8f66\u6d41\u5149\u8f68 / \u4e1d\u7ee2\u6d41\u6c34\uff0c\u5efa\u8bae\u652f\u7a33\u624b\u673a",
                    lightTrailEnabled, false, (Function1) rememberedValue7, composer, 3504, 32);
            // Mode options "trail" and "silk" appear, preceded by their own divider, only while
            // the light trail is on. Otherwise the shared empty group is opened.
            if (cameraPrefs.isLightTrailEnabled()) {
                composer.startReplaceableGroup(315132358);
                ShareComponentsKt.Divider(0, composer);
                ImageVector Media = ObjectsUtil.motionIcon();
                long colorOf6 = ColorValues.colorOf(4287271912L);
                List listOf3 = CollectionsKt.listOf(new Pair[]{new Pair("trail", "\u5149\u8f68/\u8f66\u6d41"),
                        new Pair("silk", "\u4e1d\u7ee2\u6d41\u6c34")});
                // The current mode string is the selection, matched against the keys "trail" and
                // "silk". Changes go to writer variant 9.
                String str2 = cameraPrefs.getLightTrailMode();
                boolean changed5 = composer.changedInstance(cameraPrefs);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed5 || rememberedValue8 == settingsProvider) {
                    rememberedValue8 = new SettingsWriter(cameraPrefs, 9);
                    composer.updateRememberedValue(rememberedValue8);
                }
                ShareComponentsKt.OptionGroup(Media, colorOf6, "\u6d41\u5149\u6a21\u5f0f", "\u5149\u8f68/\u8f66\u6d41 \u6216 \u4e1d\u7ee2\u6d41\u6c34",
                        listOf3, str2, (Function1) rememberedValue8, composer, 28080);
            } else {
                composer.startReplaceableGroup(293127752);
            }
            composer.endReplaceGroup();
            ShareComponentsKt.Divider(0, composer);
            // Duration selector. Its keys "1000", "1500", "2000" and "3000" are compared with the
            // stored liveDurationMs int rendered as a string.
            ImageVector IconTimer = TextFieldKt.timerIcon();
            long colorOf7 = ColorValues.colorOf(4286214120L);
            List listOf4 = CollectionsKt.listOf(new Triple[]{new Triple("1000", "1 \u79d2\uff08\u9ed8\u8ba4\uff09",
                    "\u6700\u7701\u7a7a\u95f4\uff0c\u5408\u6210\u6700\u5feb"),
                    new Triple("1500", "1.5 \u79d2", "\u7565\u957f\u4e00\u70b9\uff0c\u65e5\u5e38\u6293\u62cd\u591f\u7528"),
                    new Triple("2000", "2 \u79d2",
                    "\u52a8\u4f5c\u3001\u8868\u60c5\u53d8\u5316\u770b\u5f97\u66f4\u5b8c\u6574"),
                    new Triple("3000", "3 \u79d2",
                    "\u6700\u957f\uff1b\u6587\u4ef6\u66f4\u5927\u3001\u62cd\u5b8c\u5408\u6210\u4e5f\u66f4\u4e45")});
            // The stored int is converted with String.valueOf, so 1500 becomes "1500" and selects
            // the second option. A stored value outside the four keys matches no option.
            String valueOf3 = String.valueOf(((Number) cameraPrefs.liveDurationMs.getValue()).intValue());
            boolean changed6 = composer.changedInstance(cameraPrefs);
            Object rememberedValue9 = composer.rememberedValue();
            if (changed6 || rememberedValue9 == settingsProvider) {
                // Writer variant 10 receives the chosen duration key.
                rememberedValue9 = new SettingsWriter(cameraPrefs, 10);
                composer.updateRememberedValue(rememberedValue9);
            }
            ShareComponentsKt.ExpandableSelector(IconTimer, colorOf7, "\u5b9e\u51b5\u52a8\u56fe\u65f6\u957f", listOf4, valueOf3, null, (Function1) rememberedValue9, composer, 432, 32);
            ShareComponentsKt.Divider(0, composer);
            // The caption toggle and its divider sit in their own group, closed right after the
            // divider.
            composer.startReplaceableGroup(316688589);
            // The login result picks one of two subtitles. It is also passed as ToggleRow's sixth
            // argument, where the other toggles pass false.
            boolean d5 = SessionManager.isLoggedIn();
            ImageVector friends = Arrangements.friendsIcon();
            long colorOf8 = ColorValues.colorOf(4290349658L);
            String text = d5 ? "\u62cd\u7167\u540e\u81ea\u52a8\u751f\u6210\u8f7b\u91cf\u6587\u6848\u5361"
                    : "\u767b\u5f55\u540e\u53ef\u7528\uff08\u6587\u6848\u7531\u4e91\u7aef\u751f\u6210\uff09";
            // Checked state comes from momentsCaptionEnabled. Changes go to writer variant 11.
            boolean booleanValue2 = (Boolean) cameraPrefs.momentsCaptionEnabled.getValue();
            boolean changed7 = composer.changedInstance(cameraPrefs);
            Object rememberedValue10 = composer.rememberedValue();
            if (changed7 || rememberedValue10 == settingsProvider) {
                rememberedValue10 = new SettingsWriter(cameraPrefs, 11);
                composer.updateRememberedValue(rememberedValue10);
            }
            ShareComponentsKt.ToggleRow(friends, colorOf8, "\u670b\u53cb\u5708\u6587\u6848\u751f\u6210", text, booleanValue2, d5, (Function1) rememberedValue10, composer, 432, 0);
            ShareComponentsKt.Divider(0, composer);
            composer.endReplaceGroup();
            ImageVector Watermark = WatermarkIcons.timeWatermarkIcon();
            long colorOf9 = ColorValues.colorOf(4293958206L);
            // The time watermark toggle reads timeWatermarkEnabled. Changes go to writer variant
            // 12.
            boolean booleanValue3 = (Boolean) cameraPrefs.timeWatermarkEnabled.getValue();
            boolean changed8 = composer.changedInstance(cameraPrefs);
            Object rememberedValue11 = composer.rememberedValue();
            if (changed8 || rememberedValue11 == settingsProvider) {
                rememberedValue11 = new SettingsWriter(cameraPrefs, 12);
                composer.updateRememberedValue(rememberedValue11);
            }
            ShareComponentsKt.ToggleRow(Watermark, colorOf9, "\u65f6\u95f4\u6c34\u5370",
                    "\u7167\u7247\u53f3\u4e0b\u89d2\u53e0\u52a0\u62cd\u6444\u65f6\u95f4", booleanValue3, false,
                    (Function1) rememberedValue11, composer, 3504, 32);
            ShareComponentsKt.Divider(0, composer);
            // Frame style selection is rendered by ShareComponentsKt.FrameStylePicker with the
            // same CameraPrefs and zero flags. It shares no remembered slots with the rows here.
            ShareComponentsKt.FrameStylePicker(cameraPrefs, composer, 0);
            ShareComponentsKt.Divider(0, composer);
            ImageVector IconWatermarkGlass = MathUtils.glassWatermarkIcon();
            long colorOf10 = ColorValues.colorOf(4285438929L);
            // The glass toggle has no boolean of its own. It shows as on exactly when
            // getFrameStyle equals "glass", and writer variant 3 handles the change.
            boolean l2 = ObjectsUtil.areEqual(cameraPrefs.getFrameStyle(), "glass");
            boolean changed9 = composer.changedInstance(cameraPrefs);
            Object rememberedValue12 = composer.rememberedValue();
            if (changed9 || rememberedValue12 == settingsProvider) {
                rememberedValue12 = new SettingsWriter(cameraPrefs, 3);
                composer.updateRememberedValue(rememberedValue12);
            }
            ShareComponentsKt.ToggleRow(IconWatermarkGlass, colorOf10, "\u73bb\u7483\u6c34\u5370",
                    "\u753b\u9762\u5e95\u90e8\u6e05\u900f\u73bb\u7483\u6761\uff1a\u673a\u578b\u65f6\u95f4 + Lumen + \u62cd\u6444\u53c2\u6570\uff08\u4e0e\u76f8\u6846\u3001\u65f6\u95f4\u6c34\u5370\u4e8c\u9009\u4e00\uff09",
                    l2, false, (Function1) rememberedValue12, composer, 3504, 32);
            ShareComponentsKt.Divider(0, composer);
            ImageVector rememberMyLocationIcon = TextFieldKt.locationIcon();
            long colorOf11 = ColorValues.colorOf(4283872871L);
            // The location toggle reads isSaveLocationEnabled. Changes go to writer variant 4.
            boolean isSaveLocationEnabled = cameraPrefs.isSaveLocationEnabled();
            boolean changed10 = composer.changedInstance(cameraPrefs);
            Object rememberedValue13 = composer.rememberedValue();
            if (changed10 || rememberedValue13 == settingsProvider) {
                rememberedValue13 = new SettingsWriter(cameraPrefs, 4);
                composer.updateRememberedValue(rememberedValue13);
            }
            ShareComponentsKt.ToggleRow(rememberMyLocationIcon, colorOf11, "\u4fdd\u5b58\u5730\u7406\u4f4d\u7f6e",
                    "\u62cd\u7167\u65f6\u628a\u62cd\u6444\u5730\u70b9\u5199\u5165\u7167\u7247\u4fe1\u606f", isSaveLocationEnabled, false,
                    (Function1) rememberedValue13, composer, 3504, 32);
            ShareComponentsKt.Divider(0, composer);
            // The int held in `readOnlyState` serves only as a recompute key. The label comes from
            // the saved calibration (MediaUtils.sharedState), so changing that int is what refreshes it.
            boolean changedCalibration = composer.changed(((Number) readOnlyState.getValue()).intValue());
            Object rememberedValue14 = composer.rememberedValue();
            if (changedCalibration || rememberedValue14 == settingsProvider) {
                // Computed only on first composition or when the key int changed; otherwise the
                // cached string, or null, is reused from the slot. A null result selects the fixed
                // fallback subtitle below.
                rememberedValue14 = PhotoAdjustPanel.describeActiveAdjustments(MediaUtils.getSharedState());
                composer.updateRememberedValue(rememberedValue14);
            }
            String str3 = (String) rememberedValue14;
            ImageVector ic = FlashIcons.compareIcon();
            long colorOf12 = ColorValues.colorOf(4287396804L);
            // Non-null text is shown after a fixed prefix joined with concat. A null result shows
            // the fixed fallback subtitle instead.
            String row2 = str3 != null ? "\u5df2\u6821\u51c6\uff1a".concat(str3)
                    : "\u672a\u6821\u51c6 \u00b7 \u5bf9\u7167\u539f\u76f8\u673a\u6837\u7247\u6821\u51c6\u66dd\u5149\u3001Gamma\u3001\u8272\u6e29\u7b49";
            // Remembered with no key: the StateSetter built in the first composition, around that
            // composition's callback state, is reused until this slot is discarded. A different
            // MutableState passed later is not picked up.
            Object rememberedValue15 = composer.rememberedValue();
            if (rememberedValue15 == settingsProvider) {
                rememberedValue15 = new StateSetter(mutableState, 27);
                composer.updateRememberedValue(rememberedValue15);
            }
            // The settings row receives the remembered setter as its Function0 click action.
            ShareComponentsKt.SettingRow(ic, colorOf12, "\u5bf9\u6bd4\u539f\u76f8\u673a", row2, (Function0) rememberedValue15, composer, 25008);
            // Opens and immediately closes a group with the shared empty key. It emits nothing.
            composer.startReplaceableGroup(293127752);
            composer.endReplaceGroup();
        } else {
            // Skipped composition: the composer keeps this group's previous nodes and slots
            // untouched and none of the rows above run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point the composer calls with a Composer and an Integer of flags. It switches on kind
     * and returns Unit from every branch. Kinds 4, 8 and 10 and any other unlisted value reach the
     * default branch, which casts the fields to an icon and two strings.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Modifier.Companion companion = Modifier.Companion;
        // Empty sentinel, compared by identity with remembered slots in kinds 0, 6 and 9.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object viewModel = this.viewModel;
        Object stateHolder = this.stateHolder;
        switch (kind) {
            case 0:
                {
                    // Kind 0 wraps the content lambda in a Box that reports its size. The
                    // onSizeChanged callback is StateWriterLambda variant 0 over the given
                    // MutableState.
                    Modifier modifier = (Modifier) stateHolder;
                    MutableState state = (MutableState) viewModel;
                    Function2 content = (Function2) callback;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        // Remembered with no key, so the writer built in the first composition
                        // keeps the state it captured then.
                        if (rememberedValue == empty) {
                            rememberedValue = new StateWriterLambda(state, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Modifier tracked = OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) rememberedValue);
                        // TopStart alignment with propagateMinConstraints set to true, so the box
                        // passes its minimum constraints on to the content.
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap groupSlotTable = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = LayoutModifier.materialize(composer, tracked);
                        Defaults3.companion.getClass();
                        Function0 elementKey = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), groupSlotTable);
                        ResultUtils.setIntProperty(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ResultUtils.setMarker(composer, NodeSetters.onAttach);
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
                        // Content is emitted inside the box node with flags 0, and the box is
                        // closed right after it.
                        content.invoke(composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    String title = (String) viewModel;
                    List items = (List) callback;
                    Modifier modifier = (Modifier) stateHolder;
                    // Casting the second argument to Integer and calling getClass throws if it is
                    // null or not an Integer. Its value is otherwise unused, as in kinds 3, 5, 7,
                    // 11 and the default branch.
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Passes a fixed flags value, so the caller's change bits never reach the
                    // callee. The same holds in kinds 3, 5, 7, 11 and the default branch.
                    OptionList.d(title, items, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                // Kind 2 passes both raw arguments to cameraSettings, which does its own casts and
                // skip test.
                return cameraSettings(o, o1);
            case 3:
                {
                    Modifier modifier = (Modifier) stateHolder;
                    ScreenState spec = (ScreenState) viewModel;
                    Function2 content = (Function2) callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Kind 3 forwards modifier, screen state and content lambda unchanged to
                    // ScreenLayout.d.
                    ScreenLayout.d(modifier, spec, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 5:
                {
                    String value = (String) stateHolder;
                    Function1 onValueChange = (Function1) viewModel;
                    Function0 onDone = (Function0) callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Kind 5 forwards a string, a change callback and a done callback to
                    // FilterPresets.PresetCard.
                    FilterPresets.PresetCard(value, onValueChange, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unit;
                }
            case 6:
                {
                    // Kind 6 is a filterable list: a full-width text field bound to the query
                    // state above a lazy list built from the list and the selection callback.
                    List list = (List) stateHolder;
                    Function1 onSelect = (Function1) callback;
                    MutableState query = (MutableState) viewModel;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Same skip test as the other node-emitting kinds. A skipped call leaves the
                    // column and its children untouched.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap groupSlotTable = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = LayoutModifier.materialize(composer, companion);
                        Defaults3.companion.getClass();
                        Function0 elementKey = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), groupSlotTable);
                        ResultUtils.setIntProperty(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ResultUtils.setMarker(composer, NodeSetters.onAttach);
                        ResultUtils.setProperty(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
                        // The field shows the current query value. Edits go through
                        // StateWriterLambda variant 21 over the same query state, which is
                        // remembered once with no key.
                        String value = (String) query.getValue();
                        Modifier fieldModifier = Sizes.fillMaxWidth(companion, 1.0f);
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateWriterLambda(query, 21);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ImageList.g(value, (Function1) rememberedValue, fieldModifier, false, null, ListLayouts.k, null, null, null, true, 0, 0, null, null, composer,
                                1573296, 12582912, 8257464);
                        IntUtils.spacer(composer, Sizes.height(companion, 8.0f));
                        // The LazyColumn gets a height range of 0 to 360 from Sizes.heightIn,
                        // placed below an 8-unit spacer.
                        Modifier listModifier = Sizes.heightIn(companion, 0.0f, 360.0f, 1);
                        // The item builder is rebuilt when the list instance or the callback
                        // changes. The | again keeps both slot reads unconditional.
                        boolean changed = composer.changedInstance(list) | composer.changed(onSelect);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed || rememberedValue2 == empty) {
                            rememberedValue2 = new ListItemsLambda(3, list, onSelect);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // ListItemsLambda variant 3 is the LazyColumn's content lambda, built from
                        // the list and onSelect.
                        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue2, composer, 6, 510);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    String label = (String) stateHolder;
                    Function0 onFirst = (Function0) viewModel;
                    Function0 onSecond = (Function0) callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Kind 7 forwards a label and two actions to Dialog.d.
                    Dialog.d(label, onFirst, onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unit;
                }
            case 9:
                // Privacy consent dialog: text, policy links and the decline/accept buttons.
                {
                    // These casts follow the kind 9 constructor: viewModel holds the link state,
                    // stateHolder the decline action and callback the accept action.
                    MutableState linkState = (MutableState) viewModel;
                    Function0 onDecline = (Function0) stateHolder;
                    Function0 onAccept = (Function0) callback;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Card modifier: full width, clipped with the shape from v73.b(24), then
                        // filled. The next lines border it with the accent at 0.35 alpha along the
                        // same shape and pad it by 22 inside the border.
                        Modifier card = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0f), v73.b(24.0F));
                        long cardColor = ColorValues.colorOf(4294835191L);
                        Shape rectangle = RectangleShapeKt.getRectangleShape();
                        Modifier cardBackground = ComposeUtils.background(card, cardColor, rectangle);
                        long primary = ThemeColors.accent;
                        Modifier cardModifier = MediaUtils.paddingAll(Coroutines.border(1.0F, Colors.withAlpha(0.35F, primary), cardBackground, v73.b(24.0F)), 22.0F);
                        // Outer column node. Its setters are fetched into locals once and reused
                        // by every nested node in this dialog.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap groupSlotTable = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = LayoutModifier.materialize(composer, cardModifier);
                        Defaults3.companion.getClass();
                        Function0 elementKey = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.setProperty(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.setProperty(composer, setLocals, groupSlotTable);
                        Integer keyHash = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ResultUtils.setIntProperty(composer, keyHash, setKeyHash);
                        Function1 onAttach = NodeSetters.onAttach;
                        ResultUtils.setMarker(composer, onAttach);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.setProperty(composer, setModifier, materialize);
                        long titleColor = ColorValues.colorOf(4282001936L);
                        long titleSize = Checks.textSize(19);
                        FontWeight titleWeight = FontWeight.Companion.getExtraBold();
                        // Largest text in the card: full width, size 19, extra bold.
                        TextViews.text("\u6b22\u8fce\u4f7f\u7528 Lumen \u76f8\u673a", Sizes.fillMaxWidth(companion, 1.0F), titleColor, titleSize, titleWeight, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 1597878, 0, 262056);
                        IntUtils.spacer(composer, Sizes.height(companion, 12.0F));
                        // Paragraph text at size 13, with a second size of 20 passed further along
                        // the argument list.
                        TextViews.text("\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u4f60\u7684\u9690\u79c1\u3002\u5728\u4f7f\u7528\u524d\uff0c\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u4ee5\u4e0b\u6761\u6b3e\u3002\u6211\u4eec\u4ec5\u5728\u4f60\u540c\u610f\u540e\u6536\u96c6\u4e3a\u5b9e\u73b0\u62cd\u7167\u3001\u6ee4\u955c\u7b49\u529f\u80fd\u6240\u5fc5\u9700\u7684\u4fe1\u606f\uff0c\u5e76\u5728\u7528\u5230\u65f6\u624d\u7533\u8bf7\u76f8\u5e94\u6743\u9650\uff08\u76f8\u673a\u3001\u76f8\u518c\u7b49\uff09\u3002\n\n\u5176\u4e2d\u5305\u542b\u4e00\u9879\u8bbe\u5907\u6807\u8bc6\uff1aAndroid ID\uff0c\u4ec5\u7528\u4e8e\u6309\u8bbe\u5907\u7edf\u8ba1\u6bcf\u65e5\u514d\u8d39 AI \u4f53\u9a8c\u6b21\u6570\uff08\u9632\u6b62\u91cd\u590d\u9886\u53d6\uff09\uff0c\u540c\u610f\u524d\u4e0d\u4f1a\u8bfb\u53d6\u3002\u6211\u4eec\u4e0d\u6536\u96c6 IMEI\u3001MAC \u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4e5f\u4e0d\u83b7\u53d6\u4f60\u7684\u5e94\u7528\u5217\u8868\u3002",
                                null, ColorValues.colorOf(4283058762L), Checks.textSize(13), null, 0L, null, null, Checks.textSize(20), 0, false, 0, 0,
                                null, composer, 24966, 48, 260074);
                        IntUtils.spacer(composer, Sizes.height(companion, 10.0F));
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Row that holds two clickable texts with a plain text between them,
                        // centred vertically.
                        MeasurePolicy linksPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap groupSlotTable1 = composer.getCurrentCompositionLocalMap();
                        Modifier materialize1 = LayoutModifier.materialize(composer, companion);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(composer, setMeasurePolicy, linksPolicy);
                        ResultUtils.setProperty(composer, setLocals, groupSlotTable1);
                        CompositionStrings.applyKeyHash(hashCode1, composer, setKeyHash, composer, onAttach);
                        ResultUtils.setProperty(composer, setModifier, materialize1);
                        long linkColor = ThemeColors.accentDark;
                        long linkSize = Checks.textSize(13);
                        FontWeight linkWeight = FontWeight.Companion.getMedium();
                        // Each clickable text's action is a LinkClickLambda over the shared link
                        // state, variant 22 for the first and 23 for the second. Both are
                        // remembered once with no key.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new LinkClickLambda(linkState, 22);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TextViews.text("\u300a\u9690\u79c1\u653f\u7b56\u300b", LocationHub.clickableWithDefaults(15, (Function0) rememberedValue, companion, null, false), linkColor, linkSize, linkWeight,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                        TextViews.text("\u548c", null, ColorValues.colorOf(4283058762L), Checks.textSize(13), null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24966, 0, 262122);
                        long linkSize2 = Checks.textSize(13);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new LinkClickLambda(linkState, 23);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        TextViews.text("\u300a\u7528\u6237\u534f\u8bae\u300b", LocationHub.clickableWithDefaults(15, (Function0) rememberedValue2, companion, null, false), linkColor, linkSize2, linkWeight,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                        // This call has to close the row of clickable texts. This branch starts
                        // four nodes but ends only three at its end, and those three close the
                        // accept box, the button row and the card column. It also receives true,
                        // the companion modifier and 8.
                        StringBuilders.endNodeWithSpacer(composer, true, companion, 8.0F, composer);
                        // Smaller grey text at size 12, placed below the row of clickable texts.
                        TextViews.text("\u82e5\u4e0d\u540c\u610f\uff0c\u5c06\u9000\u51fa\u5e94\u7528\u3002", null,
                                ColorValues.colorOf(4288319871L), Checks.textSize(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                24966, 0, 262122);
                        IntUtils.spacer(composer, Sizes.height(companion, 20.0F));
                        Modifier buttonRowModifier = Sizes.fillMaxWidth(companion, 1.0F);
                        // SpaceBetween puts the two buttons at opposite ends of the full-width
                        // row.
                        MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
                        int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap groupSlotTable2 = composer.getCurrentCompositionLocalMap();
                        Modifier materialize2 = LayoutModifier.materialize(composer, buttonRowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(composer, setMeasurePolicy, buttonsPolicy);
                        ResultUtils.setProperty(composer, setLocals, groupSlotTable2);
                        CompositionStrings.applyKeyHash(hashCode2, composer, setKeyHash, composer, onAttach);
                        ResultUtils.setProperty(composer, setModifier, materialize2);
                        long declineColor = ColorValues.colorOf(4288319871L);
                        long buttonSize = Checks.textSize(15);
                        Modifier declineShape = ClipKt.clip(companion, v73.b(10.0F));
                        Object rememberedValue3 = composer.rememberedValue();
                        // The interaction source reuses the slot value when one is stored,
                        // otherwise it comes from CompositionStrings.rememberInteraction.
                        MutableInteractionSource declineInteraction = (MutableInteractionSource) (rememberedValue3 == empty ? CompositionStrings.rememberInteraction(composer) : rememberedValue3);
                        // The decline forwarder is rebuilt whenever the decline action changes, so
                        // a new action passed by the caller is picked up.
                        boolean changedDecline = composer.changed(onDecline);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changedDecline || rememberedValue4 == empty) {
                            rememberedValue4 = new ClickForwarder(onDecline, 15);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        // The decline button is plain text: clipped with v73.b(10), made
                        // clickable, then padded 16 by 10.
                        TextViews.text("\u4e0d\u540c\u610f", MediaUtils.paddingSymmetric(LocationHub.clickable(declineShape, declineInteraction, null, false, null, (Function0) rememberedValue4, 28), 16.0F, 10.0F),
                                declineColor, buttonSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
                        IntUtils.spacer(composer, Sizes.width(companion, 8.0F));
                        // The accept button is a circle-shaped box filled with the accent colour.
                        // Its clickable uses ClickForwarder variant 16, rebuilt when onAccept
                        // changes, and it is padded 26 by 11.
                        Modifier acceptBackground = ComposeUtils.background(ClipKt.clip(companion, RoundedCornerShapeKt.getCircleShape()), primary, rectangle);
                        Object rememberedValue5 = composer.rememberedValue();
                        MutableInteractionSource acceptInteraction = (MutableInteractionSource) (rememberedValue5 == empty ? CompositionStrings.rememberInteraction(composer) : rememberedValue5);
                        boolean changedAccept = composer.changed(onAccept);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changedAccept || rememberedValue6 == empty) {
                            rememberedValue6 = new ClickForwarder(onAccept, 16);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        Modifier acceptModifier = MediaUtils.paddingSymmetric(LocationHub.clickable(acceptBackground, acceptInteraction, null, false, null, (Function0) rememberedValue6, 28), 26.0F, 11.0F);
                        MeasurePolicy acceptPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap groupSlotTable3 = composer.getCurrentCompositionLocalMap();
                        Modifier materialize3 = LayoutModifier.materialize(composer, acceptModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(composer, setMeasurePolicy, acceptPolicy);
                        ResultUtils.setProperty(composer, setLocals, groupSlotTable3);
                        CompositionStrings.applyKeyHash(hashCode3, composer, setKeyHash, composer, onAttach);
                        ResultUtils.setProperty(composer, setModifier, materialize3);
                        // Button text in ThemeColors.onAccent at 15 sp, semibold, emitted as the
                        // accept box's only child.
                        TextViews.text("\u540c\u610f\u5e76\u7ee7\u7eed", null, ThemeColors.onAccent, TextUnitKt.getSp(15), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 1597830, 0, 262058);
                        // Closes the accept box, the button row and the card column, in that
                        // order.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    RecordingSession shutter = (RecordingSession) stateHolder;
                    Function0 onShutter = (Function0) viewModel;
                    Function0 onLongPressChange = (Function0) callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Kind 11 forwards the recording session and two actions to
                    // CameraProviderFactory.b.
                    CameraProviderFactory.b(shutter, onShutter, onLongPressChange, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return unit;
                }
            default:
                {
                    ImageVector icon = (ImageVector) stateHolder;
                    String title = (String) viewModel;
                    String subtitle = (String) callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Default branch: forwards an icon, a title and a subtitle to Label.c with a
                    // fixed flags value.
                    Label.c(icon, title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unit;
                }
        }
    }

    /**
     * `flags` is ignored. `stateHolder` is typed as a `Modifier`, matching kinds 0, 1 and 3,
     * which cast it to one.
     */
    public CameraSettingsContent(Object viewModel, Object callback, Modifier stateHolder, int flags, int kind) {
        // Arguments arrive as viewModel, callback, stateHolder, a different order from the other
        // constructors. Callers must put each value where its kind's branch reads it.
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    /**
     * Stores the three values in stateHolder, viewModel, callback order, together with the given
     * kind.
     */
    public CameraSettingsContent(Object stateHolder, Object viewModel, Object callback, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Same assignments as the four-argument constructor; flags is not read.
     */
    public CameraSettingsContent(Object stateHolder, Object viewModel, Object callback, int flags, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Kind 6 constructor. The list feeds the lazy column, the callback is given to its item
     * builder, and the MutableState backs the query field.
     */
    public CameraSettingsContent(List stateHolder, Function1 callback, MutableState viewModel) {
        kind = 6;
        this.stateHolder = stateHolder;
        this.callback = callback;
        this.viewModel = viewModel;
    }
}
