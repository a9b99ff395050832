package com.obbeto.mola;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import com.obbeto.mola.server.CameraStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Job 31, camera error recovery: a camera that stops delivering comes back through the program's own handling. */
public class RecoveryTest extends ScreenTestBase {
    private static int count(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MolaCamera")) if (item.msg.contains(text)) n++;
        return n;
    }

    /** The stand-in's frames reach the preview: more arrive while the main looper runs. */
    private static boolean framesFlow() {
        int before = CameraStandIn.framesDelivered();
        return until(() -> CameraStandIn.framesDelivered() > before + 5);
    }

    /** Launches the camera screen and lets it settle: the launch's binds and their frame checks are over. */
    private void launchAndSettle() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        awaitBackCameraOpen();
        idle(2500);
        assertTrue(framesFlow());
    }

    @Test
    public void aPreviewThatStaysBlackIsReboundAndComesBack() {
        launchAndSettle();
        int rebinds = count("零预览帧 → 先自动重绑一次");
        CameraStandIn.deadNextSession();
        click("翻转");
        // The front camera's stream comes up dead: two seconds on, the program finds no preview frame and rebinds.
        assertTrue(until(() -> count("零预览帧 → 先自动重绑一次") == rebinds + 1));
        assertTrue(framesFlow());
        idle(2500);
        assertFalse(logged("自动重绑后仍零预览帧"));
    }

    @Test
    public void aDisconnectedCameraReopens() {
        launchAndSettle();
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        Shadows.shadowOf(manager).triggerDisconnect();
        assertTrue(until(() -> logged("错误 code=")));
        awaitBackCameraOpen();
        assertTrue(framesFlow());
    }

    @Test
    public void aStalledUltraWideStreamFallsBackToTheMainLens() throws Exception {
        // The back camera reaches 0.6x (an ultra-wide lens behind the same camera id).
        org.robolectric.shadows.ShadowCameraCharacteristics back = backCamera();
        back.set(android.hardware.camera2.CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new android.util.Range<>(0.6f, 10f));
        launchAndSettle();
        // What a pinch to 0.6x calls: while its frames flow, the ultra-wide stays.
        controller().setZoomRatio(0.6f);
        // The camera's frames come in real time: the looper's clock keeps pace with it.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue(count("超广角预览持续卡顿") == 0);
        // Then the ultra-wide's stream stalls.
        CameraStandIn.stallOpenSessions();
        // The watchdog finds the gaps, turns the ultra-wide off and rebinds at 1x: the frames come back.
        assertTrue(until(() -> count("超广角预览持续卡顿") == 1));
        assertTrue(controller().ultraWideFallbackDisabled);
        awaitBackCameraOpen();
        assertTrue(framesFlow());
    }
}
