package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a JPEG stream into its marker segments.
 */
class JpegSectionParser {
    private static final String TAG = "MDC_JpegSectionParser";

    /**
     * Parse the stream into sections, leaving out the SOI marker. Markers without a length field
     * (TEM, RST0 to RST7, EOI) get marker length 0 and no data. The scan ends at SOS (or at an EOI
     * met first): unless readMetaOnly is set, that section's data is then followed by every byte
     * left in the stream, so writing the sections back gives the input again, with any data
     * stored after the image.
     *
     * @param inputStream  JPEG stream, read but not closed
     * @param readMetaOnly true to stop at SOS without reading the image data
     * @return the sections, or null if the stream is not a JPEG or is cut inside a section
     */
    public static List<JpegSection> parseStream(InputStream inputStream, boolean readMetaOnly) {
        if (inputStream == null) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(inputStream);
            if (in.read() != 0xFF || in.read() != 0xD8) {
                Log.w(TAG, "not a jpeg stream");
                return null;
            }
            List<JpegSection> sections = new ArrayList<>();
            while (true) {
                int prefix = in.read();
                if (prefix == -1) {
                    return sections;
                }
                if (prefix != 0xFF) {
                    Log.w(TAG, "invalid marker prefix: " + prefix);
                    return null;
                }
                int marker = in.read();
                // Any number of 0xFF fill bytes may come before the marker.
                while (marker == 0xFF) {
                    marker = in.read();
                }
                if (marker == -1) {
                    return sections;
                }
                JpegSection section = new JpegSection();
                section.setMarker(marker);
                boolean hasLength = marker != 0x01 && marker != 0xD9 && (marker < 0xD0 || marker > 0xD7);
                byte[] data = new byte[0];
                if (hasLength) {
                    int length = in.readUnsignedShort();
                    if (length < 2) {
                        Log.w(TAG, "invalid section length: " + length);
                        return null;
                    }
                    data = new byte[length - 2];
                    in.readFully(data);
                    section.setMarkerLength(length);
                }
                boolean last = marker == 0xDA || marker == 0xD9;
                if (last && !readMetaOnly) {
                    ByteArrayOutputStream rest = new ByteArrayOutputStream(data.length + Math.max(in.available(), 0));
                    rest.write(data);
                    byte[] buf = new byte[32768];
                    int read;
                    while ((read = in.read(buf)) != -1) {
                        rest.write(buf, 0, read);
                    }
                    data = rest.toByteArray();
                }
                section.setData(data);
                section.setDataAvlLength(data.length);
                sections.add(section);
                if (last) {
                    return sections;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "parseStream error:" + e.getMessage());
            return null;
        }
    }
}
