/*
 * Rewrites a JPEG's marker segments to embed an XMP packet and an APP2 payload, then writes the
 * file back. The constructor loads the file's segments through a lazy holder and registers the XMP
 * namespace prefixes the packets use. The two insert helpers work on a segment list: each either
 * replaces a matching segment in place and returns that same list, returns a new list with the
 * segment inserted, or returns null when it cannot proceed. writeSegments serializes the chosen
 * list to a stream, closes it, and re-parses filePath so the segments field matches the file.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.SerializeOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class JpegLiveWriter {
    public final String filePath;
    public final ComponentHolder lazySegments;
    public List segments;

    public JpegLiveWriter(Context context, String filePath) {
        this.filePath = filePath;
        final SourceConfig config = new SourceConfig();
        config.path = filePath;
        config.file = new File(filePath);
        LazyKt.lazy(new OLiveLoader(config, 21));
        this.lazySegments = new ComponentHolder(config);
        // Reading the lazy value here forces segment parsing during construction, so the segments
        // field is filled before any insert call.
        this.segments = (List)((Lazy)this.lazySegments.tertiary).getValue();

        try {
            // Prefixes go into the XMP toolkit's process-wide schema registry, so serialized
            // packets use these names; a failure is only logged and the writer is still built.
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.oplus.com/photos/1.0/camera/", "OpCamera");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm");
        } catch (XMPException e) {
            Log.e("OLIVE.JpegOLiveWriter", "[init] failed xmp registerNamespace");
        }
    }

    // Returns the index of the last segment with the given marker, or -1.
    public static int indexOfSegment(int marker, List<JpegSegment> segments) {
        int result = -1;
        int index = 0;
        for (JpegSegment segment : segments) {
            // Later matches overwrite earlier ones, so for markers [APP0, APP1, APP1] and 225 the
            // result is 2.
            if (segment.marker == marker) result = index;
            index++;
        }
        return result;
    }

    /**
     * Builds an APP2 (marker 226) segment from the supplier's bytes, whose length field counts the
     * payload plus its own two bytes; a list of one segment or none gives null.
     */
    public static List insertIccSegment(List segments, MpfInfo iccDataSupplier) throws IOException {
        if (segments.size() <= 1) {
            return null;
        } else {
            byte[] profile = iccDataSupplier.toBytes();
            JpegSegment iccSegment = new JpegSegment();
            iccSegment.marker = 226;
            iccSegment.length = profile.length + 2;
            iccSegment.data = profile;
            int mpfIndex = -1;
            int index = 0;
            for (JpegSegment segment : (List<JpegSegment>) segments) {
                if (segment.marker == 226) {
                    byte[] segmentBytes = ((JpegSegment) segments.get(index)).getBytes();
                    if (segmentBytes.length >= 4) {
                        byte[] header = new byte[4];
                        System.arraycopy(segmentBytes, 0, header, 0, 4);
                        if (Arrays.equals(header, MpfInfo.mpfSignature)) {
                            mpfIndex = index;
                            break;
                        }
                    }
                }
                index++;
            }
            // An APP2 whose first four bytes equal the MPF signature is overwritten in place,
            // which mutates and returns the caller's list.
            if (mpfIndex != -1) {
                segments.set(mpfIndex, iccSegment);
                return segments;
            } else {
                int totalSegmentIndex = 0;
                ArrayList<JpegSegment> list = new ArrayList<>();
                // Otherwise the segment goes right after the last APP2, else after the last APP1
                // (225), else after the last APP0 (224), else at index 1; for [APP0, APP1, DQT] it
                // lands at index 2.
                int lastApp2Index = indexOfSegment(226, segments);
                if (lastApp2Index == -1) lastApp2Index = indexOfSegment(225, segments);
                if (lastApp2Index == -1) lastApp2Index = indexOfSegment(224, segments);
                if (lastApp2Index != -1) totalSegmentIndex = lastApp2Index;
                int insertIndex = totalSegmentIndex + 1;
                if (insertIndex > segments.size()) insertIndex = segments.size();

                list.addAll(segments.subList(0, insertIndex));
                list.add(iccSegment);
                list.addAll(segments.subList(insertIndex, segments.size()));

                return list;
            }
        }
    }

    /**
     * Returns null when the list has fewer than two segments, when serialization fails, or when
     * the packet exceeds 65502 bytes.
     */
    public static List insertXmpSegment(List segments, XMPMeta xmpData) {
        if (segments.size() > 1) {
            byte[] xmpBytes;
            try {
                SerializeOptions options = new SerializeOptions().setUseCompactFormat(true).setOmitPacketWrapper(true);
                xmpBytes = XMPMetaFactory.serializeToBuffer(xmpData, options);
                xmpBytes.getClass();
            } catch (XMPException e) {
                return null;
            }
            if (xmpBytes.length <= 65502) {
                int length = xmpBytes.length;
                // APP1 payload: 29-byte null-terminated XMP namespace header followed by the packet
                byte[] payload = new byte[length + 29];
                byte[] header = "http://ns.adobe.com/xap/1.0/\0".getBytes(Charsets.UTF_8);
                header.getClass();
                // Copies exactly 29 bytes, assuming UTF-8 gives one byte per
                // character; a shorter header makes arraycopy throw.
                System.arraycopy(header, 0, payload, 0, 29);
                System.arraycopy(xmpBytes, 0, payload, 29, xmpBytes.length);
                JpegSegment xmpSegment = new JpegSegment();
                xmpSegment.marker = 225;
                // The length field is the payload (length + 29) plus the two length bytes, so a
                // 1000-byte packet gives 1031.
                xmpSegment.length = length + 31;
                xmpSegment.data = payload;
                int firstApp1Index = -1;
                int index = 0;

                // Only an APP1 that XmpSegmentChecker accepts is replaced; any APP1 it rejects is
                // passed over.
                for (JpegSegment segment : (List<JpegSegment>) segments) {
                    if (segment.marker == 225) {
                        if (XmpSegmentChecker.isXmpSegment(((JpegSegment) segments.get(index)).getBytes())) {
                            firstApp1Index = index;
                            break;
                        }
                    }
                    index++;
                }

                if (firstApp1Index != -1) {
                    segments.set(firstApp1Index, xmpSegment);
                    return segments;
                } else {
                    ArrayList<JpegSegment> list = new ArrayList<>();
                    // With no XMP APP1 present, the segment goes before the last APP1, else before
                    // the last APP0, else at the front, so [APP0, APP1, DQT] becomes [APP0, XMP,
                    // APP1, DQT].
                    firstApp1Index = indexOfSegment(225, segments);
                    if (firstApp1Index == -1) {
                        firstApp1Index = indexOfSegment(224, segments);
                    }
                    if (firstApp1Index == -1) firstApp1Index = 0;
                    list.addAll(segments.subList(0, firstApp1Index));
                    list.add(xmpSegment);
                    list.addAll(segments.subList(firstApp1Index, segments.size()));

                    return list;
                }
            }
        }
        return null;
    }

    /**
     * This method closes the given stream, both on success and on failure.
     */
    public final void writeSegments(FileOutputStream fileOutputStream, List segments) throws IOException {
        segments.getClass();

        try {
            // Bytes 0xFF 0xD8 form the JPEG start-of-image marker; each segment then gets 0xFF,
            // its marker byte, a big-endian length when positive, and its getBytes output.
            fileOutputStream.write(255);
            fileOutputStream.write(216);
            Iterator iterator = segments.iterator();

            while (iterator.hasNext()) {
                JpegSegment segment = (JpegSegment)iterator.next();
                fileOutputStream.write(255);
                fileOutputStream.write(segment.marker);
                if (segment.length > 0) {
                    // OutputStream.write keeps only the low 8 bits, so length 300 is written as
                    // 0x01 then 0x2C.
                    fileOutputStream.write(segment.length >> 8);
                    fileOutputStream.write(segment.length & 255);
                }
                fileOutputStream.write(segment.getBytes());
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, e);
            }
        }

        fileOutputStream.close();
        // Re-reading the file at filePath replaces the segments field, so later insert calls start
        // from what was written there.
        FileInputStream fis = new FileInputStream(this.filePath);
        try {
            Logger logger = JpegMetadataReader.LOG;
            this.segments = JpegMetadataReader.parseSegments(fis, (MetadataParser) JpegMetadataReader.parser.getValue());
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fis, e);
            }
        }

        fis.close();
    }
}
