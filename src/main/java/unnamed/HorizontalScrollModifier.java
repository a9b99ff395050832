/*
 * Lays out one child that may be wider than its space. The child is allowed its full width, the
 * reported width is capped at the incoming maximum, and the child, that width and this modifier go
 * to ScrollPlacement for placing. measure itself reads none of the four fields; they reach
 * placement through this, and they also define equality, hashing and the printed form.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HorizontalScrollModifier implements MeasureModifier {
    public final int cursorOffset;
    public final ScrollerPosition scrollerPosition;
    public final Function0 textLayoutResultProvider;
    public final TransformedText transformedText;

    public HorizontalScrollModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final LayoutSpec measure(MeasureScope measureScope, DensityScope densityScope, long constraints) {
        long originalConstraints;
        long childConstraints = constraints;
        // The intrinsic width is measured at the maximum height, and only content that is strictly
        // narrower keeps the incoming constraints.
        if (densityScope.maxIntrinsicWidth(ConstraintsUtils.maxHeight(constraints)) < ConstraintsUtils.maxWidth(constraints)) {
            originalConstraints = childConstraints;
        } else {
            // the content is wider than the available space: measure it without a width limit
            originalConstraints = childConstraints;
            childConstraints = ConstraintsUtils.copy$default(originalConstraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        Placeable placeable = densityScope.measure(childConstraints);
        // The width is capped at the caller's maximum. A 500 px child under a 300 px limit is
        // measured at 500 but laid out at 300, and ScrollPlacement receives 300.
        int width = Math.min(placeable.width, ConstraintsUtils.maxWidth(originalConstraints));
        int height = placeable.height;
        // Placement is deferred: ScrollPlacement holds this modifier, the scope, the placeable and
        // the capped width until layout places it.
        ScrollPlacement placement = new ScrollPlacement(this, measureScope, placeable, width);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalScrollModifier)) {
            return false;
        }
        HorizontalScrollModifier horizontalScrollModifier = (HorizontalScrollModifier) obj;
        // scrollerPosition is compared by reference, transformedText by equals, and the provider
        // through ObjectsUtil.equal.
        return this.scrollerPosition == horizontalScrollModifier.scrollerPosition && this.cursorOffset == horizontalScrollModifier.cursorOffset && this.transformedText.equals(horizontalScrollModifier.transformedText) && ObjectsUtil.equal(this.textLayoutResultProvider, horizontalScrollModifier.textLayoutResultProvider);
    }

    public final int hashCode() {
        // The hash is built from the same four fields that equals compares.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + HashUtil.combine(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
