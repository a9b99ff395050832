/*
 * Node that registers itself under a fixed provider key while attached and keeps consumedInsets
 * derived from insets through the subclass's computeInsets.
 */
package unnamed;

public abstract class ConsumedInsetsProviderNode extends LayoutNodeCoordinator implements InsetsProvider {
   public IntrinsicSizer insets;
   /**
    * Both fields start at the same empty box value.
    */
   public IntrinsicSizer consumedInsets = insets = MediaUtils.emptyBox;

   @Override
   public void onAttach() {
      NodeProviders.register(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 1));
      // Registration comes first, then consumed insets are recomputed from the current insets.
      this.updateConsumedInsets();
   }

   @Override
   public void onDetach() {
      // After detaching, consumedInsets falls back to the raw insets; onReset resets only insets.
      this.consumedInsets = this.insets;
      NodeProviders.unregister(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 0));
   }

   @Override
   public final void onReset() {
      this.insets = MediaUtils.emptyBox;
   }

   public abstract InsetsValue computeInsets(IntrinsicSizer insets);

   @Override
   public final Object getProviderKey() {
      return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
   }

   public void updateConsumedInsets() {
      this.consumedInsets = this.computeInsets(this.insets);
      NodeProviders.unregister(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 0));
   }
}
