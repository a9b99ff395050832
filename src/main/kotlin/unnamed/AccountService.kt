package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** AuthClient's logins as the first-commit Kotlin calls them, with an explicit continuation; the result is a LoginResult. */
object AccountService {
    @Suppress("UNCHECKED_CAST")
    fun loginWithWeChat(context: Context, continuation: Continuation<*>): Any? =
        (suspend { AuthClient.wechatLogin(context) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<LoginResult>)

    /** Phone number and SMS code. */
    @Suppress("UNCHECKED_CAST")
    fun login(phone: String?, code: String?, continuation: Continuation<*>): Any? =
        (suspend { AuthClient.phoneLogin(phone ?: "", code ?: "") }).startCoroutineUninterceptedOrReturn(continuation as Continuation<LoginResult>)
}
