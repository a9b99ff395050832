/*
 * Sets up a Google Play services client for the identity authorization service. The constructor
 * passes fixed settings and the caller's two listeners to the base client, and keeps the option
 * bundle. The overrides then give the base class what it needs once bound: the interface
 * descriptor, the start action, the API feature list and a way to turn a binder into an interface.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbc;

public final class AuthorizationClient extends com.google.android.gms.common.internal.a {
    public final Bundle extras;

    public AuthorizationClient(Context context, Looper looper, zbc options, ClientConfig clientConfig, ConnectionListener connectedListener, ConnectionListener failedListener) {
        super(context, looper, 219, clientConfig, connectedListener, failedListener, 0);
        // The extras are read once at construction and returned unchanged by p() on every call.
        this.extras = options.zba();
    }

    @Override
    public final int h() {
        return 17895000;
    }

    @Override
    public final IInterface m(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local object of type BillingServiceStub is reused as is; otherwise the remote binder
        // is wrapped in a new stub with the same descriptor, and a null binder yields null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.IAuthorizationService");
        if (queryLocalInterface instanceof BillingServiceStub) {
            return (BillingServiceStub) queryLocalInterface;
        }
        return new BillingServiceStub(iBinder, "com.google.android.gms.auth.api.identity.internal.IAuthorizationService", 1);
    }

    @Override
    public final AuthApiOperation[] o() {
        return LocationHub.ALL_APIS;
    }

    @Override
    public final Bundle p() {
        return this.extras;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.auth.api.identity.internal.IAuthorizationService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.auth.api.identity.service.authorization.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }
}
