/*
 * Holds the signed-in user in observable Compose state and mirrors it to SharedPreferences as JSON
 * under one key. Readers go through currentUser, so they see whatever sessionUser holds at that
 * moment. prefs must be assigned before saveUser or logout can persist anything; while it is null
 * they only change the in-memory state. logout also resets the active plan and both daily quota
 * stores.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.json.JSONObject;

public abstract class SessionManager {
    /**
     * Assigned elsewhere; while it is null, persistence is skipped without any error.
     */
    public static SharedPreferences prefs;
    /**
     * Under structural equality, setting a value that is equal by equals() does not count as a
     * change.
     */
    public static final MutableState sessionUser = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState auxState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public static UserInfo currentUser() {
        return (UserInfo) sessionUser.getValue();
    }

    /**
     * Null both when nobody is signed in and when the user has no token.
     */
    public static String currentToken() {
        UserInfo user = currentUser();
        if (user != null) {
            return user.token;
        }
        return null;
    }

    public static boolean isLoggedIn() {
        return currentUser() != null;
    }

    // Name shown in the profile header: the signed-in user's nickname, else a not-signed-in label.
    public static String displayName() {
        UserInfo user = currentUser();
        return user != null ? user.nickname : "\u672a\u767b\u5f55";
    }

    public static void saveUser(UserInfo user) {
        try {
            // The state is updated before serializing, so readers see the new user even if
            // persisting fails.
            sessionUser.setValue(user);
            JSONObject json = new JSONObject().put("id", user.id).put("nickname", user.nickname);
            String avatarUrl = user.avatarUrl;
            // A null avatarUrl or token is stored as an empty string, so the JSON never holds null
            // for them.
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            JSONObject jsonWithAvatar = json.put("avatarUrl", avatarUrl);
            String token = user.token;
            JSONObject jsonWithToken = jsonWithAvatar.put("token", token != null ? token : "");
            String serialized = jsonWithToken.toString();
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                // apply() writes in the background; a null editor or a null putString result ends
                // the call without saving.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor == null) {
                    return;
                }
                SharedPreferences.Editor editorPutString = editor.putString("social.sessionUser.v1", serialized);
                if (editorPutString == null) {
                    return;
                }
                editorPutString.apply();
            }
        } catch (Throwable thrown) {
            // A JSONException is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void logout() {
        // The in-memory user is cleared first, then the stored copy under the same key.
        sessionUser.setValue(null);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor editorRemove = editor.remove("social.sessionUser.v1");
                if (editorRemove != null) {
                    editorRemove.apply();
                }
            }
        }
        // Resets the active plan and both quota stores to fixed start values for the current day
        // and persists each one: DailyQuota's counter becomes 6, and DailyQuota2 gets limit 1,
        // remaining 1, credits 0, with its quota marked unknown.
        ActivePlanStore.clearActivePlan();
        DailyQuota.lastDay = DailyQuota.todayDateString();
        DailyQuota.counter.setIntValue(6);
        DailyQuota.persist();
        DailyQuota2.dailyQuotaKnown.setValue(Boolean.FALSE);
        DailyQuota2.dailyLimit.setIntValue(1);
        DailyQuota2.dailyRemaining.setIntValue(1);
        DailyQuota2.credits.setIntValue(0);
        DailyQuota2.day = DailyQuota2.today();
        DailyQuota2.persist();
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
