package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obbeto.mola.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composables for the guided camera flow: a stage switch that starts the per-stage coroutines and
 * shows the pose, ready, analyzing or style panel.
 */
public abstract class CameraFlowScreens {

    public static final int defaultIndex = 0;

    /**
     * This palette is shared by the panels. colorWarm marks icons, the active step, the card
     * border and the ready button; colorInfo fills finished steps; colorSuccess colors captions.
     */
    public static final long colorSoft = nq1.f(4294965743L);

    public static final long colorMuted = nq1.f(4294372055L);

    public static final long colorDeep = nq1.f(4282001936L);

    public static final long colorAccent = nq1.f(4288448615L);

    public static final long colorHighlight = nq1.f(4293040725L);

    public static final long colorSuccess = nq1.f(4289820464L);

    public static final long colorInfo = nq1.f(4283215696L);

    public static final long colorWarm = nq1.f(4292125555L);

    /**
     * This is the root of the camera flow. It reads the current CameraStage from Telemetry, builds
     * four coroutine objects that are each handed to ia4 together with the stage, and shows the
     * panel for that stage. onProceed and onClose reach only the coroutines; the panels get cached
     * callbacks.
     */
    public static final void showFlowStage(Function0 onProceed, Function0 onClose, gj0 composer, int changed) {
        // getClass() throws NullPointerException for a null callback, so both callbacks must be
        // non-null.
        onProceed.getClass();
        onClose.getClass();
        composer.e0(1321643296);
        // Each callback gets a 3-bit field in dirty. onProceed adds 4 or 2 (mask 14) and onClose
        // adds 32 or 16 (mask 112), depending on the composer.h result.
        int dirty = changed | (composer.h(onProceed) ? 4 : 2) | (composer.h(onClose) ? 32 : 16);
        // The second argument is false only when bit 1 of dirty is clear and bits 2 and 16 are
        // both set (19 = 16 + 2 + 1, 18 = 16 + 2). For example, changed = 0 with both composer.h
        // calls false gives dirty = 18, and the test is false.
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Telemetry telemetry = Telemetry.INSTANCE;
            CameraStage cameraStage = Telemetry.getStage();
            boolean changedInstance = composer.h(context);
            // The non-short-circuit | is used in all of these checks so that every composer call
            // runs on every pass and the sequence of calls stays the same whichever check comes
            // out true. With || the later calls would be skipped whenever an earlier one is true.
            boolean contextOrStageChanged = changedInstance | composer.d(cameraStage.ordinal());
            Object next = composer.Q();
            u74 empty = oi0.a;
            // A new coroutine object is built only when the context or stage changed, or when the
            // slot still holds the empty marker oi0.a on the first pass. Otherwise the instance
            // stored on an earlier pass is reused.
            if (contextOrStageChanged || next == empty) {
                next = new AppTaskCoroutine(context, cameraStage, null, 0);
                composer.m0(next);
            }
            ia4.g(composer, (Function2) next, cameraStage);
            boolean stageChanged = composer.d(cameraStage.ordinal()) | composer.h(context);
            int proceedBits = dirty & 14;
            // The == binds tighter than |, so this is stageChanged | (proceedBits == 4).
            // proceedBits keeps the bits 2, 4 and 8 of dirty (mask 14). It equals exactly 4 only
            // when composer.h(onProceed) returned true and changed added neither 2 nor 8 to that
            // field.
            boolean startupChanged = stageChanged | proceedBits == 4;
            Object next2 = composer.Q();
            if (startupChanged || next2 == empty) {
                // onProceed is captured here, which is why its field bits take part in the rebuild
                // check.
                next2 = new CameraStartupTask2(cameraStage, null, onProceed, context);
                composer.m0(next2);
            }
            ia4.g(composer, (Function2) next2, cameraStage);
            int countdown = Telemetry.countdown.getIntValue();
            Integer countdownKey = countdown;
            // countdown joins the rebuild keys here. A change in the countdown value, the stage,
            // the context or the proceed bits rebuilds GuideSpeechCoroutine. The boxed
            // countdownKey is handed over next to the stage below.
            boolean countdownChanged = proceedBits == 4
                    | (composer.d(cameraStage.ordinal()) | composer.d(countdown) | composer.h(context));
            Object next3 = composer.Q();
            if (countdownChanged || next3 == empty) {
                next3 = new GuideSpeechCoroutine(cameraStage, countdown, context, onProceed, null);
                composer.m0(next3);
            }
            ia4.i(cameraStage, countdownKey, (Function2) next3, composer);
            // This parses as d(...) | ((dirty & 112) == 32) | h(context). Mask 112 is 16 + 32 +
            // 64, the field filled from onClose's check. It equals 32 only when
            // composer.h(onClose) returned true and changed set neither 16 nor 64 there.
            boolean closeChanged = composer.d(cameraStage.ordinal()) | (dirty & 112) == 32 | composer.h(context);
            Object next4 = composer.Q();
            if (closeChanged || next4 == empty) {
                next4 = new PrefsInitCoroutine(cameraStage, null, onClose, context);
                composer.m0(next4);
            }
            ia4.g(composer, (Function2) next4, cameraStage);
            // Content shown for the current stage
            switch (cameraStage.ordinal()) {
                case 1: {
                    composer.c0(-1210749411);
                    String poseText = (String) Telemetry.selectedPoseId.getValue();
                    Object next5 = composer.Q();
                    // These callbacks capture nothing from this call, so they are created only
                    // when the slot is empty and are never rebuilt.
                    if (next5 == empty) {
                        next5 = new IndexedLambda(2);
                        composer.m0(next5);
                    }
                    Function1 onSelect = (Function1) next5;
                    Object next6 = composer.Q();
                    if (next6 == empty) {
                        next6 = new RunnerConfig(3);
                        composer.m0(next6);
                    }
                    FilterPresets.PresetCard(poseText, onSelect, (Function0) next6, composer, 432);
                    composer.p(false);
                    break;
                }
                case 2: {
                    composer.c0(-1210740285);
                    Object next7 = composer.Q();
                    if (next7 == empty) {
                        next7 = new RunnerConfig(4);
                        composer.m0(next7);
                    }
                    Function0 readyAction = (Function0) next7;
                    Object next8 = composer.Q();
                    if (next8 == empty) {
                        next8 = new RunnerConfig(5);
                        composer.m0(next8);
                    }
                    showReadyPrompt(readyAction, (Function0) next8, composer, 54);
                    composer.p(false);
                    break;
                }
                case 3: {
                    composer.c0(-1210734934);
                    Object next9 = composer.Q();
                    if (next9 == empty) {
                        next9 = new RunnerConfig(6);
                        composer.m0(next9);
                    }
                    showAnalyzingPanel((Function0) next9, composer, 6);
                    composer.p(false);
                    break;
                }
                case 4: {
                    composer.c0(1122088314);
                    ShotPlan currentPlan = Telemetry.current();
                    // Without a plan this stage shows nothing, and the settings below are read
                    // only when a plan exists.
                    if (currentPlan == null) {
                        composer.c0(1122088313);
                        composer.p(false);
                    } else {
                        composer.c0(1122088314);
                        context.getClass();
                        // Load the saved camera settings, applying their one-time migrations
                        SharedPreferences prefs = context.getSharedPreferences("mola_prefs", 0);
                        prefs.getClass();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.getClass();
                        // lightTrailEnabled is forced to false on every pass before any read, so
                        // the lightTrailEnabled state read further down is always false.
                        editor.putBoolean("lightTrailEnabled", false);
                        // apply() updates the in-memory preferences at once and writes to disk
                        // later, so every read below already sees the values written here.
                        editor.apply();
                        // This runs only while the stored guard version is below 3. It clears
                        // maxResBroken and the failure count, then stamps 3 so later passes skip
                        // it. A missing key reads as 0, so a fresh install also runs it once.
                        if (prefs.getInt("maxResGuardVer", 0) < 3) {
                            SharedPreferences.Editor editor2 = prefs.edit();
                            editor2.getClass();
                            editor2.putBoolean("maxResBroken", false);
                            editor2.putInt("maxResFailCount", 0);
                            editor2.putInt("maxResGuardVer", 3);
                            editor2.apply();
                        }
                        // A glass frame and the time watermark are not left on together: when both
                        // are set, the watermark is switched off.
                        if (ur1.l(prefs.getString("frameStyle", null), "glass")
                                && prefs.getBoolean("timeWatermarkEnabled", false)) {
                            CompositionStrings.putBooleanAndApply(prefs, "timeWatermarkEnabled", false);
                        }
                        // The fallback repeats the getString default, so the state always receives
                        // a non-null ratio.
                        String aspectRatio = prefs.getString("aspectRatio", "3:4");
                        r03.D(aspectRatio == null ? "3:4" : aspectRatio);
                        new ln2(prefs.getInt("shutterCountdown", 0));
                        r03.D(prefs.getBoolean("showGuideLines", false));
                        r03.D(prefs.getBoolean("showLevel", false));
                        r03.D(prefs.getBoolean("shutterSoundEnabled", true));
                        r03.D(prefs.getBoolean("multiFrameDenoiseEnabled", true));
                        r03.D(prefs.getBoolean("nightEnhanceEnabled", true));
                        String flashMode = prefs.getString("flashMode", "off");
                        r03.D(flashMode == null ? "off" : flashMode);
                        r03.D(prefs.getBoolean("nightModeEnabled", false));
                        String resolution = prefs.getString("resolution", "12");
                        on2 resolutionState = r03.D(resolution == null ? "12" : resolution);
                        // This one-time migration is guarded by resolution_forced_low_v1.
                        // Resolution is reset to "12" in both the state and the prefs, then the
                        // flag is set, so it never fires again on this install. The log text gives
                        // the reason, avoiding out-of-memory on 50MP output, and says the user may
                        // raise it again later.
                        if (!prefs.getBoolean("resolution_forced_low_v1", false)) {
                            // previous is taken before the overwrite only for the log line.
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
                            Log.i("MolaPrefs", "一次性迁移：拍摄分辨率 " + previous + " → 12（强制回低档，规避 50MP 成片 OOM；用户之后可自行改回）");
                        }
                        String smartStyleMode = prefs.getString("smartStyleMode", "manual");
                        r03.D(smartStyleMode == null ? "manual" : smartStyleMode);
                        String aiFinishMode = prefs.getString("aiFinishMode", "beauty");
                        on2 finishModeState = r03.D(aiFinishMode == null ? "beauty" : aiFinishMode);
                        r03.D(prefs.getBoolean("aiVoiceBroadcastEnabled", true));
                        String voiceStyle = prefs.getString("aiVoiceBroadcastStyle", "professional");
                        r03.D(voiceStyle == null ? "professional" : voiceStyle);
                        r03.D(prefs.getBoolean("aiFramingEnabled", true));
                        r03.D(prefs.getBoolean("lightTrailEnabled", false));
                        String lightTrailMode = prefs.getString("lightTrailMode", "trail");
                        r03.D(lightTrailMode == null ? "trail" : lightTrailMode);
                        r03.D(prefs.getBoolean("maxResBroken", false));
                        r03.D(prefs.getBoolean("videoModeUnsupported", false));
                        new ln2(prefs.getInt("videoQuality", 1080));
                        new ln2(prefs.getInt("videoFps", 30));
                        r03.D(prefs.getBoolean("momentsCaptionEnabled", false));
                        r03.D(prefs.getBoolean("timeWatermarkEnabled", false));
                        r03.D(prefs.getBoolean("brandFrameEnabled", false));
                        // An unset frameStyle is derived from brandFrameEnabled: "brand" when that
                        // flag is true, otherwise "none". A stored style always wins over the
                        // flag.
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
                        new ln2(prefs.getInt("frameColorPolaroid", 0));
                        new ln2(prefs.getInt("frameColorFilm", 0));
                        new ln2(prefs.getInt("frameColorMinimal", 0));
                        new ln2(prefs.getInt("frameColorOverlay", 0));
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
                        // Fixed texts are used for "beauty" and "none". Any other mode shows the
                        // plan's filter name after the "滤镜 · " prefix, or "原生" when the plan has
                        // no filter name.
                        String finishMode = (String) finishModeState.getValue();
                        String aiFinishLabel;
                        if (ur1.l(finishMode, "beauty")) {
                            aiFinishLabel = "智能美颜 · 美白磨皮";
                        } else if (ur1.l(finishMode, "none")) {
                            aiFinishLabel = "不做后处理";
                        } else {
                            String filterName = currentPlan.filterName;
                            if (filterName != null) {
                                int ignored = b61.a;
                            } else {
                                filterName = "原生";
                            }
                            aiFinishLabel = "滤镜 · ".concat(filterName);
                        }
                        // The same load and migrations run a second time. The guarded steps do not
                        // fire again, because the block above already stamped maxResGuardVer = 3
                        // and resolution_forced_low_v1 = true through apply(). The unguarded
                        // writes repeat but change nothing further.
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
                        if (ur1.l(prefs2.getString("frameStyle", null), "glass")
                                && prefs2.getBoolean("timeWatermarkEnabled", false)) {
                            CompositionStrings.putBooleanAndApply(prefs2, "timeWatermarkEnabled", false);
                        }
                        String aspectRatio2 = prefs2.getString("aspectRatio", "3:4");
                        r03.D(aspectRatio2 == null ? "3:4" : aspectRatio2);
                        new ln2(prefs2.getInt("shutterCountdown", 0));
                        r03.D(prefs2.getBoolean("showGuideLines", false));
                        r03.D(prefs2.getBoolean("showLevel", false));
                        r03.D(prefs2.getBoolean("shutterSoundEnabled", true));
                        r03.D(prefs2.getBoolean("multiFrameDenoiseEnabled", true));
                        r03.D(prefs2.getBoolean("nightEnhanceEnabled", true));
                        String flashMode2 = prefs2.getString("flashMode", "off");
                        r03.D(flashMode2 == null ? "off" : flashMode2);
                        r03.D(prefs2.getBoolean("nightModeEnabled", false));
                        String resolution2 = prefs2.getString("resolution", "12");
                        on2 resolutionState2 = r03.D(resolution2 == null ? "12" : resolution2);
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
                        // The edit labels below are chosen from this second read, while the finish
                        // label came from the first. Both reads use the same key.
                        on2 finishModeState2 = r03.D(aiFinishMode2 == null ? "beauty" : aiFinishMode2);
                        r03.D(prefs2.getBoolean("aiVoiceBroadcastEnabled", true));
                        String voiceStyle2 = prefs2.getString("aiVoiceBroadcastStyle", "professional");
                        r03.D(voiceStyle2 == null ? "professional" : voiceStyle2);
                        r03.D(prefs2.getBoolean("aiFramingEnabled", true));
                        r03.D(prefs2.getBoolean("lightTrailEnabled", false));
                        String lightTrailMode2 = prefs2.getString("lightTrailMode", "trail");
                        r03.D(lightTrailMode2 == null ? "trail" : lightTrailMode2);
                        r03.D(prefs2.getBoolean("maxResBroken", false));
                        r03.D(prefs2.getBoolean("videoModeUnsupported", false));
                        new ln2(prefs2.getInt("videoQuality", 1080));
                        new ln2(prefs2.getInt("videoFps", 30));
                        r03.D(prefs2.getBoolean("momentsCaptionEnabled", false));
                        r03.D(prefs2.getBoolean("timeWatermarkEnabled", false));
                        r03.D(prefs2.getBoolean("brandFrameEnabled", false));
                        // This is the same derivation as above, but into resolvedFrameStyle. It
                        // starts as "none" and is replaced by "brand" or by the stored style.
                        String frameStyle2 = prefs2.getString("frameStyle", null);
                        if (frameStyle2 == null) {
                            if (prefs2.getBoolean("brandFrameEnabled", false)) {
                                resolvedFrameStyle = "brand";
                            }
                        } else {
                            resolvedFrameStyle = frameStyle2;
                        }
                        r03.D(resolvedFrameStyle);
                        new ln2(prefs2.getInt("frameColorPolaroid", 0));
                        new ln2(prefs2.getInt("frameColorFilm", 0));
                        new ln2(prefs2.getInt("frameColorMinimal", 0));
                        new ln2(prefs2.getInt("frameColorOverlay", 0));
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
                        // Edit labels exist only in beauty mode. Any other mode passes null to
                        // showStylePanel, so the panel must accept a null list.
                        if (ur1.l((String) finishModeState2.getValue(), "beauty")) {
                            Set<BeautyItem> enabledItems = (Set<BeautyItem>) Telemetry.enabledBeautyItems.getValue();
                            ArrayList<String> labels = new ArrayList<>(hf0.f0(enabledItems));
                            // One label is added per enabled item, in the set's iteration order.
                            // Ordinals 0 to 6 each have a label. Any other ordinal leaves
                            // showFlowStage at once, before the panel is shown and before scope.d
                            // is set.
                            for (BeautyItem item : enabledItems) {
                                String s;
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
                                    default:
                                        h.d();
                                        return;
                                }
                                labels.add(s);
                            }
                            aiEditLabels = labels;
                        } else {
                            aiEditLabels = null;
                        }
                        Telemetry telemetry2 = Telemetry.INSTANCE;
                        String selectedPoseId = (String) Telemetry.selectedPoseId.getValue();
                        // Unboxing throws NullPointerException if useBeauty holds null.
                        boolean useBeauty = (Boolean) Telemetry.useBeauty.getValue();
                        Object next11 = composer.Q();
                        if (next11 == empty) {
                            next11 = new RunnerConfig(7);
                            composer.m0(next11);
                        }
                        Function0 cs5 = (Function0) next11;
                        Object next12 = composer.Q();
                        if (next12 == empty) {
                            next12 = new RunnerConfig(0);
                            composer.m0(next12);
                        }
                        Function0 cs7 = (Function0) next12;
                        Object next13 = composer.Q();
                        if (next13 == empty) {
                            next13 = new RunnerConfig(1);
                            composer.m0(next13);
                        }
                        showStylePanel(currentPlan, selectedPoseId, useBeauty, aiFinishLabel, aiEditLabels, cs5, cs7,
                                (Function0) next13, composer, 14352384);
                        composer.p(false);
                    }
                    composer.p(false);
                    break;
                }
                // Only ordinals 1 to 4 show content. Ordinal 0 and any higher ordinal land here
                // and show nothing. Every branch calls c0 once and p(false) once, so all paths end
                // balanced.
                default:
                    composer.c0(-1210688124);
                    composer.p(false);
                    break;
            }
        } else {
            composer.W();
        }
        // The lambda stored in scope.d captures the original arguments and the incoming changed,
        // not dirty. The trailing 0 tells this StageUpdate apart from the one built by
        // showReadyPrompt, which passes 1.
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new StageUpdate(onProceed, onClose, changed, 0);
        }
    }

    /**
     * This is the overlay for the analysis stage. While Telemetry.waitingForPerson is true it
     * shows a card asking to aim at a person; otherwise it shows a five-step progress list driven
     * by analysisStep. A cancel text sits at the bottom in both cases.
     */
    public static final void showAnalyzingPanel(Function0 onCancel, gj0 composer, int changed) {
        gj1 rectangle = sx.m;
        ci rowArrangement = f52.b;
        du rowAlignment = n6.l;
        di columnArrangement = f52.d;
        cu columnAlignment = n6.o;
        eu center = n6.f;
        onCancel.getClass();
        composer.e0(-1478757373);
        // onCancel has no composer check, so only the bits of changed reach this test. It is false
        // only when bit 1 is clear and bit 2 is set.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            Telemetry telemetry = Telemetry.INSTANCE;
            int step = Telemetry.analysisStep.h();
            // Unboxing throws NullPointerException if waitingForPerson holds null.
            boolean waitingForPerson = (Boolean) Telemetry.waitingForPerson.getValue();
            w51 fillMax = ih3.c;
            long black = of0.b;
            t82 overlay = ai2.r(fillMax, of0.c(0.3F, black), rectangle);
            n62 boxPolicy = aw.d(n6.b, false);
            int hashCode = Long.hashCode(composer.T);
            wp2 locals = composer.l();
            t82 materialized = wk4.z(composer, overlay);
            li0.V.getClass();
            tj0 factory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, boxPolicy);
            fe setLocals = ki0.e;
            re4.k(composer, setLocals, locals);
            Integer hashKey = hashCode;
            fe setHash = ki0.g;
            re4.g(composer, hashKey, setHash);
            j8 applyHash = ki0.h;
            re4.j(composer, applyHash);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, materialized);
            ew boxScope = ew.a;
            q82 modifier = q82.a;
            t82 columnModifier = f9.U(ih3.d(boxScope.a(modifier, center), 1.0F), 40.0F, 0.0F, 2);
            eg0 columnPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            wp2 columnLocals = composer.l();
            t82 columnMaterialized = wk4.z(composer, columnModifier);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, columnPolicy);
            re4.k(composer, setLocals, columnLocals);
            CompositionStrings.applyCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, columnMaterialized);
            // While waiting for a person the step list is not drawn at all, even though
            // analysisStep was already read.
            if (waitingForPerson) {
                composer.c0(837178659);
                t82 cardModifier = f9.T(ai2.r(f9.v(ih3.d(modifier, 1.0F), v73.b(22.0F)), of0.c(0.6F, black), rectangle),
                        28.0F, 22.0F);
                eg0 cardPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
                int cardHash = Long.hashCode(composer.T);
                wp2 cardLocals = composer.l();
                t82 cardMaterialized = wk4.z(composer, cardModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                re4.k(composer, setMeasurePolicy, cardPolicy);
                re4.k(composer, setLocals, cardLocals);
                CompositionStrings.applyCompositeKeyHash(cardHash, composer, setHash, composer, applyHash);
                re4.k(composer, setModifier, cardMaterialized);
                // Icon is built once and cached
                pn1 personSearch = qv.B;
                // The cache is a static field, so the built icon is shared by every caller and
                // kept across compositions.
                if (personSearch == null) {
                    on1 builder = new on1("Filled.PersonSearch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = p24.a;
                    dk3 fill = new dk3(black);
                    ArrayList path = new ArrayList<>(32);
                    path.add(new lo2(10.0F, 8.0F));
                    path.add(new to2(-4.0F, 0.0F));
                    path.add(new po2(4.0F, 4.0F, 0.0F, true, true, 8.0F, 0.0F));
                    path.add(new po2(4.0F, 4.0F, 0.0F, true, true, -8.0F, 0.0F));
                    on1.a(builder, path, 0, fill);
                    dk3 fill2 = new dk3(black);
                    ArrayList path2 = new ArrayList<>(32);
                    path2.add(new lo2(10.35F, 14.01F));
                    path2.add(new io2(7.62F, 13.91F, 2.0F, 15.27F, 2.0F, 18.0F));
                    path2.add(new xo2(2.0F));
                    path2.add(new ro2(9.54F));
                    path2.add(new io2(9.07F, 17.24F, 10.31F, 14.11F, 10.35F, 14.01F));
                    path2.add(ho2.c);
                    on1.a(builder, path2, 0, fill2);
                    dk3 fill3 = new dk3(black);
                    eo2 pathBuilder = AudioSourceState.startPath(19.43F, 18.02F);
                    pathBuilder.c(19.79F, 17.43F, 20.0F, 16.74F, 20.0F, 16.0F);
                    pathBuilder.d(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                    pathBuilder.k(-4.0F, 1.79F, -4.0F, 4.0F);
                    pathBuilder.d(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
                    pathBuilder.d(0.74F, 0.0F, 1.43F, -0.22F, 2.02F, -0.57F);
                    pathBuilder.g(20.59F, 22.0F);
                    pathBuilder.g(22.0F, 20.59F);
                    pathBuilder.g(19.43F, 18.02F);
                    pathBuilder.b();
                    pathBuilder.i(16.0F, 18.0F);
                    pathBuilder.d(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    pathBuilder.d(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                    pathBuilder.k(2.0F, 0.9F, 2.0F, 2.0F);
                    pathBuilder.c(18.0F, 17.1F, 17.1F, 18.0F, 16.0F, 18.0F);
                    pathBuilder.b();
                    on1.a(builder, pathBuilder.b, 0, fill3);
                    personSearch = builder.b();
                    qv.B = personSearch;
                }
                pl1.a(personSearch, null, ih3.k(modifier, 42.0F), colorWarm, composer, 3504, 0);
                i23.a(composer, ih3.f(modifier, 14.0F));
                long white = of0.e;
                tu3.b("请将镜头对准人物", null, white, cw2.m(17), oa1.g, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597830, 0, 262058);
                i23.a(composer, ih3.f(modifier, 6.0F));
                tu3.b("检测到人物后将自动继续", null, of0.c(0.72F, white), cw2.m(14), null, 0L, null, yr3.a(), 0L, 0,
                        false, 0, 0, null, composer, 24966, 0, 261098);
                i23.a(composer, ih3.f(modifier, 12.0F));
                wy2.a(ih3.k(modifier, 22.0F), of0.c(0.85F, white), 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.p(true);
                composer.p(false);
            } else {
                composer.c0(838574682);
                t82 stepsModifier = f9.T(ai2.r(f9.v(ih3.d(modifier, 1.0F), v73.b(18.0F)), of0.c(0.5F, black), rectangle),
                        20.0F, 18.0F);
                eg0 stepsPolicy = dg0.a(columnArrangement, n6.n, composer, 0);
                int stepsHash = Long.hashCode(composer.T);
                wp2 stepsLocals = composer.l();
                t82 stepsMaterialized = wk4.z(composer, stepsModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                re4.k(composer, setMeasurePolicy, stepsPolicy);
                re4.k(composer, setLocals, stepsLocals);
                CompositionStrings.applyCompositeKeyHash(stepsHash, composer, setHash, composer, applyHash);
                re4.k(composer, setModifier, stepsMaterialized);
                // This c0 before the loop pairs with the p(false) right after the loop ends.
                composer.c0(-999367673);
                // Each row's look comes from comparing its index with step. With step = 2, rows 0
                // and 1 show a check, row 2 a spinner, and rows 3 and 4 a faint dot. A step of 5
                // or more marks all five rows done, and a negative step leaves all of them
                // pending.
                int index = 0;
                // This label list must stay identical to the one built in the spacer check below,
                // because that list's size decides which row counts as the last.
                for (Object stepItem : u31.R(new String[]{"对焦取景", "抓取画面", "上传图像", "AI 思考中", "生成方案"})) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        u31.Z();
                        throw null;
                    }
                    String label = (String) stepItem;
                    c83 rowPolicy = a83.a(rowArrangement, rowAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    wp2 rowLocals = composer.l();
                    t82 rowMaterialized = wk4.z(composer, modifier);
                    li0.V.getClass();
                    tj0 rowFactory = ki0.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(rowFactory);
                    } else {
                        composer.p0();
                    }
                    fe rowSetMeasurePolicy = ki0.f;
                    re4.k(composer, rowSetMeasurePolicy, rowPolicy);
                    fe rowSetLocals = ki0.e;
                    re4.k(composer, rowSetLocals, rowLocals);
                    Integer rowHashKey = rowHash;
                    fe rowSetHash = ki0.g;
                    re4.g(composer, rowHashKey, rowSetHash);
                    j8 rowApplyHash = ki0.h;
                    re4.j(composer, rowApplyHash);
                    fe rowSetModifier = ki0.d;
                    re4.k(composer, rowSetModifier, rowMaterialized);
                    if (index < step) {
                        // Finished step: check mark
                        composer.c0(341969421);
                        t82 doneModifier = ai2.r(f9.v(ih3.k(modifier, 24.0F), v73.a), colorInfo, rectangle);
                        n62 donePolicy = aw.d(center, false);
                        int doneHash = Long.hashCode(composer.T);
                        wp2 doneLocals = composer.l();
                        t82 doneMaterialized = wk4.z(composer, doneModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(rowFactory);
                        } else {
                            composer.p0();
                        }
                        re4.k(composer, rowSetMeasurePolicy, donePolicy);
                        re4.k(composer, rowSetLocals, doneLocals);
                        CompositionStrings.applyCompositeKeyHash(doneHash, composer, rowSetHash, composer, rowApplyHash);
                        re4.k(composer, rowSetModifier, doneMaterialized);
                        pn1 checkIcon = ai2.B();
                        long white = of0.e;
                        pl1.a(checkIcon, null, ih3.k(modifier, 14.0F), white, composer, 3504, 0);
                        composer.p(true);
                        composer.p(false);
                    } else if (index == step) {
                        // Current step: spinner
                        composer.c0(341982706);
                        t82 activeModifier = ai2.r(f9.v(ih3.k(modifier, 24.0F), v73.a), colorWarm, rectangle);
                        n62 activePolicy = aw.d(center, false);
                        int activeHash = Long.hashCode(composer.T);
                        wp2 activeLocals = composer.l();
                        t82 activeMaterialized = wk4.z(composer, activeModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(rowFactory);
                        } else {
                            composer.p0();
                        }
                        re4.k(composer, rowSetMeasurePolicy, activePolicy);
                        re4.k(composer, rowSetLocals, activeLocals);
                        CompositionStrings.applyCompositeKeyHash(activeHash, composer, rowSetHash, composer, rowApplyHash);
                        re4.k(composer, rowSetModifier, activeMaterialized);
                        wy2.a(ih3.k(modifier, 14.0F), of0.e, 1.6F, 0L, 0, 0.0F, composer, 438, 56);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Pending step: faint dot
                        composer.c0(341999792);
                        t82 pendingSize = ih3.k(modifier, 24.0F);
                        u73 circle = v73.a;
                        t82 pendingFrame = f9.v(pendingSize, circle);
                        long white = of0.e;
                        t82 pendingCircle = ai2.r(pendingFrame, of0.c(0.15F, white), rectangle);
                        n62 pendingPolicy = aw.d(center, false);
                        int pendingHash = Long.hashCode(composer.T);
                        wp2 pendingLocals = composer.l();
                        t82 pendingMaterialized = wk4.z(composer, pendingCircle);
                        composer.g0();
                        if (composer.S) {
                            composer.k(rowFactory);
                        } else {
                            composer.p0();
                        }
                        re4.k(composer, rowSetMeasurePolicy, pendingPolicy);
                        re4.k(composer, rowSetLocals, pendingLocals);
                        CompositionStrings.applyCompositeKeyHash(pendingHash, composer, rowSetHash, composer, rowApplyHash);
                        re4.k(composer, rowSetModifier, pendingMaterialized);
                        aw.a(ai2.r(f9.v(ih3.k(modifier, 7.0F), circle), of0.c(0.3F, white), rectangle), composer, 0);
                        composer.p(true);
                        composer.p(false);
                    }
                    i23.a(composer, ih3.o(modifier, 12.0F));
                    // The current step is full white with weight oa1.g. Finished steps are white
                    // at 0.6 alpha and pending ones at 0.3 alpha, both with oa1.e.
                    tu3.b(label, null,
                            index == step ? of0.e : index < step ? of0.c(0.6F, of0.e) : of0.c(0.3F, of0.e),
                            cw2.m(14), index == step ? oa1.g : oa1.e, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262058);
                    composer.p(true);
                    // A 12-unit spacer follows every row except the last: with five labels, rows 0
                    // to 3 get one and row 4 does not. Both branches still call c0, so the
                    // p(false) after them always has a partner.
                    if (index < u31.R(new String[]{"对焦取景", "抓取画面", "上传图像", "AI 思考中", "生成方案"}).size() - 1) {
                        composer.c0(-1919927747);
                        i23.a(composer, ih3.f(modifier, 12.0F));
                    } else {
                        composer.c0(583499139);
                    }
                    composer.p(false);
                    index = nextIndex;
                }
                composer.p(false);
                composer.p(true);
                i23.a(composer, ih3.f(modifier, 14.0F));
                t82 infoModifier = f9.T(ai2.r(f9.v(ih3.d(modifier, 1.0F), v73.b(14.0F)), of0.c(0.45F, of0.b), rectangle),
                        16.0F, 12.0F);
                eg0 infoPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
                int infoHash = Long.hashCode(composer.T);
                wp2 infoLocals = composer.l();
                t82 infoMaterialized = wk4.z(composer, infoModifier);
                li0.V.getClass();
                tj0 infoFactory = ki0.b;
                composer.g0();
                if (composer.S) {
                    composer.k(infoFactory);
                } else {
                    composer.p0();
                }
                fe infoSetMeasurePolicy = ki0.f;
                re4.k(composer, infoSetMeasurePolicy, infoPolicy);
                fe infoSetLocals = ki0.e;
                re4.k(composer, infoSetLocals, infoLocals);
                Integer infoHashKey = infoHash;
                fe infoSetHash = ki0.g;
                re4.g(composer, infoHashKey, infoSetHash);
                j8 infoApplyHash = ki0.h;
                re4.j(composer, infoApplyHash);
                fe infoSetModifier = ki0.d;
                re4.k(composer, infoSetModifier, infoMaterialized);
                long white = of0.e;
                tu3.b("AI 已收到画面，正在后台分析", null, white, cw2.m(13), oa1.h, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597830, 0, 262058);
                i23.a(composer, ih3.f(modifier, 4.0F));
                tu3.b("不用一直对着镜头，放松等一下就好～分析完成会震动提示", null, of0.c(0.75F, white), cw2.l(11.5), null,
                        0L, null, yr3.a(), 0L, 0, false, 0, 0, null, composer, 24966, 0, 261098);
                composer.p(true);
                i23.a(composer, ih3.f(modifier, 14.0F));
                t82 chipModifier = f9.T(ai2.r(f9.v(modifier, v73.a()), of0.c(0.14F, white), rectangle), 16.0F, 8.0F);
                c83 chipPolicy = a83.a(rowArrangement, rowAlignment, composer, 48);
                int chipHash = Long.hashCode(composer.T);
                wp2 chipLocals = composer.l();
                t82 chipMaterialized = wk4.z(composer, chipModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(infoFactory);
                } else {
                    composer.p0();
                }
                re4.k(composer, infoSetMeasurePolicy, chipPolicy);
                re4.k(composer, infoSetLocals, chipLocals);
                CompositionStrings.applyCompositeKeyHash(chipHash, composer, infoSetHash, composer, infoApplyHash);
                re4.k(composer, infoSetModifier, chipMaterialized);
                pn1 chipIcon = e52.s();
                long chipIconColor = nq1.f(4294957211L);
                pl1.a(chipIcon, null, ih3.k(modifier, 13.0F), chipIconColor, composer, 3504, 0);
                i23.a(composer, ih3.o(modifier, 6.0F));
                tu3.b("AI 正在思考…", null, white, cw2.m(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24966, 0, 262122);
                composer.p(true);
                composer.p(false);
            }
            i23.a(composer, ih3.f(modifier, 18.0F));
            // The cancel text is drawn after either branch, so the user can leave both while
            // waiting for a person and during analysis.
            long white = of0.e;
            long cancelColor = of0.c(0.7F, white);
            long cancelSize = cw2.m(13);
            tu3.b("取消",
                    f9.T(ql1.z(15, onCancel, ai2.r(f9.v(modifier, v73.a()), of0.c(0.1F, white), rectangle), null, false),
                            26.0F, 8.0F),
                    cancelColor, cancelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
            composer.p(true);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposableSlotContent(changed, 1, onCancel);
        }
    }

    /**
     * This draws a small pill-shaped caption: the text in colorSuccess over the same color at 0.12
     * alpha.
     */
    public static final void showCaption(String content, gj0 composer, int changed) {
        composer.e0(-1674867150);
        // Only content is checked, through composer.f, which adds 4 or 2 to the low field.
        int dirty = changed | (composer.f(content) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            long fontSize = cw2.l(11.5);
            oa1 weight = oa1.h;
            t82 shaped = f9.v(q82.a, v73.a());
            long color = colorSuccess;
            // & binds tighter than |, so the argument is (dirty & 14) | 1597824. The bits of
            // content pass through next to the fixed flags.
            tu3.b(content, f9.T(ai2.r(shaped, of0.c(0.12F, color), sx.m), 10.0F, 5.0F), color, fontSize, weight, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, dirty & 14 | 1597824, 0, 262056);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new CaptionUpdate(content, changed, 0);
        }
    }

    /**
     * This is the bottom sheet for the final stage. plan, finishLabel and editLabels are not
     * null-checked, and editLabels is null outside beauty mode. poseText and the three actions are
     * checked non-null by getClass().
     */
    public static final void showStylePanel(ShotPlan plan, String poseText, boolean useBeauty, String finishLabel,
            List editLabels, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onDismissAction, gj0 composer,
            int changed) {
        poseText.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        onDismissAction.getClass();
        composer.e0(837439183);
        // Five fields are filled from composer checks: plan 4/2, poseText 32/16, useBeauty
        // 256/128, finishLabel 2048/1024 and editLabels 16384/8192. The three action callbacks get
        // no check here.
        int dirty = changed | (composer.h(plan) ? 4 : 2) | (composer.f(poseText) ? 32 : 16)
                | (composer.g(useBeauty) ? 256 : 128) | (composer.f(finishLabel) ? 2048 : 1024)
                | (composer.h(editLabels) ? 16384 : 8192);
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the middle bit of each of seven
        // 3-bit fields, and 599187 adds bit 1. Only the first five fields get bits from the
        // composer checks here. The last two bits, 65536 and 524288, can come only from changed,
        // so without them in changed this test is always true.
        if (composer.T(dirty & 1, (dirty & 599187) != 599186)) {
            WeakHashMap insetsCache = k74.v;
            // bottomInset is read on every pass and passed by value into StylePanelContent, so the
            // sheet content uses the inset of the pass that built it.
            float bottomInset = f9.n(vx3.n(composer).e, composer).a();
            Object next = composer.Q();
            u74 empty = oi0.a;
            // Both of these callbacks capture nothing, so they are made once, when the slot is
            // empty.
            if (next == empty) {
                next = new RunnerConfig(2);
                composer.m0(next);
            }
            Function0 onDismissRequest = (Function0) next;
            Object next1 = composer.Q();
            if (next1 == empty) {
                next1 = new IndexedLambda(1);
                composer.m0(next1);
            }
            k82.a(onDismissRequest, null, k82.f((Function1) next1, composer, 54, 0), 0.0F, false, null, of0.h, 0L, 0L, null,
                    new ComposeActionHandler(0, (byte) 0), null,
                    ai2.P(-638999631, new StylePanelContent(bottomInset, poseText, plan, editLabels, useBeauty,
                            finishLabel, onPrimaryAction, onSecondaryAction), composer),
                    composer, 1572870, 3078, 5050);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new StylePanelUpdate(plan, poseText, useBeauty, finishLabel, editLabels, onPrimaryAction,
                    onSecondaryAction, onDismissAction, changed);
        }
    }

    /**
     * This is the ready prompt that showFlowStage shows for stage ordinal 2. It is a bordered card
     * with the logo, a title, three hint rows, a primary button that calls onReady and a cancel
     * text that calls onCancel.
     */
    public static final void showReadyPrompt(Function0 onReady, Function0 onCancel, gj0 composer, int changed) {
        onReady.getClass();
        onCancel.getClass();
        composer.e0(-116236953);
        // onReady and onCancel get no composer check, so these bits come only from changed. Masks
        // 19 and 18 work as they do in showFlowStage.
        if (composer.T(changed & 1, (changed & 19) != 18)) {
            w51 fillMax = ih3.c;
            long black = of0.b;
            long scrim = of0.c(0.3F, black);
            gj1 rectangle = sx.m;
            t82 overlay = ai2.r(fillMax, scrim, rectangle);
            eu center = n6.f;
            n62 boxPolicy = aw.d(center, false);
            int hashCode = Long.hashCode(composer.T);
            wp2 locals = composer.l();
            t82 materialized = wk4.z(composer, overlay);
            li0.V.getClass();
            tj0 factory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            fe setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, boxPolicy);
            fe setLocals = ki0.e;
            re4.k(composer, setLocals, locals);
            Integer hashKey = hashCode;
            fe setHash = ki0.g;
            re4.g(composer, hashKey, setHash);
            j8 applyHash = ki0.h;
            re4.j(composer, applyHash);
            fe setModifier = ki0.d;
            re4.k(composer, setModifier, materialized);
            q82 modifier = q82.a;
            t82 card = ai2.r(f9.v(f9.U(ih3.d(modifier, 1.0F), 32.0F, 0.0F, 2), v73.b(20.0F)), of0.c(0.55F, black),
                    rectangle);
            long accent = colorWarm;
            t82 bordered = f9.T(fu1.j(1.0F, of0.c(0.35F, accent), card, v73.b(20.0F)), 22.0F, 22.0F);
            cu columnAlignment = n6.o;
            di columnArrangement = f52.d;
            eg0 columnPolicy = dg0.a(columnArrangement, columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            wp2 columnLocals = composer.l();
            t82 columnMaterialized = wk4.z(composer, bordered);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, columnPolicy);
            re4.k(composer, setLocals, columnLocals);
            CompositionStrings.applyCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, columnMaterialized);
            ia4.e(f52.E(R.drawable.mola_logo, composer), "Mola", f9.v(ih3.k(modifier, 46.0F), v73.b(12.0F)), null,
                    null, 0.0F, composer, 56, 120);
            i23.a(composer, ih3.f(modifier, 12.0F));
            long white = of0.e;
            long titleSize = cw2.m(19);
            oa1 semiBold = oa1.g;
            tu3.b("准备好了吗？", null, white, titleSize, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597830, 0, 262058);
            i23.a(composer, ih3.f(modifier, 6.0F));
            tu3.b("AI 需要看一眼当前画面，更好理解你想怎么拍", null, of0.c(0.72F, white), cw2.m(13), null, 0L, null,
                    new yr3(3), 0L, 0, false, 0, 0, null, composer, 24966, 0, 261098);
            i23.a(composer, ih3.f(modifier, 16.0F));
            t82 tipsModifier = f9.T(ai2.r(f9.v(ih3.d(modifier, 1.0F), v73.b(14.0F)), of0.c(0.08F, white), rectangle),
                    14.0F, 12.0F);
            eg0 tipsPolicy = dg0.a(columnArrangement, n6.n, composer, 0);
            int tipsHash = Long.hashCode(composer.T);
            wp2 tipsLocals = composer.l();
            t82 tipsMaterialized = wk4.z(composer, tipsModifier);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            re4.k(composer, setMeasurePolicy, tipsPolicy);
            re4.k(composer, setLocals, tipsLocals);
            CompositionStrings.applyCompositeKeyHash(tipsHash, composer, setHash, composer, applyHash);
            re4.k(composer, setModifier, tipsMaterialized);
            showHintRow(re4.e(), "找一处光线柔和、不逆光的位置", composer, 48);
            i23.a(composer, ih3.f(modifier, 10.0F));
            // Icons are built once and cached
            pn1 portrait = gv2.a;
            // iconColor is set to black on both branches, because the BackHand fill and the ready
            // button's label both use it even when the portrait icon comes from the cache.
            long iconColor;
            if (portrait != null) {
                iconColor = black;
            } else {
                on1 builder = new on1("Filled.Portrait", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = p24.a;
                iconColor = black;
                dk3 fill = new dk3(iconColor);
                eo2 pathBuilder = AudioSourceState.startPath(12.0F, 12.25F);
                pathBuilder.d(1.24F, 0.0F, 2.25F, -1.01F, 2.25F, -2.25F);
                pathBuilder.j(13.24F, 7.75F, 12.0F, 7.75F);
                pathBuilder.j(9.75F, 8.76F, 9.75F, 10.0F);
                pathBuilder.k(1.01F, 2.25F, 2.25F, 2.25F);
                pathBuilder.b();
                pathBuilder.i(16.5F, 16.25F);
                pathBuilder.d(0.0F, -1.5F, -3.0F, -2.25F, -4.5F, -2.25F);
                pathBuilder.k(-4.5F, 0.75F, -4.5F, 2.25F);
                pathBuilder.g(7.5F, 17.0F);
                pathBuilder.f(9.0F);
                pathBuilder.m(-0.75F);
                pathBuilder.b();
                pathBuilder.i(19.0F, 3.0F);
                pathBuilder.g(5.0F, 3.0F);
                pathBuilder.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathBuilder.m(14.0F);
                pathBuilder.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathBuilder.f(14.0F);
                pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.g(21.0F, 5.0F);
                pathBuilder.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathBuilder.b();
                pathBuilder.i(19.0F, 19.0F);
                pathBuilder.g(5.0F, 19.0F);
                pathBuilder.g(5.0F, 5.0F);
                pathBuilder.f(14.0F);
                pathBuilder.m(14.0F);
                pathBuilder.b();
                on1.a(builder, pathBuilder.b, 0, fill);
                portrait = builder.b();
                gv2.a = portrait;
            }
            showHintRow(portrait, "把镜头对准自己，露出至少半身", composer, 48);
            i23.a(composer, ih3.f(modifier, 10.0F));
            pn1 backHand = ai2.j;
            if (backHand == null) {
                on1 builder = new on1("Filled.BackHand", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = p24.a;
                dk3 fill = new dk3(iconColor);
                eo2 pathBuilder = AudioSourceState.startPath(13.0F, 24.0F);
                pathBuilder.d(-3.26F, 0.0F, -6.19F, -1.99F, -7.4F, -5.02F);
                pathBuilder.h(-3.03F, -7.61F);
                pathBuilder.c(2.26F, 10.58F, 3.0F, 9.79F, 3.81F, 10.05F);
                pathBuilder.h(0.79F, 0.26F);
                pathBuilder.d(0.56F, 0.18F, 1.02F, 0.61F, 1.24F, 1.16F);
                pathBuilder.g(7.25F, 15.0F);
                pathBuilder.e(8.0F);
                pathBuilder.l(3.25F);
                pathBuilder.c(8.0F, 2.56F, 8.56F, 2.0F, 9.25F, 2.0F);
                pathBuilder.k(1.25F, 0.56F, 1.25F, 1.25F);
                pathBuilder.l(12.0F);
                pathBuilder.f(1.0F);
                pathBuilder.l(1.25F);
                pathBuilder.c(11.5F, 0.56F, 12.06F, 0.0F, 12.75F, 0.0F);
                pathBuilder.j(14.0F, 0.56F, 14.0F, 1.25F);
                pathBuilder.l(12.0F);
                pathBuilder.f(1.0F);
                pathBuilder.l(2.75F);
                pathBuilder.d(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
                pathBuilder.d(0.69F, 0.0F, 1.25F, 0.56F, 1.25F, 1.25F);
                pathBuilder.l(12.0F);
                pathBuilder.f(1.0F);
                pathBuilder.l(5.75F);
                pathBuilder.d(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
                pathBuilder.j(21.0F, 5.06F, 21.0F, 5.75F);
                pathBuilder.l(16.0F);
                pathBuilder.c(21.0F, 20.42F, 17.42F, 24.0F, 13.0F, 24.0F);
                pathBuilder.b();
                on1.a(builder, pathBuilder.b, 0, fill);
                backHand = builder.b();
                ai2.j = backHand;
            }
            showHintRow(backHand, "调整到舒服的姿态，不用着急", composer, 48);
            AudioSourceState.endNodeAndSpace(composer, true, modifier, 18.0F, composer);
            t82 readyButton = f9.U(ql1.z(15, onReady,
                    ai2.r(f9.v(ih3.d(modifier, 1.0F), v73.b(14.0F)), accent, rectangle), null, false), 0.0F, 14.0F, 1);
            n62 buttonPolicy = aw.d(center, false);
            int buttonHash = Long.hashCode(composer.T);
            wp2 buttonLocals = composer.l();
            t82 buttonMaterialized = wk4.z(composer, readyButton);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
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
            tu3.b("取消", f9.T(ql1.z(15, onCancel, f9.v(modifier, v73.a()), null, false), 24.0F, 6.0F), cancelColor,
                    cancelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
            composer.p(true);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            // This passes 1 where showFlowStage passes 0 to the same StageUpdate type.
            scope.d = new StageUpdate(onReady, onCancel, changed, 1);
        }
    }

    /**
     * Draws one hint line: a 14-unit icon in colorWarm, a 10-unit gap, then the text in white at
     * 0.9 alpha.
     */
    public static final void showHintRow(pn1 icon, String text, gj0 composer, int changed) {
        composer.e0(-847421689);
        // Only icon is checked; text has no composer check. For this test to be false, the 16 bit
        // must therefore come from changed.
        int dirty = changed | (composer.f(icon) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            du rowAlignment = n6.l;
            c83 rowPolicy = a83.a(f52.b, rowAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            wp2 locals = composer.l();
            q82 modifier = q82.a;
            t82 materialized = wk4.z(composer, modifier);
            li0.V.getClass();
            tj0 factory = ki0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            re4.k(composer, ki0.f, rowPolicy);
            re4.k(composer, ki0.e, locals);
            re4.g(composer, hashCode, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            // (dirty & 14) forwards the bits of icon, and the rest is a fixed value.
            pl1.a(icon, null, ih3.k(modifier, 14.0F), colorWarm, composer, (dirty & 14) | 3504, 0);
            i23.a(composer, ih3.o(modifier, 10.0F));
            tu3.b(text, null, of0.c(0.9F, of0.e), cw2.m(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262122);
            composer.p(true);
        } else {
            composer.W();
        }
        h23 scope = composer.u();
        if (scope != null) {
            scope.d = new HintRowUpdate(icon, text, changed, 0);
        }
    }
}
