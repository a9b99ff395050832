/*
 * Most cases change static state in Telemetry, EditorState, AssistState, RequestState or
 * BitmapStore and return Unit. Cases 11, 24 and 28 and the default case return values instead: a
 * color-based result, the assist status, a new object detector, and a new face detector. Cases 1,
 * 3, 5, 6 and 21 have the same body. Cases 2 and 22 change nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.objects.ObjectDetection;
import com.google.mlkit.vision.objects.ObjectDetector;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.net.HttpURLConnection;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Runs one of several fixed actions, chosen by the index given at construction.
public final class IndexedAction implements Function0 {
    /**
     * Any index without its own case, such as 8, 12, 23, 26 or 27, falls through to the default
     * and builds a face detector.
     */
    public final int index;

    public IndexedAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Telemetry session = Telemetry.INSTANCE;
                // Case 0 sets the step, progress, countdown and retry count back to zero, sets the
                // phase to Speaking and clears the hint. The stage is set to Executing last.
                Telemetry.stepIndex.setIntValue(0);
                Telemetry.progress.setFloatValue(0.0F);
                Telemetry.countdown.setIntValue(0);
                GuideSpeechPhase mode = GuideSpeechPhase.Speaking;
                Telemetry.phase.setValue(mode);
                Telemetry.setHint(null);
                Telemetry.retryCount.setIntValue(0);
                Telemetry.setPhase(CameraStage.Executing);
                return Unit.INSTANCE;
            }
            case 1: {
                Telemetry session = Telemetry.INSTANCE;
                // Hides the confirmation and then calls close(true). Cases 3, 5, 6 and 21 do
                // exactly the same.
                Telemetry.confirmVisible.setValue(Boolean.FALSE);
                Telemetry.close(true);
                return Unit.INSTANCE;
            }
            case 2: {
                // This only reads the field. No state changes.
                int mode = CameraFlowScreens.defaultIndex;
                return Unit.INSTANCE;
            }
            case 3: {
                Telemetry session = Telemetry.INSTANCE;
                Telemetry.confirmVisible.setValue(Boolean.FALSE);
                Telemetry.close(true);
                return Unit.INSTANCE;
            }
            case 4: {
                Telemetry session = Telemetry.INSTANCE;
                // Resets the step and stops recording before moving to Analyzing.
                Telemetry.setStep(0);
                Telemetry.recording.setValue(Boolean.FALSE);
                Telemetry.setPhase(CameraStage.Analyzing);
                return Unit.INSTANCE;
            }
            case 5: {
                Telemetry session = Telemetry.INSTANCE;
                Telemetry.confirmVisible.setValue(Boolean.FALSE);
                Telemetry.close(true);
                return Unit.INSTANCE;
            }
            case 6: {
                Telemetry session = Telemetry.INSTANCE;
                Telemetry.confirmVisible.setValue(Boolean.FALSE);
                Telemetry.close(true);
                return Unit.INSTANCE;
            }
            case 7: {
                Telemetry session = Telemetry.INSTANCE;
                Telemetry.setPhase(CameraStage.Input);
                return Unit.INSTANCE;
            }
            case 9: {
                EditorState cameraState = EditorState.INSTANCE;
                // Shows the editor with no selected bitmap, in the Selecting phase. Case 10 does
                // the opposite: it hides the editor and sets Warming.
                EditorState.isVisible.setValue(Boolean.TRUE);
                EditorState.selectedBitmapFlow.setValue(null);
                CropPhase value = CropPhase.Selecting;
                EditorState.stateFlow.setValue(value);
                return Unit.INSTANCE;
            }
            case 10: {
                EditorState cameraState = EditorState.INSTANCE;
                EditorState.isVisible.setValue(Boolean.FALSE);
                EditorState.selectedBitmapFlow.setValue(null);
                CropPhase value = CropPhase.Warming;
                EditorState.stateFlow.setValue(value);
                return Unit.INSTANCE;
            }
            case 11:
                // Unlike most cases, this returns whatever dk3.a produces for the given color
                // rather than Unit.
                return dk3.a(ColorKt.Color(1308617531));
            case 13: {
                EditorState cameraState = EditorState.INSTANCE;
                // When the state is already Idle, this case does nothing.
                if (EditorState.getState() != CropPhase.Idle) {
                    EditorState.resetState();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Telemetry session = Telemetry.INSTANCE;
                // The input is reset before the stage changes to Input.
                Telemetry.resetInput(true);
                Telemetry.setPhase(CameraStage.Input);
                return Unit.INSTANCE;
            }
            case 15:
                BitmapStore.reset();
                return Unit.INSTANCE;
            case 16: {
                Bitmap bitmap = BitmapStore.bitmap;
                // With no stored bitmap, nothing is processed.
                if (bitmap != null) {
                    BitmapStore.process(bitmap);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                EditorState cameraState = EditorState.INSTANCE;
                EditorState.overlayRequested.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                AssistState assistState = AssistState.INSTANCE;
                // The in-flight request is cancelled only while the assist status is not Idle. The
                // cancelled flag is set before the connection is disconnected, and a null
                // connection is skipped.
                if (AssistState.getStatus() != AssistStatus.Idle) {
                    RequestState.cancelled = true;
                    HttpURLConnection connection = RequestState.connection;
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                EditorState cameraState = EditorState.INSTANCE;
                // Whatever the assist status, the editor then clears the saved-edits flag, applies
                // pending edits and resets, in that order.
                EditorState.hasSavedEdits.setValue(Boolean.FALSE);
                EditorState.applyPendingEdits();
                EditorState.resetState();
                return Unit.INSTANCE;
            }
            case 19: {
                EditorState cameraState = EditorState.INSTANCE;
                // When Idle this case does nothing. Otherwise it marks edits as saved and sets
                // every adjustment back to its default: exposure and contrast go to 0.5, zoom to
                // 1, and the other sliders to 0.
                if (EditorState.getState() != CropPhase.Idle) {
                    EditorState.hasSavedEdits.setValue(Boolean.TRUE);
                    EditorState.clearOverlays();
                    EditorState.cropBounds = null;
                    EditorState.availableFilters = EmptyList.INSTANCE;
                    EditorState.isHorizontallyFlipped = false;
                    EditorState.isVerticallyFlipped = false;
                    EditorState.isStraightened = false;
                    EditorState.isRotated = false;
                    EditorState.pendingCropRatio = null;
                    EditorState.setOverlayText(null);
                    EditorState.zoomScale = 1.0F;
                    EditorState.exposureState.setFloatValue(0.5F);
                    EditorState.contrastState.setFloatValue(0.5F);
                    EditorState.saturationState.setFloatValue(0.0F);
                    MutableState torch = EditorState.isPaletteActive;
                    Boolean off = Boolean.FALSE;
                    torch.setValue(off);
                    EditorState.cropRectFlow.setValue(null);
                    EditorState.isVisible.setValue(off);
                    EditorState.selectedBitmapFlow.setValue(null);
                    EditorState.setBrightness(0.0F);
                    EditorState.highlightsState.setFloatValue(0.0F);
                    EditorState.shadowsState.setFloatValue(0.0F);
                    EditorState.whitesState.setFloatValue(0.0F);
                    EditorState.blackPointState.setFloatValue(0.0F);
                    EditorState.grainState.setFloatValue(0.0F);
                    EditorState.vignetteState.setFloatValue(0.0F);
                    EditorState.dehazeState.setFloatValue(0.0F);
                    EditorState.setSelectedBitmap(null);
                    EditorState.setLutStrength(0.0F);
                    SmartCropper cache = SmartCropper.INSTANCE;
                    // The smart cropper's state, last crop rectangle and dominant category are
                    // cleared along with the editor fields.
                    cache.getCropperState().clear();
                    cache.setLastCropRect(null);
                    cache.setDominantCategory(ObjectKind.NONE);
                    // editCount goes up once for each reset that actually happens.
                    EditorState.editCount++;
                    CropPhase value = CropPhase.Warming;
                    EditorState.stateFlow.setValue(value);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Telemetry session = Telemetry.INSTANCE;
                // The countdown is set to 3 before the stage becomes Countdown.
                Telemetry.countdown.setIntValue(3);
                Telemetry.setPhase(CameraStage.Countdown);
                return Unit.INSTANCE;
            }
            case 21: {
                Telemetry session = Telemetry.INSTANCE;
                Telemetry.confirmVisible.setValue(Boolean.FALSE);
                Telemetry.close(true);
                return Unit.INSTANCE;
            }
            case 22:
                return Unit.INSTANCE;
            case 24: {
                AssistState assistState = AssistState.INSTANCE;
                // Returns the current status object instead of Unit.
                return AssistState.getStatus();
            }
            case 25: {
                AssistState assistState = AssistState.INSTANCE;
                // Clears the busy flag. An action of Close is switched back to Assist, and any
                // other action is kept.
                AssistState.setBusy(false);
                MutableState action = AssistState.action;
                if (action.getValue() == AssistAction.Close) {
                    action.setValue(AssistAction.Assist);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // Each call builds a new object detector client with multiple objects and
                // classification enabled, passing the raw mode value 2.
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
