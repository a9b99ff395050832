package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Collections;

/**
 * State of the AI photographer flow: the current stage, the analysis step, the plan and what the
 * screens around it show and pick. The flow screen recomposes from these states.
 */
public final class Telemetry {
    public static final Telemetry INSTANCE = new Telemetry();

    /** The current stage of the flow. */
    public static final MutableState<CameraStage> stage = SnapshotStateKt.mutableStateOf(CameraStage.Idle, SnapshotStateKt.structuralEqualityPolicy());

    /** The step of the analysis panel: 0 frame, 1 beauty pick, 2 plan request, 4 done. */
    public static final MutableIntState analysisStep = SnapshotIntStateKt.mutableIntStateOf(0);

    /** The plan the analysis produced, or null. */
    public static final MutableState<ShotPlan> result = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** True when the plan is a preset shown because no plan came back. */
    public static final MutableState<Boolean> isFallback = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** True while the analysis waits for a usable frame. */
    public static final MutableState<Boolean> retrying = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** True while the analysis waits for a person in the frame. */
    public static final MutableState<Boolean> waitingForPerson = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** What the user asked for, sent with the plan request. */
    public static final MutableState<String> requestText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The plan request running now, kept so it can be cancelled. */
    public static Object currentRequest;

    /** The beauty tools picked from the face in the analysed frame. */
    public static final MutableState<java.util.Set> beautyTools = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());

    /** The beauty items the user left on. */
    public static final MutableState<java.util.Set> enabledBeautyItems = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());

    /** The beauty items picked for the shot. */
    public static final MutableState<java.util.Set> beautySelection = SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());

    /** Whether the shot uses beauty. */
    public static final MutableState<Boolean> useBeauty = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * The text typed on the prompt card (IndexedLambda kind 2 writes it, the card and the style panel read it): the
     * same state as requestText, which the plan request sends.
     */
    public static final MutableState<String> selectedPoseId = requestText;

    /** The filters offered for the shot. */
    public static final MutableState<java.util.List> filterCandidates = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());

    /** The filter applied for the shot, or null. */
    public static String appliedFilter;

    /** Seconds left on the shutter countdown; 0 when none runs. */
    public static final MutableIntState countdown = SnapshotIntStateKt.mutableIntStateOf(0);

    /** The speech phase of the current guide step. */
    public static final MutableState<GuideSpeechPhase> phase = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** The hint line under the guide step, or null. */
    public static final MutableState<String> hint = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** Progress of the guide step's countdown, 0 to 1. */
    public static final MutableFloatState progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);

    /** Failed tries of the current guide step. */
    public static final MutableIntState retryCount = SnapshotIntStateKt.mutableIntStateOf(0);

    /** Index of the current guide step. */
    public static final MutableIntState stepIndex = SnapshotIntStateKt.mutableIntStateOf(0);

    /** Set once the free-trial toast was shown for this flow. */
    public static boolean freeTrialToastShown;

    /** Set once the user confirmed the style panel. */
    public static boolean styleConfirmed;

    /** Whether the confirm dialog over the flow shows; every way out of the flow hides it. */
    public static final MutableState<Boolean> confirmVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** True while the ready prompt records; set off when the analysis starts. */
    public static final MutableState<Boolean> recording = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private Telemetry() {
    }

    public static CameraStage getStage() {
        return stage.getValue();
    }

    public static void setPhase(CameraStage next) {
        stage.setValue(next);
    }

    public static void setStep(int step) {
        analysisStep.setIntValue(step);
    }

    /** The current plan, or null before one is ready. */
    public static ShotPlan current() {
        return result.getValue();
    }

    public static void setHint(String text) {
        hint.setValue(text);
    }

    /**
     * Back to an empty prompt card: the plan of the last run is dropped; with clearText the text
     * typed for it goes too.
     */
    public static void resetInput(boolean clearText) {
        result.setValue(null);
        isFallback.setValue(Boolean.FALSE);
        setStep(0);
        if (clearText) {
            requestText.setValue("");
        }
    }

    /**
     * Ends the flow. With restoreFilter the filter the flow applied is taken off now, unless
     * another LUT was picked since; without it the caller takes it off later (PrefsInitCoroutine
     * does so after a live photo is saved).
     */
    public static void close(boolean restoreFilter) {
        setPhase(CameraStage.Idle);
        confirmVisible.setValue(Boolean.FALSE);
        if (restoreFilter && appliedFilter != null && appliedFilter.equals(AdjustmentStore.getLutId())) {
            AdjustmentStore.loadLut("original");
        }
    }
}
