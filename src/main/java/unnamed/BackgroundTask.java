/*
 * Runs one of four background jobs picked by mode. The jobs are scanning a bitmap for a pose,
 * evaluating a pose from a JPEG data URI and two strings through AiComposeService, binding the
 * camera once, or finishing CameraX provider setup with front-camera detection and timed retries.
 * The two AI jobs log and swallow their failures, then hand a result to a callback only if their
 * CancelToken has not been cancelled. The camera jobs read and write shared CameraController state
 * (retryCount, cameraBinding, delayScheduled, its state flows) and post follow-up work to its
 * mainHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Trace;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

/**
 * The mode picks one of four jobs. The five Object fields hold that job's arguments and are cast
 * back in run().
 */
public final class BackgroundTask implements Runnable {

    public final Object second;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object third;
    public final int mode;

    /**
     * Fixed to mode 1, the pose-evaluation job; here the bitmap goes straight into first.
     */
    public BackgroundTask(Bitmap bitmap, String str, String str2, CancelToken aiConfig, Function1 resultCallback) {
        this.mode = 1;
        this.first = bitmap;
        this.second = str;
        this.third = str2;
        this.fourth = aiConfig;
        this.fifth = resultCallback;
    }

    /**
     * Argument order differs from the field names: obj lands in second and obj2 in first, and
     * run() reads first as the bitmap or CameraController, so callers pass that value as obj2.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.mode = i;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        // Modes 0, 1 and 3 have their own cases; every other value, including 2, runs the default
        // camera-provider job.
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) first;
                List list = (List) third;
                CancelToken aiConfig = (CancelToken) fourth;
                Function1 resultHandler = (Function1) fifth;
                // Stays null when scanPose throws, so the handler then receives null rather than
                // being skipped.
                ScanResult poseResultScanPose = null;
                try {
                    poseResultScanPose = AiComposeService.scanPose(bitmap, list, aiConfig, false);
                } catch (Exception e) {
                    Log.w("MolaAI", "人像扫描失败: " + e.getMessage());
                }
                // Checked only after the scan finishes, so a token cancelled meanwhile drops the
                // result instead of delivering it.
                if (!aiConfig.cancelled.get()) {
                    resultHandler.invoke(poseResultScanPose);
                }
                break;

            case 1:
                Bitmap bitmap2 = (Bitmap) first;
                String str = (String) second;
                String str2 = (String) third;
                CancelToken aiConfig2 = (CancelToken) fourth;
                Function1 resultCallback = (Function1) fifth;
                // A null data URI skips evaluatePose entirely and leaves the fallback result below
                // in place.
                String jpegDataUri = AiComposeService.toJpegDataUri(bitmap2, 384.0f, 70);
                // Fallback delivered whenever encoding returns null, evaluatePose throws, or
                // evaluatePose returns null.
                PoseResult2 poseResultPoseResult2 = new PoseResult2("动作可以了，我们继续下一步。", 3, true);
                if (jpegDataUri != null) {
                    try {
                        PoseResult2 poseResultEvaluatePose = AiComposeService.evaluatePose(jpegDataUri, str, str2, aiConfig2);
                        if (poseResultEvaluatePose != null) {
                            poseResultPoseResult2 = poseResultEvaluatePose;
                        }
                    } catch (Exception e2) {
                        Log.w("MolaAI", "姿态评估失败: " + e2.getMessage());
                    }
                }
                // Same late cancellation gate as the scan job.
                if (!aiConfig2.cancelled.get()) {
                    resultCallback.invoke(poseResultPoseResult2);
                }

                break;

            case 3:
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) second;
                CameraController cameraController = (CameraController) first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) third;
                BitmapSource useCaseGroup = (BitmapSource) fourth;
                StateSetter stateSetter = (StateSetter) fifth;
                // The shared BooleanRef is a once-only guard: only the first task run against it
                // binds the camera, and later runs do nothing.
                if (!booleanRef.element) {
                    booleanRef.element = true;
                    cameraController.bindCamera(lifecycleOwner, useCaseGroup, stateSetter);
                    // delayScheduled lives on the controller, so the action 2500 ms later is
                    // posted at most once per controller even if several guards bind.
                    if (!cameraController.delayScheduled) {
                        cameraController.delayScheduled = true;
                        cameraController.mainHandler.postDelayed(new DelayedAction(cameraController, 17), 2500L);
                    }
                    break;
                }

                break;

            default:
                ListenableFuture listenableFuture = (ListenableFuture) second;
                CameraController cameraController2 = (CameraController) first;
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) third;
                BitmapSource useCaseGroup2 = (BitmapSource) fourth;
                Function0 stateSetter2 = (Function0) fifth;
                try {
                    // Blocks until the provider future completes; a failed future throws and takes
                    // the retry path in the catch below.
                    ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) listenableFuture.get();
                    // Kept on the controller so a later retry can call unbindAll on it.
                    cameraController2.cameraBinding = processCameraProvider;
                    MutableStateFlow cameraConfig = cameraController2.frontCameraAvailableState;
                    Boolean boolValueOf = Boolean.TRUE;
                    Object hasFrontCamera;
                    // An IllegalArgumentException from hasCamera means no matching camera and
                    // gives false. Any other Throwable becomes a Result.Failure that is then
                    // replaced with TRUE, so an unexpected check failure still treats the front
                    // camera as available.
                    try {
                        CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                        Trace.beginSection("CX:hasCamera");
                        boolean found = false;
                        try {
                            found = processCameraProvider.hasCamera(selector);
                        } catch (IllegalArgumentException e4) {
                            // no camera matches the selector
                        } finally {
                            Trace.endSection();
                        }
                        hasFrontCamera = found;
                    } catch (Throwable th8) {
                        hasFrontCamera = new Result.Failure(th8);
                    }
                    if (hasFrontCamera instanceof Result.Failure) {
                        hasFrontCamera = boolValueOf;
                    }

                    cameraConfig.getClass();
                    cameraConfig.setValue(hasFrontCamera);

                    if (!((Boolean) cameraController2.frontCameraAvailableState.getValue()).booleanValue()) {
                        Log.w("MolaCamera", "CameraX 无可用前摄 → 隐藏翻转按钮");
                    }

                    cameraController2.bindCamera(processCameraProvider, lifecycleOwner2, useCaseGroup2);
                    // Success resets the counter, so a later failure starts again from the first
                    // retry delay.
                    cameraController2.retryCount = 0;
                    // The completion callback runs only after a successful bind.
                    stateSetter2.invoke();
                } catch (Exception e3) {
                    // A released controller is not retried; the failure is logged and reported at
                    // once.
                    if (cameraController2.isReleased) {
                        Log.e("MolaCamera", "相机初始化失败（已重试 " + cameraController2.retryCount + " 次）", e3);
                        AppLogger.reportException(cameraController2.appContext, "camera_bind_failed", "相机绑定失败（已重试 " + cameraController2.retryCount + " 次）" + cameraController2.describeState2(), e3);
                        if (!cameraController2.isReleased) {
                            MutableStateFlow cameraConfig2 = cameraController2.faceFocusState;
                            Boolean boolValueOf2 = Boolean.TRUE;
                            cameraConfig2.getClass();
                            cameraConfig2.setValue(boolValueOf2);
                        }
                    } else {
                        // retryCount indexes retryDelays, so there are as many retries as delays.
                        // With three entries, failures at counts 0, 1 and 2 wait retryDelays[0],
                        // [1] and [2], and the fourth failure goes to the report branch.
                        int i = cameraController2.retryCount;
                        long[] jArr = cameraController2.retryDelays;
                        if (i < jArr.length) {
                            long j = jArr[i];
                            cameraController2.retryCount = i + 1;
                            Log.w("MolaCamera", "相机绑定失败，" + j + "ms 后第 " + cameraController2.retryCount + " 次重试", e3);
                            try {
                                // Unbinds all use cases first so the next attempt does not start
                                // on top of the previous binding.
                                ProcessCameraProvider cameraBinding = cameraController2.cameraBinding;
                                if (cameraBinding != null) {
                                    cameraBinding.unbindAll();
                                }
                            } catch (Throwable th9) {
                                // ignored; the retry is scheduled regardless
                            }
                            // The retry is posted to mainHandler after j ms rather than run
                            // inline.
                            TaskRunnable2 taskRunnable2 = new TaskRunnable2(cameraController2, lifecycleOwner2, useCaseGroup2, stateSetter2, 7);
                            cameraController2.mainHandler.postDelayed(taskRunnable2, j);
                        } else {
                            // Retries exhausted: the failure is reported with the controller's
                            // state description, and faceFocusState is set to TRUE unless the
                            // controller has been released.
                            Log.e("MolaCamera", "相机初始化失败（已重试 " + cameraController2.retryCount + " 次）", e3);
                            AppLogger.reportException(cameraController2.appContext, "camera_bind_failed", "相机绑定失败（已重试 " + cameraController2.retryCount + " 次）" + cameraController2.describeState2(), e3);
                            if (!cameraController2.isReleased) {
                                MutableStateFlow cameraConfig3 = cameraController2.faceFocusState;
                                Boolean boolValueOf3 = Boolean.TRUE;
                                cameraConfig3.getClass();
                                cameraConfig3.setValue(boolValueOf3);
                            }
                        }
                    }
                }

                break;
        }
    }
}
