package unnamed;

/**
 * How much of the body a pose shows; the ordinal picks the pose frame's height share.
 */
public enum Framing {
    FULL,
    HALF,
    SEATED
}
