package com.obbeto.mola;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.obbeto.mola.server.CameraStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 11, 14 (the saved photo), 30 and 31: the shutter, through the camera stand-in's frames, to the gallery. */
public class CaptureTest extends ScreenTestBase {
    private AlbumTest.MediaStoreStandIn media;

    @Before
    public void putTheGalleryAndTheSceneInPlace() {
        media = galleryAndScene(android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    private int photos() {
        try (Cursor rows = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, null)) {
            return rows.getCount();
        }
    }

    /** The newest saved item's file (the stand-in names each by its id). */
    private java.io.File saved() {
        java.io.File newest = null;
        for (java.io.File file : new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "media-store").listFiles()) {
            if (newest == null || Long.parseLong(file.getName()) > Long.parseLong(newest.getName())) newest = file;
        }
        return newest;
    }

    /** Shoots once from the camera screen, after the choice made there, and returns the saved JPEG. */
    private java.io.File shoot(Runnable choice) {
        launch();
        awaitBackCameraOpen();
        choice.run();
        return shutter();
    }

    /** Presses the shutter on the open camera screen and returns the saved JPEG. */
    private java.io.File shutter() {
        int before = photos();
        ShadowToast.reset();
        click("拍照");
        assertTrue(until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 800));
        assertTrue(photos() == before + 1);
        return saved();
    }

    /** Shoots once from the camera screen and returns the saved JPEG's EXIF. */
    private androidx.exifinterface.media.ExifInterface shoot() throws java.io.IOException {
        return new androidx.exifinterface.media.ExifInterface(shoot(() -> { }).getPath());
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

    /** The back camera's JPEG sizes: the regular ones, and those of its maximum-resolution mode. */
    private static void backCameraShoots(android.util.Size[] regular, android.util.Size... maximumResolution) throws Exception {
        org.robolectric.shadows.ShadowCameraCharacteristics back = backCamera();
        back.set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams(regular));
        back.set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION, streams(maximumResolution));
        // The tiers are probed once per process: this camera is probed anew.
        unnamed.DefaultResolver.preferredValues.setValue(java.util.Collections.emptyList());
    }

    /** 拍摄分辨率: the default 12MP shoots 4000 x 3000, then 48MP, picked in the settings sheet, 8000 x 6000. */
    private void eachTierShootsAtItsOwnSize() throws Exception {
        prefs.setAspectRatio("3:4");
        androidx.exifinterface.media.ExifInterface twelve = shoot();
        assertTrue(twelve.getAttributeInt("ImageWidth", 0) == 4000 && twelve.getAttributeInt("ImageLength", 0) == 3000);
        click("设置");
        unnamed.CameraController controller = controller();
        int binds = controller.bindGeneration;
        click("48MP");
        // The camera binds again for the tier.
        assertTrue(until(() -> controller.bindGeneration > binds));
        awaitBackCameraOpen();
        androidx.exifinterface.media.ExifInterface fortyEight = new androidx.exifinterface.media.ExifInterface(shutter().getPath());
        assertTrue(fortyEight.getAttributeInt("ImageWidth", 0) == 8000 && fortyEight.getAttributeInt("ImageLength", 0) == 6000);
    }

    /** The top tier among the regular JPEG sizes: the regular still capture takes each tier's size. */
    @Test
    public void withTheTopSizeAmongTheRegularOnesEachTierShootsAtItsOwnSize() throws Exception {
        backCameraShoots(new android.util.Size[] {new android.util.Size(8000, 6000), new android.util.Size(4000, 3000), new android.util.Size(1440, 1080)});
        eachTierShootsAtItsOwnSize();
    }

    /** The top tier only in the maximum-resolution mode: 48MP is shot at full power (MaxResCapture). */
    @Test
    public void withTheTopSizeOnlyAtMaximumResolutionEachTierShootsAtItsOwnSize() throws Exception {
        backCameraShoots(new android.util.Size[] {new android.util.Size(4000, 3000), new android.util.Size(1440, 1080)}, new android.util.Size(8000, 6000));
        eachTierShootsAtItsOwnSize();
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
        org.robolectric.shadows.ShadowCameraCharacteristics back = backCamera();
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

    /**
     * Night mode, the frame style, the watermark, the grade, the calibration and the dark scene outlive a test
     * (CameraPrefs, AdjustmentStore, MediaUtils, the camera).
     */
    @After
    public void plainShotsAgain() {
        prefs.setNightMode(false);
        CameraStandIn.show(null);
        prefs.setFrameStyle("none");
        prefs.setTimeWatermark(false);
        prefs.momentsCaptionEnabled.setValue(false);
        unnamed.CaptionStash.clear();
        unnamed.AdjustmentStore.selectPalette(0, null);
        // The resolution tiers and choice are the process's: the next test's camera is probed anew, at the default tier.
        unnamed.DefaultResolver.preferredValues.setValue(java.util.Collections.emptyList());
        new unnamed.SettingsWriter(prefs, 7).invoke("12");
        unnamed.MediaUtils.sharedState = new unnamed.CalibrationParams();
    }

    @Test
    public void thePolaroidFrameIsDrawnAroundTheSavedPhoto() {
        prefs.setAspectRatio("3:4");
        prefs.setFrameStyle("polaroid");
        Bitmap shot = android.graphics.BitmapFactory.decodeFile(shoot(() -> { }).getPath());
        // The sensor's 4000 x 3000 frame in the polaroid's frame: 6% of 3000 on three sides, 28% below.
        assertTrue(shot.getWidth() == 180 + 4000 + 180 && shot.getHeight() == 180 + 3000 + 840);
    }

    @Test
    public void signedInWithTheMomentsCaptionTheFramedShotGetsItsCaptionFromTheServer() throws Exception {
        reviewSignIn();
        prefs.momentsCaptionEnabled.setValue(true);
        prefs.setFrameStyle("polaroid");
        shoot(() -> { });
        assertTrue(until(() -> unnamed.CaptionStash.captionLoadState.getValue() == unnamed.LoadState.Done));
        assertTrue(server.requestLog().contains("POST /ai/vision"));
        // The stand-in's caption of a frame without an intent.
        assertTrue(((String) unnamed.CaptionStash.captionText.getValue()).startsWith("光线"));
        assertTrue(until(() -> {
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("CaptionBake")) if (item.msg.startsWith("baked=true")) return true;
            return false;
        }));
    }

    /*
     * The marks below only show in pixels, which the host draws in native graphics only; there the camera's session
     * isn't configured (its preview surface never comes), so these take the camera screen's processing of the shot
     * (CameraController.stillProcessor) on the camera's scene.
     */

    /** The scene as the camera screen's processing of the next shot leaves it, once the camera screen has set it. */
    private Bitmap processed() {
        assertTrue(until(() -> controller().stillProcessor != null));
        Bitmap scene = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(200, 160, 120));
        return (Bitmap) controller().stillProcessor.invoke(scene);
    }

    /** How far a pixel is from the scene's colour (the sum over its channels). */
    private static int offScene(int pixel) {
        return Math.abs(Color.red(pixel) - 200) + Math.abs(Color.green(pixel) - 160) + Math.abs(Color.blue(pixel) - 120);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTimeWatermarkStampsTheDateInTheLowerRight() {
        prefs.setTimeWatermark(true);
        launch();
        Bitmap shot = processed();
        int orange = 0;
        for (int x = 600; x < 1200; x += 2) for (int y = 780; y < 860; y += 2) if (Color.blue(shot.getPixel(x, y)) < 90 && Color.red(shot.getPixel(x, y)) > 220) orange++;
        assertTrue(orange > 20);
        assertTrue(offScene(shot.getPixel(300, 300)) == 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGlassWatermarkLaysADarkPanelOverThePhotosFoot() throws Exception {
        reviewSignIn();
        prefs.momentsCaptionEnabled.setValue(true);
        prefs.setFrameStyle("glass");
        launch();
        Bitmap shot = processed();
        assertTrue(shot.getWidth() == 1200 && shot.getHeight() == 900);
        assertTrue(Color.red(shot.getPixel(60, 780)) < 150 && offScene(shot.getPixel(60, 650)) == 0);
        // Stashed for its caption without the panel, so the caption's panel is drawn on the plain photo alone.
        assertTrue(offScene(unnamed.CaptionStash.bitmap.getPixel(60, 780)) == 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPaletteGradesTheShot() {
        launch();
        click("调色盘");
        click("3");
        assertTrue(offScene(processed().getPixel(600, 450)) > 20);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedCalibrationBrightensTheShot() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mola_calibration", 0).edit().putInt(unnamed.MediaUtils.deviceScopedKey("white"), -40).commit();
        launch();
        int middle = processed().getPixel(600, 450);
        assertTrue(Color.red(middle) > 215 && Color.blue(middle) > 135);
    }
}
