package com.hihonor.mcs.media.datacenter.thumbmanager;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's answer to a thumbnail request. An error code of 0 means the bitmap holds the
 * thumbnail; any other value is the failure.
 */
public class ThumbResultData implements Parcelable {
    public static final Parcelable.Creator<ThumbResultData> CREATOR = new Parcelable.Creator<ThumbResultData>() {
        @Override
        public ThumbResultData createFromParcel(Parcel in) {
            return new ThumbResultData(in);
        }

        @Override
        public ThumbResultData[] newArray(int size) {
            return new ThumbResultData[size];
        }
    };

    private final String deviceId;
    private final String thumbRawKey;
    private final int thumbType;
    private final int errorCode;
    private final Bitmap bitmap;

    private ThumbResultData(Parcel in) {
        // Read in the order writeToParcel writes; the bitmap carries its own presence flag.
        this.deviceId = in.readString();
        this.thumbRawKey = in.readString();
        this.thumbType = in.readInt();
        this.errorCode = in.readInt();
        this.bitmap = in.readTypedObject(Bitmap.CREATOR);
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getThumbRawKey() {
        return this.thumbRawKey;
    }

    public int getThumbType() {
        return this.thumbType;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.thumbRawKey);
        dest.writeInt(this.thumbType);
        dest.writeInt(this.errorCode);
        dest.writeTypedObject(this.bitmap, flags);
    }
}
