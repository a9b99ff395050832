/*
 * Gathers diagnostics for crashes and recoverable faults. Callers add timestamped breadcrumbs to a
 * bounded shared trail. reportException records a fault, caps the reports for each kind, and hands
 * the work to a CrashReportWorker on a background coroutine scope. buildReport merges the
 * exception details with device, package, signing, installer, heap, preference and breadcrumb data
 * into one JSON string. saveCrashReport writes that string to a file in the crash directory, and
 * uploadReport can POST a report to the server. The breadcrumb deque, the per-kind counters and
 * the date formatter are shared across threads, so each is touched only while holding its own
 * lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AppLogger {
    private static final String TAG = "MolaCrash";
    /**
     * Background scope for report work. The SupervisorJob stops one failed launch from cancelling
     * the scope or other launches, and the IO dispatcher keeps file and network work off the
     * caller's thread.
     */
    public static final CoroutineScope crashSaveScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    /**
     * SimpleDateFormat is not thread-safe, so every use goes through formatNow, which locks on
     * this instance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public static volatile boolean initialized;
    /**
     * Fallback that reportException uses when the caller passes a null context.
     */
    public static Context appContext;
    /**
     * Newest-last trail of at most 40 formatted lines, guarded by synchronizing on the deque
     * itself.
     */
    public static final ArrayDeque<String> breadcrumbs = new ArrayDeque<>();
    /**
     * Counts the reports started for each kind since the process began. Nothing shown resets it,
     * so a kind is skipped after its third report. Guarded by its own monitor.
     */
    public static final HashMap<String, Integer> reportCounts = new HashMap<>();

    public AppLogger() {
    }

    /**
     * Sends json as a UTF-8 POST body to the server's crash endpoint with a 10 s connect timeout
     * and a 15 s read timeout. It returns true only for HTTP 200, and any setup or I/O failure is
     * logged and returns false rather than throwing.
     */
    public static final boolean uploadReport(String json) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(ServerConfig.baseUrl + "/app/crash").openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        } catch (Exception e) {
            LogHelper.logAppended("崩溃上报连接失败: ", e.getMessage(), TAG);
            return false;
        }
        boolean success = false;
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(json.getBytes(Charsets.UTF_8));
            } catch (Throwable t) {
                // closeFinally closes the stream while keeping the write failure as the main
                // exception, which the outer catch then logs.
                CloseableKt.closeFinally(outputStream, t);
                throw t;
            }
            outputStream.close();
            // The status code is taken before the body is read, so a failure while reading the
            // body cannot change the result.
            int responseCode = connection.getResponseCode();
            // The response body is only drained; failures while reading it do not change the result
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charsets.UTF_8), 8192);
                try {
                    TextStreamsKt.readText(reader);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
            } catch (Throwable ignored) {
            }
            if (responseCode == 200) {
                success = true;
            }
        } catch (Exception e) {
            Log.w(TAG, "崩溃上报失败: " + e.getMessage());
        } finally {
            try {
                // Runs on every path once setup has succeeded, so the connection is released even
                // when writing fails.
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
        return success;
    }

    private static String formatNow() {
        synchronized (dateFormat) {
            return dateFormat.format(new Date());
        }
    }

    public static final void addBreadcrumb(String message) {
        String line = formatNow() + " " + "[" + Thread.currentThread().getName() + "] " + message;
        synchronized (breadcrumbs) {
            breadcrumbs.addLast(line);
            while (breadcrumbs.size() > 40) {
                breadcrumbs.removeFirst();
            }
        }
    }

    /**
     * Returns without doing anything when neither the given context nor appContext is available.
     * The breadcrumb is added before the cap check, so even a capped fault still appears in the
     * trail of later reports.
     */
    public static final void reportException(Context context, String kind, String message, Throwable throwable) {
        Context effectiveContext = context != null ? context : appContext;
        if (effectiveContext == null) {
            return;
        }
        Context appContext2 = effectiveContext.getApplicationContext();
        if (appContext2 == null) {
            return;
        }
        addBreadcrumb("⚠ 故障[" + kind + "] " + message);
        // The check and the increment happen under one lock, so two threads cannot both pass as
        // the third report. Counts go 0, 1, 2, 3, and any fourth call for that kind logs and
        // returns.
        synchronized (reportCounts) {
            Integer count = reportCounts.get(kind);
            int current = (count != null ? count : 0);
            if (current >= 3) {
                Log.d(TAG, "故障[" + kind + "]本次启动已达上报上限，跳过");
                return;
            }
            reportCounts.put(kind, current + 1);
        }
        // Captured here because the coroutine runs on an IO thread; the worker gets the thread
        // where the fault was reported.
        Thread thread = Thread.currentThread();
        BuildersKt.launch(crashSaveScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CrashReportWorker(appContext2, kind, throwable, message, thread, null));
    }

    /**
     * Each optional lookup is wrapped so that its failure turns one field into a default instead
     * of losing the whole report. Without package info, versionName is "" and versionCode is -1;
     * settings becomes {} when loading fails, and signMd5 is "" on error.
     */
    public static final String buildReport(Context context, String kind, String className, String exceptionMessage, String stackTrace, Thread thread) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            packageInfo = null;
        }
        JSONObject settings;
        try {
            settings = loadSettings(context);
        } catch (Throwable e) {
            settings = null;
        }
        if (settings == null) {
            settings = new JSONObject();
        }
        List snapshot;
        synchronized (breadcrumbs) {
            // Copying under the lock gives a consistent snapshot even while other threads keep
            // adding breadcrumbs.
            snapshot = CollectionsKt.toList(breadcrumbs);
        }
        JSONArray breadcrumbsArray = new JSONArray((Collection) snapshot);
        JSONObject json = new JSONObject();
        json.put("kind", kind);
        json.put("time", formatNow());
        json.put("ts", System.currentTimeMillis());
        json.put("exception", className);
        json.put("message", exceptionMessage);
        json.put("stack", stackTrace);
        json.put("thread", thread.getName());
        // True only when the reporting thread is the main looper's thread.
        json.put("isMainThread", thread.equals(Looper.getMainLooper().getThread()));
        json.put("manufacturer", Build.MANUFACTURER);
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("device", Build.DEVICE);
        json.put("androidVersion", Build.VERSION.RELEASE);
        json.put("sdkInt", Build.VERSION.SDK_INT);
        String versionName = packageInfo != null ? packageInfo.versionName : null;
        json.put("versionName", versionName != null ? versionName : "");
        // getLongVersionCode exists from API 28 on; older releases read the int field, widened to
        // long so the JSON type stays the same.
        json.put("versionCode", packageInfo == null ? -1L : Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode);
        json.put("pkg", context.getPackageName());
        String signMd5;
        try {
            signMd5 = signatureMd5(context);
        } catch (Throwable e) {
            signMd5 = null;
        }
        json.put("signMd5", signMd5 == null ? "" : signMd5);
        String installer;
        // installer is "unknown" when the lookup succeeds but returns no package name, and "" only
        // when the lookup throws. API 30 and later use getInstallSourceInfo instead of
        // getInstallerPackageName.
        try {
            installer = "unknown";
            PackageManager packageManager = context.getPackageManager();
            String installingPackageName;
            if (Build.VERSION.SDK_INT >= 30) {
                installingPackageName = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installingPackageName = packageManager.getInstallerPackageName(context.getPackageName());
            }
            if (installingPackageName != null) {
                installer = installingPackageName;
            }
        } catch (Throwable e) {
            installer = null;
        }
        json.put("installer", installer == null ? "" : installer);
        // Sizes are whole mebibytes from integer division, so 200,000,000 used bytes gives 190.
        json.put("heapUsedMB", (runtime.totalMemory() - runtime.freeMemory()) / 1048576L);
        json.put("heapTotalMB", runtime.totalMemory() / 1048576L);
        json.put("heapMaxMB", runtime.maxMemory() / 1048576L);
        json.put("settings", settings);
        json.put("breadcrumbs", breadcrumbsArray);
        String jSONObject = json.toString();
        return jSONObject;
    }

    /**
     * Builds a "crash" report on the calling thread and writes it as crash_<epoch millis>.json in
     * crashDirectory. A null exception message becomes "", and file or JSON errors propagate to
     * the caller.
     */
    public static final void saveCrashReport(Context context, Thread thread, Throwable throwable) throws IOException, JSONException {
        String message = throwable.getMessage();
        String file = buildReport(context, "crash", throwable.getClass().getName(), message == null ? "" : message, stackTraceToString(throwable), thread);
        String file2 = "crash_" + System.currentTimeMillis() + ".json";
        File outFile = new File(crashDirectory(context), file2);
        FilesKt.writeText(outFile, file, Charsets.UTF_8);
        Log.e(TAG, "已保存崩溃现场 " + file2 + ": " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
    }

    /**
     * Renders the full stack trace, causes included, into a string. Closing the PrintWriter
     * flushes it into the StringWriter before the text is read.
     */
    public static final String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            throwable.printStackTrace(printWriter);
        } catch (Throwable t) {
            CloseableKt.closeFinally(printWriter, t);
            throw t;
        }
        printWriter.close();
        return writer.toString();
    }

    /**
     * Takes the MD5 digest of only the first signer's certificate bytes. API 28 and later read
     * apkContentsSigners from signingInfo, and older releases read the signatures field. Any
     * missing piece (no signing info, a null or empty array, null bytes) returns "" instead of
     * throwing.
     */
    public static final String signatureMd5(Context context) throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        PackageManager packageManager = context.getPackageManager();
        byte[] sign;
        if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = info.signingInfo;
            if (signingInfo == null) {
                return "";
            }
            Signature[] apk = signingInfo.getApkContentsSigners();
            if (apk == null) {
                return "";
            }
            // An empty array is folded into null so that the single null check below covers both
            // cases.
            if (apk.length == 0) {
                apk = null;
            }
            Signature signature = apk != null ? apk[0] : null;
            if (signature == null) {
                return "";
            }
            sign = signature.toByteArray();
            if (sign == null) {
                return "";
            }
        } else {
            PackageInfo info2 = packageManager.getPackageInfo(context.getPackageName(), 64);
            Signature[] signatures = info2.signatures;
            if (signatures == null) {
                return "";
            }
            if (signatures.length == 0) {
                signatures = null;
            }
            Signature signature2 = signatures != null ? signatures[0] : null;
            if (signature2 == null) {
                return "";
            }
            sign = signature2.toByteArray();
            if (sign == null) {
                return "";
            }
        }
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] digest = md5.digest(sign);
        // Joins the digest bytes with no separator, prefix or postfix, each byte rendered by the
        // Filter transform.
        return ArraysKt.joinToString(digest, "", "", "", -1, "...", new Filter(4));
    }

    /**
     * Snapshot of capture preferences for the report. Every key has a default, so missing entries
     * still produce a full object. Several JSON names differ from the stored keys:
     * livePhotoEnabled is reported as livePhoto, and cameraFacingFront as facingFront.
     */
    public static final JSONObject loadSettings(Context context) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences("mola_prefs", 0);
        JSONObject json = new JSONObject();
        json.put("resolution", prefs.getString("resolution", "12"));
        json.put("aspectRatio", prefs.getString("aspectRatio", "3:4"));
        json.put("livePhoto", prefs.getBoolean("livePhotoEnabled", false));
        json.put("lightTrail", prefs.getBoolean("lightTrailEnabled", false));
        json.put("frameStyle", prefs.getString("frameStyle", "none"));
        json.put("momentsCaption", prefs.getBoolean("momentsCaptionEnabled", false));
        json.put("timeWatermark", prefs.getBoolean("timeWatermarkEnabled", false));
        json.put("nightMode", prefs.getBoolean("nightModeEnabled", false));
        json.put("smartStyleMode", prefs.getString("smartStyleMode", "manual"));
        json.put("flashMode", prefs.getString("flashMode", "off"));
        json.put("facingFront", prefs.getBoolean("cameraFacingFront", false));
        json.put("maxResBroken", prefs.getBoolean("maxResBroken", false));
        return json;
    }

    /**
     * Returns the crash folder inside the app's private files directory, creating it on first use.
     */
    public static final File crashDirectory(Context context) {
        File file = new File(context.getFilesDir(), "crash");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
