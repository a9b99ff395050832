/*
 * Serializable value holder whose equality and hash depend only on the wrapped instance, and which
 * prints itself as a Suppliers.ofInstance call.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable {
    public final Object instance;

    public ConstantSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ConstantSupplier) {
            ConstantSupplier other = (ConstantSupplier) o;
            return am2.m(instance, other.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + instance.hashCode(), or 31 when instance is null.
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public final String toString() {
        // This calls instance.toString(), so a null instance throws here even though hashCode
        // accepts it.
        return LogStringBuilder.concat("Suppliers.ofInstance(", instance.toString(), ")");
    }
}
