/*
 * Immutable editor value made of text, a selection packed into a long, and an optional composition
 * range. On construction, TextRanges.coerceRange fits both ranges to the text's plain-text length.
 * equals and hashCode cover all three parts. copy rebuilds through the constructor, so the
 * coercion applies again.
 */
package unnamed;

public final class TextFieldValue {
    public final AnnotatedText text;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(final AnnotatedText text, final long selection,
            final TextRange composition) {
        this.text = text;
        this.selection = TextRanges.coerceRange(text.plainText.length(), selection);
        // A fresh TextRange is built from the coerced packed value instead of keeping the caller's
        // instance.
        this.composition = composition == null ? null
                : new TextRange(TextRanges.coerceRange(text.plainText.length(),
                        composition.packedValue));
    }

    /**
     * A set mask bit keeps value's field instead of the argument: bit 1 for text, bit 2 for
     * selection, bit 4 for composition, which otherwise becomes null. Example: mask 1 keeps
     * value.text, takes the given selection and drops composition.
     */
    public static TextFieldValue copy(final TextFieldValue value, final AnnotatedText text,
            final long selection, final int mask) {
        return new TextFieldValue(
                (mask & 1) != 0 ? value.text : text,
                (mask & 2) != 0 ? value.selection : selection,
                (mask & 4) != 0 ? value.composition : null);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TextFieldValue)) return false;
        final TextFieldValue that = (TextFieldValue) other;
        if (!TextRange.areEqual(this.selection, that.selection)) return false;
        if (!ObjectsUtil.equal(this.composition, that.composition)) return false;
        return ObjectsUtil.equal(this.text, that.text);
    }

    @Override
    public final int hashCode() {
        int hash = this.text.hashCode() * 31;
        int flags = TextRange.flags;
        int result = HashUtils.combine(hash, 31, this.selection);
        TextRange it = this.composition;
        return result + (it != null ? Long.hashCode(it.packedValue) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" +
                TextRange.toDisplayString(this.selection) +
                ", composition=" + this.composition + ')';
    }

    /**
     * Bit 1 replaces the text with an empty string, and bit 2 replaces the selection with
     * TextRange.DEFAULT. Composition is always null.
     */
    public TextFieldValue(int mask, long selection, String text) {
        this(new AnnotatedText((mask & 1) != 0 ? "" : text),
                (mask & 2) != 0 ? TextRange.DEFAULT : selection, null);
    }
}
