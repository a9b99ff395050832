/*
 * Immutable value record of eight fields, with equals, hashCode and toString covering all of them.
 * withCaption derives a copy that differs only in caption. placeText, caption and shotText may be
 * null, but dateText and deviceName may not, because equals and hashCode call methods on them
 * directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FrameInfo {

    /**
     * Must be non-null, because equals and hashCode dereference it without a check.
     */
    public final String dateText;

    public final String placeText;

    public final long timeMillis;

    public final String caption;

    public final int colorIndex;

    /**
     * Non-null for the same reason as dateText.
     */
    public final String deviceName;

    public final String shotText;

    public final boolean captionPending;

    public FrameInfo(String dateText, String placeText, long timeMillis, String caption, int colorIndex, String deviceName, String shotText, boolean captionPending) {
        this.dateText = dateText;
        this.placeText = placeText;
        this.timeMillis = timeMillis;
        this.caption = caption;
        this.colorIndex = colorIndex;
        this.deviceName = deviceName;
        this.shotText = shotText;
        this.captionPending = captionPending;
    }

    /**
     * Copies every field except caption, so captionPending keeps the source's value even when the
     * caption changes; the source record is not modified.
     */
    public static FrameInfo withCaption(FrameInfo info, String caption) {
        return new FrameInfo(info.dateText, info.placeText, info.timeMillis, caption, info.colorIndex, info.deviceName, info.shotText, info.captionPending);
    }

    public final String getPlaceText() {
        return placeText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameInfo)) {
            return false;
        }

        FrameInfo other = (FrameInfo) obj;
        // The nullable fields go through Intrinsics.areEqual, so two nulls compare equal;
        // timeMillis, colorIndex and captionPending compare by value.
        return this.dateText.equals(other.dateText) && Intrinsics.areEqual(this.placeText, other.placeText) && this.timeMillis == other.timeMillis && Intrinsics.areEqual(this.caption, other.caption) && this.colorIndex == other.colorIndex && this.deviceName.equals(other.deviceName) && Intrinsics.areEqual(this.shotText, other.shotText) && this.captionPending == other.captionPending;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null nullable field
     * contributes 0; any field used by equals must also be folded in here.
     */
    public int hashCode() {
        int result = this.dateText.hashCode();
        result = result * 31;

        int placeHash = 0;
        if (this.placeText != null) {
            placeHash = this.placeText.hashCode();
        }
        int temp = result + placeHash;
        temp *= 31;

        long timeHash = timeMillis;
        temp = (temp + Long.hashCode(timeHash)) * 31;

        int captionHash = 0;
        if (this.caption != null) {
            captionHash = this.caption.hashCode();
        }
        temp = temp + captionHash;
        temp *= 31;

        temp = (temp + Integer.hashCode(colorIndex)) * 31;

        temp = (temp + this.deviceName.hashCode()) * 31;

        int shotHash = 0;
        if (this.shotText != null) {
            shotHash = this.shotText.hashCode();
        }
        temp = temp + shotHash;
        temp *= 31;

        // Boolean.hashCode gives 1231 for true and 1237 for false, so two records that differ only
        // in captionPending have hashes 6 apart.
        return Boolean.hashCode(this.captionPending) + temp;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FrameInfo(dateText=").append(this.dateText).append(", placeText=").append(this.placeText).append(", timeMillis=");
        sb.append(this.timeMillis);
        sb.append(", caption=");
        sb.append(this.caption);
        sb.append(", colorIndex=");
        sb.append(this.colorIndex);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", shotText=");
        sb.append(this.shotText);
        sb.append(", captionPending=");
        sb.append(this.captionPending);
        sb.append(")");

        return sb.toString();
    }
}
