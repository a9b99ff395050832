package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The membership sheet's pay button. Without the agreement ticked it only shows a toast. Otherwise the sheet shows its
 * spinner while, on the sheet's scope, the server makes an order for the selected plan on the selected channel
 * (BackendRequest mode 5 Alipay, mode 6 WeChat Pay) and the channel's SDK pays it: Alipay's PayTask.payV2 on the IO
 * dispatcher (AppTaskCoroutine stage 8), WeChat Pay through a PayReq whose errCode comes back by
 * PhotoEnhancer.pendingPayCallback; or, on Google Play, PlayBillingManager buys the plan's product. No order without a
 * session opens the login dialog (loginState); a paid order refreshes the plan from the server and closes the sheet.
 */
class PurchaseHandler(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val agreeState: MutableState<Any?>,
    @JvmField val loadingState: MutableState<Any?>,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val loginState: MutableState<Any?>,
    @JvmField val messageState: MutableState<Any?>,
    @JvmField val planState: MutableState<Any?>,
    @JvmField val methodState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (agreeState.value != true) {
            Toast.makeText(context, "请先阅读并勾选《会员服务协议》", 0).show()
            return
        }
        loadingState.value = true
        scope.launch {
            try {
                val plan = planState.value as MembershipPlan
                // 0 no order, 1 paid, 2 cancelled, 3 failed
                val outcome = PointsPayment.orderAndPay(context, plan.planId, methodState.value as PaymentMethod)
                when (outcome) {
                    0 -> if (SessionManager.currentToken() == null) loginState.value = true else messageState.value = "下单失败，请稍后重试"
                    1 -> {
                        PlanSync.refreshIfSignedIn()
                        onDismiss()
                    }
                    2 -> Toast.makeText(context, "已取消支付", 0).show()
                    else -> messageState.value = "支付失败，请稍后重试"
                }
            } finally {
                loadingState.value = false
            }
        }
    }
}
