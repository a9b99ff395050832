package com.hihonor.mcs.media.datacenter.thumbmanager;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's answer to a portrait crop request for a group tag. An error code of 0 means the
 * bitmap holds the crop; any other value is the failure.
 */
public class PortraitCropResult implements Parcelable {
    public static final Parcelable.Creator<PortraitCropResult> CREATOR = new Parcelable.Creator<PortraitCropResult>() {
        @Override
        public PortraitCropResult createFromParcel(Parcel in) {
            return new PortraitCropResult(in);
        }

        @Override
        public PortraitCropResult[] newArray(int size) {
            return new PortraitCropResult[size];
        }
    };

    private final String groupTag;
    private final int errorCode;
    private final Bitmap bitmap;

    private PortraitCropResult(Parcel in) {
        // Read in the order writeToParcel writes; the bitmap carries its own presence flag.
        this.groupTag = in.readString();
        this.errorCode = in.readInt();
        this.bitmap = in.readTypedObject(Bitmap.CREATOR);
    }

    public String getGroupTag() {
        return this.groupTag;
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
        dest.writeString(this.groupTag);
        dest.writeInt(this.errorCode);
        dest.writeTypedObject(this.bitmap, flags);
    }
}
