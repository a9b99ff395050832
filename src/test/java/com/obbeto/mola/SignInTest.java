/*
 * Robolectric tests cover sign-in and account flows from the profile page. They include WeChat
 * sign-in with the SDK's reply sent from the test side, phone sign-in by SMS code, a review code
 * entered after a long press, sign-out, account deletion, and being signed out by a newer login
 * elsewhere. Each test checks the test server's request log, SessionManager's current user and the
 * session JSON stored in "mola_session". Helpers search the Compose roots of every window not
 * listed in earlier and act through semantics: OnClick on the nearest clickable ancestor, SetText
 * on a labelled field, or real touch events for a long press. A session can be planted before
 * launch from a token obtained over HTTP.
 */
package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.obbeto.mola.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.PhotoEnhancer;
import unnamed.SessionManager;
import unnamed.UserInfo;

/** Jobs 22-25 and the plan sync of job 3: sign-in (WeChat, phone, review code), the profile page, sign-out and deletion. */
public class SignInTest extends ScreenTestBase {
    /**
     * The Robolectric application shared by the package manager, the shared preferences and the
     * SDK calls in these tests.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /** Past the first visit, the profile page open. */
    private void openProfile() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("我的");
        assertTrue(shows("会员中心"));
    }

    /**
     * The device has WeChat: its package is installed. The stand-in's package can't carry WeChat's signature, so the
     * app's WeChat API is told not to check it (the test plays WeChat's part).
     */
    private void weChatInstalled() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a PackageInfo under WeChat's package name is what lets the SDK find WeChat
        // installed.
        Shadows.shadowOf(app.getPackageManager()).installPackage(weChat);
        Field check = Class.forName("com.tencent.mm.opensdk.openapi.BaseWXApiImplV10").getDeclaredField("checkSignature");
        check.setAccessible(true);
        // The field is set on the API instance the app itself holds, so the app's own requests
        // skip the signature check.
        check.setBoolean(PhotoEnhancer.Companion.getWxApi(app), false);
    }

    /** The request the app sent to WeChat: its command type (1 = SendAuth). */
    private int sentToWeChat() {
        Intent sent;
        // Drains started intents until one targets WeChat's package, consuming any others on the
        // way. It returns that intent's command type, or 0 when none was started.
        while ((sent = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (sent.getComponent() != null && "com.tencent.mm".equals(sent.getComponent().getPackageName())) {
                return sent.getIntExtra("_wxapi_command_type", 0);
            }
        }
        return 0;
    }

    /** WeChat answers the SendAuth through the SDK's own channel: the answer reaches WXEntryActivity. */
    private void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        // The response is written into a Bundle in the SDK's own format, plus the token key the
        // SDK looks for, then sent to the app's package as a sendresp message.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent answer;
        do {
            answer = Shadows.shadowOf(app).getNextStartedActivity();
        } while (answer != null && !WXEntryActivity.class.getName().equals(answer.getComponent().getClassName()));
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    private boolean requested(String line) {
        // True once the log holds this exact method-and-path line.
        return until(() -> server.requestLog().contains(line));
    }

    private boolean toasted(String text) {
        // Unlike the latest-toast checks in the other test classes, this matches any toast shown
        // so far with that text.
        return until(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void weChatSignInSavesTheSessionShowsTheUserAndSyncsThePlan() throws Exception {
        weChatInstalled();
        openProfile();
        click("点此微信登录");
        // A pending callback means the auth request went out and the app is waiting for the
        // answer.
        assertTrue(until(() -> PhotoEnhancer.pendingAuthCallback != null));
        // 1 is the SendAuth command type.
        assertEquals(1, sentToWeChat());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        assertTrue(requested("POST /auth/wechat"));
        assertTrue(shows("微信用户"));
        UserInfo user = SessionManager.currentUser();
        // The only account on the server must be the signed-in user, by token, and the same token
        // must be in the stored session JSON.
        assertEquals(server.accounts().values().iterator().next().token, user.token);
        assertTrue(app.getSharedPreferences("mola_session", Context.MODE_PRIVATE).getString("social.sessionUser.v1", "").contains(user.token));
        // The plan sync is the membership status GET that follows sign-in.
        assertTrue(requested("GET /membership/status"));
    }

    @Test
    public void aiAssistSignsInThroughWeChatFirst() throws Exception {
        weChatInstalled();
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("AI 辅助");
        // Signing in is the first step of the AI action: the tap sends the auth request just as
        // the profile's button does.
        assertTrue(until(() -> PhotoEnhancer.pendingAuthCallback != null));
        assertEquals(1, sentToWeChat());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-ai");
        assertTrue(requested("POST /auth/wechat"));
        // Signed in, the AI request goes on through its quota check and the overlay shows.
        assertTrue(shows("手动选主体"));
        assertEquals("微信用户", SessionManager.currentUser().nickname);
        // Back to Idle: the overlay stops animating before the launch ends.
        unnamed.EditorState.resetState();
        idle(100);
    }

    @Test
    public void withoutWeChatOrRefusedNobodySignsInAndTheCodeSaysWhy() throws Exception {
        openProfile();
        click("点此微信登录");
        // Without the package installed, the tap stops at this toast.
        assertTrue(toasted("未安装微信，请先安装微信后再登录"));
        weChatInstalled();
        click("点此微信登录");
        assertTrue(until(() -> PhotoEnhancer.pendingAuthCallback != null));
        // Turned down: no message, and nobody is signed in.
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        // Gives a message time to appear before asserting that none did.
        idle(500);
        assertFalse(texts(new ArrayList<>()).contains("微信授权未完成"));
        // Refused for the app (not a user's choice): the authorization did not complete, and the phone login is offered.
        click("点此微信登录");
        assertTrue(until(() -> PhotoEnhancer.pendingAuthCallback != null));
        weChatAnswers(BaseResp.ErrCode.ERR_BAN, null);
        assertTrue(shows("微信授权未完成"));
        assertTrue(shows("改用手机号登录？"));
        assertNull(SessionManager.currentUser());
        // No code reached the app, so nothing was posted to the WeChat auth endpoint.
        assertFalse(server.requestLog().contains("POST /auth/wechat"));
        click("手机号登录");
        assertTrue(shows("获取验证码"));
        // The phone route is kept: a later start's profile offers the phone login, and a tap opens it directly.
        assertTrue(until(() -> app.getSharedPreferences("mola_login_route", Context.MODE_PRIVATE).getBoolean("phone_only_after_wechat", false)));
        // Relaunching reads the stored route flag, so the profile offers phone login and its tap
        // opens the form directly.
        launch();
        click("我的");
        click("点此手机号登录");
        assertTrue(shows("获取验证码"));
    }

    @Test
    public void theReviewCodeSignsInForATrial() {
        openProfile();
        // The review-code dialog opens on a long press of the profile tab, and its field is the
        // first text field, hence the empty label.
        longPress("我的");
        type("", server.reviewCode());
        click("确定");
        assertTrue(toasted("已登录审核体验账号"));
        assertTrue(shows("审核体验账号"));
        assertTrue(requested("POST /auth/review"));
    }

    /** The phone route is the one offered (as after a WeChat authorization that did not complete); the phone login opens. */
    private void openPhoneLogin() {
        // Committed so the flag is stored before launch reads it.
        app.getSharedPreferences("mola_login_route", Context.MODE_PRIVATE).edit().putBoolean("phone_only_after_wechat", true).commit();
        openProfile();
        click("点此手机号登录");
        assertTrue(shows("手机号登录"));
    }

    @Test
    public void phoneSignInPicksTheCountrySendsTheCodeAndVerifiesIt() {
        openPhoneLogin();
        click("China mainland +86");
        assertTrue(shows("国家 / 地区"));
        type("搜索国家或国家码", "852");
        // Searching 852 filters the list. The row's text begins with a flag, so tapTop matches it
        // by its end, marked by the leading space.
        tapTop(" Hong Kong +852");
        assertTrue(shows("Hong Kong +852"));
        type("手机号", "91234567");
        click("获取验证码");
        assertTrue(requested("POST /auth/sms/send"));
        // The code the server sent is read back by the full number: +852 followed by 91234567.
        String code = server.smsCodeFor("+85291234567");
        type("验证码", code);
        click("登录");
        assertTrue(requested("POST /auth/sms/verify"));
        assertTrue(toasted("登录成功"));
        assertTrue(shows("手机用户4567"));
        // The user's id is "phone_" plus the number's digits without the plus sign, and the shown
        // name ends in the number's last four digits, 4567.
        assertEquals("phone_85291234567", SessionManager.currentUser().id);
    }

    @Test
    public void anEmptyNumberAndAWrongCodeEachGiveTheirMessage() {
        openPhoneLogin();
        click("获取验证码");
        // With the field empty, the format check fails before any request is sent.
        assertTrue(toasted("手机号格式不正确"));
        type("手机号", "13800138000");
        click("获取验证码");
        assertTrue(until(() -> server.smsCodeFor("+8613800138000") != null));
        // Picks a code the server did not send: 111111 when the sent code is 000000, and 000000
        // otherwise. The code is therefore wrong in every case.
        type("验证码", server.smsCodeFor("+8613800138000").equals("000000") ? "111111" : "000000");
        click("登录");
        assertTrue(toasted("验证码错误"));
        assertNull(SessionManager.currentUser());
    }

    @Test
    public void signOutClearsTheSession() throws Exception {
        reviewLogin();
        openProfile();
        click("退出登录");
        assertTrue(shows("退出登录不会删除你的账号数据。下次可用微信重新登录。"));
        // The confirmation dialog's button repeats the row's text, so tapTop taps it in the
        // top-most window rather than the row underneath.
        tapTop("退出登录");
        assertTrue(until(() -> SessionManager.currentUser() == null));
        assertTrue(shows("点此微信登录"));
        assertFalse(app.getSharedPreferences("mola_session", Context.MODE_PRIVATE).contains("social.sessionUser.v1"));
    }

    @Test
    public void accountDeletionCallsTheServerAndSignsOut() throws Exception {
        reviewLogin();
        openProfile();
        click("注销账号");
        assertTrue(shows("注销账号？"));
        tapTop("注销账号");
        assertTrue(toasted("账号已注销"));
        assertTrue(requested("POST /account/delete"));
        // Deletion must reach the server and leave it with no accounts.
        assertTrue(until(() -> server.accounts().isEmpty()));
        assertNull(SessionManager.currentUser());
    }

    @Test
    public void aLoginOnAnotherDeviceSignsThisOneOut() throws Exception {
        reviewLogin();
        // The same account signs in elsewhere: the server's newer token replaces this one's.
        postReview();
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        // The start's membership check runs first. After it, the stale session must be cleared,
        // the toast shown and auxState emptied.
        assertTrue(requested("GET /membership/status"));
        assertTrue(until(() -> SessionManager.currentUser() == null));
        assertTrue(toasted("账号已在其他设备登录，当前设备已退出"));
        assertTrue(until(() -> SessionManager.auxState.getValue() == null));
    }

    private String postReview() throws Exception {
        // Logs in with the review code over a plain HttpURLConnection, outside the app, and
        // returns the token in the JSON answer. Each call yields a newer token for the same
        // account.
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/auth/review").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        login.getOutputStream().write(new org.json.JSONObject().put("code", server.reviewCode()).toString().getBytes("UTF-8"));
        return new org.json.JSONObject(new String(login.getInputStream().readAllBytes(), "UTF-8")).getString("token");
    }

    /** Signed in before the start: the stand-in's review login hands out a token the start restores. */
    private String reviewLogin() throws Exception {
        String token = postReview();
        // Stores the session JSON under the key the app restores at start, with id "review" and
        // the token just issued.
        app.getSharedPreferences("mola_session", Context.MODE_PRIVATE).edit().putString("social.sessionUser.v1",
                new org.json.JSONObject().put("id", "review").put("nickname", "审核体验账号").put("token", token).toString()).commit();
        return token;
    }

    /** The node showing text and the Compose view it is in, in the top-most window that shows it. */
    private Object[] find(String text) {
        // Scans every window root not listed in earlier, and every Compose root inside each. Later
        // matches overwrite earlier ones, so the last window's last node with the text wins.
        assertTrue(shows(text));
        Object[] last = null;
        for (View root : WindowRoots.all()) {
            if (earlier.contains(root)) continue;
            List<View> views = new ArrayList<>();
            rootsOf(root, views);
            for (View view : views) {
                List<SemanticsNode> nodes = new ArrayList<>();
                List<String> texts = new ArrayList<>();
                // Searches the unmerged tree, so text nodes inside merged buttons can still be
                // found one by one.
                collectNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts, nodes);
                if (texts.contains(text)) last = new Object[]{nodes.get(texts.lastIndexOf(text)), view};
            }
        }
        if (last == null) throw new AssertionError("not shown: " + text);
        return last;
    }

    private void collectNode(SemanticsNode node, List<String> texts, List<SemanticsNode> nodes) {
        List<AnnotatedString> own = SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        // One entry per AnnotatedString keeps texts and nodes in step: a node with two texts
        // appears twice.
        if (own != null) for (AnnotatedString s : own) { texts.add(s.getText()); nodes.add(node); }
        for (SemanticsNode child : node.getChildren()) collectNode(child, texts, nodes);
    }

    /**
     * A tap on what shows text in the top-most window (a dialog's button that repeats the row that opened it); a text
     * starting with a space is a row's end (the country rows begin with a flag).
     */
    private void tapTop(String text) {
        // For a text with a leading space, waits until some shown text ends with it, then uses the
        // first full text that does. For example, " Hong Kong +852" resolves to the flagged
        // country row.
        if (text.startsWith(" ")) assertTrue(until(() -> texts(new ArrayList<>()).stream().anyMatch(t -> t.endsWith(text))));
        String shown = text.startsWith(" ") ? texts(new ArrayList<>()).stream().filter(t -> t.endsWith(text)).findFirst().get() : text;
        SemanticsNode node = (SemanticsNode) find(shown)[0];
        while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) node = node.getParent();
        ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        idle(100);
    }

    /** A long press on what shows text, as a finger would make it. */
    private void longPress(String text) {
        Object[] found = find(text);
        SemanticsNode node = (SemanticsNode) found[0];
        View view = (View) found[1];
        // The press lands at the centre of the node's bounds in root coordinates, sent to the
        // Compose view that holds it.
        Rect bounds = node.getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Compose times the press on the coroutines' own clock, in real time.
        for (int i = 0; i < 16; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(50);
        }
        // Ending with an up at the same point and with the same down time completes the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    private void rootsOf(View view, List<View> out) {
        // Collects every ViewRootForTest in the hierarchy, depth-first, including Compose roots
        // nested inside other views.
        if (view instanceof ViewRootForTest) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) rootsOf(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Types value into the text field labelled label (the first text field when label is empty). */
    @SuppressWarnings("unchecked")
    private void type(String label, String value) {
        // Waits until a matching field exists, then looks it up again and sets its text as an
        // AnnotatedString with no styles.
        assertTrue(until(() -> setText(label) != null));
        ((Function1<AnnotatedString, Boolean>) setText(label).getAction()).invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        idle(100);
    }

    private AccessibilityAction<?> setText(String label) {
        // The first match wins, in window order, unlike find, which takes the last.
        for (View root : WindowRoots.all()) {
            if (earlier.contains(root)) continue;
            List<View> views = new ArrayList<>();
            rootsOf(root, views);
            for (View v : views) {
                AccessibilityAction<?> found = fieldIn(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private AccessibilityAction<?> fieldIn(SemanticsNode node, String label) {
        AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
        if (action != null) {
            List<String> texts = new ArrayList<>();
            collectNode(node, texts, new ArrayList<>());
            // A node with SetText qualifies when the label is empty, or when any text in its own
            // subtree equals the label. Otherwise its children are searched in pre-order.
            if (label.isEmpty() || texts.contains(label)) return action;
        }
        for (SemanticsNode child : node.getChildren()) {
            AccessibilityAction<?> found = fieldIn(child, label);
            if (found != null) return found;
        }
        return null;
    }
}
