/*
 * a walks an ib1 and its chain through the u field. It calls n() on each one that has s set and k
 * true, then returns the shared dc1. b logs a violation at debug level when vb1.G(3) holds. c
 * builds a reuse violation, logs it, then runs the walk.
 */
package unnamed;

import android.util.Log;

public abstract class ec1 {
	public static final dc1 a = dc1.a;

	public static dc1 a(ib1 fragment) {
		while (fragment != null) {
			if (fragment.s != null && fragment.k) {
				fragment.n();
			}
			fragment = fragment.u;
		}
		return a;
	}

	public static void b(ac1 violation) {
		if (vb1.G(3)) {
			Log.d(
					"FragmentManager",
					"StrictMode violation in " + violation.a.getClass().getName(),
					violation
			);
		}
	}

	public static final void c(ib1 fragment, String previousFragmentId) {
		ac1 violation = new ac1(
				fragment,
				"Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId
		);
		b(violation);
		a(fragment).getClass();
	}
}
