/*
 * Robolectric tests cover the profile page's share, rate, support and campaign rows. Each test
 * opens the profile past the usage tips, taps rows by their text and checks the resulting toast,
 * clipboard text or started intent. Before launch, tests edit the test server's activity and
 * config maps under its lock to serve a campaign, the lifetime-plan switch, a price and the
 * illustration flag. noCampaign runs before and after every test. It clears the static campaign,
 * the popup flag and the default price, and removes the stored copies of the served config, so
 * nothing carries into the next test.
 */
package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;


import java.io.File;
import java.util.ArrayList;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityConfig;
import unnamed.AppConfigLoader;
import unnamed.CreditsFeature;
import unnamed.FeatureFlags;

/** Jobs 26 and 27 from the profile page: share and invite, rate, support, the campaign and the served config. */
public class ShareAndPromoTest extends ScreenTestBase {
    @Before
    @After
    public void noCampaign() {
        ActivityConfig.INSTANCE.setCurrentCampaign(null);
        ActivityConfig.popupVisible.setValue(Boolean.FALSE);
        // 98 is put back as the default price after any test that served another.
        AppConfigLoader.defaultPrice.setIntValue(98);
        // prefs can be null before the first launch. The stored config keys are removed so a value
        // kept by one test is not read at the next start.
        if (prefs != null) prefs.prefs.edit().remove("lifetimeBuyable").remove("lifetimePriceYuan").remove("illustrationEnabled").commit();
    }

    /** Serves a campaign; its notice pops up only where a test lets the lifetime plan be bought. */
    private void serveCampaign(String version, String title, String body, boolean buyable) throws Exception {
        synchronized (server) {
            // The campaign and the buyable switch are set together under the server's lock.
            server.activity().put("version", version).put("title", title).put("body", body);
            server.config().put("lifetimeBuyable", buyable);
        }
    }

    private void openProfile() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("我的");
        assertTrue(shows("会员中心"));
    }

    private boolean toasted(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item of the primary clip. It throws if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent started() {
        Intent[] next = {null};
        // The one-element array lets the lambda hand out the intent it polled. If none starts
        // before until gives up, this returns null.
        until(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void answers(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Registers an activity, in a package named after the Uri's scheme, that answers a VIEW of
        // exactly this Uri. With checkActivities on, only such registered Uris can be started.
        info.activityInfo.packageName = "app.for." + Uri.parse(uri).getScheme();
        info.activityInfo.name = "Viewer";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void weChatFriendAndMomentsSendThroughTheSdkWhichAnswersThatWeChatIsMissing() {
        openProfile();
        click("分享给好友");
        click("微信好友");
        assertTrue(toasted("未安装微信"));
        // Clears the first toast so the second check cannot pass on it, since toasted reads only
        // the latest toast.
        ShadowToast.reset();
        click("分享给好友");
        click("微信朋友圈");
        assertTrue(toasted("未安装微信"));
    }

    @Test
    public void theInvitePosterIsMadeAndOfferedToOtherApps() {
        openProfile();
        click("分享给好友");
        click("邀请海报（带二维码）");
        Intent chooser = started();
        // The poster goes out as a chooser wrapping a JPEG SEND through the app's FileProvider
        // authority, and the file must exist and be non-empty under cache/share.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obbeto.mola.fileprovider", poster.getAuthority());
        assertTrue(new File(new File(activity.getCacheDir(), "share"), "mola_invite.jpg").length() > 0);
    }

    @Test
    public void copyingTheDownloadLinkPutsItOnTheClipboard() {
        openProfile();
        click("分享给好友");
        click("复制下载链接");
        assertTrue(toasted("链接已复制"));
        assertEquals("https://download.example/s/invite", clipboard());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebPage() {
        // With activity checking on, starting a VIEW that nothing answers fails. With only the web
        // page answered, the rate row opens it. Once the market Uri is answered too, the same row
        // must open the market instead.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answers("https://share.example/s/zY3aqu");
        openProfile();
        click("给我们好评");
        assertEquals(Uri.parse("https://share.example/s/zY3aqu"), started().getData());
        answers("market://details?id=com.obbeto.mola");
        click("给我们好评");
        assertEquals(Uri.parse("market://details?id=com.obbeto.mola"), started().getData());
    }

    @Test
    public void contactSupportCopiesTheAddress() {
        openProfile();
        click("联系客服");
        assertTrue(toasted("客服邮箱已复制：support@mail.example"));
        assertEquals("support@mail.example", clipboard());
    }

    @Test
    public void theActivityPageSaysWhenThereIsNoCampaign() {
        openProfile();
        click("活动");
        assertTrue(shows("暂无活动"));
    }

    @Test
    public void theActivityPageShowsTheCampaignTheServerAnswers() throws Exception {
        serveCampaign("lifetime-98", "永久会员 98 元", "限时一次买断，永久使用。", false);
        openProfile();
        // The campaign arrives asynchronously. The shows checks after the tap are what fail if it
        // never comes.
        until(() -> ActivityConfig.INSTANCE.getCurrentCampaign() != null);
        click("活动");
        assertTrue(shows("永久会员 98 元"));
        assertTrue(shows("限时一次买断，永久使用。"));
    }

    @Test
    public void aCampaignOfAnotherVersionShowsTheDefaultCampaign() throws Exception {
        serveCampaign("summer", "夏日活动", "夏日活动正文", false);
        openProfile();
        until(() -> ActivityConfig.INSTANCE.getCurrentCampaign() != null);
        click("活动");
        // The served version "summer" is not accepted, so the page falls back to the default
        // campaign's image text and never shows the served title.
        assertTrue(shows(ActivityConfig.defaultCampaign.image));
        assertFalse(texts(new ArrayList<>()).contains("夏日活动"));
    }

    @Test
    public void theCampaignNoticePopsUpOnceWhileTheConfigLetsTheLifetimePlanBeBought() throws Exception {
        serveCampaign("lifetime-98", "永久会员 98 元", "限时一次买断，永久使用。", true);
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        // With lifetimeBuyable true, the notice pops up on its own after launch.
        assertTrue(until(() -> ActivityConfig.popupVisible.getValue()));
        click("我的");
        click("我知道了");
        assertFalse(texts(new ArrayList<>()).contains("我知道了"));
        synchronized (server) {
            server.config().put("lifetimeBuyable", false);
        }
        // Clears the static campaign and popup flag so the second launch starts fresh, now served
        // as not buyable.
        noCampaign();
        launch();
        assertTrue(until(() -> ActivityConfig.INSTANCE.getCurrentCampaign() != null));
        // Gives the popup time to appear, so the check after it is meaningful.
        idle(500);
        assertFalse(ActivityConfig.popupVisible.getValue());
    }

    @Test
    public void theConfigFetchedAtTheStartSetsPriceBuyableAndIllustration() throws Exception {
        synchronized (server) {
            // The server answers price 128, not buyable and illustration off.
            server.config().put("lifetimePriceYuan", 128).put("lifetimeBuyable", false).put("illustrationEnabled", false);
        }
        // Collage mode is forced on first, so seeing it off afterwards shows the served
        // illustration flag reached it.
        FeatureFlags.setCollageMode(true);
        openProfile();
        assertTrue(until(() -> AppConfigLoader.defaultPrice.getIntValue() == 128));
        assertFalse(prefs.prefs.getBoolean("lifetimeBuyable", true));
        assertFalse(CreditsFeature.isEnabled());
        assertFalse(FeatureFlags.isCollageMode());
        // Once the config applies, the profile must still show and the illustration-credits row
        // must be gone.
        assertTrue(until(() -> shows("会员中心") && !texts(new ArrayList<>()).contains("插画积分")));
    }
}
