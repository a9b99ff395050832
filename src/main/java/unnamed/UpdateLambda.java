package unnamed;

public final class UpdateLambda extends uu1 implements fd1 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final bd1 fourth;

    public final int changed;

    public final int defaults;

    public UpdateLambda(Object first, Object second, Object third, bd1 fourth, int changed, int defaults, int kind) {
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
        // Kind 0 forwards to gc.a, any other kind to ql1.b; the stored objects are cast to that
        // target's parameter types, so mismatched arguments throw ClassCastException here.
        switch (this.kind) {
            case 0:
                Object composer = obj;
                ((Number) obj2).intValue();
                s04 unit = s04.a;
                gc.a(
                        (uu2) this.first,
                        (pc1) this.second,
                        (vu2) this.third,
                        (lh0) this.fourth,
                        (gj0) composer,
                        i23.i(this.changed | 1),
                        this.defaults);
                return unit;
            default:
                Object composer2 = obj;
                ((Number) obj2).intValue();
                s04 unit2 = s04.a;
                ql1.b(
                        (rc1) this.first,
                        (t82) this.second,
                        (rc1) this.third,
                        (rc1) this.fourth,
                        (gj0) composer2,
                        i23.i(this.changed | 1),
                        this.defaults);
                return unit2;
        }
    }
}
