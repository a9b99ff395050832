/*
 * Runs one of several background tasks chosen by kind, casting four Object slots to different
 * types in each case; any kind without a case does nothing. The tasks cover pose scanning and
 * caption generation on a bitmap, camera provider and extensions setup, camera binding,
 * save-result callbacks and a LivePhoto report call. The two constructors fill the same fields in
 * different argument orders, so a caller must match the slots its case reads. Cases 0 and 1
 * deliver a result only if their token was not cancelled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.hihonor.mcs.media.datacenter.livephoto.LivePhoto;
import com.hihonor.mcs.media.datacenter.livephoto.ReportToBigDataUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.lifecycle.ProcessCameraProvider;
import kotlin.ResultKt;
import kotlin.Result;
import androidx.lifecycle.LifecycleOwner;

public final class TaskRunnable2 implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;
    public final Object receiver;

    public final Object third;

    public TaskRunnable2(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.receiver = obj3;
        this.third = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.receiver;
                Bitmap bitmap = (Bitmap) this.first;
                CancelToken aiConfig = (CancelToken) this.second;
                Function1 callback = (Function1) this.third;
                Object object = null;
                // Any exception from scanPose is swallowed, leaving null as the value passed to
                // the callback.
                try {
                    String str2 = AiComposeService.genericPrompt;
                    // A null context throws here inside the try, so it is swallowed and the
                    // callback receives null.
                    context.getClass();
                    object = AiComposeService.scanPose(bitmap, EmptyList.INSTANCE, aiConfig, true);
                } catch (Exception unused) {
                }
                // The cancelled flag is read after the scan, so a cancel during the scan
                // suppresses the callback.
                if (!aiConfig.cancelled.get()) {
                    callback.invoke(object);
                    return;
                }
                return;
            case 1:
                Bitmap bitmap2 = (Bitmap) this.first;
                CancelToken aiConfig2 = (CancelToken) this.second;
                AtomicBoolean atomicBoolean = aiConfig2.cancelled;
                String promptHint = (String) this.receiver;
                Function1 captionCallback = (Function1) this.third;
                String str4 = AiComposeService.genericPrompt;
                String dataUri = AiComposeService.toJpegDataUri(bitmap2, 448.0f, 62);
                String str = null;
                // With no data URI no attempt is made, and the callback, if not cancelled,
                // receives null.
                if (dataUri != null) {
                    int i2 = 0;
                    // Up to three attempts, with a growing pause between them
                    while (true) {
                        // Stops after three attempts or once cancelled; a non-blank caption also
                        // ends the loop further down.
                        if (i2 >= 3 || atomicBoolean.get()) {
                            break;
                        }
                        try {
                            str = AiComposeService.generateCaption(dataUri, promptHint, aiConfig2);
                        } catch (Exception e) {
                            Log.w("MolaAI", "文案生成失败(第" + (i2 + 1) + "次): " + e.getMessage());
                            str = null;
                        }
                        if ((str != null && !StringsKt.isBlank(str)) || atomicBoolean.get()) {
                            break;
                        }
                        // Pauses 800 ms after the first failure and 1600 ms after the second, with
                        // no pause after the third; an interrupt only cuts the pause short.
                        if (i2 + 1 < 3) {
                            try {
                                Thread.sleep((i2 + 1) * 800L);
                            } catch (InterruptedException unused3) {
                            }
                        }
                        i2++;
                    }
                }
                if (!atomicBoolean.get()) {
                    captionCallback.invoke(str);
                    return;
                }
                return;
            case 5:
                CameraHelper cameraHelper = (CameraHelper) this.first;
                ListenableFuture providerFuture = (ListenableFuture) this.second;
                Context context2 = (Context) this.receiver;
                ExecutorService exec2 = (ExecutorService) this.third;
                Object outcome;
                try {
                    // providerFuture.get() blocks this thread until the provider is ready; the
                    // extensions request then completes asynchronously, and its DispatchTask
                    // listener runs on exec2.
                    ListenableFuture withExtensions = ExtensionsManager.getInstanceAsync(context2, (ProcessCameraProvider) providerFuture.get());
                    withExtensions.getClass();
                    withExtensions.addListener(new DispatchTask(withExtensions, cameraHelper, context2, exec2), exec2);
                    outcome = Unit.INSTANCE;
                } catch (Throwable failure) {
                    // Any throwable, including one from get, becomes a Result failure, so it is
                    // reported below rather than thrown.
                    outcome = ResultKt.createFailure(failure);
                }
                Throwable exceptionOrNull = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                if (exceptionOrNull != null) {
                    // The saved text includes the exception's simple class name and message; the
                    // executor is then shut down, and any error from that is ignored.
                    CameraHelper.saveProbeFailure(context2, "getProvider 失败：" + exceptionOrNull.getClass().getSimpleName() + ":" + exceptionOrNull.getMessage());
                    try {
                        exec2.shutdown();
                        return;
                    } catch (Throwable unused4) {
                        return;
                    }
                }
                return;
            case 6:
                Future nightExtFuture = (ListenableFuture) this.receiver;
                CameraController controller2 = (CameraController) this.first;
                NightSceneSwitcher setEnabled = (NightSceneSwitcher) this.second;
                NightEnhanceFallback onFallback = (NightEnhanceFallback) this.third;
                try {
                    // Blocks until the extensions manager is ready, stores it on the controller
                    // and passes it to setEnabled; any throwable goes to onFallback with its class
                    // name and message.
                    ExtensionsManager extensionsImpl = (ExtensionsManager) nightExtFuture.get();
                    controller2.extensionsImpl = extensionsImpl;
                    extensionsImpl.getClass();
                    setEnabled.invoke(extensionsImpl);
                    return;
                } catch (Throwable failure2) {
                    onFallback.invoke("ExtensionsManager 初始化失败：" + failure2.getClass().getSimpleName() + ":" + failure2.getMessage());
                    return;
                }
            case 7:
                CameraController cameraController = (CameraController) this.receiver;
                LifecycleOwner onBound = (LifecycleOwner) this.first;
                BitmapSource tryFirst = (BitmapSource) this.second;
                Function0 tryRest = (Function0) this.third;
                // A released controller is not bound again.
                if (cameraController.released) {
                    return;
                }
                cameraController.bindCamera(onBound, tryFirst, tryRest);
                return;
            case 8:
                CameraController saveController = (CameraController) this.receiver;
                Uri onSaved = (Uri) this.first;
                Function1 onFail = (Function1) this.second;
                Function1 onFinish = (Function1) this.third;
                // Cleared before either callback runs; a non-null Uri goes to onFail, while null
                // sends a fixed failure message to onFinish.
                saveController.albumUpdater.setValue(null);
                if (onSaved != null) {
                    onFail.invoke(onSaved);
                    return;
                } else {
                    onFinish.invoke("保存失败");
                    return;
                }
            case 9:
                Function0 onDone = (Function0) this.receiver;
                Uri onSaved2 = (Uri) this.first;
                Function1 onSaved3 = (Function1) this.second;
                Function1 onError = (Function1) this.third;
                // onDone runs first on both paths; the Uri then goes to onSaved3, or, when it is
                // null, a fixed failure message goes to onError.
                onDone.invoke();
                if (onSaved2 != null) {
                    onSaved3.invoke(onSaved2);
                    return;
                }
                onError.invoke("保存失败");
                return;
            case 10:
                ReportToBigDataUtils.a((Context) this.receiver, (LivePhoto) this.first, (String) this.second, (String) this.third);
                return;
        }
    }

    public TaskRunnable2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }
}
