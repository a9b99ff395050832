package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Log;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.options.PropertyOptions;

import java.util.List;

/**
 * The XmpGenerator.
 *
 * <pre>XMP schema format example:
 *  {@code
 *  <x:xmpmeta xmlns:x="adobe:ns:meta/">
 *      <rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
 *          <rdf:Description rdf:description=""
 *              xmlns:GCamera="http://ns.google.com/photos/1.0/camera/"
 *              xmlns:Container="http://ns.google.com/photos/1.0/container/"
 *              xmlns:Item="http://ns.google.com/photos/1.0/container/item/"
 *              xmlns:exif="http://ns.adobe.com/exif/1.0/">
 *
 *              <GCamera:MotionPhoto>1</GCamera:MotionPhoto>
 *              <GCamera:MotionPhotoVersion>1</GCamera:MotionPhotoVersion>
 *              <GCamera:MotionPhotoPresentationTimestampUs>23456</GCamera:MotionPhotoPresentationTimestampUs>
 *              <GCamera:MotionPhotoVideoTrimStartUs>1000000</GCamera:MotionPhotoVideoTrimStartUs>
 *              <GCamera:MotionPhotoVideoTrimEndUs>2000000</GCamera:MotionPhotoVideoTrimEndUs>
 *
 *              <Container:Directory>
 *                  <rdf:Seq>
 *                      <rdf:li rdf:parsetype="Resource">
 *                          <Container:Item rdf:parsetype="Resource">
 *                              <Item:Mime>image/jpeg</Item:Mime>
 *                              <Item:Semantic>Primary</Item:Semantic>
 *                              <Item:Length>5678</Item:Length>
 *                              <Item:Padding>0</Item:Padding>
 *                          </Container:Item>
 *                      </rdf:li>
 *                      <rdf:li rdf:parsetype="Resource">
 *                          <Container:Item rdf:parsetype="Resource">
 *                              <Item:Mime>video/mp4</Item:Mime>
 *                              <Item:Semantic>MotionPhoto</Item:Semantic>
 *                              <Item:Length>1234</Item:Length>
 *                              <Item:Padding>0</Item:Padding>
 *                          </Container:Item>
 *                      </rdf:li>
 *                  </rdf:Seq>
 *              </Container:Directory>
 *          </rdf:Description>
 *      </rdf:RDF>
 *  </x:xmpmeta>}
 * </pre>
 *
 */
class XmpGenerator {

    /**
     * These URIs and prefixes must match the ones registered in XmpParser, so written and parsed
     * metadata use the same schema.
     */
    private static final String GCAMERA_NS = "http://ns.google.com/photos/1.0/camera/";

    private static final String CONTAINER_NS = "http://ns.google.com/photos/1.0/container/";

    private static final String ITEM_NS = "http://ns.google.com/photos/1.0/container/item/";

    private static final String TAG = "MDC_XmpGenerator";

    /**
     * Schema registry used to register the motion photo namespaces.
     */
    private static XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();

    static {
        // Runs once when the class loads. A registration failure is only logged and does not stop
        // the class from loading.
        try {
            registry.registerNamespace(GCAMERA_NS, "GCamera");
            registry.registerNamespace(CONTAINER_NS, "Container");
            registry.registerNamespace(ITEM_NS, "Item");
        } catch (XMPException e) {
            Log.e(TAG, "exception   --->   " + e.getMessage());
        }
    }

    /**
     * Remove motion photo info from XMP.
     *
     * @param xmpMeta the original XMP meta
     * @param xmpInfo to be removed XmpInfo
     * @return the new XMP meta
     */
    public static XMPMeta removeMotionPhotoXmpMeta(XMPMeta xmpMeta, XmpInfo xmpInfo) {
        if (xmpMeta == null) {
            return null;
        }

        try {
            // MotionPhoto is set to 0 instead of being deleted, so the flag stays and marks the
            // image as not a motion photo. Version and presentation timestamp are removed, while
            // the trim start and end properties are kept.
            xmpMeta.setProperty(GCAMERA_NS, "MotionPhoto", 0);
            xmpMeta.deleteProperty(GCAMERA_NS, "MotionPhotoVersion");
            xmpMeta.deleteProperty(GCAMERA_NS, "MotionPhotoPresentationTimestampUs");
            // xmpInfo must be non-null, because getItemList is called unguarded. The passed
            // xmpMeta is changed in place and returned. If an XMPException is thrown, properties
            // set before the failure remain.
            return updateXmpMeta(xmpMeta, xmpInfo.getItemList());
        } catch (XMPException e) {
            Log.e(TAG, "removeMotionPhotoXmpMeta exception   --->   " + e.getMessage());
        }
        return xmpMeta;
    }

    private static XMPMeta updateXmpMeta(XMPMeta xmpMeta, List<XmpInfo.ContainerItem> itemList) throws XMPException {
        /**
         * Replace the Container's rdf:li list with the new item info
         */
        if (itemList != null) {
            // XMP array indexes are 1-based. Items are deleted from the last one down so the
            // remaining indexes do not shift; a count of 3 deletes 3, 2, then 1. A null list
            // leaves the directory untouched, and an empty list clears it.
            for (int i = xmpMeta.countArrayItems(CONTAINER_NS, "Container:Directory");
                 i > 0; i--) {
                xmpMeta.deleteArrayItem(CONTAINER_NS, "Container:Directory", i);
            }

            PropertyOptions itemOptions = new PropertyOptions().setArrayOrdered(true);
            PropertyOptions itemStructOptions = new PropertyOptions().setStruct(true);
            for (int i = 0; i < itemList.size(); i++) {
                XmpInfo.ContainerItem li = itemList.get(i);
                // An empty entry is appended, then replaced with a struct at the same 1-based
                // index. For i = 0 the path is "Container:Directory[1]/Container:Item".
                xmpMeta.appendArrayItem(CONTAINER_NS, "Container:Directory", itemOptions, null, null);
                xmpMeta.setArrayItem(CONTAINER_NS, "Container:Directory", i + 1, null, itemStructOptions);
                String containerPath = "Container:Directory" + "[" + (i + 1) + "]/" + "Container:Item";
                xmpMeta.setStructField(CONTAINER_NS, containerPath, ITEM_NS, "Item:Mime", li.getMimeType());
                xmpMeta.setStructField(CONTAINER_NS, containerPath, ITEM_NS, "Item:Semantic", li.getSemantic());
                // Length and padding are stored as decimal strings, and the parser reads them back
                // with Integer.parseInt.
                xmpMeta.setStructField(CONTAINER_NS, containerPath, ITEM_NS, "Item:Length", String.valueOf(li.getLength()));
                xmpMeta.setStructField(CONTAINER_NS, containerPath, ITEM_NS, "Item:Padding", String.valueOf(li.getPadding()));
            }
        }
        return xmpMeta;
    }

    /**
     * Update XMP meta.
     * Sets the motion photo properties and the container items.
     *
     * @param xmpMeta original XMP meta
     * @param xmpInfo to be updated XmpInfo struct
     * @return the new XMP meta
     */
    public static XMPMeta updateXmpMeta(XMPMeta xmpMeta, XmpInfo xmpInfo) {
        if (xmpMeta == null) {
            return null;
        }

        try {
            /**
             * Set information of GCamera
             */
            xmpMeta.setProperty(GCAMERA_NS, "MotionPhoto", xmpInfo.getMotionPhoto());
            // xmpInfo must be non-null. Each setProperty replaces any earlier value, and the item
            // list is then rewritten through the same helper as removal.
            xmpMeta.setProperty(GCAMERA_NS, "MotionPhotoVersion", xmpInfo.getMotionPhotoVersion());
            xmpMeta.setProperty(GCAMERA_NS, "MotionPhotoPresentationTimestampUs", xmpInfo.getMotionPhotoPresentationTimestampUs());
            xmpMeta.setProperty(GCAMERA_NS, "MotionPhotoVideoTrimStartUs", xmpInfo.getVideoStartUs());
            xmpMeta.setProperty(GCAMERA_NS, "MotionPhotoVideoTrimEndUs", xmpInfo.getVideoEndUs());
            return updateXmpMeta(xmpMeta, xmpInfo.getItemList());
        } catch (XMPException e) {
            Log.e(TAG, "updateXmpMeta exception   --->   " + e.getMessage());
        }
        return xmpMeta;
    }
}
