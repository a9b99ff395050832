package unnamed;

/**
 * Which way a pose faces; FRONT when the pose file names none.
 */
public enum Facing {
    FRONT,
    LEFT,
    RIGHT
}
