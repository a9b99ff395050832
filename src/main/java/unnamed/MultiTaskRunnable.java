/*
 * Packs many small UI actions into one Function0. The kind chosen at construction picks a switch
 * case in invoke, and that case casts first, second and third to the types it needs. Callers must
 * pair each kind with arguments of those types, or invoke throws ClassCastException. Every case
 * except 14 returns Unit, and 14 returns a Triple. Kinds with no case, such as 1, 3 or 9, do
 * nothing and return Unit.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public final class MultiTaskRunnable implements Function0 {
    /**
     * Selects the case that invoke runs; the three Object fields below only make sense as the
     * types that case casts them to.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;


    public MultiTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                String filterName = (String) this.first;
                Function0 onDenied = (Function0) this.second;
                Function1 onAllowed = (Function1) this.third;
                // A filter name the active plan does not allow goes to onDenied, which takes no
                // argument; an allowed name is passed to onAllowed.
                if (!ActivePlanStore.isFilterAllowed(filterName)) {
                    onDenied.invoke();
                    return unit;
                }
                onAllowed.invoke(filterName);
                return unit;
            case 2:
                TooltipState dispatcherHolder2 = (TooltipState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                MutableState mutableState = (MutableState) this.third;
                // While the tooltip is hidden nothing happens. When it is visible, a coroutine
                // running ConfigTaskContinuation is launched on the given scope, and the state is
                // set to false at once without waiting for that coroutine.
                if (dispatcherHolder2.isVisible()) {
                    AppUtils.launchCoroutine(coroutineScope, null, new ConfigTaskContinuation(dispatcherHolder2, null, 1), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 4:
                Context context = (Context) this.first;
                Function0 onSaved = (Function0) this.second;
                MutableState paramsState = (MutableState) this.third;
                CalibrationParams calibrationParams = (CalibrationParams) paramsState.getValue();
                // These getClass() calls only serve to throw NullPointerException when the context
                // or the stored params are null, before any state is changed.
                context.getClass();
                calibrationParams.getClass();
                // The copy, not the state's own object, becomes the shared calibration, and the
                // sequence counter rises by one on each save.
                CalibrationParams copy = calibrationParams.copy();
                MediaUtils.sharedState = copy;
                MediaUtils.sequence++;
                // All nine values are written to the mola_calibration preferences under keys built
                // by deviceScopedKey. apply() commits asynchronously, and the shared state above
                // has already changed before this point.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("mola_calibration", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                edit.putFloat(MediaUtils.deviceScopedKey("ev"), copy.ev);
                edit.putInt(MediaUtils.deviceScopedKey("black"), copy.black);
                edit.putInt(MediaUtils.deviceScopedKey("white"), copy.white);
                edit.putFloat(MediaUtils.deviceScopedKey("gamma"), copy.gamma);
                edit.putFloat(MediaUtils.deviceScopedKey("contrast"), copy.contrast);
                edit.putFloat(MediaUtils.deviceScopedKey("sat"), copy.sat);
                edit.putFloat(MediaUtils.deviceScopedKey("sharpen"), copy.sharpen);
                edit.putFloat(MediaUtils.deviceScopedKey("warmth"), copy.warmth);
                edit.putFloat(MediaUtils.deviceScopedKey("tint"), copy.tint);
                edit.apply();
                Log.i("MolaCalibration", "校准已保存 ev=" + copy.ev + " " + MediaUtils.describeSharedState());
                // The toast uses duration 0 (LENGTH_SHORT). onSaved runs last, after the
                // preferences write has been queued.
                Toast.makeText(context, "校准已保存", 0).show();
                onSaved.invoke();
                return unit;
            case 5:
                CameraPrefs cameraPrefs = (CameraPrefs) this.first;
                MutableState flagState = (MutableState) this.second;
                MutableState visibleState = (MutableState) this.third;
                CameraOverlays.setFlagValue(flagState, false);
                visibleState.setValue(Boolean.FALSE);
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                boolean guideShown = cameraPrefs.prefs.getBoolean("collageGuideShown", false);
                // The intro step is set only when the collageGuideShown preference is still false
                // and the step is None. Otherwise collage mode is flipped, so true becomes false.
                // A guide that has not been shown but whose step is already past None also flips
                // the mode.
                if (!guideShown && FeatureFlags.getCollageStep() == CollageStep.None) {
                    CollageStep collageStep = CollageStep.Intro;
                    FeatureFlags.collageStep.setValue(collageStep);
                } else {
                    FeatureFlags.setCollageMode(!((Boolean) FeatureFlags.collageMode.getValue()).booleanValue());
                }
                return unit;
            case 6:
                CameraController cameraController = (CameraController) this.first;
                Context cameraContext = (Context) this.second;
                MutableState recordingState = (MutableState) this.third;
                EditorState editorState = EditorState.INSTANCE;
                // An editor opened from saved state is flagged as having saved edits and then
                // reset before recording starts. The two ToastCallback objects, kinds 0 and 1,
                // share the context, controller and recording state.
                if (EditorState.fromSavedState) {
                    EditorState.hasSavedEdits.setValue(Boolean.TRUE);
                    EditorState.resetState();
                }
                cameraController.startRecording(new ToastCallback(cameraContext, cameraController, recordingState, 0), new ToastCallback(cameraContext, cameraController, recordingState, 1));
                return unit;
            case 7:
                CameraPrefs permissionPrefs = (CameraPrefs) this.first;
                ActivityResultLauncher permissionRequester = (ActivityResultLauncher) this.second;
                MutableState askedState = (MutableState) this.third;
                // The asked flag is saved to preferences and the state is set to true before the
                // CAMERA permission request is launched.
                permissionPrefs.prefs.edit().putBoolean("cameraPermissionAsked", true).apply();
                askedState.setValue(Boolean.TRUE);
                permissionRequester.launch("android.permission.CAMERA");
                return unit;
            case 8:
                MutableState callbackState = (MutableState) this.first;
                Context startupContext = (Context) this.second;
                MutableState startupState = (MutableState) this.third;
                // Only stores a new StartupCallback in the state; nothing here invokes it.
                callbackState.setValue(new StartupCallback(startupContext, startupState, null, 0));
                return unit;
            case 11:
                SelectionHolder selectionHolder = (SelectionHolder) this.first;
                Context shareContext = (Context) this.second;
                MutableState videoModeState = (MutableState) this.third;
                ArrayList arrayList = new ArrayList(selectionHolder.uris);
                String mimeType = ((Boolean) videoModeState.getValue()).booleanValue() ? "video/*" : "image/*";
                // Exactly one URI uses ACTION_SEND with a single stream extra. Any other count,
                // zero included, uses ACTION_SEND_MULTIPLE with the whole list. Flag 1 is
                // FLAG_GRANT_READ_URI_PERMISSION.
                if (arrayList.size() == 1) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) arrayList.get(0));
                    intent.addFlags(1);
                    shareContext.startActivity(Intent.createChooser(intent, "分享照片"));
                } else {
                    Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent2.setType(mimeType);
                    intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    intent2.addFlags(1);
                    shareContext.startActivity(Intent.createChooser(intent2, "分享照片"));
                }
                return unit;
            case 12:
                List items = (List) this.first;
                PagerState pagerState = (PagerState) this.second;
                Function1 onSelected = (Function1) this.third;
                // getOrNull returns null when the current page is past the end, for example page 3
                // of a 2-item list or any page of an empty list, and then no callback runs.
                MediaItem mediaItem = (MediaItem) CollectionsKt.getOrNull(items, pagerState.getCurrentPage());
                if (mediaItem != null) {
                    onSelected.invoke(mediaItem.id);
                }
                return unit;
            case 13:
                MutableState videoViewState = (MutableState) this.first;
                MutableState endedState = (MutableState) this.second;
                MutableState playingState = (MutableState) this.third;
                VideoView videoView = (VideoView) videoViewState.getValue();
                // With no VideoView nothing happens. An ended video is rewound to 0 and restarted,
                // a playing one is paused, and any other is started. Errors from these calls are
                // swallowed, and the states are updated anyway.
                if (videoView != null) {
                    if (((Boolean) endedState.getValue()).booleanValue()) {
                        try {
                            videoView.seekTo(0);
                            videoView.start();
                        } catch (Throwable ignored) {
                        }
                        endedState.setValue(Boolean.FALSE);
                        playingState.setValue(Boolean.TRUE);
                    } else if (videoView.isPlaying()) {
                        try {
                            videoView.pause();
                        } catch (Throwable ignored) {
                        }
                        playingState.setValue(Boolean.FALSE);
                    } else {
                        try {
                            videoView.start();
                        } catch (Throwable ignored) {
                        }
                        playingState.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            case 14:
                FloatState firstValue = (FloatState) this.first;
                FloatState secondValue = (FloatState) this.second;
                FloatState thirdValue = (FloatState) this.third;
                // Returns the three current floats boxed into a Triple, for example (0.5, 1.0,
                // 0.0).
                return new Triple(firstValue.getValue(), secondValue.getValue(), thirdValue.getValue());
            case 18:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                Function1 messageCallback = (Function1) this.second;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.third;
                // The boolean is set before the callback gets its message and before the
                // dispatcher runs.
                atomicBoolean.set(true);
                messageCallback.invoke("放行");
                taskDispatcher.invoke();
                return unit;
            default:
                return unit;
        }
    }
}
