/*
 * Holds the shared default Layer value, Layer.DEFAULT, as a constant.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Layer defaultMode = Layer.DEFAULT;
}
