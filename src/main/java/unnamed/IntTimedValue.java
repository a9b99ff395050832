/*
 * Holds an int with a timestamp; copyFrom copies only the value from another IntTimedValue, and
 * withTime keeps the value under a new time.
 */
package unnamed;

public final class IntTimedValue extends TimedValue {
   public int value;

   public IntTimedValue(long time, int value) {
      super(time);
      this.value = value;
   }

   @Override
   public final void copyFrom(TimedValue other) {
      this.value = ((IntTimedValue)other).value;
   }

   @Override
   public final TimedValue withTime(long time) {
      return new IntTimedValue(time, this.value);
   }
}
