package unnamed;

/**
 * The illustration gate of the served config: AppConfigLoader stores "illustrationEnabled" in
 * CameraPrefs' prefs (true when never fetched). While it is closed the profile page hides the
 * illustration credits card and its recharge dialog.
 */
public final class CreditsFeature {
    public static final CreditsFeature INSTANCE = new CreditsFeature();

    private CreditsFeature() {
    }

    public static boolean isEnabled() {
        CameraPrefs store = CameraPrefs.instance;
        return store == null || store.prefs.getBoolean("illustrationEnabled", true);
    }
}
