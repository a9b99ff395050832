/*
 * Compose content lambda, called with a Composer and a changed-flags integer, that draws one of
 * three camera settings sections chosen by variant. Variant 0 lays out a row of four
 * countdown-timer options and a caption, and variant 1 delegates to FrameStylePicker. Every other
 * value builds a list of toggle rows for guide lines, level, shutter sound, night mode,
 * multi-frame denoise and an optional night enhance, ending in a flash option group. All displayed
 * values come from the CameraPrefs field. Every change callback is a SettingsWriter on that same
 * object, remembered in the composition and rebuilt only when the CameraPrefs instance changes.
 * Vector icons are created lazily into static fields on other classes, so later compositions reuse
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewSettingsPage implements Function2 {
    // Selects which of the merged composable bodies invoke() runs.
    public final int variant;
    /**
     * Read for every displayed value and handed to each SettingsWriter, so all writes from this
     * page go back to the same CameraPrefs.
     */
    public final CameraPrefs viewModel;

    /**
     * This overload sets variant to 1, the FrameStylePicker branch, and does not keep its int
     * argument.
     */
    public PreviewSettingsPage(CameraPrefs cameraPrefs, int i) {
        this.variant = 1;
        this.viewModel = cameraPrefs;
    }

    /**
     * The byte parameter only tells this overload apart from the other one. i becomes variant: 0
     * is the timer row, 1 the frame-style picker, and any other value the toggle list.
     */
    public PreviewSettingsPage(CameraPrefs cameraPrefs, int i, byte marker) {
        this.variant = i;
        this.viewModel = cameraPrefs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int r4 = this.variant;
        // This is Composer's empty marker. A remembered slot equal to it has never been written,
        // and the remember blocks below use that to create their callback the first time.
        Object settingsProvider = Composer.Companion.getEmpty();
        // Every branch returns Unit, as the Function2 contract of a composable lambda expects.
        Unit unit = Unit.INSTANCE;
        CameraPrefs viewModel2 = this.viewModel;
        switch (r4) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                // The body runs unless the low two flag bits equal 2 and the composer chooses to
                // skip. A skipped call goes to skipToGroupEnd so the slot table stays in step.
                if (composer.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    Modifier companion = Modifier.Companion;
                    // Full-width row modifier with symmetric padding of 14 and 12, which is later
                    // materialized onto the row node.
                    Modifier rowModifier = MediaUtils.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0f), 14.0f, 12.0f);
                    // The row's measure policy spaces its children 9 apart, starting from the
                    // start alignment.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(SpacedArrangement.of(9.0f, true, new ComposeActionHandler(1, (byte) 0)), CameraHelper.biasStart, composer, 6);
                    // The key hash, current locals and materialized modifier are gathered before
                    // the node starts, so they can be written into it right after it is created or
                    // reused.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier resolve = LayoutModifier.materialize(composer, rowModifier);
                    Defaults3.INSTANCE.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Hand-emitted layout node. A new node is created while inserting and the
                    // existing one is reused otherwise, and the setters below write policy,
                    // locals, key hash and modifier into it. It must be closed by the endNode
                    // after the four options, which become its children.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentLocals);
                    ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ResultUtils.update(composer, ki0.h);
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), resolve);
                    // Reading the countdown state during composition ties this body to it, so a
                    // new value recomposes both the row and the caption.
                    MutableIntState illustrateQuota = viewModel2.shutterCountdown;
                    int intValue11 = illustrateQuota.getIntValue();
                    // Each option gets weight 1 with fill, so the four options split the row width
                    // equally.
                    Modifier weight = new LayoutWeightElement(1.0f, true);
                    // This remember pattern repeats for every callback: the stored SettingsWriter
                    // is reused unless the CameraPrefs instance changed or the slot is still
                    // empty. Codes 13 to 16 give each timer option its own writer.
                    boolean changed = composer.changed(viewModel2);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == settingsProvider) {
                        rememberedValue = new SettingsWriter(viewModel2, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The four options stand for 0, 3, 5 and 10 seconds; each one receives its own
                    // value and the current countdown value.
                    ShareComponentsKt.TimerOption(0, intValue11, weight, (Function1) rememberedValue, composer, 6);
                    int intValue12 = illustrateQuota.getIntValue();
                    Modifier weight2 = new LayoutWeightElement(1.0f, true);
                    boolean changed2 = composer.changed(viewModel2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == settingsProvider) {
                        rememberedValue2 = new SettingsWriter(viewModel2, 14);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ShareComponentsKt.TimerOption(3, intValue12, weight2, (Function1) rememberedValue2, composer, 6);
                    int intValue13 = illustrateQuota.getIntValue();
                    Modifier weight3 = new LayoutWeightElement(1.0f, true);
                    boolean changed3 = composer.changed(viewModel2);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == settingsProvider) {
                        rememberedValue3 = new SettingsWriter(viewModel2, 15);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ShareComponentsKt.TimerOption(5, intValue13, weight3, (Function1) rememberedValue3, composer, 6);
                    int intValue14 = illustrateQuota.getIntValue();
                    Modifier weight4 = new LayoutWeightElement(1.0f, true);
                    boolean changed4 = composer.changed(viewModel2);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == settingsProvider) {
                        rememberedValue4 = new SettingsWriter(viewModel2, 16);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    ShareComponentsKt.TimerOption(10, intValue14, weight4, (Function1) rememberedValue4, composer, 6);
                    // Closes the layout node begun above. The caption that follows is a sibling
                    // after the row, not a child of it.
                    composer.endNode();
                    // A zero countdown shows the immediate-capture text. Any other value is placed
                    // by wrapNumber between the two countdown sentence fragments.
                    String format = illustrateQuota.getIntValue() == 0 ? "按下快门立即拍摄" : CompositionStrings.wrapNumber(illustrateQuota.getIntValue(), "按下快门后倒计时 ", " 秒再拍摄");
                    long subtextColor = ShareComponentsKt.TEXT_SECONDARY;
                    long m = Checks.textSize(12);
                    // Caption in the secondary text colour at text size 12, padded through
                    // paddingEachDefault.
                    Texts.text(format, MediaUtils.paddingEachDefault(16.0f, 0.0f, 0.0f, 12.0f, 6, companion), subtextColor, m, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ShareComponentsKt.FrameStylePicker(viewModel2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                // Same run-or-skip decision as the timer branch, made from the same two low flag
                // bits.
                if (composer3.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    // Icons are built once and cached in static fields.
                    ImageVector imageVector = AppUtils.otherIconCache;
                    if (imageVector == null) {
                        // 24 by 24 viewport. The first subpath traces the outer grid bars. The
                        // second, starting at (14,14), adds the centre square from 10 to 14 as a
                        // separate closed shape.
                        ImageVector.Builder imageVectorBuilder = ImageVectorBuilder.create("Filled.Grid3x3", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int i = ColorConstants.defaultFillType;
                        SolidColor solidColor = dk3.a(Colors.black);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(20.0f, 10.0f);
                        pathBuilder.verticalLineTo(8.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.horizontalLineTo(8.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineTo(20.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.0f, 14.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineTo(14.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, solidColor);
                        imageVector = imageVectorBuilder.build();
                        AppUtils.otherIconCache = imageVector;
                    }
                    // Accent colour for the guide-lines row, passed to ToggleRow beside the icon.
                    long m2 = ColorValues.of(4284186600L);
                    // Each toggle's checked state is read from CameraPrefs on every composition;
                    // here it comes from showGuideLines, so a change there recomposes this row.
                    Boolean valueOf = Boolean.valueOf(((Boolean) viewModel2.showGuideLines.getValue()).booleanValue());
                    boolean changed5 = composer3.changed(viewModel2);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changed5 || rememberedValue5 == settingsProvider) {
                        rememberedValue5 = new SettingsWriter(viewModel2, 17);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    // Guide-lines toggle with a rule-of-thirds hint as its subtitle. Writer code
                    // 17 is its change callback.
                    ShareComponentsKt.ToggleRow(imageVector, m2, "辅助线", "三分法构图参考线", valueOf.booleanValue(), false, (Function1) rememberedValue5, composer3, 3504, 32);
                    ShareComponentsKt.Divider(0, composer3);
                    // The level row's horizontal-rule icon is cached in MediaUtils2.trashIcon. It
                    // is built from an explicit PathNode list: a 16 by 2 rectangle starting at
                    // (4,11).
                    ImageVector imageVector2 = MediaUtils2.trashIcon;
                    if (imageVector2 == null) {
                        ImageVector.Builder imageVectorBuilder2 = ImageVectorBuilder.create("Filled.HorizontalRule", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        SolidColor solidColor2 = dk3.a(Colors.black);
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathNode.MoveTo(4.0f, 11.0f));
                        arrayList.add(new PathNode.RelativeHorizontalTo(16.0f));
                        arrayList.add(new PathNode.RelativeVerticalTo(2.0f));
                        arrayList.add(new PathNode.RelativeHorizontalTo(-16.0f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList, 1, solidColor2);
                        imageVector2 = imageVectorBuilder2.build();
                        MediaUtils2.trashIcon = imageVector2;
                    }
                    long m3 = ColorValues.of(4283872871L);
                    // Level toggle: reads showLevel and writes through code 18.
                    Boolean valueOf2 = Boolean.valueOf(((Boolean) viewModel2.showLevel.getValue()).booleanValue());
                    boolean changed6 = composer3.changed(viewModel2);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changed6 || rememberedValue6 == settingsProvider) {
                        rememberedValue6 = new SettingsWriter(viewModel2, 18);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    ShareComponentsKt.ToggleRow(imageVector2, m3, "水平仪", "实时水平角度提示", valueOf2.booleanValue(), false, (Function1) rememberedValue6, composer3, 3504, 32);
                    ShareComponentsKt.Divider(0, composer3);
                    // Shutter-sound icon, built once into VolumeIconHolder.volumeUpIcon. It has
                    // three closed subpaths: the speaker body, a small inner wave and a larger
                    // outer wave.
                    ImageVector imageVector3 = VolumeIconHolder.volumeUpIcon;
                    if (imageVector3 == null) {
                        ImageVector.Builder imageVectorBuilder3 = ImageVectorBuilder.create("Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int i2 = ColorConstants.defaultFillType;
                        SolidColor solidColor3 = dk3.a(Colors.black);
                        PathBuilder pathBuilder2 = new PathBuilder();
                        pathBuilder2.moveTo(3.0f, 9.0f);
                        pathBuilder2.verticalLineToRelative(6.0f);
                        pathBuilder2.horizontalLineToRelative(4.0f);
                        pathBuilder2.lineToRelative(5.0f, 5.0f);
                        pathBuilder2.lineTo(12.0f, 4.0f);
                        pathBuilder2.lineTo(7.0f, 9.0f);
                        pathBuilder2.lineTo(3.0f, 9.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(16.5f, 12.0f);
                        pathBuilder2.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                        pathBuilder2.verticalLineToRelative(8.05f);
                        pathBuilder2.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(14.0f, 3.23f);
                        pathBuilder2.verticalLineToRelative(2.06f);
                        pathBuilder2.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                        pathBuilder2.reflectiveCurveToRelative(-2.11f, 5.85f, -5.0f, 6.71f);
                        pathBuilder2.verticalLineToRelative(2.06f);
                        pathBuilder2.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                        pathBuilder2.reflectiveCurveToRelative(-2.99f, -7.86f, -7.0f, -8.77f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder3, pathBuilder2.getNodes(), 0, solidColor3);
                        imageVector3 = imageVectorBuilder3.build();
                        VolumeIconHolder.volumeUpIcon = imageVector3;
                    }
                    long m4 = ColorValues.of(4293958206L);
                    // Shutter-sound toggle bound to shutterSoundEnabled, with writer code 19.
                    Boolean valueOf3 = Boolean.valueOf(((Boolean) viewModel2.shutterSoundEnabled.getValue()).booleanValue());
                    boolean changed7 = composer3.changed(viewModel2);
                    Object rememberedValue7 = composer3.rememberedValue();
                    if (changed7 || rememberedValue7 == settingsProvider) {
                        rememberedValue7 = new SettingsWriter(viewModel2, 19);
                        composer3.updateRememberedValue(rememberedValue7);
                    }
                    ShareComponentsKt.ToggleRow(imageVector3, m4, "快门声", "拍照时播放快门声", valueOf3.booleanValue(), false, (Function1) rememberedValue7, composer3, 3504, 32);
                    ShareComponentsKt.Divider(0, composer3);
                    // The night-mode icon comes ready-made from ColorValues.nightIcon, so this
                    // branch does no caching of its own for it.
                    ImageVector nightModeIcon = ColorValues.nightIcon();
                    long m5 = ColorValues.of(4290349658L);
                    // Unlike the first three toggles, night mode and denoise read their state
                    // through CameraPrefs methods rather than state fields.
                    Boolean valueOf4 = Boolean.valueOf(viewModel2.isNightModeEnabled());
                    boolean changed8 = composer3.changed(viewModel2);
                    Object rememberedValue8 = composer3.rememberedValue();
                    if (changed8 || rememberedValue8 == settingsProvider) {
                        rememberedValue8 = new SettingsWriter(viewModel2, 20);
                        composer3.updateRememberedValue(rememberedValue8);
                    }
                    ShareComponentsKt.ToggleRow(nightModeIcon, m5, "夜间模式", "暗光环境自动提亮画面", valueOf4.booleanValue(), false, (Function1) rememberedValue8, composer3, 3504, 32);
                    ShareComponentsKt.Divider(0, composer3);
                    // The multi-frame denoise row uses the FilterHdr mountain icon, cached in
                    // MathUtils.filterHdrIcon.
                    ImageVector imageVector4 = MathUtils.filterHdrIcon;
                    if (imageVector4 == null) {
                        ImageVector.Builder imageVectorBuilder4 = ImageVectorBuilder.create("Filled.FilterHdr", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int i3 = ColorConstants.defaultFillType;
                        SolidColor solidColor4 = dk3.a(Colors.black);
                        PathBuilder pathBuilder3 = new PathBuilder();
                        pathBuilder3.moveTo(14.0f, 6.0f);
                        pathBuilder3.lineToRelative(-3.75f, 5.0f);
                        pathBuilder3.lineToRelative(2.85f, 3.8f);
                        pathBuilder3.lineToRelative(-1.6f, 1.2f);
                        pathBuilder3.curveTo(9.81f, 13.75f, 7.0f, 10.0f, 7.0f, 10.0f);
                        pathBuilder3.lineToRelative(-6.0f, 8.0f);
                        pathBuilder3.horizontalLineToRelative(22.0f);
                        pathBuilder3.lineTo(14.0f, 6.0f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder4, pathBuilder3.getNodes(), 0, solidColor4);
                        imageVector4 = imageVectorBuilder4.build();
                        MathUtils.filterHdrIcon = imageVector4;
                    }
                    long m6 = ColorValues.of(4286483396L);
                    Boolean valueOf5 = Boolean.valueOf(viewModel2.isMultiFrameDenoise());
                    boolean changed9 = composer3.changed(viewModel2);
                    Object rememberedValue9 = composer3.rememberedValue();
                    if (changed9 || rememberedValue9 == settingsProvider) {
                        rememberedValue9 = new SettingsWriter(viewModel2, 21);
                        composer3.updateRememberedValue(rememberedValue9);
                    }
                    // The subtitle says denoise merges several low-light frames and that the
                    // shutter takes about one second; writer code 21 handles the toggle.
                    ShareComponentsKt.ToggleRow(imageVector4, m6, "暗光多帧降噪", "暗光下连拍数张合成、降低噪点，快门约需 1 秒", valueOf5.booleanValue(), false, (Function1) rememberedValue9, composer3, 3504, 32);
                    ShareComponentsKt.Divider(0, composer3);
                    // The night-enhance row exists only when isNightSupportEnabled is true. Each
                    // branch opens a replaceable group with its own key, and both close at the
                    // single endReplaceableGroup, so toggling support replaces the group rather
                    // than misaligning the slots of the rows after it.
                    if (viewModel2.isNightSupportEnabled()) {
                        composer3.startReplaceableGroup(-1982281790);
                        ImageVector nightIcon = NightIcons.getNightIcon();
                        long m7 = ColorValues.of(4284181440L);
                        Boolean valueOf6 = Boolean.valueOf(viewModel2.isNightEnhanceEnabled());
                        boolean changed10 = composer3.changed(viewModel2);
                        Object rememberedValue10 = composer3.rememberedValue();
                        if (changed10 || rememberedValue10 == settingsProvider) {
                            rememberedValue10 = new SettingsWriter(viewModel2, 22);
                            composer3.updateRememberedValue(rememberedValue10);
                        }
                        // The subtitle says the phone's built-in night engine is used, and that
                        // live grading and filter preview are unavailable while it runs; the
                        // result shows after capture.
                        ShareComponentsKt.ToggleRow(nightIcon, m7, "夜景增强", "暗光下调用手机自带的夜景引擎出片，画质更好。触发时无法实时预览调色和滤镜效果，拍完显示", valueOf6.booleanValue(), false, (Function1) rememberedValue10, composer3, 3504, 32);
                        ShareComponentsKt.Divider(0, composer3);
                    } else {
                        composer3.startReplaceableGroup(-1994937633);
                    }
                    composer3.endReplaceableGroup();
                    // Flash icon: a lightning bolt built from a PathNode list and cached in
                    // Checks2.flashOnIcon.
                    ImageVector imageVector5 = Checks2.flashOnIcon;
                    if (imageVector5 == null) {
                        ImageVector.Builder imageVectorBuilder5 = ImageVectorBuilder.create("Filled.FlashOn", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int i4 = ColorConstants.defaultFillType;
                        SolidColor solidColor5 = dk3.a(Colors.black);
                        ArrayList arrayList2 = new ArrayList(32);
                        arrayList2.add(new PathNode.MoveTo(7.0f, 2.0f));
                        arrayList2.add(new PathNode.RelativeVerticalTo(11.0f));
                        arrayList2.add(new PathNode.RelativeHorizontalTo(3.0f));
                        arrayList2.add(new PathNode.RelativeVerticalTo(9.0f));
                        arrayList2.add(new PathNode.RelativeLineTo(7.0f, -12.0f));
                        arrayList2.add(new PathNode.RelativeHorizontalTo(-4.0f));
                        arrayList2.add(new PathNode.RelativeLineTo(4.0f, -8.0f));
                        arrayList2.add(PathNode.Close.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder5, arrayList2, 0, solidColor5);
                        imageVector5 = imageVectorBuilder5.build();
                        Checks2.flashOnIcon = imageVector5;
                    }
                    long m8 = ColorValues.of(4294165308L);
                    // Each pair maps a stored flash value to its label (off, auto and on) in
                    // display order.
                    List options3 = ListFactory.listOf(new Pair[]{new Pair("off", "关"), new Pair("auto", "自动"), new Pair("on", "开")});
                    // The current flash mode string is passed with the options, and writer code 23
                    // is the group's change callback.
                    String text = viewModel2.getFlashMode();
                    boolean changed11 = composer3.changed(viewModel2);
                    Object rememberedValue11 = composer3.rememberedValue();
                    if (changed11 || rememberedValue11 == settingsProvider) {
                        rememberedValue11 = new SettingsWriter(viewModel2, 23);
                        composer3.updateRememberedValue(rememberedValue11);
                    }
                    ShareComponentsKt.OptionGroup(imageVector5, m8, "闪光灯", "拍照时是否补光", options3, text, (Function1) rememberedValue11, composer3, 28080);
                } else {
                    // The skip path keeps the slot table aligned when the toggle list is not
                    // recomposed.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
