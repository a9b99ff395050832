/*
 * Packs several UI callbacks into one no-argument function: each constructor fixes a case number
 * and stores up to four captured values, and invoke() casts them back according to that number.
 * Case 0 stores a chosen frame style, case 1 arms the controller's light-trail capture, case 2
 * toggles video recording, case 3 picks an aspect ratio from a map, and case 4 launches a
 * coroutine over three state holders. Every case returns Unit, as does an unknown number. Slot
 * order differs per constructor, so each case must read exactly the slots its constructor filled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CameraStateAction implements Function0 {
    // Selects which action invoke() runs.
    public final int caseIndex;
    /**
     * The meaning of the four slots depends on caseIndex; each case in invoke() casts them to the
     * types its constructor stored.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Case 3: the ratio key goes to firstArg and the map to secondArg, so invoke() looks the key
     * up in the map.
     */
    public CameraStateAction(LinkedHashMap linkedHashMap, String str, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 3;
        this.secondArg = linkedHashMap;
        this.firstArg = str;
        this.fourthArg = mutableState;
        this.thirdArg = mutableState2;
    }

    /**
     * Case 1: the fourth slot holds the flag that, when true, makes invoke() do nothing.
     */
    public CameraStateAction(Context context, CameraPrefs cameraPrefs, CameraController cameraController, MutableState mutableState) {
        this.caseIndex = 1;
        this.firstArg = context;
        this.secondArg = cameraPrefs;
        this.thirdArg = cameraController;
        this.fourthArg = mutableState;
    }

    /**
     * Case 2: the recording flag sits in fourthArg and the start-time state in thirdArg.
     */
    public CameraStateAction(CameraController cameraController, MutableState mutableState, Context context, MutableState mutableState2) {
        this.caseIndex = 2;
        this.firstArg = cameraController;
        this.fourthArg = mutableState;
        this.secondArg = context;
        this.thirdArg = mutableState2;
    }

    /**
     * Case 4: note the reversed order, the first state goes to fourthArg and the third to
     * secondArg.
     */
    public CameraStateAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 4;
        this.firstArg = coroutineScope;
        this.fourthArg = mutableState;
        this.thirdArg = mutableState2;
        this.secondArg = mutableState3;
    }

    /**
     * Used for any case number given by the caller, including case 0; obj3 lands in fourthArg and
     * obj4 in thirdArg, matching how case 0 reads them.
     */
    public CameraStateAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.fourthArg = obj3;
        this.thirdArg = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                String selected = (String) this.firstArg;
                CameraPrefs cameraPrefs = (CameraPrefs) this.secondArg;
                MutableState frameStyle$delegate = (MutableState) this.fourthArg;
                MutableState isMomentsCaptionActive$delegate = (MutableState) this.thirdArg;
                // The selection is written to the local state, the preferences' live state and
                // SharedPreferences, so the UI, the controller and the next launch agree.
                frameStyle$delegate.setValue(selected);
                cameraPrefs.frameStyle.setValue(selected);
                SharedPreferences.Editor edit = cameraPrefs.prefs.edit();
                edit.putString("frameStyle", selected);
                edit.apply();
                // Choosing a frame style always switches the caption flag off.
                isMomentsCaptionActive$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.firstArg;
                CameraPrefs preferences = (CameraPrefs) this.secondArg;
                CameraController cameraController = (CameraController) this.thirdArg;
                MutableState state$delegate = (MutableState) this.fourthArg;
                // Runs only while the captured flag is false; otherwise the press is ignored.
                if (!((Boolean) state$delegate.getValue()).booleanValue()) {
                    ColorGrade createCameraControl = ComparatorFactory.loadActiveGrade(context);
                    CaptionRenderer captionRenderer = CaptionRenderer.INSTANCE;
                    CaptionStyle style = CaptionRenderer.parseStyle(preferences.getFrameStyle());
                    boolean isMomentsCaptionActive = preferences.isMomentsCaptionActive();
                    boolean booleanValue = ((Boolean) preferences.timeWatermarkEnabled.getValue()).booleanValue();
                    String frameStyle = preferences.getFrameStyle();
                    cameraController.cameraLabel = frameStyle;
                    cameraController.captionEnabled = isMomentsCaptionActive;
                    cameraController.torchOn = booleanValue;
                    Function0 taskDispatcher = null;
                    // The location is fetched only when a caption style is in use and a supplier
                    // is set; otherwise it stays null.
                    Location location = style != CaptionStyle.NONE && (taskDispatcher = cameraController.locationSupplier) != null ? (Location) taskDispatcher.invoke() : null;
                    CameraParams buildCameraParams = style != CaptionStyle.NONE ? cameraController.buildCameraParams() : null;
                    float computeZoomRatio = cameraController.computeDisplayZoom();
                    float floatValue = ((Number) cameraController.zoomRatioLive.getValue()).floatValue();
                    // No active color grade means no encoder config, but the light-trail params
                    // below are still built with the null grade.
                    cameraController.cameraSettings = createCameraControl != null ? new EncoderConfig(createCameraControl, 0) : null;
                    cameraController.lightTrailConfig = new LightTrailParams(createCameraControl, computeZoomRatio, floatValue, booleanValue, style, context, location, buildCameraParams, isMomentsCaptionActive);
                    // Without a bound analysis stream, capture cannot start: the condition is
                    // reported, logged and shown as a toast, and no capture state changes.
                    if (cameraController.exposureControl == null) {
                        try {
                            // Any failure while reporting is swallowed so the warning and toast
                            // still run.
                            CoroutineScope appCoroutineScope = AppLogger.crashSaveScope;
                            AppLogger.reportException(cameraController.appContext, "light_trail_not_ready", "按住流光快门但帧流未绑定（界面显示可拍、实际没有 ImageAnalysis） 裸路径=" + cameraController.isSessionActive() + " 流光开=" + cameraController.closing + " 视频模式=" + cameraController.videoMode + " " + cameraController.describeState2(), null);
                        } catch (Throwable unused) {
                        }
                        Log.w("MolaCamera", "流光快门起不来：imageAnalysis 未绑定（裸路径=" + cameraController.isSessionActive() + " 流光开=" + cameraController.closing + "）");
                        Toast.makeText(context, "流光快门未就绪，请切换一次画幅或重开 App 再试", 0).show();
                    } else {
                        // Only the exact mode string "silk" selects SILK; any other value,
                        // including null, selects TRAIL.
                        LightTrailMode lightTrailMode = Intrinsics.areEqual(cameraController.lightTrailMode, "silk") ? LightTrailMode.SILK : LightTrailMode.TRAIL;
                        LightTrailEventListener lightTrailEventListener = cameraController.eventListener;
                        // Counters and cached events are cleared under the listener's lock so a
                        // frame callback never sees a half-reset listener.
                        synchronized (lightTrailEventListener.lock) {
                            lightTrailEventListener.mode = lightTrailMode;
                            lightTrailEventListener.frameCount = 0;
                            lightTrailEventListener.sampleCount = 0;
                            lightTrailEventListener.dropCount = 0;
                            lightTrailEventListener.pendingEvent = null;
                            lightTrailEventListener.lastEvent = null;
                            lightTrailEventListener.cachedEvent = null;
                            lightTrailEventListener.resultCache = null;
                        }
                        // Sets rotation to -1 and last sample time to 0 before isStarted becomes
                        // true, so the first frame begins from a clean state.
                        cameraController.rotationDegrees = -1;
                        cameraController.focusLocked = ((Boolean) cameraController.autoExposureLock.getValue()).booleanValue();
                        cameraController.albumUpdater.setValue(null);
                        cameraController.lastSampleTime = 0L;
                        cameraController.isStarted = true;
                        cameraController.flashLive.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                CameraController controller = (CameraController) this.firstArg;
                MutableState videoRecording$delegate = (MutableState) this.fourthArg;
                Context ctx = (Context) this.secondArg;
                MutableState recordingStartTime$delegate = (MutableState) this.thirdArg;
                // The same press stops a running recording or starts a new one; both callbacks
                // share the context, controller and start-time state.
                if (((Boolean) videoRecording$delegate.getValue()).booleanValue()) {
                    controller.stopRecording();
                } else {
                    controller.startRecording(new ToastCallback(ctx, controller, recordingStartTime$delegate, 3), new ToastCallback(ctx, controller, recordingStartTime$delegate, 4));
                }
                return Unit.INSTANCE;
            case 3:
                LinkedHashMap ratios = (LinkedHashMap) this.secondArg;
                String ratioKey = (String) this.firstArg;
                MutableState expanded$delegate = (MutableState) this.fourthArg;
                MutableState aspectRatio$delegate = (MutableState) this.thirdArg;
                // The menu is closed before the ratio is applied.
                expanded$delegate.setValue(Boolean.FALSE);
                Integer ratioIndex = (Integer) ratios.get(ratioKey);
                // A key missing from the map yields index 0, so an unknown ratio falls back to the
                // first entry.
                aspectRatio$delegate.setValue(Integer.valueOf(ratioIndex != null ? ratioIndex.intValue() : 0));
                return Unit.INSTANCE;
            case 4:
                CoroutineScope scope = (CoroutineScope) this.firstArg;
                MutableState fullBarsExpanded$delegate = (MutableState) this.fourthArg;
                MutableState showStampPicker$delegate = (MutableState) this.thirdArg;
                MutableState showDatePicker$delegate = (MutableState) this.secondArg;
                // The three states are handed to a coroutine body built in the launched scope, so
                // the work runs asynchronously after invoke() returns.
                AppUtils.launchCoroutine(scope, null, new DerivedStateFactory(fullBarsExpanded$delegate, showStampPicker$delegate, showDatePicker$delegate, null, 19), 3);
                return Unit.INSTANCE;
            default:
                // An unlisted case number has no effect.
                return Unit.INSTANCE;
        }
    }
}
