/*
 * Wraps one e82 value as an r42 element: f builds a new q61 node from the value, g pushes the
 * value into an existing node, and equality and hashing follow the value alone.
 */
package unnamed;

final class NodeValueKey extends r42 {
    public final e82 value;

    public NodeValueKey(e82 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof NodeValueKey)) {
            return false;
        }
        return go1.k(this.value, ((NodeValueKey) value).value);
    }

    @Override
    public final m42 f() {
        return new q61(this.value, 1, null);
    }

    @Override
    public final void g(m42 node) {
        ((q61) node).a1(this.value);
    }

    @Override
    public final int hashCode() {
        e82 value = this.value;
        // A null value hashes to 0, which stays consistent with equals as long as go1.k treats two
        // nulls as equal.
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }
}
