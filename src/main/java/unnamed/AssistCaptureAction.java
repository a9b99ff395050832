/*
 * Resets assist-related UI state and then hands off to the AI login check. On invoke it moves the
 * global overlay mode out of Assist, turns off three flags, ends the capture and restores zoom,
 * and only then calls requireLoginForAi with the captured camera states and an
 * OnboardingStepAction built from the prefs and camera state. All state comes in through the
 * constructor and is stored unchanged, so one instance works on the same MutableState objects
 * every time it runs.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AssistCaptureAction implements Function0 {
    public final MutableState assistFlag;
    public final MutableState shutterFlag;
    public final MutableState countdownFlag;
    /**
     * Holds a CameraController, which endCaptureAndRestoreZoom receives together with timerState.
     */
    public final CameraController coroutineScope;
    public final MutableState timerState;
    public final CameraPrefs scopeHolder;
    public final MutableState cameraState;
    public final Context context;
    public final CoroutineScope callback;
    public final MutableState photoCount;
    public final MutableState delayState;
    public final MutableState filterState;
    public final MutableState recordState;
    public final MutableState zoomState;

    public AssistCaptureAction(MutableState assistFlag, MutableState shutterFlag, MutableState countdownFlag, CameraController coroutineScope, MutableState timerState, CameraPrefs scopeHolder, MutableState cameraState, Context context, CoroutineScope callback, MutableState photoCount, MutableState delayState, MutableState filterState, MutableState recordState, MutableState zoomState) {
        this.assistFlag = assistFlag;
        this.shutterFlag = shutterFlag;
        this.countdownFlag = countdownFlag;
        this.coroutineScope = coroutineScope;
        this.timerState = timerState;
        this.scopeHolder = scopeHolder;
        this.cameraState = cameraState;
        this.context = context;
        this.callback = callback;
        this.photoCount = photoCount;
        this.delayState = delayState;
        this.filterState = filterState;
        this.recordState = recordState;
        this.zoomState = zoomState;
    }

    @Override
    public final Object invoke() {
        // The overlay mode changes only when it is Assist; any other mode is left as it is.
        if (FeatureFlags.currentMode() == OverlayMode.Assist) {
            FeatureFlags.modeState.setValue(OverlayMode.None);
        }
        CameraOverlays.setFlagValue(this.assistFlag, false);
        this.shutterFlag.setValue(false);
        this.countdownFlag.setValue(false);
        // Runs after the three flags are cleared and before the login check.
        CameraOverlays.endCaptureAndRestoreZoom(this.coroutineScope, this.timerState);
        // The true argument and the OnboardingStepAction with 0 as its last argument are fixed
        // here; callers cannot change them.
        CameraOverlays.requireLoginForAi(this.context, this.callback, this.cameraState, this.photoCount, this.delayState, this.filterState, this.recordState, this.zoomState, true, new OnboardingStepAction(this.scopeHolder, this.cameraState, 0));
        return Unit.INSTANCE;
    }
}
