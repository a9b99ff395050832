package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Selects one pay channel in the given state (PointsPluginPanel's option row). */
public final class PaymentMethodSelectAction implements Function0 {
    public final PaymentMethod method;
    public final MutableState selected;
    public final int kind;

    public PaymentMethodSelectAction(PaymentMethod method, MutableState selected, int kind) {
        this.method = method;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        selected.setValue(method);
        return Unit.INSTANCE;
    }
}
