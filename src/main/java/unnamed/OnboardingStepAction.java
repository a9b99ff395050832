/*
 * Gives each onboarding or editor-entry step a Function0 form that reads and writes through the
 * CameraPrefs owner and a Compose MutableState supplied by the caller. The preference flags are
 * written with apply, so the in-memory state changes at once while the disk write is queued in the
 * background. Kind 4 reads the hasCompletedOnboarding key that the default branch writes, and the
 * two together route between the Onboarding and Main pages.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one onboarding or camera-start step picked by kind; every branch returns Unit.INSTANCE, and kinds 5
 * and above all take the default branch.
 */
public final class OnboardingStepAction implements Function0 {
    public final int kind;
    public final CameraPrefs owner;

    /**
     * The value type of state depends on kind: Boolean for kinds 0 to 3, and OnboardingPage for
     * kind 4 and above.
     */
    public OnboardingStepAction(CameraPrefs owner, MutableState state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ComposeMode defaultMode = ComposeMode.MANUAL;
                CameraPrefs prefs = this.owner;
                State readable = this.state;
                EditorState cameraState = EditorState.INSTANCE;
                String value = (String) prefs.smartStyleMode.getValue();
                // A null smartStyleMode throws NullPointerException here, before any editor state
                // is touched.
                value.getClass();
                // "filter" maps to FILTER and "palette" maps to PALETTE; any other value gives
                // MANUAL.
                ComposeMode mode = value.equals("filter") ? ComposeMode.FILTER : value.equals("palette") ? ComposeMode.PALETTE : defaultMode;
                boolean booleanValue = (Boolean) readable.getValue();
                // hasSavedEdits is cleared before applyPendingEdits, so running this step again
                // skips reapplying the same edits.
                if (EditorState.hasSavedEdits()) {
                    EditorState.hasSavedEdits.setValue(Boolean.FALSE);
                    EditorState.applyPendingEdits();
                }
                EditorState.resetState();
                EditorState.fromSavedState = booleanValue;
                EditorState.isEnabled = true;
                FeatureFlags region = FeatureFlags.INSTANCE;
                // Outside collage mode the label is the literal "none".
                EditorState.aspectRatioLabel = FeatureFlags.isCollageMode() ? FeatureFlags.getPaintMode() : "none";
                // When an aspect ratio is set, the mode read above is dropped in favour of MANUAL,
                // and aspectRatioEnabled records the same check.
                EditorState.editMode = !EditorState.hasAspectRatio() ? mode : defaultMode;
                EditorState.aspectRatioEnabled = EditorState.hasAspectRatio();
                // Snapshot the current options into the camera state.
                MutableState flags = AdjustmentStore.lutId;
                // The saved fields are paired with the store states by position, not by name. For
                // example, savedExposure takes tone, savedContrast takes color, and
                // savedTintAmount takes saturation.
                EditorState.originalPresetName = AdjustmentStore.getLutId();
                EditorState.savedExposure = AdjustmentStore.tone.getValue();
                EditorState.savedContrast = AdjustmentStore.color.getValue();
                EditorState.savedHighlights = AdjustmentStore.warmth.getValue();
                EditorState.savedShadows = AdjustmentStore.tint.getValue();
                EditorState.savedWhites = AdjustmentStore.intensity.getValue();
                EditorState.savedRotation = AdjustmentStore.paletteIndex.getValue();
                EditorState.savedVignette = AdjustmentStore.dotX.getValue();
                EditorState.savedDehaze = AdjustmentStore.dotY.getValue();
                EditorState.savedSharpness = AdjustmentStore.vignette.getValue();
                EditorState.savedGrain = AdjustmentStore.fade.getValue();
                EditorState.savedLutStrength = AdjustmentStore.brightness.getValue();
                EditorState.overlayStrength = AdjustmentStore.shadows.getValue();
                EditorState.savedTintAmount = AdjustmentStore.saturation.getValue();
                EditorState.needsRestore = true;
                SmartCropper session = SmartCropper.INSTANCE;
                // The smart cropper is emptied so that no crop rectangle or category from an
                // earlier session carries over.
                session.getCropperState().clear();
                session.setLastCropRect(null);
                session.setDominantCategory(ObjectKind.NONE);
                EditorState.editCount++;
                CropPhase warming = CropPhase.Warming;
                // The Warming phase is published last, after every field above has been set.
                EditorState.stateFlow.setValue(warming);
                return Unit.INSTANCE;
            }
            case 1: {
                CameraPrefs prefs = this.owner;
                // Both the in-memory usageTipsShown state and the stored key are set, so the
                // current session and later launches agree.
                this.state.setValue(Boolean.FALSE);
                prefs.usageTipsShown.setValue(Boolean.TRUE);
                prefs.prefs.edit().putBoolean("usageTipsShown", true).apply();
                return Unit.INSTANCE;
            }
            case 2: {
                CameraPrefs prefs = this.owner;
                MutableState state = this.state;
                // Only the stored key is written here; unlike kinds 1 and 3, no in-memory
                // preference state is updated.
                prefs.prefs.edit().putBoolean("collageGuideShown", true).apply();
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                CameraPrefs prefs = this.owner;
                MutableState state = this.state;
                MutableState privacy = prefs.privacyAgreed;
                Boolean b1 = Boolean.TRUE;
                privacy.setValue(b1);
                SharedPreferences.Editor editor = prefs.prefs.edit();
                // The same Boolean.TRUE goes to privacyAgreed, then the stored key, then the
                // caller's state, in that order.
                editor.getClass();
                editor.putBoolean("privacyAgreed", true);
                editor.apply();
                state.setValue(b1);
                return Unit.INSTANCE;
            }
            case 4: {
                CameraPrefs prefs = this.owner;
                // A missing key reads as false, so a first launch routes to the Onboarding page.
                this.state.setValue(prefs.prefs.getBoolean("hasCompletedOnboarding", false) ? OnboardingPage.Main : OnboardingPage.Onboarding);
                return Unit.INSTANCE;
            }
            default: {
                CameraPrefs prefs = this.owner;
                MutableState state = this.state;
                // Persisting the flag makes kind 4 choose Main on later runs, while state moves to
                // Main immediately.
                prefs.prefs.edit().putBoolean("hasCompletedOnboarding", true).apply();
                state.setValue(OnboardingPage.Main);
                return Unit.INSTANCE;
            }
        }
    }
}
