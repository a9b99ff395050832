/*
 * An immutable holder that carries a CameraBinding, a StateHolder and a SavedStateOwner together
 * as one value.
 */
package unnamed;

/**
 * 生命周期宿主与两个状态宿主的组合。
 */
public final class StateBundle {
   public final CameraBinding lifecycleOwner;
   public final StateHolder stateHolder;
   public final SavedStateOwner savedState;

   public StateBundle(CameraBinding lifecycleOwner, StateHolder stateHolder, SavedStateOwner savedState) {
      super();
      this.lifecycleOwner = lifecycleOwner;
      this.stateHolder = stateHolder;
      this.savedState = savedState;
   }
}
