/*
 * Runs one of seven blocking HTTP calls against ServerConfig.baseUrl as a Kotlin suspend lambda,
 * where mode picks the call and code supplies its one string argument. The coroutine machinery
 * calls invoke with a scope and a continuation. invoke uses create to copy code and mode onto a
 * fresh instance, then runs that instance's invokeSuspend, which does all the work on the calling
 * thread without ever suspending. The login modes parse the JSON reply into UserInfo, the SMS mode
 * returns LoginError or LoginSuccess, the order modes return a string or WechatPayParams, and the
 * quota and deletion modes return Unit. HTTP and reply failures give null in the login and order
 * modes. Exceptions not caught inside mode 3 or mode 4 reach the caller unchanged.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda shared by several backend calls; {@code mode} selects the request
 * and {@code code} carries its single string argument.
 */
public final class BackendRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The single argument, whose meaning depends on mode: the login code in modes 0 and 1, the
     * phone number in mode 2, the bearer token in modes 3 and 4, and the plan id in modes 5 and 6.
     */
    public final String code;
    /**
     * Picks the request. 0 and 1 log in, 2 sends an SMS code, 3 consumes trial quota, 4 deletes
     * the account, and 5 and 6 create an order on two different endpoints. Any value outside 0 to
     * 5 behaves as 6, both in create and in invokeSuspend's default branch.
     */
    public final int mode;

    /**
     * Arity 2 matches Function2, so invoke receives the coroutine scope and the continuation as
     * its two arguments.
     */
    public BackendRequest(String code, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.code = code;
    }

    /**
     * Each branch builds a fresh copy through create and runs it at once, passing Unit as the
     * resumed value. Modes 3 and 4 drop that result and return Unit.INSTANCE, which is also what
     * their invokeSuspend branches return.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            case 5:
                return ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackendRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each invocation needs a new instance bound to its own continuation. The copy keeps code and
     * maps mode to itself, and any mode outside 0 to 5 becomes 6.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new BackendRequest(this.code, continuation, 0);
            case 1:
                return new BackendRequest(this.code, continuation, 1);
            case 2:
                return new BackendRequest(this.code, continuation, 2);
            case 3:
                return new BackendRequest(this.code, continuation, 3);
            case 4:
                return new BackendRequest(this.code, continuation, 4);
            case 5:
                return new BackendRequest(this.code, continuation, 5);
            default:
                return new BackendRequest(this.code, continuation, 6);
        }
    }

    /**
     * Performs the blocking request on the current thread with no suspension point, so the
     * caller's dispatcher decides which thread does the network I/O. Every HTTP branch uses a
     * 10000 ms connect timeout and a 15000 ms read timeout.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object returnFail;
        Object userInfo;
        HttpURLConnection httpURLConnection;
        HttpURLConnection httpURLConnection2;
        int optInt;
        WechatPayParams wechatPayParams;
        try {
            switch (this.mode) {
                case 0:
                    // Rethrows at once if the coroutine was resumed with a failed Result, before
                    // any network work starts.
                    ResultKt.throwOnFailure(obj);
                    String str = this.code;
                    // For code "abc" the request body is {"code":"abc"}.
                    String string5 = new JSONObject().put("code", str).toString();
                    // The getClass() calls in every branch serve only as null checks: they throw
                    // NullPointerException if the value is null.
                    string5.getClass();
                    URLConnection uRLConnectionOpenConnection5 = new URL(ServerConfig.baseUrl + "/auth/wechat").openConnection();
                    uRLConnectionOpenConnection5.getClass();
                    // The cast requires baseUrl to open an HTTP or HTTPS connection; any other
                    // scheme throws ClassCastException, which escapes to the caller.
                    HttpURLConnection httpURLConnection5 = (HttpURLConnection) uRLConnectionOpenConnection5;
                    httpURLConnection5.setRequestMethod("POST");
                    httpURLConnection5.setConnectTimeout(10000);
                    httpURLConnection5.setReadTimeout(15000);
                    httpURLConnection5.setDoOutput(true);
                    httpURLConnection5.setRequestProperty("Content-Type", "application/json");
                    // The finally block disconnects on every path, including the early null
                    // returns and any thrown exception.
                    try {
                        OutputStream outputStream3 = httpURLConnection5.getOutputStream();
                        Charset charset3 = Charsets.UTF_8;
                        try {
                            byte[] bytes3 = string5.getBytes(charset3);
                            bytes3.getClass();
                            outputStream3.write(bytes3);
                        } catch (Throwable th) {
                            // If the write fails, closeFinally closes the stream but keeps the
                            // write error as the one that propagates.
                            CloseableKt.closeFinally(outputStream3, th);
                            throw th;
                        }
                        outputStream3.close();
                        // getResponseCode completes the request. Any status other than 200 is
                        // logged and yields null without reading the body; the second
                        // getResponseCode call in the log line returns the cached status.
                        if (httpURLConnection5.getResponseCode() != 200) {
                            Log.w("MolaAuth", "登录 HTTP " + httpURLConnection5.getResponseCode());
                            return null;
                        }
                        InputStream inputStream5 = httpURLConnection5.getInputStream();
                        inputStream5.getClass();
                        InputStreamReader inputStreamReader4 = new InputStreamReader(inputStream5, charset3);
                        // Reads the whole reply as UTF-8 text through an 8192-character buffer,
                        // and closes the reader whether or not the read succeeds.
                        BufferedReader bufferedReader4 = new BufferedReader(inputStreamReader4, 8192);
                        String allText4;
                        try {
                            allText4 = TextStreamsKt.readText(bufferedReader4);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader4, th);
                            throw th;
                        }
                        bufferedReader4.close();
                        // A body that is not valid JSON throws JSONException, which escapes
                        // through the outer catch instead of producing null.
                        JSONObject jSONObject7 = new JSONObject(allText4);
                        // A missing or false success flag yields null and logs the server's
                        // message.
                        if (!jSONObject7.optBoolean("success", false)) {
                            Log.w("MolaAuth", "登录返回失败：" + jSONObject7.optString("message"));
                            return null;
                        }
                        String openid = jSONObject7.optString("openid");
                        openid.getClass();
                        // A blank openid counts as missing, and no UserInfo is built without one.
                        if (StringsKt.isBlank(openid)) {
                            openid = null;
                        }
                        if (openid == null) {
                            return null;
                        }
                        // Blank values fall back to defaults: nickname to the built-in display
                        // name, and avatarUrl and token to null. For example,
                        // {"success":true,"openid":"o1","nickname":" "} gives UserInfo("o1",
                        // default name, null, null).
                        String nickname = jSONObject7.optString("nickname", "微信用户");
                        String avatarUrl = jSONObject7.optString("avatarUrl", "");
                        String token = jSONObject7.optString("token", "");
                        userInfo = new UserInfo(openid, StringsKt.isBlank(nickname) ? "微信用户" : nickname,
                                StringsKt.isBlank(avatarUrl) ? null : avatarUrl,
                                StringsKt.isBlank(token) ? null : token);
                        return userInfo;
                    } finally {
                        httpURLConnection5.disconnect();
                    }
                // Same flow as mode 0 but on /auth/review. Non-200 and unsuccessful replies return
                // null without logging, and the default nickname differs.
                case 1:
                    ResultKt.throwOnFailure(obj);
                    String str3 = this.code;
                    String string6 = new JSONObject().put("code", str3).toString();
                    string6.getClass();
                    URLConnection uRLConnectionOpenConnection6 = new URL(ServerConfig.baseUrl + "/auth/review").openConnection();
                    uRLConnectionOpenConnection6.getClass();
                    HttpURLConnection httpURLConnection6 = (HttpURLConnection) uRLConnectionOpenConnection6;
                    httpURLConnection6.setRequestMethod("POST");
                    httpURLConnection6.setConnectTimeout(10000);
                    httpURLConnection6.setReadTimeout(15000);
                    httpURLConnection6.setDoOutput(true);
                    httpURLConnection6.setRequestProperty("Content-Type", "application/json");
                    try {
                        OutputStream outputStream4 = httpURLConnection6.getOutputStream();
                        Charset charset4 = Charsets.UTF_8;
                        try {
                            byte[] bytes4 = string6.getBytes(charset4);
                            bytes4.getClass();
                            outputStream4.write(bytes4);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream4, th);
                            throw th;
                        }
                        // closeFinally with a null cause simply closes the stream, the same as
                        // close() in the other branches.
                        CloseableKt.closeFinally(outputStream4, null);
                        if (httpURLConnection6.getResponseCode() != 200) {
                            return null;
                        }
                        InputStream inputStream6 = httpURLConnection6.getInputStream();
                        inputStream6.getClass();
                        InputStreamReader inputStreamReader5 = new InputStreamReader(inputStream6, charset4);
                        BufferedReader bufferedReader5 = new BufferedReader(inputStreamReader5, 8192);
                        String allText5;
                        try {
                            allText5 = TextStreamsKt.readText(bufferedReader5);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader5, th);
                            throw th;
                        }
                        bufferedReader5.close();
                        JSONObject jSONObject8 = new JSONObject(allText5);
                        if (!jSONObject8.optBoolean("success", false)) {
                            return null;
                        }
                        String openid2 = jSONObject8.optString("openid");
                        openid2.getClass();
                        if (StringsKt.isBlank(openid2)) {
                            openid2 = null;
                        }
                        if (openid2 == null) {
                            return null;
                        }
                        String nickname2 = jSONObject8.optString("nickname", "审核体验账号");
                        String avatarUrl2 = jSONObject8.optString("avatarUrl", "");
                        String token2 = jSONObject8.optString("token", "");
                        userInfo = new UserInfo(openid2, StringsKt.isBlank(nickname2) ? "审核体验账号" : nickname2,
                                StringsKt.isBlank(avatarUrl2) ? null : avatarUrl2,
                                StringsKt.isBlank(token2) ? null : token2);
                        return userInfo;
                    } finally {
                        httpURLConnection6.disconnect();
                    }
                case 2:
                    ResultKt.throwOnFailure(obj);
                    String str4 = this.code;
                    // The phone number goes out as {"phone": code} through AuthClient.postJson
                    // rather than a connection opened here.
                    JSONObject jSONObjectPut = new JSONObject().put("phone", str4);
                    jSONObjectPut.getClass();
                    String string = jSONObjectPut.toString();
                    string.getClass();
                    JSONObject jSONObjectPostJson = AuthClient.postJson("/auth/sms/send", string);
                    // A null reply from postJson is reported to the user as a network error.
                    if (jSONObjectPostJson == null) {
                        return new LoginError("网络异常，请稍后重试");
                    }
                    if (!jSONObjectPostJson.optBoolean("success", false)) {
                        // A reply without success:true becomes a LoginError carrying the server's
                        // message, or a fixed default text if there is no message.
                        String string2 = jSONObjectPostJson.optString("message", "验证码发送失败");
                        string2.getClass();
                        return new LoginError(string2);
                    }
                    return LoginSuccess.INSTANCE;
                case 3:
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(obj);
                    // Mode 3 sends a POST with no body and authenticates with code as the bearer
                    // token.
                    URLConnection uRLConnectionOpenConnection = new URL(ServerConfig.baseUrl + "/ai/trial/consume").openConnection();
                    uRLConnectionOpenConnection.getClass();
                    httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
                    String str5 = this.code;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(15000);
                    httpURLConnection.setRequestProperty("Authorization", "Bearer ".concat(str5));
                    // The device header is added only once a device id has been cached; while it
                    // is null, the request goes out without the header.
                    String str6 = DeviceIdProvider.INSTANCE.cachedDeviceId;
                    if (str6 != null) {
                        httpURLConnection.setRequestProperty("X-Mola-Device", str6);
                    }
                    try {
                        // The inner catch catches every Exception from the request, the read and
                        // the parsing, so a failure is only logged and leaves the stored quota as
                        // it was.
                        try {
                            if (httpURLConnection.getResponseCode() == 200) {
                                InputStream inputStream2 = httpURLConnection.getInputStream();
                                inputStream2.getClass();
                                InputStreamReader inputStreamReader = new InputStreamReader(inputStream2, Charsets.UTF_8);
                                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                                String allText;
                                try {
                                    allText = TextStreamsKt.readText(bufferedReader);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(bufferedReader, th);
                                    throw th;
                                }
                                bufferedReader.close();
                                JSONObject jSONObject4 = new JSONObject(allText);
                                // An unlimited reply is stored as counter -1. Otherwise the
                                // remaining value is used, or the current counter if remaining is
                                // absent. For example, {"remaining":4} sets 4, and {} keeps the
                                // counter as it is after the day check.
                                if (jSONObject4.optBoolean("unlimited", false)) {
                                    optInt = -1;
                                } else {
                                    // resetIfNewDay runs before the counter is read as the
                                    // fallback, so the fallback reflects the current day's state.
                                    DailyQuota.resetIfNewDay();
                                    optInt = jSONObject4.optInt("remaining", DailyQuota.counter.getIntValue());
                                }
                                // After any 200 reply, the day stamp and the counter are both
                                // updated before persist, so the two are saved together.
                                DailyQuota.lastDay = DailyQuota.todayDateString();
                                DailyQuota.counter.setIntValue(optInt);
                                DailyQuota.persist();
                            } else {
                                // A non-200 status is only logged; the day stamp and the counter
                                // stay unchanged.
                                Log.w("MolaMembership", "消费额度 HTTP " + httpURLConnection.getResponseCode());
                            }
                        } catch (Exception e3) {
                            Log.w("MolaMembership", "消费额度失败: " + e3.getMessage());
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                    return unit;
                case 4:
                    ResultKt.throwOnFailure(obj);
                    // Mode 4 sends a POST with no body, authenticated with code as the bearer
                    // token, in the same way as mode 3.
                    URLConnection uRLConnectionOpenConnection2 = new URL(ServerConfig.baseUrl + "/account/delete").openConnection();
                    uRLConnectionOpenConnection2.getClass();
                    httpURLConnection2 = (HttpURLConnection) uRLConnectionOpenConnection2;
                    String str7 = this.code;
                    httpURLConnection2.setRequestMethod("POST");
                    httpURLConnection2.setConnectTimeout(10000);
                    httpURLConnection2.setReadTimeout(15000);
                    httpURLConnection2.setRequestProperty("Authorization", "Bearer ".concat(str7));
                    String str8 = DeviceIdProvider.INSTANCE.cachedDeviceId;
                    if (str8 != null) {
                        httpURLConnection2.setRequestProperty("X-Mola-Device", str8);
                    }
                    try {
                        // getResponseCode sends the request, and its status is only logged.
                        // Request exceptions are caught, so the caller gets Unit whether the
                        // deletion worked or not.
                        Log.d("MolaMembership", "注销后端返回 HTTP " + httpURLConnection2.getResponseCode());
                    } catch (Exception e4) {
                        Log.w("MolaMembership", "注销后端失败: " + e4.getMessage());
                    } finally {
                        httpURLConnection2.disconnect();
                    }
                    return Unit.INSTANCE;
                case 5:
                    ResultKt.throwOnFailure(obj);
                    String str9 = this.code;
                    // For code "p1" the body is {"planId":"p1","appVersionCode":20}, with the
                    // version number fixed in the code.
                    JSONObject jSONObjectPut2 = new JSONObject().put("planId", str9).put("appVersionCode", 20);
                    jSONObjectPut2.getClass();
                    String string3 = jSONObjectPut2.toString();
                    string3.getClass();
                    URLConnection uRLConnectionOpenConnection3 = new URL(ServerConfig.baseUrl + "/alipay/createOrder").openConnection();
                    uRLConnectionOpenConnection3.getClass();
                    HttpURLConnection httpURLConnection3 = (HttpURLConnection) uRLConnectionOpenConnection3;
                    httpURLConnection3.setRequestMethod("POST");
                    httpURLConnection3.setConnectTimeout(10000);
                    httpURLConnection3.setReadTimeout(15000);
                    httpURLConnection3.setDoOutput(true);
                    httpURLConnection3.setRequestProperty("Content-Type", "application/json");
                    // The Authorization header is sent only when SessionManager has a token;
                    // otherwise the order request goes out without it.
                    String strToken = SessionManager.currentToken();
                    if (strToken != null) {
                        httpURLConnection3.setRequestProperty("Authorization", "Bearer ".concat(strToken));
                    }
                    try {
                        OutputStream outputStream = httpURLConnection3.getOutputStream();
                        Charset charset = Charsets.UTF_8;
                        try {
                            byte[] bytes = string3.getBytes(charset);
                            bytes.getClass();
                            outputStream.write(bytes);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        outputStream.close();
                        if (httpURLConnection3.getResponseCode() != 200) {
                            Log.w("MolaPay", "下单 HTTP " + httpURLConnection3.getResponseCode());
                            return null;
                        }
                        InputStream inputStream3 = httpURLConnection3.getInputStream();
                        inputStream3.getClass();
                        InputStreamReader inputStreamReader2 = new InputStreamReader(inputStream3, charset);
                        BufferedReader bufferedReader2 = new BufferedReader(inputStreamReader2, 8192);
                        String allText2;
                        try {
                            allText2 = TextStreamsKt.readText(bufferedReader2);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader2, th);
                            throw th;
                        }
                        bufferedReader2.close();
                        JSONObject jSONObject5 = new JSONObject(allText2);
                        if (!jSONObject5.optBoolean("success", false)) {
                            Log.w("MolaPay", "下单返回失败：" + jSONObject5.optString("message"));
                            return null;
                        }
                        // A missing or blank orderInfo yields null. Otherwise the string is
                        // returned unchanged.
                        String orderInfo = jSONObject5.optString("orderInfo");
                        orderInfo.getClass();
                        returnFail = StringsKt.isBlank(orderInfo) ? null : orderInfo;
                        return returnFail;
                    } finally {
                        httpURLConnection3.disconnect();
                    }
                // Mode 6, and any mode outside 0 to 5, sends the same request as mode 5 but to
                // /wechat/createOrder, and reads back payment parameters instead of a single
                // string.
                default:
                    ResultKt.throwOnFailure(obj);
                    String str10 = this.code;
                    JSONObject jSONObjectPut3 = new JSONObject().put("planId", str10).put("appVersionCode", 20);
                    jSONObjectPut3.getClass();
                    String string4 = jSONObjectPut3.toString();
                    string4.getClass();
                    URLConnection uRLConnectionOpenConnection4 = new URL(ServerConfig.baseUrl + "/wechat/createOrder").openConnection();
                    uRLConnectionOpenConnection4.getClass();
                    HttpURLConnection httpURLConnection4 = (HttpURLConnection) uRLConnectionOpenConnection4;
                    httpURLConnection4.setRequestMethod("POST");
                    httpURLConnection4.setConnectTimeout(10000);
                    httpURLConnection4.setReadTimeout(15000);
                    httpURLConnection4.setDoOutput(true);
                    httpURLConnection4.setRequestProperty("Content-Type", "application/json");
                    String strToken2 = SessionManager.currentToken();
                    if (strToken2 != null) {
                        httpURLConnection4.setRequestProperty("Authorization", "Bearer ".concat(strToken2));
                    }
                    try {
                        OutputStream outputStream2 = httpURLConnection4.getOutputStream();
                        Charset charset2 = Charsets.UTF_8;
                        try {
                            byte[] bytes2 = string4.getBytes(charset2);
                            bytes2.getClass();
                            outputStream2.write(bytes2);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream2, th);
                            throw th;
                        }
                        outputStream2.close();
                        if (httpURLConnection4.getResponseCode() != 200) {
                            Log.w("MolaPay", "下单 HTTP " + httpURLConnection4.getResponseCode());
                            return null;
                        }
                        InputStream inputStream4 = httpURLConnection4.getInputStream();
                        inputStream4.getClass();
                        InputStreamReader inputStreamReader3 = new InputStreamReader(inputStream4, charset2);
                        BufferedReader bufferedReader3 = new BufferedReader(inputStreamReader3, 8192);
                        String allText3;
                        try {
                            allText3 = TextStreamsKt.readText(bufferedReader3);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader3, th);
                            throw th;
                        }
                        bufferedReader3.close();
                        JSONObject jSONObject6 = new JSONObject(allText3);
                        if (!jSONObject6.optBoolean("success", false)) {
                            Log.w("MolaPay", "下单返回失败：" + jSONObject6.optString("message"));
                            return null;
                        }
                        String prepayId = jSONObject6.optString("prepayId");
                        prepayId.getClass();
                        // prepayId is the only field that is required: if it is blank or missing,
                        // the result is null.
                        if (StringsKt.isBlank(prepayId)) {
                            prepayId = null;
                        }
                        if (prepayId == null) {
                            return null;
                        }
                        // The other fields are not checked. A missing field comes through as an
                        // empty string inside WechatPayParams.
                        String appId = jSONObject6.optString("appId");
                        appId.getClass();
                        String partnerId = jSONObject6.optString("partnerId");
                        partnerId.getClass();
                        String packageValue = jSONObject6.optString("packageValue");
                        packageValue.getClass();
                        String nonceStr = jSONObject6.optString("nonceStr");
                        nonceStr.getClass();
                        String timeStamp = jSONObject6.optString("timeStamp");
                        timeStamp.getClass();
                        String sign = jSONObject6.optString("sign");
                        sign.getClass();
                        // prepayId is the third constructor argument, after appId and partnerId,
                        // and not the first.
                        wechatPayParams = new WechatPayParams(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
                        return wechatPayParams;
                    } finally {
                        httpURLConnection4.disconnect();
                    }
            }
        } catch (Throwable th) {
            // Rethrowing here keeps the original type, so an IOException or JSONException from any
            // branch reaches the coroutine caller unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the same throwable object is thrown whatever its
        // actual type.
        throw (T) thrown;
    }
}
