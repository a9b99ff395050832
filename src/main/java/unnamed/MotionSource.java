package unnamed;

/**
 * The subject locker of the assist overlay's manual pick (CropComposer.kt's CircleLocker): the overlay
 * (PhotoAdviceContent kind 0) hands it to the tap handler (PointerGestureHandler), which hands it on with the tapped
 * point to the pick (LoadCropBitmap.kt). The callers use no members.
 */
public final class MotionSource {
}
