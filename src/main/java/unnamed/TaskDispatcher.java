/*
 * Runs one of many small UI, camera and location actions as a no-argument function, chosen by
 * kind. Target and argument are cast to the types that kind expects, so a mismatched pair fails
 * with ClassCastException. Most kinds forward to a callback or a state and return Unit. Kinds 10,
 * 11 and 18 return a computed Boolean, a Location or null, and a tab name. Any kind without its
 * own case, kind 0 included, takes the default branch and posts a DelayedRebind to the
 * controller's handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Same as the three-argument form, with target and argument passed in reverse order.
    public TaskDispatcher(int kind, Object argument, Object target, boolean swapped) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int index = 0;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 1:
                ((Receiver) target).receive(argument);
                return Unit.INSTANCE;
            case 6:
                ((Function1) target).invoke(((ItemHolder) argument).item);
                return Unit.INSTANCE;
            case 7:
                RawGlRenderer rawGlRenderer = (RawGlRenderer) argument;
                Ref.ObjectRef faceResultHolder = (Ref.ObjectRef) target;
                Unit unit = Unit.INSTANCE;
                // Reads back the encoder surface and flips it vertically into a bitmap.
                if (!rawGlRenderer.released && !Intrinsics.areEqual(rawGlRenderer.encoderSurface, EGL14.EGL_NO_SURFACE)) {
                    // Nothing is stored in the holder if the renderer is released, has no encoder
                    // surface, has a zero size or cannot be made current; the holder then keeps
                    // its previous element.
                    int width = rawGlRenderer.encodeWidth;
                    int height = rawGlRenderer.encodeHeight;
                    if (width > 0 && height > 0 && rawGlRenderer.makeCurrent(rawGlRenderer.encoderSurface)) {
                        rawGlRenderer.drawScene(width, height, false, false);
                        // glReadPixels with GL_RGBA (6408) and GL_UNSIGNED_BYTE (5121) writes 4
                        // bytes per pixel, so a 640x480 frame needs 1,228,800 bytes.
                        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
                        GLES20.glReadPixels(0, 0, width, height, 6408, 5121, buffer);
                        buffer.rewind();
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                        Matrix matrix = new Matrix();
                        // GL returns rows starting from the bottom, so scaling y by -1 puts the
                        // first row on top.
                        matrix.postScale(1.0f, -1.0f);
                        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                        faceResultHolder.element = flipped;
                        // createBitmap may return its source unchanged, so the intermediate bitmap
                        // is recycled only when a distinct copy came back.
                        if (flipped != bitmap) {
                            bitmap.recycle();
                        }
                    }
                }
                return unit;
            case 8:
                CoroutineScope delayScope = (CoroutineScope) target;
                MutableState shownAtState = (MutableState) argument;
                StateSetter stateSetter = new StateSetter(shownAtState, 9);
                // Example: a stored time 500 ms ago gives remaining 800, so the setter runs after
                // an 800 ms coroutine delay; 2000 ms ago gives -700, and a stored value of 0 or
                // less also runs it at once.
                long shownAt = ((Number) shownAtState.getValue()).longValue();
                // Runs the setter only once 1.3 s have passed since the stored time.
                if (shownAt > 0) {
                    long remaining = 1300 - (SystemClock.elapsedRealtime() - shownAt);
                    if (remaining > 0) {
                        AppUtils.launchCoroutine(delayScope, null, new DelayedInvokeRoutine(remaining, stateSetter, null, 2), 3);
                    } else {
                        stateSetter.invoke();
                    }
                } else {
                    stateSetter.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                Function0 pendingAction = (Function0) target;
                ((MutableState) argument).setValue(Boolean.FALSE);
                EditorState.INSTANCE.getClass();
                EditorState.applyPendingEdits();
                pendingAction.invoke();
                return Unit.INSTANCE;
            case 10:
                CameraController cameraController = (CameraController) target;
                // True only when the state holds false and the controller is not busy; the state
                // must hold a non-null Boolean.
                return Boolean.valueOf(!((Boolean) ((MutableState) argument).getValue()).booleanValue() && !cameraController.isBusy());
            case 11:
                CameraPrefs cameraPrefs = (CameraPrefs) target;
                Context context = (Context) argument;
                // Each failed precondition returns null: saving location turned off, coarse
                // location permission not granted (0 is PERMISSION_GRANTED), or no fix available.
                if (cameraPrefs.isSaveLocationEnabled()) {
                    context.getClass();
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        LocationManager manager = LocationHub.getLocationManager(context);
                        // The candidates are the cached LocationHub.lastLocation and the manager's
                        // last known fix, with nulls dropped; without a manager only the cached
                        // fix is considered.
                        Iterator locations = ArraysKt.filterNotNull(new Location[]{LocationHub.lastLocation, manager != null ? LocationHub.getLastKnownLocation(manager) : null}).iterator();
                        Object newest;
                        if (!locations.hasNext()) {
                            newest = null;
                        } else {
                            newest = locations.next();
                            if (locations.hasNext()) {
                                long time = ((Location) newest).getTime();
                                // Keeps the fix with the largest getTime; on a tie the cached fix
                                // wins, because only a strictly newer time replaces it.
                                do {
                                    Object next = locations.next();
                                    long nextTime = ((Location) next).getTime();
                                    if (time < nextTime) {
                                        newest = next;
                                        time = nextTime;
                                    }
                                } while (locations.hasNext());
                            }
                        }
                        Location location = (Location) newest;
                        if (location == null) {
                            Log.d("LocationHub", "暂无点位（刚开开关/室内冷启动，等预热出点）");
                            return null;
                        }
                        long age = System.currentTimeMillis() - location.getTime();
                        // Fixes older than two hours are not trusted.
                        if (location.getTime() <= 0 || age <= 7200000) {
                            return location;
                        }
                        Log.d("LocationHub", "点位过旧（" + (age / 60000) + " 分钟前），不采信");
                        return null;
                    }
                    return null;
                }
                return null;
            case 12:
                ((Function1) target).invoke(((ChoiceItem) argument).key);
                return Unit.INSTANCE;
            case 13:
                Context updateContext = (Context) target;
                Function0 onDone = (Function0) argument;
                // Toast duration 0 is LENGTH_SHORT, and the toast appears before the version
                // lookup starts.
                Toast.makeText(updateContext, "正在检查更新…", 0).show();
                UpdateChecker.scope.getClass();
                FaceCallback faceCallback = new FaceCallback(8, updateContext, onDone);
                // With no local version, the callback is posted straight to the main handler;
                // otherwise a coroutine on the checker's scope gets the version and the same
                // callback.
                Double localVersion = UpdateChecker.getLocalVersion(updateContext);
                if (localVersion == null) {
                    UpdateChecker.mainHandler.post(new TaskRunnable(faceCallback, 17));
                } else {
                    AppUtils.launchCoroutine(UpdateChecker.scope, null, new AppTaskCoroutine(localVersion, faceCallback, null, 15), 3);
                }
                return Unit.INSTANCE;
            case 14:
                ((CameraPrefs) target).setFrameStyle((String) argument);
                return Unit.INSTANCE;
            case 17:
                TextContextMenuItem toolbarAction = (TextContextMenuItem) target;
                toolbarAction.getOnClick().invoke((TextContextMenuSession) argument);
                return Unit.INSTANCE;
            case 18:
                LazyListState probe = (LazyListState) target;
                LinkedHashMap thresholds = (LinkedHashMap) argument;
                int level = probe.getFirstVisibleItemIndex();
                List presets = ConfigHelper.tabNames;
                // The iterator starts past the end, so previous() walks the tabs from last to
                // first.
                ListIterator presetIterator = presets.listIterator(presets.size());
                String chosen = null;
                // Picks the last preset whose threshold the current level reaches.
                while (presetIterator.hasPrevious()) {
                    Object preset = presetIterator.previous();
                    Integer threshold = (Integer) thresholds.get((String) preset);
                    // A tab missing from thresholds counts as Integer.MAX_VALUE, so it matches
                    // only at that exact index. Example: tabs A, B, C with thresholds 0, 5, 12 and
                    // first visible index 7: C fails, B matches, and B is returned.
                    if ((threshold != null ? threshold.intValue() : Integer.MAX_VALUE) <= level) {
                        chosen = (String) preset;
                        break;
                    }
                }
                // When no tab matches, the first tab is returned; an empty tab list makes first()
                // throw NoSuchElementException.
                return chosen == null ? (String) CollectionsKt.first(ConfigHelper.tabNames) : chosen;
            case 20:
                ((MutableState) argument).setValue(target);
                return Unit.INSTANCE;
            case 21:
                AtomicBoolean running = (AtomicBoolean) target;
                DispatchFunction onProgress = (DispatchFunction) argument;
                float progress = 0.0f;
                // Eases the progress towards 0.95 until stopped or interrupted.
                while (running.get()) {
                    progress = FloatMath.mapComplement(0.95f, progress, 0.006f, progress);
                    // The loop blocks the calling thread, sends a value clamped to 0..0.95 and
                    // then sleeps 200 ms; the flag is checked once per step.
                    onProgress.invoke(Float.valueOf(RangesKt.coerceIn(progress, 0.0f, 0.95f)));
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException unused) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 22:
                LocationLabel label = (LocationLabel) target;
                MutableState textState = (MutableState) argument;
                // Adds "name，detail" with full-width commas only when the trimmed text does not
                // already contain the name (case-sensitive), then cuts the result to 140
                // characters. Example: "Hi" with name "Park" and detail "Gate" becomes
                // "Hi，Park，Gate", and empty text becomes "Park，Gate".
                String current = StringsKt.trim((String) textState.getValue()).toString();
                String name = label.name;
                String detail = label.detail;
                if (!StringsKt.contains(current, name, false)) {
                    textState.setValue(StringsKt.take((current.length() != 0 ? String.join("", current, "，", String.join("", name, "，", detail)) : String.join("", name, "，", detail)), 140));
                }
                return Unit.INSTANCE;
            case 26:
                ((Function0) argument).invoke();
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 28:
                CameraController taskController = (CameraController) target;
                RetakeTask cameraTask = (RetakeTask) argument;
                // This case and the default only post the task; it runs later on the handler's
                // looper, not inside invoke.
                taskController.mainHandler.post(cameraTask);
                return Unit.INSTANCE;
            default:
                CameraController bindController = (CameraController) target;
                DelayedRebind bindTimeoutTask = (DelayedRebind) argument;
                bindController.mainHandler.post(bindTimeoutTask);
                return Unit.INSTANCE;
        }
    }
}
