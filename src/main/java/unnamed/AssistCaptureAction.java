package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Exits assist mode and then runs the AI login check. The resets come first so the check starts
 * from a capture state with no shutter or countdown pending.
 */
public final class AssistCaptureAction implements Function0 {
    public final ld2 assistFlag;
    public final ld2 shutterFlag;
    public final ld2 countdownFlag;
    public final CameraController coroutineScope;
    public final ld2 timerState;
    public final CameraPrefs scopeHolder;
    public final ld2 cameraState;
    public final Context context;
    public final CoroutineScope callback;
    public final ld2 photoCount;
    public final ld2 delayState;
    public final ld2 filterState;
    public final ld2 recordState;
    public final ld2 zoomState;

    public AssistCaptureAction(ld2 assistFlag, ld2 shutterFlag, ld2 countdownFlag, CameraController coroutineScope, ld2 timerState, CameraPrefs scopeHolder, ld2 cameraState, Context context, CoroutineScope callback, ld2 photoCount, ld2 delayState, ld2 filterState, ld2 recordState, ld2 zoomState) {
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
        // Only the Assist overlay is dismissed. Any other overlay mode is left as it is.
        if (FeatureFlags.currentMode() == OverlayMode.Assist) {
            FeatureFlags.modeState.setValue(OverlayMode.None);
        }
        CameraOverlays.setFlagValue(this.assistFlag, false);
        this.shutterFlag.setValue(false);
        this.countdownFlag.setValue(false);
        // Runs after the three flags are cleared, so capture ends and zoom is restored with assist
        // already off.
        CameraOverlays.endCaptureAndRestoreZoom(this.coroutineScope, this.timerState);
        // Always passes true. The wrapper pairs the prefs with the camera state under tag 0.
        CameraOverlays.requireLoginForAi(this.context, this.callback, this.cameraState, this.photoCount, this.delayState, this.filterState, this.recordState, this.zoomState, true, new ObjectWrapper(this.scopeHolder, this.cameraState, 0));
        return Unit.INSTANCE;
    }
}
