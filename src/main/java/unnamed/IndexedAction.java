package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.objects.ObjectDetection;
import com.google.mlkit.vision.objects.ObjectDetector;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.net.HttpURLConnection;

// Runs one of several fixed actions, chosen by the index given at construction.
public final class IndexedAction implements ComposableFunction1 {
    public final int index;

    public IndexedAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                SessionState session = SessionState.INSTANCE;
                SessionState.currentStep.setIntValue(0);
                SessionState.progress.setFloatValue(0.0F);
                SessionState.countdown.setIntValue(0);
                SpeechMode mode = SpeechMode.Speaking;
                SessionState.speechMode.setValue(mode);
                SessionState.setResult(null);
                SessionState.attempts.setIntValue(0);
                SessionState.setPhase(SessionPhase.Executing);
                return UnitResult.INSTANCE;
            }
            case 1: {
                SessionState session = SessionState.INSTANCE;
                SessionState.confirmVisible.setValue(Boolean.FALSE);
                SessionState.close(true);
                return UnitResult.INSTANCE;
            }
            case 2: {
                int mode = SessionScreen.mode;
                return UnitResult.INSTANCE;
            }
            case 3: {
                SessionState session = SessionState.INSTANCE;
                SessionState.confirmVisible.setValue(Boolean.FALSE);
                SessionState.close(true);
                return UnitResult.INSTANCE;
            }
            case 4: {
                SessionState session = SessionState.INSTANCE;
                SessionState.setSelection(0);
                SessionState.recording.setValue(Boolean.FALSE);
                SessionState.setPhase(SessionPhase.Analyzing);
                return UnitResult.INSTANCE;
            }
            case 5: {
                SessionState session = SessionState.INSTANCE;
                SessionState.confirmVisible.setValue(Boolean.FALSE);
                SessionState.close(true);
                return UnitResult.INSTANCE;
            }
            case 6: {
                SessionState session = SessionState.INSTANCE;
                SessionState.confirmVisible.setValue(Boolean.FALSE);
                SessionState.close(true);
                return UnitResult.INSTANCE;
            }
            case 7: {
                SessionState session = SessionState.INSTANCE;
                SessionState.setPhase(SessionPhase.Input);
                return UnitResult.INSTANCE;
            }
            case 8: {
                LocalKey local = ActionLocals.defaultLocal;
                return EmptyState.INSTANCE;
            }
            case 9: {
                CameraState cameraState = CameraState.INSTANCE;
                CameraState.pickerActive.setValue(Boolean.TRUE);
                CameraState.pickedItem.setValue(null);
                CameraStateValue value = CameraStateValue.Picking;
                CameraState.status.setValue(value);
                return UnitResult.INSTANCE;
            }
            case 10: {
                CameraState cameraState = CameraState.INSTANCE;
                CameraState.pickerActive.setValue(Boolean.FALSE);
                CameraState.pickedItem.setValue(null);
                CameraStateValue value = CameraStateValue.Warming;
                CameraState.status.setValue(value);
                return UnitResult.INSTANCE;
            }
            case 11:
                return new ColorBrush(ColorUtils.fromArgb(1308617531));
            case 12: {
                StateKey key = DisplaySettings.localKey;
                return null;
            }
            case 13: {
                CameraState cameraState = CameraState.INSTANCE;
                if (CameraState.getStatus() != CameraStateValue.Idle) {
                    CameraState.stopPreview();
                }
                return UnitResult.INSTANCE;
            }
            case 14: {
                SessionState session = SessionState.INSTANCE;
                SessionState.resetInput(true);
                SessionState.setPhase(SessionPhase.Input);
                return UnitResult.INSTANCE;
            }
            case 15:
                BitmapStore.reset();
                return UnitResult.INSTANCE;
            case 16: {
                Bitmap bitmap = BitmapStore.bitmap;
                if (bitmap != null) {
                    BitmapStore.process(bitmap);
                }
                return UnitResult.INSTANCE;
            }
            case 17: {
                CameraState cameraState = CameraState.INSTANCE;
                CameraState.overlayRequested.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            }
            case 18: {
                AssistState assistState = AssistState.INSTANCE;
                if (AssistState.getStatus() != AssistStatus.Idle) {
                    RequestState.cancelled = true;
                    HttpURLConnection connection = RequestState.connection;
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                CameraState cameraState = CameraState.INSTANCE;
                CameraState.active.setValue(Boolean.FALSE);
                CameraState.releaseCamera();
                CameraState.stopPreview();
                return UnitResult.INSTANCE;
            }
            case 19: {
                CameraState cameraState = CameraState.INSTANCE;
                if (CameraState.getStatus() != CameraStateValue.Idle) {
                    CameraState.resetting.setValue(Boolean.TRUE);
                    CameraState.clearFrames();
                    CameraState.lastFrame = null;
                    CameraState.detections = EmptyResults.INSTANCE;
                    CameraState.frameReady = false;
                    CameraState.analyzing = false;
                    CameraState.focusLocked = false;
                    CameraState.exposureLocked = false;
                    CameraState.lastResult = null;
                    CameraState.setTarget(null);
                    CameraState.zoomRatio = 1.0F;
                    CameraState.focusX.setFloatValue(0.5F);
                    CameraState.focusY.setFloatValue(0.5F);
                    CameraState.tilt.setFloatValue(0.0F);
                    ObservableState torch = CameraState.torchEnabled;
                    Boolean off = Boolean.FALSE;
                    torch.setValue(off);
                    CameraState.selectedObject.setValue(null);
                    CameraState.pickerActive.setValue(off);
                    CameraState.pickedItem.setValue(null);
                    CameraState.setZoom(0.0F);
                    CameraState.panX.setFloatValue(0.0F);
                    CameraState.panY.setFloatValue(0.0F);
                    CameraState.offsetX.setFloatValue(0.0F);
                    CameraState.offsetY.setFloatValue(0.0F);
                    CameraState.scaleX.setFloatValue(0.0F);
                    CameraState.scaleY.setFloatValue(0.0F);
                    CameraState.angle.setFloatValue(0.0F);
                    CameraState.setOverlay(null);
                    CameraState.setBrightness(0.0F);
                    DetectionCache cache = DetectionCache.INSTANCE;
                    DetectionCache.entries.clear();
                    DetectionCache.current = null;
                    DetectionCache.mode = CacheMode.NONE;
                    CameraState.generation++;
                    CameraStateValue value = CameraStateValue.Warming;
                    CameraState.status.setValue(value);
                }
                return UnitResult.INSTANCE;
            }
            case 20: {
                SessionState session = SessionState.INSTANCE;
                SessionState.countdown.setIntValue(3);
                SessionState.setPhase(SessionPhase.Countdown);
                return UnitResult.INSTANCE;
            }
            case 21: {
                SessionState session = SessionState.INSTANCE;
                SessionState.confirmVisible.setValue(Boolean.FALSE);
                SessionState.close(true);
                return UnitResult.INSTANCE;
            }
            case 22:
                return UnitResult.INSTANCE;
            case 23: {
                ConfigValue config = AppDefaults.config;
                return UnitResult.INSTANCE;
            }
            case 24: {
                AssistState assistState = AssistState.INSTANCE;
                return AssistState.getStatus();
            }
            case 25: {
                AssistState assistState = AssistState.INSTANCE;
                AssistState.setBusy(false);
                ObservableState action = AssistState.action;
                if (action.getValue() == AssistAction.Close) {
                    action.setValue(AssistAction.Assist);
                }
                return UnitResult.INSTANCE;
            }
            case 26:
                return ColorPalette.withDefaults(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 27: {
                StateKey key = ColorPalette.localPalette;
                return Boolean.TRUE;
            }
            case 28: {
                ObjectDetectorOptions build = new ObjectDetectorOptions.Builder().setDetectorMode(2).enableMultipleObjects().enableClassification().build();
                ObjectDetector client = ObjectDetection.getClient(build);
                return client;
            }
            default: {
                FaceDetectorOptions build2 = new FaceDetectorOptions.Builder().setPerformanceMode(1).build();
                FaceDetector client2 = FaceDetection.getClient(build2);
                return client2;
            }
        }
    }
}
