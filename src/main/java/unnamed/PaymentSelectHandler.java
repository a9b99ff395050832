package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Payment option tap: makes method the selected pay channel.
 */
public final class PaymentSelectHandler implements Function0 {
    public final PaymentMethod method;
    public final MutableState selectedMethod;
    public final int kind;

    public PaymentSelectHandler(PaymentMethod method, MutableState selectedMethod, int kind) {
        this.method = method;
        this.selectedMethod = selectedMethod;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        selectedMethod.setValue(method);
        return Unit.INSTANCE;
    }
}
