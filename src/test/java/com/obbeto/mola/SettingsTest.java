/*
 * Robolectric tests drive the settings sheet through Compose semantics nodes. They flip switches
 * and tap options, then check the stored preferences and the running CameraController's fields.
 * They also run the calibration screen on two flat-grey photos and with its slider, and point the
 * version check at the test server's config to see the update dialog, the up-to-date toast and the
 * failure toast. Static update and calibration state is reset around every test. Helpers climb
 * from a text node to its nearest clickable ancestor, or walk forward to the next switch in
 * depth-first order, and invoke OnClick or SetProgress directly instead of dispatching touches.
 */
package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.CalibrationParams;
import unnamed.CameraController;
import unnamed.LegalTexts;
import unnamed.MediaUtils;
import unnamed.ServerConfig;
import unnamed.UpdateChecker;

/** Jobs 15, 16 and 28: the settings sheet's rows, the calibration against the stock camera, the update check. */
public class SettingsTest extends ScreenTestBase {
    /**
     * Runs both before and after each test, because UpdateChecker.updateState and
     * MediaUtils.sharedState are static and would carry a found update or a saved calibration from
     * one test into the next.
     */
    @Before
    @After
    public void noUpdateNorCalibration() {
        UpdateChecker.updateState.setValue(null);
        MediaUtils.sharedState = new CalibrationParams();
        // Uses commit rather than apply, so the clear is written synchronously before savedEv can
        // read the file again.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("mola_calibration", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Reads the EV saved under the device-scoped key. NaN stands for nothing saved, so an equality
     * check against a number fails instead of quietly matching a default of 0.
     */
    private static float savedEv() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("mola_calibration", Context.MODE_PRIVATE)
                .getFloat(MediaUtils.deviceScopedKey("ev"), Float.NaN);
    }

    /** The value the calibration screen shows beside a slider's label. */
    private String valueOf(String label) {
        // Relies on texts returning strings in tree order, with a slider's value right after its
        // label. If the label is absent, indexOf gives -1 and this returns the first text rather
        // than failing.
        List<String> texts = texts(new ArrayList<>());
        return texts.get(texts.indexOf(label) + 1);
    }

    /** The last node showing text (the Mola sample's slot, where both slots say 点击选择), tapped. */
    private void clickLast(String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        // Both sample slots show the same placeholder, so lastIndexOf picks the second slot. The
        // climb below stops at the first ancestor carrying an OnClick action, since the text node
        // itself has none.
        SemanticsNode node = nodes.get(texts(nodes).lastIndexOf(text));
        while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) node = node.getParent();
        ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // Lets the tap's work run, so the picker request it starts is recorded before pickPhoto
        // reads it.
        idle(100);
    }

    /** Answers the photo picker the tap started with a photo of one grey the run made. */
    private void pickPhoto(String name, int grey) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // A 64x48 image of one uniform grey gives the decoded sample a known brightness. The
        // calibration test uses 170 for the stock sample and 90 for Mola's.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(grey, grey, grey));
        // The native graphics' JNI class references are set up by the first buffer copy; here, on the test's thread
        // (set up on the picker's IO thread, they are not found there and the process aborts).
        bitmap.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(bitmap.getByteCount()));
        // Written as a JPEG at quality 95 into the cache, so the picker's answer can carry a plain
        // file Uri.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Takes the request the last tap started. If the tap started none, picker is null and the
        // next line throws.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // Answers with RESULT_OK and the file's Uri in the data, the way a system picker returns
        // its choice.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(100);
    }

    /**
     * Each switch is reset both in memory and in storage, since the sheet writes both, as the
     * first test checks. prefs can be null here, and then there is nothing to restore.
     */
    @After
    public void settingsAsTheyWere() {
        if (prefs == null) return;
        prefs.lightTrailEnabled.setValue(Boolean.FALSE);
        prefs.showGuideLines.setValue(Boolean.FALSE);
        prefs.nightModeEnabled.setValue(Boolean.FALSE);
        // Multi-frame denoise is put back on, unlike the other switches, which go back off.
        prefs.multiFrameDenoiseEnabled.setValue(Boolean.TRUE);
        prefs.prefs.edit().remove("lightTrailEnabled").remove("showGuideLines").remove("shutterCountdown")
                .remove("nightModeEnabled").remove("multiFrameDenoiseEnabled").commit();
    }

    /** Flips the switch in the row of a label (the row's text is not itself clickable): the first switch after it. */
    private void toggle(String label) {
        assertTrue(shows(label));
        List<SemanticsNode> nodes = new ArrayList<>();
        // texts fills nodes in step with the strings it returns, so the label's index in one list
        // gives its node in the other.
        SemanticsNode text = nodes.get(texts(nodes).indexOf(label));
        SemanticsNode root = text;
        while (root.getParent() != null) root = root.getParent();
        List<SemanticsNode> all = new ArrayList<>();
        // With a null action, collect gathers every node of the tree in pre-order, so the nodes
        // after the label in this list come after it in the tree.
        collect(root, null, all);
        int at = 0;
        while (all.get(at).getId() != text.getId()) at++;
        for (SemanticsNode node : all.subList(at, all.size())) {
            // A node counts as the switch when it carries both a Role and an OnClick action. A
            // plain text node has neither, so the search moves past the label to the first control
            // that follows it.
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getRole()) != null
                    && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
                ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                idle(100);
                return;
            }
        }
        // Reached only when no node with a role and a click action follows the label in its tree.
        throw new AssertionError("no switch after " + label);
    }

    private void openSettings() {
        // Every screen-opening helper in these tests sets usageTipsShown before launch. The
        // countdown row's label then confirms that the sheet is open.
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        click("设置");
        assertTrue(shows("拍照倒计时"));
    }

    private void serveVersion(String version, String note, String storeUrl) throws Exception {
        // The server's config is changed under the server's lock, the same lock every test takes
        // before editing what the server answers.
        synchronized (server) {
            server.config().put("latestVersion", version).put("note", note).put("storeUrl", storeUrl);
        }
    }

    private boolean toasted(String text) {
        // Only the latest toast is compared, so a later toast hides an earlier match.
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the settings once the start's config fetch and silent check have both asked the server. */
    private void openSettingsAfterTheSilentCheck() {
        openSettings();
        // Waits for two version GETs in the request log, the start's config fetch and its silent
        // check, before any test changes the served version. This way the start's own requests see
        // the default version.
        assertTrue(until(() -> java.util.Collections.frequency(server.requestLog(), "GET /app/version") >= 2));
        idle(500);
    }

    @Test
    public void theRowsChangeTheirSettingsAndTheCameraFollows() {
        openSettings();
        awaitBackCameraOpen();
        CameraController controller = controller();
        // The camera starts open. Turning light trail on must lead the running controller to start
        // closing.
        assertFalse(controller.closing);
        toggle("流光快门");
        assertTrue(prefs.prefs.getBoolean("lightTrailEnabled", false));
        assertTrue(until(() -> controller.closing));
        toggle("辅助线");
        assertEquals(Boolean.TRUE, prefs.showGuideLines.getValue());
        assertTrue(prefs.prefs.getBoolean("showGuideLines", false));
        // Tapping the 3s option must set the countdown to 3.
        click("3s");
        assertEquals(3, prefs.shutterCountdown.getIntValue());
        click("自动");
        assertEquals("auto", prefs.flashMode.getValue());
        assertEquals("auto", prefs.prefs.getString("flashMode", null));
        // Flash "auto" must reach three places: the preference, its stored string and the
        // controller's flashMode. The controller changes asynchronously, hence the until.
        assertTrue(until(() -> "auto".equals(controller.flashMode)));
    }

    /** Night mode and multi-frame denoise, copied into the controller by the camera's setup, reach it during the visit. */
    @Test
    public void nightModeAndDenoiseSwitchedInTheSheetReachTheRunningCamera() {
        openSettings();
        awaitBackCameraOpen();
        CameraController controller = controller();
        // Both start at their defaults, with auto brightness off and the feature on. Night mode
        // switched on must turn autoBrightnessEnabled on, and denoise switched off must turn
        // featureSupported off.
        assertFalse(controller.autoBrightnessEnabled);
        assertTrue(controller.featureSupported);
        toggle("夜间模式");
        assertTrue(prefs.prefs.getBoolean("nightModeEnabled", false));
        assertTrue(until(() -> controller.autoBrightnessEnabled));
        toggle("暗光多帧降噪");
        assertTrue(until(() -> !controller.featureSupported));
    }

    @Test
    public void aNewerVersionShowsItsNotesAndOpensItsDownload() throws Exception {
        openSettingsAfterTheSilentCheck();
        assertTrue(shows("当前版本 3.0"));
        // 3.1 is newer than the app's 3.0, so the dialog's body shows the name and version, then
        // the note on the next line.
        serveVersion("3.1", "修复了若干问题", "https://example.com/mola-3.1.apk");
        click("检查更新");
        assertTrue(shows("发现新版本"));
        assertTrue(shows("Mola 相机 3.1\n修复了若干问题"));
        click("立即更新");
        // The update button must start a VIEW intent whose data is exactly the served store URL.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/mola-3.1.apk", started.getDataString());
    }

    @Test
    public void theSameVersionIsUpToDate() {
        openSettingsAfterTheSilentCheck();
        // With the served version unchanged, the manual check ends in the up-to-date toast and no
        // dialog.
        click("检查更新");
        assertTrue(toasted("已是最新"));
        assertFalse(texts(new ArrayList<>()).contains("发现新版本"));
    }

    /** Minor 12 ranks below a higher major: 2.12 is older than 3.0. */
    @Test
    public void anOlderVersionWithATwoDigitMinorIsUpToDate() throws Exception {
        openSettingsAfterTheSilentCheck();
        // The served version is 2.12 with an empty note and URL. Compared part by part with 3.0,
        // major 2 is below 3, so the minor 12 never counts.
        serveVersion("2.12", "", "");
        click("检查更新");
        assertTrue(toasted("已是最新"));
        assertFalse(texts(new ArrayList<>()).contains("发现新版本"));
    }

    @Test
    public void anUnreachableServerFailsTheCheck() {
        openSettingsAfterTheSilentCheck();
        // Nothing listens on port 1 of the loopback address, so the connection fails and the check
        // must report failure.
        ServerConfig.baseUrl = "http://127.0.0.1:1";
        click("检查更新");
        assertTrue(toasted("版本检查失败"));
    }

    @Test
    public void theStartFindsANewerVersionByItself() throws Exception {
        // Served before launch, 4.0 must be found by the start's own check, with no tap.
        serveVersion("4.0", "", "");
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        assertTrue(shows("发现新版本"));
    }

    @Test
    public void aboutPrivacyAndAgreementShowTheirTexts() {
        openSettings();
        click("关于 Mola");
        assertTrue(shows("Mola 相机 3.0"));
        click("确定");
        // Each dialog must be gone before the next row is tapped. The privacy text is tapped
        // directly to dismiss its page.
        assertTrue(until(() -> !texts(new ArrayList<>()).contains("Mola 相机 3.0")));
        click("隐私政策");
        assertTrue(shows(LegalTexts.privacyPolicy));
        click(LegalTexts.privacyPolicy);
        assertTrue(until(() -> !texts(new ArrayList<>()).contains(LegalTexts.privacyPolicy)));
        click("用户协议");
        assertTrue(shows(LegalTexts.userAgreement));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCalibrationEstimatesFromTwoSamplesAndSavesIt() throws Exception {
        openSettings();
        click("对比原相机");
        click("点击选择");
        // The stock sample is grey 170 and Mola's is grey 90. The Mola sample is darker, so the
        // estimate has a non-zero EV to find.
        pickPhoto("stock.jpg", 170);
        clickLast("点击选择");
        pickPhoto("mola.jpg", 90);
        // Both samples show (decoded off the main thread) before the estimate.
        assertTrue(shows("Mola 校准后"));
        click("一键估算");
        // The estimate counts as done once the EV value moves off +0.0.
        assertTrue(until(() -> !"+0.0".equals(valueOf("曝光 EV"))));
        String estimated = valueOf("曝光 EV");
        click("保存");
        assertTrue(toasted("校准已保存"));
        // The saved float, formatted as the screen shows it (sign and one decimal), must equal the
        // displayed estimate. The shared parameters must hold exactly the same value.
        assertEquals(estimated, String.format("%+.1f", savedEv()));
        assertEquals(savedEv(), MediaUtils.sharedState.ev, 0f);
        // Closed, the settings leave the next photo's processing (CameraController.stillProcessor) with the calibration.
        android.view.View sheet = WindowRoots.all().get(WindowRoots.all().size() - 1);
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(until(() -> !texts(new ArrayList<>()).contains("拍照倒计时")));
        // A photo at the Mola sample's grey of 90, run through stillProcessor, must come out
        // brighter in red. This shows the saved calibration is applied after the sheet closes.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 90, 90));
        assertTrue(until(() -> controller().stillProcessor != null));
        int graded = ((Bitmap) controller().stillProcessor.invoke(photo)).getPixel(1, 1);
        assertTrue(Color.red(graded) > 90);
    }

    @Test
    public void theSlidersAdjustTheCalibrationAndResetClearsIt() {
        openSettings();
        click("对比原相机");
        List<SemanticsNode> sliders = new ArrayList<>();
        collectSliders(sliders);
        // The first slider collected is taken as the EV slider. Setting its progress to 1.0 must
        // show +1.0.
        AccessibilityAction<?> setProgress = SemanticsConfigurationKt.getOrNull(sliders.get(0).getConfig(), SemanticsActions.INSTANCE.getSetProgress());
        ((kotlin.jvm.functions.Function1<Float, Boolean>) setProgress.getAction()).invoke(1.0f);
        assertTrue(until(() -> "+1.0".equals(valueOf("曝光 EV"))));
        click("保存");
        assertTrue(toasted("校准已保存"));
        assertEquals(1.0f, savedEv(), 0f);
        // Reopening the calibration must show the saved +1.0, so the screen loads what was stored.
        click("对比原相机");
        assertTrue(shows("+1.0"));
        click("恢复默认");
        assertTrue(until(() -> "+0.0".equals(valueOf("曝光 EV"))));
        click("保存");
        // After reset and save, the stored EV must be 0 and the shared parameters must report the
        // default.
        assertTrue(until(() -> savedEv() == 0f));
        assertTrue(MediaUtils.sharedState.isDefault());
    }

    /**
     * Roots are reached only from nodes that carry text. The seen set visits each root once, so a
     * slider is never collected twice.
     */
    private void collectSliders(List<SemanticsNode> out) {
        List<SemanticsNode> nodes = new ArrayList<>();
        texts(nodes);
        java.util.Set<SemanticsNode> seen = new java.util.HashSet<>();
        for (SemanticsNode node : nodes) {
            SemanticsNode root = node;
            while (root.getParent() != null) root = root.getParent();
            if (seen.add(root)) collect(root, SemanticsActions.INSTANCE.getSetProgress(), out);
        }
    }

    /**
     * Depth-first pre-order, each node before its children. A null action collects every node, and
     * otherwise only nodes carrying that action are collected.
     */
    private static void collect(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey<?> action, List<SemanticsNode> out) {
        if (action == null || SemanticsConfigurationKt.getOrNull(node.getConfig(), action) != null) out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, action, out);
    }
}
