package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * The Multi-Picture Format data of a JPEG's APP2 segment: "MPF\0", a TIFF header, the MP index IFD
 * (MPF version, number of images, the MP entries, and the image UID list and total frames when
 * present) and the MP entry data. Entry offsets count from the TIFF header; the primary image's is
 * 0. parse reads a segment payload, toBytes writes one back (an MP attribute IFD that follows the
 * index IFD is not kept).
 */
public final class MpfInfo {
    public static final Logger LOG = Logger.getLogger("MpfInfo");
    public static final byte[] mpfSignature = {(byte) 77, (byte) 80, (byte) 70, (byte) 0};
    /** Representative image flag with the baseline MP primary image type (0x20030000). */
    public static final byte[] primaryImageAttribute = {(byte) 0x20, (byte) 0x03, (byte) 0x00, (byte) 0x00};
    public MpfHeader header;
    public MpIndexIfd indexIfd;
    public MpEntryList entryList;

    /**
     * Returns null when the payload is not an MPF segment or is cut short.
     */
    public static MpfInfo parse(byte[] payload) {
        if (payload == null || payload.length < 16 || !Arrays.equals(Arrays.copyOf(payload, 4), mpfSignature)) {
            return null;
        }
        try {
            ByteOrder order;
            if (payload[4] == 73 && payload[5] == 73) {
                order = ByteOrder.LITTLE_ENDIAN;
            } else if (payload[4] == 77 && payload[5] == 77) {
                order = ByteOrder.BIG_ENDIAN;
            } else {
                return null;
            }
            ByteBuffer buffer = ByteBuffer.wrap(payload).order(order);
            MpfInfo info = new MpfInfo();
            MpfHeader header = new MpfHeader();
            header.byteOrder = order;
            header.firstIfdOffset = buffer.getInt(8);
            info.header = header;
            MpIndexIfd indexIfd = new MpIndexIfd(info);
            int ifd = 4 + header.firstIfdOffset;
            int tagCount = buffer.getShort(ifd) & 0xFFFF;
            indexIfd.tagCount = tagCount;
            int entryCount = 0;
            for (int i = 0; i < tagCount; i++) {
                int tag = ifd + 2 + 12 * i;
                int code = buffer.getShort(tag) & 0xFFFF;
                int count = buffer.getInt(tag + 4);
                int value = tag + 8;
                if (code == 0xB000) {
                    indexIfd.version = new String(payload, value, 4, StandardCharsets.US_ASCII);
                } else if (code == 0xB001) {
                    indexIfd.imageCount = buffer.getInt(value);
                } else if (code == 0xB002) {
                    indexIfd.entryOffset = buffer.getInt(value);
                    entryCount = count / 16;
                } else if (code == 0xB003) {
                    int start = 4 + buffer.getInt(value);
                    indexIfd.uniqueIdList = Arrays.copyOfRange(payload, start, start + count);
                } else if (code == 0xB004) {
                    indexIfd.totalFrames = buffer.getInt(value);
                }
            }
            info.indexIfd = indexIfd;
            MpEntryList entryList = new MpEntryList();
            entryList.entries = new ArrayList<>();
            for (int i = 0; i < entryCount; i++) {
                int at = 4 + indexIfd.entryOffset + 16 * i;
                MpEntry entry = new MpEntry(info);
                entry.typeCode = ByteBuffer.allocate(4).putInt(buffer.getInt(at)).array();
                entry.imageSize = buffer.getInt(at + 4);
                entry.imageDataOffset = buffer.getInt(at + 8);
                entry.entryNo1 = buffer.getShort(at + 12);
                entry.entryNo2 = buffer.getShort(at + 14);
                entryList.entries.add(entry);
            }
            info.entryList = entryList;
            return info;
        } catch (RuntimeException e) {
            LOG.warning("MpfInfo, parse failed: " + e);
            return null;
        }
    }

    /**
     * The tag count and entry offset are worked out from what is present: three tags (version,
     * number of images, entries) plus the UID list and total frames when set.
     */
    public byte[] toBytes() {
        ByteOrder order = header == null ? ByteOrder.BIG_ENDIAN : header.byteOrder;
        int firstIfdOffset = header == null ? 8 : header.firstIfdOffset;
        ArrayList entries = entryList == null || entryList.entries == null ? new ArrayList<>() : entryList.entries;
        byte[] uniqueIds = indexIfd == null ? null : indexIfd.uniqueIdList;
        Integer totalFrames = indexIfd == null ? null : indexIfd.totalFrames;
        String version = indexIfd == null || indexIfd.version == null ? "0100" : indexIfd.version;
        int tags = 3 + (uniqueIds != null ? 1 : 0) + (totalFrames != null ? 1 : 0);
        int entryOffset = firstIfdOffset + 2 + 12 * tags + 4;
        int uniqueIdOffset = entryOffset + 16 * entries.size();
        ByteBuffer buffer = ByteBuffer.allocate(4 + uniqueIdOffset + (uniqueIds != null ? uniqueIds.length : 0)).order(order);
        buffer.put(mpfSignature);
        if (order == ByteOrder.LITTLE_ENDIAN) {
            buffer.put(new byte[]{(byte) 73, (byte) 73, (byte) 42, (byte) 0});
        } else {
            buffer.put(new byte[]{(byte) 77, (byte) 77, (byte) 0, (byte) 42});
        }
        buffer.putInt(firstIfdOffset);
        buffer.position(4 + firstIfdOffset);
        buffer.putShort((short) tags);
        buffer.putShort((short) 0xB000).putShort((short) 7).putInt(4).put(Arrays.copyOf(version.getBytes(StandardCharsets.US_ASCII), 4));
        buffer.putShort((short) 0xB001).putShort((short) 4).putInt(1).putInt(entries.size());
        buffer.putShort((short) 0xB002).putShort((short) 7).putInt(16 * entries.size()).putInt(entryOffset);
        if (uniqueIds != null) {
            buffer.putShort((short) 0xB003).putShort((short) 7).putInt(uniqueIds.length).putInt(uniqueIdOffset);
        }
        if (totalFrames != null) {
            buffer.putShort((short) 0xB004).putShort((short) 4).putInt(1).putInt(totalFrames);
        }
        buffer.putInt(0);
        for (Object item : entries) {
            MpEntry entry = (MpEntry) item;
            byte[] typeCode = entry.typeCode == null ? new byte[4] : entry.typeCode;
            buffer.putInt(ByteBuffer.wrap(typeCode).getInt());
            buffer.putInt(entry.imageSize);
            buffer.putInt(entry.imageDataOffset);
            buffer.putShort(entry.entryNo1);
            buffer.putShort(entry.entryNo2);
        }
        if (uniqueIds != null) {
            buffer.put(uniqueIds);
        }
        if (indexIfd != null) {
            indexIfd.tagCount = tags;
            indexIfd.entryOffset = entryOffset;
            indexIfd.imageCount = entries.size();
        }
        return buffer.array();
    }
}
