/*
 * Connects a client to the remote service named by the IClientTelemetryService descriptor. It
 * passes fixed values up to its superclass and overrides methods that return the descriptor, a
 * start action string, a flag, a number, a feature array, a binder wrapper and an extras bundle.
 * clientOptions is its only per-instance state, and it is read only when building the bundle in p.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryClient extends com.google.android.gms.common.internal.a {

    public final ClientOptions clientOptions;

    public ClientTelemetryClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ClientOptions clientOptions, ConnectionFailedListener connectionFailedListener, ConnectionFailedListener connectionFailedListener2) {
        // 270 and 0 are passed as fixed arguments beside the callbacks, and the second
        // ConnectionFailedListener is forwarded as a separate argument.
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, connectionFailedListener2, 0);
        this.clientOptions = clientOptions;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final int h() {
        return 203400000;
    }

    @Override
    public final IInterface m(IBinder iBinder) {
        // A null binder yields null. Otherwise an existing local TelemetryServiceProxy is reused,
        // and any other result gets a new proxy around the binder using the same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) localInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final AuthApiOperation[] o() {
        // Returns the shared AppLog.telemetryFeatures array itself, so callers see one array
        // across calls.
        return AppLog.telemetryFeatures;
    }

    @Override
    public final Bundle p() {
        ClientOptions clientOptions = this.clientOptions;
        Bundle bundle = new Bundle();
        String api = clientOptions.api;
        // The "api" key is written only when clientOptions.api is non-null; otherwise the bundle
        // is empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
