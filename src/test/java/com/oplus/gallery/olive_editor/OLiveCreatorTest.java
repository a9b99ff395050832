/*
 * Builds a small JPEG, has OLiveCreator append a clip to it, and then reads the file back to check
 * its tail, its XMP and its Exif. One test appends a random 40000-byte clip and checks all three.
 * One writes twice to the same photo and expects the second call to refuse. One covers a .gif path
 * and a .jpg in a directory that does not exist.
 */
package com.oplus.gallery.olive_editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import unnamed.JpegMetadataReader;
import unnamed.JpegSegment;
import unnamed.MetadataParser;
import unnamed.MotionPhotoData;
import unnamed.XmpSegmentChecker;

/** The Oppo "olive" live photo, written the way MediaUtils.encodeLivePhoto asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OLiveCreatorTest {

    /**
     * Each call makes its own temp file holding a 32 x 24 JPEG, all black, so no test sees
     * another's writes.
     */
    private static File jpegFile() throws Exception {
        File file = File.createTempFile("olive_", ".jpg");
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Parses the JPEG segments in order and returns the motion-photo data from the first XMP
     * segment found. Returns null if no segment is XMP.
     */
    private static MotionPhotoData motionPhotoXmp(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            for (Object segment : JpegMetadataReader.parseSegments(in, new MetadataParser())) {
                if (XmpSegmentChecker.isXmpSegment(((JpegSegment) segment).getBytes())) {
                    return (MotionPhotoData) XmpSegmentChecker.parse((JpegSegment) segment).getSecond();
                }
            }
        }
        return null;
    }

    @Test
    public void videoIsAppendedWithMotionPhotoXmpAndTheOliveMark() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = jpegFile();
        byte[] video = new byte[40000];
        // Seed 7 gives the same bytes on every run, so the clip can be compared byte for byte.
        new Random(7).nextBytes(video);

        OLiveCreator creator = OLiveCreator.create(context, photo.getAbsolutePath());
        assertEquals(0, creator.setVideoData(new ByteArrayInputStream(video), "video/mp4", 0L, "Mola", true));

        byte[] file = Files.readAllBytes(photo.toPath());
        // The clip must be the file's last 40000 bytes, unchanged, after the JPEG and the metadata
        // written ahead of it.
        assertArrayEquals(video, Arrays.copyOfRange(file, file.length - video.length, file.length));
        assertEquals(1, motionPhotoXmp(photo).motionPhoto);
        assertEquals("oplus_8388608", new ExifInterface(photo.getPath()).getAttribute("UserComment"));
    }

    @Test
    public void aPhotoThatIsAlreadyAnOliveIsLeftAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = jpegFile();
        byte[] video = new byte[1000];
        assertEquals(0, OLiveCreator.create(context, photo.getPath()).setVideoData(new ByteArrayInputStream(video), "video/mp4", 0L, "Mola", false));
        // The length is taken after the first write. The second call must return 6 and leave the
        // file exactly this long.
        long length = photo.length();
        assertEquals(6, OLiveCreator.create(context, photo.getPath()).setVideoData(new ByteArrayInputStream(video), "video/mp4", 0L, "Mola", false));
        assertEquals(length, photo.length());
    }

    @Test
    public void missingSourceAndUnsupportedTypeAreRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(OLiveCreator.create(context, "/tmp/clip.gif"));
        // create still gives a creator for this path. The missing file only shows up as code 7
        // from setVideoData.
        OLiveCreator creator = OLiveCreator.create(context, new File("/tmp/no-such-dir/none.jpg").getPath());
        assertEquals(7, creator.setVideoData(new ByteArrayInputStream(new byte[10]), "video/mp4", 0L, "Mola", true));
    }
}
