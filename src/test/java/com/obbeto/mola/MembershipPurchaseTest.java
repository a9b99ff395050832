package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.tencent.mm.opensdk.constants.Build;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import com.obbeto.mola.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.obbeto.mola.server.PlayBillingStandIn;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.ActivePlanStore;
import unnamed.MembershipPlan;
import unnamed.PaymentMethod;
import unnamed.PurchaseHandler;
import unnamed.PhotoEnhancer;

/** Membership purchase and illustration credits (jobs 20 and 21): every channel answers unpaid unless a test says. */
public class MembershipPurchaseTest extends ScreenTestBase {

    /** The plan a paid purchase activates lives as long as the process: no other test starts with it. */
    @After
    public void noPlanAfter() {
        ActivePlanStore.clearActivePlan();
    }

    /** Taps the clickable box just before text among its siblings (a check box has no text of its own). */
    private void tickBefore(String text) {
        shows(text);
        List<SemanticsNode> nodes = new ArrayList<>();
        SemanticsNode label = nodes.get(texts(nodes).indexOf(text));
        List<SemanticsNode> siblings = label.getParent().getChildren();
        for (int i = siblings.size() - 1; i >= 0; i--) {
            if (siblings.get(i).getId() != label.getId()) continue;
            for (int j = i - 1; j >= 0; j--) {
                AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(siblings.get(j).getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (action != null) {
                    ((Function0<?>) action.getAction()).invoke();
                    idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no box before " + text);
    }

    private void openMembership() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        reviewSignIn();
        launch();
        click("我的");
        click("会员中心");
    }

    private static boolean sdkLogged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(text)) return true;
        return false;
    }

    /** WeChat's answer to a payment, delivered to the app's WXPayEntryActivity as WeChat delivers it. */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        Intent answer = new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    }

    @Test
    public void wechatPayAnswersUnpaidAndThePlanStays() throws Exception {
        // The lifetime price comes from the server's config; at this price the plan shows its promotion.
        server.config().put("lifetimePriceYuan", 128);
        openMembership();
        assertTrue(shows("¥12"));
        assertTrue(shows("¥128"));
        assertTrue(shows("活动价，一次买断永久享有"));
        click("微信");
        click("微信开通 包年");
        assertEquals("请先阅读并勾选《会员服务协议》", ShadowToast.getTextOfLatestToast());
        tickBefore("我已阅读并同意");
        click("微信开通 包年");
        assertTrue(until(() -> server.requestLog().contains("POST /wechat/createOrder")));
        assertTrue(until(() -> PhotoEnhancer.pendingPayCallback != null));
        // The PayReq went to the OpenSDK, which finds no WeChat to hand it to; WeChat's answer comes back all the same.
        assertTrue(sdkLogged("MicroMsg.SDK.WXApiImplV10", "sendReq"));
        wechatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertTrue(shows("支付失败，请稍后重试"));
        assertNull(ActivePlanStore.getActivePlan());
        assertEquals("NOTPAY", server.orders().get(0).status());
    }

    @Test
    public void alipayAnswersUnpaidAndThePlanStays() throws Exception {
        // Alipay's service is not here: every host but the loopback stand-in goes to a closed port.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? List.of(Proxy.NO_PROXY)
                        : List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            openMembership();
            click("支付宝");
            tickBefore("我已阅读并同意");
            click("支付宝开通 包年");
            assertTrue(until(() -> server.requestLog().contains("POST /alipay/createOrder")));
            // The order goes to the Alipay SDK's PayTask, which finds neither Alipay's app nor its service and answers 4000.
            assertTrue(until(() -> shows("支付失败，请稍后重试")));
            assertNull(ActivePlanStore.getActivePlan());
            assertEquals("NOTPAY", server.orders().get(0).status());
        } finally {
            ProxySelector.setDefault(system);
        }
    }

    @Test
    public void creditPacksAnswerUnpaidAndTheBalanceStays() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        reviewSignIn();
        launch();
        click("我的");
        click("充值");
        assertTrue(shows("¥6"));
        assertTrue(shows("¥18"));
        tickBefore("我已阅读并同意");
        click("微信支付 ¥18 · 购买 70 积分");
        assertTrue(until(() -> server.requestLog().contains("POST /wechat/createOrder")));
        assertTrue(until(() -> PhotoEnhancer.pendingPayCallback != null));
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("NOTPAY", server.orders().get(0).status());
        assertEquals(0, server.account("review_" + server.reviewCode()).illustrateCredits);
    }

    @Test
    public void aSignedOutUserIsAskedToSignInBeforeBuyingCredits() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("我的");
        click("充值");
        tickBefore("我已阅读并同意");
        click("微信支付 ¥18 · 购买 70 积分");
        // Paying needs a WeChat sign-in first; there is no WeChat on this device to sign in with, and no order is made.
        assertTrue(until(() -> "未安装微信，请先安装微信后再登录".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.orders().isEmpty());
    }

    /**
     * The membership sheet's pay button with Google Play chosen. The sheet's own option row offers WeChat and Alipay only
     * (a first-commit list), so the test hands the sheet's handler the Google Play choice the row never makes.
     */
    private MutableState<Object> payOnGooglePlay(MembershipPlan plan) {
        MutableState<Object> message = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        new PurchaseHandler(activity, CoroutineScopeKt.MainScope(), state(true), state(false), () -> Unit.INSTANCE, state(false), message,
                state(plan), state(PaymentMethod.GOOGLE_PLAY)).invoke();
        return message;
    }

    private static MutableState<Object> state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Test
    public void googlePlayAnswersUnpaidAndThePlanStays() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        reviewSignIn();
        launch();
        // Google Play answers that the buyer did not pay.
        payOnGooglePlay(MembershipPlan.LIFETIME);
        assertTrue(until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(ActivePlanStore.getActivePlan());
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void aPaidGooglePlayPurchaseIsVerifiedAndThePlanShowsActive() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        reviewSignIn();
        launch();
        PlayBillingStandIn.paid = true;
        try {
            payOnGooglePlay(MembershipPlan.LIFETIME);
            assertTrue(until(() -> ActivePlanStore.getActivePlan() == MembershipPlan.LIFETIME));
        } finally {
            PlayBillingStandIn.paid = false;
        }
        // The purchase was verified with the server, which then reports the plan.
        assertTrue(until(() -> {
            List<String> requests = server.requestLog();
            return requests.subList(requests.indexOf("POST /play/verify"), requests.size()).contains("GET /membership/status");
        }));
        assertEquals("PAID", server.orders().get(0).status());
        assertEquals("lifetime", server.account("review_" + server.reviewCode()).planId);
        click("我的");
        assertTrue(shows("永久会员 · 尊享全部功能"));
        assertTrue(shows("已开通"));
    }
}
