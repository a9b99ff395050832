/*
 * Function0 whose invoke runs one of four UI actions chosen by kind: toggling live-photo mode on
 * the camera, clearing a selection and deleting screenshots, starting a membership purchase, and
 * handing a raw-frame fallback task to an executor. Each constructor spreads its arguments across
 * the same shared fields in its own order, and invoke casts each field back according to kind.
 * Every case returns Unit.
 */
package unnamed;

import kotlin.collections.EmptyList;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LivePhotoActions implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object state;
    public final Object context;
    public final Object executor;
    public final Object text;

    /**
     * Kind 0 puts the Context in context and the CameraPrefs in executor; state, text and first to
     * fourth hold the controller, permission launcher, bitmap source, ultra-wide state,
     * permission-asked flag and live bitmap state.
     */
    public LivePhotoActions(Context context,
                            CameraPrefs cameraPrefs,
                            CameraController controller,
                            ActivityResultLauncher permissionLauncher,
                            BitmapSource cameraState,
                            State isUltraWide,
                            MutableState permissionAsked,
                            MutableState liveBitmap) {
        this.kind = 0;
        this.context = context;
        this.executor = cameraPrefs;
        this.state = controller;
        this.text = permissionLauncher;
        this.first = cameraState;
        this.second = isUltraWide;
        this.third = permissionAsked;
        this.fourth = liveBitmap;
    }

    /**
     * Kind 1 puts the screenshot list in executor and the bitmap cache in text; the other states
     * and the launcher go to third, fourth, state, first and second.
     */
    public LivePhotoActions(MutableState selectedItemsState,
                            MutableState deleteDialogVisible,
                            MutableState deletingState,
                            MutableState pendingDeleteUris,
                            ActivityResultLauncher deleteTask,
                            SnapshotStateMap bitmapCache,
                            Context context,
                            List screenshotsToDelete) {
        this.kind = 1;
        this.executor = screenshotsToDelete;
        this.third = selectedItemsState;
        this.context = context;
        this.fourth = deleteDialogVisible;
        this.state = deletingState;
        this.text = bitmapCache;
        this.first = deleteTask;
        this.second = pendingDeleteUris;
    }

    /**
     * Kind 2 puts the coroutine scope in executor; the six states fill third, fourth, state, text,
     * first and second.
     */
    public LivePhotoActions(Context context,
                            CoroutineScope coroutineScope,
                            MutableState agreementChecked,
                            MutableState purchaseInFlight,
                            MutableState resultState,
                            MutableState messageState,
                            MutableState vipState,
                            MutableState thankYouState) {
        this.kind = 2;
        this.context = context;
        this.executor = coroutineScope;
        this.third = agreementChecked;
        this.fourth = purchaseInFlight;
        this.state = resultState;
        this.text = messageState;
        this.first = vipState;
        this.second = thankYouState;
    }

    /**
     * Kind 3 puts the RawCameraEngine in context, not a Context, and the capture executor in
     * executor.
     */
    public LivePhotoActions(CameraController controller, RawCameraEngine imageCapture, Executor captureExecutor, String selector, Function1 sceneMode, Function1 secondaryOptions, TaskDispatcher locationSupplier, MultiTaskRunnable taskRunner) {
        this.kind = 3;
        this.state = controller;
        this.context = imageCapture;
        this.executor = captureExecutor;
        this.text = selector;
        this.first = sceneMode;
        this.second = secondaryOptions;
        this.third = locationSupplier;
        this.fourth = taskRunner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.context;
                CameraPrefs cameraPrefs = (CameraPrefs) this.executor;
                // prefs is used both to store the toggle and to remember whether audio permission
                // was already requested.
                SharedPreferences prefs = cameraPrefs.prefs;
                CameraController cameraController = (CameraController) this.state;
                ActivityResultLauncher requestPermission = (ActivityResultLauncher) this.text;
                BitmapSource cameraState = (BitmapSource) this.first;
                State isUltraWide = (State) this.second;
                MutableState permissionAsked = (MutableState) this.third;
                MutableState liveBitmap = (MutableState) this.fourth;
                // Live photo cannot be toggled while ultra-wide is active; a short toast says so
                // and nothing else changes.
                if ((Boolean) isUltraWide.getValue()) {
                    Toast.makeText(context, "超广角下实况不可用", 0).show();
                } else {
                    boolean enabled = true;
                    // wasEnabled is read before the toggle and every later branch depends on it,
                    // so these two lines must stay in this order.
                    boolean wasEnabled = cameraPrefs.isLivePhotoEnabled();
                    boolean newEnabled = !wasEnabled;
                    // The new value goes to the in-memory state first, then to SharedPreferences,
                    // where apply writes asynchronously.
                    cameraPrefs.livePhotoEnabled.setValue(newEnabled);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.putBoolean("livePhotoEnabled", newEnabled);
                    editor.apply();
                    // Turning live on enables audio only if RECORD_AUDIO is already granted
                    // (checkSelfPermission returns 0 for PERMISSION_GRANTED); if not, the
                    // permission is requested only the first time, tracked by the
                    // audioPermissionAsked preference. Turning live off disables audio.
                    if (!wasEnabled) {
                        boolean audioGranted = false;
                        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                            audioGranted = true;
                        }
                        cameraController.audioEnabled = audioGranted;
                        if (!audioGranted && !prefs.getBoolean("audioPermissionAsked", false)) {
                            // The asked flag is saved before the request launches, so it is not
                            // asked again even if the request is dismissed.
                            prefs.edit().putBoolean("audioPermissionAsked", true).apply();
                            permissionAsked.setValue(Boolean.TRUE);
                            requestPermission.launch("android.permission.RECORD_AUDIO");
                        }
                    } else {
                        cameraController.audioEnabled = false;
                    }
                    // The current camera frame, when one is available, is wrapped for Compose into
                    // liveBitmap; any exception while reading it leaves null.
                    ImageBitmap frame;
                    try {
                        Bitmap bitmap = cameraState.getBitmap();
                        if (bitmap != null) {
                            frame = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                        } else {
                            frame = null;
                        }
                    } catch (Exception ignored) {
                        frame = null;
                    }
                    liveBitmap.setValue(frame);
                    // The rebind work runs only when conflictState differs from the new setting.
                    if (cameraController.conflictState != newEnabled) {
                        cameraController.conflictState = newEnabled;
                        // aiCropEnabled becomes true only when live was just turned on,
                        // auto-exposure lock is off, no session is active and the live zoom ratio
                        // is below 0.95; e.g. zoom 0.6 passes and zoom 1.0 does not.
                        if (wasEnabled || (Boolean) cameraController.autoExposureLock.getValue() || cameraController.isSessionActive()
                                || !(((Number) cameraController.zoomRatioLive.getValue()).floatValue() < 0.95f)) {
                            enabled = false;
                        }
                        cameraController.aiCropEnabled = enabled;
                        cameraController.rebindStateFlag.setValue(Boolean.valueOf(enabled));
                        // The camera is rebound only when no session is active.
                        if (!cameraController.isSessionActive()) {
                            cameraController.rebindCamera();
                        }
                    }
                    // The toast reports the new state, derived from wasEnabled.
                    String message = !wasEnabled ? "实况已开启" : "实况已关闭";
                    Toast.makeText(context, message, 0).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List screenshotsToDelete = (List) this.executor;
                MutableState selectedItems = (MutableState) this.third;
                Context context = (Context) this.context;
                MutableState deleteDialogVisible = (MutableState) this.fourth;
                MutableState deletingState = (MutableState) this.state;
                SnapshotStateMap bitmapCache = (SnapshotStateMap) this.text;
                ActivityResultLauncher deleteTask = (ActivityResultLauncher) this.first;
                MutableState pendingDeleteUris = (MutableState) this.second;
                // The selection is cleared before deletion starts; deleteMediaFiles gets the list
                // captured at construction, not the selection state.
                selectedItems.setValue(EmptyList.INSTANCE);
                MediaUtils2.deleteMediaFiles(deleteDialogVisible, deletingState, pendingDeleteUris, deleteTask, bitmapCache, context, screenshotsToDelete);
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.context;
                CoroutineScope coroutineScope = (CoroutineScope) this.executor;
                // agreementChecked is only read here, so it is typed as State.
                State agreementChecked = (MutableState) this.third;
                MutableState purchaseInFlight = (MutableState) this.fourth;
                MutableState resultState = (MutableState) this.state;
                MutableState messageState = (MutableState) this.text;
                MutableState vipState = (MutableState) this.first;
                MutableState thankYouState = (MutableState) this.second;
                // A purchase requires the agreement checkbox; otherwise a short toast asks the
                // user to read and tick the membership agreement, and nothing else happens.
                if (!(Boolean) agreementChecked.getValue()) {
                    Toast.makeText(context, "请先阅读并勾选《会员服务协议》", 0).show();
                } else {
                    // purchaseInFlight is set to true before the coroutine launches, and the
                    // coroutine action receives it along with the result, message, VIP and
                    // thank-you states.
                    purchaseInFlight.setValue(Boolean.TRUE);
                    AppUtils.launchCoroutine(coroutineScope, null, new CoroutineAction(context, purchaseInFlight, resultState, messageState, vipState, thankYouState, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                CameraController cameraController = (CameraController) this.state;
                RawCameraEngine imageCapture = (RawCameraEngine) this.context;
                Executor captureExecutor = (Executor) this.executor;
                String selector = (String) this.text;
                Function1 sceneMode = (Function1) this.first;
                Function1 secondaryOptions = (Function1) this.second;
                TaskDispatcher locationSupplier = (TaskDispatcher) this.third;
                MultiTaskRunnable taskRunner = (MultiTaskRunnable) this.fourth;
                // Frames count as fresh only while the clip is not running and raw frames have
                // arrived.
                boolean useGpu = !cameraController.released && cameraController.rawFrameReceived;
                // The fallback runs on captureExecutor, not on the calling thread.
                captureExecutor.execute(new RawFrameFallbackTask(useGpu, cameraController, selector, sceneMode, secondaryOptions, locationSupplier, taskRunner, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
