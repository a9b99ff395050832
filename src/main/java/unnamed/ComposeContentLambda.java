/*
 * Deferred call that draws content from four stored floats. invoke takes the composer and a
 * changed-flags Integer, sets bit 1 of the stored flags, passes the result through
 * IntUtils.updateChangedFlags and calls ContentRenderer.render. The kind field picks a switch
 * branch, but both branches do the same work.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final int flags;

    /**
     * The arguments come in a different order from the fields: the fifth becomes flags and the
     * sixth becomes kind.
     */
    public ComposeContentLambda(float f, float f2, float f3, float f4, int i, int i2) {
        this.kind = i2;
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.fourth = f4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.flags;
        switch (kind) {
            case 0:
                gj0 composer2 = (gj0) composer;
                Integer num = (Integer) changed;
                // Throws NullPointerException if changed is null. Its value is not otherwise read.
                num.getClass();
                int changedFlags = IntUtils.updateChangedFlags(i | 1);
                ContentRenderer.render(this.first, this.second, this.third, this.fourth, composer2, changedFlags);
                return unit;
            default:
                gj0 composer3 = (gj0) composer;
                Integer num2 = (Integer) changed;
                num2.getClass();
                int changedFlags2 = IntUtils.updateChangedFlags(i | 1);
                ContentRenderer.render(this.first, this.second, this.third, this.fourth, composer3, changedFlags2);
                return unit;
        }
    }
}
