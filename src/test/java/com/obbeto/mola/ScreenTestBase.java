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

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraInternal;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import unnamed.CameraController;
import unnamed.CameraPrefs;
import unnamed.CameraStage;
import unnamed.FeatureFlags;
import unnamed.Telemetry;
import unnamed.ServerConfig;

/**
 * What the screen tests share: the device (a back and a front camera, CAMERA granted, touch mode), the server's
 * stand-in, a launch of MainActivity past privacy and onboarding, and reading and tapping what its windows show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected StandInServer server;
    protected CameraPrefs prefs;

    @Before
    public void setUp() throws Exception {
        restartComposeDispatcher();
        server = StandInServer.start();
        ServerConfig.baseUrl = server.baseUrl();
        // A phone starts in touch mode; Robolectric does not. Out of it Compose treats input as keyboard, focuses the
        // settings sheet's drag handle and keeps its tooltip popup open, which asks for a frame on every frame.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The device: a back and a front camera, as Robolectric's camera2 shadows report them.
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager shadowManager = Shadows.shadowOf(manager);
        // The user has let the app use the camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowManager.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowManager.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        // CameraX keeps one provider per process; an earlier start may have made it before these cameras existed.
        ProcessCameraProvider.shutdown().get();
        prefs = CameraPrefs.Companion.getInstance(RuntimeEnvironment.getApplication());
        prefs.privacyAgreed.setValue(Boolean.TRUE);
        // CameraPrefs lives as long as the process; each test starts from a first visit.
        prefs.usageTipsShown.setValue(Boolean.FALSE);
        prefs.shutterCountdown.setIntValue(0);
        prefs.flashMode.setValue("off");
        prefs.livePhotoEnabled.setValue(Boolean.FALSE);
        FeatureFlags.collageStep.setValue(unnamed.CollageStep.None);
        FeatureFlags.setCollageMode(false);
        unnamed.EditorState.resetState();
        unnamed.SessionManager.sessionUser.setValue(null);
        prefs.cameraFacingFront.setValue(Boolean.FALSE);
        Telemetry.stage.setValue(CameraStage.Idle);
        // The hidden-lens scan (which opens the cameras itself, 4 s after the bind) has run on this device before.
        prefs.prefs.edit().putBoolean("privacyAgreed", true).putBoolean("hasCompletedOnboarding", true)
                .putBoolean(prefs.hiddenUwKey("scan_done"), true)
                .putBoolean("cameraFacingFront", false).putString("flashMode", "off").putBoolean("livePhotoEnabled", false).commit();
    }

    /**
     * Compose runs the coroutines and frames of every composition on one main-thread dispatcher per process; it posts a
     * message and a frame callback for its next run and posts no other while it waits for them. Robolectric empties the
     * main looper between tests, so a coroutine resumed from another thread as a test ended loses that message, and the
     * dispatcher, still waiting, never runs a coroutine or a frame again: no LaunchedEffect of any later launch starts
     * (the camera never binds, the album never loads). Each test lets it post again and run what waits in it (among
     * that, Compose's process-wide snapshot observer).
     */
    static void restartComposeDispatcher() {
        kotlinx.coroutines.CoroutineDispatcher main = (kotlinx.coroutines.CoroutineDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(main, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(main, "scheduledFrameDispatch", false);
        main.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }

    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams(new Size(4000, 3000), new Size(1440, 1080)));
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, Boolean.FALSE);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        return characteristics;
    }

    /** The back camera's characteristics, for a test to set what its camera has. */
    protected static org.robolectric.shadows.ShadowCameraCharacteristics backCamera() throws Exception {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        return Shadow.extract(manager.getCameraCharacteristics("0"));
    }

    /** A camera's streams: these JPEG sizes, and the preview's and analysis' sizes every test camera has. */
    protected static android.hardware.camera2.params.StreamConfigurationMap streams(Size... jpegSizes) {
        StreamConfigurationMapBuilder builder = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : jpegSizes) builder.addOutputSize(0x21, size);
        return builder
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1920, 1440))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1440))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1440, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1280, 720))
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240)).build();
    }

    @After
    public void tearDown() throws Exception {
        // The launches end as the user leaving them would, and CameraX, on its own threads, stops, so nothing of
        // this start reaches the next test. A camera still opening or closing is let settle first.
        if (!launches.isEmpty()) until(ScreenTestBase::camerasSettled);
        for (org.robolectric.android.controller.ActivityController<MainActivity> launched : launches) launched.pause().stop().destroy();
        ProcessCameraProvider.shutdown().get();
        ShadowLooper.idleMainLooper();
        awaitPlanSync();
        server.stop();
    }

    /**
     * Waits (at most 20 s) for the plan refreshes a start launched on the IO threads (PlanSync.scope): one still running
     * as the next test begins sends this test's token to that test's server, whose 401 signs its user out.
     */
    static void awaitPlanSync() {
        until(() -> !kotlinx.coroutines.JobKt.getJob(unnamed.PlanSync.scope.getCoroutineContext()).getChildren().iterator().hasNext());
    }

    /**
     * The gallery (the MediaStore stand-in, read back as an app granted readPermission) and a plain scene the camera
     * stand-in shows, for the tests that shoot or record from the camera screen, past the first-visit tips.
     */
    protected AlbumTest.MediaStoreStandIn galleryAndScene(String readPermission) {
        AlbumTest.MediaStoreStandIn media = Robolectric.buildContentProvider(AlbumTest.MediaStoreStandIn.class).create(android.provider.MediaStore.AUTHORITY).get();
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(readPermission);
        android.graphics.Bitmap scene = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        scene.eraseColor(android.graphics.Color.rgb(200, 160, 120));
        // In native graphics the JNI class references are set up by the first buffer copy, here on the test's thread.
        scene.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(scene.getByteCount()));
        com.obbeto.mola.server.CameraStandIn.show(scene);
        return media;
    }

    protected MainActivity activity;
    private final List<org.robolectric.android.controller.ActivityController<MainActivity>> launches = new ArrayList<>();
    /** The windows that were open before the current launch; the launch's own are the rest. */
    protected final java.util.Set<View> earlier = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    protected MainActivity launch() {
        earlier.addAll(WindowRoots.all());
        launches.add(Robolectric.buildActivity(MainActivity.class).setup());
        activity = launches.get(launches.size() - 1).get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Runs the main looper's tasks due in the next ms (the clock moves with them). Bounded, unlike
     * ShadowLooper.idleMainLooper: the AI assist overlay animates frame by frame for as long as it shows, and each
     * frame Robolectric schedules moves its clock on, so an idle "until nothing is due" never ends while it shows
     * (the AI assist test sends it back to Idle before its launch ends).
     */
    protected static void idle(long ms) {
        ShadowLooper main = Shadows.shadowOf(android.os.Looper.getMainLooper());
        long end = android.os.SystemClock.uptimeMillis() + ms;
        for (int i = 0; i < 5000; i++) {
            if (main.isIdle()) {
                java.time.Duration next = main.getNextScheduledTaskTime();
                if (next.isZero() || next.toMillis() > end) break;
            }
            main.runOneTask();
        }
        long now = android.os.SystemClock.uptimeMillis();
        if (now < end) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(end - now));
    }

    private static List<SemanticsNode> roots(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) out.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) roots(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<String> texts, List<SemanticsNode> nodes) {
        List<AnnotatedString> own = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (own != null) for (AnnotatedString text : own) { texts.add(text.getText()); nodes.add(node); }
        for (SemanticsNode child : node.getChildren()) collect(child, texts, nodes);
    }

    /** Texts of every Compose window the app shows (the screen and any dialog). */
    protected List<String> texts(List<SemanticsNode> nodesOut) {
        List<String> texts = new ArrayList<>();
        for (View root : WindowRoots.all()) if (!earlier.contains(root)) for (SemanticsNode node : roots(root, new ArrayList<>())) collect(node, texts, nodesOut);
        return texts;
    }

    /** Idles the main looper, giving CameraX's and the coroutines' own threads real time too, until done (at most 20 s). */
    protected static boolean until(java.util.function.BooleanSupplier done) {
        return until(done, 400, 100);
    }

    /**
     * Waits for done over the given number of rounds of 50 ms, the looper's clock kept at the machine's pace: for work on
     * other threads that a loaded machine makes slow, which the program's own timeouts would otherwise overtake.
     */
    protected static boolean until(java.util.function.BooleanSupplier done, int rounds) {
        return until(done, rounds, 50);
    }

    private static boolean until(java.util.function.BooleanSupplier done, int rounds, long looperMillis) {
        for (int i = 0; i < rounds; i++) {
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(looperMillis);
        }
        return done.getAsBoolean();
    }

    protected boolean shows(String text) {
        return until(() -> texts(new ArrayList<>()).contains(text));
    }

    /**
     * Idles until CameraX reports the back camera open, so the screen's bind (on CameraX's own threads) has run, and its
     * frames come. The preview's frame check 2 s after the launch's last bind usually finds the camera still opening (the
     * looper's clock runs ahead of CameraX's threads) and rebinds once; with the frames come, the checks pending pass.
     */
    protected void awaitBackCameraOpen() {
        int[] seen = {-1};
        assertTrue("the back camera never opened", until(() -> {
            int frames = com.obbeto.mola.server.CameraStandIn.framesDelivered();
            boolean coming = seen[0] >= 0 && frames > seen[0];
            seen[0] = frames;
            return backCameraOpen() && coming;
        }));
    }

    protected static boolean backCameraOpen() {
        return cameraStates().get("0") == CameraInternal.State.OPEN;
    }

    /** No camera is opening or closing. */
    protected static boolean camerasSettled() {
        for (CameraInternal.State state : cameraStates().values()) {
            if (state != CameraInternal.State.OPEN && state != CameraInternal.State.CLOSED && state != CameraInternal.State.RELEASED) return false;
        }
        return true;
    }

    /**
     * CameraX's own state of each camera, by id. The public CameraInfo.getCameraState() can't tell: CameraX posts a
     * new public state only when it differs from the one the main looper has delivered, and the paused main looper
     * delivers nothing while the test thread sleeps, so a close and reopen in that time leaves it at OPENING with the
     * camera open (the re-binds 400 and 1200 ms after each resume make one on most starts).
     */
    private static java.util.Map<String, CameraInternal.State> cameraStates() {
        java.util.Map<String, CameraInternal.State> states = new java.util.HashMap<>();
        try {
            ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication());
            if (!provider.isDone()) return states;
            CameraX cameraX = ReflectionHelpers.getField(ReflectionHelpers.getField(provider.get(), "lifecycleCameraProvider"), "cameraX");
            if (cameraX == null) return states;
            java.util.Map<String, ListenableFuture<CameraInternal.State>> fetched = new java.util.HashMap<>();
            for (CameraInternal camera : cameraX.getCameraRepository().getCameras()) {
                fetched.put(camera.getCameraInfoInternal().getCameraId(), camera.getCameraState().fetchData());
            }
            // The states are read on the main thread.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            for (java.util.Map.Entry<String, ListenableFuture<CameraInternal.State>> state : fetched.entrySet()) {
                if (state.getValue().isDone()) states.put(state.getKey(), state.getValue().get());
            }
        } catch (Exception e) {
            // Not started yet, or shut down.
        }
        return states;
    }

    protected void click(String text) {
        shows(text);
        List<SemanticsNode> nodes = new ArrayList<>();
        List<String> texts = texts(nodes);
        SemanticsNode node = nodes.get(texts.indexOf(text));
        while (node != null) {
            AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (action != null) {
                ((Function0<?>) action.getAction()).invoke();
                idle(100);
                return;
            }
            node = node.getParent();
        }
        throw new AssertionError("nothing clickable shows " + text);
    }

    /** A signed-in user: the stand-in server's review login hands out a token the start restores. */
    protected void reviewSignIn() throws Exception {
        reviewSignIn(server);
    }

    static void reviewSignIn(StandInServer server) throws Exception {
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/auth/review").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        login.getOutputStream().write(new org.json.JSONObject().put("code", server.reviewCode()).toString().getBytes("UTF-8"));
        String token = new org.json.JSONObject(new String(login.getInputStream().readAllBytes(), "UTF-8")).getString("token");
        RuntimeEnvironment.getApplication().getSharedPreferences("mola_session", Context.MODE_PRIVATE).edit().putString("social.sessionUser.v1",
                new org.json.JSONObject().put("id", "review").put("nickname", "n").put("token", token).toString()).commit();
    }

    /** The launch's camera controller, as the camera screen registers it with the activity's lifecycle. */
    protected unnamed.CameraController controller() {
        Object observers = org.robolectric.util.ReflectionHelpers.getField(activity.getLifecycle(), "observerMap");
        for (java.util.Map.Entry<?, ?> entry : (Iterable<java.util.Map.Entry<?, ?>>) observers) {
            if (entry.getKey() instanceof unnamed.RecordingLifecycleObserver) return ((unnamed.RecordingLifecycleObserver) entry.getKey()).cameraState;
        }
        throw new AssertionError("no camera screen");
    }

    protected static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MolaCamera")) if (item.msg.contains(text)) return true;
        return false;
    }
}
