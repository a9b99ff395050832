/*
 * Callback that forwards its state to a function. Kind 0 passes the string value with surrounding
 * whitespace trimmed; every other kind passes false, and does so only while the boolean state is
 * itself false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

public final class StateForwarder implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final MutableState valueState;

   public StateForwarder(Function1 callback, MutableState valueState, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // For example, "  abc " reaches the callback as "abc".
            this.callback.invoke(StringsKt.trim((String) this.valueState.getValue()).toString());
            return Unit.INSTANCE;
         case 1:
            // When the state is true, the callback is not called at all.
            if (!(Boolean) this.valueState.getValue()) {
               this.callback.invoke(false);
            }

            return Unit.INSTANCE;
         case 2:
            if (!(Boolean) this.valueState.getValue()) {
               this.callback.invoke(false);
            }

            return Unit.INSTANCE;
         default:
            if (!(Boolean) this.valueState.getValue()) {
               this.callback.invoke(false);
            }

            return Unit.INSTANCE;
      }
   }
}
