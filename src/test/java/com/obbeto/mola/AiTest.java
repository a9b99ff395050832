package com.obbeto.mola;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import com.obbeto.mola.server.StandInServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.CameraStage;
import unnamed.Telemetry;

/** The AI features from the start: AI assist, the AI photographer and the illustration collage. */
public class AiTest extends ScreenTestBase {
    private long visionCalls() {
        return server.requestLog().stream().filter("POST /ai/vision"::equals).count();
    }

    /** Types into the first text field the screen shows, as the keyboard would. */
    @SuppressWarnings("unchecked")
    private void type(String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (android.view.View root : WindowRoots.all()) if (!earlier.contains(root)) all(root, nodes);
        for (SemanticsNode node : nodes) {
            AccessibilityAction<?> set = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (set != null) {
                ((Function1<AnnotatedString, Boolean>) set.getAction()).invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
                idle(100);
                return;
            }
        }
        throw new AssertionError("no text field shows");
    }

    private static void all(android.view.View view, List<SemanticsNode> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) walk(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all(((android.view.ViewGroup) view).getChildAt(i), out);
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    @Test
    public void theAiPhotographerPlansATypedPromptOnThePreviewFrame() {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        launch();
        awaitBackCameraOpen();
        click("AI 摄影师");
        // An empty prompt gets the card's own answer: its button asks for one.
        assertTrue(shows("先告诉 AI 想拍什么"));
        type("海边逆光");
        click("让 AI 帮我拍");
        // The ready stage speaks its lines through /ai/tts.
        assertTrue(until(() -> server.requestLog().contains("POST /ai/tts")));
        click("我准备好了");
        // The preview's frame and the prompt go to /ai/vision; the plan's style panel shows what it answered.
        assertTrue(until(() -> Telemetry.getStage() == CameraStage.PlanReady));
        assertTrue(visionCalls() == 1);
        assertTrue(until(() -> texts(new ArrayList<>()).stream().anyMatch(text -> text.startsWith("「海边逆光」："))));
        // The panel's start runs the pose guide: each step is spoken through /ai/tts and checked on the frame through
        // /ai/vision.
        long spoken = server.requestLog().stream().filter("POST /ai/tts"::equals).count();
        click("重拍一遍");
        assertTrue(until(() -> Telemetry.getStage() == CameraStage.Executing));
        assertTrue(until(() -> server.requestLog().stream().filter("POST /ai/tts"::equals).count() > spoken));
        assertTrue(until(() -> visionCalls() > 1));
        // The guide tells the check's verdict: a fit (✓) or, as on the host's blank frame where no one is seen, the
        // server's feedback to try again.
        assertTrue(until(() -> String.valueOf(Telemetry.hint.getValue()).matches("(再试试：|✓ ).+")));
        Telemetry.close(false);
        idle(100);
    }

    /** A JPEG data URI of a plain grey frame, with a dark figure in its middle when someone stands in it. */
    private static String frame(boolean someone) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = image.createGraphics();
        paint.setColor(new java.awt.Color(180, 180, 180));
        paint.fillRect(0, 0, 160, 120);
        paint.setColor(new java.awt.Color(30, 30, 30));
        if (someone) paint.fillRect(60, 20, 40, 90);
        paint.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        return "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    /**
     * The pose guide's check (AiComposeService.evaluatePose): a verdict of 3 or more fits, so the guide says ✓ and moves
     * on; a frame the server sees no one in scores 1 and is tried again with the server's feedback.
     */
    @Test
    public void thePoseCheckFitsAFrameWithSomeoneInItAndNotAnEmptyOne() throws Exception {
        unnamed.PoseResult2 fit = unnamed.AiComposeService.evaluatePose(frame(true), "举起右手", "gentle", new unnamed.CancelToken());
        assertTrue(fit.passed && fit.score >= 3);
        unnamed.PoseResult2 empty = unnamed.AiComposeService.evaluatePose(frame(false), "举起右手", "gentle", new unnamed.CancelToken());
        assertTrue(!empty.passed && empty.score == 1);
    }

    /** Signs in through the stand-in server's review login; the start restores the token. */
    private StandInServer.Account signIn() throws Exception {
        reviewSignIn();
        return server.account("review_" + server.reviewCode());
    }

    private static android.hardware.SensorManager sensors() {
        return (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
    }

    /**
     * Signed in, on a device with a rotation-vector sensor (which the overlay's subject locker follows), AI assist is
     * started from the camera screen.
     */
    private void startAssist() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        signIn();
        org.robolectric.Shadows.shadowOf(sensors()).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR));
        launch();
        awaitBackCameraOpen();
        click("AI 辅助");
        assertTrue(shows("AI 正在识别画面主体…"));
    }

    /** The phone lies still: its rotation is the identity. */
    private static void holdStill() {
        org.robolectric.Shadows.shadowOf(sensors()).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(
                sensors().getDefaultSensor(android.hardware.Sensor.TYPE_ROTATION_VECTOR), new float[] {0f, 0f, 0f, 1f}).build());
    }

    /** An assist session left open (a failed check) keeps the overlay's per-frame pulse going, which an unbounded idle never ends. */
    @org.junit.After
    public void endAssist() {
        unnamed.EditorState.resetState();
        prefs.smartStyleMode.setValue("manual");
        unnamed.AdjustmentStore.selectPalette(0, null);
        idle(100);
    }

    @Test
    public void aiAssistSendsThePreviewFrameAndCoachesAManuallyPickedSubject() throws Exception {
        startAssist();
        // The session reads the preview's frame and sends it to /ai/vision.
        assertTrue(until(() -> visionCalls() > 0));
        // The manual pick: a tap on the subject locks it in the target circle and coaching follows it.
        click("手动选主体");
        assertTrue(shows("点击画面中想拍的主体"));
        android.view.View screen = activity.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f, y = screen.getHeight() / 2f;
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
        holdStill();
        // The phone already points at the goal, so coaching settles the subject in the circle at once.
        assertTrue(until(() -> unnamed.EditorState.lockSettled));
        // The crop it settled on (the pick's 0.34-wide box when nothing is detected) is zoomed to by the hardware.
        assertTrue(until(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("MolaAiZoom").stream()
                .anyMatch(item -> item.msg.matches("硬件放大接管: 1\\.0 → [2-9].*"))));
        // Then the session is ready for the shutter.
        assertTrue(shows("构图和美颜已就绪，请按快门键拍照"));
    }

    @Test
    public void aiAssistFramesTheSceneItReadsAndCoachesItIntoTheCircle() throws Exception {
        startAssist();
        holdStill();
        // The AI composition mode plans the scene from the frame's read, without a pick: the circle is locked, coaching
        // follows it and, as the phone already points at it, the scene settles and the session is ready for the shutter.
        assertTrue(shows("构图和美颜已就绪，请按快门键拍照"));
        assertTrue(visionCalls() > 0 && org.robolectric.shadows.ShadowLog.getLogsForTag("AiCompose").stream()
                .anyMatch(item -> item.msg.startsWith("lock") && item.msg.contains("lockedOk=true")));
    }

    /**
     * 智能调色和滤镜 set to 智能滤镜 (as its row's SettingsWriter kind 2 does): once the session is ready, the settled frame
     * goes to /ai/vision with the app's LUT ids, and the first one picked for the frame is the grade.
     */
    @Test
    public void theSmartFilterModeAppliesTheFilterTheServerPicksForTheFrame() throws Exception {
        new unnamed.SettingsWriter(prefs, 2).invoke("filter");
        startAssist();
        holdStill();
        assertTrue(until(() -> unnamed.EditorState.getActiveFilter() != null));
        String lut = unnamed.EditorState.getActiveFilter().lutFilterIds.get(0);
        assertTrue(until(() -> lut.equals(unnamed.AdjustmentStore.getLutId())));
        assertTrue(!unnamed.ConfigHelper.isOriginalLut(lut) && unnamed.ConfigHelper.configs.stream().anyMatch(item -> item.id.equals(lut)));
    }

    @Test
    public void aUsedUpAiTrialOpensTheMembershipPage() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        signIn().aiTrialRemaining = 0;
        launch();
        // The day's trials as the start syncs them from the server (until then unknown, which lets one use through).
        assertTrue(until(() -> unnamed.DailyQuota.counter.getIntValue() == 0));
        click("AI 辅助");
        assertTrue(shows("Mola 会员权益"));
        assertTrue(unnamed.EditorState.getState() == unnamed.CropPhase.Idle);
    }

    @Test
    public void theCollagePickerShowsTheDaysQuotaTheServerKeeps() throws Exception {
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        prefs.prefs.edit().putBoolean("collageGuideShown", true).commit();
        StandInServer.Account account = signIn();
        account.illustrateDailyRemaining = 0;
        account.illustrateCredits = 5;
        launch();
        click("拼贴");
        assertTrue(shows("插画风格"));
        assertTrue(shows("今日剩余 0 次 · 积分 5"));
    }
}
