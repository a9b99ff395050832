package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Pays for an illustration points pack on the chosen channel, as PurchaseHandler pays for a plan: the server makes an
 * order for the pack (its name as the planId; BackendRequest mode 5 Alipay, mode 6 WeChat Pay) and the channel's SDK
 * pays it. A paid order refreshes the account state from the server.
 */
object PointsPayment {
    @Suppress("UNCHECKED_CAST")
    fun pay(context: Context, pack: EffectCallback?, method: PaymentMethod?, continuation: Continuation<*>): Any? =
        (suspend { payPack(context, pack, method) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<PurchaseOutcome>)

    private suspend fun payPack(context: Context, pack: EffectCallback?, method: PaymentMethod?): PurchaseOutcome {
        if (pack == null || method == null) return PurchaseOutcome.Failure("下单失败，请稍后重试")
        val outcome = orderAndPay(context, pack.name, method)
        return when (outcome) {
            0 -> PurchaseOutcome.Failure("下单失败，请稍后重试")
            1 -> {
                PlanSync.refreshIfSignedIn()
                PurchaseOutcome.Success
            }
            2 -> PurchaseOutcome.Canceled
            else -> PurchaseOutcome.Failure("支付失败，请稍后重试")
        }
    }

    /** The Activity a sheet's context (a dialog's theme wrapper) stands on: Alipay's PayTask pays from it. */
    private tailrec fun activityOf(context: Context): Activity =
        if (context is Activity) context else activityOf((context as ContextWrapper).baseContext)

    /**
     * Orders planId from the server and pays it on the channel (BackendRequest mode 5 and Alipay's PayTask, or mode 6
     * and WeChat Pay's PayReq, whose answer comes back through PhotoEnhancer.pendingPayCallback); on Google Play the
     * plan is its own product and PlayBillingManager buys it (no product: 0).
     * 0 no order, 1 paid, 2 cancelled, 3 failed.
     */
    suspend fun orderAndPay(context: Context, planId: String, method: PaymentMethod): Int = when (method) {
        PaymentMethod.ALIPAY -> {
            val orderInfo = withContext(Dispatchers.IO, BackendRequest(planId, null, 5) as suspend CoroutineScope.() -> Any?) as String?
            if (orderInfo == null) 0
            else when ((withContext(Dispatchers.IO, AppTaskCoroutine(activityOf(context), orderInfo, null, 8) as suspend CoroutineScope.() -> Any?) as Map<*, *>)["resultStatus"]) {
                "9000" -> 1
                "6001" -> 2
                else -> 3
            }
        }
        PaymentMethod.WECHAT -> {
            val params = withContext(Dispatchers.IO, BackendRequest(planId, null, 6) as suspend CoroutineScope.() -> Any?) as WechatPayParams?
            if (params == null) 0
            else when (suspendCancellableCoroutine<Int> { cont ->
                PhotoEnhancer.pendingPayCallback = { code -> cont.resume(code); Unit }
                PhotoEnhancer.Companion.getWxApi(context).sendReq(PayReq().apply {
                    appId = params.appId; partnerId = params.partnerId; prepayId = params.prepayId
                    packageValue = params.packageValue; nonceStr = params.nonceStr; timeStamp = params.timeStamp; sign = params.sign
                })
            }) {
                0 -> 1
                -2 -> 2
                else -> 3
            }
        }
        PaymentMethod.GOOGLE_PLAY -> when (val plan = MembershipPlan.fromProductId(planId)) {
            null -> 0
            else -> when (PlayBillingManager.launchPurchaseFlow(context, plan)) {
                PurchaseOutcome.Success -> 1
                PurchaseOutcome.Canceled -> 2
                else -> 3
            }
        }
    }
}
