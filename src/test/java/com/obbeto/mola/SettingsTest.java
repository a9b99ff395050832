package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import unnamed.LegalTexts;
import unnamed.ServerConfig;
import unnamed.UpdateChecker;

/** Jobs 15, 16 and 28: the settings sheet's rows, the calibration against the stock camera, the update check. */
public class SettingsTest extends ScreenTestBase {
    @Before
    @After
    public void noUpdate() {
        UpdateChecker.updateState.setValue(null);
    }

    private void openSettings() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("设置");
        assertTrue(shows("拍照倒计时"));
    }

    private void serveVersion(String version, String note, String storeUrl) throws Exception {
        synchronized (server) {
            server.config().put("latestVersion", version).put("note", note).put("storeUrl", storeUrl);
        }
    }

    private boolean toasted(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the settings once the start's silent check has asked the server. */
    private void openSettingsAfterTheSilentCheck() {
        openSettings();
        assertTrue(until(() -> server.requestLog().contains("GET /app/version")));
        idle(500);
    }

    @Test
    public void aNewerVersionShowsItsNotesAndOpensItsDownload() throws Exception {
        openSettingsAfterTheSilentCheck();
        assertTrue(shows("当前版本 3.0"));
        serveVersion("3.1", "修复了若干问题", "https://example.com/mola-3.1.apk");
        click("检查更新");
        assertTrue(shows("发现新版本"));
        assertTrue(shows("Mola 相机 3.1\n修复了若干问题"));
        click("立即更新");
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/mola-3.1.apk", started.getDataString());
    }

    @Test
    public void theSameVersionIsUpToDate() {
        openSettingsAfterTheSilentCheck();
        click("检查更新");
        assertTrue(toasted("已是最新"));
        assertFalse(texts(new ArrayList<>()).contains("发现新版本"));
    }

    @Test
    public void anUnreachableServerFailsTheCheck() {
        openSettingsAfterTheSilentCheck();
        ServerConfig.baseUrl = "http://127.0.0.1:1";
        click("检查更新");
        assertTrue(toasted("版本检查失败"));
    }

    @Test
    public void theStartFindsANewerVersionByItself() throws Exception {
        serveVersion("4.0", "", "");
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        assertTrue(shows("发现新版本"));
    }

    @Test
    public void aboutPrivacyAndAgreementShowTheirTexts() {
        openSettings();
        click("关于 Mola");
        assertTrue(shows("示例相机工作室"));
        click("确定");
        click("隐私政策");
        assertTrue(shows(LegalTexts.privacyPolicy));
        click(LegalTexts.privacyPolicy);
        click("用户协议");
        assertTrue(shows(LegalTexts.userAgreement));
    }
}
