/*
 * Declares abstract queries and callback registrations for an implementation. Two defaults are
 * given: getImplementation returns the receiver itself, and x stores its argument in a static
 * field of another class.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface s40 {
    default s40 getImplementation() {
        return this;
    }

    default void x(zx3 value) {
        // The value goes into a static field, so it is shared by all implementations rather than
        // kept per instance.
        zx2.a = value;
    }

    Set A();

    void B(a30 callback);

    Set a();

    n22 c();

    int d();

    boolean e();

    String f();

    List g(Range range);

    Rect h();

    o31 i();

    boolean j();

    int k();

    Set l();

    void m(Executor executor, a30 callback);

    pw3 n();

    String o();

    List p(int format);

    int q(int value);

    Object r();

    s01 s();

    List t();

    Object u(String key);

    i03 v();

    List w(int format);

    n22 y();

    Set z();
}
