package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.ByteStreamsKt;

/**
 * Splits a JPEG stream into its marker segments after the start-of-image marker. Returns null when
 * the stream does not start with 0xFF 0xD8. Fill bytes (0xFF runs) are skipped; the
 * start-of-scan segment takes every byte to the end of the stream (scan data, end-of-image and
 * anything appended), so writing the segments back gives the same file.
 */
public final class MetadataParser {

    public ArrayList parse(InputStream stream) throws IOException {
        byte[] bytes = ByteStreamsKt.readBytes(stream);
        if (bytes.length < 2 || (bytes[0] & 0xFF) != 0xFF || (bytes[1] & 0xFF) != 0xD8) {
            return null;
        }
        ArrayList segments = new ArrayList<>();
        int pos = 2;
        while (pos + 1 < bytes.length) {
            if ((bytes[pos] & 0xFF) != 0xFF) {
                JpegMetadataReader.LOG.warning("JpegMetadataReader, no marker at " + pos);
                break;
            }
            int marker = bytes[pos + 1] & 0xFF;
            if (marker == 0xFF) {
                pos++;
                continue;
            }
            JpegSegment segment = new JpegSegment();
            segment.marker = marker;
            segment.offset = pos;
            // Markers without a length field: TEM, RST0-RST7 and EOI (SOI was consumed above).
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7) || marker == 0xD9) {
                segment.length = 0;
                segments.add(segment);
                pos += 2;
                continue;
            }
            if (pos + 3 >= bytes.length) {
                break;
            }
            int length = (bytes[pos + 2] & 0xFF) << 8 | (bytes[pos + 3] & 0xFF);
            int start = pos + 4;
            int end = marker == 0xDA ? bytes.length : Math.min(bytes.length, pos + 2 + length);
            segment.length = length;
            segment.data = new byte[Math.max(0, end - start)];
            System.arraycopy(bytes, start, segment.data, 0, segment.data.length);
            segments.add(segment);
            pos = end;
        }
        return segments;
    }
}
