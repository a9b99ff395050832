/*
 * One-argument function reference that maps a matrix's values to screen coordinates, in place,
 * through the node's current layout anchor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalToScreenFunction extends FunctionReferenceBase implements Function1 {
   public final LegacyInputNode node;

   public LocalToScreenFunction(LegacyInputNode node) {
      super(1, MediaUtils2.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
      this.node = node;
   }

   @Override
   public final Object invoke(Object matrix) {
      float[] values = ((ScreenMatrix) matrix).values;
      // Reads the anchor fresh on each call; when it is null or no longer connected, the values
      // are left untouched.
      LayoutAnchor anchor = (LayoutAnchor) this.node.sessionState.getValue();
      if (anchor != null) {
         if (!anchor.isConnected()) {
            anchor = null;
         }

         if (anchor != null) {
            anchor.localToScreen(values);
         }
      }

      return Unit.INSTANCE;
   }
}
