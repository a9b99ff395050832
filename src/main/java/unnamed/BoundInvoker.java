/*
 * Holds a session, a target and an enabled flag, and when invoked renders them through
 * ContentRenderer with the given composer, then returns UnitResult.
 */
package unnamed;

public final class BoundInvoker implements ContentFunction {
    public final Alignment session;
    public final RenderTarget target;
    public final boolean enabled;

    public BoundInvoker(Alignment session, RenderTarget target, boolean enabled) {
        this.session = session;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ((Number) changed).intValue();
        ContentRenderer.INSTANCE.render(this.session, null, this.target, this.enabled, 0L, (Composer) composer, 196608);
        return UnitResult.INSTANCE;
    }
}
