/*
 * Layout node for a lazy list that measures its single child at the incoming constraints and
 * decides whether beyond-bounds layout can extend in a direction. canScrollBeyondBounds first
 * checks the direction against the list orientation. It then uses isBeyondBoundsReversed to choose
 * between looking past the last visible item or before the first one.
 */
package unnamed;

public final class LazyListMeasureNode extends LayoutNodeCoordinator implements MeasureModifier {

    public static final BeyondBoundsSpec DefaultSpec = new BeyondBoundsSpec();

    public ItemCountProvider itemsProvider;

    public ListStateHolder state;

    public Orientation orientation;

    // Directions: 1/2 before/after, 3/4 horizontal, 5/6 vertical.
    public final boolean canScrollBeyondBounds(Interval visibleItems, int direction) {
        // Vertical directions are refused on a horizontal list and horizontal ones on a vertical
        // list; directions 1 and 2 pass for either orientation.
        if (direction == 5 || direction == 6) {
            if (orientation == Orientation.Horizontal) {
                return false;
            }
        } else if (direction == 3 || direction == 4) {
            if (orientation == Orientation.Vertical) {
                return false;
            }
        } else if (direction != 1 && direction != 2) {
            ThrowHelper.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        // Reversed directions look for items after the visible range, and the others look for
        // items before it. For example, with 10 items and 3..9 visible, direction 2 gives false
        // because 9 is the last index, while direction 1 gives true because 3 > 0.
        if (isBeyondBoundsReversed(direction) ? visibleItems.end < itemsProvider.getItemCount() - 1 : visibleItems.start > 0) {
            return true;
        }
        return false;
    }

    public final boolean isBeyondBoundsReversed(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        if (direction == 3) {
            // Horizontal directions depend on the layout direction: ordinal 0 makes 3 forward and
            // 4 reversed, and ordinal 1 swaps them.
            int ordinal = Checks2.requireLayoutNode(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
            ThrowHelper.throwUnsupported();
        } else if (direction == 4) {
            int ordinal = Checks2.requireLayoutNode(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return true;
            }
            if (ordinal == 1) {
                return false;
            }
            ThrowHelper.throwUnsupported();
        } else {
            ThrowHelper.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }

    @Override
    public final LayoutSpec measure(MeasureScope measureScope, DensityScope measurable, long constraints) {
        // The child is measured with the same constraints, and the layout takes its exact width
        // and height.
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementLambda placement = new PlacementLambda(placeable, 5);
        return measureScope.layout(width, height, Alignment2.EMPTY, placement);
    }
}
