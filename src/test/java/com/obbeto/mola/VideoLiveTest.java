package com.obbeto.mola;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obbeto.mola.server.CameraStandIn;
import com.obbeto.mola.server.VideoStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 9 and 10: recording a video and taking a live photo, through the camera stand-in's frames, to the gallery. */
public class VideoLiveTest extends ScreenTestBase {
    private AlbumTest.MediaStoreStandIn media;

    @Before
    public void putTheGalleryTheSceneAndTheEncoderInPlace() {
        media = Robolectric.buildContentProvider(AlbumTest.MediaStoreStandIn.class).create(MediaStore.AUTHORITY).get();
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        // The test reads the gallery back as an app allowed to.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        Bitmap scene = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(200, 160, 120));
        CameraStandIn.show(scene);
        VideoStandIn.install();
        // The phone has room: 4 GB free wherever a video goes.
        for (File place : new File[] {Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getCacheDir()}) {
            ShadowStatFs.registerStats(place, 1 << 20, 1 << 20, 1 << 20);
        }
        // Live on: the stream the recorder records binds with the photo (the sources switch no separate video mode on).
        prefs.livePhotoEnabled.setValue(Boolean.TRUE);
        prefs.prefs.edit().putBoolean("livePhotoEnabled", true).commit();
    }

    /** CameraPrefs lives as long as the process: the next test starts with live off again. */
    @org.junit.After
    public void liveOffAgain() {
        prefs.livePhotoEnabled.setValue(Boolean.FALSE);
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
        // The re-binds 400 and 1200 ms after the resume are past.
        idle(3000);
        ShadowToast.reset();
        click("录像");
        assertTrue(shows("停止"));
        // Frames reach the recorder.
        int before = CameraStandIn.framesDelivered();
        assertTrue(until(() -> CameraStandIn.framesDelivered() > before + 10));
    }

    @Test
    public void recordThenStopSavesAnMp4InMovies() {
        startRecording();
        click("停止");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        org.junit.Assert.assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertEquals(java.util.Collections.singletonList("Movies/Mola video/mp4"), videos());
        assertTrue(shows("录像"));
        // The muxer wrote the encoder's samples into the item's file.
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-store").listFiles();
        assertTrue(files[files.length - 1].length() > 0);
    }

    @Test
    public void leavingTheScreenWhileRecordingStopsAndSavesIt() {
        startRecording();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        org.junit.Assert.assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(until(() -> "视频已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        org.junit.Assert.assertEquals(1, videos().size());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity));
    }

    /** Shoots with live on from the camera screen; returns the clip MotionPhotoReader reads back out of the saved photo. */
    private File shootLive() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        launch();
        awaitBackCameraOpen();
        idle(3000);
        ShadowToast.reset();
        click("拍照");
        assertTrue(until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(until(() -> logged("实况Finalize[诊断] 全部完成")));
        idle(1000);
        long id;
        try (Cursor rows = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, "_id DESC")) {
            assertTrue(rows.getCount() == 1 && rows.moveToFirst());
            id = rows.getLong(0);
        }
        android.net.Uri photo = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        // The JPEG carries the motion-photo XMP.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(photo)) {
            assertTrue(unnamed.MotionPhotoReader.isMotionPhotoXmp(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1)));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return unnamed.MotionPhotoReader.extractMotionVideo(RuntimeEnvironment.getApplication(), photo);
    }

    @Test
    public void liveOnTheShutterSavesAMotionPhotoWithItsClip() {
        // Any other maker: the OLive writer, then the XMP writer should it fail.
        shootLiveOn("Google", "OLive SDK 生成实况成功");
    }

    /** With live on, the phone's maker picks the vendor route that writes the motion photo; it reads back the same. */
    private void shootLiveOn(String manufacturer, String route) {
        org.robolectric.shadows.ShadowBuild.setManufacturer(manufacturer);
        File clip = shootLive();
        assertTrue(clip != null && clip.length() > 32);
        boolean routed = false;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MolaLiveEnc")) routed |= item.msg.startsWith(route);
        assertTrue(routed);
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
