/*
 * Singleton StackOp, built with superclass arguments 0, 0 and 3, whose apply ignores all inputs
 * except layoutParams and only calls finish on it.
 */
package unnamed;

public final class TerminalStep extends StackOp {
    public static final TerminalStep INSTANCE = new TerminalStep(0, 0, 3);

    @Override
    public final void apply(LayoutContext ctx, LayoutNode2 root, LayoutParams layoutParams, LayoutMeasure layoutMeasure, LayoutState layoutState) {
        layoutParams.finish();
    }

    public TerminalStep(int i, int j, int k) {
        super(i, j, k);
    }
}
