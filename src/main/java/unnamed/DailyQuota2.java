/*
 * Tracks a daily usage quota in Compose state (a known flag, limit, remaining and credits) and
 * writes it to SharedPreferences after each change. Values come in through setQuota or
 * updateFromJson. getRemaining resets remaining to the limit when the calendar day in the
 * Asia/Shanghai zone changes. prefs must be assigned before persist can write anything; until then
 * the changes stay in memory only.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import org.json.JSONObject;

public abstract class DailyQuota2 {

    public static boolean canUse() {
        // Use is allowed until a quota is known. After that, remaining 0 with credits 2 allows it
        // and both at 0 refuse it. getRemaining runs only once the quota is known, and it may roll
        // the day over and persist.
        return !isKnown() || getRemaining() > 0 || getCredits() > 0;
    }

    public static void setQuota(int limit, int remaining, int creditCount) {
        // Stamping today's date here keeps the next getRemaining from resetting the remaining
        // count that was just received.
        day = today();
        dailyQuotaKnown.setValue(Boolean.TRUE);
        dailyLimit.setIntValue(limit);
        // A negative count is clamped to 0, so -3 becomes 0; limit is stored as given.
        int clampedRemaining = remaining < 0 ? 0 : remaining;
        dailyRemaining.setIntValue(clampedRemaining);
        int clampedCredits = creditCount < 0 ? 0 : creditCount;
        credits.setIntValue(clampedCredits);
        persist();
    }

    public static void updateFromJson(JSONObject json) {
        if (json == null) return;
        // Keys that are absent keep their current values, so {"credits": 5} changes only credits,
        // yet still marks the quota known and stamps today.
        int limit = json.optInt("dailyLimit", dailyLimit.getIntValue());
        int rem = json.optInt("dailyRemaining", dailyRemaining.getIntValue());
        int cred = json.optInt("credits", credits.getIntValue());
        setQuota(limit, rem, cred);
    }

    public static int getRemaining() {
        String t = today();
        // day starts empty, so while it is still empty the first call resets remaining to the
        // limit.
        if (!day.equals(t)) {
            day = t;
            dailyRemaining.setIntValue(dailyLimit.getIntValue());
            persist();
        }
        return dailyRemaining.getIntValue();
    }

    public static int getCredits() {
        return credits.getIntValue();
    }

    public static boolean isKnown() {
        return (Boolean) dailyQuotaKnown.getValue();
    }

    public static void persist() {
        SharedPreferences p = prefs;
        // With prefs unset nothing is written.
        if (p == null) return;

        SharedPreferences.Editor editor = p.edit();
        if (editor == null) {
            return;
        }
        // A null editor at any step abandons the write without apply, which leaves the stored
        // values unchanged.
        editor = (SharedPreferences.Editor) editor.putBoolean("known", isKnown());
        if (editor == null) {
            return;
        }
        editor = (SharedPreferences.Editor) editor.putInt("limit", dailyLimit.getIntValue());
        if (editor == null) {
            return;
        }
        editor = (SharedPreferences.Editor) editor.putInt("remaining", dailyRemaining.getIntValue());
        if (editor == null) {
            return;
        }
        editor = (SharedPreferences.Editor) editor.putInt("credits", credits.getIntValue());
        if (editor == null) {
            return;
        }
        editor = (SharedPreferences.Editor) editor.putString("day", day);
        if (editor == null) {
            return;
        }
        editor.apply();
    }

    public static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // A fixed zone puts the day boundary at the same moment on every device, and Locale.US
        // keeps the digits ASCII, so the string equality test in getRemaining is stable.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String s = sdf.format(new Date());
        return s;
    }

    public static SharedPreferences prefs;
    public static final MutableState dailyQuotaKnown = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableIntState dailyLimit = SnapshotIntStateKt.mutableIntStateOf(1);
    public static final MutableIntState dailyRemaining = SnapshotIntStateKt.mutableIntStateOf(1);
    public static final MutableIntState credits = SnapshotIntStateKt.mutableIntStateOf(0);
    public static String day = "";
}
