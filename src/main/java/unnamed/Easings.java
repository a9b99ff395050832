/*
 * Holds cubic Bezier easing curves, built once when the class loads, with the four floats passed
 * to BezierEasing in order; only EMPHASIZED_DECELERATE and STANDARD are kept in fields.
 */
package unnamed;

public abstract class Easings {
    public static final BezierEasing EMPHASIZED_DECELERATE;
    public static final BezierEasing STANDARD;

    static {
        new BezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new BezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
        EMPHASIZED_DECELERATE = new BezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
        new BezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
        new BezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        new BezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        new BezierEasing(0.0f, 0.0f, 1.0f, 1.0f);
        STANDARD = new BezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new BezierEasing(0.3f, 0.0f, 1.0f, 1.0f);
        new BezierEasing(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
