/*
 * Tracks a per-day usage allowance as Compose state shared across the process. consumeOne first
 * rolls the count over to a new day if needed, then spends one unit and persists it. It also
 * launches a BackendRequest whenever SessionManager yields a token. A count of -1 bypasses all of
 * this.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class DailyQuota {
    /**
     * Starts at the daily allowance of 6 and returns to 6 on each new day. Compose readers of this
     * state recompose when it changes.
     */
    public static final MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(6);
    /**
     * Null until assigned elsewhere; while it is null, persist writes nothing and the count lives
     * only in memory.
     */
    public static SharedPreferences prefs;
    public static String lastDay = "";

    public static void consumeOne() {
        MutableIntState counter = DailyQuota.counter;
        // -1 marks an unlimited quota
        if (counter.getValue() != -1) {
            // Rolling over first means the first use on a new day spends from a fresh 6, leaving
            // 5.
            resetIfNewDay();
            // At 0 the count stays at 0, but the backend request below is still launched.
            if (counter.getValue() > 0) {
                counter.setValue(counter.getValue() - 1);
                persist();
            }
            String userId = SessionManager.currentToken();
            if (userId != null) {
                BuildersKt.launch(PlanSync.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackendRequest(userId, null, 3));
            }
        }
    }

    /**
     * Stores the count and its day together under "remaining" and "day"; apply queues the write
     * without blocking. Each editor step is null-checked, and any null stops the write.
     */
    public static void persist() {
        SharedPreferences prefs = DailyQuota.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor editor1 = editor.putInt("remaining", counter.getValue());
                if (editor1 != null) {
                    SharedPreferences.Editor editor2 = editor1.putString("day", lastDay);
                    if (editor2 != null) {
                        editor2.apply();
                    }
                }
            }
        }
    }

    /**
     * Compares the stored day string with today's. On a mismatch it records today, restores 6 and
     * persists. A count of -1 is never reset.
     */
    public static void resetIfNewDay() {
        MutableIntState counter = DailyQuota.counter;
        if (counter.getValue() != -1) {
            String today = todayDateString();
            if (!Intrinsics.areEqual(lastDay, today)) {
                lastDay = today;
                counter.setValue(6);
                persist();
            }
        }
    }

    /**
     * Formats the current date as yyyy-MM-dd in a fixed time zone with a US locale, so the day
     * boundary does not move with the device's zone or language.
     */
    public static String todayDateString() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date());
    }
}
