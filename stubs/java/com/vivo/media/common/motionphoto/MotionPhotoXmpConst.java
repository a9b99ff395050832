/*
 * Stands in for com.vivo.media.common.motionphoto.MotionPhotoXmpConst of the Vivo media SDK, which
 * is not served: the XMP names MotionPhotoMuxer writes and MotionPhotoXmpParser reads (the Camera
 * and Container schemas of the Android motion photo format, plus a vendor schema for the version
 * and source), and the source value for a package.
 */
package com.vivo.media.common.motionphoto;

public class MotionPhotoXmpConst {
    /** Signature that opens the APP1 segment holding the XMP packet of a JPEG. */
    public static final String XMP_SIGNATURE = "http://ns.adobe.com/xap/1.0/\0";

    public static final String NS_CAMERA = "http://ns.google.com/photos/1.0/camera/";
    public static final String NS_CONTAINER = "http://ns.google.com/photos/1.0/container/";
    public static final String NS_ITEM = "http://ns.google.com/photos/1.0/container/item/";
    public static final String NS_VENDOR = "urn:com.vivo.media.common:motionphoto:1.0/";

    public static final String PREFIX_CAMERA = "GCamera";
    public static final String PREFIX_CONTAINER = "Container";
    public static final String PREFIX_ITEM = "Item";
    public static final String PREFIX_VENDOR = "VMotionPhoto";

    public static final String MOTION_PHOTO = "MotionPhoto";
    public static final String MOTION_PHOTO_VERSION = "MotionPhotoVersion";
    public static final String MOTION_PHOTO_PRESENTATION_TIMESTAMP_US = "MotionPhotoPresentationTimestampUs";
    public static final String MICRO_VIDEO = "MicroVideo";
    public static final String MICRO_VIDEO_OFFSET = "MicroVideoOffset";
    public static final String MICRO_VIDEO_PRESENTATION_TIMESTAMP_US = "MicroVideoPresentationTimestampUs";
    public static final String DIRECTORY = "Directory";
    public static final String ITEM = "Item";
    public static final String ITEM_MIME = "Mime";
    public static final String ITEM_SEMANTIC = "Semantic";
    public static final String ITEM_LENGTH = "Length";
    public static final String ITEM_PADDING = "Padding";
    public static final String SEMANTIC_PRIMARY = "Primary";
    public static final String SEMANTIC_MOTION_PHOTO = "MotionPhoto";
    public static final String VENDOR_VERSION = "Version";
    public static final String VENDOR_SOURCE = "Source";

    private static final String CAMERA_PACKAGE = "com.android.camera";
    private static final int SOURCE_UNKNOWN = 0;
    private static final int SOURCE_CAMERA = 1;
    private static final int SOURCE_THIRD_PARTY = 2;

    /**
     * Which kind of app made the motion photo: the system camera, another app, or unknown when
     * no package is given.
     */
    public static int getMotionPhotoSource(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return SOURCE_UNKNOWN;
        }
        return CAMERA_PACKAGE.equals(packageName) ? SOURCE_CAMERA : SOURCE_THIRD_PARTY;
    }
}
