/*
 * Passes a binder, interface descriptor and cached version to BaseServiceProxy, and adds
 * RemoteInterface as a declared type.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxyWithInterface extends BaseServiceProxy implements RemoteInterface {
    public BinderProxyWithInterface(IBinder binder, String interfaceDescriptor, int cachedVersion) {
        super(binder, interfaceDescriptor, cachedVersion);
    }
}
