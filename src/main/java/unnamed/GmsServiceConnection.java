/*
 * Passes bind callbacks on to the client by posting messages to its Handler in client.e. When a
 * binder arrives, it is stored as a ServiceBrokerProxy under client.g's monitor and message 7 is
 * posted with a BrokerCallback. When the binder is null, message 4 or 5 is posted instead. A
 * disconnect clears the stored proxy and posts message 6.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public GmsServiceConnection(com.google.android.gms.common.internal.a client, int messageWhat) {
        this.client = client;
        this.messageWhat = messageWhat;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        com.google.android.gms.common.internal.a client = this.client;
        if (iBinder == null) {
            int connectState;
            synchronized (client.f) {
                connectState = client.m;
            }
            int what;
            // client.m is read under client.f's monitor; a value of 3 sets client.t and posts 5,
            // and anything else posts 4, with client.v's current value as arg1 and 16 as arg2.
            if (connectState == 3) {
                client.t = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.e;
            handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
            return;
        }
        synchronized (client.g) {
            com.google.android.gms.common.internal.a client2 = this.client;
            // queryLocalInterface returns an interface attached in the same process for this
            // descriptor, or null; it is reused only when it is already a ServiceBrokerProxy, and
            // otherwise the binder is wrapped.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            client2.h_2 = localInterface == null || !(localInterface instanceof ServiceBrokerProxy) ? new ServiceBrokerProxy(iBinder) : (ServiceBrokerProxy) localInterface;
        }
        com.google.android.gms.common.internal.a client3 = this.client;
        // The messageWhat field is sent as arg1; the what of this message is fixed at 7.
        int arg = this.messageWhat;
        BrokerCallback callback = new BrokerCallback(client3, 0);
        Handler handler = client3.e;
        handler.sendMessage(handler.obtainMessage(7, arg, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        com.google.android.gms.common.internal.a client;
        synchronized (this.client.g) {
            client = this.client;
            // h_2 is cleared under client.g before message 6 is posted.
            client.h_2 = null;
        }
        Handler handler = client.e;
        handler.sendMessage(handler.obtainMessage(6, this.messageWhat, 1));
    }

    public final com.google.android.gms.common.internal.a client;

    public final int messageWhat;
}
