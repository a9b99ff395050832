/*
 * Positive pixel count that is compared, hashed and printed by its raw value alone.
 */
package unnamed;

public final class PixelDimension extends CameraOverlays {
   public final int pixels;

   public PixelDimension(int pixels) {
      this.pixels = pixels;
      // A zero or negative size is rejected through ThrowHelper2 with the message "px must be >
      // 0.", so any instance holds at least 1.
      if (pixels <= 0) {
         ThrowHelper2.throwIllegalArgumentMessage("px must be > 0.");
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof PixelDimension) {
         if (this.pixels == ((PixelDimension) other).pixels) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      return this.pixels;
   }

   @Override
   public String toString() {
      return String.valueOf(this.pixels);
   }
}
