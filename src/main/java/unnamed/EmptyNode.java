/*
 * Singleton modifier element that creates a fresh EmptyModifierNode on each create and has no
 * state to copy in update; equality and hash use identity, so only EMPTY equals EMPTY.
 */
package unnamed;

public final class EmptyNode extends FocusModifierElement {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final NodeBase create() {
        return new EmptyModifierNode();
    }

    @Override
    public final void update(NodeBase n) {
        EmptyModifierNode node = (EmptyModifierNode) n;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
