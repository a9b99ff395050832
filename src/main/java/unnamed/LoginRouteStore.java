package unnamed;

import android.content.SharedPreferences;

public abstract class LoginRouteStore {
    public static SharedPreferences prefs;
    /**
     * Starts false. Both readers below return its current value.
     */
    public static final ConfigValue loggedIn = CodecUtils.createMutableState(Boolean.FALSE);

    public static boolean isLoggedIn() {
        return ((Boolean) loggedIn.getValue()).booleanValue();
    }

    public static boolean checkLoggedIn() {
        return isLoggedIn();
    }
}
