/*
 * Packs seven small coroutine bodies into one SuspendLambda class, chosen by stateIndex: reading
 * the Choreographer, preparing an app-version connection, refreshing the plan, querying and
 * reconciling membership over HTTP, and resetting a palette intensity. create copies stateIndex
 * into a fresh instance, and invoke runs that instance's invokeSuspend at once. No branch
 * suspends, so each one finishes on the calling thread. The two membership branches send the
 * session token and cached device id, and pass a 200 JSON body to PlanSync.applyPlanResponse. They
 * sign out a still-signed-in user on 401 and return false for other codes or errors inside the
 * request.
 */
package unnamed;

import android.util.Log;
import android.view.Choreographer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class MembershipSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invokeSuspend, invoke and create. Any value outside 0–5 takes the
     * default branch, which only checks the incoming result.
     */
    public final int stateIndex;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.stateIndex) {
                case 0:
                    // Every branch starts with throwOnFailure, so a failure result passed in is
                    // rethrown before any work is done.
                    ResultKt.throwOnFailure(result);
                    return Choreographer.getInstance();
                case 1:
                    ResultKt.throwOnFailure(result);
                    HttpURLConnection connection = null;
                    try {
                        // This only configures the connection: openConnection does not contact the
                        // server, so the 10 s connect and 15 s read timeouts apply once the caller
                        // makes the request.
                        URLConnection openConnection = new URL(ServerConfig.baseUrl + "/app/version").openConnection();
                        openConnection.getClass();
                        connection = (HttpURLConnection) openConnection;
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(15000);
                    } catch (Exception e) {
                        // A failure while building the connection is logged under the
                        // DemoAppConfig tag, and the caller gets null instead of an exception.
                        LogHelper.logAppended("运营配置拉取连接失败（保留本地缓存）: ", e.getMessage(), "DemoAppConfig");
                        connection = null;
                    }
                    return connection;
                case 2:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope appCoroutineScope = PlanSync.scope;
                    // Delegates to PlanSync.refreshIfSignedIn; invoke discards the result and
                    // returns Unit.
                    PlanSync.refreshIfSignedIn();
                    return Unit.INSTANCE;
                case 3:
                    ResultKt.throwOnFailure(result);
                    String str = SessionManager.currentToken();
                    Boolean bool = Boolean.FALSE;
                    // Without a session token no request is made and false is returned.
                    if (str == null) {
                        return bool;
                    }
                    // Building the URL and calling openConnection happen outside the try below, so
                    // a failure here escapes through sneakyThrow instead of returning false.
                    URLConnection openConnection2 = new URL(ServerConfig.baseUrl + "/membership/status").openConnection();
                    openConnection2.getClass();
                    HttpURLConnection connection2 = (HttpURLConnection) openConnection2;
                    connection2.setRequestMethod("GET");
                    connection2.setConnectTimeout(10000);
                    connection2.setReadTimeout(15000);
                    // The token goes in a Bearer Authorization header. The device header is added
                    // only when DeviceIdProvider already holds a cached id; otherwise the request
                    // goes without it.
                    connection2.setRequestProperty("Authorization", "Bearer ".concat(str));
                    DeviceIdProvider deviceIdProvider = DeviceIdProvider.INSTANCE;
                    String deviceId = DeviceIdProvider.cachedDeviceId;
                    if (deviceId != null) {
                        connection2.setRequestProperty("X-Mola-Device", deviceId);
                    }
                    try {
                        try {
                            // The first call to getResponseCode sends the request, and later calls
                            // return the same code.
                            if (connection2.getResponseCode() != 200) {
                                if (connection2.getResponseCode() == 401) {
                                    CoroutineScope appCoroutineScope2 = PlanSync.scope;
                                    // A 401 signs the user out only if someone is still signed in,
                                    // and then stores a message in auxState. Every non-200 code is
                                    // then logged, and false is returned.
                                    if (SessionManager.currentUser() != null) {
                                        SessionManager.logout();
                                        SessionManager.auxState.setValue("账号已在其他设备登录，当前设备已退出");
                                    }
                                }
                                Log.w("DemoMembership", "查询会员 HTTP " + connection2.getResponseCode());
                            } else {
                                InputStream inputStream = connection2.getInputStream();
                                inputStream.getClass();
                                // The body is read in full as UTF-8 with an 8192-char buffer. If
                                // reading throws, closeFinally closes the reader and the error is
                                // rethrown; otherwise the reader is closed explicitly.
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                                String content;
                                try {
                                    content = TextStreamsKt.readText(bufferedReader);
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(bufferedReader, t);
                                    throw t;
                                }
                                bufferedReader.close();
                                CoroutineScope appCoroutineScope3 = PlanSync.scope;
                                // For a 200 response the coroutine returns whatever
                                // applyPlanResponse returns. Malformed JSON throws here and is
                                // caught below, which yields false.
                                return PlanSync.applyPlanResponse(new JSONObject(content));
                            }
                            return bool;
                        } catch (Exception e2) {
                            Log.w("DemoMembership", "查询会员失败: " + e2.getMessage());
                            return bool;
                        }
                    } finally {
                        // Runs on every exit from the request block, including the 200 return and
                        // the catch path.
                        connection2.disconnect();
                    }
                case 4:
                    ResultKt.throwOnFailure(result);
                    String str2 = SessionManager.currentToken();
                    Boolean bool2 = Boolean.FALSE;
                    if (str2 == null) {
                        return bool2;
                    }
                    // Uses the same token gate and headers as the status query, but sends a POST
                    // with a JSON body and a 20 s read timeout.
                    URLConnection openConnection3 = new URL(ServerConfig.baseUrl + "/membership/reconcile").openConnection();
                    openConnection3.getClass();
                    HttpURLConnection connection3 = (HttpURLConnection) openConnection3;
                    connection3.setRequestMethod("POST");
                    connection3.setConnectTimeout(10000);
                    connection3.setReadTimeout(20000);
                    // Must be set before getOutputStream; without doOutput, HttpURLConnection
                    // refuses to open the output stream.
                    connection3.setDoOutput(true);
                    connection3.setRequestProperty("Authorization", "Bearer ".concat(str2));
                    DeviceIdProvider deviceIdProvider2 = DeviceIdProvider.INSTANCE;
                    String deviceId2 = DeviceIdProvider.cachedDeviceId;
                    if (deviceId2 != null) {
                        connection3.setRequestProperty("X-Mola-Device", deviceId2);
                    }
                    connection3.setRequestProperty("Content-Type", "application/json");
                    try {
                        try {
                            OutputStream outputStream = connection3.getOutputStream();
                            try {
                                // The body is an empty JSON object encoded as UTF-8. The stream is
                                // closed before the status code is read.
                                byte[] bytes = "{}".getBytes(Charsets.UTF_8);
                                bytes.getClass();
                                outputStream.write(bytes);
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(outputStream, t);
                                throw t;
                            }
                            outputStream.close();
                            if (connection3.getResponseCode() != 200) {
                                if (connection3.getResponseCode() == 401) {
                                    CoroutineScope appCoroutineScope4 = PlanSync.scope;
                                    if (SessionManager.currentUser() != null) {
                                        SessionManager.logout();
                                        SessionManager.auxState.setValue("账号已在其他设备登录，当前设备已退出");
                                    }
                                }
                                Log.w("DemoMembership", "对账 HTTP " + connection3.getResponseCode());
                            } else {
                                InputStream inputStream2 = connection3.getInputStream();
                                inputStream2.getClass();
                                BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(inputStream2, Charsets.UTF_8), 8192);
                                String content2;
                                try {
                                    content2 = TextStreamsKt.readText(bufferedReader2);
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(bufferedReader2, t);
                                    throw t;
                                }
                                bufferedReader2.close();
                                JSONObject jsonObject = new JSONObject(content2);
                                // A missing or non-numeric "reconciled" field counts as 0. For
                                // example, {"reconciled":2} logs a count of 2, while 0 skips the
                                // log line.
                                int optInt = jsonObject.optInt("reconciled", 0);
                                if (optInt > 0) {
                                    Log.d("DemoMembership", "对账补开会员订单数=".concat(String.valueOf(optInt)));
                                }
                                CoroutineScope appCoroutineScope5 = PlanSync.scope;
                                // The whole reconcile response, not just the count, is passed to
                                // applyPlanResponse.
                                return PlanSync.applyPlanResponse(jsonObject);
                            }
                            return bool2;
                        } catch (Exception e3) {
                            Log.w("DemoMembership", "对账失败: " + e3.getMessage());
                            return bool2;
                        }
                    } finally {
                        connection3.disconnect();
                    }
                case 5:
                    ResultKt.throwOnFailure(result);
                    // The intensity is reset to the palette intensity for the current palette
                    // index only when isOriginalLut accepts the current LUT id; otherwise nothing
                    // changes.
                    if (ConfigHelper.isOriginalLut(AdjustmentStore.getLutId())) {
                        AdjustmentStore.setIntensity(AdjustmentStore.getPaletteIntensity(AdjustmentStore.paletteIndex.getIntValue()));
                    }
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // invokeSuspend declares no checked exceptions. Checked ones, such as an IOException
            // from openConnection, leave through sneakyThrow unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check is made and the original throwable is
        // thrown. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.stateIndex) {
            case 0:
                // Each branch builds a fresh instance through create and runs it. Branches 0, 1, 3
                // and 4 return the body's result, while 2, 5 and the default discard it and return
                // Unit.
                return ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MembershipSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
            case 0:
                // The 2 is the arity passed to SuspendLambda. Only stateIndex carries over to the
                // new instance.
                return new MembershipSyncTask(2, continuation, 0);
            case 1:
                return new MembershipSyncTask(2, continuation, 1);
            case 2:
                return new MembershipSyncTask(2, continuation, 2);
            case 3:
                return new MembershipSyncTask(2, continuation, 3);
            case 4:
                return new MembershipSyncTask(2, continuation, 4);
            case 5:
                return new MembershipSyncTask(2, continuation, 5);
            default:
                return new MembershipSyncTask(2, continuation, 6);
        }
    }

    public MembershipSyncTask(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.stateIndex = i2;
    }
}
