/*
 * Computes a value on the first getValue call and caches it in b. The UNINITIALIZED sentinel marks
 * the empty state, and a compare-and-set publishes the result without locking.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;

public final class SafeLazyImpl implements LazyValue, Serializable {
    // Updates field "b" by name
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "b");

    public volatile Function0 initializer;

    public volatile Object b;

    @Override
    public final Object getValue() {
        Object obj = this.b;
        PhotoEnhancer monitoringConstantsV2 = PhotoEnhancer.UNINITIALIZED;
        if (obj != monitoringConstantsV2) {
            return obj;
        }

        Function0 function0 = this.initializer;
        // Threads racing here may each run the initializer, but only the first compareAndSet
        // stores its result. The initializer is dropped afterwards, and later calls return b
        // directly.
        if (function0 != null) {
            Object obj2 = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            while (true) {
                if (atomicReferenceFieldUpdater.compareAndSet(this, monitoringConstantsV2, obj2)) {
                    this.initializer = null;
                    return obj2;
                }
                // Retries only while b still holds the sentinel; once another thread has stored a
                // value, that value is returned instead of this thread's.
                if (atomicReferenceFieldUpdater.get(this) != monitoringConstantsV2) {
                    break;
                }
            }
        }
        return this.b;
    }

    @Override
    public final String toString() {
        return this.b != PhotoEnhancer.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
