package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.properties.XMPProperty;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class XmpSegmentChecker {
    public static final Logger LOG = Logger.getLogger("JpegXmpParser");

    static {
        try {
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.oplus.com/photos/1.0/camera/", "OpCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
            registry.registerNamespace("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm");
        } catch (XMPException e) {
            LOG.warning("JpegXmpParser, [init] failed xmp registerNamespace");
        }
    }

    public static Pair parse(JpegSegment segment) throws XMPException {
        XMPMeta xmpMeta;
        ArrayList directoryList;
        if (isXmpSegment(segment.getBytes())) {
            try {
                byte[] bytes = segment.getBytes();
                // end lies just past the last '>' that does not close a "?>"
                int end = bytes.length;
                for (int i = bytes.length - 1; 1 <= i; i--) {
                    if (bytes[i] == 62 && bytes[i - 1] != 63) {
                        end = i + 1;
                        break;
                    }
                }
                byte[] bArr = new byte[end - 29];
                System.arraycopy(segment.getBytes(), 29, bArr, 0, bArr.length);
                xmpMeta = XMPMetaFactory.parseFromBuffer(bArr);
            } catch (Throwable th) {
                Throwable failure = Results.exceptionOrNull(ResultKt.createFailure(th));
                if (failure != null) {
                    LOG.warning(Intrinsics.stringPlus("JpegXmpParser, [getXmpMeta] failed:", failure.getMessage()));
                }
                xmpMeta = null;
            }
        } else {
            xmpMeta = null;
        }
        if (xmpMeta == null || xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion") != null) {
            return null;
        }
        MotionPhotoData motionPhotoData = new MotionPhotoData();
        if (xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto") != null) {
            motionPhotoData.type = 2;
            XMPProperty property = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoOwner");
            motionPhotoData.owner = property != null ? property.getValue() : null;
            XMPProperty property2 = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto");
            String value = property2 != null ? property2.getValue() : null;
            motionPhotoData.motionPhoto = value != null ? Integer.parseInt(value) : 0;
            XMPProperty property3 = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoVersion");
            String value2 = property3 != null ? property3.getValue() : null;
            if (value2 == null) {
                value2 = "";
            }
            motionPhotoData.motionPhotoVersion = value2;
            XMPProperty property4 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEnable");
            String value3 = property4 != null ? property4.getValue() : null;
            motionPhotoData.motionPhotoEnable = value3 != null ? Boolean.valueOf(Boolean.parseBoolean(value3)) : null;
            XMPProperty property5 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoSoundEnable");
            String value4 = property5 != null ? property5.getValue() : null;
            motionPhotoData.motionPhotoSoundEnable = value4 != null ? Boolean.valueOf(Boolean.parseBoolean(value4)) : null;
            XMPProperty property6 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEditorFlag");
            String value5 = property6 != null ? property6.getValue() : null;
            motionPhotoData.editorFlag = value5 != null ? Integer.valueOf(Integer.parseInt(value5)) : null;
            XMPProperty property7 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoFeatureFlag");
            String value6 = property7 != null ? property7.getValue() : null;
            motionPhotoData.featureFlag = value6 != null ? Long.valueOf(Long.parseLong(value6)) : null;
            XMPProperty property8 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoStart");
            String value7 = property8 != null ? property8.getValue() : null;
            motionPhotoData.videoStart = value7 != null ? Long.valueOf(Long.parseLong(value7)) : null;
            XMPProperty property9 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoEnd");
            String value8 = property9 != null ? property9.getValue() : null;
            motionPhotoData.videoEnd = value8 != null ? Long.valueOf(Long.parseLong(value8)) : null;
            XMPProperty property10 = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoPresentationTimestampUs");
            String value9 = property10 != null ? property10.getValue() : null;
            motionPhotoData.presentationTimestampUs = value9 != null ? Long.parseLong(value9) : 0L;
            XMPProperty property11 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoPrimaryPresentationTimestampUs");
            String value10 = property11 != null ? property11.getValue() : null;
            motionPhotoData.primaryPresentationTimestampUs = value10 != null ? Long.parseLong(value10) : -1L;
            XMPProperty property12 = xmpMeta.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
            motionPhotoData.hdrVersion = property12 != null ? property12.getValue() : null;
            XMPProperty property13 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion");
            String value11 = property13 != null ? property13.getValue() : null;
            motionPhotoData.oliveVersion = value11 != null ? Integer.parseInt(value11) : 0;
            XMPProperty property14 = xmpMeta.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength");
            String value12 = property14 != null ? property14.getValue() : null;
            motionPhotoData.videoLength = value12 != null ? Long.parseLong(value12) : 0L;
        }
        int countArrayItems = xmpMeta.countArrayItems("http://ns.google.com/photos/1.0/container/", "Container:Directory");
        if (countArrayItems > 0) {
            motionPhotoData.directoryList = new ArrayList<>();
            int i2 = 0;
            do {
                i2++;
                directoryList = motionPhotoData.directoryList;
                if (directoryList != null) {
                    directoryList.add(parseContainerItem(xmpMeta, i2 - 1));
                }
            } while (i2 < countArrayItems);
        }
        return new Pair(xmpMeta, motionPhotoData);
    }

    public static ContainerItem parseContainerItem(XMPMeta xmpMeta, int index) throws XMPException {
        ContainerItem containerItem = new ContainerItem(null, null, 0, 15);
        String sb = "Container:Directory[" + (index + 1) + "]/Container:Item";
        String str = "http://ns.google.com/photos/1.0/container/item/";
        XMPProperty structField = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", sb, str, "Item:Mime");
        String value = structField != null ? structField.getValue() : null;
        if (value == null) {
            value = "";
        }
        containerItem.mimeType = value;
        XMPProperty structField2 = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (index + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic");
        String value2 = structField2 != null ? structField2.getValue() : null;
        if (value2 == null) {
            value2 = "";
        }
        containerItem.semantic = value2;
        XMPProperty structField3 = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (index + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Length");
        String value3 = structField3 != null ? structField3.getValue() : null;
        containerItem.length = value3 != null ? Integer.parseInt(value3) : 0;
        XMPProperty structField4 = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (index + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Padding");
        String value4 = structField4 != null ? structField4.getValue() : null;
        containerItem.padding = value4 != null ? Integer.parseInt(value4) : 0;
        return containerItem;
    }

    public static boolean isXmpSegment(byte[] bytes) {
        if (bytes.length < 29) {
            return false;
        }
        try {
            byte[] bArr = new byte[29];
            System.arraycopy(bytes, 0, bArr, 0, 29);
            return new String(bArr, "UTF-8").equals("http://ns.adobe.com/xap/1.0/\u0000");
        } catch (UnsupportedEncodingException e) {
            LOG.warning(Intrinsics.stringPlus("isXmpSection error, ", e));
            return false;
        }
    }
}
