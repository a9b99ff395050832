/*
 * A Runnable whose work index chooses; kind 18 calls first as a one-argument function with second
 * as its argument and drops the result. Any other index throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (index) {
            case 18:
                ((Function1) first).invoke(second);
                return;
            default:
                throw new IllegalStateException("IndexedRunnable " + index);
        }
    }
}
