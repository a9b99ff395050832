package unnamed;

import android.graphics.Bitmap;
import android.os.Trace;
import android.util.Log;

import java.util.List;

/**
 * The mode picks one of five jobs. The five Object fields hold that job's arguments and are cast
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
     * Mode 1 only. Each argument lands in the field that run() reads for pose evaluation.
     */
    public BackgroundTask(Bitmap bitmap, String str, String str2, AiConfig aiConfig, ResultCallback resultCallback) {
        this.mode = 1;
        this.first = bitmap;
        this.second = str;
        this.third = str2;
        this.fourth = aiConfig;
        this.fifth = resultCallback;
    }

    /**
     * The first argument goes to second and the second argument to first, so callers must pass
     * them in that crossed order.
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
        ThemeColor resolveTextStyle;
        kd2 mutableSnapshotCreateMutable;
        zi3 snapshotEnter2;
        pz0 emptyList = pz0.a;
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) first;
                List list = (List) third;
                AiConfig aiConfig = (AiConfig) fourth;
                ResultHandler resultHandler = (ResultHandler) fifth;
                PoseResult poseResultScanPose = null;
                try {
                    // A failed scan is reported and null is delivered instead.
                    poseResultScanPose = AiComposeService.scanPose(bitmap, list, aiConfig, false);
                } catch (Exception e) {
                    CompositionStrings.report("人像扫描失败: ", e.getMessage(), "MolaAI");
                }
                // If the config was cancelled while the scan ran, the result is dropped and the
                // handler is never called.
                if (!aiConfig.cancelled.get()) {
                    resultHandler.invoke(poseResultScanPose);
                }
                break;

            case 1:
                Bitmap bitmap2 = (Bitmap) first;
                String str = (String) second;
                String str2 = (String) third;
                AiConfig aiConfig2 = (AiConfig) fourth;
                ResultCallback resultCallback = (ResultCallback) fifth;
                String jpegDataUri = AiComposeService.toJpegDataUri(bitmap2, 384.0f, 70);
                // This default verdict is delivered when encoding gives null, or evaluation throws
                // or returns null. The callback therefore never gets null.
                PoseResult2 poseResultPoseResult2 = new PoseResult2("动作可以了，我们继续下一步。", 3, true);
                if (jpegDataUri != null) {
                    try {
                        PoseResult2 poseResultEvaluatePose = AiComposeService.evaluatePose(jpegDataUri, str, str2, aiConfig2);
                        if (poseResultEvaluatePose != null) {
                            poseResultPoseResult2 = poseResultEvaluatePose;
                        }
                    } catch (Exception e2) {
                        CompositionStrings.report("姿态评估失败: ", e2.getMessage(), "MolaAI");
                    }
                }
                if (!aiConfig2.cancelled.get()) {
                    resultCallback.invoke(poseResultPoseResult2);
                }

                break;

            case 2:
                // Every exit path below must end this trace section, which is why each catch calls
                // endSection before rethrowing.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    zi3 snapshotCurrent = hj3.j();
                    kd2 mutableSnapshot = snapshotCurrent instanceof kd2 ? (kd2) snapshotCurrent : null;
                    mutableSnapshotCreateMutable = mutableSnapshot != null ? mutableSnapshot.C(null, null) : null;
                    // A child snapshot can only come from a mutable current snapshot. A read-only
                    // one fails here.
                    if (mutableSnapshotCreateMutable == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                } catch (Throwable th3) {
                    Trace.endSection();
                    throw th3;
                }
                try {
                    snapshotEnter2 = mutableSnapshotCreateMutable.j();
                    try {
                        resolveTextStyle = CompatUtils.resolveTextStyle((ThemeColor) second, (av1) first);
                        TextMeasurePass textMeasurePass = new TextMeasurePass((String) third, resolveTextStyle, emptyList, emptyList, (n91) fifth, (LayoutModifier2) fourth);
                        textMeasurePass.measure();
                    } finally {
                        // Runs even when measuring throws, so the snapshot is always left.
                        zi3.q(snapshotEnter2);
                    }
                } catch (Throwable th4) {
                    try {
                        throw th4;
                    } catch (Throwable th5) {
                        try {
                            // On failure only c() runs before the rethrow. w().f() is reached only
                            // after measurement succeeded.
                            mutableSnapshotCreateMutable.c();
                            throw th5;
                        } catch (Throwable th6) {
                            Trace.endSection();
                            throw th6;
                        }
                    }
                }
                try {
                    mutableSnapshotCreateMutable.w().f();
                    mutableSnapshotCreateMutable.c();
                } catch (Throwable th7) {
                    Trace.endSection();
                    throw th7;
                }
                Trace.endSection();
                break;

            case 3:
                o33 booleanRef = (o33) second;
                CameraController cameraController = (CameraController) first;
                r02 lifecycleOwner = (r02) third;
                lx2 useCaseGroup = (lx2) fourth;
                StateSetter stateSetter = (StateSetter) fifth;
                // The flag makes binding happen once even if this runs again. The delayed action
                // is also posted at most once, 2500 ms later.
                if (!booleanRef.a) {
                    booleanRef.a = true;
                    cameraController.bindToProvider(lifecycleOwner, useCaseGroup, stateSetter);
                    if (!cameraController.delayScheduled) {
                        cameraController.delayScheduled = true;
                        cameraController.mainHandler.postDelayed(new DelayedAction(cameraController, 17), 2500L);
                    }
                    break;
                }

                break;

            default:
                lc0 listenableFuture = (lc0) second;
                CameraController cameraController2 = (CameraController) first;
                r02 lifecycleOwner2 = (r02) third;
                lx2 useCaseGroup2 = (lx2) fourth;
                StateSetter stateSetter2 = (StateSetter) fifth;
                try {
                    // get() throws if the provider future failed, which sends control to the retry
                    // logic below.
                    tx2 processCameraProvider = (tx2) listenableFuture.get();
                    cameraController2.cameraBinding = processCameraProvider;
                    ll3 cameraConfig = cameraController2.backCameraState;
                    Boolean boolValueOf = Boolean.TRUE;
                    Object hasFrontCamera;
                    try {
                        NightSceneMode selector = NightSceneMode.FRONT;
                        j02 cameraCore = processCameraProvider.a;
                        // A selector with no matching camera throws IllegalArgumentException,
                        // which yields false. Any other Throwable is wrapped and then mapped to
                        // TRUE below.
                        Trace.beginSection(gz2.o("CX:hasCamera"));
                        boolean found = false;
                        try {
                            na0 repository = cameraCore.e;
                            selector.select(repository.a.c());
                            found = true;
                        } catch (IllegalArgumentException e4) {
                            // no camera matches the selector
                        } finally {
                            Trace.endSection();
                        }
                        hasFrontCamera = found;
                    } catch (Throwable th8) {
                        hasFrontCamera = new f63(th8);
                    }
                    if (hasFrontCamera instanceof f63) {
                        hasFrontCamera = boolValueOf;
                    }

                    cameraConfig.getClass();
                    cameraConfig.i(null, hasFrontCamera);

                    // This reads back the value just stored.
                    if (!((Boolean) cameraController2.backCameraState.getValue()).booleanValue()) {
                        Log.w("MolaCamera", "CameraX 无可用前摄 → 隐藏翻转按钮");
                    }

                    cameraController2.bindUseCases(processCameraProvider, lifecycleOwner2, useCaseGroup2);
                    // recordingQuality serves as the retry counter here and is reset after a
                    // successful bind.
                    cameraController2.recordingQuality = 0;
                    stateSetter2.invoke();
                } catch (Exception e3) {
                    // With bindAbandoned set, the failure is logged and reported, and no retry is
                    // scheduled.
                    if (cameraController2.bindAbandoned) {
                        Log.e("MolaCamera", "相机初始化失败（已重试 " + cameraController2.recordingQuality + " 次）", e3);
                        AppLogger.reportException(cameraController2.appContext, "camera_bind_failed", CompositionStrings.join("相机绑定失败（已重试 ", cameraController2.recordingQuality, " 次）", cameraController2.describeState2()), e3);
                        if (!cameraController2.bindAbandoned) {
                            ll3 cameraConfig2 = cameraController2.faceFocusState;
                            Boolean boolValueOf2 = Boolean.TRUE;
                            cameraConfig2.getClass();
                            cameraConfig2.i(null, boolValueOf2);
                        }
                    } else {
                        int i = cameraController2.recordingQuality;
                        long[] jArr = cameraController2.retryDelays;
                        // retryDelays[i] is the wait before attempt i+1. With three delays, the
                        // fourth consecutive failure gives up. The counter is incremented before
                        // logging, so the log shows a 1-based attempt number.
                        if (i < jArr.length) {
                            long j = jArr[i];
                            cameraController2.recordingQuality = i + 1;
                            Log.w("MolaCamera", "相机绑定失败，" + j + "ms 后第 " + cameraController2.recordingQuality + " 次重试", e3);
                            // A failure here is swallowed so the retry is still posted.
                            try {
                                tx2 cameraBinding = cameraController2.cameraBinding;
                                if (cameraBinding != null) {
                                    cameraBinding.e();
                                }
                            } catch (Throwable th9) {
                                // ignored; the retry is scheduled regardless
                            }
                            TaskRunnable2 taskRunnable2 = new TaskRunnable2(cameraController2, lifecycleOwner2, useCaseGroup2, stateSetter2, 7);
                            cameraController2.mainHandler.postDelayed(taskRunnable2, j);
                        } else {
                            // Retries are exhausted: report the failure and set faceFocusState to
                            // TRUE unless binding was abandoned.
                            Log.e("MolaCamera", "相机初始化失败（已重试 " + cameraController2.recordingQuality + " 次）", e3);
                            AppLogger.reportException(cameraController2.appContext, "camera_bind_failed", CompositionStrings.join("相机绑定失败（已重试 ", cameraController2.recordingQuality, " 次）", cameraController2.describeState2()), e3);
                            if (!cameraController2.bindAbandoned) {
                                ll3 cameraConfig3 = cameraController2.faceFocusState;
                                Boolean boolValueOf3 = Boolean.TRUE;
                                cameraConfig3.getClass();
                                cameraConfig3.i(null, boolValueOf3);
                            }
                        }
                    }
                }

                break;
        }
    }
}
