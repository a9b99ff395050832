package unnamed;

/**
 * Where a subject box came from: the local detector's kind of subject, a box the user picked
 * (MANUAL), or NONE when nothing was found.
 */
public enum ObjectKind {
    NONE,
    PERSON,
    PANORAMA,
    OBJECT_SOLO,
    OBJECT,
    WINDOW,
    MANUAL
}
