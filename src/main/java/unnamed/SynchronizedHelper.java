/*
 * Lock-based fallback for the atomic updates a future needs. B, C and D each lock the future,
 * compare one field by reference, and write the update only on a match. v and w swap a field to a
 * fixed tombstone and return the old value, while A and z set waiter fields without locking.
 */
package unnamed;

public final class SynchronizedHelper extends qo2 {
    @Override
    public final void A(r64 waiter, Thread thread) {
        waiter.a = thread;
    }

    @Override
    public final boolean B(a84 future, l64 expect, l64 update) {
        synchronized (future) {
            // The comparison is by reference (!=), not equals, so only the exact expected object
            // allows the swap.
            if (future.b != expect) {
                return false;
            }
            future.b = update;
            return true;
        }
    }

    @Override
    public final boolean C(s64 future, Object expect, Object update) {
        synchronized (future) {
            if (future.a != expect) {
                return false;
            }
            future.a = update;
            return true;
        }
    }

    @Override
    public final boolean D(s64 future, r64 expect, r64 update) {
        synchronized (future) {
            if (future.c != expect) {
                return false;
            }
            future.c = update;
            return true;
        }
    }

    @Override
    public final l64 v(a84 future) {
        l64 tombstone = l64.d;
        l64 previous;
        synchronized (future) {
            previous = future.b;
            // If the field already holds the tombstone, it is left unchanged and the tombstone is
            // returned, letting a caller tell a repeated call from the first one.
            if (previous != tombstone) {
                future.b = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final r64 w(a84 future) {
        // Same swap as v, applied to field c with r64.c as the tombstone.
        r64 tombstone = r64.c;
        r64 previous;
        synchronized (future) {
            previous = future.c;
            if (previous != tombstone) {
                future.c = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final void z(r64 waiter, r64 next) {
        waiter.b = next;
    }
}
