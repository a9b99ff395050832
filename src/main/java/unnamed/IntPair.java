/*
 * Immutable holder for two int values, set once in the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntPair {
   public final int first;
   public final int second;

   public IntPair(int first, int second, Function1 callback) {
      this.first = first;
      this.second = second;
   }
}
