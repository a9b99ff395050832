/*
 * Modifier element that builds and refreshes a HandleNode from a SelectionKey and an optional
 * HandleHolder. create makes a new node. update moves an existing node to this element's key and
 * holder, and if the node is attached it registers the node again as the holder's owner. equals
 * and hashCode both use the key and the holder.
 */
package unnamed;

final class HandleNodeElement extends FocusModifierElement {
    public final SelectionKey key;
    public final HandleHolder holder;

    public HandleNodeElement(SelectionKey key, HandleHolder handleHolder) {
        this.key = key;
        this.holder = handleHolder;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof HandleNodeElement)) {
            return false;
        }
        HandleNodeElement handleNodeElement = (HandleNodeElement) o;
        return ObjectsUtil.equal(handleNodeElement.key, this.key) && ObjectsUtil.equal(handleNodeElement.holder, this.holder);
    }

    @Override
    public final LayoutNodeCoordinator create() {
        SelectionKey key = this.key;
        HandleHolder holder = this.holder;
        return new HandleNode(key, holder);
    }

    @Override
    public final void update(LayoutNodeCoordinator s) {
        HandleNode handleNode = (HandleNode) s;
        handleNode.key = this.key;
        HandleHolder handleHolder = handleNode.holder;
        // Releases the old holder only if it still names this node as owner, so a holder already
        // taken by another node is left alone.
        if (handleHolder.owner == handleNode) {
            handleHolder.owner = null;
        }
        HandleHolder handleHolder2 = this.holder;
        // A null holder always gets a fresh HandleHolder, even when the node already has one. A
        // different holder replaces the old one, and the same object is kept in place.
        if (handleHolder2 == null) {
            handleNode.holder = new HandleHolder();
        } else if (handleHolder2 != handleHolder) {
            handleNode.holder = handleHolder2;
        }
        if (handleNode.attached) {
            HandleHolder handleHolder3 = handleNode.holder;
            handleHolder3.owner = handleNode;
            handleHolder3.listener = null;
            handleNode.pending = null;
            // listener and pending are reset before the new callback and target are installed, so
            // nothing from the previous binding remains.
            handleHolder3.callback = new BindingCallback(handleNode, 12);
            handleHolder3.target = handleNode.computeTarget();
        }
    }

    @Override
    public final int hashCode() {
        // key must be non-null here. A null holder adds 0.
        int hashCode = this.key.hashCode() * 31;
        HandleHolder handleHolder = this.holder;
        return hashCode + (handleHolder != null ? handleHolder.hashCode() : 0);
    }
}
