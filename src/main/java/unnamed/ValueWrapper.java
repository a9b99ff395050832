/*
 * Wrapper whose equality and hash follow its Key. Wrappers with equal keys are equal, and the hash
 * is the key's hash times 31. A null key makes hashCode throw.
 */
package unnamed;

public final class ValueWrapper implements Keyed {
    public final Key key;

    public ValueWrapper(Key key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueWrapper) {
            Key otherKey = ((ValueWrapper) obj).key;
            if (this.key.equals(otherKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31;
    }
}
