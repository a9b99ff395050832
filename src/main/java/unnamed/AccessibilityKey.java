/*
 * Holds a string key, a scope value and a pinned flag. Every constructor chains to the (String,
 * da1) one, and the single-string form passes l53.i as the scope.
 */
package unnamed;

public final class AccessibilityKey {
    public final String key;
    public boolean pinned;
    public final da1 scope;

    /**
     * The int argument is never read: this constructor always sets pinned to true.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.pinned = true;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String str, boolean z, da1 mergePolicy) {
        this(str, mergePolicy);
        this.pinned = z;
    }

    public AccessibilityKey(String str) {
        this(str, l53.i);
    }

    public AccessibilityKey(String str, da1 mergePolicy) {
        this.key = str;
        this.scope = mergePolicy;
    }
}
