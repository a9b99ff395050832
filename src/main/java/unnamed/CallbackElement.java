/*
 * Modifier element that carries a TouchHandler into a CallbackNode: create builds the node with
 * the handler, and update swaps the handler on an existing node. Two elements are equal only when
 * they hold the identical handler instance, and the hash follows the handler's hash.
 */
package unnamed;

final class CallbackElement extends FocusModifierElement {
    public final TouchHandler callback;

    public CallbackElement(TouchHandler callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CallbackElement) && this.callback == ((CallbackElement) obj).callback;
        }
        return true;
    }

    @Override
    public final LayoutNodeCoordinator create() {
        return new CallbackNode(this.callback);
    }

    @Override
    public final void update(LayoutNodeCoordinator layoutNodeCoordinator) {
        CallbackNode callbackNode = (CallbackNode) layoutNodeCoordinator;
        TouchHandler touchHandler = this.callback;
        callbackNode.callback = touchHandler;
        // An already active node hands its latest value to the new handler at once, so a swapped
        // handler does not wait for the next value.
        if (callbackNode.active) {
            touchHandler.invoke(callbackNode.latest);
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
