/*
 * Builds a shared lh0 from PRIMARY content once, at class initialization, and exposes it as
 * defaultSpec.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final lh0 defaultSpec;

    static {
        DefaultSpecContent primary = DefaultSpecContent.PRIMARY;
        defaultSpec = new lh0(1121996006, false, primary);
        DefaultSpecContent secondary = DefaultSpecContent.SECONDARY;
        new lh0(1716959002, false, secondary);
    }
}
