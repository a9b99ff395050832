package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the operations in flight; ImageTask kind 11 runs its pending action only while the count
 * is zero.
 */
public final class ThrottleLock {
    public final AtomicInteger counter = new AtomicInteger();
}
