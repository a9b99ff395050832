package unnamed;

import kotlin.jvm.functions.Function1;

public final class qh2 extends s82 implements xu1 {
   public Function1 o;
   public long p;

   // Passes the new value to the callback only when it differs from the last one.
   @Override
   public final void p(long value) {
      if (!ar1.a(this.p, value)) {
         this.o.invoke(new ar1(value));
         // Stored after the callback, so a callback that throws leaves the old value in place.
         this.p = value;
      }
   }

   @Override
   public final boolean L0() {
      return true;
   }
}
