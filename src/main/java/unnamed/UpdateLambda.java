/*
 * Function2 that repeats a call with captured arguments. Kind 0 calls gc.a and any other kind
 * calls ql1.b. Each gets the four stored arguments cast to that kind's types, the first invoke
 * argument, the changed flags with bit 0 set and passed through i23.i, and defaults unchanged. The
 * second invoke argument is unboxed but not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda extends uu1 implements Function2 {

    /**
     * Chooses the target: 0 for gc.a, any other value for ql1.b. It also decides how the stored
     * fields are cast.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final bd1 fourth;

    public final int changed;

    public final int defaults;

    public UpdateLambda(Object first, Object second, Object third, bd1 fourth, int changed, int defaults, int kind) {
        // Passes 2 to the uu1 constructor, matching the two arguments invoke takes.
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Object composer = obj;
                ((Number) obj2).intValue();
                Unit unit = Unit.INSTANCE;
                gc.a(
                        (uu2) this.first,
                        (Function0) this.second,
                        (vu2) this.third,
                        (lh0) this.fourth,
                        (gj0) composer,
                        i23.i(this.changed | 1),
                        this.defaults);
                return unit;
            default:
                Object composer2 = obj;
                ((Number) obj2).intValue();
                Unit unit2 = Unit.INSTANCE;
                ql1.b(
                        (Function1) this.first,
                        (t82) this.second,
                        (Function1) this.third,
                        (Function1) this.fourth,
                        (gj0) composer2,
                        i23.i(this.changed | 1),
                        this.defaults);
                return unit2;
        }
    }
}
