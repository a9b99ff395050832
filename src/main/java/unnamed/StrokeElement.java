/*
 * Modifier element carrying a float amount and an enabled flag into a StrokeNode: create copies
 * both into a new node, and update overwrites them on an existing one.
 */
package unnamed;

public final class StrokeElement extends FocusModifierElement {
    public final float amount;
    public final boolean enabled;

    public StrokeElement(float f, boolean z) {
        this.amount = f;
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        StrokeElement other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof StrokeElement) {
            other = (StrokeElement) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        // Equal only when both amount and enabled match.
        if (this.amount != other.amount || this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final LayoutNodeCoordinator create() {
        StrokeNode node = new StrokeNode();
        node.amount = this.amount;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(LayoutNodeCoordinator layoutNodeCoordinator) {
        StrokeNode node = (StrokeNode) layoutNodeCoordinator;
        node.amount = this.amount;
        // Both fields are written on every update, with no check for change.
        node.enabled = this.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (Float.hashCode(this.amount) * 31);
    }
}
