/*
 * Zero-argument callback whose behavior is chosen by kind, fixed at construction, with six Object
 * slots holding that kind's captured values. invoke() casts the slots back to the types its branch
 * expects. Kind 0 clears a loading flag and passes a pending action through the AI quota guard.
 * Kind 1 switches the camera and saves the new facing, kind 2 applies a pending seek, kind 3 takes
 * a photo, and kind 4 launches a request coroutine. The typed constructors decide which slot holds
 * which value, so changing a slot there means changing the matching cast in invoke().
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke(). The generic constructor accepts any int, and a value outside
     * 0 to 4 makes invoke() return Unit without doing anything.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Generic constructor taking the six slots in order, then the kind. Callers must put each
     * value in the slot invoke() reads for that kind: for kind 2 that is seek request, MIME type,
     * player, URI, position, duration; for kind 3 it is controller, string, dispatcher, two
     * callbacks, runnable.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int changed = 1;
        switch (i) {
            case 0: {
                MutableState loading = (MutableState) first;
                MutableState pending = (MutableState) second;
                MutableState aiQuotaEnabled = (MutableState) third;
                Context context = (Context) sixth;
                MutableState aiQuotaUsed = (MutableState) fourth;
                MutableState aiQuotaLimit = (MutableState) fifth;
                loading.setValue(false);
                // The pending action is read and then reset to null before it is handed on. A
                // second invoke therefore finds null and only clears loading again.
                Function0 function0 = (Function0) pending.getValue();
                pending.setValue(null);
                if (function0 != null) {
                    CameraOverlays.guardAiQuota(context, aiQuotaUsed, aiQuotaLimit, function0, (Boolean) aiQuotaEnabled.getValue());
                }
                return unit;
            }
            case 1: {
                CameraController switchController = (CameraController) third;
                LifecycleOwner cameraSelectorHolder = (LifecycleOwner) fourth;
                BitmapSource cameraRepository = (BitmapSource) fifth;
                CameraPrefs prefsStore = (CameraPrefs) sixth;
                MutableState cameraSwitchEnabled = (MutableState) first;
                MutableState inProgress = (MutableState) second;
                // With camera switching disabled nothing happens, and inProgress is left
                // untouched.
                if (!((Boolean) cameraSwitchEnabled.getValue()).booleanValue()) {
                    return unit;
                }
                // inProgress is set to true here and this method never sets it back to false.
                inProgress.setValue(true);
                switchController.switchCamera(cameraSelectorHolder, cameraRepository);
                // The facing is read after switchCamera returns. It is stored both in the
                // in-memory state and in shared preferences under the key cameraFacingFront;
                // apply() writes the preference asynchronously.
                Boolean front = (Boolean) switchController.frontFacingState.getValue();
                prefsStore.cameraFacingFront.setValue(front);
                prefsStore.prefs.edit().putBoolean("cameraFacingFront", front.booleanValue()).apply();
                return unit;
            }
            case 2: {
                MutableState seekMsRequest = (MutableState) first;
                MutableState mimeType = (MutableState) second;
                MutableState player = (MutableState) third;
                MutableState videoUri = (MutableState) fourth;
                MutableState videoPositionMs = (MutableState) fifth;
                MutableState videoDurationMs = (MutableState) sixth;
                // The seek request is consumed: it is reset to null whether or not it held a
                // value, so each requested position is applied once.
                Long l = (Long) seekMsRequest.getValue();
                if (l != null) {
                    MediaUtils2.seekVideo(mimeType, player, videoUri, videoPositionMs, videoDurationMs, l.longValue());
                }
                seekMsRequest.setValue(null);
                return unit;
            }
            case 3: {
                CameraController switchController = (CameraController) first;
                String str = (String) second;
                TaskDispatcher locationSupplier = (TaskDispatcher) third;
                Function1 sceneOptions = (Function1) fourth;
                Function1 sceneOptions2 = (Function1) fifth;
                MultiTaskRunnable scope = (MultiTaskRunnable) sixth;
                // The two scene callbacks are each wrapped with the controller in FaceCallback
                // kinds 26 and 27. The controller and runnable go in an ActionCallback of kind 1,
                // and false is passed as the boolean argument.
                switchController.takePhoto(str, false, new FaceCallback(26, switchController, sceneOptions), new FaceCallback(27, switchController, sceneOptions2), locationSupplier, new ActionCallback(1, switchController, scope));
                return unit;
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) fifth;
                MutableState requestInProgress = (MutableState) first;
                Context context = (Context) sixth;
                MutableState cameraReady = (MutableState) second;
                MutableState flashSupported = (MutableState) third;
                MutableState ttsEnabled = (MutableState) fourth;
                // The in-progress flag is raised before launch, and the same state object is
                // passed into RequestCoroutine along with the context and the other three flags.
                requestInProgress.setValue(true);
                AppUtils.launchCoroutine(coroutineScope, null, new RequestCoroutine(context, cameraReady, flashSupported, ttsEnabled, requestInProgress, null), 3);
                return unit;
            }
            default: {
                return unit;
            }
        }
    }

    /**
     * Kind 1 constructor. The controller, lifecycle owner, bitmap source and prefs go into slots
     * three to six, and the two flags into slots one and two, matching the casts in case 1.
     */
    public DeferredAction(CameraController switchController, LifecycleOwner cameraSelectorHolder, BitmapSource cameraRepository, CameraPrefs prefsStore, MutableState cameraSwitchEnabled, MutableState switchInProgress) {
        this.kind = 1;
        this.third = switchController;
        this.fourth = cameraSelectorHolder;
        this.fifth = cameraRepository;
        this.sixth = prefsStore;
        this.first = cameraSwitchEnabled;
        this.second = switchInProgress;
    }

    /**
     * Kind 0 constructor. The context goes into the sixth slot and quota used and limit into the
     * fourth and fifth, matching the reads in case 0.
     */
    public DeferredAction(MutableState loading, MutableState pending, MutableState aiQuotaEnabled, Context context, MutableState aiQuotaUsed, MutableState aiQuotaLimit) {
        this.kind = 0;
        this.first = loading;
        this.second = pending;
        this.third = aiQuotaEnabled;
        this.sixth = context;
        this.fourth = aiQuotaUsed;
        this.fifth = aiQuotaLimit;
    }

    /**
     * Kind 4 constructor. The scope goes into the fifth slot, the context into the sixth,
     * requestInProgress into the first, and the three remaining flags into slots two to four.
     */
    public DeferredAction(CoroutineScope coroutineScope, MutableState requestInProgress, Context context, MutableState cameraReady, MutableState flashSupported, MutableState ttsEnabled) {
        this.kind = 4;
        this.fifth = coroutineScope;
        this.first = requestInProgress;
        this.sixth = context;
        this.second = cameraReady;
        this.third = flashSupported;
        this.fourth = ttsEnabled;
    }
}
