/*
 * Stands in for com.vivo.extractor.jpeg.MotionPhotoXmpParser of the Vivo media SDK, which is not
 * served. Reads the XMP packet from a JPEG's APP1 segments and locates the embedded video from the
 * Container directory (items laid out from the end of the file), or from the older
 * MicroVideoOffset, together with the photo's presentation timestamp.
 */
package com.vivo.extractor.jpeg;

import android.util.Log;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPPathFactory;
import com.adobe.xmp.properties.XMPProperty;
import com.vivo.media.common.motionphoto.MotionPhotoMetadata;
import com.vivo.media.common.motionphoto.MotionPhotoXmpConst;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class MotionPhotoXmpParser {
    private static final String TAG = "MotionPhotoXmpParser";
    private static final byte[] XMP_SIGNATURE =
            MotionPhotoXmpConst.XMP_SIGNATURE.getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Null when the file cannot be read, has no XMP, or the XMP names no video that fits in the
     * file.
     */
    public static MotionPhotoMetadata parserMotionPhotoMeta(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] packet = readXmpPacket(file);
            if (packet == null) {
                Log.d(TAG, "no xmp in " + path);
                return null;
            }
            XMPMeta meta = XMPMetaFactory.parseFromBuffer(packet);
            long fileLength = file.length();
            MotionPhotoMetadata metadata = new MotionPhotoMetadata();

            int count = meta.doesPropertyExist(MotionPhotoXmpConst.NS_CONTAINER, MotionPhotoXmpConst.DIRECTORY)
                    ? meta.countArrayItems(MotionPhotoXmpConst.NS_CONTAINER, MotionPhotoXmpConst.DIRECTORY) : 0;
            // Items after the primary one are stored back to back at the end of the file, each
            // followed by its padding; walk them from the last.
            long end = fileLength;
            for (int i = count; i >= 2; i--) {
                String item = XMPPathFactory.composeArrayItemPath(MotionPhotoXmpConst.DIRECTORY, i)
                        + XMPPathFactory.composeStructFieldPath(MotionPhotoXmpConst.NS_CONTAINER, MotionPhotoXmpConst.ITEM);
                if (i < count) {
                    end -= itemLong(meta, item, MotionPhotoXmpConst.ITEM_PADDING);
                }
                long length = itemLong(meta, item, MotionPhotoXmpConst.ITEM_LENGTH);
                XMPProperty semantic = meta.getStructField(MotionPhotoXmpConst.NS_CONTAINER, item,
                        MotionPhotoXmpConst.NS_ITEM, MotionPhotoXmpConst.ITEM_SEMANTIC);
                if (semantic != null && MotionPhotoXmpConst.SEMANTIC_MOTION_PHOTO.equals(semantic.getValue())) {
                    metadata.videoStartPosition = end - length;
                    metadata.videoSize = length;
                    break;
                }
                end -= length;
            }
            if (metadata.videoSize <= 0) {
                Long offset = meta.getPropertyLong(MotionPhotoXmpConst.NS_CAMERA, MotionPhotoXmpConst.MICRO_VIDEO_OFFSET);
                if (offset != null) {
                    metadata.videoStartPosition = fileLength - offset;
                    metadata.videoSize = offset;
                }
            }
            Long timestampUs = meta.getPropertyLong(MotionPhotoXmpConst.NS_CAMERA,
                    MotionPhotoXmpConst.MOTION_PHOTO_PRESENTATION_TIMESTAMP_US);
            if (timestampUs == null) {
                timestampUs = meta.getPropertyLong(MotionPhotoXmpConst.NS_CAMERA,
                        MotionPhotoXmpConst.MICRO_VIDEO_PRESENTATION_TIMESTAMP_US);
            }
            if (timestampUs != null) {
                metadata.photoPresentationTimestampUs = timestampUs;
            }
            if (metadata.videoSize <= 0 || metadata.videoStartPosition < 0) {
                Log.d(TAG, "no video item in " + path);
                return null;
            }
            return metadata;
        } catch (IOException | XMPException e) {
            Log.w(TAG, "parse " + path + " failed: " + e);
            return null;
        }
    }

    private static long itemLong(XMPMeta meta, String item, String field) throws XMPException {
        XMPProperty property = meta.getStructField(MotionPhotoXmpConst.NS_CONTAINER, item,
                MotionPhotoXmpConst.NS_ITEM, field);
        if (property == null) {
            return 0;
        }
        try {
            return Long.parseLong(property.getValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The packet of the first XMP APP1 segment before the image data, or null. */
    private static byte[] readXmpPacket(RandomAccessFile file) throws IOException {
        if (file.length() < 4 || file.read() != 0xFF || file.read() != 0xD8) {
            return null;
        }
        byte[] head = new byte[4];
        while (file.getFilePointer() + 4 <= file.length()) {
            file.readFully(head);
            int marker = head[1] & 0xFF;
            int length = ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
            if ((head[0] & 0xFF) != 0xFF || marker == 0xDA || marker == 0xD9 || length < 2
                    || file.getFilePointer() + length - 2 > file.length()) {
                return null;
            }
            byte[] body = new byte[length - 2];
            file.readFully(body);
            if (marker == 0xE1 && body.length > XMP_SIGNATURE.length && startsWith(body, XMP_SIGNATURE)) {
                byte[] packet = new byte[body.length - XMP_SIGNATURE.length];
                System.arraycopy(body, XMP_SIGNATURE.length, packet, 0, packet.length);
                return packet;
            }
        }
        return null;
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
