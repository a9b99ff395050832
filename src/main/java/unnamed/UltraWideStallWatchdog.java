/*
 * Watchdog that keeps re-posting itself on camera.mainHandler while the ultra-wide fallback is
 * live. Each run measures the time since the last legacy preview frame and counts stall checks and
 * healthy checks, each resetting the other. On the fourth consecutive stall it disables the
 * fallback and bumps a per-model counter in CameraPrefs. On that counter's second bump it also
 * sets a persistent broken flag. It then forces a 1.0 target ratio and rebinds. After eight
 * healthy checks it clears the persisted counter once.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import androidx.camera.core.Camera;

/**
 * 超广角预览卡顿监测：每 250 ms 检查一次预览帧间隔，连续卡顿时禁用超广角并回退 1×。
 */
public final class UltraWideStallWatchdog implements Runnable {
    /**
     * Captured at creation; once camera.camera refers to another instance, the next run stops the
     * loop.
     */
    public final Camera expectedCamera;
    public final CameraController camera;
    /**
     * A stall check zeroes slowFrameCount and increments this; a non-stall check zeroes this.
     */
    public int consecutiveStalls;
    public int slowFrameCount;
    /**
     * Makes the persisted-counter reset happen at most once per watchdog instance.
     */
    public boolean resetDone;

    public UltraWideStallWatchdog(Camera provider, CameraController ctrl) {
        this.expectedCamera = provider;
        this.camera = ctrl;
    }

    @Override
    public final void run() {
        CameraPrefs.Companion prefsProvider = CameraPrefs.Companion;
        // Returning here without postDelayed ends the loop. A zoom ratio of 0.95 or more also ends
        // it.
        if (expectedCamera != camera.camera || camera.cameraBinding == null || camera.ultraWideFallbackDisabled
                || ((Number) camera.zoomRatio.getValue()).floatValue() >= 0.95f) {
            camera.ultraWideFallbackPending = false;
            return;
        }
        long gap = SystemClock.elapsedRealtime() - camera.lastLegacyFrameMillis;
        // A stall needs a gap over 400 ms with exposure between 1 ns and just under 33,000,000 ns.
        // Example: gap 520 with exposure 16,000,000 counts as a stall, while exposure 40,000,000
        // or 0 does not.
        if (gap > 400 && 1 <= camera.exposureTime && camera.exposureTime < 33_000_000) {
            slowFrameCount = 0;
            int n = ++consecutiveStalls;
            // On the fourth consecutive stall, which is at least three 250 ms re-posts after the
            // first, the fallback is abandoned.
            if (n >= 4) {
                Log.w("MolaCamera", "超广角预览持续卡顿（gap=" + gap + "ms exp=" + camera.exposureTime + "ns）→ 禁用超广角、回退 1×");
                camera.ultraWideFallbackDisabled = true;
                camera.ultraWideFallbackPending = false;
                try {
                    CameraPrefs sp = prefsProvider.getInstance(camera.appContext);
                    String model = Build.MODEL;
                    // Keys include Build.MODEL and the _20 suffix, so counts are kept per device
                    // model.
                    int count = sp.prefs.getInt("ultra_wide_stall_cnt_" + model + "_20", 0) + 1;
                    SharedPreferences.Editor ed = sp.prefs.edit();
                    ed.putInt("ultra_wide_stall_cnt_" + model + "_20", count);
                    ed.apply();
                    // The broken flag is written true from the second trigger onward, and nothing
                    // here clears it.
                    if (count >= 2) {
                        SharedPreferences.Editor de = sp.prefs.edit();
                        de.putBoolean("ultra_wide_broken_" + model + "_20", true);
                        de.apply();
                        Log.w("MolaCamera", "超广角连续 " + count + " 次卡 → 永久禁用");
                    }
                } catch (Throwable e) {
                    // 偏好读写失败时忽略
                }
                // No postDelayed follows this branch, so the watchdog stops after requesting the
                // rebind at 1.0.
                camera.lastTargetRatio = 1.0f;
                camera.rebindCamera();
            } else {
                camera.mainHandler.postDelayed(this, 250);
            }
            return;
        }
        consecutiveStalls = 0;
        // Because of the short-circuit, slowFrameCount stops incrementing once resetDone is true.
        if (!resetDone && ++slowFrameCount >= 8) {
            // 连续 8 次检查未卡顿 → 清零卡顿计数
            resetDone = true;
            CameraController ctrl = camera;
            try {
                CameraPrefs sp = prefsProvider.getInstance(ctrl.appContext);
                String model = Build.MODEL;
                // Writes only when the stored count is nonzero, skipping an unneeded apply.
                if (sp.prefs.getInt("ultra_wide_stall_cnt_" + model + "_20", 0) != 0) {
                    SharedPreferences.Editor ed = sp.prefs.edit();
                    ed.putInt("ultra_wide_stall_cnt_" + model + "_20", 0);
                    ed.apply();
                }
            } catch (Throwable e) {
                // 偏好读写失败时忽略
            }
        }
        camera.mainHandler.postDelayed(this, 250);
    }
}
