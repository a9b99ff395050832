/*
 * Per-row worker chosen by kind: kind 0 blurs one row of a 16-bit plane vertically, and any other
 * kind writes one row of limited-range luma bytes from ARGB pixels. extent and stride mean rows
 * and width in the blur, but width and output row stride in the luma pass.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.function.IntConsumer;
import kotlin.ranges.RangesKt;

public final class ImageRowProcessor implements IntConsumer {
   public final int kind;
   public final int extent;
   public final int stride;
   public final Object primary;
   public final Object secondary;

   public ImageRowProcessor(int extent, int stride, Object primary, Object secondary, int kind) {
      this.kind = kind;
      this.extent = extent;
      this.stride = stride;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void accept(int row) {
      switch (this.kind) {
         case 0: {
            // Vertical 1-4-6-4-1 blur of one row, neighbouring rows clamped to the image.
            short[] output = (short[]) this.primary;
            short[] source = (short[]) this.secondary;
            int rows = this.extent;
            int width = this.stride;
            int up2 = row >= 2 ? row - 2 : 0;
            int up1 = row >= 1 ? row - 1 : 0;
            int down2 = rows - 1;
            int down1 = row < down2 ? row + 1 : down2;
            // Rows near the edges repeat the edge row: with 5 rows, row 0 reads rows 0, 0, 0, 1
            // and 2, and row 4 reads rows 2, 3, 4, 4 and 4.
            if (row < rows - 2) {
               down2 = row + 2;
            }

            for (int x = 0; x < width; ++x) {
               int index = row * width + x;
               int sum = source[up1 * width + x] * 4 + source[up2 * width + x];
               sum = source[index] * 6 + sum;
               // The weights total 16, and the shift applies after all the additions, so it
               // divides the whole sum by 16.
               output[index] = (short) (source[down1 * width + x] * 4 + sum + source[down2 * width + x] >> 4);
            }
            return;
         }
         default: {
            // Limited-range luma (16..235) from ARGB pixels.
            int[] argb = (int[]) this.primary;
            ByteBuffer dst = (ByteBuffer) this.secondary;
            int width = this.extent;
            int in = row * width;
            int out = row * this.stride;

            for (int x = 0; x < width; ++x) {
               int pixel = argb[in];
               // The weights 47, 157 and 16 for red, green and blue sum to 220, so a white pixel
               // gives 219 + 16 = 235 and black gives 16.
               dst.put(out + x, (byte) RangesKt.coerceIn(((pixel & 255) * 16 + ((pixel >> 8 & 255) * 157 + (pixel >> 16 & 255) * 47) + 128 >> 8) + 16, 16, 235));
               ++in;
            }
            return;
         }
      }
   }
}
