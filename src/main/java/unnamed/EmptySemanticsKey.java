/*
 * Singleton modifier element whose create() builds a FocusNodeImpl and whose update() changes
 * nothing on the node it is given.
 */
package unnamed;

public final class EmptySemanticsKey extends FocusModifierElement {
    public static final EmptySemanticsKey INSTANCE = new EmptySemanticsKey();

    /**
     * Identity equality combined with a fixed hash code makes every comparison match only
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override // unnamed.FocusModifierElement
    public final LayoutNodeCoordinator create() {
        return new FocusNodeImpl(0, null, 15);
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }

    @Override // unnamed.FocusModifierElement
    public final void update(LayoutNodeCoordinator layoutNodeCoordinator) {
        // The cast is the only work done, so passing a node that is not a FocusNodeImpl throws
        // ClassCastException and any other node is left as it is.
        FocusNodeImpl node = (FocusNodeImpl) layoutNodeCoordinator;
    }
}
