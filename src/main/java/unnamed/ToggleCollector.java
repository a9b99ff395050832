package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleCollector extends eg3 implements da1 {
    public final boolean forceHide;
    public final p91 onResult;
    public final boolean forceShow;
    public final c92 visible;
    public ToggleCollector(p91 onResult, boolean z, boolean z2, c92 visible, Continuation continuation) {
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
        CoroutineScope scope = (CoroutineScope) obj;
        ToggleCollector collector = (ToggleCollector) j((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        collector.m(unit);
        return unit;
    }

    @Override
    public final Continuation j(final Continuation continuation, Object value) {
        return new ToggleCollector(this.onResult, this.forceShow, this.forceHide, this.visible, continuation);
    }

    @Override
    public final Object m(Object obj) {
        vq2.k(obj);
        // True if the state is visible or either force flag is set.
        Boolean value = (Boolean) this.visible.getValue() || this.forceShow || this.forceHide;
        this.onResult.invoke(value);
        return Unit.INSTANCE;
    }
}
