/*
 * Compose screens for a guided camera flow. showFlowStage reads the current CameraStage and step
 * index from Telemetry and keeps four remembered Function2 blocks, rebuilt when the stage,
 * context, countdown or callbacks change. It then draws one screen per stage ordinal: a pose
 * preset card, the ready prompt, the analysing panel, or the style sheet for the current ShotPlan,
 * whose labels come from the mola_prefs SharedPreferences after their one-time migrations run.
 * Each composable opens a restart group, skips when its change flags show nothing new, and
 * registers an update object for recomposition. Icon vectors are built once and kept in static
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.obbeto.mola.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract, with only static members, so it serves as a namespace for the composables below and
 * the shared colour constants; each colour is a packed ARGB long passed through ColorKt.Color once
 * at class load.
 */
public abstract class CameraFlowScreens {

    public static final int defaultIndex = 0;

    public static final long colorSoft = ColorKt.Color(4294965743L);

    public static final long colorMuted = ColorKt.Color(4294372055L);

    public static final long colorDeep = ColorKt.Color(4282001936L);

    public static final long colorAccent = ColorKt.Color(4288448615L);

    public static final long colorHighlight = ColorKt.Color(4293040725L);

    /**
     * Used by showCaption both for the caption text and, through of0.c with 0.12, for the
     * caption's background.
     */
    public static final long colorSuccess = ColorKt.Color(4289820464L);

    /**
     * Fill of the circular badge drawn for analysis steps whose index is below the current
     * analysisStep.
     */
    public static final long colorInfo = ColorKt.Color(4283215696L);

    /**
     * Common highlight colour in this file: the tint of the person-search icon and of every
     * hint-row icon, the fill of the badge for the active analysis step, and the ready button's
     * fill and border.
     */
    public static final long colorWarm = ColorKt.Color(4292125555L);

    /**
     * Entry composable for the flow. On each composition it reads Telemetry.getStage(), refreshes
     * four remembered blocks whose keys include that stage, and then picks the screen by stage
     * ordinal. Ordinals 1 to 4 each draw a screen; any other ordinal opens an empty replace group
     * and draws nothing. Both callbacks are required: the getClass calls throw on null before the
     * restart group opens. onProceed is captured by two of the blocks and onClose by one; neither
     * is used by the screens drawn here.
     */
    public static final void showFlowStage(Function0 onProceed, Function0 onClose, Composer composer, int changed) {
        onProceed.getClass();
        onClose.getClass();
        composer.startRestartGroup(1321643296);
        // Builds the dirty mask using the Compose changed-flag layout: bit 0 forces recomposition,
        // parameter 0 uses bits 1 to 3 and parameter 1 uses bits 4 to 6. For example, if onProceed
        // is a new instance and onClose is the same one, 4 and 16 are ORed into the caller's
        // flags.
        int dirty = changed | (composer.changedInstance(onProceed) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16);
        // Skips only when the masked bits equal 18, meaning both callbacks report unchanged (bits
        // 2 and 16) and bit 0 is clear; any changed callback or forced recomposition runs the
        // body.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Telemetry telemetry = Telemetry.INSTANCE;
            CameraStage cameraStage = Telemetry.getStage();
            boolean changedInstance = composer.changedInstance(context);
            // The remember step below rebuilds the block only when the context instance or the
            // stage ordinal differ from the values stored in earlier slots, or on first
            // composition when the slot holds the empty marker. Otherwise the stored instance is
            // reused.
            boolean contextOrStageChanged = changedInstance | composer.changed(cameraStage.ordinal());
            Object next = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each changed, changedInstance and rememberedValue call reads the next slot in
            // sequence, so the number and order of these calls must stay the same from one
            // composition to the next. Adding or reordering them shifts every later slot.
            if (contextOrStageChanged || next == empty) {
                next = new AppTaskCoroutine(context, cameraStage, null, 0);
                composer.updateRememberedValue(next);
            }
            // The block is handed to ia4.g together with cameraStage. Because it is re-remembered
            // whenever context or stage changes, the object passed always holds the current pair.
            ia4.g(composer, (Function2) next, cameraStage);
            // The stage and context are compared again here because each comparison has its own
            // slot. This repetition is required by the slot sequence, not redundant, and must not
            // be merged with the earlier one.
            boolean stageChanged = composer.changed(cameraStage.ordinal()) | composer.changedInstance(context);
            int proceedBits = dirty & 14;
            // proceedBits equal to 4 means onProceed arrived as a different instance. The startup
            // block is then rebuilt so that it captures the new callback rather than the one from
            // an earlier composition.
            boolean startupChanged = stageChanged | proceedBits == 4;
            Object next2 = composer.rememberedValue();
            if (startupChanged || next2 == empty) {
                next2 = new CameraStartupTask2(cameraStage, null, onProceed, context);
                composer.updateRememberedValue(next2);
            }
            ia4.g(composer, (Function2) next2, cameraStage);
            // stepIndex is read during composition and used as an extra key. When it moves, for
            // example from 2 to 1, the guide block below is rebuilt with the new value and passed
            // again.
            int countdown = Telemetry.stepIndex.getIntValue();
            Integer countdownKey = countdown;
            // Rebuilds when onProceed is new, or when the stage, the countdown value or the
            // context differ from their stored slots. Any one of these is enough.
            boolean countdownChanged = proceedBits == 4
                    | (composer.changed(cameraStage.ordinal()) | composer.changed(countdown) | composer.changedInstance(context));
            Object next3 = composer.rememberedValue();
            if (countdownChanged || next3 == empty) {
                next3 = new GuideSpeechCoroutine(cameraStage, countdown, context, onProceed, null);
                composer.updateRememberedValue(next3);
            }
            // Unlike the other three blocks, this one goes to ia4.i with two keys, cameraStage and
            // countdownKey, and the boxed Integer supplies the second key.
            ia4.i(cameraStage, countdownKey, (Function2) next3, composer);
            // The mask 112 isolates the three onClose bits (16, 32 and 64). A value of 32 means
            // onClose is a new instance, so the block capturing it is rebuilt; an unchanged or
            // static callback leaves the stored block in place.
            boolean closeChanged = composer.changed(cameraStage.ordinal()) | (dirty & 112) == 32 | composer.changedInstance(context);
            Object next4 = composer.rememberedValue();
            if (closeChanged || next4 == empty) {
                next4 = new PrefsInitCoroutine(cameraStage, null, onClose, context);
                composer.updateRememberedValue(next4);
            }
            ia4.g(composer, (Function2) next4, cameraStage);
            // Content shown for the current stage
            switch (cameraStage.ordinal()) {
                // Each case opens a replace group with its own key so Compose keeps the slots of
                // different stages apart; every start must be matched by endReplaceGroup before
                // the break.
                case 1: {
                    composer.startReplaceGroup(-1210749411);
                    String poseText = (String) Telemetry.selectedPoseId.getValue();
                    Object next5 = composer.rememberedValue();
                    // These remembered lambdas have no keys, only the empty-marker check, so one
                    // instance is created on first composition and passed unchanged on every later
                    // pass. That stable identity is what lets the call below flag them as static.
                    if (next5 == empty) {
                        next5 = new IndexedLambda(2);
                        composer.updateRememberedValue(next5);
                    }
                    Function1 onSelect = (Function1) next5;
                    Object next6 = composer.rememberedValue();
                    if (next6 == empty) {
                        next6 = new IndexedAction(3);
                        composer.updateRememberedValue(next6);
                    }
                    // 432 is 256+128+32+16: parameters 1 and 2 carry the static pattern (value 3
                    // in their slot), while parameter 0, the pose text, carries no flag and is
                    // compared by PresetCard itself.
                    FilterPresets.PresetCard(poseText, onSelect, (Function0) next6, composer, 432);
                    composer.endReplaceGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(-1210740285);
                    Object next7 = composer.rememberedValue();
                    if (next7 == empty) {
                        next7 = new IndexedAction(4);
                        composer.updateRememberedValue(next7);
                    }
                    Function0 readyAction = (Function0) next7;
                    Object next8 = composer.rememberedValue();
                    if (next8 == empty) {
                        next8 = new IndexedAction(5);
                        composer.updateRememberedValue(next8);
                    }
                    // 54 is 32+16+4+2, which marks both remembered actions as static in
                    // showReadyPrompt's change flags, so that screen recomposes only on a forced
                    // pass or when its own reads change.
                    showReadyPrompt(readyAction, (Function0) next8, composer, 54);
                    composer.endReplaceGroup();
                    break;
                }
                case 3: {
                    composer.startReplaceGroup(-1210734934);
                    Object next9 = composer.rememberedValue();
                    if (next9 == empty) {
                        next9 = new IndexedAction(6);
                        composer.updateRememberedValue(next9);
                    }
                    // 6 sets bits 1 and 2, the static pattern for parameter 0. showAnalyzingPanel
                    // checks only this value and never compares the callback itself.
                    showAnalyzingPanel((Function0) next9, composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                case 4: {
                    composer.startReplaceGroup(1122088314);
                    // With no current plan, this stage draws nothing. It still opens and closes a
                    // group under a different key, so the slot layout differs between the null and
                    // non-null branches.
                    ShotPlan currentPlan = Telemetry.current();
                    if (currentPlan == null) {
                        composer.startReplaceGroup(1122088313);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1122088314);
                        context.getClass();
                        // Load the saved camera settings, applying their one-time migrations
                        SharedPreferences prefs = context.getSharedPreferences("mola_prefs", 0);
                        prefs.getClass();
                        // This write runs on every composition of this stage and turns the
                        // light-trail flag off. apply updates the in-memory preferences at once,
                        // so the later read of lightTrailEnabled in this block returns false.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.getClass();
                        editor.putBoolean("lightTrailEnabled", false);
                        editor.apply();
                        // Version-gated reset: a missing key reads as 0. For example, a stored
                        // version 2 clears maxResBroken, zeroes maxResFailCount and stores 3; from
                        // then on 3 < 3 is false and the reset is skipped.
                        if (prefs.getInt("maxResGuardVer", 0) < 3) {
                            SharedPreferences.Editor editor2 = prefs.edit();
                            editor2.getClass();
                            editor2.putBoolean("maxResBroken", false);
                            editor2.putInt("maxResFailCount", 0);
                            editor2.putInt("maxResGuardVer", 3);
                            editor2.apply();
                        }
                        // If the frame style is "glass" while the time watermark is on, the
                        // watermark flag is switched off. Any other frame style, or a missing one,
                        // leaves it as stored.
                        if (Intrinsics.areEqual(prefs.getString("frameStyle", null), "glass")
                                && prefs.getBoolean("timeWatermarkEnabled", false)) {
                            prefs.edit().putBoolean("timeWatermarkEnabled", false).apply();
                        }
                        // The null check gives the state a non-null string even though a default
                        // is already supplied to getString; the same pattern repeats for every
                        // string key below.
                        String aspectRatio = prefs.getString("aspectRatio", "3:4");
                        r03.D(aspectRatio == null ? "3:4" : aspectRatio);
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("shutterCountdown", 0));
                        r03.D(prefs.getBoolean("showGuideLines", false));
                        r03.D(prefs.getBoolean("showLevel", false));
                        r03.D(prefs.getBoolean("shutterSoundEnabled", true));
                        r03.D(prefs.getBoolean("multiFrameDenoiseEnabled", true));
                        r03.D(prefs.getBoolean("nightEnhanceEnabled", true));
                        String flashMode = prefs.getString("flashMode", "off");
                        r03.D(flashMode == null ? "off" : flashMode);
                        r03.D(prefs.getBoolean("nightModeEnabled", false));
                        String resolution = prefs.getString("resolution", "12");
                        MutableState resolutionState = r03.D(resolution == null ? "12" : resolution);
                        // One-time resolution reset, guarded by the resolution_forced_low_v1 flag.
                        // Example: a stored "50" is replaced by "12", the flag is stored as true,
                        // and the log records "50 → 12". Because the flag is now true, a value the
                        // user chooses later is left alone.
                        if (!prefs.getBoolean("resolution_forced_low_v1", false)) {
                            String previous = (String) resolutionState.getValue();
                            resolutionState.setValue("12");
                            SharedPreferences.Editor editor4 = prefs.edit();
                            editor4.getClass();
                            editor4.putString("resolution", "12");
                            editor4.apply();
                            SharedPreferences.Editor editor6 = prefs.edit();
                            editor6.getClass();
                            editor6.putBoolean("resolution_forced_low_v1", true);
                            editor6.apply();
                            // The log text reads: one-time migration, capture resolution old value
                            // → 12, forced back to the low tier to avoid out-of-memory on 50MP
                            // output, and the user can change it back afterwards.
                            Log.i("MolaPrefs", "一次性迁移：拍摄分辨率 " + previous + " → 12（强制回低档，规避 50MP 成片 OOM；用户之后可自行改回）");
                        }
                        String smartStyleMode = prefs.getString("smartStyleMode", "manual");
                        r03.D(smartStyleMode == null ? "manual" : smartStyleMode);
                        String aiFinishMode = prefs.getString("aiFinishMode", "beauty");
                        MutableState finishModeState = r03.D(aiFinishMode == null ? "beauty" : aiFinishMode);
                        r03.D(prefs.getBoolean("aiVoiceBroadcastEnabled", true));
                        String voiceStyle = prefs.getString("aiVoiceBroadcastStyle", "professional");
                        r03.D(voiceStyle == null ? "professional" : voiceStyle);
                        r03.D(prefs.getBoolean("aiFramingEnabled", true));
                        r03.D(prefs.getBoolean("lightTrailEnabled", false));
                        String lightTrailMode = prefs.getString("lightTrailMode", "trail");
                        r03.D(lightTrailMode == null ? "trail" : lightTrailMode);
                        r03.D(prefs.getBoolean("maxResBroken", false));
                        r03.D(prefs.getBoolean("videoModeUnsupported", false));
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("videoQuality", 1080));
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("videoFps", 30));
                        r03.D(prefs.getBoolean("momentsCaptionEnabled", false));
                        r03.D(prefs.getBoolean("timeWatermarkEnabled", false));
                        r03.D(prefs.getBoolean("brandFrameEnabled", false));
                        // Resolves the frame style. A stored value is used as is; if none is
                        // stored, "brand" is used when brandFrameEnabled is true, otherwise
                        // "none". Example: no frameStyle and brandFrameEnabled true gives "brand".
                        String frameStyle = prefs.getString("frameStyle", null);
                        String resolvedFrameStyle = "none";
                        if (frameStyle == null) {
                            if (prefs.getBoolean("brandFrameEnabled", false)) {
                                frameStyle = "brand";
                            } else {
                                frameStyle = "none";
                            }
                        }
                        r03.D(frameStyle);
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("frameColorPolaroid", 0));
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("frameColorFilm", 0));
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("frameColorMinimal", 0));
                        SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("frameColorOverlay", 0));
                        r03.D(prefs.getBoolean("livePhotoEnabled", false));
                        r03.D(prefs.getInt("liveDurationMs", 1000));
                        r03.D(prefs.getBoolean("saveLocationEnabled", false));
                        r03.D(prefs.getBoolean("cameraFacingFront", false));
                        r03.D(prefs.getBoolean("privacyAgreed", false));
                        r03.D(prefs.getBoolean("usageTipsShown", false));
                        String emptyText = "";
                        String lastGender = prefs.getString("photogLastGender", "");
                        r03.D(lastGender == null ? "" : lastGender);
                        String lastPoseIds = prefs.getString("photogLastPoseIds", "");
                        r03.D(lastPoseIds == null ? "" : lastPoseIds);
                        // Chooses the finish label shown in the style sheet. "beauty" gives smart
                        // beauty · whitening and smoothing; "none" gives no post-processing; any
                        // other mode gives "Filter · " followed by the plan's filter name.
                        String finishMode = (String) finishModeState.getValue();
                        String aiFinishLabel;
                        if (Intrinsics.areEqual(finishMode, "beauty")) {
                            aiFinishLabel = "智能美颜 · 美白磨皮";
                        } else if (Intrinsics.areEqual(finishMode, "none")) {
                            aiFinishLabel = "不做后处理";
                        } else {
                            // A plan without a filter name falls back to the word for original or
                            // native, so the label is never "Filter · null".
                            String filterName = currentPlan.filterName;
                            if (filterName != null) {
                            } else {
                                filterName = "原生";
                            }
                            aiFinishLabel = "滤镜 · ".concat(filterName);
                        }
                        // Second full pass over the same preference file. The first pass has
                        // already written its changes, and apply updates memory at once, so here
                        // the version reset, the glass check and the resolution reset find their
                        // conditions false. Only the light-trail write repeats.
                        SharedPreferences prefs2 = context.getSharedPreferences("mola_prefs", 0);
                        prefs2.getClass();
                        SharedPreferences.Editor editor3 = prefs2.edit();
                        editor3.getClass();
                        editor3.putBoolean("lightTrailEnabled", false);
                        editor3.apply();
                        if (prefs2.getInt("maxResGuardVer", 0) < 3) {
                            SharedPreferences.Editor editor5 = prefs2.edit();
                            editor5.getClass();
                            editor5.putBoolean("maxResBroken", false);
                            editor5.putInt("maxResFailCount", 0);
                            editor5.putInt("maxResGuardVer", 3);
                            editor5.apply();
                        }
                        if (Intrinsics.areEqual(prefs2.getString("frameStyle", null), "glass")
                                && prefs2.getBoolean("timeWatermarkEnabled", false)) {
                            prefs2.edit().putBoolean("timeWatermarkEnabled", false).apply();
                        }
                        String aspectRatio2 = prefs2.getString("aspectRatio", "3:4");
                        r03.D(aspectRatio2 == null ? "3:4" : aspectRatio2);
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("shutterCountdown", 0));
                        r03.D(prefs2.getBoolean("showGuideLines", false));
                        r03.D(prefs2.getBoolean("showLevel", false));
                        r03.D(prefs2.getBoolean("shutterSoundEnabled", true));
                        r03.D(prefs2.getBoolean("multiFrameDenoiseEnabled", true));
                        r03.D(prefs2.getBoolean("nightEnhanceEnabled", true));
                        String flashMode2 = prefs2.getString("flashMode", "off");
                        r03.D(flashMode2 == null ? "off" : flashMode2);
                        r03.D(prefs2.getBoolean("nightModeEnabled", false));
                        String resolution2 = prefs2.getString("resolution", "12");
                        MutableState resolutionState2 = r03.D(resolution2 == null ? "12" : resolution2);
                        if (!prefs2.getBoolean("resolution_forced_low_v1", false)) {
                            String previous2 = (String) resolutionState2.getValue();
                            resolutionState2.setValue("12");
                            SharedPreferences.Editor editor7 = prefs2.edit();
                            editor7.getClass();
                            editor7.putString("resolution", "12");
                            editor7.apply();
                            SharedPreferences.Editor editor8 = prefs2.edit();
                            editor8.getClass();
                            editor8.putBoolean("resolution_forced_low_v1", true);
                            editor8.apply();
                            Log.i("MolaPrefs", "一次性迁移：拍摄分辨率 " + previous2 + " → 12（强制回低档，规避 50MP 成片 OOM；用户之后可自行改回）");
                        }
                        String smartStyleMode2 = prefs2.getString("smartStyleMode", "manual");
                        r03.D(smartStyleMode2 == null ? "manual" : smartStyleMode2);
                        String aiFinishMode2 = prefs2.getString("aiFinishMode", "beauty");
                        MutableState finishModeState2 = r03.D(aiFinishMode2 == null ? "beauty" : aiFinishMode2);
                        r03.D(prefs2.getBoolean("aiVoiceBroadcastEnabled", true));
                        String voiceStyle2 = prefs2.getString("aiVoiceBroadcastStyle", "professional");
                        r03.D(voiceStyle2 == null ? "professional" : voiceStyle2);
                        r03.D(prefs2.getBoolean("aiFramingEnabled", true));
                        r03.D(prefs2.getBoolean("lightTrailEnabled", false));
                        String lightTrailMode2 = prefs2.getString("lightTrailMode", "trail");
                        r03.D(lightTrailMode2 == null ? "trail" : lightTrailMode2);
                        r03.D(prefs2.getBoolean("maxResBroken", false));
                        r03.D(prefs2.getBoolean("videoModeUnsupported", false));
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("videoQuality", 1080));
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("videoFps", 30));
                        r03.D(prefs2.getBoolean("momentsCaptionEnabled", false));
                        r03.D(prefs2.getBoolean("timeWatermarkEnabled", false));
                        r03.D(prefs2.getBoolean("brandFrameEnabled", false));
                        // resolvedFrameStyle starts as "none" from the first pass and is changed
                        // only for a stored style or for a missing style with brandFrameEnabled
                        // true. Example: no frameStyle and brand flag false keeps "none".
                        String frameStyle2 = prefs2.getString("frameStyle", null);
                        if (frameStyle2 == null) {
                            if (prefs2.getBoolean("brandFrameEnabled", false)) {
                                resolvedFrameStyle = "brand";
                            }
                        } else {
                            resolvedFrameStyle = frameStyle2;
                        }
                        r03.D(resolvedFrameStyle);
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("frameColorPolaroid", 0));
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("frameColorFilm", 0));
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("frameColorMinimal", 0));
                        SnapshotIntStateKt.mutableIntStateOf(prefs2.getInt("frameColorOverlay", 0));
                        r03.D(prefs2.getBoolean("livePhotoEnabled", false));
                        r03.D(prefs2.getInt("liveDurationMs", 1000));
                        r03.D(prefs2.getBoolean("saveLocationEnabled", false));
                        r03.D(prefs2.getBoolean("cameraFacingFront", false));
                        r03.D(prefs2.getBoolean("privacyAgreed", false));
                        r03.D(prefs2.getBoolean("usageTipsShown", false));
                        String lastGender2 = prefs2.getString("photogLastGender", "");
                        r03.D(lastGender2 == null ? "" : lastGender2);
                        String lastPoseIds2 = prefs2.getString("photogLastPoseIds", "");
                        r03.D(lastPoseIds2 != null ? lastPoseIds2 : emptyText);
                        List<String> aiEditLabels;
                        // Edit labels exist only in beauty mode, where each enabled beauty item
                        // becomes one label. Any other mode passes null, so the style sheet
                        // receives no list at all rather than an empty one.
                        if (Intrinsics.areEqual((String) finishModeState2.getValue(), "beauty")) {
                            Set<BeautyItem> enabledItems = (Set<BeautyItem>) Telemetry.enabledBeautyItems.getValue();
                            // collectionSizeOrDefault returns the set's size for a collection
                            // argument, so the list is sized to the number of enabled items; 10
                            // applies only to non-collection iterables.
                            ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enabledItems, 10));
                            for (BeautyItem item : enabledItems) {
                                String s;
                                // Maps item ordinal to a label: 0 face slimming, 1 skin smoothing,
                                // 2 whitening, 3 eye brightening, 4 lip moisturizing, 5 blemish
                                // removal, 6 smart fill light. The iteration order of the
                                // Telemetry set decides the label order.
                                switch (item.ordinal()) {
                                    case 0:
                                        s = "瘦脸";
                                        break;
                                    case 1:
                                        s = "磨皮";
                                        break;
                                    case 2:
                                        s = "美白";
                                        break;
                                    case 3:
                                        s = "亮眼";
                                        break;
                                    case 4:
                                        s = "润唇";
                                        break;
                                    case 5:
                                        s = "祛瑕疵";
                                        break;
                                    case 6:
                                        s = "智能补光";
                                        break;
                                    // An ordinal above 6 throws NoWhenBranchMatchedException
                                    // during composition, so adding a BeautyItem constant requires
                                    // a new case here.
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                labels.add(s);
                            }
                            aiEditLabels = labels;
                        } else {
                            aiEditLabels = null;
                        }
                        Telemetry telemetry2 = Telemetry.INSTANCE;
                        // Pose id and beauty flag are read from Telemetry at this point, after the
                        // preferences have been handled, and passed straight to the style sheet.
                        String selectedPoseId = (String) Telemetry.selectedPoseId.getValue();
                        boolean useBeauty = (Boolean) Telemetry.useBeauty.getValue();
                        // Three keyless remembered actions, created once on first composition, are
                        // passed as the primary, secondary and dismiss callbacks.
                        Object next11 = composer.rememberedValue();
                        if (next11 == empty) {
                            next11 = new IndexedAction(7);
                            composer.updateRememberedValue(next11);
                        }
                        Function0 cs5 = (Function0) next11;
                        Object next12 = composer.rememberedValue();
                        if (next12 == empty) {
                            next12 = new IndexedAction(0);
                            composer.updateRememberedValue(next12);
                        }
                        Function0 cs7 = (Function0) next12;
                        Object next13 = composer.rememberedValue();
                        if (next13 == empty) {
                            next13 = new IndexedAction(1);
                            composer.updateRememberedValue(next13);
                        }
                        // 14352384 sets bits 16, 17, 19, 20, 22 and 23, which gives the static
                        // pattern to parameters 5, 6 and 7, the three remembered actions. The
                        // first five parameters carry no flag and are compared inside
                        // showStylePanel.
                        showStylePanel(currentPlan, selectedPoseId, useBeauty, aiFinishLabel, aiEditLabels, cs5, cs7,
                                (Function0) next13, composer, 14352384);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                default:
                    composer.startReplaceGroup(-1210688124);
                    composer.endReplaceGroup();
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger recomposition of this
        // scope; otherwise StageUpdate, built from both callbacks and the unmodified incoming
        // flags, is registered as the scope's update.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StageUpdate(onProceed, onClose, changed, 0));
        }
    }

    /**
     * Overlay shown while a frame is being analysed. It reads analysisStep and waitingForPerson
     * from Telemetry and draws one of two cards inside a centred column on a full-size box: a
     * person prompt, or the five-step progress list with an info box and a chip. A cancel label
     * wired to onCancel is drawn under either card. The shapes, arrangements and alignments are
     * fetched before the restart group so that both branches share them.
     */
    public static final void showAnalyzingPanel(Function0 onCancel, Composer composer, int changed) {
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
        Alignment center = Alignment.Companion.getCenter();
        onCancel.getClass();
        composer.startRestartGroup(-1478757373);
        // Only bit 0 and bit 1 of the caller's flags are consulted, and onCancel is never
        // compared. The body is skipped when the flags say the callback is unchanged and no
        // recomposition is forced.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Telemetry telemetry = Telemetry.INSTANCE;
            int step = Telemetry.analysisStep.getIntValue();
            boolean waitingForPerson = (Boolean) Telemetry.waitingForPerson.getValue();
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long black = of0.b;
            // The root is a full-size box, given black through of0.c with 0.3 and the rectangle
            // shape. Everything else is drawn inside it.
            Modifier overlay = ai2.r(fillMax, of0.c(0.3F, black), rectangle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, overlay);
            li0.V.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Layout node pattern used throughout: startReusableNode, then createNode on first
            // insertion or useNode when reusing, then set the measure policy, composition locals,
            // key hash and modifier. The node stays open for its children until a matching
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            re4.k(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            re4.k(composer, setLocals, locals);
            Integer hashKey = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            re4.g(composer, hashKey, setHash);
            Function1 applyHash = ki0.h;
            re4.j(composer, applyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            re4.k(composer, setModifier, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier modifier = Modifier.Companion;
            // The content column is aligned to the box centre and fills the width. Its node stays
            // open until the second-to-last endNode of this method.
            Modifier columnModifier = f9.U(SizeKt.fillMaxWidth(boxScope.align(modifier, center), 1.0F), 40.0F, 0.0F, 2);
            MeasurePolicy columnPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, columnPolicy);
            re4.k(composer, setLocals, columnLocals);
            CompositionStrings.applyCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, columnMaterialized);
            // While waiting for a person, only the prompt card is drawn; the step list appears
            // once waitingForPerson turns false. Each branch opens a replace group with its own
            // key.
            if (waitingForPerson) {
                composer.startReplaceGroup(837178659);
                Modifier cardModifier = f9.T(ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(22.0F)), of0.c(0.6F, black), rectangle),
                        28.0F, 22.0F);
                MeasurePolicy cardPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
                int cardHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, setMeasurePolicy, cardPolicy);
                re4.k(composer, setLocals, cardLocals);
                CompositionStrings.applyCompositeKeyHash(cardHash, composer, setHash, composer, applyHash);
                re4.k(composer, setModifier, cardMaterialized);
                // Icon is built once and cached
                ImageVector personSearch = qv.B;
                // The static field is null until the first build. After that, every composition
                // reuses the stored vector instead of rebuilding the paths.
                if (personSearch == null) {
                    ImageVector.Builder builder = on1.builder("Filled.PersonSearch", 24.0F, 24.0F, 24.0F, 24.0F, false);
                    int fillType = p24.a;
                    SolidColor fill = dk3.a(black);
                    ArrayList path = new ArrayList<>(32);
                    path.add(new PathNode.MoveTo(10.0F, 8.0F));
                    path.add(new PathNode.RelativeMoveTo(-4.0F, 0.0F));
                    path.add(new PathNode.RelativeArcTo(4.0F, 4.0F, 0.0F, true, true, 8.0F, 0.0F));
                    path.add(new PathNode.RelativeArcTo(4.0F, 4.0F, 0.0F, true, true, -8.0F, 0.0F));
                    on1.a(builder, path, 0, fill);
                    SolidColor fill2 = dk3.a(black);
                    ArrayList path2 = new ArrayList<>(32);
                    path2.add(new PathNode.MoveTo(10.35F, 14.01F));
                    path2.add(new PathNode.CurveTo(7.62F, 13.91F, 2.0F, 15.27F, 2.0F, 18.0F));
                    path2.add(new PathNode.RelativeVerticalTo(2.0F));
                    path2.add(new PathNode.RelativeHorizontalTo(9.54F));
                    path2.add(new PathNode.CurveTo(9.07F, 17.24F, 10.31F, 14.11F, 10.35F, 14.01F));
                    path2.add(PathNode.Close.INSTANCE);
                    on1.a(builder, path2, 0, fill2);
                    SolidColor fill3 = dk3.a(black);
                    PathBuilder pathBuilder = new PathBuilder().moveTo(19.43F, 18.02F);
                    pathBuilder.curveTo(19.79F, 17.43F, 20.0F, 16.74F, 20.0F, 16.0F);
                    pathBuilder.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                    pathBuilder.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
                    pathBuilder.curveToRelative(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
                    pathBuilder.curveToRelative(0.74F, 0.0F, 1.43F, -0.22F, 2.02F, -0.57F);
                    pathBuilder.lineTo(20.59F, 22.0F);
                    pathBuilder.lineTo(22.0F, 20.59F);
                    pathBuilder.lineTo(19.43F, 18.02F);
                    pathBuilder.close();
                    pathBuilder.moveTo(16.0F, 18.0F);
                    pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    pathBuilder.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                    pathBuilder.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                    pathBuilder.curveTo(18.0F, 17.1F, 17.1F, 18.0F, 16.0F, 18.0F);
                    pathBuilder.close();
                    on1.a(builder, pathBuilder.getNodes(), 0, fill3);
                    personSearch = builder.build();
                    qv.B = personSearch;
                }
                pl1.a(personSearch, null, ih3.k(modifier, 42.0F), colorWarm, composer, 3504, 0);
                i23.a(composer, ih3.f(modifier, 14.0F));
                long white = of0.e;
                // The two lines read: please point the camera at a person; and, below it, once a
                // person is detected it will continue automatically.
                tu3.b("请将镜头对准人物", null, white, cw2.m(17), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597830, 0, 262058);
                i23.a(composer, ih3.f(modifier, 6.0F));
                tu3.b("检测到人物后将自动继续", null, of0.c(0.72F, white), cw2.m(14), null, 0L, null, yr3.a(), 0L, 0,
                        false, 0, 0, null, composer, 24966, 0, 261098);
                i23.a(composer, ih3.f(modifier, 12.0F));
                wy2.a(ih3.k(modifier, 22.0F), of0.c(0.85F, white), 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Progress branch: a column holding one row per step, followed by the info box and
                // the thinking chip. The steps column is closed at its own endNode before the info
                // box starts.
                composer.startReplaceGroup(838574682);
                Modifier stepsModifier = f9.T(ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(18.0F)), of0.c(0.5F, black), rectangle),
                        20.0F, 18.0F);
                MeasurePolicy stepsPolicy = dg0.a(columnArrangement, Alignment.Companion.getStart(), composer, 0);
                int stepsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap stepsLocals = composer.getCurrentCompositionLocalMap();
                Modifier stepsMaterialized = ComposedModifierKt.materializeModifier(composer, stepsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, setMeasurePolicy, stepsPolicy);
                re4.k(composer, setLocals, stepsLocals);
                CompositionStrings.applyCompositeKeyHash(stepsHash, composer, setHash, composer, applyHash);
                re4.k(composer, setModifier, stepsMaterialized);
                composer.startReplaceGroup(-999367673);
                int index = 0;
                // The labels are: focus and frame, capture frame, upload image, AI thinking,
                // generate plan. Row state depends on analysisStep: with step 2, rows 0 and 1 are
                // done, row 2 is current, and rows 3 and 4 are pending. A step of 5 or more marks
                // all done; a negative step leaves all pending.
                for (Object stepItem : CollectionsKt.listOf(new String[]{"对焦取景", "抓取画面", "上传图像", "AI 思考中", "生成方案"})) {
                    int nextIndex = index + 1;
                    // Guard from indexed iteration: the counter can go negative only after int
                    // overflow, which a five-item list cannot reach.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String label = (String) stepItem;
                    MeasurePolicy rowPolicy = a83.a(rowArrangement, rowAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    li0.V.getClass();
                    Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 rowSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    re4.k(composer, rowSetMeasurePolicy, rowPolicy);
                    Function2 rowSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    re4.k(composer, rowSetLocals, rowLocals);
                    Integer rowHashKey = rowHash;
                    Function2 rowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    re4.g(composer, rowHashKey, rowSetHash);
                    Function1 rowApplyHash = ki0.h;
                    re4.j(composer, rowApplyHash);
                    Function2 rowSetModifier = ComposeUiNode.Companion.getSetModifier();
                    re4.k(composer, rowSetModifier, rowMaterialized);
                    // Three-way choice per row: below the step, a colorInfo badge with a check
                    // icon; equal to it, a colorWarm badge; above it, a faint circle with a small
                    // dot.
                    if (index < step) {
                        // Finished step: check mark
                        composer.startReplaceGroup(341969421);
                        Modifier doneModifier = ai2.r(ClipKt.clip(ih3.k(modifier, 24.0F), RoundedCornerShapeKt.getCircleShape()), colorInfo, rectangle);
                        MeasurePolicy donePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int doneHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap doneLocals = composer.getCurrentCompositionLocalMap();
                        Modifier doneMaterialized = ComposedModifierKt.materializeModifier(composer, doneModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        re4.k(composer, rowSetMeasurePolicy, donePolicy);
                        re4.k(composer, rowSetLocals, doneLocals);
                        CompositionStrings.applyCompositeKeyHash(doneHash, composer, rowSetHash, composer, rowApplyHash);
                        re4.k(composer, rowSetModifier, doneMaterialized);
                        ImageVector checkIcon = ai2.B();
                        long white = of0.e;
                        pl1.a(checkIcon, null, ih3.k(modifier, 14.0F), white, composer, 3504, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (index == step) {
                        // Current step: spinner
                        composer.startReplaceGroup(341982706);
                        Modifier activeModifier = ai2.r(ClipKt.clip(ih3.k(modifier, 24.0F), RoundedCornerShapeKt.getCircleShape()), colorWarm, rectangle);
                        MeasurePolicy activePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int activeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap activeLocals = composer.getCurrentCompositionLocalMap();
                        Modifier activeMaterialized = ComposedModifierKt.materializeModifier(composer, activeModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        re4.k(composer, rowSetMeasurePolicy, activePolicy);
                        re4.k(composer, rowSetLocals, activeLocals);
                        CompositionStrings.applyCompositeKeyHash(activeHash, composer, rowSetHash, composer, rowApplyHash);
                        re4.k(composer, rowSetModifier, activeMaterialized);
                        wy2.a(ih3.k(modifier, 14.0F), of0.e, 1.6F, 0L, 0, 0.0F, composer, 438, 56);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Pending step: faint dot
                        composer.startReplaceGroup(341999792);
                        Modifier pendingSize = ih3.k(modifier, 24.0F);
                        RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
                        Modifier pendingFrame = ClipKt.clip(pendingSize, circle);
                        long white = of0.e;
                        Modifier pendingCircle = ai2.r(pendingFrame, of0.c(0.15F, white), rectangle);
                        MeasurePolicy pendingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int pendingHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap pendingLocals = composer.getCurrentCompositionLocalMap();
                        Modifier pendingMaterialized = ComposedModifierKt.materializeModifier(composer, pendingCircle);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        re4.k(composer, rowSetMeasurePolicy, pendingPolicy);
                        re4.k(composer, rowSetLocals, pendingLocals);
                        CompositionStrings.applyCompositeKeyHash(pendingHash, composer, rowSetHash, composer, rowApplyHash);
                        re4.k(composer, rowSetModifier, pendingMaterialized);
                        aw.a(ai2.r(ClipKt.clip(ih3.k(modifier, 7.0F), circle), of0.c(0.3F, white), rectangle), composer, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    i23.a(composer, ih3.o(modifier, 12.0F));
                    // Label emphasis follows the same comparison. Example with step 2: row 2 gets
                    // full white and semibold, rows 0 and 1 white through of0.c with 0.6, rows 3
                    // and 4 with 0.3, and the non-current rows get normal weight.
                    tu3.b(label, null,
                            index == step ? of0.e : index < step ? of0.c(0.6F, of0.e) : of0.c(0.3F, of0.e),
                            cw2.m(14), index == step ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262058);
                    composer.endNode();
                    // A spacer follows every row but the last: with five labels, size minus one is
                    // 4, so rows 0 to 3 get a 12 spacer. This literal list must match the one
                    // iterated above, or the last-row test goes wrong.
                    if (index < CollectionsKt.listOf(new String[]{"对焦取景", "抓取画面", "上传图像", "AI 思考中", "生成方案"}).size() - 1) {
                        composer.startReplaceGroup(-1919927747);
                        i23.a(composer, ih3.f(modifier, 12.0F));
                    } else {
                        composer.startReplaceGroup(583499139);
                    }
                    composer.endReplaceGroup();
                    index = nextIndex;
                }
                composer.endReplaceGroup();
                composer.endNode();
                i23.a(composer, ih3.f(modifier, 14.0F));
                // The info box texts read: AI has received the frame and is analysing in the
                // background; and, smaller, no need to keep facing the camera, just relax and
                // wait, and a vibration prompt will come when analysis is done.
                Modifier infoModifier = f9.T(ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(14.0F)), of0.c(0.45F, of0.b), rectangle),
                        16.0F, 12.0F);
                MeasurePolicy infoPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
                int infoHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
                Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
                li0.V.getClass();
                Function0 infoFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(infoFactory);
                } else {
                    composer.useNode();
                }
                Function2 infoSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                re4.k(composer, infoSetMeasurePolicy, infoPolicy);
                Function2 infoSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                re4.k(composer, infoSetLocals, infoLocals);
                Integer infoHashKey = infoHash;
                Function2 infoSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                re4.g(composer, infoHashKey, infoSetHash);
                Function1 infoApplyHash = ki0.h;
                re4.j(composer, infoApplyHash);
                Function2 infoSetModifier = ComposeUiNode.Companion.getSetModifier();
                re4.k(composer, infoSetModifier, infoMaterialized);
                long white = of0.e;
                tu3.b("AI 已收到画面，正在后台分析", null, white, cw2.m(13), FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597830, 0, 262058);
                i23.a(composer, ih3.f(modifier, 4.0F));
                tu3.b("不用一直对着镜头，放松等一下就好～分析完成会震动提示", null, of0.c(0.75F, white), cw2.l(11.5), null,
                        0L, null, yr3.a(), 0L, 0, false, 0, 0, null, composer, 24966, 0, 261098);
                composer.endNode();
                i23.a(composer, ih3.f(modifier, 14.0F));
                // A chip with an icon, tinted by its own constant colour, and the text meaning AI
                // is thinking. It is drawn only in the progress branch.
                Modifier chipModifier = f9.T(ai2.r(ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape()), of0.c(0.14F, white), rectangle), 16.0F, 8.0F);
                MeasurePolicy chipPolicy = a83.a(rowArrangement, rowAlignment, composer, 48);
                int chipHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
                Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(infoFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, infoSetMeasurePolicy, chipPolicy);
                re4.k(composer, infoSetLocals, chipLocals);
                CompositionStrings.applyCompositeKeyHash(chipHash, composer, infoSetHash, composer, infoApplyHash);
                re4.k(composer, infoSetModifier, chipMaterialized);
                ImageVector chipIcon = e52.s();
                long chipIconColor = ColorKt.Color(4294957211L);
                pl1.a(chipIcon, null, ih3.k(modifier, 13.0F), chipIconColor, composer, 3504, 0);
                i23.a(composer, ih3.o(modifier, 6.0F));
                tu3.b("AI 正在思考…", null, white, cw2.m(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24966, 0, 262122);
                composer.endNode();
                composer.endReplaceGroup();
            }
            i23.a(composer, ih3.f(modifier, 18.0F));
            long white = of0.e;
            long cancelColor = of0.c(0.7F, white);
            long cancelSize = cw2.m(13);
            // The label means cancel. Its modifier chain is the only place onCancel is passed on
            // in this method.
            tu3.b("取消",
                    f9.T(ql1.z(15, onCancel, ai2.r(ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape()), of0.c(0.1F, white), rectangle), null, false),
                            26.0F, 8.0F),
                    cancelColor, cancelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
            // These two endNode calls close the content column and the root box opened at the top.
            // Each branch must have closed its own nodes before this point, or the tree nesting
            // shifts.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Registers ComposableSlotContent, built from the incoming flags, the constant 1 and
        // onCancel, as this scope's update.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableSlotContent(changed, 1, onCancel));
        }
    }

    /**
     * Draws content as a small bold caption in colorSuccess, on a background derived from the same
     * colour and clipped to the circle shape.
     */
    public static final void showCaption(String content, Composer composer, int changed) {
        composer.startRestartGroup(-1674867150);
        // Parameter 0 is compared with changed, so any new string value, equal by equals or not,
        // sets 4; an equal string sets 2.
        int dirty = changed | (composer.changed(content) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            long fontSize = cw2.l(11.5);
            FontWeight weight = FontWeight.Companion.getBold();
            Modifier shaped = ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.getCircleShape());
            long color = colorSuccess;
            // dirty & 14 forwards this caption's own change bits for content into the text call's
            // flags, alongside the fixed bits in 1597824.
            tu3.b(content, f9.T(ai2.r(shaped, of0.c(0.12F, color), RectangleShapeKt.getRectangleShape()), 10.0F, 5.0F), color, fontSize, weight, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, dirty & 14 | 1597824, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CaptionUpdate(content, changed, 0));
        }
    }

    /**
     * Shows the style panel for a plan through k82.a, whose content is a StylePanelContent holding
     * the bottom inset, pose text, plan, edit labels, beauty flag, finish label and the primary
     * and secondary callbacks. The dismiss request passed to k82.a is a remembered
     * IndexedAction(2), while onDismissAction is forwarded only to the restart scope's
     * StylePanelUpdate. plan and finishLabel are not checked for null; poseText and all three
     * callbacks are.
     */
    public static final void showStylePanel(ShotPlan plan, String poseText, boolean useBeauty, String finishLabel,
            List editLabels, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onDismissAction, Composer composer,
            int changed) {
        poseText.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        onDismissAction.getClass();
        composer.startRestartGroup(837439183);
        // Only the first five parameters are compared here, at bits 1 to 15. The bits for
        // onPrimaryAction and onSecondaryAction come only from the caller's flags.
        int dirty = changed | (composer.changedInstance(plan) ? 4 : 2) | (composer.changed(poseText) ? 32 : 16)
                | (composer.changed(useBeauty) ? 256 : 128) | (composer.changed(finishLabel) ? 2048 : 1024)
                | (composer.changedInstance(editLabels) ? 16384 : 8192);
        // 599186 is 524288+65536+8192+1024+128+16+2, the "same" bit of each of the first seven
        // parameters. The body is skipped only when all seven report unchanged or static and bit 0
        // is clear; for example, a new finishLabel sets 2048, not 1024, and forces the body.
        if (composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            // The bottom padding of the navigation-bar insets is read here and handed to the panel
            // content, so it is recomputed whenever the body runs.
            float bottomInset = f9.calculateBottomPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getNavigationBars(), composer, 0));
            Object next = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The dismiss request and the IndexedLambda(1) passed to k82.f are keyless and
            // therefore created once and reused for the life of this call site.
            if (next == empty) {
                next = new IndexedAction(2);
                composer.updateRememberedValue(next);
            }
            Function0 onDismissRequest = (Function0) next;
            Object next1 = composer.rememberedValue();
            if (next1 == empty) {
                next1 = new IndexedLambda(1);
                composer.updateRememberedValue(next1);
            }
            k82.a(onDismissRequest, null, k82.f((Function1) next1, composer, 54, 0), 0.0F, false, null, of0.h, 0L, 0L, null,
                    new ComposeActionHandler(0, (byte) 0), null,
                    ai2.P(-638999631, new StylePanelContent(bottomInset, poseText, plan, editLabels, useBeauty,
                            finishLabel, onPrimaryAction, onSecondaryAction), composer),
                    composer, 1572870, 3078, 5050);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update object receives every parameter and the original flags, including
            // onDismissAction, which the body does not use.
            scope.updateScope(new StylePanelUpdate(plan, poseText, useBeauty, finishLabel, editLabels, onPrimaryAction,
                    onSecondaryAction, onDismissAction, changed));
        }
    }

    /**
     * Ready prompt: a 30% black full-screen box with a centred card holding the logo, a title, a
     * subtitle, three hint rows, a button that takes onReady and a cancel label that takes
     * onCancel. Both callbacks are required and checked for null before the group opens.
     */
    public static final void showReadyPrompt(Function0 onReady, Function0 onCancel, Composer composer, int changed) {
        onReady.getClass();
        onCancel.getClass();
        composer.startRestartGroup(-116236953);
        // Mask 19 checks bit 0 and the "same" bits of both callbacks, but only from the caller's
        // flags; neither callback is compared here. Called with 54, both are static and the body
        // runs only when forced.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long black = of0.b;
            long scrim = of0.c(0.3F, black);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier overlay = ai2.r(fillMax, scrim, rectangle);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, overlay);
            li0.V.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            re4.k(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            re4.k(composer, setLocals, locals);
            Integer hashKey = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            re4.g(composer, hashKey, setHash);
            Function1 applyHash = ki0.h;
            re4.j(composer, applyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            re4.k(composer, setModifier, materialized);
            Modifier modifier = Modifier.Companion;
            // The card is built as one modifier chain: full width, the f9.U call with 32, clipped
            // to the 20 shape, and black through of0.c with 0.55. The border and inner spacing are
            // applied on top of this chain below.
            Modifier card = ai2.r(ClipKt.clip(f9.U(SizeKt.fillMaxWidth(modifier, 1.0F), 32.0F, 0.0F, 2), v73.b(20.0F)), of0.c(0.55F, black),
                    rectangle);
            long accent = colorWarm;
            Modifier bordered = f9.T(fu1.j(1.0F, of0.c(0.35F, accent), card, v73.b(20.0F)), 22.0F, 22.0F);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, bordered);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, columnPolicy);
            re4.k(composer, setLocals, columnLocals);
            CompositionStrings.applyCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, columnMaterialized);
            // The logo drawable, with "Mola" as its description, is clipped to a 46-sized square
            // with 12 corners.
            ia4.e(PainterResources_androidKt.painterResource(R.drawable.mola_logo, composer, 0), "Mola", ClipKt.clip(ih3.k(modifier, 46.0F), v73.b(12.0F)), null,
                    null, 0.0F, composer, 56, 120);
            i23.a(composer, ih3.f(modifier, 12.0F));
            long white = of0.e;
            long titleSize = cw2.m(19);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // The title asks whether the user is ready; the subtitle says the AI needs to look at
            // the current frame to understand better how the user wants to shoot.
            tu3.b("准备好了吗？", null, white, titleSize, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 6.0F));
            tu3.b("AI 需要看一眼当前画面，更好理解你想怎么拍", null, of0.c(0.72F, white), cw2.m(13), null, 0L, null,
                    yr3.a(), 0L, 0, false, 0, 0, null, composer, 24966, 0, 261098);
            i23.a(composer, ih3.f(modifier, 16.0F));
            // The hint box aligns its rows to the start, unlike the centred card. It is the third
            // open node, after the root box and the card column.
            Modifier tipsModifier = f9.T(ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(14.0F)), of0.c(0.08F, white), rectangle),
                    14.0F, 12.0F);
            MeasurePolicy tipsPolicy = dg0.a(columnArrangement, Alignment.Companion.getStart(), composer, 0);
            int tipsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tipsLocals = composer.getCurrentCompositionLocalMap();
            Modifier tipsMaterialized = ComposedModifierKt.materializeModifier(composer, tipsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, tipsPolicy);
            re4.k(composer, setLocals, tipsLocals);
            CompositionStrings.applyCompositeKeyHash(tipsHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, tipsMaterialized);
            // First hint: find a spot with soft light that is not backlit. Its icon comes from
            // re4.e, not from a cached field in this file.
            showHintRow(re4.e(), "找一处光线柔和、不逆光的位置", composer, 48);
            i23.a(composer, ih3.f(modifier, 10.0F));
            // Icons are built once and cached
            ImageVector portrait = gv2.a;
            long iconColor;
            // iconColor is set to black on both branches, so the BackHand fill and the button text
            // colour below do not depend on whether the portrait icon was already cached.
            if (portrait != null) {
                iconColor = black;
            } else {
                ImageVector.Builder builder = on1.builder("Filled.Portrait", 24.0F, 24.0F, 24.0F, 24.0F, false);
                int fillType = p24.a;
                iconColor = black;
                SolidColor fill = dk3.a(iconColor);
                PathBuilder pathBuilder = new PathBuilder().moveTo(12.0F, 12.25F);
                pathBuilder.curveToRelative(1.24F, 0.0F, 2.25F, -1.01F, 2.25F, -2.25F);
                pathBuilder.reflectiveCurveTo(13.24F, 7.75F, 12.0F, 7.75F);
                pathBuilder.reflectiveCurveTo(9.75F, 8.76F, 9.75F, 10.0F);
                pathBuilder.reflectiveCurveToRelative(1.01F, 2.25F, 2.25F, 2.25F);
                pathBuilder.close();
                pathBuilder.moveTo(16.5F, 16.25F);
                pathBuilder.curveToRelative(0.0F, -1.5F, -3.0F, -2.25F, -4.5F, -2.25F);
                pathBuilder.reflectiveCurveToRelative(-4.5F, 0.75F, -4.5F, 2.25F);
                pathBuilder.lineTo(7.5F, 17.0F);
                pathBuilder.horizontalLineToRelative(9.0F);
                pathBuilder.verticalLineToRelative(-0.75F);
                pathBuilder.close();
                pathBuilder.moveTo(19.0F, 3.0F);
                pathBuilder.lineTo(5.0F, 3.0F);
                pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathBuilder.verticalLineToRelative(14.0F);
                pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathBuilder.horizontalLineToRelative(14.0F);
                pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.lineTo(21.0F, 5.0F);
                pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathBuilder.close();
                pathBuilder.moveTo(19.0F, 19.0F);
                pathBuilder.lineTo(5.0F, 19.0F);
                pathBuilder.lineTo(5.0F, 5.0F);
                pathBuilder.horizontalLineToRelative(14.0F);
                pathBuilder.verticalLineToRelative(14.0F);
                pathBuilder.close();
                on1.a(builder, pathBuilder.getNodes(), 0, fill);
                portrait = builder.build();
                gv2.a = portrait;
            }
            // Second hint: point the camera at yourself and show at least half your body.
            showHintRow(portrait, "把镜头对准自己，露出至少半身", composer, 48);
            i23.a(composer, ih3.f(modifier, 10.0F));
            // Same lazy cache as the portrait icon, held in a separate static field; it is built
            // only on the first composition that finds the field null.
            ImageVector backHand = ai2.j;
            if (backHand == null) {
                ImageVector.Builder builder = on1.builder("Filled.BackHand", 24.0F, 24.0F, 24.0F, 24.0F, false);
                int fillType = p24.a;
                SolidColor fill = dk3.a(iconColor);
                PathBuilder pathBuilder = new PathBuilder().moveTo(13.0F, 24.0F);
                pathBuilder.curveToRelative(-3.26F, 0.0F, -6.19F, -1.99F, -7.4F, -5.02F);
                pathBuilder.lineToRelative(-3.03F, -7.61F);
                pathBuilder.curveTo(2.26F, 10.58F, 3.0F, 9.79F, 3.81F, 10.05F);
                pathBuilder.lineToRelative(0.79F, 0.26F);
                pathBuilder.curveToRelative(0.56F, 0.18F, 1.02F, 0.61F, 1.24F, 1.16F);
                pathBuilder.lineTo(7.25F, 15.0F);
                pathBuilder.horizontalLineTo(8.0F);
                pathBuilder.verticalLineTo(3.25F);
                pathBuilder.curveTo(8.0F, 2.56F, 8.56F, 2.0F, 9.25F, 2.0F);
                pathBuilder.reflectiveCurveToRelative(1.25F, 0.56F, 1.25F, 1.25F);
                pathBuilder.verticalLineTo(12.0F);
                pathBuilder.horizontalLineToRelative(1.0F);
                pathBuilder.verticalLineTo(1.25F);
                pathBuilder.curveTo(11.5F, 0.56F, 12.06F, 0.0F, 12.75F, 0.0F);
                pathBuilder.reflectiveCurveTo(14.0F, 0.56F, 14.0F, 1.25F);
                pathBuilder.verticalLineTo(12.0F);
                pathBuilder.horizontalLineToRelative(1.0F);
                pathBuilder.verticalLineTo(2.75F);
                pathBuilder.curveToRelative(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
                pathBuilder.curveToRelative(0.69F, 0.0F, 1.25F, 0.56F, 1.25F, 1.25F);
                pathBuilder.verticalLineTo(12.0F);
                pathBuilder.horizontalLineToRelative(1.0F);
                pathBuilder.verticalLineTo(5.75F);
                pathBuilder.curveToRelative(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
                pathBuilder.reflectiveCurveTo(21.0F, 5.06F, 21.0F, 5.75F);
                pathBuilder.verticalLineTo(16.0F);
                pathBuilder.curveTo(21.0F, 20.42F, 17.42F, 24.0F, 13.0F, 24.0F);
                pathBuilder.close();
                on1.a(builder, pathBuilder.getNodes(), 0, fill);
                backHand = builder.build();
                ai2.j = backHand;
            }
            // Third hint: adjust to a comfortable pose, there is no rush.
            showHintRow(backHand, "调整到舒服的姿态，不用着急", composer, 48);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 18.0F, composer);
            // The full-width button box is filled with colorWarm and clipped to the 14 shape, and
            // onReady goes into the same ql1.z call.
            Modifier readyButton = f9.U(ql1.z(15, onReady,
                    ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), v73.b(14.0F)), accent, rectangle), null, false), 0.0F, 14.0F, 1);
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int buttonHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, readyButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, buttonPolicy);
            re4.k(composer, setLocals, buttonLocals);
            CompositionStrings.applyCompositeKeyHash(buttonHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, buttonMaterialized);
            tu3.b("我准备好了", null, iconColor, cw2.m(16), semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 8.0F, composer);
            long cancelColor = of0.c(0.6F, white);
            long cancelSize = cw2.m(14);
            // The cancel label takes onCancel through ql1.z on a circle-clipped modifier, with
            // colour derived from white through of0.c with 0.6.
            tu3.b("取消", f9.T(ql1.z(15, onCancel, ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape()), null, false), 24.0F, 6.0F), cancelColor,
                    cancelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
            // The last two endNode calls close the card column and the root box; the tips box and
            // button box must already be closed before this point.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers the same StageUpdate type as showFlowStage, with the trailing argument 1
            // instead of 0, built from both callbacks and the original flags.
            scope.updateScope(new StageUpdate(onReady, onCancel, changed, 1));
        }
    }

    /**
     * A hint row: a 14-sized icon tinted colorWarm, a 10 gap, and text in white through of0.c with
     * 0.9 at 13 size.
     */
    public static final void showHintRow(ImageVector icon, String text, Composer composer, int changed) {
        composer.startRestartGroup(-847421689);
        // Only the icon is compared here. The text's change bits come from the caller, which
        // passes 48 to mark the literal strings as static.
        int dirty = changed | (composer.changed(icon) ? 4 : 2);
        // Skipped only when the icon is unchanged, the caller marks the text as unchanged or
        // static, and no recomposition is forced.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            li0.V.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Here the node setters are read from ki0 fields directly rather than through the
            // ComposeUiNode.Companion getters used elsewhere in this file; they are applied in the
            // same order: policy, locals, hash, then modifier.
            re4.k(composer, ki0.f, rowPolicy);
            re4.k(composer, ki0.e, locals);
            re4.g(composer, hashCode, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            // dirty & 14 forwards the icon's change bits into the icon call's flags, together with
            // the fixed bits in 3504.
            pl1.a(icon, null, ih3.k(modifier, 14.0F), colorWarm, composer, (dirty & 14) | 3504, 0);
            i23.a(composer, ih3.o(modifier, 10.0F));
            tu3.b(text, null, of0.c(0.9F, of0.e), cw2.m(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers HintRowUpdate, built from the icon, the text and the original flags, as
            // this scope's update.
            scope.updateScope(new HintRowUpdate(icon, text, changed, 0));
        }
    }
}
