/*
 * A focus modifier node that delegates to a FocusTarget and, whenever its observed reads change,
 * reads a PinnableHandle again inside observeReads. Only while the node is focused does it release
 * the handle it holds and pin the new one, so it holds at most one pinned handle at a time.
 */
package unnamed;

public final class FocusRequesterNode extends DelegatingNode implements NodeTrait, ObserverNode {
   public PinnableHandle focusRequester;
   public final FocusTarget focusNode;

   public FocusRequesterNode() {
      super();
      FocusTarget focusNode = new FocusTarget(0, new FocusChangeReference(2, this, FocusRequesterNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 0), 9);
      delegate(focusNode);
      this.focusNode = focusNode;
   }

   @Override
   public final void onObservedReadsChanged() {
      FaceResultHolder holder = new FaceResultHolder(0);
      // NodeLambda stores its result in holder.value, and running it through observeReads
      // registers those reads so this method is called again when they change.
      Coroutines.observeReads(this, new NodeLambda(5, holder, this));
      PinnableHandle requester = (PinnableHandle) holder.value;
      // When the node is not focused, focusRequester is left as it is, even if the handle that was
      // just read differs from it.
      if (this.focusNode.getFocusState().isFocused()) {
         PinnableHandle old = this.focusRequester;
         if (old != null) {
            old.release();
         }

         PinnableHandle newRequester;
         if (requester != null) {
            requester.pin();
            newRequester = requester;
         } else {
            newRequester = null;
         }
         this.focusRequester = newRequester;
      }
   }
}
