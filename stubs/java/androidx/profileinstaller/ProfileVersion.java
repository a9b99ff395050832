/*
 * Stands in for androidx.profileinstaller.ProfileVersion (androidx profileinstaller, not served):
 * the magic version bytes of the baseline profile and its metadata that the profile transcoder in
 * unnamed.MediaUtils compares against.
 */
package androidx.profileinstaller;

public final class ProfileVersion {
    public static final byte[] V015_S = {'0', '1', '5', 0};
    public static final byte[] V010_P = {'0', '1', '0', 0};
    public static final byte[] V009_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] V005_O = {'0', '0', '5', 0};
    public static final byte[] V001_N = {'0', '0', '1', 0};
    public static final byte[] METADATA_V001_N = {'0', '0', '1', 0};
    public static final byte[] METADATA_V002 = {'0', '0', '2', 0};

    private ProfileVersion() {
    }
}
