package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Log;
import android.util.Pair;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JpegUtils, used for help decode/encode jpeg file
 */
class JpegUtils {
    /**
     * Sections hold no SOI marker; writeJpegFile emits it itself. Marker values are plain ints:
     * 224, 225 and 226 are APP0, APP1 and APP2.
     */
    private static final String TAG = "MDC_JpegSectionUtils";

    /**
     * Get LastMarkerIndex for section data
     *
     * @param sections   section list
     * @param markerType marker type
     * @return -1 or last marker section index
     */
    private static int findLastMarkerIndex(List<JpegSection> sections, int markerType) {
        int ret = -1;

        // The scan runs from the end, so the last matching section wins. An empty list or no match
        // gives -1.
        for (int i = sections.size() - 1; i >= 0; i--) {
            JpegSection jpegSection = sections.get(i);
            int mkType = jpegSection.getMarker();
            if (mkType == markerType) {
                ret = i;
                break;
            }
        }

        return ret;
    }

    /**
     * Find Mpf markerIndex for section data
     *
     * @param sections section list
     * @return index at which the mpf section is inserted
     */
    private static int findMpfMarkerIndex(List<JpegSection> sections) {
        // APP2, then APP1, then APP0
        int ret = findLastMarkerIndex(sections, 226);
        if (ret == -1) {
            ret = findLastMarkerIndex(sections, 225);
        }
        if (ret == -1) {
            ret = findLastMarkerIndex(sections, 224);
        }
        // With no APP0 to APP2 section, -1 + 1 puts the MPF section at index 0. Otherwise it goes
        // right after the last one found.
        return ret + 1;
    }

    /**
     * findXmpMarkerIndex for section data
     *
     * @param sections section list
     * @return index at which the xmp section is inserted
     */
    private static int findXmpMarkerIndex(List<JpegSection> sections) {
        // APP1, then APP0
        int ret = findLastMarkerIndex(sections, 225);
        if (ret == -1) {
            ret = findLastMarkerIndex(sections, 224);
        }
        // Same rule for XMP: after the last APP1, else after the last APP0, else at index 0.
        return ret + 1;
    }

    /**
     * Get xmp meta and xmp info from the sections
     *
     * @param sections section list
     * @return the first parsed xmp pair, or null if none is found
     */
    public static final Pair<XMPMeta, XmpInfo> getXmpPair(List<JpegSection> sections) {
        if (sections == null) {
            Log.w(TAG, "getXmpPair list is null");
            return null;
        }

        // The first section XmpParser accepts is returned, and any later XMP sections are ignored.
        for (JpegSection section : sections) {
            //check if it is the xmp section
            Pair<XMPMeta, XmpInfo> xmpPair = XmpParser.parseFromSection(section);
            if (xmpPair != null) {
                return xmpPair;
            }
        }
        return null;
    }

    /**
     * update PrimaryImageSize value for MpfInfo
     *
     * @param mpfInfo  MpfInfo
     * @param addLenth input add lenth
     */
    public static void updateMpfPrimaryImageSize(MpfInfo mpfInfo, int addLenth) {
        // A zero delta leaves the stored size unchanged, so nothing is rewritten.
        if (mpfInfo == null || addLenth == 0) {
            return;
        }
        byte[] data = mpfInfo.getData();
        if (data == null || data.length == 0) {
            Log.w(TAG, "mpf data is null");
            return;
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            // Bytes 0 to 3 of the MPF payload are skipped, and bytes 4 to 7 must hold one of the
            // two byte-order marks.
            buffer.position(4);
            byte[] byteOrder = new byte[4];
            buffer.get(byteOrder, 0, 4);
            //按字节序读取值
            boolean isBigEndian = false;
            if (Arrays.equals(byteOrder, Constants.LITTLE_ENDIAN_BYTE_ARRAY)) {
                isBigEndian = false;
                buffer.order(ByteOrder.LITTLE_ENDIAN);
            } else if (Arrays.equals(byteOrder, Constants.BIG_ENDIAN_BYTE_ARRAY)) {
                isBigEndian = true;
                buffer.order(ByteOrder.BIG_ENDIAN);
            }
            byte[] oneNumberForInt = new byte[4];
            buffer.get(oneNumberForInt, 0, 4);
            int tiffHeaderOffset = NumberExt.byteArrayToInt(oneNumberForInt, isBigEndian);

            int numberOfIfds = buffer.getShort();
            // 12 bytes per index entry
            int offsetPrimaryImageSize = numberOfIfds * 12 + (tiffHeaderOffset + 2);
            byte[] oneNumberForPrimaryImageSize = new byte[4];
            // get offset of PrimaryImageSize
            offsetPrimaryImageSize += 12;
            buffer.position(offsetPrimaryImageSize);
            buffer.get(oneNumberForPrimaryImageSize, 0, 4);
            // add addlen
            int primaryImageSize =
                    NumberExt.byteArrayToInt(oneNumberForPrimaryImageSize, isBigEndian);
            // addLenth may be negative when the XMP section shrank.
            primaryImageSize += addLenth;
            oneNumberForPrimaryImageSize =
                    NumberExt.toByteArray(primaryImageSize, buffer.order());
            // overwrite
            buffer.position(offsetPrimaryImageSize);
            buffer.put(oneNumberForPrimaryImageSize);

            // wrap shares the array, so the size is patched in the same array that getData
            // returned.
            mpfInfo.setData(buffer.array());
        } catch (Exception e) {
            // A failure before the put, such as an offset past the end of the data, leaves the
            // data unchanged and is only logged.
            Log.e(TAG, "updateMpfPrimaryImgSize failed: " + e.getMessage());
        }
    }

    /**
     * update section for mpf data
     *
     * @param sectionList section array
     * @param mpfInfo     mpfInfo
     * @return section array include current section
     */
    public static List<JpegSection> updateSectionMpf(List<JpegSection> sectionList,
                                                     MpfInfo mpfInfo) {

        // Null is returned for fewer than two sections or for missing MPF data.
        if (sectionList == null || sectionList.size() <= 1 || mpfInfo == null) {
            return null;
        }
        byte[] mpfData = mpfInfo.getData();
        if (mpfData == null || mpfData.length <= 0) {
            Log.w(TAG, "mpf data is null");
            return null;
        }
        // 创建一个新的Jpeg中的分段(对应Mpf部分)
        JpegSection mpfSection = new JpegSection();
        mpfSection.setMarker(226);
        // The marker length counts its own two length bytes: 100 bytes of data give 102.
        mpfSection.setMarkerLength(mpfData.length + 2);
        mpfSection.setData(mpfData);
        mpfSection.setDataAvlLength(mpfData.length);

        // 替换分段
        int sourceListSize = sectionList.size();
        // An existing MPF section is replaced in the caller's list, and that same list is
        // returned. Only when none exists is a new list built, and the input list is then left as
        // it was.
        for (int i = 0; i < sourceListSize; i++) {
            if (sectionList.get(i).getMarker() == 226 && MpfParser
                    .isMpfSection(sectionList.get(i).getData())) {
                sectionList.set(i, mpfSection);
                return sectionList;
            }
        }

        List<JpegSection> destinatinList = new ArrayList<>();
        int appMpfMarker = findMpfMarkerIndex(sectionList);
        destinatinList.addAll(sectionList.subList(0, appMpfMarker));
        destinatinList.add(mpfSection);
        destinatinList.addAll(sectionList.subList(appMpfMarker, sectionList.size()));
        return destinatinList;
    }

    /**
     * update section for xmp data
     *
     * @param sectionList sectionList
     * @param newXmpMeta  newXmpMeta
     * @return first is sectionList, second is add or minus size
     */
    public static Pair<List<JpegSection>, Integer> updateSectionXmp(List<JpegSection> sectionList,
                                                                    XMPMeta newXmpMeta) {
        // Fewer than two sections gives (null, 0), as do a null serialization and an XMPException.
        if (sectionList == null || sectionList.size() <= 1) {
            return new Pair<>(null, 0);
        }

        try {
            byte[] xmpData = XMPMetaFactory.serializeToBuffer(newXmpMeta,
                    new SerializeOptions().setOmitPacketWrapper(true).setUseCompactFormat(true));

            if (xmpData == null) {
                Log.w(TAG, "serializeToBuffer null");
                return new Pair<>(null, 0);
            }
            byte[] xmpDataName =
                    "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8);
            // The identifier is 28 characters plus a NUL, exactly 29 UTF-8 bytes, so the payload
            // is identifier then packet.
            byte[] retBuffer =
                    new byte[29 + xmpData.length];
            System.arraycopy(xmpDataName, 0, retBuffer, 0,
                    29); // XMP_APP1_NAM
            System.arraycopy(xmpData, 0, retBuffer,
                    29, xmpData.length); // XMP_APP1_DATA

            JpegSection xmpSection = new JpegSection();
            xmpSection.setMarker(225);
            xmpSection.setMarkerLength(2 + retBuffer.length);
            xmpSection.setData(retBuffer);
            xmpSection.setDataAvlLength(retBuffer.length);

            // 替换分段
            int sourceListSize = sectionList.size();
            for (int i = 0; i < sourceListSize; i++) {
                if (sectionList.get(i).getMarker() == 225 && XmpParser
                        .isXmpSection(sectionList.get(i).getData())) {
                    // On replacement, the size delta is new minus old marker length, which may be
                    // negative.
                    int oldXmpSectionLen = sectionList.get(i).getMarkerLength();
                    sectionList.set(i, xmpSection);
                    return new Pair<>(sectionList,
                            xmpSection.getMarkerLength() - oldXmpSectionLen);
                }
            }
            List<JpegSection> destinatinList = new ArrayList<>();
            int appMpfMarker = findXmpMarkerIndex(sectionList);
            destinatinList.addAll(sectionList.subList(0, appMpfMarker));
            destinatinList.add(xmpSection);
            destinatinList.addAll(sectionList.subList(appMpfMarker, sectionList.size()));
            // Nothing was replaced, so the whole new section, marker bytes included, is growth.
            return new Pair<>(destinatinList, xmpSection.getMarkerLength() + 2);
        } catch (XMPException e) {
            return new Pair<>(null, 0);
        }
    }

    /**
     * write file
     *
     * @param os          output stream
     * @param sectionList sectionList
     * @return true if success, else false
     */
    public static boolean writeJpegFile(OutputStream os, List<JpegSection> sectionList) {
        if (os == null || sectionList == null) {
            return false;
        }
        try {
            // SOI marker
            os.write(255);
            os.write(216);

            for (JpegSection section : sectionList) {
                os.write(255);
                // Each section is written as 0xFF, its marker, and then a big-endian 16-bit
                // length.
                os.write(section.getMarker());
                int len = section.getMarkerLength();

                // A section with marker length 0 gets no length bytes, only its marker and data.
                if (len > 0) {
                    os.write(len >> 8);
                    os.write(len & 0xFF);
                }
                //注意markerLength和data.length 可以为0，但是data大于0,如果直接write
                //data，可能会把0后面的写掉，所以需要把len传进去
                os.write(section.data, 0, section.getDataAvlLength());
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "writeJpegFile error:" + e.getMessage());
            return false;
        }
    }
}
