/*
 * Holds one public lazily built value created from Initializers.LAZY_DEFAULTS.
 */
package unnamed;

public abstract class LazyDefaults {

    public static final LazyValue lazyValue = CallbackUtils.lazy(jz1.NONE, Initializers.LAZY_DEFAULTS);
}
