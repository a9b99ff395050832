/*
 * Marshals in-app billing calls into Parcels and sends them through the binder held by the base
 * proxy. Each method gets a data parcel from obtainData and writes its arguments in a fixed order.
 * It then calls transact with its own code and reads either a single int or a typed Bundle from
 * the reply. The reply is recycled before the method returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BillingServiceProxy extends BaseServiceProxy implements BillingService {
    public BillingServiceProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    public final int isBillingSupported(String packageName, int apiVersion, String type, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        // The receiver reads these fields by position, so reordering any write would shift every
        // later field.
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        int marker = ParcelHelper.marker;
        // The 1 written before a Bundle is the non-null marker of the typed-parcelable convention;
        // writeToParcel is called on extras directly, so it must not be null.
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = transact(10, data);
        // This call's reply is a single int rather than a Bundle, and the value is read before the
        // parcel is recycled.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final Bundle getSkuDetails(String packageName, String type, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        // A fixed leading int of 9 is sent where other methods send the caller's apiVersion;
        // getBuyIntentV2 sends the same value.
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = transact(902, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }

    public final Bundle getBuyIntentV2(String packageName, String type, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = transact(12, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }

    public final Bundle getBuyIntent(String packageName, String sku, String type) throws RemoteException {
        Parcel data = obtainData();
        // Sends a fixed leading 3 and ends with a null string, with no Bundle at all.
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        Parcel reply = transact(3, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }

    public final Bundle getBuyIntentWithExtras(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        // The null string fills the same slot as in getBuyIntent and is followed here by the
        // extras Bundle.
        data.writeString(null);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = transact(8, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }

    public final Bundle getPurchases(String packageName, String continuationToken) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(packageName);
        // The item type is fixed to "inapp" in both purchase queries, whatever the caller wants.
        data.writeString("inapp");
        data.writeString(continuationToken);
        Parcel reply = transact(4, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }

    public final Bundle getPurchasesWithExtras(String packageName, int apiVersion, String continuationToken, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString("inapp");
        data.writeString(continuationToken);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = transact(11, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }

    public final Bundle consumePurchase(int apiVersion, String packageName, String token, Bundle extras, Bundle params) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(token);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        // Two Bundles follow each other, each with its own non-null marker, so params must be
        // non-null as well.
        data.writeInt(1);
        params.writeToParcel(data, 0);
        Parcel reply = transact(901, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelHelper.readTyped(reply);
        reply.recycle();
        return result;
    }
}
