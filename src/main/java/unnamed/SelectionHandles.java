package unnamed;

public abstract class SelectionHandles {
    public static final DebugTag selectionHandleInfo = new DebugTag("SelectionHandleInfo");

    // The value packs two floats: x in the high 32 bits, y in the low 32 bits
    public static final long decrementY(long value) {
        float x = Float.intBitsToFloat((int) (value >> 32));
        // Only y changes. For example, (3.0, 5.0) becomes (3.0, 4.0), and x keeps its exact bits.
        float y = Float.intBitsToFloat((int) (value & 4294967295L)) - 1.0f;
        return (4294967295L & Float.floatToRawIntBits(y)) | (((long) Float.floatToRawIntBits(x)) << 32);
    }
}
