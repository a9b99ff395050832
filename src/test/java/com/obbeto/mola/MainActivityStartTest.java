package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.obbeto.mola.server.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.ActivePlanStore;
import unnamed.CameraPrefs;
import unnamed.DailyQuota;
import unnamed.DeviceIdProvider;
import unnamed.ServerConfig;
import unnamed.SessionManager;
import unnamed.UserInfo;

/** Jobs 2-5: MainActivity restores saved state, then the root shows privacy, onboarding and the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The base URL is set before any activity starts, so every request made during a launch
        // reaches this test's server.
        ServerConfig.baseUrl = server.baseUrl();
        context = RuntimeEnvironment.getApplication();
        ScreenTestBase.restartComposeDispatcher();
        // A fresh install, whatever an earlier test in this process left in the process-wide stores.
        CameraPrefs.Companion.getInstance(context).privacyAgreed.setValue(Boolean.FALSE);
        // Clearing the whole file also drops hasCompletedOnboarding, so a launch shows onboarding
        // again after the privacy screen.
        appPrefs().edit().clear().commit();
        SessionManager.sessionUser.setValue(null);
    }

    @After
    public void tearDown() {
        // The plan sync is awaited before the server stops, so its request is answered while the
        // server still runs.
        ScreenTestBase.awaitPlanSync();
        server.stop();
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the work those steps posted, so the first screen is composed before its texts are
        // read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Depth-first, first child first: returns the semantics root of the first Compose-owned view
     * found, or null if there is none.
     */
    private static SemanticsNode root(View view) {
        if (view instanceof ViewRootForTest) {
            return ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Preorder: a node's own texts come before its children's, so the list follows the tree's
     * order, and a node carrying several text entries adds each one.
     */
    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> own = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (own != null) for (AnnotatedString text : own) texts.add(text.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }

    private static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(root(activity.getWindow().getDecorView()), texts);
        return texts;
    }

    /**
     * Preorder as in collect, and the first match wins, so a duplicate text deeper or later in the
     * tree is never reached.
     */
    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> own = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (own != null) for (AnnotatedString t : own) if (t.getText().equals(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the nearest clickable node holding the text, as a tap on it would. */
    private static void click(MainActivity activity, String text) {
        SemanticsNode node = find(root(activity.getWindow().getDecorView()), text);
        // The text often sits on a child of the clickable node, such as a button's label, so the
        // walk climbs through parents until one has a click action.
        while (node != null) {
            AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (action != null) {
                ((Function0<?>) action.getAction()).invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
            node = node.getParent();
        }
        throw new AssertionError("nothing clickable shows " + text);
    }

    /** The settings the app keeps through CameraPrefs (one instance per process). */
    private SharedPreferences appPrefs() {
        return CameraPrefs.Companion.getInstance(context).prefs;
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void savedStateIsRestoredOnStart() throws Exception {
        prefs("mola_session").edit().putString("social.sessionUser.v1",
                new JSONObject().put("id", "u1").put("nickname", "小明").put("token", "t1").toString()).commit();
        // The plan expired a second ago, so the start leaves no active plan.
        prefs("mola_membership").edit().putString("activePlanId", "yearly")
                .putLong("expireAtMillis", System.currentTimeMillis() - 1000L).commit();
        // The stored day is long past, so the start resets the remaining count from 1 to the daily
        // 6 and writes today's date.
        prefs("mola_ai_trial").edit().putString("day", "2000-01-01").putInt("remaining", 1).commit();

        launch();

        UserInfo user = (UserInfo) SessionManager.sessionUser.getValue();
        assertEquals("u1", user.id);
        assertEquals("t1", user.token);
        assertNull(ActivePlanStore.activePlan.getValue());
        assertEquals(6, DailyQuota.counter.getIntValue());
        assertEquals(6, prefs("mola_ai_trial").getInt("remaining", -1));
        assertEquals(DailyQuota.todayDateString(), prefs("mola_ai_trial").getString("day", null));
    }

    /** The device id (X-Mola-Device) is read only once the terms are agreed; the plan sync then carries it. */
    @Test
    public void theDeviceIdGoesOutOnlyAfterTheAgreement() throws Exception {
        // Cleared so that the id seen after the agreement must be one read in this test, and the
        // null check before it means something.
        DeviceIdProvider.cachedDeviceId = null;
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d4e8b706");
        ScreenTestBase.reviewSignIn(server);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull(DeviceIdProvider.cachedDeviceId);
        click(controller.get(), "同意并继续");
        // The id is the ANDROID_ID with an "a:" prefix: 5f3a9c21d4e8b706 becomes
        // a:5f3a9c21d4e8b706.
        assertEquals("a:5f3a9c21d4e8b706", DeviceIdProvider.cachedDeviceId);
        // A pause and resume lets the app sync again now that the id is known; the server's
        // account for the review sign-in then records that device.
        controller.pause().resume();
        // The review sign-in's account is keyed by "review_" followed by the server's review code.
        String openid = "review_" + server.reviewCode();
        assertTrue(ScreenTestBase.until(() -> "a:5f3a9c21d4e8b706".equals(server.account(openid).device)));
    }

    @Test
    public void firstStartAsksForPrivacyThenOnboardingThenLeavesIt() {
        MainActivity activity = launch();
        assertTrue(texts(activity).contains("同意并继续"));

        // Agreeing stores privacyAgreed and replaces the privacy screen with onboarding, whose
        // skip control is 跳过.
        click(activity, "同意并继续");
        assertTrue(appPrefs().getBoolean("privacyAgreed", false));
        assertFalse(texts(activity).contains("同意并继续"));
        assertTrue(texts(activity).contains("跳过"));

        // Skipping stores hasCompletedOnboarding and leaves onboarding.
        click(activity, "跳过");
        assertTrue(appPrefs().getBoolean("hasCompletedOnboarding", false));
        assertFalse(texts(activity).contains("跳过"));
    }
}
