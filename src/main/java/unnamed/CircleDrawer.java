/*
 * Implements gd1.d by casting its three arguments to a draw scope, a packed offset and a packed
 * colour, then calling tw0.n0 to draw a circle centred on that offset.
 */
package unnamed;

import kotlin.Unit;

public final class CircleDrawer implements gd1 {
   public static final CircleDrawer INSTANCE = new CircleDrawer();

   @Override
   public final Object d(Object drawScope, Object offset, Object color) {
      tw0 scope = (tw0)drawScope;
      long center = ((lg2)offset).a;
      long packedColor = ((of0)color).a;
      vh3 sizes = vh3.a;
      // Circle whose diameter is the size held in vh3.c
      tw0.n0(scope, packedColor, scope.f0(vh3.c) / 2.0F, center, null, 120);
      return Unit.INSTANCE;
   }
}
