package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obbeto.mola.server.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Job 1: the start's crash capture, saved crash logs and their upload to POST /app/crash. */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        ServerConfig.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private File[] logs(String prefix) {
        return AppLogger.crashDirectory(app).listFiles((dir, name) -> name.startsWith(prefix));
    }

    @Test
    public void theStartCapturesACrashAndTheNextStartUploadsIt() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.set(error));
            // A fresh process: the start installs crash capture over the handler that was there.
            AppLogger.initialized = false;
            app.onCreate();

            Thread thread = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "worker");
            thread.start();
            thread.join();

            File[] saved = logs("crash_");
            assertEquals(1, saved.length);
            JSONObject report = new JSONObject(Files.readString(saved[0].toPath()));
            assertEquals("crash", report.getString("kind"));
            assertEquals(IllegalStateException.class.getName(), report.getString("exception"));
            assertEquals("boom", report.getString("message"));
            assertEquals("worker", report.getString("thread"));
            assertTrue(report.getString("stack").contains("boom"));
            assertTrue(handedOn.get() instanceof IllegalStateException);

            // The next start uploads the saved log; the server keeps it and the file goes.
            app.onCreate();
            await(() -> server.crashReports().size() == 1 && logs("crash_").length == 0);
            assertEquals("boom", server.crashReports().get(0).getString("message"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void reportedFaultReachesTheServerAndItsLogIsDeleted() throws Exception {
        AppLogger.reportException(app, "share_failed", "no client", new RuntimeException("x"));

        await(() -> server.crashReports().size() == 1);
        JSONObject received = server.crashReports().get(0);
        assertEquals("share_failed", received.getString("kind"));
        assertEquals("no client", received.getString("message"));
        await(() -> logs("issue_").length == 0);
    }

    @Test
    public void failedUploadKeepsTheLogForTheNextStart() throws Exception {
        server.stop();
        AppLogger.reportException(app, "upload_down", "offline", null);

        await(() -> logs("issue_").length == 1);
        Thread.sleep(300);
        assertEquals(1, logs("issue_").length);
    }

    @Test
    public void eachKindIsReportedAtMostThreeTimesPerStart() throws Exception {
        for (int i = 0; i < 5; i++) {
            AppLogger.reportException(app, "repeated", "try " + i, null);
        }
        await(() -> server.crashReports().size() == 3);
        Thread.sleep(300);
        assertEquals(3, server.crashReports().size());
        assertEquals(Integer.valueOf(3), AppLogger.reportCounts.get("repeated"));
    }
}
