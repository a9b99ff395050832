/*
 * Runs one of two suspendable UI actions chosen by kind: kind 5 makes sure the user is signed in
 * through WeChat and then pays for a product with points, and kind 7 signs in with an account and
 * password taken from state holders. invoke casts its arguments to a scope and a continuation,
 * builds a fresh copy through j and starts it by calling l. l is a hand-written state machine
 * keyed on label. Each suspending call sets label first and returns COROUTINE_SUSPENDED, so the
 * resumed call to l jumps straight to handling the result. Both actions finish by clearing a busy
 * or loading flag held in an ld2.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body shared by several call sites; [kind] selects the action that runs,
 * the other fields hold that action's captured values and its locals across suspensions.
 */
class CoroutineAction : fp3, fd1<Any?, Any?, Any?> {
    /**
     * Values 0 to 5 each have a branch in j and l; kind 7 takes the final branch (kinds 6, 8 and 9
     * are in library-branches/unnamed/CoroutineAction.kt).
     */
    val kind: Int
    var first: Any? = null
    var fourth: Any? = null
    val fifth: Any?
    var extra: Any? = null
    var second: Any? = null
    var third: Any? = null
    /**
     * Resume point of l: 0 before the first suspending call, 1 after the login call and 2 (kind 5
     * only) after payment. Any other value makes l raise an error.
     */
    var label: Int = 0

    /**
     * Every call works on a fresh copy from j, so this instance's label and fields are never
     * advanced here.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = kotlin.Unit
        val scope = o as nn0
        val continuation = o1 as gm0<*>
        when (kind) {
            // For kind 4 the result of l is dropped and Unit is returned even if l suspended.
            // Every other kind returns what l returns, which may be COROUTINE_SUSPENDED.
            4 -> {
                (j(continuation, scope) as CoroutineAction).l(unit)
                return unit
            }
            else -> return (j(continuation, scope) as CoroutineAction).l(unit)
        }
    }

    /**
     * Builds a fresh instance from the captured fields and stores the receiver f where l later
     * reads its scope: extra for kinds 0, 2, 3, second for 1. Kinds 4, 5 and
     * 7 drop it.
     */
    override fun j(gm: gm0<*>, f: Any?): gm0<*> {
        val kind = this.kind
        val fifth = this.fifth
        // The arguments follow each constructor's parameter order, so every value lands back in
        // the same field. Kind 5 uses the busy-state constructor, and every other kind uses the
        // callback constructor, which sets kind 7 on the copy.
        when (kind) {
            5 -> return CoroutineAction(
                first as Context,
                fourth as ld2<*>,
                fifth as ld2<*>,
                extra as ld2<*>,
                second as ld2<*>,
                third as ld2<*>,
                gm
            )
            else -> return CoroutineAction(
                first as Context,
                extra as pc1<*>,
                fourth as ld2<*>,
                fifth as ld2<*>,
                second as ld2<*>,
                third as ld2<*>,
                gm
            )
        }
    }

    /**
     * Called with Unit to start and with the suspended call's result to resume. re4.m(o) runs on
     * every entry before the value is used.
     */
    override fun l(o: Any?): Any? {
        val kind = this.kind
        val accountService = AccountService
        var unit: Any? = kotlin.Unit
        val suspended: Any? = COROUTINE_SUSPENDED
        val fifth = this.fifth
        when (kind) {
            5 -> {
                val busyState = fourth as ld2<Boolean>
                val context = first as Context
                val state = this.label
                var payResult: Any? = null
                run paid@{
                    run authorized@{
                        val authResult: Any?
                        if (state != 0) {
                            if (state != 1) {
                                if (state == 2) {
                                    re4.m(o)
                                    payResult = o
                                    return@paid
                                }
                                kotlin.error("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            re4.m(o)
                            authResult = o
                        } else {
                            re4.m(o)
                            // Already signed in through WeChat, so authorization is skipped and
                            // the flow goes straight to payment.
                            if (WeChatSession.isLoggedIn()) {
                                return@authorized
                            }
                            // Signed in by another route only: the flow clears busy and sets the
                            // dialog state to true instead of paying.
                            if (LoginRouteStore.isLoggedIn()) {
                                busyState.value = false
                                (fifth as ld2<Boolean>).value = true
                                return unit
                            }
                            Toast.makeText(context,
                                    "\u5f00\u901a\u4f1a\u5458\u524d\u8bf7\u5148\u767b\u5f55\u5fae\u4fe1", 0)
                                    .show()
                            // label is set before the call so that a later resume enters the
                            // label-1 branch with the login result.
                            this.label = 1
                            authResult = accountService.loginWithWeChat(context, this)
                            if (authResult === suspended) {
                                return suspended
                            }
                        }
                        val result = authResult as LoginResult
                        // Any result other than success ends the flow without payment. LoginError
                        // shows its message in a long toast, LoginCancelled stores a fixed text in
                        // the message state, and busy is cleared in every case.
                        if (result !is LoginSuccess) {
                            if (result is LoginError) {
                                Toast.makeText(context, result.message, 1).show()
                            }
                            if (result is LoginCancelled) {
                                val messageState = extra as ld2<String?>
                                messageState.value = "\u5fae\u4fe1\u6388\u6743\u672a\u5b8c\u6210"
                            }
                            busyState.value = false
                            return unit
                        }
                    }
                    val payment = PointsPayment
                    val productState = second as ld2<*>
                    val product = productState.value as EffectCallback?
                    val channel = (third as ld2<*>).value as PaymentMethod?
                    this.label = 2
                    // Product and channel may be null. They are read from their states at this
                    // point, so later changes to those states do not reach a payment already
                    // started.
                    payResult = payment.pay(context, product, channel, this)
                    if (payResult === suspended) {
                        return suspended
                    }
                }
                val result = payResult as PurchaseOutcome
                if (result is PurchaseOutcome.Success) {
                    Toast.makeText(context, "\u8d2d\u4e70\u6210\u529f\uff0c\u79ef\u5206\u5df2\u5230\u8d26", 0)
                            .show()
                } else if (result is PurchaseOutcome.Failure) {
                    Toast.makeText(context, result.message, 1).show()
                } else {
                    // An outcome that is none of Success, Failure or Canceled throws here, and
                    // busy is left unchanged.
                    if (result !is PurchaseOutcome.Canceled) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    Toast.makeText(context, "\u5df2\u53d6\u6d88\u652f\u4ed8", 0).show()
                }
                // Cleared after each of the three handled outcomes, whether the purchase
                // succeeded, failed or was cancelled.
                busyState.value = false
                return unit
            }
            else -> {
                val context = first as Context
                val accountState = fifth as ld2<*>
                val state = this.label
                val loginResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(o)
                    loginResult = o
                } else {
                    re4.m(o)
                    // Account and password are read from their states when the action starts and
                    // may be null; login receives them as they are.
                    val account = accountState.value as String?
                    val password = (second as ld2<*>).value as String?
                    this.label = 1
                    loginResult = accountService.login(account, password, this)
                    if (loginResult === suspended) {
                        return suspended
                    }
                }
                val result = loginResult as LoginResult
                // Only success invokes the callback. A LoginError shows a long toast, and any
                // other result shows nothing. All of them then fall through to clearing the
                // loading flag.
                if (result is LoginSuccess) {
                    Toast.makeText(context, "\u767b\u5f55\u6210\u529f", 0).show()
                    (extra as pc1<*>).invoke()
                } else if (result is LoginError) {
                    Toast.makeText(context, result.message, 1).show()
                }
                val loadingState = third as ld2<Boolean>
                loadingState.value = false
                return unit
            }
        }
    }

    /**
     * Kind 7 layout: callback in extra, account in fifth, password in second and loading in third,
     * which are the fields the else branch of l reads. j passes these fields back in this same
     * order.
     */
    constructor(
        context: Context,
        onSuccess: pc1<*>,
        unusedState: ld2<*>,
        accountState: ld2<*>,
        passwordState: ld2<*>,
        loadingState: ld2<*>,
        gm: gm0<*>?
    ) : super(2, gm) {
        kind = 7
        first = context
        extra = onSuccess
        fourth = unusedState
        fifth = accountState
        second = passwordState
        third = loadingState
    }

    /**
     * Kind 5 layout: busy in fourth, dialog in fifth, message in extra, product in second and
     * channel in third, which are the fields the kind-5 branch of l reads.
     */
    constructor(
        context: Context,
        busyState: ld2<*>,
        dialogState: ld2<*>,
        messageState: ld2<*>,
        productState: ld2<*>,
        channelState: ld2<*>,
        gm: gm0<*>?
    ) : super(2, gm) {
        kind = 5
        first = context
        fourth = busyState
        fifth = dialogState
        extra = messageState
        second = productState
        third = channelState
    }
}
