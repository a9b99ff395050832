/*
 * Wraps a function of a Layer, so evaluate just calls it with the layer it is given. Equality,
 * hash code and string form all come from the wrapped function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComputedValueHolder implements ValueHolder3 {
    public final Function1 compute;

    public ComputedValueHolder(Function1 function1) {
        this.compute = function1;
    }

    @Override // unnamed.ValueHolder3
    public final Object evaluate(Layer layer) {
        return this.compute.invoke(layer);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two holders are equal exactly when their wrapped functions are equal by the
            // functions' own equals.
            return (obj instanceof ComputedValueHolder) && this.compute.equals(((ComputedValueHolder) obj).compute);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ')';
    }
}
