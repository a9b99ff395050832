package unnamed;

public final class SnapshotHolder extends NodeBase implements ResultHandler {
    public rc1 onChange;
    public AnnotatedText value;

    @Override
    public final void onResult(AnnotatedText text) {
        // Equal results are dropped, so onChange fires only when the value changes.
        if (!ObjectsUtil.areEqual(this.value, text)) {
            this.value = text;
            this.onChange.invoke(text);
        }
    }
}
