/*
 * Composable body that emits one empty box sized to the stored width and height, or skips its
 * group when the composer reports that nothing needs to run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderComposable implements Function2 {
   public final float width;
   public final float height;

   public BorderComposable(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int changed = ((Number) p2).intValue();
      // Passes the 1 bit of changed, and whether its low two bits differ from 2, to shouldExecute;
      // when that refuses, the whole group is skipped.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         float width = this.width;
         float height = this.height;
         LayoutFactory.box(SizeKt.size(Modifier2.INSTANCE, width, height), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
