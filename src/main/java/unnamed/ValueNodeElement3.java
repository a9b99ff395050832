/*
 * Modifier element that hands a Function0 to a Source2 node. create builds a node holding the
 * function, and update replaces an existing node's function with this element's.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class ValueNodeElement3
extends FocusModifierElement {
    public final Function0 key;

    public ValueNodeElement3(Function0 function0) {
        this.key = function0;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof ValueNodeElement3)) {
            return false;
        }
        ValueNodeElement3 valueNodeElement3 = (ValueNodeElement3)object2;
        // Two elements are equal only when they hold the very same function instance, so a freshly
        // created lambda never compares equal.
        return this.key == valueNodeElement3.key;
    }

    @Override
    public final s82 create() {
        return new Source2(this.key);
    }

    @Override
    public final int hashCode() {
        // The function's own hash agrees with the reference comparison in equals.
        return this.key.hashCode();
    }

    @Override
    public final void update(s82 node) {
        // The cast assumes the node was built by create.
        Source2 source2 = (Source2)node;
        Function0 function0 = this.key;
        source2.function = function0;
    }
}
