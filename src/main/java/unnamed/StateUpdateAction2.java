/*
 * A no-argument function that holds two Compose state objects and a selector. Each invoke applies
 * the update the selector picks and returns Unit.INSTANCE. Most cases write fixed values into the
 * states. Cases 3, 5 and 12 write only when the first state's current value meets a condition, and
 * cases 7 and 8 flip the second state's Boolean. Each call reads current state values afresh, so
 * one instance can be invoked repeatedly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs one of several two-state updates, chosen by {@code action}. */
public final class StateUpdateAction2 implements Function0 {
    public final int action;
    public final MutableState first;
    public final MutableState second;

    /**
     * The selector is the last argument, after the two states.
     */
    public StateUpdateAction2(MutableState mutableState, MutableState mutableState2, int i) {
        this.action = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                // Sets first to FALSE and clears second to null.
                final MutableState guideUserIntentSuppressedState = first;
                final MutableState guideSessionLivePreviewVerticalLockOffered = second;
                guideUserIntentSuppressedState.setValue(Boolean.FALSE);
                guideSessionLivePreviewVerticalLockOffered.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // Clears first and sets second to TRUE; cases 10, 11 and default follow the same
                // pattern.
                final MutableState latestCompositionAdvice = first;
                final MutableState suggestedCaptureMode = second;
                latestCompositionAdvice.setValue(null);
                suggestedCaptureMode.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                final MutableState cameraZoom = first;
                final MutableState dismissedCaptureMode = second;
                // Clears both states to null.
                cameraZoom.setValue(null);
                dismissedCaptureMode.setValue(null);
                return Unit.INSTANCE;
            case 3:
                final State fpsMode = first;
                final MutableState permission = second;
                // Reads first's value as a String; only null triggers setFlagValue on second, and
                // any other value leaves second untouched.
                if ((String) fpsMode.getValue() == null) {
                    CameraOverlays.setFlagValue(permission, false);
                }
                return Unit.INSTANCE;
            case 4:
                final MutableState snackbarHost = first;
                final MutableState scope = second;
                // Changes both states only through the CameraOverlays helpers.
                CameraOverlays.setFlagValue(snackbarHost, false);
                CameraOverlays.writeBooleanState(scope, true);
                return Unit.INSTANCE;
            case 5:
                final State content = first;
                final MutableState lifecycleOwner = second;
                // Unboxes first's value, so it must hold a non-null Boolean; false sets second to
                // FALSE, true changes nothing.
                if (!(Boolean) content.getValue()) {
                    lifecycleOwner.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 6:
                final MutableState context = first;
                final MutableState coroutineScope = second;
                context.setValue(Boolean.FALSE);
                CameraOverlays.writeBooleanState(coroutineScope, true);
                return Unit.INSTANCE;
            case 7:
                final MutableState lifecycle = first;
                final MutableState hasCameraPermission = second;
                lifecycle.setValue(Boolean.FALSE);
                final FeatureFlags flags = FeatureFlags.INSTANCE;
                // Turns collage mode off before flipping second, so TRUE in second becomes FALSE
                // and FALSE becomes TRUE.
                FeatureFlags.setCollageMode(false);
                hasCameraPermission.setValue(!(Boolean) hasCameraPermission.getValue());
                return Unit.INSTANCE;
            case 8:
                final MutableState cameraExecutor = first;
                final MutableState context$1 = second;
                CameraOverlays.setFlagValue(cameraExecutor, false);
                // next is the negation of second's value; when next is true and
                // ConfigHelper.isKnown rejects the current LUT id, "original" is loaded before
                // second is written.
                final boolean next = !(Boolean) context$1.getValue();
                if (next) {
                    final ConfigHelper filterStore = ConfigHelper.INSTANCE;
                    final AdjustmentStore cn = AdjustmentStore.INSTANCE;
                    final String currentLutId = AdjustmentStore.getLutId();
                    if (!ConfigHelper.isKnown(currentLutId)) {
                        AdjustmentStore.loadLut("original");
                    }
                }
                context$1.setValue(next);
                return Unit.INSTANCE;
            case 9:
                final MutableState initialChoiceDone = first;
                final MutableState summaryShownThisSession = second;
                initialChoiceDone.setValue(Boolean.FALSE);
                // Stores the current value of MediaUtils.sequence into second.
                summaryShownThisSession.setValue(MediaUtils.sequence);
                return Unit.INSTANCE;
            case 10:
                final MutableState outputDir = first;
                final MutableState executing = second;
                outputDir.setValue(null);
                executing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                final MutableState preferredLens = first;
                final MutableState isEncoding = second;
                preferredLens.setValue(null);
                isEncoding.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Listed before case 12, yet a selector of 12 still goes to its own label; default
            // catches every other value, such as 13 or -1.
            default:
                final MutableState postProgress = first;
                final MutableState isPostProcessing = second;
                postProgress.setValue(null);
                isPostProcessing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                final State postState = first;
                final MutableState hovering = second;
                // Same conditional rule as case 5: second becomes FALSE only when first holds
                // false.
                if (!(Boolean) postState.getValue()) {
                    hovering.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
