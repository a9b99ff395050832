/*
 * Shared single instances of a linear easing and a default spring.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final LinearEasing linearEasing = new LinearEasing();
    public static final SpringSpec springSpec = new SpringSpec();
}
