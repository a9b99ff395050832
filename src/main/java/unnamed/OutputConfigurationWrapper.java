/*
 * Picks an implementation by API level (n63 below 28, m63 from 28 up) and delegates equality and
 * hashing to it. A static helper unwraps a list of pf2 configs into platform OutputConfiguration
 * objects.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class OutputConfigurationWrapper {
    public final o63 impl;

    public OutputConfigurationWrapper(int i, ArrayList list, f63 sessionCallback, l20 executor) {
        if (Build.VERSION.SDK_INT < 28) {
            this.impl = new n63(i, list, sessionCallback, executor);
        } else {
            this.impl = new m63(i, list, sessionCallback, executor);
        }
    }

    public static ArrayList toOutputConfigurations(List list) {
        ArrayList arrayList = new ArrayList<>(list.size());
        // Each element must be a pf2, and config.a.c() must return an OutputConfiguration, or the
        // cast throws. Input order is kept, and the result list is presized to the input size.
        for (pf2 config : (List<pf2>) list) {
            arrayList.add((OutputConfiguration) config.a.c());
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationWrapper)) {
            return false;
        }
        // Two wrappers are equal exactly when their impl objects are equal, so wrappers around
        // different API-level implementations compare by those classes' own equals.
        return this.impl.equals(((OutputConfigurationWrapper) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }
}
