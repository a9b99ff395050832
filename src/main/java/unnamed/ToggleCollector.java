package unnamed;

public final class ToggleCollector extends eg3 implements da1 {
    public final boolean forceHide;
    public final p91 onResult;
    public final boolean forceShow;
    public final c92 visible;
    public ToggleCollector(p91 onResult, boolean z, boolean z2, c92 visible, bk0 continuation) {
        super(2, continuation);
        this.onResult = onResult;
        this.forceShow = z;
        this.forceHide = z2;
        this.visible = visible;
    }

    /**
     * Builds a fresh collector and runs its body at once, without suspending.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kl0 scope = (kl0) obj;
        ToggleCollector collector = (ToggleCollector) j((bk0) obj2, scope);
        zq3 unit = zq3.a;
        collector.m(unit);
        return unit;
    }

    @Override
    public final bk0 j(final bk0 continuation, Object value) {
        return new ToggleCollector(this.onResult, this.forceShow, this.forceHide, this.visible, continuation);
    }

    @Override
    public final Object m(Object obj) {
        vq2.k(obj);
        // True if the state is visible or either force flag is set.
        Boolean value = (Boolean) this.visible.getValue() || this.forceShow || this.forceHide;
        this.onResult.invoke(value);
        return zq3.a;
    }
}
