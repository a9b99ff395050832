package unnamed;

/**
 * Which overlay the camera screen shows over the preview (FeatureFlags.modeState): None, or the
 * AI assist overlay.
 */
public enum OverlayMode {
    None,
    Assist
}
