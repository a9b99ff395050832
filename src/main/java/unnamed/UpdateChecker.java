/*
 * Fetches the latest version from an HTTP endpoint and compares it with the installed app's
 * versionName. Both sides pass through parseVersion, which turns "major.minor" into major +
 * minor/100, so the comparison is plain double arithmetic. checkLatestVersion blocks on network
 * I/O and returns FAILED, NO_UPDATE or an UpdateAvailable holding the server's name, note and
 * store link. The class also holds shared static state: a coroutine scope on the IO dispatcher, a
 * main-looper Handler, a volatile in-progress flag and a Compose state that starts as null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.regex.Pattern;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Checks the update server for the latest app version.
 */
public final class UpdateChecker {

    private static final String TAG = "MolaUpdate";

    /**
     * Rebuilt on each call, so a changed ServerConfig.baseUrl takes effect at the next check.
     */
    private static String versionUrl() {
        return ServerConfig.baseUrl + "/app/version";
    }

    /**
     * volatile, so a write from one thread is seen by reads on other threads.
     */
    public static volatile boolean inProgress;

    public static final CoroutineScope scope;

    public static final Handler mainHandler;

    public static final MutableState updateState;

    static {
        // With a SupervisorJob parent, a failing child coroutine does not cancel the scope or its
        // siblings.
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getIO()));
        mainHandler = new Handler(Looper.getMainLooper());
        // Structural equality means setting a value equal to the current one does not notify
        // readers.
        updateState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Parses "5.3" or "5" from versionName. Returns null if not parseable.
     */
    public static Double parseVersion(String s) {
        if (s == null || StringsKt.isBlank(s)) return null;
        // find searches rather than matching the whole string, so leading or trailing text is
        // skipped. For example, "v5.3-beta" yields 5 and 3.
        Pattern pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))?");
        String trimmed = StringsKt.trim((CharSequence) s).toString();
        MatchResult match = new Regex(pattern).find(trimmed, 0);
        if (match != null) {
            // toIntOrNull gives null for digit runs beyond the Int range, and that makes the whole
            // parse return null.
            Integer major = StringsKt.toIntOrNull(match.getGroupValues().get(1));
            if (major != null) {
                double value = (double) major.intValue();
                String minorStr = CollectionsKt.getOrNull(match.getGroupValues(), 2);
                Integer minor = minorStr != null ? StringsKt.toIntOrNull(minorStr) : null;
                // Minor counts as hundredths. "5.3" gives 5.03 and "5.12" gives 5.12. For "5", the
                // unmatched group yields an empty value that toIntOrNull rejects, so the result is
                // 5.0.
                value += minor != null ? ((double) minor.intValue()) / 100.0d : 0.0d;
                return value;
            }
        }
        return null;
    }

    /**
     * Fetches the latest version from the server and compares it with the given local version.
     * Uses the same rule as {@link #parseVersion}: major + 0.01 * minor.
     */
    public static UpdateCheckResult checkLatestVersion(double currentLocalVersion) {
        HttpURLConnection conn;
        try {
            URL url = new URL(versionUrl());
            URLConnection urlConnection = url.openConnection();
            HttpURLConnection typedConn = (HttpURLConnection) urlConnection;
            conn = typedConn;
            conn.setRequestMethod("GET");
            // Timeouts are in milliseconds: 10 s to connect and 15 s between reads.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
        } catch (Exception e) {
            LogHelper.logAppended("版本检查连接失败: ", e.getMessage(), TAG);
            return SharedInstances.FAILED;
        }
        try {
            // Any status other than 200 counts as FAILED.
            if (conn.getResponseCode() != 200) {
                Log.w(TAG, "版本检查 HTTP " + conn.getResponseCode());
                return SharedInstances.FAILED;
            }
            InputStream stream = conn.getInputStream();
            Charset charset = Charsets.UTF_8;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String response;
            try {
                response = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                // 读取失败时关闭 reader 并保留原始异常
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            reader.close();
            JSONObject json = new JSONObject(response);
            // A missing or false success flag counts as FAILED, even with status 200.
            if (!json.optBoolean("success", false)) {
                return SharedInstances.FAILED;
            }
            String latestVersionName = StringsKt.isBlank("")
                    ? json.optString("latestVersion", "")
                    : "";
            // A missing or unparseable latestVersion gives NO_UPDATE, not FAILED.
            Double parsed = parseVersion(latestVersionName);
            if (parsed == null) return SharedInstances.NO_UPDATE;
            // An update is reported only when the server is ahead by more than 0.001. For example,
            // local 5.03 against server 5.04 gives 0.01, so UpdateAvailable is returned. An equal
            // version gives 0, so NO_UPDATE is returned. The margin absorbs double rounding in
            // such differences.
            return parsed.doubleValue() - currentLocalVersion > 0.001
                    ? new UpdateAvailable(new UpdateInfo(Objects.requireNonNull(latestVersionName), Objects.requireNonNull(json.optString("note", "")), Objects.requireNonNull(json.optString("storeUrl", ""))))
                    : SharedInstances.NO_UPDATE;
        } catch (Exception e) {
            // Read errors and malformed JSON end here as FAILED.
            Log.w(TAG, "版本检查失败: " + e.getMessage());
            return SharedInstances.FAILED;
        } finally {
            // Runs on every path once the connection exists, including the early returns above.
            conn.disconnect();
        }
    }

    /**
     * Local app version parsed as num(.dec) e.g. 5 or 5.3 (versionName like "5.3" or "5.3.1"). Null if not parseable.
     */
    public static Double getLocalVersion(Context context) {
        // The application context's package name is used, so any Context from the app gives the
        // same result.
        Context appContext = context.getApplicationContext();
        String name;
        try {
            name = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // If the package lookup fails, name becomes null, and parseVersion then returns null.
            LogHelper.logAppended("取本机版本失败: ", e.getMessage(), TAG);
            name = null;
        }
        return parseVersion(name);
    }
}
