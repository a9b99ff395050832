/*
 * Five view-angle constants, with a shared static CompanionHolder built with 15.
 */
package unnamed;

public enum ViewAngle {
    FRONT,
    SIDE,
    BACK,
    LOW,
    UNKNOWN;

    public static final CompanionHolder companion = new CompanionHolder(15);
}
