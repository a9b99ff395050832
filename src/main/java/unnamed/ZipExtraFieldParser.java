/*
 * Handles one ZIP extra field per call, given its header id and data length. Id 1, the zip64
 * extended field, may fill 64-bit compressed size, uncompressed size and local header offset. Id
 * 10, the NTFS field, hands timestamps to an NtfsTimestampReader. Any other id returns Unit
 * without reading. Malformed input logs a warning and returns null instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZipExtraFieldParser extends Lambda implements Function2 {
    /**
     * Shared across calls for one entry, so a second zip64 field is rejected.
     */
    public final BooleanRef $hasZip64Extra;
    public final State $compressedSize;
    public final ZipDataSource $this_ensureZip64Declared;
    public final State $uncompressedSize;
    public final State $localHeaderOffset;
    public final FaceResultHolder $modifiedAt;
    public final FaceResultHolder $accessedAt;
    public final FaceResultHolder $createdAt;
    public final long $zip64MinLength;

    public ZipExtraFieldParser(BooleanRef booleanRef, long j, State state, ZipDataSource source, State state2, State state3, FaceResultHolder faceResultHolder, FaceResultHolder faceResultHolder2, FaceResultHolder faceResultHolder3) {
        super(2);
        this.$hasZip64Extra = booleanRef;
        this.$zip64MinLength = j;
        this.$compressedSize = state;
        this.$this_ensureZip64Declared = source;
        this.$uncompressedSize = state2;
        this.$localHeaderOffset = state3;
        this.$modifiedAt = faceResultHolder;
        this.$accessedAt = faceResultHolder2;
        this.$createdAt = faceResultHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZipDataSource source;
        // obj is the header id and obj2 is the field's data length in bytes.
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        source = this.$this_ensureZip64Declared;
        if (intValue != 1) {
            if (intValue != 10) {
                return Unit.INSTANCE;
            }
            // Example: a length of 32 skips 4 reserved bytes and lets the reader consume at most
            // 28.
            if (longValue < 4) {
                ErrorReporter.warn("bad zip: NTFS extra too short");
                return null;
            }
            source.skip(4L);
            FaceResultHolder ntfsModification = this.$modifiedAt;
            FaceResultHolder ntfsAccess = this.$accessedAt;
            FaceResultHolder ntfsCreation = this.$createdAt;
            ExtraReaders.readBounded(source, (int) (longValue - 4), new NtfsTimestampReader(ntfsModification, source, ntfsAccess, ntfsCreation));
            return Unit.INSTANCE;
        }
        BooleanRef booleanRef = this.$hasZip64Extra;
        if (booleanRef.element) {
            ErrorReporter.warn("bad zip: zip64 extra repeated");
            return null;
        }
        // Marked seen before the length check, so even a too-short field counts as the one allowed
        // occurrence.
        booleanRef.element = true;
        if (longValue < this.$zip64MinLength) {
            ErrorReporter.warn("bad zip: zip64 extra too short");
            return null;
        }
        // Only a value equal to 4294967295 (0xFFFFFFFF) pulls the next 8-byte little-endian value.
        // Fields are read in the order compressed, uncompressed, offset, and fields below that
        // value consume nothing. Example: if only the offset holds 4294967295, a single readLongLe
        // supplies the offset.
        long j = this.$compressedSize.element;
        State state = this.$compressedSize;
        if (j == 4294967295L) {
            j = source.readLongLe();
        }
        state.element = j;
        long j2 = this.$uncompressedSize.element;
        State state2 = this.$uncompressedSize;
        if (j2 == 4294967295L) {
            j2 = source.readLongLe();
        } else {
            j2 = state2.element;
        }
        state2.element = j2;
        long j3 = this.$localHeaderOffset.element;
        State state3 = this.$localHeaderOffset;
        if (j3 == 4294967295L) {
            j3 = source.readLongLe();
        } else {
            j3 = state3.element;
        }
        state3.element = j3;
        return Unit.INSTANCE;
    }
}
