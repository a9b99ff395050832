package unnamed;

/**
 * What the framing picker saw of a portrait (Scene.portraitEvidence, FramingState.evidence).
 * Callers only hold one and hand it on to FaceScanState.submitEvidence. The assist planner (CropComposer.kt
 * estimateBody) makes one: the body box, that box within the unit square, and whether it was guessed from the face.
 */
public final class PortraitEvidence {
    public final PoseBox box;
    public final PoseBox bounds;
    public final boolean uncertain;

    public PortraitEvidence(PoseBox box, PoseBox bounds, boolean uncertain) {
        this.box = box;
        this.bounds = bounds;
        this.uncertain = uncertain;
    }
}
