/*
 * Stores each new AnnotatedText and calls onChange only when the text differs from the last stored
 * one by areEqual; onChange must be set before that happens.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SnapshotHolder extends NodeBase implements ResultHandler {
    public Function1 onChange;
    public AnnotatedText value;

    @Override
    public final void onResult(AnnotatedText text) {
        if (!ObjectsUtil.areEqual(this.value, text)) {
            this.value = text;
            this.onChange.invoke(text);
        }
    }
}
