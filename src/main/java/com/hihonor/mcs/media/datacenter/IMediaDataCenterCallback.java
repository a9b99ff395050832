/*
 * Defines the binder interface the media data center service uses to return thumbnail and
 * portrait-crop results to this client. Stub is the receiving side, subclassed in
 * DataCenterManager: onTransact checks the interface token, reads a request id and a nullable
 * parcelable, and calls the matching method. Proxy is the sending side and writes the token, id
 * and object in that same order before calling transact. _Parcel puts a 1 or 0 flag before each
 * object so that null survives the trip, and Default provides a no-op implementation.
 */
package com.hihonor.mcs.media.datacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.hihonor.mcs.media.datacenter.thumbmanager.PortraitCropResult;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbResultData;

public interface IMediaDataCenterCallback extends IInterface {
    String DESCRIPTOR = "com.hihonor.mcs.media.datacenter.IMediaDataCenterCallback";

    void onThumbRequestResult(int requestId, ThumbResultData data) throws RemoteException;

    void onPortraitThumbResult(int requestId, PortraitCropResult portraitCropResult) throws RemoteException;

    abstract class Stub extends Binder implements IMediaDataCenterCallback {
        /**
         * These codes must match on the Proxy and Stub sides. A new method needs its own offset
         * from FIRST_CALL_TRANSACTION on both.
         */
        static final int TRANSACTION_onThumbRequestResult = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onPortraitThumbResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object when the caller
            // is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMediaDataCenterCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // In the same process the local object is returned and calls are direct; otherwise
                // a Proxy marshals each call.
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                return (IMediaDataCenterCallback) ((localInterface != null && localInterface instanceof IMediaDataCenterCallback) ? (IMediaDataCenterCallback) localInterface : new Stub.Proxy(binder));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes carry the token written by writeInterfaceToken. enforceInterface
            // throws SecurityException if the token does not equal DESCRIPTOR.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onThumbRequestResult:
                    // The read order, an int and then a flag with an optional object, mirrors the
                    // write order in Proxy.onThumbRequestResult.
                    this.onThumbRequestResult(data.readInt(), _Parcel.readTypedObject(data, ThumbResultData.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPortraitThumbResult:
                    this.onPortraitThumbResult(data.readInt(), _Parcel.readTypedObject(data, PortraitCropResult.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes, and system codes other than INTERFACE_TRANSACTION, go to
                    // Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IMediaDataCenterCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onThumbRequestResult(int requestId, ThumbResultData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(requestId);
                    _Parcel.writeTypedObject(_data, data, 0);
                    // Flag 0 makes a synchronous call that waits for the reply. readException
                    // rethrows any exception the receiving side wrote into it.
                    this.mRemote.transact(TRANSACTION_onThumbRequestResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onPortraitThumbResult(int requestId, PortraitCropResult portraitCropResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(requestId);
                    _Parcel.writeTypedObject(_data, portraitCropResult, 0);
                    this.mRemote.transact(TRANSACTION_onPortraitThumbResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Does nothing for both results, and asBinder returns null.
     */
    class Default implements IMediaDataCenterCallback {
        public Default() {
        }

        public IBinder asBinder() {
            return null;
        }

        public void onThumbRequestResult(int requestId, ThumbResultData thumbResultData) {
        }

        public void onPortraitThumbResult(int requestId, PortraitCropResult portraitCropResult) {
        }
    }

    class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // A 0 flag yields null without reading any more data; any other value hands the rest
            // to the creator.
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int parcelableFlags) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }

        }
    }
}
