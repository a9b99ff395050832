package unnamed;

/**
 * The composition the AI picks for a scene (SmartCropper.parseCompositionRule), in the order the
 * composition prompt lists them.
 */
public enum CompositionRule {
    RULE_OF_THIRDS,
    CENTER,
    LEADING_LINES,
    FRAME_WITHIN,
    DIAGONAL,
    SYMMETRY,
    S_CURVE,
    NEGATIVE_SPACE,
    FOREGROUND,
    TRIANGLE,
    GOLDEN_RATIO,
    RADIAL,
    PATTERN,
    BALANCE
}
