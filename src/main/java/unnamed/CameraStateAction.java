package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of several actions picked by caseIndex. The four slots hold different types per case,
 * so each branch casts them its own way.
 */
public final class CameraStateAction implements Function0 {
    // Selects which action invoke() runs.
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public CameraStateAction(LinkedHashMap linkedHashMap, String str, ld2 mutableState, ld2 mutableState2) {
        this.caseIndex = 3;
        this.secondArg = linkedHashMap;
        this.firstArg = str;
        this.fourthArg = mutableState;
        this.thirdArg = mutableState2;
    }

    public CameraStateAction(Context context, CameraPrefs cameraPrefs, CameraController cameraController, ld2 mutableState) {
        this.caseIndex = 1;
        this.firstArg = context;
        this.secondArg = cameraPrefs;
        this.thirdArg = cameraController;
        this.fourthArg = mutableState;
    }

    public CameraStateAction(CameraController cameraController, ld2 mutableState, Context context, ld2 mutableState2) {
        this.caseIndex = 2;
        this.firstArg = cameraController;
        this.fourthArg = mutableState;
        this.secondArg = context;
        this.thirdArg = mutableState2;
    }

    public CameraStateAction(CoroutineScope coroutineScope, ld2 mutableState, ld2 mutableState2, ld2 mutableState3) {
        this.caseIndex = 4;
        this.firstArg = coroutineScope;
        this.fourthArg = mutableState;
        this.thirdArg = mutableState2;
        this.secondArg = mutableState3;
    }

    /**
     * Generic constructor: obj3 goes to fourthArg and obj4 to thirdArg, and cases 5, 6 and default
     * read the slots in that swapped order. Any index other than 0 to 6 runs the default branch.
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
        // A caseIndex that does not match the constructor used makes a branch cast fail with
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                String selected = (String) this.firstArg;
                CameraPrefs cameraPrefs = (CameraPrefs) this.secondArg;
                ld2 frameStyle$delegate = (ld2) this.fourthArg;
                ld2 isMomentsCaptionActive$delegate = (ld2) this.thirdArg;
                // The in-memory state is set before the prefs; apply() writes them in the
                // background without reporting failure.
                frameStyle$delegate.setValue(selected);
                cameraPrefs.frameStyle.setValue(selected);
                SharedPreferences.Editor edit = cameraPrefs.prefs.edit();
                edit.putString("aspectRatio", selected);
                edit.apply();
                // Picking a style always turns the moments caption off.
                isMomentsCaptionActive$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.firstArg;
                CameraPrefs preferences = (CameraPrefs) this.secondArg;
                CameraController cameraController = (CameraController) this.thirdArg;
                ld2 state$delegate = (ld2) this.fourthArg;
                // Nothing happens while the state is already true.
                if (!((Boolean) state$delegate.getValue()).booleanValue()) {
                    CameraControl createCameraControl = ComparatorFactory.createCameraControl(context);
                    CaptionRenderer captionRenderer = CaptionRenderer.INSTANCE;
                    CaptionStyle style = CaptionRenderer.parseStyle(preferences.getFrameStyle());
                    boolean isMomentsCaptionActive = preferences.isMomentsCaptionActive();
                    boolean booleanValue = ((Boolean) preferences.timeWatermarkEnabled.getValue()).booleanValue();
                    String frameStyle = preferences.getFrameStyle();
                    cameraController.cameraLabel = frameStyle;
                    cameraController.releasing = isMomentsCaptionActive;
                    cameraController.torchOn = booleanValue;
                    TaskDispatcher taskDispatcher = null;
                    // Location and params are fetched only for a style other than NONE; location
                    // is also null when there is no supplier.
                    Location location = style != CaptionStyle.NONE && (taskDispatcher = cameraController.locationSupplier) != null ? (Location) taskDispatcher.invoke() : null;
                    CameraParams buildCameraParams = style != CaptionStyle.NONE ? cameraController.buildCameraParams() : null;
                    float computeZoomRatio = cameraController.computeZoomRatio();
                    float floatValue = ((Number) cameraController.zoomRatioLive.getValue()).floatValue();
                    // cameraSettings becomes null when no control is created, but LightTrailParams
                    // still receives that null control.
                    cameraController.cameraSettings = createCameraControl != null ? new EncoderConfig(createCameraControl, 0) : null;
                    cameraController.lightTrailConfig = new LightTrailParams(createCameraControl, computeZoomRatio, floatValue, booleanValue, style, context, location, buildCameraParams, isMomentsCaptionActive);
                    // Without exposureControl the capture does not start: it reports, logs and
                    // toasts, and isStarted is left as it was.
                    if (cameraController.exposureControl == null) {
                        // A failure while reporting is swallowed so the log and toast still run.
                        try {
                            AppCoroutineScope appCoroutineScope = AppLogger.crashSaveScope;
                            AppLogger.reportException(cameraController.appContext, "light_trail_not_ready", "按住流光快门但帧流未绑定（界面显示可拍、实际没有 ImageAnalysis） 裸路径=" + cameraController.isSessionActive() + " 流光开=" + cameraController.closing + " 视频模式=" + cameraController.videoMode + " " + cameraController.describeState2(), null);
                        } catch (Throwable unused) {
                        }
                        Log.w("MolaCamera", "流光快门起不来：imageAnalysis 未绑定（裸路径=" + cameraController.isSessionActive() + " 流光开=" + cameraController.closing + "）");
                        Toast.makeText(context, "流光快门未就绪，请切换一次画幅或重开 App 再试", 0).show();
                    } else {
                        // SILK only when ur1.l matches lensMode against "silk"; otherwise TRAIL.
                        LightTrailMode lightTrailMode = ur1.l(cameraController.lensMode, "silk") ? LightTrailMode.SILK : LightTrailMode.TRAIL;
                        LightTrailEventListener lightTrailEventListener = cameraController.eventListener;
                        // The mode and counters change under the listener's lock, so a reader
                        // holding it never sees the new mode with old counts.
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
                        // Per-run values are reset so nothing carries over from an earlier
                        // capture.
                        cameraController.rotationDegrees = -1;
                        cameraController.focusLocked = ((Boolean) cameraController.autoExposureLock.getValue()).booleanValue();
                        cameraController.albumUpdater.update(null);
                        cameraController.lastSampleTime = 0L;
                        // isStarted and the flash publish come last, after the listener and fields
                        // are reset.
                        cameraController.isStarted = true;
                        cameraController.flashLive.publish(null, Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                CameraController controller = (CameraController) this.firstArg;
                ld2 videoRecording$delegate = (ld2) this.fourthArg;
                Context ctx = (Context) this.secondArg;
                ld2 recordingStartTime$delegate = (ld2) this.thirdArg;
                // Works as a toggle. Both start callbacks share context and state and differ only
                // in their index, 3 and 4.
                if (((Boolean) videoRecording$delegate.getValue()).booleanValue()) {
                    controller.stopRecording();
                } else {
                    controller.startRecording(new ToastCallback(ctx, controller, recordingStartTime$delegate, 3), new ToastCallback(ctx, controller, recordingStartTime$delegate, 4));
                }
                return Unit.INSTANCE;
            case 3:
                LinkedHashMap ratios = (LinkedHashMap) this.secondArg;
                String ratioKey = (String) this.firstArg;
                ld2 expanded$delegate = (ld2) this.fourthArg;
                ld2 aspectRatio$delegate = (ld2) this.thirdArg;
                // The menu collapses first. A key missing from the map selects index 0.
                expanded$delegate.setValue(Boolean.FALSE);
                Integer ratioIndex = (Integer) ratios.get(ratioKey);
                aspectRatio$delegate.setValue(Integer.valueOf(ratioIndex != null ? ratioIndex.intValue() : 0));
                return Unit.INSTANCE;
            case 4:
                CoroutineScope scope = (CoroutineScope) this.firstArg;
                ld2 fullBarsExpanded$delegate = (ld2) this.fourthArg;
                ld2 showStampPicker$delegate = (ld2) this.thirdArg;
                ld2 showDatePicker$delegate = (ld2) this.secondArg;
                // Launches and returns at once; the picker states change later, inside the
                // coroutine.
                AppUtils.launchCoroutine(scope, null, new DerivedStateFactory(fullBarsExpanded$delegate, showStampPicker$delegate, showDatePicker$delegate, null, 19), 3);
                return Unit.INSTANCE;
            case 5:
                Float b = (Float) this.firstArg;
                AnchorState anchorState = (AnchorState) this.secondArg;
                Float newB = (Float) this.fourthArg;
                UpdateScope updateScope = (UpdateScope) this.thirdArg;
                // Rebuilds only when a bound changed. Float.equals treats NaN as equal to NaN and
                // 0.0 as unequal to -0.0.
                if (!b.equals(anchorState.a) || !newB.equals(anchorState.b)) {
                    anchorState.a = b;
                    anchorState.b = newB;
                    anchorState.updateJob = new AnchorUpdate(updateScope, LayoutModifier.defaultSpec, b, newB, null);
                    anchorState.holder.flag.setValue(Boolean.TRUE);
                    anchorState.e = false;
                    anchorState.f = true;
                }
                return Unit.INSTANCE;
            case 6:
                SheetHolder holder = (SheetHolder) this.firstArg;
                SlotValue first = (SlotValue) this.secondArg;
                SlotValue second = (SlotValue) this.fourthArg;
                SlotValue third = (SlotValue) this.thirdArg;
                // second and third come from the swapped fourth and third slots.
                holder.primary = first;
                holder.secondary = second;
                holder.tertiary = third;
                return Unit.INSTANCE;
            default:
                SheetHolder sheetHolder = (SheetHolder) this.firstArg;
                CoroutineScope sheetScope = (CoroutineScope) this.secondArg;
                AnimatedValueHolder shouldShow = (AnimatedValueHolder) this.fourthArg;
                Function0 onResult = (Function0) this.thirdArg;
                // From Expanded with a PartiallyExpanded anchor, two coroutines run and onResult
                // is never called.
                if ((pg3) sheetHolder.sheetState.valueState.getValue() == pg3.Expanded) {
                    o52 anchors = sheetHolder.sheetState.d();
                    pg3 sheetValue = pg3.PartiallyExpanded;
                    if (anchors.a.containsKey(sheetValue)) {
                        AppUtils.launchCoroutine(sheetScope, null, new SheetRoutine(5, shouldShow, null), 3);
                        AppUtils.launchCoroutine(sheetScope, null, new SheetAction(sheetHolder, null, 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                // Only this path runs onResult, once the launched job completes.
                AppUtils.launchCoroutine(sheetScope, null, new SheetAction(sheetHolder, null, 1), 3).K(new CompletionCallback(onResult, 3));
                return Unit.INSTANCE;
        }
    }
}
