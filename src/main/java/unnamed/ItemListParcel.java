/*
 * Carries a list of work requests across a Parcel. On write it wraps each request in a
 * WorkRequestParcel, and on read it unwraps each one's request field, so order and count survive
 * the round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcel implements Parcelable {

	public static final Creator<ItemListParcel> CREATOR = new ParcelCreator(24);
	public final ArrayList items;

    public ItemListParcel(Parcel parcel) {
		Parcelable[] arrayOfParcelable = parcel.readParcelableArray(ItemListParcel.class.getClassLoader());
		this.items = new ArrayList(arrayOfParcelable.length);
		int i = arrayOfParcelable.length;
		for (int k = 0; k < i; ++k) {
			// Every element read must be a WorkRequestParcel, otherwise this cast throws
			// ClassCastException.
			this.items.add(((WorkRequestParcel) arrayOfParcelable[k]).request);
		}
    }

	@Override
	public final int describeContents() {
        return 0;
    }

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		ArrayList arrayList = this.items;
		WorkRequestParcel[] arrayOfRequestParcelable = new WorkRequestParcel[arrayList.size()];
		for (int k = 0; k < arrayList.size(); ++k) {
			// Every list item must be a WorkRequestBase; an empty list writes an empty array.
			arrayOfRequestParcelable[k] = new WorkRequestParcel((WorkRequestBase) arrayList.get(k));
		}
		parcel.writeParcelableArray(arrayOfRequestParcelable, i);
	}
}
