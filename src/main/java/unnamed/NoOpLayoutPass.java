/*
 * A layout pass whose render only marks the node as laid out; DEFAULT_INSTANCE passes 0, 0, 3 to
 * LayoutPass.
 */
package unnamed;

public final class NoOpLayoutPass extends LayoutPass {
   public static final NoOpLayoutPass DEFAULT_INSTANCE = new NoOpLayoutPass(0, 0, 3);

   @Override
   public final void render(LayoutContext context, LayoutNode2 node, LayoutParams params, LayoutMeasure measure, LayoutState state) {
      node.markLaidOut();
   }

   public NoOpLayoutPass(int first, int second, int third) {
      super(first, second, third);
   }
}
