/*
 * Scroll hooks for a pager. Before a scroll from source 1, it consumes a horizontal amount bounded
 * by the pager's offset range; after a scroll from source 2 that leaves horizontal movement, it
 * aborts by throwing.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public final class FlingScrollBehavior implements ScrollBehavior {
    public final PagerState state;

    public FlingScrollBehavior(final PagerState state) {
        this.state = state;
    }

    @Override
    public final Object performFling(long consumed, final long available, Continuation continuation) {
        final long velocity = Result2.of(available, 0.0F, 0.0F, 1);
        return new Result2(velocity);
    }

    @Override
    public final long onPreScroll(final int source, final long available) {
        // Offsets are packed with x in the high 32 bits and y in the low 32; returning 0 consumes
        // nothing on either axis.
        if (source == 1 && Math.abs(this.state.getDirection()) > 1e-06 && Math.abs(Float.intBitsToFloat((int) (available >> 32))) > 0.0F) {
            final float start = this.state.getDirection() * this.state.getPageSize();
            final float end = start + (-Math.signum(this.state.getDirection()) * (this.state.getLayoutInfo().before + this.state.getLayoutInfo().after));
            float lower = start;
            float upper = end;
            // Orders the bounds: with direction 0.5, page size 100 and before plus after 20, start
            // is 50 and end is 30, so lower becomes 30 and upper 50.
            if (this.state.getDirection() > 0.0F) {
                upper = start;
                lower = end;
            }

            final float velocity = CodecUtils.coerceInFloat(Float.intBitsToFloat((int) (available >> 32)), lower, upper);
            final float consumedVelocity = -this.state.decayAnimation.decay(-velocity);
            final int yBits = (int) (available & 4294967295L);
            // Keeps the available y unchanged in the low half and puts the consumed x in the high
            // half.
            return (long) Float.floatToRawIntBits(Float.intBitsToFloat(yBits)) & 4294967295L | (long) Float.floatToRawIntBits(consumedVelocity) << 32;
        } else {
            return 0L;
        }
    }

    @Override
    public final long onPostScroll(final long consumed, final long available, final int source) {
        if (source == 2 && Float.intBitsToFloat((int) (available >> 32)) != 0.0F) {
            throw new CancellationException("Scroll cancelled");
        } else {
            return 0L;
        }
    }
}
