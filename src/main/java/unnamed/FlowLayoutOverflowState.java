/*
 * A stateless overflow descriptor whose fields are fixed constants: Clip and two zero minimums.
 * All instances therefore compare equal and share one hash code. Method a measures up to two
 * optional items against the maximum height of the given constraints, oriented horizontally. It
 * skips any item passed as null.
 */
package unnamed;

public final class FlowLayoutOverflowState {

    // Measures the optional overflow items against horizontal constraints; the results are not kept.
    public final void a(DensityScope nextItem, DensityScope currentItem, long currentArea) {
        long adjustedMaxCrossAxis = LayoutModifier.orient(currentArea, LayoutOrientation.Horizontal);
        if (nextItem != null) {
            int mainAxis = nextItem.toPx(ConstraintsUtils.maxHeight(adjustedMaxCrossAxis));
            // The cross size is derived from the main size that was just computed, so the two are
            // not independent.
            int crossAxis = nextItem.roundToPx(mainAxis);
            new PackedSize(PackedSize.pack(mainAxis, crossAxis));
        }
        if (currentItem != null) {
            int mainAxis = currentItem.toPx(ConstraintsUtils.maxHeight(adjustedMaxCrossAxis));
            int crossAxis = currentItem.roundToPx(mainAxis);
            new PackedSize(PackedSize.pack(mainAxis, crossAxis));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FlowLayoutOverflowState))
            return false;
        // Any two instances are equal because the class holds no state. This matches hashCode,
        // which uses only constants.
        return true;
    }

    @Override
    public final int hashCode() {
        int result = OverflowType.Clip.hashCode();
        // Combines the Clip hash with the two zero fields in the usual 31-multiplier pattern. The
        // result is the same for every instance.
        int result2 = CompositionStrings.hashStep(0, result * 31, 31);
        result = Integer.hashCode(0);
        return result2 + result;
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + OverflowType.Clip + ", minLinesToShowCollapse=" + 0 + ", minCrossAxisSizeToShowCollapse=" + 0 + ')';
    }
}
