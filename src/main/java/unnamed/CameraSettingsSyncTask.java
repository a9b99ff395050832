/*
 * Runs one of several short coroutine bodies, chosen by n, that keep camera settings and
 * permission prompts in step with Compose state. Mode 0 applies the light-trail preference to a
 * CameraController. Mode 1 asks once for the camera permission. Mode 4 requests a permission set
 * when any of it is missing. Other values show a versioned promo popup once. invoke builds a fresh
 * copy through create and runs its body at once with Unit; none of the bodies suspend. The four
 * generic fields hold different objects in each mode, so create must rebuild every copy with the
 * same slot layout that its body reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CameraSettingsSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode selector, fixed by the constructors and branched on by create and invokeSuspend.
     */
    public final int n;
    public Object payload;
    public final Object subject;
    public final Object job;
    public final Object done;

    /**
     * Mode 1 constructor. Unlike the generic constructor, it stores the prefs in subject and the
     * launcher in payload, which is what case 1 of invokeSuspend reads.
     */
    public CameraSettingsSyncTask(CameraPrefs cameraPrefs, ActivityResultLauncher permissionRequester, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.n = 1;
        this.subject = cameraPrefs;
        this.payload = permissionRequester;
        this.job = mutableState;
        this.done = mutableState2;
    }

    /**
     * Generic constructor, used for mode 0 (controller in payload, prefs in subject) and mode 5
     * (promo info in payload, Context in subject). job and done are the two Compose flags that
     * each body reads or sets.
     */
    public CameraSettingsSyncTask(Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.n = i;
        this.payload = obj;
        this.subject = obj2;
        this.job = mutableState;
        this.done = mutableState2;
    }

    /**
     * Mode 4 constructor. It puts the Context in done and the MutableState in job, which differs
     * from how the other modes use those slots.
     */
    public CameraSettingsSyncTask(String[] strArr, ActivityResultLauncher permissionRequester, Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.n = 4;
        this.payload = strArr;
        this.subject = permissionRequester;
        this.done = context;
        this.job = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.n) {
            case 3:
                ((CameraSettingsSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CameraSettingsSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CameraSettingsSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 0:
                ((CameraSettingsSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((CameraSettingsSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CameraSettingsSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.n;
        Object doneValue = this.done;
        Object jobValue = this.job;
        Object subjectValue = this.subject;
        switch (i) {
            default:
                return new CameraSettingsSyncTask((PromoInfo) this.payload, (Context) subjectValue, (MutableState) jobValue, (MutableState) doneValue, continuation, 5);
            case 1:
                return new CameraSettingsSyncTask((CameraPrefs) subjectValue, (ActivityResultLauncher) this.payload, (MutableState) jobValue, (MutableState) doneValue, continuation);
            case 0:
                return new CameraSettingsSyncTask((CameraController) this.payload, (CameraPrefs) subjectValue, (MutableState) jobValue, (MutableState) doneValue, continuation, 0);
            case 4:
                return new CameraSettingsSyncTask((String[]) this.payload, (ActivityResultLauncher) subjectValue, (Context) doneValue, (MutableState) jobValue, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.n) {
            case 0: {
                CameraPrefs cameraPrefs = (CameraPrefs) subject;
                // Rethrows if the coroutine was resumed with a failure, before any state is
                // touched.
                ResultKt.throwOnFailure(obj);
                // Nothing happens unless the job flag is true. The trail is on only when the
                // preference is on and the done flag is false; for example, preference on with
                // done true gives false.
                if ((Boolean) ((MutableState) job).getValue()) {
                    CameraController cameraController = (CameraController) this.payload;
                    boolean enabled;
                    if (cameraPrefs.isLightTrailEnabled() && !(Boolean) ((MutableState) done).getValue()) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    String value = cameraPrefs.getLightTrailMode();
                    // The old value is compared before it is overwritten, so the camera is rebound
                    // only on a real on/off change. The mode string is updated every time.
                    boolean changed = cameraController.closing != enabled;
                    cameraController.closing = enabled;
                    cameraController.lightTrailMode = value;
                    if (!enabled) {
                        // Turning the trail off clears trail state even when it was already off.
                        cameraController.clearLightTrail();
                    }
                    if (changed) {
                        cameraController.rebindCamera();
                    }
                }
                return unit;
            }
            case 1: {
                CameraPrefs cameraPrefs = (CameraPrefs) subject;
                ResultKt.throwOnFailure(obj);
                // Ask for the camera permission only once
                if (!(Boolean) ((MutableState) job).getValue() && !cameraPrefs.prefs.getBoolean("cameraPermissionAsked", false)) {
                    // The flag is persisted, and the done flag raised, before the launcher is
                    // called. A later run of this body will not ask again, whatever the user
                    // answers.
                    cameraPrefs.prefs.edit().putBoolean("cameraPermissionAsked", true).apply();
                    ((MutableState) done).setValue(Boolean.TRUE);
                    ((ActivityResultLauncher) this.payload).launch("android.permission.CAMERA");
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                String[] permissions = (String[]) this.payload;
                Context context = (Context) done;
                // Checks each permission in order until one is not reported as granted (0 is
                // PackageManager.PERMISSION_GRANTED). An empty array requests nothing.
                int length = permissions.length;
                for (int index = 0; index < length; index++) {
                    // Request all permissions as soon as one of them is not granted
                    if (ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                        ((MutableState) job).setValue(Boolean.TRUE);
                        ((ActivityResultLauncher) subject).launch(permissions);
                        // Stops after one launch, because that request already covers the whole
                        // array.
                        break;
                    }
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                PromoInfo popupInfo = (PromoInfo) this.payload;
                // A null promo info, a false job flag or a blank version leaves everything
                // unchanged.
                if (popupInfo != null) {
                    String version = popupInfo.version;
                    MutableState state = (MutableState) job;
                    String defaultText = "";
                    if ((Boolean) state.getValue() && !StringsKt.isBlank(version)) {
                        SharedPreferences prefs = CameraPrefs.Companion.getInstance((Context) subject).prefs;
                        // A missing stored value is read as the empty string, so any non-blank
                        // version differs from it on the first run.
                        String string = prefs.getString("membershipActivityPopupVersion", "");
                        // Show the popup once per popup version
                        if (!(string != null ? string : "").equals(version)) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("membershipActivityPopupVersion", version);
                            // The version is stored before the done flag is set, so the next run
                            // with the same version skips the popup.
                            editor.apply();
                            ((MutableState) done).setValue(Boolean.TRUE);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
