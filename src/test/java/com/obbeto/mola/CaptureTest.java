package com.obbeto.mola;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.obbeto.mola.server.CameraStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 11, 14 (the saved photo), 30 and 31: the shutter, through the camera stand-in's frames, to the gallery. */
public class CaptureTest extends ScreenTestBase {
    private AlbumTest.MediaStoreStandIn media;

    @Before
    public void putTheGalleryAndTheSceneInPlace() {
        media = Robolectric.buildContentProvider(AlbumTest.MediaStoreStandIn.class).create(MediaStore.AUTHORITY).get();
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        // The test reads the gallery back as an app allowed to.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        Bitmap scene = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(200, 160, 120));
        CameraStandIn.show(scene);
    }

    /** Night mode and the dark scene end with the night test (CameraPrefs and the camera outlive a test). */
    @org.junit.After
    public void nightModeOffAndTheSceneGrey() {
        prefs.setNightMode(false);
        CameraStandIn.show(null);
    }

    private int photos() {
        try (Cursor rows = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, null)) {
            return rows.getCount();
        }
    }

    private java.io.File saved() {
        java.io.File[] files = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "media-store").listFiles();
        return files[files.length - 1];
    }

    /** Shoots once from the camera screen and returns the saved JPEG's EXIF. */
    private androidx.exifinterface.media.ExifInterface shoot() throws java.io.IOException {
        launch();
        awaitBackCameraOpen();
        return shutter();
    }

    /** Presses the shutter on the open camera screen and returns the saved JPEG's EXIF. */
    private androidx.exifinterface.media.ExifInterface shutter() throws java.io.IOException {
        ShadowToast.reset();
        click("拍照");
        assertTrue(until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(photos() == 1);
        return new androidx.exifinterface.media.ExifInterface(saved().getPath());
    }

    @Test
    public void theShutterSavesAJpegCroppedToTheFrameRatioWithItsExif() throws Exception {
        prefs.setAspectRatio("1:1");
        prefs.setSaveLocation(false);
        lastFixAnHourAgo();
        androidx.exifinterface.media.ExifInterface exif = shoot();
        // The sensor's 4000 x 3000 frame, cropped square.
        assertTrue(exif.getAttributeInt("ImageWidth", 0) == 3000 && exif.getAttributeInt("ImageLength", 0) == 3000);
        assertTrue(exif.getAttribute("Software").startsWith("Mola"));
        assertTrue(exif.getAttribute("DateTimeOriginal") != null);
        assertTrue(exif.getLatLong() == null);
    }

    /** The device's last network fix, an hour old, that the app may read. */
    private static void lastFixAnHourAgo() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis() - 60 * 60 * 1000);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void withSaveLocationOnTheShotCarriesTheLastFix() throws Exception {
        prefs.setAspectRatio("3:4");
        prefs.setSaveLocation(true);
        lastFixAnHourAgo();
        double[] position = shoot().getLatLong();
        assertTrue(position != null && Math.abs(position[0] - 31.23) < 0.001 && Math.abs(position[1] - 121.47) < 0.001);
    }

    @Test
    public void inTheDarkWithNightModeOnTheShutterMergesThreeFramesIntoTheSavedPhoto() throws Exception {
        // Night mode turned on in the settings sheet (its 夜间模式 row) on an earlier visit: the camera takes it at its start.
        new unnamed.SettingsWriter(prefs, 20).invoke(Boolean.TRUE);
        // The back camera lets its exposure be compensated (night mode's boost moves it), in 1/6 EV steps.
        android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CAMERA_SERVICE);
        org.robolectric.shadows.ShadowCameraCharacteristics back = org.robolectric.shadow.api.Shadow.extract(manager.getCameraCharacteristics("0"));
        back.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new android.util.Range<>(-12, 12));
        back.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new android.util.Rational(1, 6));
        Bitmap night = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        night.eraseColor(Color.rgb(2, 2, 2));
        CameraStandIn.show(night);
        launch();
        awaitBackCameraOpen();
        // The preview's long exposure at a high ISO turns the low-light frame drop on, and night mode brightens (the moon).
        assertTrue(until(() -> logged("暗光降帧开启")));
        assertTrue(shows("夜间提亮"));
        shutter();
        boolean merged = false;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MolaBurst")) merged |= item.msg.startsWith("多帧合成完成：3 帧");
        assertTrue(merged);
        // The moon turns the boost off.
        click("夜间提亮");
        assertTrue(until(() -> "已关闭夜间提亮".equals(ShadowToast.getTextOfLatestToast()) && !texts(new java.util.ArrayList<>()).contains("夜间提亮")));
    }
}
