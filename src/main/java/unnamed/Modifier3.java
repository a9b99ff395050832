/*
 * Chainable modifier contract: then returns this unchanged when given Modifier2.INSTANCE and
 * otherwise wraps both in a ChainedModifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier3 {

    default Modifier3 then(Modifier3 other) {
        return other == Modifier2.INSTANCE ? this : new ChainedModifier(this, other);
    }

    boolean any(Function1 predicate);

    Object fold(Object initial, Function2 operation);
}
