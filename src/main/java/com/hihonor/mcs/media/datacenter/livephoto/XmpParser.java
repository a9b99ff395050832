/*
 * Reads motion-photo metadata from XMP, either from an image stream through the ExifInterface XMP
 * attribute (getXmpInfo) or from a JPEG section that starts with the XMP namespace header
 * (parseFromSection). Both paths build an XMPMeta and hand it to parseMotionPhotoXmpData, which
 * copies the GCamera properties and each Container directory item into an XmpInfo. The static
 * block registers the GCamera, Container and Item prefixes on the shared schema registry when the
 * class loads, which the prefixed paths such as "Container:Directory" rely on. setXmpStr goes the
 * other way and writes a finished XMP string back into a file.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.properties.XMPProperty;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The XmpParser.
 *
 */
class XmpParser {

    private static final String TAG = "MDC_XmpParser";

    /**
     * Schema registry used to register the motion photo namespaces.
     */
    private static XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();

    static {
        // Registration runs once per class load; a failure is only logged, so later prefixed
        // lookups may then throw XMPException, which the parse methods catch.
        try {
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
        } catch (XMPException e) {
            Log.e(TAG, "exception   --->   " + e.getMessage());
        }
    }


    /**
     * Gets xmp content end.
     *
     * @param content the content
     * @return the xmp content end
     */
    private static int getXMPContentEnd(byte[] content) {
        // Scans backwards for the last '>' not preceded by '?', so a closing processing
        // instruction ending in "?>" (such as an xpacket end marker) and any bytes after it are
        // left out; for "...</x:xmpmeta><?xpacket end='w'?>" it returns the index just past
        // "</x:xmpmeta>". The loop stops at 1 because it reads content[i - 1].
        for (int i = content.length - 1; 1 <= i; i--) {
            if (content[i] == '>' && content[i - 1] != '?') {
                return i + 1;
            }
        }
        // With no qualifying '>' the whole array is kept.
        return content.length;
    }

    /**
     * Gets xmp info.
     *
     * @param inputStream the input stream
     * @return the xmp info
     */
    public static XmpInfo getXmpInfo(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            // ExifInterface parses the stream itself and exposes the XMP packet as a string
            // attribute; a missing or empty packet ends the parse with null.
            ExifInterface exifInterface = new ExifInterface(inputStream);
            String xmpInfo = exifInterface.getAttribute(ExifInterface.TAG_XMP);
            if (TextUtils.isEmpty(xmpInfo)) {
                return null;
            }
            // The string is encoded back to UTF-8 bytes because the XMP toolkit parses from a byte
            // buffer.
            Pair<XMPMeta, XmpInfo> retXmp = parseMotionPhotoXmpData(XMPMetaFactory.parseFromBuffer(xmpInfo.getBytes(StandardCharsets.UTF_8)));
            if (retXmp == null) {
                return null;
            }
            // Only the XmpInfo half is returned; callers needing the XMPMeta use parseFromSection.
            return retXmp.second;
        } catch (IOException | XMPException e) {
            Log.e(TAG, "getXmpInfo error:" + e.getMessage());
        }
        return null;
    }

    private static XMPMeta getXmpMeta(JpegSection xmpSlice) {
        // xmpSlice must not be null; sections without the 29-byte header are rejected before any
        // copying.
        if (!isXmpSection(xmpSlice.getData())) {
            return null;
        }
        try {
            // length of the "http://ns.adobe.com/xap/1.0/\0" header
            int slen = 29;
            // The header holds no '>', so the content end is at least 29 and the length is never
            // negative; for 1000 bytes whose last qualifying '>' is at index 950, the end is 951
            // and 922 bytes from offset 29 are copied.
            int length = getXMPContentEnd(xmpSlice.getData()) - slen;
            byte[] xmpContent = new byte[length];
            System.arraycopy(xmpSlice.getData(), slen, xmpContent, 0, length);
            return XMPMetaFactory.parseFromBuffer(xmpContent);
        } catch (XMPException e) {
            Log.w(TAG, "getXmpMeta exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * Determine whether the section holds XMP data.
     *
     * @param section the section data
     * @return true if the section starts with the XMP namespace header
     */
    public static final boolean isXmpSection(byte[] section) {
        /**
         * The section starts with the "http://ns.adobe.com/xap/1.0/\0" header followed by the XML content
         */
        if ((section.length < 29) || (section.length > 65502)) {
            // Sections shorter than the header or longer than 65502 bytes are not treated as XMP.
            return false;
        }

        byte[] isHead = new byte[29];
        System.arraycopy(section, 0, isHead, 0, isHead.length);
        // The 29 bytes, including the trailing NUL, are decoded as UTF-8 and compared without
        // regard to case.
        return "http://ns.adobe.com/xap/1.0/\0".equalsIgnoreCase(new String(isHead, Charset.forName("UTF-8")));
    }


    /**
     * Parse the section data.
     *
     * @param section the input section
     * @return it return a pair of xmp info from parsed section.
     */
    public static Pair<XMPMeta, XmpInfo> parseFromSection(JpegSection section) {
        // Null means the section is not XMP or its XML failed to parse.
        XMPMeta xmpMeta = getXmpMeta(section);
        if (xmpMeta == null) {
            return null;
        }
        return parseMotionPhotoXmpData(xmpMeta);
    }

    private static Pair<XMPMeta, XmpInfo> parseMotionPhotoXmpData(final XMPMeta xmpMeta) {
        XmpInfo xmpInfo;
        try {
            xmpInfo = new XmpInfo();

            // A missing property or a property with a null value keeps its default: MotionPhoto 0,
            // version 0, presentation timestamp -1, trim start 0 and trim end 1000000.
            XMPProperty motionPhoto = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhoto");
            int motionPhotoInt = 0;
            if (motionPhoto != null && motionPhoto.getValue() != null) {
                // A non-numeric value throws NumberFormatException, caught below, so the whole
                // parse returns null rather than a partly filled XmpInfo.
                motionPhotoInt = Integer.parseInt(motionPhoto.getValue());
            }
            XMPProperty motionPhotoVersion = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhotoVersion");
            int motionPhotoVersionInt = 0;
            if (motionPhotoVersion != null && motionPhotoVersion.getValue() != null) {
                motionPhotoVersionInt = Integer.parseInt(motionPhotoVersion.getValue());
            }
            XMPProperty presentationTimestamp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhotoPresentationTimestampUs");
            long presentationTimestampLong = -1;
            if (presentationTimestamp != null && presentationTimestamp.getValue() != null) {
                presentationTimestampLong = Long.parseLong(presentationTimestamp.getValue());
            }

            XMPProperty startTimestamp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhotoVideoTrimStartUs");
            long startTimestampLong = 0;
            if (startTimestamp != null && startTimestamp.getValue() != null) {
                startTimestampLong = Long.parseLong(startTimestamp.getValue());
            }

            XMPProperty endTimestamp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "MotionPhotoVideoTrimEndUs");
            long endTimestampLong = 1000000L;
            if (endTimestamp != null && endTimestamp.getValue() != null) {
                endTimestampLong = Long.parseLong(endTimestamp.getValue());
            }

            xmpInfo.setMotionPhoto(motionPhotoInt);
            xmpInfo.setMotionPhotoVersion(motionPhotoVersionInt);
            xmpInfo.setMotionPhotoPresentationTimestampUs(presentationTimestampLong);
            xmpInfo.setVideoStartUs(startTimestampLong);
            xmpInfo.setVideoEndUs(endTimestampLong);

            /* parse the container directory items */
            int itemCount = xmpMeta.countArrayItems("http://ns.google.com/photos/1.0/container/", "Container:Directory");
            // With no directory items the item list is never set on the XmpInfo.
            if (itemCount > 0) {
                List<XmpInfo.ContainerItem> items = new ArrayList<>();
                for (int i = 0; i < itemCount; i++) {
                    // The loop index is zero-based; parserContainerItem converts it to the
                    // one-based XMP array index.
                    XmpInfo.ContainerItem item = parserContainerItem(xmpMeta, i);
                    // The mime type defaults to an empty string, so missing mimes simply fail the
                    // check; with several video items the last one sets the video length.
                    if (item.getMimeType().startsWith("video")) {
                        xmpInfo.setMotionPhotoVideoLength(item.getLength());
                    }
                    items.add(item);
                }
                xmpInfo.setItemList(items);
            }
            return new Pair<>(xmpMeta, xmpInfo);
        } catch (XMPException | NumberFormatException e) {
            Log.e(TAG, "parseMotionPhotoXmpData exception: " + e.getMessage());
        }
        return null;
    }


    /**
     * Parser container item information from XMP.
     *
     * @param xmpMeta the xmpMeta
     * @param index   the index
     * @return the container item
     */
    private static XmpInfo.ContainerItem parserContainerItem(XMPMeta xmpMeta, int index) {
        XmpInfo.ContainerItem item = new XmpInfo.ContainerItem();
        try {
            // For index 0 this builds "Container:Directory[1]/Container:Item".
            String containerPath = "Container:Directory" + "[" + (index + 1) + "]/" + "Container:Item";
            XMPProperty mimeType = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", containerPath, "http://ns.google.com/photos/1.0/container/item/", "Item:Mime");
            item.setMimeType(mimeType != null && mimeType.getValue() != null ? mimeType.getValue() : "");

            XMPProperty semantic = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", containerPath, "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic");
            item.setSemantic(semantic != null && semantic.getValue() != null ? semantic.getValue() : "");

            XMPProperty length = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", containerPath, "http://ns.google.com/photos/1.0/container/item/", "Item:Length");
            // Integer.parseInt failures are not caught here and reach the NumberFormatException
            // handler in parseMotionPhotoXmpData.
            item.setLength(length != null && length.getValue() != null ? Integer.parseInt(length.getValue()) : 0);

            XMPProperty padding = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", containerPath, "http://ns.google.com/photos/1.0/container/item/", "Item:Padding");
            item.setPadding(padding != null && padding.getValue() != null ? Integer.parseInt(padding.getValue()) : 0);
        } catch (XMPException e) {
            // After an XMPException the item is still returned, keeping only the fields set before
            // the failure.
            Log.w(TAG, "parserContainerItem fail: " + e.getMessage());
        }
        return item;
    }

    /**
     * Set xmp string into file
     *
     * @param livePhotoFile the file to write into
     * @param xmpStr        the XMP string
     */
    public static void setXmpStr(File livePhotoFile, String xmpStr) {
        if (livePhotoFile == null) {
            return;
        }
        try {
            // saveAttributes rewrites the file with the new XMP attribute; an IOException is only
            // logged, so callers get no signal that the write failed.
            ExifInterface exifInterface = new ExifInterface(livePhotoFile);
            exifInterface.setAttribute(ExifInterface.TAG_XMP, xmpStr);
            exifInterface.saveAttributes();
        } catch (IOException e) {
            Log.w(TAG, "setXmpInfo error:" + e.getMessage());
        }
    }
}
