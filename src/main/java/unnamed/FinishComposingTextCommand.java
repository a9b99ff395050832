/*
 * Edit command that ends text composition by clearing the buffer's composition range; every
 * instance is equal to every other.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        // Both bounds set to -1 mark no composition; the text itself is not changed.
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }
}
