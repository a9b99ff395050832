/*
 * A coroutine context element with two behaviours chosen by variant. Variant 0 reports the shared
 * KEY as its key, and any other variant is its own key. fold, get, minusKey and plus behave the
 * same for every variant: fold applies the function to the accumulator and this element, and the
 * other three delegate to Checks2 with this element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineElement, DensityProvider {

    public static final SettingsProvider KEY = new SettingsProvider(24);

    /**
     * INSTANCE uses variant 1, so its getKey returns INSTANCE itself, while every variant-0
     * element shares KEY.
     */
    public static final ContextElement INSTANCE = new ContextElement(1);

    public final int variant;

    public ContextElement(int variant) {
        this.variant = variant;
    }

    @Override
    public final DensityProvider getKey() {
        switch (this.variant) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        switch (this.variant) {
            case 0:
                return function2.invoke(obj, this);
            default:
                return function2.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineElement get(DensityProvider densityProvider) {
        // Both branches are the same, so lookups and removals differ between variants only through
        // the key that getKey returns.
        switch (this.variant) {
            case 0:
                return Checks2.get(this, densityProvider);
            default:
                return Checks2.get(this, densityProvider);
        }
    }

    @Override
    public final CoroutineContext minusKey(DensityProvider densityProvider) {
        switch (this.variant) {
            case 0:
                return Checks2.minusKey(this, densityProvider);
            default:
                return Checks2.minusKey(this, densityProvider);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                return Checks2.plus(this, coroutineContext);
            default:
                return Checks2.plus(this, coroutineContext);
        }
    }
}
