/*
 * Launches the app's root on the camera screen and drives its controls through the ScreenTestBase
 * helpers, checking labels on screen, toasts, log lines and the values written to
 * SharedPreferences. Most tests mark the usage tips as seen before launch so that dialog does not
 * cover the controls; the first-visit and first-start tests leave those flags unset instead.
 * Settings are seeded through prefs before launch and read back through prefs.prefs afterwards, so
 * each check sees what the app saved, not just what it shows.
 */
package com.obbeto.mola;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Size;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.common.util.concurrent.ListenableFuture;

import com.obbeto.mola.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.CameraController;
import unnamed.CameraPrefs;
import unnamed.CameraStage;
import unnamed.FeatureFlags;
import unnamed.Telemetry;
import unnamed.ServerConfig;

/** Jobs 6-7 and 12: past privacy and onboarding the root shows the camera screen, its controls and the first-visit tips. */
public class CameraScreenTest extends ScreenTestBase {
    @Test
    public void theCameraScreenShowsItsControls() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        assertTrue(shows("设置"));
        assertTrue(shows("翻转"));
        assertTrue(shows("AI 摄影师"));
        assertTrue(shows("我的"));
    }

    @Test
    public void ratioCountdownAndFlashChangesAreSaved() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        prefs.flashMode.setValue("off");
        prefs.livePhotoEnabled.setValue(Boolean.FALSE);
        launch();
        // The ratio button is labelled with the current ratio, so its text is read from prefs to
        // find it.
        click((String) prefs.aspectRatio.getValue());
        click("倒计时 关");
        click("闪光 关");
        click("实况 关");
        // Holds only if the stored ratio differs from 3:4; an absent key also reads as 3:4 and
        // fails.
        assertTrue(!"3:4".equals(prefs.prefs.getString("aspectRatio", "3:4")));
        assertTrue(prefs.prefs.getInt("shutterCountdown", 0) > 0);
        // Flash was seeded as off; one tap stores auto.
        assertTrue("auto".equals(prefs.prefs.getString("flashMode", "off")));
        // Live photo was seeded off; its tap stores true.
        assertTrue(prefs.prefs.getBoolean("livePhotoEnabled", false));
    }

    @Test
    public void theShutterCountsDownThenSavesThePhoto() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        // A 3 s countdown, shown first as 3.
        prefs.setShutterCountdown(3);
        launch();
        awaitBackCameraOpen();
        click("拍照");
        // The countdown shows first and holds the shot back.
        assertTrue(shows("3"));
        // No save toast yet: the shot is held back while counting.
        assertFalse("已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown's steps are real seconds; then the camera stand-in's frame is taken and saved (on a loaded
        // machine this takes longer than one default wait).
        assertTrue(until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 1200));
    }

    @Test
    public void theAlbumOpensOverTheCameraAndCloses() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("相册");
        assertTrue(shows("相册里还没有照片"));
        click("关闭");
        // Closing removes the album's empty-state text from every window.
        assertFalse(texts(new ArrayList<>()).contains("相册里还没有照片"));
    }

    @Test
    public void recordWithoutAVideoStreamSaysSoAndStaysOff() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("录像");
        // Robolectric's camera binds no video stream, so startRecording refuses and the button shows 录像 again.
        assertTrue("录像未就绪".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows("录像"));
    }

    @Test
    public void theFirstCollageTapShowsTheIntroAndClosingItSavesItAndShowsThePicker() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        // commit writes synchronously, so the flag is false before launch reads it.
        prefs.prefs.edit().putBoolean("collageGuideShown", false).commit();
        launch();
        click("拼贴");
        assertTrue(shows("插画拼贴"));
        // The intro has its own window; back is sent to every window opened since launch except
        // the activity's, which closes it.
        for (View root : WindowRoots.all()) if (!earlier.contains(root) && root != activity.getWindow().getDecorView()) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        idle(100);
        // Closing the intro stores the flag so it won't show again, and the style picker follows.
        assertTrue(prefs.prefs.getBoolean("collageGuideShown", false));
        assertTrue(shows("插画风格"));
    }

    @Test
    public void theFirstVisitShowsTheUsageTipsOnce() {
        // usageTipsShown is left unset, so the tips show.
        launch();
        assertTrue(shows("使用提示"));
        click("知道了");
        assertTrue(prefs.prefs.getBoolean("usageTipsShown", false));
        assertFalse(texts(new ArrayList<>()).contains("使用提示"));

        // A second launch reads the stored flag and goes straight to the camera controls.
        launch();
        assertTrue(shows("设置"));
        assertFalse(texts(new ArrayList<>()).contains("使用提示"));
    }

    @Test
    public void aFirstStartThroughPrivacyAndOnboardingOpensTheBackCamera() {
        prefs.privacyAgreed.setValue(Boolean.FALSE);
        // Both flags are cleared in SharedPreferences, and privacyAgreed in prefs' own state too,
        // so the launch starts at the privacy screen.
        prefs.prefs.edit().putBoolean("privacyAgreed", false).putBoolean("hasCompletedOnboarding", false).commit();
        launch();
        click("同意并继续");
        click("跳过");
        awaitBackCameraOpen();
    }

    @Test
    public void flipSavesTheFacing() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        awaitBackCameraOpen();
        click("翻转");
        // From the default back camera, one flip stores front.
        assertTrue(prefs.prefs.getBoolean("cameraFacingFront", false));
    }

    @Test
    public void theProfileDialogOpens() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("我的");
        assertTrue(shows("会员中心"));
    }

    @Test
    public void theAiPhotographerShowsItsPromptCard() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("AI 摄影师");
        assertTrue(shows("没灵感？点一下当起点（可叠加多个）"));
    }

    @Test
    public void theSettingsSheetOpens() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("设置");
        assertTrue(shows("拍照倒计时"));
    }

    @Test
    public void theLensProbeListsTheCamerasTheDeviceReports() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        awaitBackCameraOpen();
        // The camera start posts the tele-lens detection 4 s after the bind; it lists every camera first.
        assertTrue(until(() -> logged("相机[0] 朝向=后") && logged("相机[1] 朝向=前")));
    }

    @Test
    public void aiAssistSpendsADailyTrialAndShowsItsOverlay() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        // A signed-in user: the stand-in server's review login hands out a token the start restores.
        reviewSignIn();
        launch();
        // The review login's account is looked up by its code so its trial count can be read as it
        // changes.
        StandInServer.Account account = server.account("review_" + server.reviewCode());
        // Read after launch but before the click, so only the AI-assist use is counted.
        int trials = account.aiTrialRemaining;
        click("AI 辅助");
        assertTrue(shows("手动选主体"));
        // The crop phase is static state; Warming shows the overlay has started.
        assertTrue(unnamed.EditorState.stateFlow.getValue() == unnamed.CropPhase.Warming);
        // One of today's trials is spent, and the use is reported to the server.
        assertTrue(until(() -> account.aiTrialRemaining == trials - 1));
        // Back to Idle: the overlay stops animating before the launch ends.
        unnamed.EditorState.resetState();
        idle(100);
    }
}
