/*
 * Applies a membership-plan server response to local state and starts background plan refreshes.
 * applyPlanResponse decides whether the response's plan replaces the stored one, then, for any
 * successful response, resets the daily AI trial counter and, when present, the illustrate quotas.
 * The other methods run sync tasks on the IO dispatcher, either suspending the caller or, when a
 * session token exists, launching into a shared supervisor scope.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PlanSync {
    /**
     * A supervisor job keeps one failed refresh from cancelling the scope or later launches.
     */
    public static final CoroutineScope scope;

    static {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    public static final boolean applyPlanResponse(JSONObject json) {
        // A missing or false success flag leaves all stored state untouched.
        if (!json.optBoolean("success", false)) {
            return false;
        }
        // A blank planId is treated as no plan.
        String optString = json.optString("planId", "");
        if (StringsKt.isBlank(optString)) {
            optString = null;
        }
        long optLong = json.optLong("expireAtMillis", 0L);
        SharedPreferences sharedPreferences = ActivePlanStore.sp;
        MembershipPlan plan = MembershipPlan.fromId(optString);
        // A response plan counts only when its id resolves and its expiry is still in the future.
        boolean hasNewPlan = plan != null && optLong > System.currentTimeMillis();
        boolean hasActivePlan = ActivePlanStore.getActivePlan() != null && ActivePlanStore.getExpiryMillis() > System.currentTimeMillis();
        if (hasNewPlan) {
            plan.getClass();
            int newRank = plan.rank;
            int activeRank = hasActivePlan ? ActivePlanStore.getActivePlan().rank : -1;
            // Replace only with no live plan, a higher rank, or the same rank expiring later; e.g.
            // an active rank 2 plan is replaced by a rank 2 plan lasting longer but never by a
            // rank 1 plan.
            if (!hasActivePlan || newRank > activeRank || (newRank == activeRank && optLong > ActivePlanStore.getExpiryMillis())) {
                ActivePlanStore.activePlan.setValue(plan);
                ActivePlanStore.expiryMillis.setValue(Long.valueOf(optLong));
                SharedPreferences sharedPreferences2 = ActivePlanStore.sp;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putString = editor.putString("activePlanId", plan.planId);
                        if (putString != null) {
                            SharedPreferences.Editor putLong = putString.putLong("expireAtMillis", optLong);
                            if (putLong != null) {
                                putLong.apply();
                            }
                        }
                    }
                }
            }
        } else if (!hasActivePlan) {
            // Clearing happens only when neither the response nor the stored plan is live, so a
            // live stored plan survives a response without one.
            ActivePlanStore.clearActivePlan();
        }
        // Defaults to 6 when the field is missing, and the counter is stamped with today's date
        // before being persisted.
        int optInt = json.optInt("aiTrialRemaining", 6);
        DailyQuota.lastDay = DailyQuota.todayDateString();
        DailyQuota.counter.setIntValue(optInt);
        DailyQuota.persist();
        SharedPreferences sharedPreferences3 = DailyQuota2.prefs;
        if (json.has("illustrateCredits")) {
            // Each field falls back to its current value, so a response changes only the quotas it
            // carries.
            DailyQuota2.setQuota(json.optInt("illustrateDailyLimit", DailyQuota2.dailyLimit.getIntValue()), json.optInt("illustrateDailyRemaining", DailyQuota2.dailyRemaining.getIntValue()), json.optInt("illustrateCredits", DailyQuota2.credits.getIntValue()));
            return true;
        }
        return true;
    }

    public static Object prefetchOnIoDispatcher(Continuation continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new MembershipSyncTask(2, null, 3), continuation2);
    }

    public static Object fetchOnIoDispatcher(Continuation continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new MembershipSyncTask(2, null, 4), continuation2);
    }

    public static void refreshIfSignedIn() {
        // Without a session token no refresh is launched.
        if (SessionManager.currentToken() == null) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanRefreshTask(2, null, 5));
    }
}
