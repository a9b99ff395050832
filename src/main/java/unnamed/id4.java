/*
 * Subclass that passes the binder, descriptor and cached version unchanged to BaseServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class id4 extends BaseServiceProxy {
    public id4(IBinder binder, String interfaceDescriptor, int cachedVersion) {
        super(binder, interfaceDescriptor, cachedVersion);
    }
}
