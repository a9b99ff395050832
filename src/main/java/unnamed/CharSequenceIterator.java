package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int endIndex;
    public int position;
    public final CharSequence text;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
        this.position = 0;
    }

    @Override
    public final Object clone() {
        try {
            // CharacterIterator extends Cloneable, so Object.clone succeeds; the copy shares the
            // same text and has its own position.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int current = this.position;
        if (current == this.endIndex) {
            return (char) 65535;
        }
        return this.text.charAt(current);
    }

    @Override
    public final char first() {
        this.position = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.position;
    }

    @Override
    public final char last() {
        int end = this.endIndex;
        if (end == 0) {
            this.position = end;
            return (char) 65535;
        }
        int lastIndex = end - 1;
        this.position = lastIndex;
        return this.text.charAt(lastIndex);
    }

    @Override
    public final char next() {
        // The position is clamped to endIndex: with endIndex 3 and position 2, next moves to 3 and
        // returns DONE, and a further next stays at 3.
        int nextIndex = this.position + 1;
        this.position = nextIndex;
        int end = this.endIndex;
        if (nextIndex >= end) {
            this.position = end;
            return (char) 65535;
        }
        return this.text.charAt(nextIndex);
    }

    @Override
    public final char previous() {
        int current = this.position;
        // At index 0 the position does not move and DONE is returned.
        if (current <= 0) {
            return (char) 65535;
        }
        int previousIndex = current - 1;
        this.position = previousIndex;
        return this.text.charAt(previousIndex);
    }

    @Override
    public final char setIndex(int index) {
        // endIndex itself is accepted and makes current() return DONE; an index outside
        // 0..endIndex goes to the helper with the message, and the position is left unchanged.
        if (index > this.endIndex || index < 0) {
            ThrowHelper2.throwIllegalArgumentMessage("invalid position");
            return (char) 0;
        }
        this.position = index;
        return current();
    }
}
