/*
 * Links a FocusRequesterNode to a FocusRequester. create builds a node that points at the
 * requester, and update moves an existing node onto this element's requester. Equality and hash
 * use only the requester, so two elements holding the same requester compare equal.
 */
package unnamed;

final class FocusRequesterElement extends FocusModifierElement {
    public final FocusRequester focusRequester;

    public FocusRequesterElement(FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusRequesterElement)) {
            return false;
        }
        return ObjectsUtil.equal(this.focusRequester, ((FocusRequesterElement) obj).focusRequester);
    }

    @Override
    public final LayoutNodeCoordinator create() {
        FocusRequesterNode focusRequesterNode = new FocusRequesterNode();
        focusRequesterNode.focusRequester = this.focusRequester;
        return focusRequesterNode;
    }

    @Override
    public final void update(LayoutNodeCoordinator node) {
        FocusRequesterNode focusRequesterNode = (FocusRequesterNode) node;
        // The node leaves the old requester before it is reassigned; otherwise the old requester
        // would keep listing the node.
        focusRequesterNode.focusRequester.focusRequesterNodes.remove(focusRequesterNode);
        (focusRequesterNode.focusRequester = this.focusRequester).focusRequesterNodes.add(focusRequesterNode);
    }

    @Override
    public final int hashCode() {
        return this.focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ")";
    }
}
