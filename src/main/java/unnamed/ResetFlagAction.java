/*
 * Callback that clears the flag on its FlagState and returns Unit; both kind branches do the same
 * thing, so kind does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
   public final int kind;
   public final FlagState state;

   public ResetFlagAction(int kind, FlagState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.state.flag = false;
            return Unit.INSTANCE;
         default:
            this.state.flag = false;
            return Unit.INSTANCE;
      }
   }
}
