/*
 * Stands in for androidx.profileinstaller.WritableFileSection (androidx profileinstaller, not
 * served): one section of a V015 profile as the profile transcoder in unnamed.MediaUtils builds it
 * (section type number, payload, whether the payload is written compressed).
 */
package androidx.profileinstaller;

public final class WritableFileSection {
    public final int type;
    public final byte[] data;
    public final boolean compressed;

    public WritableFileSection(int type, byte[] data, boolean compressed) {
        this.type = type;
        this.data = data;
        this.compressed = compressed;
    }
}
