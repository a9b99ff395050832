/*
 * Supplies the value from a lazy holder built from the given factory, returning it whatever layer
 * is passed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements ValueSource {
    public final LazyValue lazyValue;

    public LazyProvider(Function0 factory) {
        this.lazyValue = CallbackUtils.createLazy(factory);
    }

    @Override
    public final Object invoke(Layer layer) {
        return this.lazyValue.getValue();
    }
}
