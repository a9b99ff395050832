package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deferred callback with six untyped slots that invoke casts according to kind. Each kind has its
 * own slot layout, so a constructor and its matching case must agree on which slot holds what.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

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
                BooleanState loading = (BooleanState) first;
                BooleanState pending = (BooleanState) second;
                BooleanState aiQuotaEnabled = (BooleanState) third;
                Context context = (Context) sixth;
                BooleanState aiQuotaUsed = (BooleanState) fourth;
                BooleanState aiQuotaLimit = (BooleanState) fifth;
                loading.setValue(false);
                // The pending action is read and cleared before the quota guard runs. A second
                // invoke then finds null and does nothing.
                Function0 function0 = (Function0) pending.getValue();
                pending.setValue(null);
                if (function0 != null) {
                    CameraOverlays.guardAiQuota(context, aiQuotaUsed, aiQuotaLimit, function0, (Boolean) aiQuotaEnabled.getValue());
                }
                return unit;
            }
            case 1: {
                CameraBinder switchController = (CameraBinder) third;
                CameraSelectorHolder cameraSelectorHolder = (CameraSelectorHolder) fourth;
                CameraRepository cameraRepository = (CameraRepository) fifth;
                CameraPrefs prefsStore = (CameraPrefs) sixth;
                BooleanState cameraSwitchEnabled = (BooleanState) first;
                BooleanState inProgress = (BooleanState) second;
                if (!((Boolean) cameraSwitchEnabled.getValue()).booleanValue()) {
                    return unit;
                }
                inProgress.setValue(true);
                switchController.switchCamera(cameraSelectorHolder, cameraRepository);
                // Facing is read after switchCamera, so both the in-memory flag and the stored
                // "cameraFacingFront" preference reflect the new camera. Unboxing requires
                // frontFacing to be non-null.
                Boolean front = (Boolean) switchController.frontFacing.getValue();
                prefsStore.cameraFacingFront.setValue(front);
                HashUtil.putBoolean(prefsStore.prefs, "cameraFacingFront", front.booleanValue());
                return unit;
            }
            case 2: {
                BooleanState seekMsRequest = (BooleanState) first;
                BooleanState mimeType = (BooleanState) second;
                BooleanState player = (BooleanState) third;
                BooleanState videoUri = (BooleanState) fourth;
                BooleanState videoPositionMs = (BooleanState) fifth;
                BooleanState videoDurationMs = (BooleanState) sixth;
                Long l = (Long) seekMsRequest.getValue();
                if (l != null) {
                    MediaUtils2.seekVideo(mimeType, player, videoUri, videoPositionMs, videoDurationMs, l.longValue());
                }
                // The request is cleared whether or not it held a value, so each seek request is
                // applied at most once.
                seekMsRequest.setValue(null);
                return unit;
            }
            case 3: {
                CameraBinder switchController = (CameraBinder) first;
                String str = (String) second;
                LocationSupplier locationSupplier = (LocationSupplier) third;
                SceneOptions sceneOptions = (SceneOptions) fourth;
                SceneOptions sceneOptions2 = (SceneOptions) fifth;
                MultiTaskRunnable scope = (MultiTaskRunnable) sixth;
                switchController.takePhoto(str, false, new FaceCallback(26, switchController, sceneOptions), new FaceCallback(27, switchController, sceneOptions2), locationSupplier, new ProbeCallback(1, switchController, scope));
                return unit;
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) fifth;
                BooleanState requestInProgress = (BooleanState) first;
                Context context = (Context) sixth;
                BooleanState cameraReady = (BooleanState) second;
                BooleanState flashSupported = (BooleanState) third;
                BooleanState ttsEnabled = (BooleanState) fourth;
                // The flag is set before the coroutine is launched, and the coroutine receives the
                // same requestInProgress state.
                requestInProgress.setValue(true);
                AppUtils.launchCoroutine(coroutineScope, null, new RequestCoroutine(context, cameraReady, flashSupported, ttsEnabled, requestInProgress, null), 3);
                return unit;
            }
            default: {
                // Any kind other than 0 to 4 refreshes a saved-value holder. Here fifth is the
                // value itself and is stored without a cast.
                SavedValueHolder holder = (SavedValueHolder) first;
                ValueSaver saver = (ValueSaver) second;
                StateRegistry registry = (StateRegistry) third;
                String key = (String) fourth;
                Object[] inputs = (Object[]) sixth;
                int registryChanged;
                // changed ends as 1 when the key differs; otherwise it takes registryChanged. Same
                // key with a new registry gives 1. Same key with the same registry gives 0, so
                // nothing is re-registered.
                if (holder.registry != registry) {
                    holder.registry = registry;
                    registryChanged = 1;
                } else {
                    registryChanged = 0;
                }
                if (!ObjectsUtil.areEqual(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = registryChanged;
                }
                // Saver, value and inputs are always overwritten, even when no re-registration
                // follows.
                holder.saver = saver;
                holder.value = fifth;
                holder.inputs = inputs;
                // Re-register the saved entry when the registry or the key changed.
                RegistryEntry entry = holder.entry;
                if (entry != null && changed != 0) {
                    ((RegistryEntryImpl) entry).unregister();
                    holder.entry = null;
                    holder.register();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 1 layout: controller, selector and repository in third to fifth, prefs in sixth, the
     * enabled and in-progress flags in first and second.
     */
    public DeferredAction(CameraBinder switchController, CameraSelectorHolder cameraSelectorHolder, CameraRepository cameraRepository, CameraPrefs prefsStore, BooleanState cameraSwitchEnabled, BooleanState switchInProgress) {
        this.kind = 1;
        this.third = switchController;
        this.fourth = cameraSelectorHolder;
        this.fifth = cameraRepository;
        this.sixth = prefsStore;
        this.first = cameraSwitchEnabled;
        this.second = switchInProgress;
    }

    /**
     * Kind 0 layout: context in sixth, quota used and limit in fourth and fifth.
     */
    public DeferredAction(BooleanState loading, BooleanState pending, BooleanState aiQuotaEnabled, Context context, BooleanState aiQuotaUsed, BooleanState aiQuotaLimit) {
        this.kind = 0;
        this.first = loading;
        this.second = pending;
        this.third = aiQuotaEnabled;
        this.sixth = context;
        this.fourth = aiQuotaUsed;
        this.fifth = aiQuotaLimit;
    }

    /**
     * Kind 4 layout: scope in fifth, context in sixth.
     */
    public DeferredAction(CoroutineScope coroutineScope, BooleanState requestInProgress, Context context, BooleanState cameraReady, BooleanState flashSupported, BooleanState ttsEnabled) {
        this.kind = 4;
        this.fifth = coroutineScope;
        this.first = requestInProgress;
        this.sixth = context;
        this.second = cameraReady;
        this.third = flashSupported;
        this.fourth = ttsEnabled;
    }
}
