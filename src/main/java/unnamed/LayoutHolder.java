/*
 * Groups a layout scope, a camera lifecycle holder and a listener, all fixed at construction, with
 * a mutable cached state that starts null.
 */
package unnamed;

public final class LayoutHolder {
   public final LayoutScope scope;
   public final CameraInternalHolder lifecycle;
   public final CameraState2 listener;
   public CachedState cachedState = null;

   public LayoutHolder(LayoutScope scope, CameraInternalHolder lifecycle, CameraState2 listener) {
      this.scope = scope;
      this.lifecycle = lifecycle;
      this.listener = listener;
   }
}
