/*
 * Defines a Binder interface through which a client calls a media data center service: registering
 * a callback, asking for thumbnails and portrait crops by request id, and running setup, queries
 * and teardown for local search. A caller turns an IBinder into this interface with
 * Stub.asInterface. It gets either the in-process Stub itself or a Proxy that writes the arguments
 * into a Parcel, sends them under a fixed transaction code and reads the reply. On the service
 * side, Stub.onTransact reads the same fields in the same order and dispatches to the implementing
 * methods. _Parcel holds the null-marker encoding that both sides share, and Default is an
 * implementation that does nothing.
 */
package com.hihonor.mcs.media.datacenter;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.hihonor.mcs.media.datacenter.search.Recommendation;
import com.hihonor.mcs.media.datacenter.search.SearchRequest;
import com.hihonor.mcs.media.datacenter.search.SearchResult;
import com.hihonor.mcs.media.datacenter.thumbmanager.PortraitCropRequest;
import com.hihonor.mcs.media.datacenter.thumbmanager.ThumbRequest;

import java.util.List;

public interface IMediaDataCenterService extends IInterface {
    /**
     * Interface token written at the head of every Proxy call and checked by onTransact; both
     * sides must use the identical string or enforceInterface rejects the call.
     */
    static final String DESCRIPTOR = "com.hihonor.mcs.media.datacenter.IMediaDataCenterService";

    SearchResult getSearchLocalResultCount(int type, String query, List<Recommendation> recommendations) throws RemoteException;

    /**
     * Raw List whose elements travel with Parcel.writeList and readArrayList, so each element must
     * be a type that Parcel can write generically.
     */
    List getSupportedFeatures() throws RemoteException;

    boolean initSearch() throws RemoteException;

    void registerDataCenterCallback(IMediaDataCenterCallback iMediaDataCenterCallback) throws RemoteException;

    void releaseSearch() throws RemoteException;

    void requestPortraitThumb(int requestId, PortraitCropRequest portraitCropRequest) throws RemoteException;

    void requestThumbnail(int requestId, ThumbRequest thumbRequest) throws RemoteException;

    SearchResult search(SearchRequest searchRequest) throws RemoteException;

    SearchResult searchLocal(int type, String query, List<Recommendation> recommendations, int offset, int limit) throws RemoteException;

    SearchResult searchLocalRecommend(int type, String query, List<Recommendation> recommendations, boolean isRecommend) throws RemoteException;

    void setClientInfo(Bundle bundle) throws RemoteException;

    /**
     * Service-side base: an implementation extends Stub, supplies the interface methods and hands
     * the Stub out as its IBinder, and incoming calls arrive in onTransact.
     */
    abstract class Stub extends Binder implements IMediaDataCenterService {
        /**
         * Transaction codes, one per method. Proxy and onTransact use these same numbers as
         * literals, so a code can only change on both sides at once and in step with any peer
         * already built, or calls land on the wrong method.
         */
        static final int TRANSACTION_getSearchLocalResultCount = 5;
        static final int TRANSACTION_getSupportedFeatures = 4;
        static final int TRANSACTION_initSearch = 8;
        static final int TRANSACTION_registerDataCenterCallback = 1;
        static final int TRANSACTION_releaseSearch = 9;
        static final int TRANSACTION_requestPortraitThumb = 3;
        static final int TRANSACTION_requestThumbnail = 2;
        static final int TRANSACTION_search = 11;
        static final int TRANSACTION_searchLocal = 7;
        static final int TRANSACTION_searchLocalRecommend = 6;
        static final int TRANSACTION_setClientInfo = 10;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns
            // this instance, which lets asInterface skip the Proxy for callers in the same
            // process.
            attachInterface(this, IMediaDataCenterService.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is a local Stub of this interface it is
         * cast and used directly; otherwise it is wrapped in a new Proxy that marshals each call.
         */
        public static IMediaDataCenterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(IMediaDataCenterService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IMediaDataCenterService) {
                return (IMediaDataCenterService) localInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Decodes one incoming call: reads the arguments from data in exactly the order the
         * matching Proxy method wrote them, calls the implementation, then writes a no-exception
         * header followed by any result into reply. Returning true marks the code as handled, and
         * unknown codes go to Binder's default handling.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range, FIRST_CALL_TRANSACTION (1) to
            // LAST_CALL_TRANSACTION (0xFFFFFF), carry the interface token. enforceInterface
            // consumes the token, so the reads that follow start at the first argument, and it
            // throws if the token does not match.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IMediaDataCenterService.DESCRIPTOR);
            }
            // IBinder.INTERFACE_TRANSACTION answers a descriptor query by writing DESCRIPTOR and
            // stopping; it lies outside the call range, so no token was read for it.
            if (code == 1598968902) {
                reply.writeString(IMediaDataCenterService.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // The callback arrives as a raw binder and is wrapped with the callback's own
                    // asInterface, so the implementation can call back into the client process.
                    registerDataCenterCallback(IMediaDataCenterCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    // The request id is read before the typed object because the Proxy wrote it
                    // first; a 0 marker yields a null ThumbRequest.
                    requestThumbnail(data.readInt(), (ThumbRequest) _Parcel.readTypedObject(data, ThumbRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case 3:
                    requestPortraitThumb(data.readInt(), (PortraitCropRequest) _Parcel.readTypedObject(data, PortraitCropRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case 4:
                    List supportedFeatures = getSupportedFeatures();
                    reply.writeNoException();
                    // writeList encodes each element with its own type tag, which readArrayList
                    // matches on the Proxy side.
                    reply.writeList(supportedFeatures);
                    return true;
                case 5:
                    // Java evaluates arguments left to right, so type, query and recommendations
                    // are read in the Proxy's write order. createTypedArrayList returns null for
                    // the -1 length written for a null list.
                    SearchResult searchLocalResultCount = getSearchLocalResultCount(data.readInt(), data.readString(), data.createTypedArrayList(Recommendation.CREATOR));
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value; a null result is sent as a 0 marker.
                    _Parcel.writeTypedObject(reply, searchLocalResultCount, 1);
                    return true;
                case 6:
                    // The boolean travels as an int, 1 for true and 0 for false, so any nonzero
                    // value reads as true.
                    SearchResult searchLocalRecommend = searchLocalRecommend(data.readInt(), data.readString(), data.createTypedArrayList(Recommendation.CREATOR), data.readInt() != 0);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, searchLocalRecommend, 1);
                    return true;
                case 7:
                    // offset and limit are the last two ints, read after the list in the order the
                    // Proxy wrote them, for example offset 20 and then limit 10.
                    SearchResult searchLocal = searchLocal(data.readInt(), data.readString(), data.createTypedArrayList(Recommendation.CREATOR), data.readInt(), data.readInt());
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, searchLocal, 1);
                    return true;
                case 8:
                    boolean initSearch = initSearch();
                    reply.writeNoException();
                    // true becomes 1 and false 0, which the Proxy's initSearch turns back into a
                    // boolean with != 0.
                    reply.writeInt(initSearch ? 1 : 0);
                    return true;
                case 9:
                    releaseSearch();
                    reply.writeNoException();
                    return true;
                case 10:
                    // A 0 marker yields a null Bundle, which is passed to setClientInfo unchanged.
                    setClientInfo((Bundle) _Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case 11:
                    SearchResult search = search((SearchRequest) _Parcel.readTypedObject(data, SearchRequest.CREATOR));
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, search, 1);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that forwards each method to the remote binder. Every call
         * obtains two Parcels, writes the token and arguments, and performs a blocking transact
         * with flags 0, so the call is not one-way. readException then rethrows any exception the
         * service reported, and both Parcels are recycled in finally even when the call throws.
         */
        public static class Proxy implements IMediaDataCenterService {
            /**
             * Remote binder that every call is sent to; asBinder also returns it.
             */
            private IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Not part of the interface; exposes the same token that the calls are written with.
             */
            public String getInterfaceDescriptor() {
                return IMediaDataCenterService.DESCRIPTOR;
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public void registerDataCenterCallback(IMediaDataCenterCallback iMediaDataCenterCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    // Writes the callback's binder, or null when the callback is null, which
                    // onTransact reads back with readStrongBinder.
                    data.writeStrongInterface(iMediaDataCenterCallback);
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public void requestThumbnail(int requestId, ThumbRequest thumbRequest) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    data.writeInt(requestId);
                    // Flags 0 here because the object is an argument rather than a return value;
                    // null is sent as a 0 marker.
                    _Parcel.writeTypedObject(data, thumbRequest, 0);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public void requestPortraitThumb(int requestId, PortraitCropRequest portraitCropRequest) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    data.writeInt(requestId);
                    _Parcel.writeTypedObject(data, portraitCropRequest, 0);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public List getSupportedFeatures() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    // Reads the list with this class's loader, which must be able to load every
                    // element class the service writes.
                    return reply.readArrayList(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public SearchResult getSearchLocalResultCount(int type, String query, List<Recommendation> recommendations) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    data.writeInt(type);
                    data.writeString(query);
                    // A null list goes out as length -1; otherwise the size is followed by each
                    // element with its own 1 or 0 null marker.
                    _Parcel.writeTypedList(data, recommendations, 0);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    // Returns null when the service wrote a 0 marker for a null result.
                    return (SearchResult) _Parcel.readTypedObject(reply, SearchResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public SearchResult searchLocalRecommend(int type, String query, List<Recommendation> recommendations, boolean isRecommend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    data.writeInt(type);
                    data.writeString(query);
                    _Parcel.writeTypedList(data, recommendations, 0);
                    // Encoded as 1 or 0 to match the data.readInt() != 0 check in onTransact.
                    data.writeInt(isRecommend ? 1 : 0);
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    return (SearchResult) _Parcel.readTypedObject(reply, SearchResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public SearchResult searchLocal(int type, String query, List<Recommendation> recommendations, int offset, int limit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    data.writeInt(type);
                    data.writeString(query);
                    _Parcel.writeTypedList(data, recommendations, 0);
                    // offset and limit must follow the list so that they match the read order in
                    // onTransact.
                    data.writeInt(offset);
                    data.writeInt(limit);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    return (SearchResult) _Parcel.readTypedObject(reply, SearchResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public boolean initSearch() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    // Any nonzero int means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public void releaseSearch() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public void setClientInfo(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    // A null bundle is sent as a 0 marker and arrives as null.
                    _Parcel.writeTypedObject(data, bundle, 0);
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
            public SearchResult search(SearchRequest searchRequest) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMediaDataCenterService.DESCRIPTOR);
                    _Parcel.writeTypedObject(data, searchRequest, 0);
                    this.mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    return (SearchResult) _Parcel.readTypedObject(reply, SearchResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Null-aware encoding shared by Stub and Proxy: each object is preceded by an int marker, 1
     * when present and 0 when null, and a list is preceded by its size, or by -1 when it is null.
     * Reader and writer must agree on this layout for every field.
     */
    class _Parcel {
        /**
         * Reads the marker and builds the object only when the marker is nonzero, so a null
         * written by writeTypedObject comes back as null.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Example: a list of two recommendations becomes 2, then 1 and the first element, then 1
         * and the second. An empty list is written as just 0, and a null list as -1.
         */
        private static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                writeTypedObject(parcel, list.get(index), flags);
            }
        }

        /**
         * flags reach writeToParcel unchanged: 0 for arguments and 1 for reply values.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    /**
     * Void methods return at once, queries return null or false, and asBinder returns null, so
     * there is no binder to send across processes.
     */
    class Default implements IMediaDataCenterService {
        @Override // android.os.IInterface, com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public IBinder asBinder() {
            return null;
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public void registerDataCenterCallback(IMediaDataCenterCallback iMediaDataCenterCallback) {
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public void requestPortraitThumb(int requestId, PortraitCropRequest portraitCropRequest) {
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public void requestThumbnail(int requestId, ThumbRequest thumbRequest) {
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public void setClientInfo(Bundle bundle) {
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public List getSupportedFeatures() {
            return null;
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public boolean initSearch() {
            return false;
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public void releaseSearch() {
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public SearchResult getSearchLocalResultCount(int type, String query, List<Recommendation> recommendations) {
            return null;
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public SearchResult searchLocalRecommend(int type, String query, List<Recommendation> recommendations, boolean isRecommend) {
            return null;
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public SearchResult searchLocal(int type, String query, List<Recommendation> recommendations, int offset, int limit) {
            return null;
        }

        @Override // com.hihonor.mcs.media.datacenter.IMediaDataCenterService
        public SearchResult search(SearchRequest searchRequest) {
            return null;
        }
    }
}
