/*
 * Singleton element whose nodes are plain FocusRequesterNodes. Equality is by identity, the hash
 * is fixed, and update leaves an existing node unchanged.
 */
package unnamed;

final class EmptyNodeFactory extends FocusModifierElement {
    public static final EmptyNodeFactory instance = new EmptyNodeFactory();

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final LayoutNodeCoordinator create() {
        return new FocusRequesterNode();
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final void update(LayoutNodeCoordinator layoutNodeCoordinator) {
        FocusRequesterNode focusRequesterNode = (FocusRequesterNode) layoutNodeCoordinator;
    }

    public EmptyNodeFactory() {}
}
