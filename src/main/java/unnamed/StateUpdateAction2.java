package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs one of several two-state updates, chosen by {@code action}. */
public final class StateUpdateAction2 implements Function0 {
    public final int action;
    public final MutableValue first;
    public final MutableValue second;

    /**
     * The two states come first and the selector last. invoke picks its branch from action.
     */
    public StateUpdateAction2(MutableValue mutableState, MutableValue mutableState2, int i) {
        this.action = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        // default sits before case 12, but it still catches only values without a case of their
        // own. 12 reaches its own branch, and any other value outside 0 to 12 runs the default.
        switch (action) {
            case 0:
                final MutableValue guideUserIntentSuppressedState = first;
                final MutableValue guideSessionLivePreviewVerticalLockOffered = second;
                guideUserIntentSuppressedState.setValue(Boolean.FALSE);
                guideSessionLivePreviewVerticalLockOffered.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                final MutableValue latestCompositionAdvice = first;
                final MutableValue suggestedCaptureMode = second;
                latestCompositionAdvice.setValue(null);
                suggestedCaptureMode.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 2:
                final MutableValue cameraZoom = first;
                final MutableValue dismissedCaptureMode = second;
                cameraZoom.setValue(null);
                dismissedCaptureMode.setValue(null);
                return UnitValue.INSTANCE;
            case 3:
                final ReadOnlyState fpsMode = first;
                final MutableValue permission = second;
                // Changes second only while first holds null. Otherwise the call does nothing.
                if ((String) fpsMode.getValue() == null) {
                    CameraOverlays.setFlagValue(permission, false);
                }
                return UnitValue.INSTANCE;
            case 4:
                final MutableValue snackbarHost = first;
                final MutableValue scope = second;
                CameraOverlays.setFlagValue(snackbarHost, false);
                CameraOverlays.writeBooleanState(scope, true);
                return UnitValue.INSTANCE;
            case 5:
                final ReadOnlyState content = first;
                final MutableValue lifecycleOwner = second;
                // first must hold a non-null Boolean, since unboxing null throws
                // NullPointerException. The same applies in case 12.
                if (!(Boolean) content.getValue()) {
                    lifecycleOwner.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
            case 6:
                final MutableValue context = first;
                final MutableValue coroutineScope = second;
                context.setValue(Boolean.FALSE);
                CameraOverlays.writeBooleanState(coroutineScope, true);
                return UnitValue.INSTANCE;
            case 7:
                final MutableValue lifecycle = first;
                final MutableValue hasCameraPermission = second;
                lifecycle.setValue(Boolean.FALSE);
                final FeatureFlags flags = FeatureFlags.INSTANCE;
                FeatureFlags.setFlag(false);
                // Flips second, which must already hold a non-null Boolean.
                hasCameraPermission.setValue(!(Boolean) hasCameraPermission.getValue());
                return UnitValue.INSTANCE;
            case 8:
                final MutableValue cameraExecutor = first;
                final MutableValue context$1 = second;
                CameraOverlays.setFlagValue(cameraExecutor, false);
                final boolean next = !(Boolean) context$1.getValue();
                // Only when switching on, a LUT id that ConfigHelper.isKnown rejects is replaced
                // with "original" before second is set.
                if (next) {
                    final ConfigHelper filterStore = ConfigHelper.INSTANCE;
                    final AdjustmentStore cn = AdjustmentStore.INSTANCE;
                    final String currentLutId = AdjustmentStore.getLutId();
                    if (!ConfigHelper.isKnown(currentLutId)) {
                        AdjustmentStore.loadLut("original");
                    }
                }
                context$1.setValue(next);
                return UnitValue.INSTANCE;
            case 9:
                final MutableValue initialChoiceDone = first;
                final MutableValue summaryShownThisSession = second;
                initialChoiceDone.setValue(Boolean.FALSE);
                summaryShownThisSession.setValue(MediaUtils.sequence);
                return UnitValue.INSTANCE;
            case 10:
                final MutableValue outputDir = first;
                final MutableValue executing = second;
                outputDir.setValue(null);
                executing.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 11:
                final MutableValue preferredLens = first;
                final MutableValue isEncoding = second;
                preferredLens.setValue(null);
                isEncoding.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                final MutableValue postProgress = first;
                final MutableValue isPostProcessing = second;
                postProgress.setValue(null);
                isPostProcessing.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 12:
                final ReadOnlyState postState = first;
                final MutableValue hovering = second;
                if (!(Boolean) postState.getValue()) {
                    hovering.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
        }
    }
}
