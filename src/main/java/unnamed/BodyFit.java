package unnamed;

/**
 * The crop a body framing asks for (target) and the part of the body it must hold (bounds), as CropComposer.kt's
 * fitBody gives them; both null without a body.
 */
public final class BodyFit {
    public final PoseBox target;
    public final PoseBox bounds;

    public BodyFit(PoseBox target, PoseBox bounds) {
        this.target = target;
        this.bounds = bounds;
    }
}
