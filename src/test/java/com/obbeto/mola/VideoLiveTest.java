package com.obbeto.mola;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obbeto.mola.server.CameraStandIn;
import com.obbeto.mola.server.VideoStandIn;

import org.junit.Before;
import org.junit.Test;
import unnamed.SettingsWriter;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 9 and 10: recording a video and taking a live photo, through the camera stand-in's frames, to the gallery. */
public class VideoLiveTest extends ScreenTestBase {
    private AlbumTest.MediaStoreStandIn media;

    @Before
    public void putTheGalleryTheSceneAndTheEncoderInPlace() {
        media = galleryAndScene(android.Manifest.permission.READ_MEDIA_VIDEO);
        VideoStandIn.install();
        // The phone has room: 4 GB free wherever a video goes.
        for (File place : new File[] {Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getCacheDir()}) {
            ShadowStatFs.registerStats(place, 1 << 20, 1 << 20, 1 << 20);
        }
    }

    /** Live on: the stream the recorder records binds with the photo. */
    private void liveOn() {
        prefs.livePhotoEnabled.setValue(Boolean.TRUE);
        prefs.prefs.edit().putBoolean("livePhotoEnabled", true).commit();
    }

    /** CameraPrefs lives as long as the process: the next test starts with the default video and live settings again. */
    @org.junit.After
    public void defaultVideoSettingsAgain() {
        new SettingsWriter(prefs, 0).invoke("1080");
        new SettingsWriter(prefs, 1).invoke("30");
        new SettingsWriter(prefs, 10).invoke("1000");
    }

    /** The videos MediaStore holds, each as "relative_path mime_type". */
    private java.util.List<String> videos() {
        java.util.List<String> rows = new java.util.ArrayList<>();
        try (Cursor cursor = media.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {"relative_path", "mime_type"}, null, null, null)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + " " + cursor.getString(1));
        }
        return rows;
    }

    private void startRecording() {
        launch();
        awaitBackCameraOpen();
        record();
    }

    /** Records on the open camera screen. */
    private void record() {
        // The re-binds 400 and 1200 ms after the resume are past.
        idle(3000);
        ShadowToast.reset();
        click("录像");
        assertTrue(shows("停止"));
        // Frames reach the recorder.
        int before = CameraStandIn.framesDelivered();
        assertTrue(until(() -> CameraStandIn.framesDelivered() > before + 10));
    }

    /** Live off: record switches the camera to video mode, and back to photos once the clip is saved. */
    @Test
    public void recordThenStopSavesAnMp4InMovies() {
        startRecording();
        assertTrue(controller().videoMode);
        click("停止");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        org.junit.Assert.assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertEquals(java.util.Collections.singletonList("Movies/Mola video/mp4"), videos());
        assertTrue(shows("录像"));
        // The muxer wrote the encoder's samples into the item's file.
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-store").listFiles();
        assertTrue(files[files.length - 1].length() > 0);
        unnamed.CameraController controller = controller();
        assertTrue(until(() -> !controller.videoMode && controller.imageCapture != null));
    }

    /** The settings sheet's 录像 section offers 4K, 1080P and 720P, and 60 fps as the camera has a range reaching it; the choice reaches the recorder. */
    @Test
    public void theQualityAndFrameRateChosenInSettingsReachTheRecorder() throws Exception {
        org.robolectric.shadows.ShadowCameraCharacteristics back = backCamera();
        back.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new android.util.Range[] {new android.util.Range<>(15, 30), new android.util.Range<>(30, 30), new android.util.Range<>(60, 60)});
        launch();
        awaitBackCameraOpen();
        click("设置");
        assertTrue(shows("录像帧率"));
        click("录像画质");
        click("720P");
        click("60fps");
        org.junit.Assert.assertEquals(720, prefs.prefs.getInt("videoQuality", 0));
        org.junit.Assert.assertEquals(60, prefs.prefs.getInt("videoFps", 0));
        record();
        android.media.MediaFormat format = VideoStandIn.Encoder.configured;
        // 720p (portrait, as the sensor is turned), at the bit rate the code pins for 720p at 60 fps.
        org.junit.Assert.assertEquals(720, format.getInteger(android.media.MediaFormat.KEY_WIDTH));
        org.junit.Assert.assertEquals(1280, format.getInteger(android.media.MediaFormat.KEY_HEIGHT));
        org.junit.Assert.assertEquals(16000000, format.getInteger(android.media.MediaFormat.KEY_BIT_RATE));
        click("停止");
        assertTrue(until(() -> "视频已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        // The section shows the size and frame rate the recording got.
        assertTrue(shows("已选 720P · 上次 1280×720"));
        assertTrue(shows("上次录到 60fps"));
    }

    @Test
    public void leavingTheScreenWhileRecordingStopsAndSavesIt() {
        liveOn();
        startRecording();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        org.junit.Assert.assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(until(() -> "视频已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        org.junit.Assert.assertEquals(1, videos().size());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity));
    }

    /** Live on, the camera screen open and bound. */
    private void openWithLiveOn() {
        liveOn();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        launch();
        awaitBackCameraOpen();
        idle(3000);
    }

    /** Takes the shot (and, live, waits for its motion photo); returns the one photo the gallery then holds. */
    private android.net.Uri shoot(boolean live) {
        ShadowToast.reset();
        click("拍照");
        assertTrue(until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!live || until(() -> logged("实况Finalize[诊断] 全部完成")));
        idle(1000);
        try (Cursor rows = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, "_id DESC")) {
            assertTrue(rows.getCount() == 1 && rows.moveToFirst());
            return android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0));
        }
    }

    /** Whether the photo's JPEG carries the motion-photo XMP. */
    private static boolean motion(android.net.Uri photo) {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(photo)) {
            return unnamed.MotionPhotoReader.isMotionPhotoXmp(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Shoots with live on from the camera screen; returns the clip MotionPhotoReader reads back out of the saved photo. */
    private File shootLive() {
        openWithLiveOn();
        android.net.Uri photo = shoot(true);
        assertTrue(motion(photo));
        return unnamed.MotionPhotoReader.extractMotionVideo(RuntimeEnvironment.getApplication(), photo);
    }

    /** Live on, zoomed into the ultra-wide range: live can't be switched there, and the shot is a plain photo. */
    @Test
    public void underTheUltraWideLiveIsUnavailableAndTheShotIsAPlainPhoto() throws Exception {
        // The back camera reaches 0.6x (an ultra-wide lens behind the same camera id).
        org.robolectric.shadows.ShadowCameraCharacteristics back = backCamera();
        back.set(android.hardware.camera2.CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new android.util.Range<>(0.6f, 10f));
        openWithLiveOn();
        unnamed.CameraController controller = controller();
        // What a pinch to 0.6x calls: the live stream comes off.
        controller.setZoomRatio(0.6f);
        assertTrue(until(() -> controller.liveUltraWideDetached && controller.boundSession == null));
        ShadowToast.reset();
        click("实况 开");
        assertTrue(until(() -> "超广角下实况不可用".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(prefs.isLivePhotoEnabled());
        org.junit.Assert.assertFalse(motion(shoot(false)));
    }

    @Test
    public void liveOnTheShutterSavesAMotionPhotoWithItsClip() throws java.io.IOException {
        // Any other maker: the OLive writer, then the XMP writer should it fail.
        File clip = shootLiveOn("Google", "OLive SDK 生成实况成功");
        // The default live length, 1 s past the still.
        assertTrue(millis(clip) < 3000);
    }

    /** With live on, the phone's maker picks the vendor route that writes the motion photo; it reads back the same. */
    private File shootLiveOn(String manufacturer, String route) {
        org.robolectric.shadows.ShadowBuild.setManufacturer(manufacturer);
        File clip = shootLive();
        assertTrue(clip != null && clip.length() > 32);
        boolean routed = false;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MolaLiveEnc")) routed |= item.msg.startsWith(route);
        assertTrue(routed);
        return clip;
    }

    /** The clip's length in ms, from its movie header. */
    private static long millis(File clip) throws java.io.IOException {
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(clip.toPath()));
        int at = new String(mp4.array(), java.nio.charset.StandardCharsets.ISO_8859_1).indexOf("mvhd");
        return mp4.getInt(at + 20) * 1000L / mp4.getInt(at + 16);
    }

    @Test
    public void theLiveClipLastsTheSecondsSetInSettings() throws java.io.IOException {
        // As the settings sheet's 实况时长 selector writes it.
        new SettingsWriter(prefs, 10).invoke("3000");
        // The clip runs from the shutter to the setting's seconds past the still (the default 1 s gives a shorter one).
        assertTrue(millis(shootLive()) >= 3000);
    }

    @Test
    public void onAnHonorPhoneHonorsSdkWritesTheMotionPhoto() {
        shootLiveOn("HONOR", "荣耀 LivePhoto 生成成功");
    }

    @Test
    public void onAHuaweiPhoneTheCameraKitWritesTheMotionPhoto() {
        shootLiveOn("HUAWEI", "华为 LivePhoto 生成成功");
    }

    @Test
    public void onAVivoPhoneTheMotionPhotoCarriesVivosTrailer() {
        shootLiveOn("vivo", "vivo 实况尾块已生成");
    }
}
