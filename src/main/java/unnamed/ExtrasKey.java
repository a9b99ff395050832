/*
 * Parcelable value pairing a string key with a map of string extras. Equality and hashing use both
 * fields, and writeToParcel writes the key, then the map size, then each key/value pair in the
 * map's iteration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ExtrasKey implements Parcelable {

    @Deprecated
    public static final Parcelable.Creator<ExtrasKey> CREATOR = new ExtrasKeyCreator(8);
    public final Map extras;
    public final String key;

    /**
     * The one-argument form uses Alignment2.EMPTY as the extras map.
     */
    public ExtrasKey(String str) {
        this(str, Alignment2.EMPTY);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ExtrasKey) && ObjectsUtil.equal(this.key, ((ExtrasKey) obj).key) && ObjectsUtil.equal(this.extras, ((ExtrasKey) obj).extras)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // hashCode calls key.hashCode() directly, so a key of null throws NullPointerException
        // here even though equals compares keys through ObjectsUtil.equal.
        return (this.key.hashCode() * 31) + this.extras.hashCode();
    }

    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map map = this.extras;
        // The size goes before the pairs so that a reader knows how many pairs to read. For
        // {"a":"1"} the parcel holds key, 1, "a", "1".
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Every entry is cast to String, so a map holding any other key or value type throws
            // ClassCastException while it is being written.
            String str = (String) entry.getKey();
            String value = (String) entry.getValue();
            parcel.writeString(str);
            parcel.writeString(value);
        }
    }

    public ExtrasKey(String str, Map map) {
        this.key = str;
        this.extras = map;
    }
}
