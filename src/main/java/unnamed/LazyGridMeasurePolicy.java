/*
 * Measures a single child and lays it out at its measured size, or at a size taken from
 * pinnedState when one is set. Width and height travel packed in one long. Outside the lookahead
 * pass, lookaheadSize keeps the size last reported.
 */
package unnamed;

public final class LazyGridMeasurePolicy extends LazyMeasureBase {
    public PinnedState pinnedState;
    public MutableState sizeState;
    public ContentTransitionScope measurer;
    public long lookaheadSize;

    @Override // unnamed.LazyMeasureBase
    public final void onReset() {
        // width and height both Int.MIN_VALUE: no size known yet
        this.lookaheadSize = -9223372034707292160L;
    }

    @Override // unnamed.LazyMeasureBase
    public final MeasureResult measure(MeasureScope measureScope, DensityScope measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        long size;
        if (measureScope.isLookingAhead()) {
            // Width goes in the high 32 bits and height in the low 32. The height is masked so a
            // negative int cannot fill the high bits; width 100 and height 50 decode back to 100
            // and 50 below.
            size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
        } else {
            PinnedState pinnedState = this.pinnedState;
            int width = placeable.width;
            if (pinnedState == null) {
                size = (long) width << 32 | placeable.height & 0xffffffffL;
                this.lookaheadSize = size;
            } else {
                long measuredSize = placeable.height & 0xffffffffL | (long) width << 32;
                // getOrPut receives two SizeTargetLambda instances over the same measured size,
                // told apart by their last argument; the value it returns overrides the measured
                // size.
                Lazy animatedSize = pinnedState.getOrPut(new SizeTargetLambda(this, measuredSize, 0), new SizeTargetLambda(this, measuredSize, 1));
                size = ((LongWrapper) animatedSize.getValue()).value;
                this.lookaheadSize = ((LongWrapper) animatedSize.getValue()).value;
            }
        }
        int layoutWidth = (int) (size >> 32);
        int layoutHeight = (int) (size & 4294967295L);
        return measureScope.layout(layoutWidth, layoutHeight, AlignmentLines.DEFAULT, new LazyPlacement(this, placeable, size));
    }
}
