/*
 * Wraps a ConfigSource through ContextWrapperBase and adds no behaviour of its own.
 */
package unnamed;

public final class ExtendedConfig extends ContextWrapperBase {
    public ExtendedConfig(ConfigSource config) {
        super(config);
    }
}
