/*
 * Draws a slider-style track into the draw scope passed to invoke. It draws the inactive segment
 * past the current value, an optional stop indicator at its far end, the active segment up to the
 * value, and then the tick marks. Points and sizes are packed two floats to a long, with x in the
 * high 32 bits and y in the low 32 bits, and the scope's d() value is read the same way as
 * horizontal and vertical extent. A vertical orientation measures along y, while right-to-left
 * layout on a horizontal track mirrors the segments and ticks across the width.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class qh3 implements Function1 {
   /**
    * Supplies the orientation k, the value fraction from b(), the tick fractions in e and the two
    * thumb sources i and j.
    */
   public final ji3 a;
   public final long b;
   public final long c;
   public final long d;
   public final long e;
   /**
    * The gap around the value, converted through scope.f0 before use.
    */
   public final float f;
   public final float g;
   /**
    * Optional. When null, no stop indicator is drawn and the last tick is drawn like the others.
    */
   public final Function2 h;
   public final gd1 i;

   public qh3(
      final ji3 state,
      final long inactiveTrackColor,
      final long activeTrackColor,
      final long inactiveTickColor,
      final long activeTickColor,
      final float gap,
      final float insideCornerSize,
      final Function2 stopIndicatorDrawer,
      final gd1 tickDrawer
   ) {
      this.a = state;
      this.b = inactiveTrackColor;
      this.c = activeTrackColor;
      this.d = inactiveTickColor;
      this.e = activeTickColor;
      this.f = gap;
      this.g = insideCornerSize;
      this.h = stopIndicatorDrawer;
      this.i = tickDrawer;
   }

   // Draws the track after the value, the track before it, then the tick marks outside the gap.
   @Override
   public final Object invoke(final Object receiver) {
      tw0 scope = (tw0) receiver;
      boolean unspecified = nu0.c(Float.NaN, Float.NaN);
      uj2 vertical = uj2.Vertical;
      ji3 state = this.a;
      // When nu0.c reports the NaN pair as matching, the corner radius is half the cross-axis
      // extent; a horizontal track 16 high gives 8. Otherwise scope.f0 is applied to NaN.
      float radius = unspecified
            ? (state.k == vertical ? Float.intBitsToFloat((int) (scope.d() >> 32))
            : Float.intBitsToFloat((int) (scope.d() & 0xffffffffL))) / 2.0F : scope.f0(Float.NaN);
      vh3 instance = vh3.a;
      float[] ticks = state.e;
      float fraction = state.b();
      float horizontalInset = scope.P(0);
      float verticalInset = scope.P(0);
      float horizontalThumbSize = scope.P(state.i.h());
      float verticalThumbSize = scope.P(state.j.h());
      float radiusDp = scope.S(radius);
      uj2 orientation = state.k;
      int isVertical;
      if (orientation == vertical) {
         isVertical = 1;
      } else {
         isVertical = 0;
      }
      int isRtl;
      if (scope.getLayoutDirection() == av1.Rtl) {
         isRtl = 1;
      } else {
         isRtl = 0;
      }
      int reversed;
      // Only a horizontal track is mirrored for right-to-left layout; a vertical track ignores
      // layout direction.
      if (isRtl != 0 && isVertical == 0) {
         reversed = 1;
      } else {
         reversed = 0;
      }
      float cornerPx = scope.f0(radiusDp);
      float trackLength = Float.intBitsToFloat((int) (isVertical != 0 ? scope.d() & 0xffffffffL : scope.d() >> 32));
      int tickCount = ticks.length;
      Float none = null;
      if (!ur1.k(0.0F, tickCount == 0 ? null : Float.valueOf(ticks[0])) && !ur1.k(0.0F, ri.f0(ticks))) {
      }
      // atEdge is 1 when ur1.k finds the fraction equal to the first or last tick value.
      int atEdge = !ur1.k(fraction, ticks.length != 0 ? Float.valueOf(ticks[0]) : none) && !ur1.k(fraction, ri.f0(ticks)) ? 0 : 1;
      // With ticks and a value between the edges, the active end is inset by the corner radius at
      // both ends. For example, length 200, corner 8 and fraction 0.5 give 184*0.5+8 = 100. In the
      // other cases e00.b computes the active end.
      float activeEnd = ticks.length == 0 || atEdge != 0 ? e00.b(trackLength, 0.0F, fraction, 0.0F)
            : (trackLength - 0.0F - cornerPx * 2.0F) * fraction + 0.0F + cornerPx;
      int tickTotal = ticks.length;
      float insideCornerPx = scope.f0(this.g);
      float gap = this.f;
      float gapOffset;
      // A positive gap widens the cut around the active end to the gap plus half the thumb size
      // along the axis; a 6 px gap and a 4 px thumb give an offset of 8.
      if (nu0.b(gap, 0.0F) > 0) {
         float halfThumb;
         float gapPx;
         if (isVertical != 0) {
            scope.f0(verticalInset);
            scope.f0(gap);
            halfThumb = scope.f0(verticalThumbSize) / 2.0F;
            gapPx = scope.f0(gap);
         } else {
            scope.f0(horizontalInset);
            scope.f0(gap);
            halfThumb = scope.f0(horizontalThumbSize) / 2.0F;
            gapPx = scope.f0(gap);
         }
         gapOffset = gapPx + halfThumb;
      } else {
         gapOffset = 0.0F;
      }
      long center = scope.t0();
      Float.intBitsToFloat((int) (isVertical != 0 ? center & 0xffffffffL : center >> 32));
      Function2 stopIndicator = this.h;
      // The inactive segment and the stop indicator are drawn only when enough length remains past
      // the gap and the end corner. With length 200, corner 8 and offset 8, the active end must be
      // below 184.
      if (activeEnd < trackLength - gapOffset - cornerPx) {
         // The corner sizes swap ends under mirroring, so the outer end gets the track radius and
         // the end facing the value gets insideCornerSize.
         float startCorner = reversed != 0 ? cornerPx : insideCornerPx;
         float endCorner = reversed != 0 ? insideCornerPx : cornerPx;
         // Continuing the example, the inactive segment starts at 108 and runs 92 to the end.
         float inactiveStart = activeEnd + gapOffset;
         float inactiveLength = trackLength - inactiveStart;
         long offsetX;
         int offsetY;
         if (isVertical != 0) {
            offsetX = Float.floatToRawIntBits(0.0F);
            offsetY = Float.floatToRawIntBits(inactiveStart);
         } else if (isRtl != 0) {
            offsetX = Float.floatToRawIntBits(0.0F);
            offsetY = Float.floatToRawIntBits(0.0F);
         } else {
            offsetX = Float.floatToRawIntBits(inactiveStart);
            offsetY = Float.floatToRawIntBits(0.0F);
         }
         long offset = offsetX << 32 | offsetY & 0xffffffffL;
         long sizeX;
         long sizeY;
         if (isVertical != 0) {
            sizeX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.d() >> 32)));
            sizeY = Float.floatToRawIntBits(inactiveLength);
         } else {
            int heightBits;
            if (isRtl != 0) {
               float rtlWidth = Float.intBitsToFloat((int) (scope.d() >> 32)) - inactiveStart;
               float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
               sizeX = Float.floatToRawIntBits(rtlWidth);
               heightBits = Float.floatToRawIntBits(height);
            } else {
               float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
               sizeX = Float.floatToRawIntBits(inactiveLength);
               heightBits = Float.floatToRawIntBits(height);
            }
            sizeY = heightBits;
         }
         long size = sizeY & 0xffffffffL | sizeX << 32;
         // vh3.d draws the segment in the inactive track color b with the chosen corner sizes.
         vh3.d(scope, orientation, offset, size, this.b, startCorner, endCorner);
         long indicatorX;
         int indicatorYBits;
         long indicator;
         // The stop indicator sits one corner radius in from the far end: at trackLength -
         // cornerPx along the axis, or at cornerPx from the left when mirrored. Its cross-axis
         // coordinate comes from t0().
         if (isVertical != 0) {
            indicatorX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.t0() >> 32)));
            indicatorYBits = Float.floatToRawIntBits(trackLength - cornerPx);
            indicator = indicatorYBits & 0xffffffffL | indicatorX << 32;
         } else if (isRtl != 0) {
            float centerY = Float.intBitsToFloat((int) (scope.t0() & 0xffffffffL));
            indicator = (long) Float.floatToRawIntBits(cornerPx) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
         } else {
            float centerY = Float.intBitsToFloat((int) (scope.t0() & 0xffffffffL));
            indicatorX = Float.floatToRawIntBits(trackLength - cornerPx);
            indicatorYBits = Float.floatToRawIntBits(centerY);
            indicator = indicatorYBits & 0xffffffffL | indicatorX << 32;
         }
         if (stopIndicator != null) {
            stopIndicator.invoke(scope, new lg2(indicator));
         }
      }
      // The active segment stops gapOffset short of the value; in the example, 100 - 8 = 92.
      float activeLength = activeEnd - gapOffset;
      float activeStartCorner;
      if (reversed == 0) {
         activeStartCorner = cornerPx;
      } else {
         activeStartCorner = insideCornerPx;
      }
      float activeEndCorner = reversed != 0 ? cornerPx : insideCornerPx;
      float activeSize;
      if (reversed != 0) {
         activeSize = activeLength;
      } else {
         activeSize = activeLength - 0.0F;
      }
      // Skipped when the segment is no longer than its starting corner, so a value near the start
      // draws no active segment.
      if (activeSize > activeStartCorner) {
         long startX;
         int startY;
         if (isVertical != 0) {
            startX = Float.floatToRawIntBits(0.0F);
            startY = Float.floatToRawIntBits(0.0F);
         } else if (isRtl != 0) {
            // When mirrored, the active segment is anchored to the right edge, starting at the
            // width minus activeLength.
            startX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.d() >> 32)) - activeLength);
            startY = Float.floatToRawIntBits(0.0F);
         } else {
            startX = Float.floatToRawIntBits(0.0F);
            startY = Float.floatToRawIntBits(0.0F);
         }
         long start = startX << 32 | startY & 0xffffffffL;
         long activeTrackSize;
         if (isVertical != 0) {
            long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.d() >> 32)));
            activeTrackSize = Float.floatToRawIntBits(activeSize) & 0xffffffffL | widthBits << 32;
         } else {
            long widthBits;
            int heightBits;
            if (isRtl != 0) {
               float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
               widthBits = Float.floatToRawIntBits(activeLength);
               heightBits = Float.floatToRawIntBits(height);
            } else {
               float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
               widthBits = Float.floatToRawIntBits(activeSize);
               heightBits = Float.floatToRawIntBits(height);
            }
            activeTrackSize = widthBits << 32 | heightBits & 0xffffffffL;
         }
         vh3.d(scope, orientation, start, activeTrackSize, this.c, activeStartCorner, activeEndCorner);
      }
      // Tick positions come from ur1.H over the range between the two corner insets.
      float tickStart = 0.0F + cornerPx;
      float tickEnd = trackLength - cornerPx;
      float gapStart = activeEnd - gapOffset;
      float gapEnd = activeEnd + gapOffset;
      int index = 0;
      for (float tick : ticks) {
         int nextIndex = index + 1;
         // When a stop indicator drawer is set, the last tick is not drawn.
         if (stopIndicator == null || index != ticks.length - 1) {
            float position = ur1.H(tickStart, tickEnd, tick);
            // Ticks inside the window activeEnd ± gapOffset around the value are not drawn; in the
            // example, 92 to 108.
            if (!(position >= gapStart) || !(position <= gapEnd)) {
               long tickX;
               long tickY;
               if (isVertical != 0) {
                  tickX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.t0() >> 32)));
                  tickY = Float.floatToRawIntBits(position);
               } else {
                  int tickYBits;
                  if (isRtl != 0) {
                     // Mirrored ticks are measured from the right edge, as the width minus the
                     // position.
                     float mirrored = Float.intBitsToFloat((int) (scope.d() >> 32)) - position;
                     float centerY = Float.intBitsToFloat((int) (scope.t0() & 0xffffffffL));
                     tickX = Float.floatToRawIntBits(mirrored);
                     tickYBits = Float.floatToRawIntBits(centerY);
                  } else {
                     float centerY = Float.intBitsToFloat((int) (scope.t0() & 0xffffffffL));
                     tickX = Float.floatToRawIntBits(position);
                     tickYBits = Float.floatToRawIntBits(centerY);
                  }
                  tickY = tickYBits;
               }
               lg2 tickOffset = new lg2(tickY & 0xffffffffL | tickX << 32);
               // The color is chosen on the unmirrored position: active tick color e from 0 to
               // activeLength, and inactive tick color d beyond that.
               long color = position >= 0.0F && position <= activeLength ? this.e : this.d;
               of0 tickColor = new of0(color);
               this.i.d(scope, tickOffset, tickColor);
            }
         }
         index = nextIndex;
      }
      return Unit.INSTANCE;
   }
}
