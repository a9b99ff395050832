/*
 * Increments or decrements one int field on target, chosen by variant. Variant 0 treats target as
 * a Composer and changes compositionDepth. Any other variant treats it as a Counter and changes
 * count.
 */
package unnamed;

public final class CounterAdjuster {
    public final int variant;
    public final Object target;

    public CounterAdjuster(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public final void decrement() {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                ((Composer) obj).compositionDepth--;
                return;
            default:
                ((Counter) obj).count--;
                return;
        }
    }

    public final void increment() {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                ((Composer) obj).compositionDepth++;
                return;
            default:
                ((Counter) obj).count++;
                return;
        }
    }
}
