/*
 * Declares four int measurements for a LayoutModifier2, two of them taking an additional av1
 * argument.
 */
package unnamed;

public interface IntrinsicSizer {
    int measureHeight(LayoutModifier2 modifier, av1 direction);

    int measureWidth(LayoutModifier2 modifier, av1 direction);

    int minIntrinsicHeight(LayoutModifier2 modifier);

    int minIntrinsicWidth(LayoutModifier2 modifier);
}
