/*
 * Builder gathers the crop values, build() copies them into final fields, and writeToParcel sends
 * them as eight values in a fixed order that the Parcel constructor, reached through CREATOR,
 * reads back in the same order. A setter never called leaves its Java default: null for the
 * strings, 0 for the floats and the orientation. Both ends must agree on that order, so a new
 * field needs a write and a read at the same position.
 */
package com.hihonor.mcs.media.datacenter.thumbmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks the service to crop the portrait of a group tag. The scale fields, face bounder, mime type
 * and orientation describe the crop; when only the group tag is set they keep their defaults.
 * Built with Builder and sent as a Parcelable.
 */
public class PortraitCropRequest implements Parcelable {
    /**
     * Android looks up this public static field to rebuild a request on the receiving side; it
     * hands the parcel to the private reading constructor.
     */
    public static final Parcelable.Creator<PortraitCropRequest> CREATOR = new Parcelable.Creator<PortraitCropRequest>() {
        @Override
        public PortraitCropRequest createFromParcel(Parcel in) {
            return new PortraitCropRequest(in);
        }

        @Override
        public PortraitCropRequest[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new PortraitCropRequest[size];
        }
    };

    private final String groupTag;
    private final float scaleX;
    private final float scaleY;
    private final float scaleWidth;
    private final float scaleHeight;
    private final String faceBounder;
    private final String mime;
    private final int orientation;

    /**
     * Each value is copied into a final field, so later setter calls on the same Builder leave an
     * already built request unchanged.
     */
    private PortraitCropRequest(Builder builder) {
        this.groupTag = builder.groupTag;
        this.scaleX = builder.scaleX;
        this.scaleY = builder.scaleY;
        this.scaleWidth = builder.scaleWidth;
        this.scaleHeight = builder.scaleHeight;
        this.faceBounder = builder.faceBounder;
        this.mime = builder.mime;
        this.orientation = builder.orientation;
    }

    private PortraitCropRequest(Parcel in) {
        // Read in the order writeToParcel writes.
        this.groupTag = in.readString();
        // The four floats share a type, so reading them out of order would not fail but would
        // silently swap the scale values.
        this.scaleX = in.readFloat();
        this.scaleY = in.readFloat();
        this.scaleWidth = in.readFloat();
        this.scaleHeight = in.readFloat();
        this.faceBounder = in.readString();
        this.mime = in.readString();
        this.orientation = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null, so an unset group tag, face bounder or
        // mime arrives as null.
        dest.writeString(this.groupTag);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
        dest.writeFloat(this.scaleWidth);
        dest.writeFloat(this.scaleHeight);
        dest.writeString(this.faceBounder);
        dest.writeString(this.mime);
        dest.writeInt(this.orientation);
    }

    public static class Builder {
        private String groupTag;
        private float scaleX;
        private float scaleY;
        private float scaleWidth;
        private float scaleHeight;
        private String faceBounder;
        private String mime;
        private int orientation;

        public Builder setGroupTag(String groupTag) {
            this.groupTag = groupTag;
            return this;
        }

        public Builder setScaleX(float scaleX) {
            this.scaleX = scaleX;
            return this;
        }

        public Builder setScaleY(float scaleY) {
            this.scaleY = scaleY;
            return this;
        }

        public Builder setScaleWidth(float scaleWidth) {
            this.scaleWidth = scaleWidth;
            return this;
        }

        public Builder setScaleHeight(float scaleHeight) {
            this.scaleHeight = scaleHeight;
            return this;
        }

        public Builder setFaceBounder(String faceBounder) {
            this.faceBounder = faceBounder;
            return this;
        }

        public Builder setMime(String mime) {
            this.mime = mime;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Nothing is checked here; each call returns a new request from the Builder's current
         * values, so one Builder can yield several requests.
         */
        public PortraitCropRequest build() {
            return new PortraitCropRequest(this);
        }
    }
}
