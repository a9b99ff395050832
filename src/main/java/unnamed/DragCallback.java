/*
 * Nested-scroll hook that moves a sheet's drag state with scroll and fling deltas before or after
 * inner content handles them. Both scroll callbacks act only for source value 1, move dragState's
 * offset by the vertical delta and report how far the sheet actually moved. The fling callbacks
 * forward the vertical velocity to onFling. Offsets go in and out as longs whose low 32 bits hold
 * the vertical float.
 */
package unnamed;

public final class DragCallback implements ScrollConnection {
    public final SheetController sheet;
    public final CaptureCallback2 onFling;

    public DragCallback(SheetController sheetController, CaptureCallback2 captureCallback2) {
        this.sheet = sheetController;
        this.onFling = captureCallback2;
    }

    // Packs the value as the vertical component with a zero horizontal component.
    public final long verticalOffset(float f) {
        long zeroBits = Float.floatToRawIntBits(0.0f);
        return (Float.floatToRawIntBits(f) & 4294967295L) | (zeroBits << 32);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        // The low 32 bits of available hold the vertical delta as float bits; only a negative
        // delta is taken before the child scrolls, and everything else passes through with zero
        // consumed.
        float delta = Float.intBitsToFloat((int) (available & 4294967295L));
        if (!(delta < 0.0f) || source != 1) {
            return verticalOffset(0.0f);
        }
        DragAnchorState dragState = this.sheet.dragState;
        float newOffset = dragState.offsetAfterDelta(delta);
        FloatState offset = dragState.offset;
        float previous = 0.0f;
        // A NaN offset counts as 0 here, so the reported consumption stays finite.
        if (!Float.isNaN(offset.getFloatValue())) {
            previous = offset.getFloatValue();
        }
        offset.setFloatValue(newOffset);
        // Reports what the sheet actually moved: a previous offset of 100 with offsetAfterDelta
        // giving 70 returns a vertical consumption of -30.
        return verticalOffset(newOffset - previous);
    }

    @Override
    public final long onPostScroll(long consumed, long available, int source) {
        if (source != 1) {
            return verticalOffset(0.0f);
        }
        DragAnchorState dragState = this.sheet.dragState;
        // After the child has scrolled, leftover delta in either direction moves the sheet.
        float newOffset = dragState.offsetAfterDelta(Float.intBitsToFloat((int) (available & 4294967295L)));
        FloatState offset = dragState.offset;
        float previous = 0.0f;
        if (!Float.isNaN(offset.getFloatValue())) {
            previous = offset.getFloatValue();
        }
        offset.setFloatValue(newOffset);
        return verticalOffset(newOffset - previous);
    }

    @Override
    public final Object onPostFling(long consumed, long available, ContinuationRef continuation) {
        // Hands any remaining vertical velocity to onFling and reports all of available as
        // consumed.
        float velocity = PackedVelocity.vertical(available);
        this.onFling.invoke(new Float(velocity));
        return new PackedVelocity(available);
    }

    @Override
    public final Object onPreFling(long available, ContinuationRef continuation) {
        float velocity = PackedVelocity.vertical(available);
        SheetController sheetController = this.sheet;
        float currentOffset = sheetController.dragState.currentOffset();
        float minOffset = sheetController.dragState.anchors().minOffset();
        // Only a negative velocity while currentOffset is greater than the anchors' minimum is
        // taken by the sheet; otherwise zero is reported so the whole velocity stays with the
        // child.
        if (velocity < 0.0f && currentOffset > minOffset) {
            this.onFling.invoke(new Float(velocity));
        } else {
            available = 0;
        }
        return new PackedVelocity(available);
    }
}
