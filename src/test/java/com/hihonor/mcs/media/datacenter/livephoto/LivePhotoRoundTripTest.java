/*
 * Checks that LivePhotoUtils.encode writes a JPEG whose XMP and appended bytes JpegLiveReader and
 * LivePhotoUtils.decode read back. jpeg() and mp4() build fixed inputs, and encode() writes them
 * with a start and duration to a temp file. The tests then read the XMP, whose Us fields hold
 * those times scaled by 1000, or decode the file again. Decoding yields a still that is no longer
 * live, re-encoding that still replaces its XMP, and a plain JPEG is rejected.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

/** The Honor live photo format: a JPEG with motion-photo XMP followed by the video bytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePhotoRoundTripTest {

    private static byte[] jpeg() throws Exception {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 24; y++) {
                // Operator precedence makes this (x*8)<<16 | (y*10)<<8: red comes from x, green
                // from y and blue is 0, so pixel (31, 23) gets red 248 and green 230.
                image.setRGB(x, y, x * 8 << 16 | y * 10 << 8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] mp4() {
        byte[] video = new byte[50000];
        // Seed 1 gives the same video bytes on every run, so the array comparisons are repeatable.
        new Random(1).nextBytes(video);
        // The first 12 bytes are overwritten with the start of an MP4 ftyp box: a 24-byte size,
        // the type and the mp42 brand.
        byte[] ftyp = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        System.arraycopy(ftyp, 0, video, 0, ftyp.length);
        return video;
    }

    private static byte[] read(InputStream in) throws Exception {
        // try-with-resources closes the caller's stream once it has been read to the end.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static File encode(byte[] photo, byte[] video, long start, long duration) throws Exception {
        File out = File.createTempFile("live", ".jpg");
        LivePhoto livePhoto = new LivePhoto();
        livePhoto.setStart(start);
        livePhoto.setDuration(duration);
        livePhoto.setPhoto(new ByteArrayInputStream(photo));
        livePhoto.setVideo(new ByteArrayInputStream(video));
        assertTrue(LivePhotoUtils.encode(RuntimeEnvironment.getApplication(), out, livePhoto));
        return out;
    }

    @Test
    public void writtenLivePhotoReadsBackVideoAndXmp() throws Exception {
        byte[] video = mp4();
        File out = encode(jpeg(), video, 0L, 1500L);
        byte[] file = Files.readAllBytes(out.toPath());

        JpegLiveReader reader = new JpegLiveReader(new FileInputStream(out), false);
        XmpInfo xmp = reader.getXmpInfo();
        assertTrue(reader.isLivePhoto());
        assertEquals(1, xmp.getMotionPhotoVersion());
        assertEquals(0L, xmp.getVideoStartUs());
        // Duration 1500 from start 0 reads back as an end of 1,500,000 in the Us field.
        assertEquals(1500000L, xmp.getVideoEndUs());
        assertEquals(video.length, xmp.getMotionPhotoVideoLength());
        assertEquals("Primary", xmp.getItemList().get(0).getSemantic());
        assertEquals("MotionPhoto", xmp.getItemList().get(1).getSemantic());
        assertEquals("video/mp4", xmp.getItemList().get(1).getMimeType());
        // Comparing only the file's last video.length bytes checks that the video was copied
        // unchanged after the image.
        assertArrayEquals(video, Arrays.copyOfRange(file, file.length - video.length, file.length));
    }

    @Test
    public void decodeSplitsVideoFromAStillThatIsNoLongerLive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] video = mp4();
        File out = encode(jpeg(), video, 0L, 1500L);

        LivePhoto decoded = LivePhotoUtils.decode(context, out.getPath());
        assertEquals(1500L, decoded.getDuration());
        assertArrayEquals(video, read(decoded.getVideo()));
        JpegLiveReader still = new JpegLiveReader(new ByteArrayInputStream(read(decoded.getPhoto())), false);
        assertFalse(still.isLivePhoto());
        // The still keeps XMP, but with one item only.
        assertEquals(1, still.getXmpInfo().getItemList().size());
    }

    @Test
    public void reEncodingReplacesTheXmpInsteadOfAddingOne() throws Exception {
        byte[] video = mp4();
        File first = encode(jpeg(), video, 0L, 1500L);
        byte[] still = read(LivePhotoUtils.decode(first.getPath()).getPhoto());

        File second = encode(still, video, 100L, 2000L);
        XmpInfo xmp = new JpegLiveReader(new FileInputStream(second), true).getXmpInfo();
        // Start 100 becomes 100,000, and the end is start plus duration: 100 + 2000 = 2100, or
        // 2,100,000.
        assertEquals(100000L, xmp.getVideoStartUs());
        assertEquals(2100000L, xmp.getVideoEndUs());
        // Two items, as after the first encode, though the still fed in already carried one.
        assertEquals(2, xmp.getItemList().size());
    }

    @Test
    public void plainJpegIsNotALivePhoto() throws Exception {
        File plain = File.createTempFile("plain", ".jpg");
        Files.write(plain.toPath(), jpeg());
        assertFalse(LivePhotoUtils.isLivePhoto(plain.getPath()));
        // decode answers null, not an empty LivePhoto, for a file that is not live.
        assertNull(LivePhotoUtils.decode(plain.getPath()));
    }
}
