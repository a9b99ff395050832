package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MembershipScreen.paymentOption: runs it again with the same arguments, the
 * changed flags marked as forced.
 */
public final class PaymentOptionUpdate implements Function2 {
    public final PaymentMethod method;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public PaymentOptionUpdate(PaymentMethod method, boolean selected, Modifier modifier, Function0 onClick, int changed, int kind) {
        this.method = method;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MembershipScreen.paymentOption(method, selected, modifier, onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
