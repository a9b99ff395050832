/*
 * Parcelable holder for a list of o84 values. Writing wraps each value in an sn2 and writes the
 * array; reading expects that same array and unwraps each sn2 into a new list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class tn2 implements Parcelable {
    public static final Parcelable.Creator<tn2> CREATOR = new e3(21);
    public final List a;

    public tn2(Parcel parcel) {
        // Every entry must be an sn2 or the cast fails; entries are loaded with this class's
        // loader.
        Parcelable[] parcelableArray = parcel.readParcelableArray(tn2.class.getClassLoader());
        this.a = new ArrayList(parcelableArray.length);
        for (Parcelable parcelable : parcelableArray) {
            this.a.add(((sn2) parcelable).a);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List list = this.a;
        sn2[] wrappers = new sn2[list.size()];
        for (int li = 0; li < list.size(); li++) {
            wrappers[li] = new sn2((o84) list.get(li));
        }
        parcel.writeParcelableArray(wrappers, flags);
    }

    public tn2(List list) {
        this.a = list;
    }
}
