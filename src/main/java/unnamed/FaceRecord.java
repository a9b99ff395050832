package unnamed;

/**
 * One face offered in the framing picker: the key it is known by and the value measured for it.
 */
public final class FaceRecord {
    public final Object key;
    public final Object value;

    public FaceRecord(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
