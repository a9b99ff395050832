/*
 * Implements the atomic primitives declared by c03 with reflection-based field updaters on th4 and
 * uh4. It provides compare-and-set through h03.z, lazy writes, and swaps that install a marker
 * value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Field updaters over the waiter and future fields, which are looked up by name.
public final class qh4 extends c03 {
   public static final AtomicReferenceFieldUpdater b;
   public static final AtomicReferenceFieldUpdater c;
   public static final AtomicReferenceFieldUpdater d;
   public static final AtomicReferenceFieldUpdater e;
   public static final AtomicReferenceFieldUpdater f;

   @Override
   public final boolean p(final bj4 future, final nh4 expect, final nh4 update) {
      return h03.z(e, future, expect, update);
   }

   @Override
   public final void o(final th4 waiter, final Thread thread) {
      // lazySet is an ordered write that other threads may see later; b targets the waiter's
      // thread field a.
      b.lazySet(waiter, thread);
   }

   @Override
   public final void n(final th4 waiter, final th4 next) {
      c.lazySet(waiter, next);
   }

   @Override
   public final th4 m(final bj4 future) {
      th4 marker = th4.c;
      // Swaps in the shared th4.c marker and returns whatever waiter was there before.
      return (th4)d.getAndSet(future, marker);
   }

   @Override
   public final nh4 l(final bj4 future) {
      nh4 marker = nh4.d;
      return (nh4)e.getAndSet(future, marker);
   }

   @Override
   public final boolean r(final uh4 future, final th4 expect, final th4 update) {
      return h03.z(d, future, expect, update);
   }

   @Override
   public final boolean q(final uh4 future, final Object expect, final Object update) {
      return h03.z(f, future, expect, update);
   }

   static {
      // Each field must exist under this name with this declared type and be volatile; otherwise
      // newUpdater throws and class initialization fails.
      b = AtomicReferenceFieldUpdater.newUpdater(th4.class, Thread.class, "a");
      c = AtomicReferenceFieldUpdater.newUpdater(th4.class, th4.class, "b");
      d = AtomicReferenceFieldUpdater.newUpdater(uh4.class, th4.class, "c");
      e = AtomicReferenceFieldUpdater.newUpdater(uh4.class, nh4.class, "b");
      f = AtomicReferenceFieldUpdater.newUpdater(uh4.class, Object.class, "a");
   }
}
