/*
 * Element that builds and refreshes a SizeModeNode, setting o to SizeMode.Max and p to true; every
 * instance is equal to every other and they all share one hash.
 */
package unnamed;

final class MaxStateFactory extends FocusModifierElement {
    public final boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof MaxStateFactory ? (MaxStateFactory) other : null) != null;
    }

    public final int hashCode() {

        int h = SizeMode.Max.hashCode() * 31;
        return Boolean.hashCode(true) + h;
    }

    @Override
    public final LayoutNodeCoordinator create() {
        SizeModeNode node = new SizeModeNode();
        SizeMode maxState = SizeMode.Max;
        node.o = maxState;
        node.p = true;
        return node;
    }

    /**
     * Writes the same two values as create, so a reused node ends up the same as a newly built
     * one.
     */
    @Override
    public final void update(LayoutNodeCoordinator coordinator) {
        SizeModeNode node = (SizeModeNode) coordinator;
        SizeMode maxState = SizeMode.Max;
        node.o = maxState;
        node.p = true;
    }

    public MaxStateFactory() {}
}
