/*
 * Holds a thumbnail request that can only come from a parcel: the sole constructor reads the
 * device id, raw key and type in the order writeToParcel writes them, and the getters expose them.
 */
package com.hihonor.mcs.media.datacenter.thumbmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names the thumbnail wanted: the device holding it, its raw key and its type. Travels to the
 * service as a Parcelable.
 */
public class ThumbRequest implements Parcelable {
    /**
     * The only path that creates an instance, since the one constructor is private.
     */
    public static final Parcelable.Creator<ThumbRequest> CREATOR = new Parcelable.Creator<ThumbRequest>() {
        @Override
        public ThumbRequest createFromParcel(Parcel in) {
            return new ThumbRequest(in);
        }

        @Override
        public ThumbRequest[] newArray(int size) {
            return new ThumbRequest[size];
        }
    };

    private final String destDeviceId;
    private final String thumbRawKey;
    private final int thumbType;

    private ThumbRequest(Parcel in) {
        // Read in the order writeToParcel writes.
        this.destDeviceId = in.readString();
        this.thumbRawKey = in.readString();
        this.thumbType = in.readInt();
    }

    public String getDestDeviceId() {
        return this.destDeviceId;
    }

    public String getThumbRawKey() {
        return this.thumbRawKey;
    }

    public int getThumbType() {
        return this.thumbType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the reading constructor: two strings, then the int; a null string comes
        // back as null.
        dest.writeString(this.destDeviceId);
        dest.writeString(this.thumbRawKey);
        dest.writeInt(this.thumbType);
    }
}
