/*
 * Stores the arguments of one DeferredCalls.runDeferred call and replays them when invoked as a
 * two-argument function with a Composer and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredInvocation implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function0 handler;
    public final String label;
    public final RectBounds owner;
    public final int slot;

    public DeferredInvocation(RectBounds rectBounds, int i, String str, boolean z, Function0 function0, int i2) {
        this.owner = rectBounds;
        this.slot = i;
        this.label = str;
        this.enabled = z;
        this.handler = function0;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked and never used. The stored flags, with bit 1
        // set, go through updateChangedFlags instead.
        int changedFlags = IntUtils.updateChangedFlags(this.flags | 1);
        DeferredCalls.runDeferred(this.owner, this.slot, this.label, this.enabled, this.handler, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
