/*
 * Coalesces requests to invalidate semantics nodes. The first scheduleInvalidation call adds one
 * invalidateNodes callback to the view's frame callbacks, and later calls do nothing while the
 * invalidated flag stays true.
 */
package unnamed;

public final class SemanticsInvalidator {
    public final AndroidComposeView androidView;
    public boolean invalidated;
    public final NodeSet pendingNodes;
    public final NodeSet pendingRemovals;
    public final SemanticsOwner semanticsOwner;

    public SemanticsInvalidator(SemanticsOwner semanticsOwner, AndroidComposeView androidComposeView) {
        this.semanticsOwner = semanticsOwner;
        this.androidView = androidComposeView;
        NodeSet nodeSet = Empty.EMPTY_SET;
        this.pendingNodes = new NodeSet();
        this.pendingRemovals = new NodeSet();
    }

    public final void scheduleInvalidation() {
        if (this.invalidated) {
            return;
        }
        // The function reference is compared with indexOf before it is added, so the list holds it
        // at most once even if the flag check is bypassed.
        final InvalidateNodesRef invalidateNodesRef = new InvalidateNodesRef(0, this, SemanticsInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 2);
        FrameCallbackList frameCallbackList = this.androidView.frameCallbacks;
        if (frameCallbackList.indexOf(invalidateNodesRef) < 0) {
            frameCallbackList.add(invalidateNodesRef);
        }
        // The flag is set only after the callback is registered, so every call after the first is
        // a no-op until the flag is cleared.
        this.invalidated = true;
    }
}
