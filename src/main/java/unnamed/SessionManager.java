package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;

public abstract class SessionManager {
    public static SharedPreferences prefs;
    public static final ObservableState sessionUser = MathUtils.stateOf(null);
    public static final ObservableState auxState = MathUtils.stateOf(null);

    public static SessionUser currentUser() {
        return (SessionUser) sessionUser.getValue();
    }

    public static String currentToken() {
        SessionUser user = currentUser();
        if (user != null) {
            return user.token;
        }
        return null;
    }

    public static boolean isLoggedIn() {
        return currentUser() != null;
    }

    public static void saveUser(SessionUser user) {
        try {
            sessionUser.setValue(user);
            JSONObject json = new JSONObject().put("", user.id).put("nickname", user.nickname);
            String avatarUrl = user.avatarUrl;
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            JSONObject jsonWithAvatar = json.put("avatarUrl", avatarUrl);
            String token = user.token;
            JSONObject jsonWithToken = jsonWithAvatar.put("token", token != null ? token : "");
            String serialized = jsonWithToken.toString();
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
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
            throw sneakyThrow(thrown);
        }
    }

    public static void logout() {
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
        StoryVault.clear();
        PagingState.cursor = PagingState.initialCursor();
        PagingState.pageSize.setIntValue(6);
        PagingState.reload();
        InboxState.loaded.setValue(Boolean.FALSE);
        InboxState.pageIndex.setIntValue(1);
        InboxState.pageCount.setIntValue(1);
        InboxState.unreadCount.setIntValue(0);
        InboxState.entries = InboxState.emptyEntries();
        InboxState.notifyChanged();
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
