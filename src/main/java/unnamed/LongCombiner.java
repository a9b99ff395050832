/*
 * Merges parallel and perpendicular long contributions under a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

@FunctionalInterface
public interface LongCombiner {
    long combine(long parallelContribution, long perpendicularContribution, LayoutDirection direction);
}
