/*
 * Holds the login flag as Compose snapshot state, starting false; composition readers recompose
 * when it changes, and structural equality skips notifications for equal writes.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class LoginRouteStore {
    public static SharedPreferences prefs;
    public static final MutableState loggedIn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static boolean isLoggedIn() {
        return ((Boolean) loggedIn.getValue()).booleanValue();
    }

    public static boolean checkLoggedIn() {
        return isLoggedIn();
    }
}
