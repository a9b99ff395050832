/*
 * Provides c03's atomic field operations through sun.misc.Unsafe. Static setup obtains Unsafe,
 * through a privileged zh4 action when direct access throws SecurityException, and caches offsets
 * for uh4's fields c, b, a and th4's fields a, b. p, q and r compare-and-set the uh4 fields
 * through xh4.a, l and m loop on those fields to swap in a marker, and n and o write th4 fields
 * directly.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class sh4 extends c03 {
    public static final long d;
    public static final long c;
    public static final long e;
    public static final long f;
    public static final long g;
    public static final Unsafe b;

    static {
        Unsafe unsafe2 = null;
        try {
            unsafe2 = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                unsafe2 = (Unsafe) AccessController.doPrivileged(new zh4());
            } catch (PrivilegedActionException e) {
                ErrorReporter.failWithCause("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            // The offsets are resolved once here; a missing field is reported through
            // wrapAndThrow, and class initialization then fails with a RuntimeException.
            d = unsafe2.objectFieldOffset(uh4.class.getDeclaredField("c"));
            c = unsafe2.objectFieldOffset(uh4.class.getDeclaredField("b"));
            e = unsafe2.objectFieldOffset(uh4.class.getDeclaredField("a"));
            f = unsafe2.objectFieldOffset(th4.class.getDeclaredField("a"));
            g = unsafe2.objectFieldOffset(th4.class.getDeclaredField("b"));
            b = unsafe2;
        } catch (NoSuchFieldException e2) {
            ErrorReporter.wrapAndThrow(e2);
            throw new RuntimeException(e2);
        }
    }

    @Override
    public final nh4 l(bj4 future) {
        nh4 current;
        do {
            current = future.b;
            nh4 marker = nh4.d;
            // If the field already holds marker nh4.d, it is returned untouched; otherwise the
            // value read is swapped for the marker, with a retry whenever another thread changed
            // it in between, and the replaced value is returned.
            if (marker == current) {
                return current;
            }
        } while (!p(future, current, marker));
        return current;
    }

    @Override
    public final th4 m(bj4 future) {
        th4 current;
        do {
            current = future.c;
            th4 marker = th4.c;
            // The same swap loop as l, applied to field c with marker th4.c.
            if (marker == current) {
                return current;
            }
        } while (!r(future, current, marker));
        return current;
    }

    @Override
    public final void n(th4 waiter, th4 next) {
        // A plain Unsafe store of next into th4's field b, not a compare-and-set.
        b.putObject(waiter, g, next);
    }

    @Override
    public final void o(th4 waiter, Thread thread) {
        b.putObject(waiter, f, thread);
    }

    @Override
    public final boolean p(bj4 future, nh4 expected, nh4 update) {
        return xh4.a(b, future, c, expected, update);
    }

    @Override
    public final boolean q(uh4 future, Object expected, Object update) {
        return xh4.a(b, future, e, expected, update);
    }

    @Override
    public final boolean r(uh4 future, th4 expected, th4 update) {
        return xh4.a(b, future, d, expected, update);
    }
}
