package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs 26 and 27 from the profile page: share and invite, rate, support, the campaign and the served config. */
public class ShareAndPromoTest extends ScreenTestBase {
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
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent started() {
        Intent[] next = {null};
        until(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void answers(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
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
}
