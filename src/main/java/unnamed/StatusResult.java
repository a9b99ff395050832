/*
 * Parcelable result holding a list of statuses and a string key. a() returns Status.e when key is
 * non-null and Status.i otherwise. writeToParcel passes the list with 1 and the key with 2 between
 * an opening call and a closing call that receives the opening call's result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusResult extends ParcelableBase implements h63 {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusCreator(5);
    public final List statuses;
    public final String key;

    public StatusResult(String str, ArrayList statuses) {
        this.statuses = statuses;
        this.key = str;
    }

    @Override
    public final Status a() {
        if (key != null) {
            return Status.e;
        }
        return Status.i;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        int q = f13.r(20293, out);
        f13.n(out, statuses, 1);
        f13.m(out, 2, key);
        f13.t(q, out);
    }
}
