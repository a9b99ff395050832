/*
 * Wraps several camera-related deferred actions in one Runnable. Kind 18 finishes an asynchronous
 * extensions lookup and records its outcome. Kind 21 reacts to a raw Camera2 engine failure by
 * restarting, backing off or falling back to CameraX, and kind 22 turns a preview frame into
 * rotated JPEG bytes for a callback. Kind 23 rebinds CameraX, kind 24 reports a save outcome, kind
 * 25 attaches or discards a preview surface, and kind 26 tears a raw engine down once. The three
 * Object fields carry each branch's inputs, and branches share state by writing fields of the
 * CameraController, RawCameraEngine or PreviewGlRenderer they receive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.ActionMode;
import android.view.Surface;

import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

/**
 * Runs one of many unrelated deferred actions. `kind` picks the branch in run(), and that branch
 * casts first, second and third to the types it expects. Constructor arguments must therefore be
 * in the order that branch reads them, and any other kind does nothing.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); only 18 and 21 through 26 have branches, so any other value
     * makes run() return without effect.
     */
    public final int kind;

    /**
     * Together with second and third, holds the inputs of the chosen branch; nothing is checked
     * until run() casts them, so a wrong type shows up only then as a ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores the arguments unchanged; the caller is responsible for matching the kind to the
     * object order its branch casts.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 18 task, storing the future, context and executor in the slots branch 18
     * reads.
     */
    public DispatchTask(ListenableFuture future, CameraHelper characteristicsHolder, Context context, ExecutorService executorService) {
        this.kind = 18;
        this.first = future;
        this.second = context;
        this.third = executorService;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 18) {
            Future<?> futureHolder = (Future<?>) this.first;
            Context context = (Context) this.second;
            ExecutorService executorService = (ExecutorService) this.third;
            try {
                // get() blocks the running thread until the future completes; an
                // ExecutionException, an interruption or a wrong result type all land in the catch
                // below.
                ExtensionsManager extensions = (ExtensionsManager) futureHolder.get();
                CameraHelper.saveExtensionResults(context, extensions);
            } catch (Throwable error) {
                try {
                    // The failure text joins the exception's simple class name and its message,
                    // and a null message is concatenated as "null".
                    CameraHelper.saveProbeFailure(context, "getInstanceAsync \u5931\u8d25\uff1a"
                            + error.getClass().getSimpleName() + ":" + error.getMessage());
                } catch (Throwable reportError) {
                    // If reporting the failure throws too, the executor is still shut down before
                    // that error is rethrown, so every exit path of this branch shuts it down.
                    try {
                        executorService.shutdown();
                    } catch (Throwable ignored) {
                    }
                    throw reportError;
                }
            }
            try {
                executorService.shutdown();
            } catch (Throwable ignored) {
            }
        } else if (kind == 21) {
            // Inputs are the controller, the failure text and an optional numeric failure code,
            // which is only compared against 1 and 2.
            CameraController cameraController = (CameraController) this.first;
            String str2 = (String) this.second;
            Integer num = (Integer) this.third;
            // In hidden multi-camera mode, the failure goes to the ultra-wide or long-focus
            // handler and none of the raw restart logic below runs.
            if (cameraController.hiddenMultiCamActive) {
                if (cameraController.hiddenMultiCamUltraWide) {
                    cameraController.onUltraWideFailed(num, str2);
                } else {
                    cameraController.onLongFocusFailed(num, str2);
                }
            } else if (cameraController.isSessionActive()) {
                // Once a raw frame has been received, the failure is treated as a mid-session
                // interruption; otherwise the later branches treat it as a failed first start.
                if (cameraController.rawFrameReceived) {
                    long now = SystemClock.elapsedRealtime();
                    // An open failure or a missing frame counts as a reopen attempt with backoff
                    boolean openFailure = StringsKt.contains(str2, "open", false)
                            || StringsKt.contains(str2, "\u65e0\u5e27", false);
                    // Non-open failures are throttled: with the last restart at 10000 ms and now
                    // at 11000 ms, 1000 < 1500, so the failure is only logged in the else branch.
                    // Open failures skip the throttle.
                    if (openFailure || now - cameraController.lastRawRestartAt >= 1500L) {
                        // Open failures are retried only while retakeCount is below maxFps, and
                        // reaching it leads to the give-up branch; non-open failures always
                        // restart.
                        if (!openFailure || cameraController.retakeCount < cameraController.maxFps) {
                            // Stamped before restarting, so a further failure within 1500 ms is
                            // throttled.
                            cameraController.lastRawRestartAt = now;
                            Log.w("MolaCamera", String.join("", "\u88f8\u5f15\u64ce\u4e2d\u65ad\uff08", str2, "\uff09\u2014\u2014",
                                    openFailure
                                            ? "\u9000\u907f " + cameraController.recordTimeoutMillis + "ms \u540e\u91cd\u8bd5\uff08\u7b2c " + (cameraController.retakeCount + 1)
                                            + " \u6b21\uff09" : "\u5c31\u5730\u91cd\u542f",
                                    "\uff0c\u4fdd\u6301\u88f8\u8def\u5f84"));
                            AppLogger.addBreadcrumb("\u88f8\u5f15\u64ce\u4e2d\u65ad\u5c31\u5730\u91cd\u542f\uff1a".concat(str2));
                            RawSetup settings2 = cameraController.rawSetup;
                            // Without a stored raw setup there is nothing to restart, and only the
                            // log and breadcrumb above take effect.
                            if (settings2 != null) {
                                if (openFailure) {
                                    // Each open failure raises the count and posts a
                                    // RecoveryRunnable after recordTimeoutMillis; going from 0 to
                                    // 1 matches the attempt number printed in the log.
                                    cameraController.retakeCount++;
                                    cameraController.mainHandler.postDelayed(new RecoveryRunnable(cameraController, settings2, 0), cameraController.recordTimeoutMillis);
                                } else {
                                    // The old independent session is released before the raw
                                    // camera is started again with the same setup.
                                    cameraController.releaseIndependentSession(null);
                                    cameraController.startRawCamera(settings2);
                                }
                            }
                        } else {
                            // Giving up sets the blacklist flag in memory only, unlike the
                            // first-start fallback below, which also writes it to preferences;
                            // then CameraX is rebound.
                            Log.e("MolaCamera", "\u88f8\u5f15\u64ce\u91cd\u542f\u540e\u4ecd open \u5931\u8d25 " + cameraController.retakeCount
                                    + " \u6b21\uff08" + str2
                                    + "\uff09\u2192 \u672c\u6b21\u4f1a\u8bdd\u9000\u56de CameraX\uff08\u4e0d\u843d\u76d8\uff0c\u91cd\u5f00 App \u4ecd\u4f1a\u518d\u8bd5\u88f8\u8def\u5f84\uff09");
                            // Reporting errors are swallowed so that the blacklist, release and
                            // rebind still run.
                            try {
                                AppLogger.reportException(cameraController.context, "raw_reopen_giveup",
                                        "HAL \u6062\u590d\u540e\u88f8\u5f15\u64ce\u4ecd open \u4e0d\u4e0a\uff08"
                                        + str2 + "\uff0c\u5df2\u8bd5 " + cameraController.retakeCount + " \u6b21\uff09" + cameraController.describeState2(), null);
                            } catch (Throwable ignored) {
                            }
                            cameraController.rawBlacklisted = true;
                            cameraController.releaseIndependentSession(null);
                            cameraController.rebindCamera();
                        }
                    } else {
                        Log.w("MolaCamera", "\u88f8\u5f15\u64ce\u4e2d\u65ad\uff08" + str2
                                + "\uff09\u2014\u2014\u91cd\u542f\u8282\u6d41\u4e2d\uff0c\u5ffd\u7565");
                    }
                } else if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        LogHelper.logAppended("\u88f8\u8def\u5f84\u9996\u6b21\u542f\u52a8\u5931\u8d25\uff0c\u56de\u9000 CameraX\uff1a",
                                str2, "MolaCamera");
                        AppLogger.reportException(cameraController.context, "raw_path_fallback",
                                String.join("", "\u88f8Camera2\u9996\u6b21\u542f\u52a8\u5931\u8d25\u56de\u9000CameraX\uff1a",
                                        str2, " ", cameraController.describeState2()), null);
                        // The permanent fallback sets the flag, clears the setup and persists the
                        // disable flag under rawDisabledKey() in the "mola_camera" preferences;
                        // apply() writes asynchronously, and any error is ignored.
                        cameraController.rawBlacklisted = true;
                        cameraController.rawSetup = null;
                        try {
                            cameraController.context.getSharedPreferences("mola_camera", 0).edit()
                                    .putBoolean(cameraController.rawDisabledKey(), true).apply();
                        } catch (Throwable ignored) {
                        }
                        cameraController.cameraXEnabled = true;
                        // The incremented generation and a shared FlagHolder are captured in one
                        // DelayedRebind, which is both wrapped in the release callback and posted
                        // to run after 800 ms.
                        int generation = ++cameraController.bindGeneration;
                        FlagHolder guardFlag = new FlagHolder(0);
                        DelayedRebind timeoutTask = new DelayedRebind(guardFlag, generation, cameraController, 0);
                        cameraController.releaseIndependentSession(new TaskDispatcher(29, cameraController, timeoutTask));
                        cameraController.mainHandler.postDelayed(timeoutTask, 800L);
                    } else {
                        // Code 2 takes the same temporary fallback as code 1 in the outer else.
                        Log.w("MolaCamera", "\u88f8\u8def\u5f84\u542f\u52a8\u649e\u8bbe\u5907\u5360\u7528\uff08code=" + num
                                + "\uff09\u2192 \u672c\u6b21\u56de\u9000 CameraX\uff0c\u4e0d\u843d\u76d8\u62c9\u9ed1\u3001\u4fdd\u7559 rawSetup \u5f85\u91cd\u8bd5");
                        cameraController.releaseIndependentSession(null);
                        cameraController.rebindCamera();
                    }
                } else {
                    Log.w("MolaCamera", "\u88f8\u8def\u5f84\u542f\u52a8\u649e\u8bbe\u5907\u5360\u7528\uff08code=" + num
                            + "\uff09\u2192 \u672c\u6b21\u56de\u9000 CameraX\uff0c\u4e0d\u843d\u76d8\u62c9\u9ed1\u3001\u4fdd\u7559 rawSetup \u5f85\u91cd\u8bd5");
                    cameraController.releaseIndependentSession(null);
                    cameraController.rebindCamera();
                }
            }
        } else if (kind == 22) {
            // Inputs are the controller, a callback taking a byte array or null, and the engine to
            // grab a frame from.
            CameraController cameraController2 = (CameraController) this.first;
            Function1 resultCallback = (Function1) this.second;
            RawCameraEngine rawCameraEngine = (RawCameraEngine) this.third;
            Object result;
            try {
                // A null frame yields a null result, so the callback receives null without any
                // error being logged.
                Bitmap frame = rawCameraEngine.captureFrameBitmap();
                if (frame == null) {
                    result = null;
                } else {
                    int n;
                    // Maps displayRotation 1 to 270, 2 to 180 and 3 to 90 degrees, and any other
                    // value to 0; for example, 3 rotates the frame by 90 degrees.
                    int rotation = cameraController2.displayRotation;
                    if (rotation == 1) {
                        n = 270;
                    } else if (rotation != 2) {
                        n = rotation != 3 ? 0 : 90;
                    } else {
                        n = 180;
                    }
                    // At 0 degrees the original bitmap is compressed directly, with no rotated
                    // copy.
                    if (n != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(n);
                        Bitmap createBitmap = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
                        // createBitmap may return the source bitmap itself, so the frame is
                        // recycled only when a new bitmap was made; recycling the returned bitmap
                        // would break the compress below.
                        if (createBitmap != frame) {
                            frame.recycle();
                        }
                        frame = createBitmap;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Compresses at JPEG quality 98, and the bitmap is recycled right after,
                    // because only the bytes are kept.
                    frame.compress(Bitmap.CompressFormat.JPEG, 98, byteArrayOutputStream);
                    frame.recycle();
                    Log.i("MolaCamera", "\u9ad8\u500d\u53d8\u7126\uff08"
                            + String.format("%.1f", new Object[]{cameraController2.zoomRatio.getValue()})
                            + "\u00d7\uff09\u6539\u7528\u9884\u89c8\u5e27\u51fa\u7247\uff1a" + byteArrayOutputStream.size()
                            + "\u5b57\u8282 \u8865\u8f6c=" + n
                            + "\u00b0 \u2014\u2014 \u7ed5\u5f00\u4f1a\u5d29\u5382\u5546 HAL \u7684 JPEG \u6293\u62cd");
                    result = byteArrayOutputStream.toByteArray();
                }
            } catch (Throwable error) {
                // Any Throwable, including one from rotation or compression, becomes a failure
                // result, and the code below turns it into a null.
                result = ResultKt.createFailure(error);
            }
            Throwable failure = Results.exceptionOrNull(result);
            Object jpegBytes;
            if (failure == null) {
                jpegBytes = result;
            } else {
                Log.w("MolaCamera", "\u9884\u89c8\u5e27\u51fa\u7247\u5931\u8d25", failure);
                jpegBytes = null;
            }
            // The callback is invoked once per run, with either the JPEG bytes or null.
            resultCallback.invoke((byte[]) jpegBytes);
        } else if (kind == 23) {
            final ProcessCameraProvider cameraSessionHost = (ProcessCameraProvider) this.first;
            final Function0 cameraBinding = (Function0) this.second;
            final CameraController cameraController3 = (CameraController) this.third;
            // All use cases are unbound before the binding function runs; if binding throws, the
            // flag stays set and the follow-up action is not posted.
            cameraSessionHost.unbindAll();
            cameraBinding.invoke();
            cameraController3.bindingInProgress.set(false);
            // The in-progress flag is cleared only after binding returns, and DelayedAction kind
            // 18 follows 300 ms later.
            cameraController3.mainHandler.postDelayed(new DelayedAction(cameraController3, 18), 300L);
        } else if (kind == 24) {
            final Uri savedUri = (Uri) this.first;
            final Function1 onSaved = (Function1) this.second;
            final Function1 onError = (Function1) this.third;
            // A null Uri counts as a failed save, and onError receives a fixed message.
            if (savedUri != null) {
                onSaved.invoke(savedUri);
            } else {
                onError.invoke("\u4fdd\u5b58\u5931\u8d25");
            }
        } else if (kind == 25) {
            final PreviewGlRenderer previewGlRenderer = (PreviewGlRenderer) this.first;
            final SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
            final Surface surface2 = (Surface) this.third;
            // The surface is attached only if the renderer still holds this exact texture;
            // otherwise this surface and texture are released, and errors from either release are
            // ignored.
            if (previewGlRenderer.surfaceTexture == surfaceTexture) {
                previewGlRenderer.attachSurface();
            } else {
                try {
                    surface2.release();
                } catch (Throwable ignored) {
                }
                try {
                    surfaceTexture.release();
                } catch (Throwable ignored) {
                }
            }
        } else if (kind == 26) {
            final AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
            final RawCameraEngine rawCameraEngine2 = (RawCameraEngine) this.second;
            final Function0 onReleased = (Function0) this.third;
            // compareAndSet on the shared flag makes the teardown run at most once, however many
            // times the task runs.
            if (atomicBoolean.compareAndSet(false, true)) {
                try {
                    // Resources close in order (stop repeating, close the session, the device,
                    // then the reader), each in its own try so that one failure doesn't skip the
                    // rest.
                    if (rawCameraEngine2.captureSession != null) {
                        rawCameraEngine2.captureSession.stopRepeating();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (rawCameraEngine2.captureSession != null) {
                        rawCameraEngine2.captureSession.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (rawCameraEngine2.cameraDevice != null) {
                        rawCameraEngine2.cameraDevice.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (rawCameraEngine2.imageReader != null) {
                        rawCameraEngine2.imageReader.close();
                    }
                } catch (Throwable ignored) {
                }
                // The fields are cleared even if a close threw, so later code sees a released
                // engine.
                rawCameraEngine2.captureSession = null;
                rawCameraEngine2.cameraDevice = null;
                rawCameraEngine2.imageReader = null;
                // The pending capture callback is detached before it is invoked with null, so it
                // is completed as a failure once and cannot be invoked again through the engine.
                final Function1 captureResultAwaiter2 = rawCameraEngine2.engineState;
                rawCameraEngine2.engineState = null;
                if (captureResultAwaiter2 != null) {
                    Log.w("MolaRawCam", "release\uff1a\u6709\u62cd\u7167\u56de\u8c03\u672a\u5b8c\u6210\uff0c\u6309\u5931\u8d25\u6536\u53e3");
                    try {
                        captureResultAwaiter2.invoke(null);
                    } catch (Throwable ignored) {
                    }
                }
                // quitSafely lets messages already due on the camera thread finish before it
                // stops, and the handler reference is cleared with it.
                final HandlerThread cameraThread = rawCameraEngine2.engineThread;
                rawCameraEngine2.engineThread = null;
                rawCameraEngine2.engineHandler = null;
                if (cameraThread != null) {
                    try {
                        cameraThread.quitSafely();
                    } catch (Throwable ignored) {
                    }
                }
                // onReleased is optional and runs last, after every resource has been closed and
                // every field cleared.
                if (onReleased != null) {
                    onReleased.invoke();
                }
            }
        }
    }

}
