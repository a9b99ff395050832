/*
 * Parcelable carrying saved lists, a typed array, a title and a version number; CREATOR is a
 * ParcelFactory built with kind 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedStateParcel implements Parcelable {
    public static final Parcelable.Creator<SavedStateParcel> CREATOR = new ParcelFactory(5);
    public SavedItem[] items;
    public ArrayList names;
    public ArrayList entries;
    public ArrayList parcelables;
    public String title;
    public ArrayList tags;
    public int version;
    public ArrayList extras;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order is names, tags, items, version, title, extras, parcelables, entries, which
     * differs from the declaration order. Whatever reads the parcel must consume fields in exactly
     * this order, so reordering a line here breaks reading unless the reader changes too.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeStringList(this.tags);
        parcel.writeTypedArray(this.items, flags);
        parcel.writeInt(this.version);
        parcel.writeString(this.title);
        parcel.writeStringList(this.extras);
        parcel.writeTypedList(this.parcelables);
        parcel.writeTypedList(this.entries);
    }
}
