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

    private int photos() {
        try (Cursor rows = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, null)) {
            return rows.getCount();
        }
    }

    private java.io.File saved() {
        java.io.File[] files = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "media-store").listFiles();
        return files[files.length - 1];
    }

    @Test
    public void theShutterSavesThePhotoToTheGallery() {
        launch();
        awaitBackCameraOpen();
        ShadowToast.reset();
        click("拍照");
        assertTrue(until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(photos() == 1);
        // A JPEG of the frame the camera delivered (its sensor's 4000 x 3000, the 3:4 frame turned by EXIF).
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(saved().getPath(), size);
        assertTrue(size.outWidth == 4000 && size.outHeight == 3000);
    }
}
