package com.obbeto.mola;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.json.JSONObject;

import unnamed.ActivePlanStore;
import unnamed.AuthTokenStore;
import unnamed.BarStyle;
import unnamed.BaseComposeActivity;
import unnamed.CalibrationParams;
import unnamed.CameraPrefs;
import unnamed.ComposableLambda;
import unnamed.ComposeHostView;
import unnamed.ContentLayoutParams;
import unnamed.DailyQuota;
import unnamed.DarkModeDetector;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeStrategy;
import unnamed.IllustrateQuota;
import unnamed.IntStateHolder;
import unnamed.LifecycleOwnerLookup;
import unnamed.LoginRouteStore;
import unnamed.MediaUtils;
import unnamed.MembershipPlan;
import unnamed.MembershipPlanParser;
import unnamed.NoiseSummaryCache;
import unnamed.PlanSync;
import unnamed.RangeUtils;
import unnamed.SavedStateOwnerLookup;
import unnamed.StringChecks;
import unnamed.UserInfo;
import unnamed.ViewModelStoreOwnerLookup;

public final class MainActivity extends BaseComposeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0. 恢复所有持久化状态（从 SharedPreferences 读取）
        String sessionJson = (AuthTokenStore.prefs = getApplicationContext().getSharedPreferences("mola_session", 0))
                .getString("social.sessionUser.v1", null);
        String empty = "";
        if (sessionJson != null) {
            try {
                // The id is required: a missing id throws, and the session is then left
                // unrestored. Blank avatar and token values become null.
                JSONObject object = new JSONObject(sessionJson);
                String id = object.getString("id");
                String nickname = object.optString("nickname", "Mola 用户");
                String avatarUrl = object.optString("avatarUrl", "");
                String avatar = StringChecks.isBlank(avatarUrl) ? null : avatarUrl;
                String tokenRaw = object.optString("token", "");
                String token = StringChecks.isBlank(tokenRaw) ? null : tokenRaw;
                UserInfo user = new UserInfo(id, nickname, avatar, token);
                AuthTokenStore.sessionUser.setValue(user);
            } catch (Exception e) {
                // 会话数据无法解析时忽略
            }
        }

        // The prefs handle is stored on LoginRouteStore as a side effect of this read.
        boolean phoneOnly = (LoginRouteStore.prefs = getApplicationContext().getSharedPreferences("mola_login_route", 0))
                .getBoolean("phone_only_after_wechat", false);
        LoginRouteStore.phoneOnlyAfterWechat.setValue(phoneOnly);

        SharedPreferences membershipPrefs = getApplicationContext().getSharedPreferences("mola_membership", 0);
        ActivePlanStore.prefs = membershipPrefs;
        String activePlanId = membershipPrefs.getString("activePlanId", null);
        MembershipPlan plan = MembershipPlanParser.fromId(activePlanId);
        long expireAt = membershipPrefs.getLong("expireAtMillis", 0L);
        // 只恢复未过期的会员
        if (plan != null && expireAt > System.currentTimeMillis()) {
            ActivePlanStore.activePlan.setValue(plan);
            ActivePlanStore.expireAtMillis.setValue(expireAt);
        } else {
            // The store is cleared explicitly, so a null plan or a past expiry reads as no
            // membership. The expiry defaults to 0 when it was never saved.
            ActivePlanStore.activePlan.setValue(null);
            ActivePlanStore.expireAtMillis.setValue(0L);
        }

        SharedPreferences trialPrefs = getApplicationContext().getSharedPreferences("mola_ai_trial", 0);
        DailyQuota.prefs = trialPrefs;
        String savedDay;
        // Falls back to "" so the equals() checks below never see null.
        if (trialPrefs == null || (savedDay = trialPrefs.getString("day", "")) == null) {
            savedDay = "";
        }
        SharedPreferences currentTrialPrefs = DailyQuota.prefs;
        // The default of 6 matches the daily reset value used on the next line.
        int savedRemaining = currentTrialPrefs != null ? currentTrialPrefs.getInt("remaining", 6) : 6;
        // 跨天后重置为每日次数
        int remaining = savedDay.equals(DailyQuota.day = DailyQuota.today()) ? savedRemaining : 6;
        DailyQuota.remaining.setInt(remaining);
        if (!savedDay.equals(DailyQuota.day)) {
            // Only writes on a day change, saving the reset count and the new day. On the same day
            // the stored values are kept as they are.
            DailyQuota.persist();
        }

        IntStateHolder limit = IllustrateQuota.limit;
        SharedPreferences illustratePrefs = getApplicationContext().getSharedPreferences("mola_illustrate_quota", 0);
        IllustrateQuota.prefs = illustratePrefs;
        boolean known = illustratePrefs.getBoolean("known", false);
        IllustrateQuota.known.setValue(known);
        // The limit must be set before remaining is computed, because remaining falls back to it.
        // The limit defaults to 1.
        limit.setInt(illustratePrefs.getInt("limit", 1));
        int credits = illustratePrefs.getInt("credits", 0);
        IllustrateQuota.credits.setInt(credits);
        String illustrateDay = illustratePrefs.getString("day", "");
        // On the same day the saved remaining is used, defaulting to the limit. On another day
        // remaining resets to the limit, and the new day is not persisted here.
        int illustrateRemaining = (illustrateDay == null ? "" : illustrateDay).equals(IllustrateQuota.day = IllustrateQuota.today())
                ? illustratePrefs.getInt("remaining", limit.getInt()) : limit.getInt();
        IllustrateQuota.remaining.setInt(illustrateRemaining);

        // The key includes the device model and a version suffix, so each model keeps its own
        // summary.
        String summary = getSharedPreferences("mola_noise", 0).getString("lastSummary_" + Build.MODEL + "_v2", "");
        NoiseSummaryCache.lastSummary = summary != null ? summary : empty;

        SharedPreferences calibrationPrefs = getApplicationContext().getSharedPreferences("mola_calibration", 0);
        float ev = calibrationPrefs.getFloat(MediaUtils.calibrationKey("ev"), 0.0F);
        int black = calibrationPrefs.getInt(MediaUtils.calibrationKey("black"), 0);
        int white = calibrationPrefs.getInt(MediaUtils.calibrationKey("white"), 0);
        float gamma = calibrationPrefs.getFloat(MediaUtils.calibrationKey("gamma"), 1.0F);
        float contrast = calibrationPrefs.getFloat(MediaUtils.calibrationKey("contrast"), 1.0F);
        float saturation = calibrationPrefs.getFloat(MediaUtils.calibrationKey("sat"), 1.0F);
        float sharpen = calibrationPrefs.getFloat(MediaUtils.calibrationKey("sharpen"), 1.0F);
        float warmth = calibrationPrefs.getFloat(MediaUtils.calibrationKey("warmth"), 0.0F);
        float tint = calibrationPrefs.getFloat(MediaUtils.calibrationKey("tint"), 0.0F);
        // Stored values are clamped into fixed ranges, e.g. ev 3.5 becomes 2.0 and gamma 0.5
        // becomes 0.7. Offsets default to 0 and multipliers to 1.0.
        CalibrationParams params = new CalibrationParams(
                RangeUtils.coerceInFloat(ev, -2.0F, 2.0F),
                RangeUtils.coerceInInt(black, -20, 30),
                RangeUtils.coerceInInt(white, -40, 40),
                RangeUtils.coerceInFloat(gamma, 0.7F, 1.4F),
                RangeUtils.coerceInFloat(contrast, 0.7F, 1.4F),
                RangeUtils.coerceInFloat(saturation, 0.5F, 1.6F),
                RangeUtils.coerceInFloat(sharpen, 0.0F, 2.0F),
                RangeUtils.coerceInFloat(warmth, -1.0F, 1.0F),
                RangeUtils.coerceInFloat(tint, -1.0F, 1.0F));
        MediaUtils.calibration = params;
        // The version is bumped every time the calibration is replaced, including on every
        // onCreate.
        MediaUtils.calibrationVersion++;

        // 1. 沉浸式状态栏/导航栏
        DarkModeDetector detector = DarkModeDetector.INSTANCE;
        // The status bar gets 0 for both scrim values, while the navigation bar gets the default
        // light and dark scrims.
        BarStyle statusBarStyle = new BarStyle(0, 0, detector);
        BarStyle navigationBarStyle = new BarStyle(EdgeToEdgeDefaults.lightScrim, EdgeToEdgeDefaults.darkScrim, detector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = (Boolean) detector.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) detector.invoke(navigationResources);
        int sdk = Build.VERSION.SDK_INT;
        // Picks the setup path by API level: 29 and above, 26 to 28, or below 26.
        EdgeToEdgeStrategy strategy = sdk >= 29 ? new EdgeToEdgeApi29() : sdk >= 26 ? new EdgeToEdgeApi26() : new EdgeToEdgeBase();
        Window window = getWindow();
        strategy.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);

        // 2. 设置 Compose UI：复用已有的宿主视图，否则新建并挂上 ViewTree owner
        ComposableLambda content = MediaUtils.altSentinel;
        // getChildAt(0) returns null when content is empty. instanceof is then false, so a new
        // host is built.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existing;
        if (childAt instanceof ComposeHostView) {
            existing = (ComposeHostView) childAt;
        } else {
            existing = null;
        }
        // Reusing an existing host replaces its content instead of adding a second host view.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
        } else {
            ComposeHostView hostView = new ComposeHostView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
            View rootView = getWindow().getDecorView();
            // Each owner tag is set only when none is found, so owners already attached are kept.
            // They are set before setContentView so they are in place when the host is attached.
            if (LifecycleOwnerLookup.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwnerLookup.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwnerLookup.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(hostView, ContentLayoutParams.defaultLayoutParams);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The plan refresh runs on every resume, but only after privacy agreement.
        if ((Boolean) CameraPrefs.Companion.forActivity(this).privacyAgreed.getValue()) {
            PlanSync.refreshIfSignedIn();
        }
    }

}
