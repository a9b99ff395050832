/*
 * Talks to the login backend for WeChat, phone-code and trial sign-in and for sending verification
 * codes. Every network exchange runs on Dispatchers.IO through postJson or the request objects,
 * and each failure becomes a LoginResult rather than an exception. WeChat login first suspends in
 * awaitWxCode until the SDK callback stored in PhotoEnhancer.pendingAuthCallback fires or 90 s
 * pass. Each successful login saves the user before starting the plan prefetch.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * 登录后端客户端：微信授权登录、手机号验证码登录、审核体验账号登录和发送验证码。
 *
 * 登录成功后都会落盘登录信息 [SessionManager.saveUser]，再调用 [PlanSync.prefetchOnIoDispatcher]。
 */
object AuthClient {
    /** 等待微信授权回调的总超时（毫秒） */
    private const val CODE_TIMEOUT_MS = 90_000L

    /** HTTP 连接超时（毫秒） */
    private const val HTTP_CONNECT_TIMEOUT_MS = 10_000

    /** HTTP 读取超时（毫秒） */
    private const val HTTP_TIMEOUT_MS = 15_000

    /**
     * A getter, so every request reads ServerConfig.baseUrl anew and picks up changes to it.
     */
    private val BASE_URL get() = ServerConfig.baseUrl

    private const val TAG = "MolaAuth"

    /** 微信授权请求共用的锁。 */
    @JvmField
    val LOCK = Any()

    /** 同步 POST 后端并解析 JSON 返回；HTTP 状态不是 200 时返回 null。 */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun postJson(path: String, body: String): JSONObject? {
        // The URL is plain concatenation, so path must fit directly after the base address.
        val conn = (URL("$BASE_URL$path").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = HTTP_CONNECT_TIMEOUT_MS
            readTimeout = HTTP_TIMEOUT_MS
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
        }
        // The finally block disconnects on every exit: normal return, the early null on non-200,
        // or an IOException/JSONException thrown to the caller.
        return try {
            // toByteArray() encodes the body as UTF-8.
            conn.outputStream.use { it.write(body.toByteArray()) }
            // On a non-200 status the response body is never read.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "请求 $path HTTP ${conn.responseCode}")
                return null
            }
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            // A non-JSON body throws JSONException instead of returning null.
            JSONObject(text)
        } finally {
            conn.disconnect()
        }
    }

    /**
     * 发起微信授权登录（拉起微信授权页），拿到 code 后交给后端换取登录信息。
     */
    suspend fun wechatLogin(activity: Context): LoginResult {
        val api = PhotoEnhancer.Companion.getWxApi(activity)
        // Returns before any callback is installed, so no PhotoEnhancer state is touched.
        if (!api.isWXAppInstalled) {
            return LoginError("未安装微信，请先安装微信后再登录")
        }
        // Resets the error fields so the check below sees only this attempt's values.
        PhotoEnhancer.lastErrCode = 0
        PhotoEnhancer.lastErrStr = ""
        // Yields null on timeout, otherwise the String code or Unit when WeChat answered without
        // one.
        val result = withTimeoutOrNull(CODE_TIMEOUT_MS) {
            awaitWxCode(api)
        }
        // Cleared on every outcome, including success and timeout.
        PhotoEnhancer.pendingAuthCallback = null // 清掉避免下次读到老值
        val code = result as? String
        if (code == null) {
            // 超时说明微信一直没有回调；回调了但没有 code 时，用户取消/拒绝（-2/-4）不算异常。
            val timedOut = result == null
            val errCode = PhotoEnhancer.lastErrCode
            if (!timedOut &&
                (errCode == BaseResp.ErrCode.ERR_USER_CANCEL || errCode == BaseResp.ErrCode.ERR_AUTH_DENIED)
            ) {
                return LoginCancelled.INSTANCE
            }
            // Timeouts and other error codes are reported and end as LoginUnauthorized.
            AppLogger.reportException(
                activity,
                "wechat_login_no_code",
                if (timedOut) {
                    "微信授权超时未回调（疑似微信端签名校验未通过）"
                } else {
                    "微信授权未返回 code errCode=$errCode errStr=${PhotoEnhancer.lastErrStr}"
                },
                null,
            )
            return LoginUnauthorized()
        }

        val userInfo = try {
            // An exception yields a LoginError carrying its message; a null result gets the
            // generic retry message.
            withContext(Dispatchers.IO, BackendRequest(code, null, 0) as suspend CoroutineScope.() -> UserInfo?)
        } catch (e: Exception) {
            Log.w(TAG, "微信登录后端换取失败", e)
            return LoginError("登录失败：${e.message}")
        } ?: return LoginError("登录失败，请稍后重试")

        // The user is saved before the prefetch starts.
        SessionManager.saveUser(userInfo)
        // The continuation is passed straight to prefetchOnIoDispatcher; if it returns
        // COROUTINE_SUSPENDED, login waits until it resumes.
        suspendCoroutineUninterceptedOrReturn<Any?> { PlanSync.prefetchOnIoDispatcher(it) }
        Log.d(TAG, "微信登录成功 ${userInfo.nickname}")
        return LoginSuccess.INSTANCE
    }

    /**
     * 手机号 + 验证码登录。成功后的副作用与 [wechatLogin] 相同：
     * [SessionManager.saveUser] 落盘 + [PlanSync.prefetchOnIoDispatcher]。
     */
    suspend fun phoneLogin(phone: String, code: String): LoginResult {
        val resp = try {
            // A null response means a network problem, distinct from a PhoneLoginError that
            // carries the backend's own message.
            withContext(Dispatchers.IO, AppTaskCoroutine(phone, code, null, 1) as suspend CoroutineScope.() -> PhoneLoginResult?)
        } catch (e: Exception) {
            Log.w(TAG, "手机号登录失败", e)
            return LoginError("登录失败：${e.message}")
        } ?: return LoginError("网络异常，请稍后重试")
        // As an expression with no else branch, this when must cover every PhoneLoginResult case.
        return when (resp) {
            is PhoneLoginError -> LoginError(resp.message)
            is PhoneLoginOk -> {
                SessionManager.saveUser(resp.profile)
                suspendCoroutineUninterceptedOrReturn<Any?> { PlanSync.prefetchOnIoDispatcher(it) }
                Log.d(TAG, "手机号登录成功 ${resp.profile.nickname}")
                LoginSuccess.INSTANCE
            }
        }
    }

    /**
     * 审核体验账号登录。成功后的副作用与 [phoneLogin]/[wechatLogin] 一致:
     * [SessionManager.saveUser] 落盘 + [PlanSync.prefetchOnIoDispatcher]。
     */
    suspend fun trialLogin(code: String): LoginResult {
        val userInfo = try {
            // A null result is reported as an invalid trial code.
            withContext(Dispatchers.IO, BackendRequest(code, null, 1) as suspend CoroutineScope.() -> UserInfo?)
        } catch (e: Exception) {
            Log.w(TAG, "体验登录失败", e)
            return LoginError("体验登录失败：${e.message}")
        } ?: return LoginError("体验码无效")
        SessionManager.saveUser(userInfo)
        suspendCoroutineUninterceptedOrReturn<Any?> { PlanSync.prefetchOnIoDispatcher(it) }
        Log.d(TAG, "审核体验账号登录成功")
        return LoginSuccess.INSTANCE
    }

    /** 发送验证码。 */
    suspend fun sendVerifyCode(phone: String): LoginResult =
        try {
            // The request itself produces the LoginResult; only thrown exceptions are mapped here.
            withContext(Dispatchers.IO, BackendRequest(phone, null, 2) as suspend CoroutineScope.() -> LoginResult)
        } catch (e: Exception) {
            Log.w(TAG, "发送验证码失败", e)
            LoginError("验证码发送失败：${e.message}")
        }

    /**
     * 拉起微信授权页并挂起等待回调：拿到 code 时返回 code，没有 code 时返回 [Unit]。
     */
    private suspend fun awaitWxCode(api: IWXAPI): Any =
        suspendCancellableCoroutine<Any> { cont ->
            PhotoEnhancer.pendingAuthCallback = { code: String? ->
                if (cont.isActive) cont.resume(code ?: Unit)
            }
            // The callback is set before sending so an early reply still finds it. It resumes only
            // while the continuation is active, so a reply after the timeout is dropped. A null
            // code becomes Unit, keeping it apart from the timeout's null.
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "wechat_login"
            }
            // LOCK keeps concurrent authorization requests from sending at the same moment.
            synchronized(LOCK) { api.sendReq(req) }
        }
}
