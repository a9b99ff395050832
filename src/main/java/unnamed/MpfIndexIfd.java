/*
 * Mutable holder of index fields that callers fill in one by one after construction, which fixes
 * only the owner; toString then renders every field except the owner as indented multi-line text.
 */
package unnamed;

import java.util.Arrays;

public final class MpfIndexIfd {
    public short count;
    public String version;
    public int entryOffset;
    public byte[] individualImageUniqueIdList;
    public byte[] totalNumberOfCapturedFrames;
    public int offsetOfNextIFD;
    public final IccDataSupplier owner;
    /**
     * Starts at -1 until a caller assigns it, so an unset value can be told apart from a real
     * count of zero.
     */
    public int numberOfImages = -1;

    public MpfIndexIfd(IccDataSupplier iccDataSupplier) {
        this.owner = iccDataSupplier;
    }

    @Override
    public final String toString() {
        String arrays;
        StringBuilder sb = new StringBuilder("MPFIndexIFD(\n                count=");
        sb.append((int) this.count);
        sb.append(", \n                version=");
        sb.append(this.version);
        sb.append(", \n                numberOfImages=");
        sb.append(this.numberOfImages);
        sb.append(", \n                entryOffset=");
        sb.append(this.entryOffset);
        sb.append(",\n                individualImageUniqueIdList=");
        byte[] bArr = this.individualImageUniqueIdList;
        // str is the null fallback for the second array, so a missing array is appended as the
        // text "null" rather than as its contents.
        String str = null;
        if (bArr == null) {
            arrays = null;
        } else {
            arrays = Arrays.toString(bArr);
        }
        sb.append(arrays);
        sb.append(", \n                totalNumberOfCapturedFrames=");
        byte[] bArr2 = this.totalNumberOfCapturedFrames;
        if (bArr2 != null) {
            str = Arrays.toString(bArr2);
        }
        sb.append(str);
        sb.append(", \n                offsetOfNextIFD=");
        sb.append(this.offsetOfNextIFD);
        sb.append("\n                )");
        return sb.toString();
    }
}
