/*
 * Restores the app's saved state when the activity is created, then sets up edge-to-edge system
 * bars and a Compose host view. Each saved area is read in turn into static holders: session user,
 * login route flag, membership plan, two daily quotas, noise summary and camera calibration.
 * onResume then runs the network steps: device id, plan sync, activity config and update check.
 * These run only once the privacy agreement has been accepted, and again on every resume after
 * that.
 */
package com.obbeto.mola;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import unnamed.ActivePlanStore;
import unnamed.ActivityConfig;
import unnamed.CalibrationParams;
import unnamed.CameraPrefs;
import unnamed.DailyQuota;
import unnamed.DailyQuota2;
import unnamed.DeviceIdProvider;
import unnamed.LoginRouteStore;
import unnamed.MediaUtils;
import unnamed.MembershipPlan;
import unnamed.NoiseSummaryCache;
import unnamed.PlanSync;
import unnamed.SessionManager;
import unnamed.UserInfo;
import unnamed.AppUtils;
import unnamed.ConfigTaskContinuation;
import unnamed.UpdateChecker;

public final class MainActivity extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0. 恢复所有持久化状态（从 SharedPreferences 读取）
        String sessionJson = (SessionManager.prefs = getApplicationContext().getSharedPreferences("mola_session", 0))
                .getString("social.sessionUser.v1", null);
        String empty = "";
        if (sessionJson != null) {
            try {
                // The id is read with getString, which throws if it is missing, so a record
                // without an id restores no user. Missing nickname, avatar and token fall back to
                // defaults instead.
                JSONObject object = new JSONObject(sessionJson);
                String id = object.getString("id");
                String nickname = object.optString("nickname", "Mola 用户");
                String avatarUrl = object.optString("avatarUrl", "");
                // Blank strings become null, so {"id":"u1"} yields a user with the default
                // nickname and null avatar and token.
                String avatar = StringsKt.isBlank(avatarUrl) ? null : avatarUrl;
                String tokenRaw = object.optString("token", "");
                String token = StringsKt.isBlank(tokenRaw) ? null : tokenRaw;
                UserInfo user = new UserInfo(id, nickname, avatar, token);
                SessionManager.sessionUser.setValue(user);
            } catch (Exception e) {
                // 会话数据无法解析时忽略
            }
        }

        boolean phoneOnly = (LoginRouteStore.prefs = getApplicationContext().getSharedPreferences("mola_login_route", 0))
                .getBoolean("phone_only_after_wechat", false);
        // The stored phone_only_after_wechat flag is copied into LoginRouteStore.loggedIn as it
        // stands, defaulting to false.
        LoginRouteStore.loggedIn.setValue(phoneOnly);

        SharedPreferences membershipPrefs = getApplicationContext().getSharedPreferences("mola_membership", 0);
        ActivePlanStore.sp = membershipPrefs;
        String activePlanId = membershipPrefs.getString("activePlanId", null);
        MembershipPlan plan = MembershipPlan.fromId(activePlanId);
        // A missing expiry reads as 0, which is never later than the current time, so it always
        // falls to the cleared branch.
        long expireAt = membershipPrefs.getLong("expireAtMillis", 0L);
        // 只恢复未过期的会员
        if (plan != null && expireAt > System.currentTimeMillis()) {
            ActivePlanStore.activePlan.setValue(plan);
            ActivePlanStore.expiryMillis.setValue(expireAt);
        } else {
            // Clearing both values, rather than leaving them unset, keeps an expired or unknown
            // plan from staying visible.
            ActivePlanStore.activePlan.setValue(null);
            ActivePlanStore.expiryMillis.setValue(0L);
        }

        SharedPreferences trialPrefs = getApplicationContext().getSharedPreferences("mola_ai_trial", 0);
        DailyQuota.prefs = trialPrefs;
        String savedDay;
        // A missing day becomes "", which never matches today's string, so a first launch gets the
        // full daily count.
        if (trialPrefs == null || (savedDay = trialPrefs.getString("day", "")) == null) {
            savedDay = "";
        }
        SharedPreferences currentTrialPrefs = DailyQuota.prefs;
        int savedRemaining = currentTrialPrefs != null ? currentTrialPrefs.getInt("remaining", 6) : 6;
        // 跨天后重置为每日次数
        int remaining = savedDay.equals(DailyQuota.lastDay = DailyQuota.todayDateString()) ? savedRemaining : 6;
        DailyQuota.counter.setIntValue(remaining);
        // DailyQuota.persist is called only when the day changed, so an unchanged day writes
        // nothing.
        if (!savedDay.equals(DailyQuota.lastDay)) {
            DailyQuota.persist();
        }

        MutableIntState limit = DailyQuota2.dailyLimit;
        SharedPreferences illustratePrefs = getApplicationContext().getSharedPreferences("mola_illustrate_quota", 0);
        DailyQuota2.prefs = illustratePrefs;
        boolean known = illustratePrefs.getBoolean("known", false);
        DailyQuota2.dailyQuotaKnown.setValue(known);
        // The limit must be set before the remaining count is computed, since that computation
        // reads it as its default and its reset value.
        limit.setIntValue(illustratePrefs.getInt("limit", 1));
        int credits = illustratePrefs.getInt("credits", 0);
        DailyQuota2.credits.setIntValue(credits);
        String illustrateDay = illustratePrefs.getString("day", "");
        // Same day: the stored remaining is used, or the limit if none is stored. New day: the
        // remaining count resets to the limit. Example: stored limit 3 and an old day gives 3.
        int illustrateRemaining = (illustrateDay == null ? "" : illustrateDay).equals(DailyQuota2.day = DailyQuota2.today())
                ? illustratePrefs.getInt("remaining", limit.getIntValue()) : limit.getIntValue();
        DailyQuota2.dailyRemaining.setIntValue(illustrateRemaining);

        // The key includes the device model and a _v2 suffix, so summaries saved under another
        // model or key format are not read.
        String summary = getSharedPreferences("mola_noise", 0).getString("lastSummary_" + Build.MODEL + "_v2", "");
        NoiseSummaryCache.summary = summary != null ? summary : empty;

        SharedPreferences calibrationPrefs = getApplicationContext().getSharedPreferences("mola_calibration", 0);
        // Every calibration key goes through MediaUtils.deviceScopedKey, so each device reads only
        // its own calibration values.
        float ev = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("ev"), 0.0F);
        int black = calibrationPrefs.getInt(MediaUtils.deviceScopedKey("black"), 0);
        int white = calibrationPrefs.getInt(MediaUtils.deviceScopedKey("white"), 0);
        float gamma = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("gamma"), 1.0F);
        float contrast = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("contrast"), 1.0F);
        float saturation = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("sat"), 1.0F);
        float sharpen = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("sharpen"), 1.0F);
        float warmth = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("warmth"), 0.0F);
        float tint = calibrationPrefs.getFloat(MediaUtils.deviceScopedKey("tint"), 0.0F);
        // Each stored value is clamped into its range before use. Example: gamma 2.0 becomes 1.4,
        // and black -50 becomes -20.
        CalibrationParams params = new CalibrationParams(
                RangesKt.coerceIn(ev, -2.0F, 2.0F),
                RangesKt.coerceIn(black, -20, 30),
                RangesKt.coerceIn(white, -40, 40),
                RangesKt.coerceIn(gamma, 0.7F, 1.4F),
                RangesKt.coerceIn(contrast, 0.7F, 1.4F),
                RangesKt.coerceIn(saturation, 0.5F, 1.6F),
                RangesKt.coerceIn(sharpen, 0.0F, 2.0F),
                RangesKt.coerceIn(warmth, -1.0F, 1.0F),
                RangesKt.coerceIn(tint, -1.0F, 1.0F));
        MediaUtils.sharedState = params;
        // The sequence counter is bumped each time this code replaces sharedState.
        MediaUtils.sequence++;

        // 1. 沉浸式状态栏/导航栏
        // The status bar gets 0 for both scrim values, while the navigation bar gets the default
        // light and dark scrims. Both detect dark mode from the decor view's resources.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0);
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim());
        // Picks the setup path by API level.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);

        // 2. 设置 Compose UI：复用已有的宿主视图，否则新建并挂上 ViewTree owner
        Function2 content = MediaUtils.altSentinel;
        // The first child of the content frame is checked so that an existing ComposeView is
        // reused rather than stacking a second one.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing;
        if (childAt instanceof ComposeView) {
            existing = (ComposeView) childAt;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
        } else {
            ComposeView hostView = new ComposeView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
            View rootView = getWindow().getDecorView();
            // ComposeView needs lifecycle, ViewModel-store and saved-state owners on the view
            // tree, and throws when attached without them. The activity is set as each owner only
            // where none is present, so existing owners are kept.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(hostView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing below runs until privacy is agreed. Because this is in onResume, the same
        // fetches repeat on every return to the activity.
        if ((Boolean) CameraPrefs.Companion.getInstance(this).privacyAgreed.getValue()) {
            // The requests name the device (X-Mola-Device) from here on, never before the agreement.
            DeviceIdProvider.cachedDeviceId = DeviceIdProvider.getDeviceId(this);
            PlanSync.refreshIfSignedIn();
            // The served config and the campaign are fetched likewise.
            ActivityConfig.fetch(getApplicationContext());
            // So is the silent update check; a newer version shows the update dialog.
            Double localVersion = UpdateChecker.getLocalVersion(this);
            // The update check is launched only when a local version could be read.
            if (localVersion != null) {
                AppUtils.launchCoroutine(UpdateChecker.scope, null, new ConfigTaskContinuation(localVersion, null, 8), 3);
            }
        }
    }

}
