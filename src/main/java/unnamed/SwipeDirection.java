/*
 * The five swipe outcomes: NONE plus LEFT, RIGHT, UP and DOWN.
 */
package unnamed;

public enum SwipeDirection {
    NONE,
    LEFT,
    RIGHT,
    UP,
    DOWN
}
