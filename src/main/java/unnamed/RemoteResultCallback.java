/*
 * Receives a result with its ParcelableCallbacks and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteResultCallback {
    void onResult(Object result, ParcelableCallbacks callbacks) throws RemoteException;
}
