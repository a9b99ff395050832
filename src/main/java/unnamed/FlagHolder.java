/*
 * Mutable enabled flag paired with a fixed level set at construction.
 */
package unnamed;

public final class FlagHolder {
    public boolean enabled;
    public final int level;

    public FlagHolder(int level) {
        this.level = level;
    }
}
