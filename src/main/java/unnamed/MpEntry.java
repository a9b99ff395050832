/*
 * Mutable holder for one image entry: type code bytes, size, data offset and two entry numbers.
 * Callers fill the fields after construction, and toString prints them as a multi-line block.
 */
package unnamed;

import java.util.Arrays;

public final class MpEntry {
    public final MpfInfo owner;
    /**
     * null until a caller sets it, and toString then prints null.
     */
    public byte[] typeCode;
    public int imageSize;
    public int imageDataOffset;
    public short entryNo1;
    public short entryNo2;

    public MpEntry(MpfInfo owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final String toString() {
        // The embedded newlines and spaces give the multi-line layout, and Arrays.toString prints
        // the type code as a bracketed list of signed bytes.
        StringBuilder sb = new StringBuilder("\n                    MPEntry(\n                    typeCode=");
        byte[] typeCode = this.typeCode;
        String typeCodeStr;
        if (typeCode == null) {
            typeCodeStr = null;
        } else {
            typeCodeStr = Arrays.toString(typeCode);
            typeCodeStr.getClass();
        }
        sb.append(typeCodeStr);
        sb.append(", \n                    imageSize=");
        sb.append(this.imageSize);
        sb.append(", \n                    imageDataOffset=");
        sb.append(this.imageDataOffset);
        sb.append(",\n                    entryNo1=");
        sb.append(this.entryNo1);
        sb.append(", \n                    entryNo2=");
        return sb.append(this.entryNo2).append("\n                    )").toString();
    }
}
