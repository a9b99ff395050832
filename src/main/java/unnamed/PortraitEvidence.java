package unnamed;

/**
 * What the framing picker saw of a portrait (Scene.portraitEvidence, FramingState.evidence).
 * Callers only hold one and hand it on to FaceScanState.submitEvidence; they use no members.
 */
public final class PortraitEvidence {
}
