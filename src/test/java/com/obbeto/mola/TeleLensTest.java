package com.obbeto.mola;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.SizeF;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import unnamed.CameraController;

/** A zoom past the standalone tele lens re-binds CameraX onto that camera, picked by its id (KeyFilter). */
public class TeleLensTest extends ScreenTestBase {

    @Before
    public void addTeleLens() throws Exception {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // The main camera: 26 mm equivalent; camera 2: a back camera three times as long.
        ShadowCameraCharacteristics main = Shadow.extract(manager.getCameraCharacteristics("0"));
        main.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.3f});
        main.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(5.76f, 4.29f));
        main.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        CameraCharacteristics tele = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(tele);
        CameraCharacteristics back = manager.getCameraCharacteristics("0");
        for (CameraCharacteristics.Key key : new CameraCharacteristics.Key[] {CameraCharacteristics.LENS_FACING,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.SENSOR_ORIENTATION,
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, CameraCharacteristics.FLASH_INFO_AVAILABLE,
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES}) {
            shadow.set(key, back.get(key));
        }
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {12.9f});
        Shadows.shadowOf(manager).addCamera("2", tele);
        // The HAL-switch probe has run on this device before and found that the HAL does not switch by itself.
        prefs.prefs.edit().putBoolean(prefs.teleHalSatProbedKey(), true).putBoolean(prefs.teleHalSatWorksKey(), false).commit();
    }

    @Test
    public void zoomingPastTheTeleLensBindsTheTeleCamera() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        awaitBackCameraOpen();
        // The detection runs 4 s after the bind.
        assertTrue(until(() -> logged("检测到长焦")));
        // The controller the camera screen made.
        CameraController controller = controller();
        // What a pinch to 3x calls.
        controller.setZoomRatio(3.0f);
        CameraController bound = controller;
        assertTrue(until(() -> "2".equals(bound.activeCameraId)));
    }
}
