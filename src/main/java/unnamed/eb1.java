/*
 * Wraps an rw3 and forwards each overridden call to its delegate. The delegate field is not final,
 * so if it is replaced, later calls go to the new object.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class eb1 extends rw3 {

    public rw3 e;

    public eb1(rw3 delegate) {
        this.e = delegate;
    }

    public final rw3 a() {
        return this.e.a();
    }

    public final rw3 b() {
        return this.e.b();
    }

    public final long c() {
        return this.e.c();
    }

    public final rw3 d(long j) {
        return this.e.d(j);
    }

    public final boolean e() {
        return this.e.e();
    }

    public final void f() throws InterruptedIOException {
        this.e.f();
    }

    public final rw3 g(long j) {
        return this.e.g(j);
    }
}
