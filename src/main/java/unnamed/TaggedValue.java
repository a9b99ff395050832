package unnamed;

public final class TaggedValue {
    public final int index;
    public final fd1 payload;

    public TaggedValue(int index, fd1 payload) {
        this.index = index;
        this.payload = payload;
    }
}
