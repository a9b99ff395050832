package unnamed;

/**
 * Frame style of a photo, one per frameStyle key of the settings ("none", "brand", "polaroid",
 * "film", "minimal", "overlay", "glass").
 */
public enum CaptionStyle {
    NONE,
    BRAND,
    POLAROID,
    FILM,
    MINIMAL,
    OVERLAY,
    GLASS
}
