/*
 * Wraps a DragAnchorState used for zoom; setZoom writes the offset directly and zeroes
 * lastVelocity, so no speed from an earlier gesture stays stored.
 */
package unnamed;

public final class ZoomController {
    public final DragAnchorState zoomState;

    public ZoomController(DragAnchorState dragAnchorState) {
        this.zoomState = dragAnchorState;
    }

    public static final void setZoom(ZoomController zoomController, float f) {
        DragAnchorState state = zoomController.zoomState;
        state.offset.setFloatValue(f);
        state.lastVelocity.setFloatValue(0.0f);
    }
}
