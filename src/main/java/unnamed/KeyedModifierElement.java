/*
 * Holds an Alignment that f copies into a fresh AlignmentNode and g pushes into an existing one. g
 * updates the node only when ur1.l reports the values as different. equals and hashCode depend on
 * the key alone, so elements with equal keys compare equal.
 */
package unnamed;

final class KeyedModifierElement extends x82 {
    public final Alignment key;

    public KeyedModifierElement(Alignment alignment0) {
        this.key = alignment0;
    }

    @Override
    public final boolean equals(Object object0) {
        if (this == object0) {
            return true;
        }
        if (!(object0 instanceof KeyedModifierElement)) {
            return false;
        }
        if (!ur1.l(((KeyedModifierElement) object0).key, this.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final s82 f() {
        AlignmentNode alignmentNode = new AlignmentNode();
        alignmentNode.alignment = this.key;
        return alignmentNode;
    }

    @Override
    public final void g(s82 node) {
        AlignmentNode alignmentNode = (AlignmentNode)node;
        Alignment alignment = alignmentNode.alignment;
        Alignment value = this.key;
        if(!ur1.l(alignment, value)) {
            // Invalidation runs while the node still holds the old alignment, before the new value
            // is stored.
            alignmentNode.invalidateAlignment();
            alignmentNode.alignment = value;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31;
    }
}
