/*
 * Parcelable holding a header, two flags, a count and two int arrays. writeToParcel writes them as
 * tagged fields 1 to 6, and the ParcelableCreator built with 22 supplies instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableParams extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableParams> CREATOR = new ParcelableCreator(22);
    public final Header header;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int count;
    public final int[] values;

    public ParcelableParams(Header header, boolean enabled, boolean visible, int[] ids, int count, int[] values) {
        this.header = header;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        this.count = count;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in id order inside one outer header, which finishHeader closes last.
        // Booleans are written as ints 1 or 0 with size 4. Each array is written only when it is
        // non-null, inside its own begin and finish pair, so a null array writes nothing under id
        // 4 or 6.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.header, flags);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        int[] idArray = this.ids;
        if (idArray != null) {
            int idsStart = ParcelWriter.beginHeader(4, parcel);
            parcel.writeIntArray(idArray);
            ParcelWriter.finishHeader(idsStart, parcel);
        }
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        int[] valueArray = this.values;
        if (valueArray != null) {
            int valuesStart = ParcelWriter.beginHeader(6, parcel);
            parcel.writeIntArray(valueArray);
            ParcelWriter.finishHeader(valuesStart, parcel);
        }
        ParcelWriter.finishHeader(start, parcel);
    }
}
