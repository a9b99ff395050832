/*
 * Reacts to ON_RESUME and ON_PAUSE for camera and location work. On resume it marks the app as in
 * the foreground, then either schedules two pre-warm passes (plus a first-frame check for video or
 * conflict states) or schedules a single partial recovery 300 ms later. It may also pre-warm
 * location. On pause it stops any active recording and stops location updates. All camera work is
 * posted to cameraState.mainHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期变更时的相关动作：ON_RESUME 预热/重绑相机并预热定位，ON_PAUSE 主动停录并停止定位。
 */
public final class RecordingLifecycleObserver implements LifecycleEventObserver {
    public final CameraController cameraState;
    public final CameraPrefs recordingSettings;
    public final Context appContext;

    public RecordingLifecycleObserver(CameraController cameraState, CameraPrefs recordingSettings, Context appContext) {
        this.cameraState = cameraState;
        this.recordingSettings = recordingSettings;
        this.appContext = appContext;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        CameraController cameraState = this.cameraState;
        CameraPrefs recordingSettings = this.recordingSettings;
        Context appContext = this.appContext;
        switch (event) {
            case ON_RESUME:
                // 记录 App 在前台。
                cameraState.appInForeground = true;
                // If any one of these conditions holds, the full pre-warm path runs. The partial
                // recovery runs only when rawSetup exists, none of the flags are set, the device
                // is not Meizu without hiddenMultiCamActive, and SDK_INT is at least 30.
                if (cameraState.rawSetup == null
                        || cameraState.fullRebindRequired
                        || (Boolean) cameraState.autoExposureLock.getValue()
                        || cameraState.videoMode
                        || cameraState.closing
                        || (CameraController.isMeizuDevice() && !cameraState.hiddenMultiCamActive)
                        || Build.VERSION.SDK_INT < 30) {
                    // 双窗口预热：+400ms 与 +1200ms 各执行一次
                    DelayedAction preWarmRunnable = new DelayedAction(cameraState, 10);
                    // The same runnable instance is posted twice, so it runs at both 400 ms and
                    // 1200 ms unless it is removed first.
                    cameraState.mainHandler.postDelayed(preWarmRunnable, 400L);
                    cameraState.mainHandler.postDelayed(preWarmRunnable, 1200L);

                    if (cameraState.conflictState || cameraState.videoMode) {
                        // 1800ms 后检查首帧是否到达
                        String mode = cameraState.videoMode ? "视频模式" : "实况";
                        // previewFrameEmitted is reset and captureSerial is incremented before the
                        // check is posted, so the check scheduled for 1800 ms carries this
                        // resume's serial.
                        cameraState.previewFrameEmitted = false;
                        int serial = ++cameraState.captureSerial;
                        cameraState.mainHandler.postDelayed(new FrameCheckRunnable(serial, cameraState, mode), 1800L);
                    }
                } else {
                    // SDK 30+ 且满足条件时只做部分重绑
                    RawSetup currentRawSetup = cameraState.rawSetup;
                    // currentRawSetup is captured when the task is posted, not when it runs 300 ms
                    // later.
                    cameraState.mainHandler.postDelayed(new RecoveryRunnable(cameraState, currentRawSetup, 2), 300L);
                }

                // 按设置在回到前台后预热一次定位。
                if (recordingSettings.isSaveLocationEnabled()) {
                    // Location pre-warm depends only on the save-location setting, not on which
                    // camera path was taken above.
                    LocationHub.startLocationPrewarm(appContext);
                }
                break;
            case ON_PAUSE:
                cameraState.appInForeground = false;
                // An activeRecording is stopped on pause so that the part already recorded is
                // saved.
                if (cameraState.activeRecording != null) {
                    Log.i("PhotoApp", "录制中切后台 → 主动停录并保存已录部分");
                    cameraState.stopRecording();
                }
                // Location updates are stopped on every pause, whatever the save-location setting
                // is.
                LocationHub.stopLocationUpdates(appContext);
                break;
            default:
                break; // 其它生命周期事件不处理
        }
    }
}
