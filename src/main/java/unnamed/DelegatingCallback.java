/*
 * Adapts a function reference into a one-argument function: invoke casts the argument and the
 * stored receiver, calls the receiver's handle and returns Unit, and mismatched types throw
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingCallback extends AdaptedReference implements Function1 {
   public DelegatingCallback(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      super(arity, flags, owner, receiver, name, signature);
   }

   @Override
   public final Object invoke(Object argument) {
      CallbackArgument value = (CallbackArgument) argument;
      ((CallbackTarget) this.receiver).handle(value);
      return Unit.INSTANCE;
   }
}
