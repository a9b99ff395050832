/*
 * Modifier element whose equality depends on the identity of its key. create makes a ValueNode
 * that holds the key. update replaces the key on an existing node and calls NodeUtils.invalidate
 * on that node.
 */
package unnamed;

public final class ValueNodeElement extends FocusModifierElement {
    public final DispatchMapper key;

    public ValueNodeElement(DispatchMapper key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueNodeElement)) return false;
        return this.key == ((ValueNodeElement) o).key;
    }

    @Override
    public final int hashCode() {
        // key must be non-null here. The same key object always gives the same hash, so this
        // agrees with the identity test in equals.
        return this.key.hashCode();
    }

    @Override
    public final LayoutNodeCoordinator create() {
        ValueNode node = new ValueNode();
        node.key = this.key;
        return node;
    }

    @Override
    public final void update(LayoutNodeCoordinator s) {
        ValueNode node = (ValueNode) s;
        node.key = this.key;
        NodeUtils.invalidate(node);
    }
}
