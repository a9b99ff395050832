/*
 * Draw node that runs the content lambda first and then draws the wrapped content, so the lambda's
 * drawing lies underneath it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawWithContentModifier
        extends LayoutNodeCoordinator
        implements DrawNode {
    public Function1 content;

    @Override
    public final void onDraw(ContentDrawer drawScope) {
        this.content.invoke(drawScope);
        drawScope.drawContent();
    }
}
