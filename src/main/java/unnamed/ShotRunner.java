/*
 * Composable two-argument lambda that renders a DialRow with the state, modifier and timeout fixed
 * at construction. invoke checks that the Integer argument is present, computes flags with
 * IntUtils.updateFlags(1), and passes its first argument on as the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShotRunner implements Function2 {
    public final PointerScope state;
    public final Modifier3 modifier;
    public final long timeout;

    public ShotRunner(PointerScope dialState, Modifier3 modifier, long timeout, int flags) {
        this.state = dialState;
        this.modifier = modifier;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gj composer = (gj) obj;
        ((Integer) obj2).getClass();
        int flags = IntUtils.updateFlags(1);
        DialComponents.DialRow(this.state, this.modifier, this.timeout, composer, flags);
        return Unit.INSTANCE;
    }
}
