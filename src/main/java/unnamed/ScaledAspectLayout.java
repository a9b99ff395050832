/*
 * A measuring modifier node that limits its child to a fraction of the incoming maximum size. On
 * each axis with a bounded maximum, it multiplies that maximum by aspectRatio, clamps the result
 * into the constraint range and fixes the child at exactly that size. orientation limits which
 * axes are scaled: Vertical leaves width alone, Horizontal leaves height alone, and any other
 * value scales both. Unbounded or skipped axes pass through unchanged, and the layout takes the
 * child's measured size.
 */
package unnamed;

public final class ScaledAspectLayout
        extends ModifierNodeBase
        implements MeasuringNode {

    public float aspectRatio;
    public ModifierOwner orientation;

    @Override
    public final LayoutSpec measure(
            MeasureContext scope,
            DensityScope child,
            long constraints) {

        int minWidth;
        int maxWidth;

        if (ConstraintsUtils.hasBoundedWidth(constraints) &&
                orientation != ModifierOwner.Vertical) {

            // Example: max width 400, min 0. An aspectRatio of 0.5 gives round(200) = 200, so the
            // width is fixed at 200. An aspectRatio of 1.5 gives 600, which is capped to 400.
            int width = Math.round(
                    ConstraintsUtils.maxWidth(constraints) * aspectRatio);

            int minW = ConstraintsUtils.minWidth(constraints);
            int maxW = ConstraintsUtils.maxWidth(constraints);

            if (width < minW) {
                width = minW;
            }
            maxWidth = (width <= maxW) ? width : maxW;

            // Setting min equal to max forces the child to exactly this width.
            minWidth = maxWidth;

        } else {

            minWidth = ConstraintsUtils.minWidth(constraints);
            maxWidth = ConstraintsUtils.maxWidth(constraints);
        }

        int minHeight;
        int maxHeight;

        if (ConstraintsUtils.hasBoundedHeight(constraints) &&
                orientation != ModifierOwner.Horizontal) {

            // Same rule as width. For example, max height 300 with aspectRatio 0.5 gives
            // round(150) = 150, and a min height of 200 raises it to 200.
            int height = Math.round(
                    ConstraintsUtils.maxHeight(constraints) * aspectRatio);

            int minH = ConstraintsUtils.minHeight(constraints);
            int maxH = ConstraintsUtils.maxHeight(constraints);

            if (height < minH) {
                height = minH;
            }
            maxHeight = (height <= maxH) ? height : maxH;

            minHeight = maxHeight;

        } else {

            minHeight = ConstraintsUtils.minHeight(constraints);
            maxHeight = ConstraintsUtils.maxHeight(constraints);
        }

        MeasuredChild placeable =
                child.measure(
                        ConstraintsFactory.create(
                                minWidth,
                                maxWidth,
                                minHeight,
                                maxHeight));

        return scope.layout(
                placeable.width,
                placeable.height,
                Alignment2.EMPTY,
                new MeasureLambda(placeable, 3));
    }
}
