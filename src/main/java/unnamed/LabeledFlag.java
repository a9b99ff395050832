/*
 * Pair of a text label and a boolean flag; the two constructors take these arguments in either
 * order and set the same fields.
 */
package unnamed;

public final class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String representation, boolean value) {
        this.label = representation;
        this.enabled = value;
    }

    public LabeledFlag(boolean value, String representation) {
        super();
        this.enabled = value;
        this.label = representation;
    }
}
