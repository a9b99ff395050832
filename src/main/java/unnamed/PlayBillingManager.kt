/*
 * Wraps the Play Billing client in a singleton that turns its callback-style calls into suspend
 * functions for buying and restoring membership plans. init builds one client whose purchase
 * listener forwards results to whatever callback launchPurchaseFlow last stored in
 * pendingPurchase, so only one purchase flow can be awaited at a time. Product details fetched by
 * queryProductDetails are cached and reused by launchPurchaseFlow, which hands the matching
 * purchase to processPurchase. processPurchase waits for backend confirmation, activates the plan
 * locally, acknowledges lifetime purchases or consumes the others, then triggers a plan sync;
 * restorePurchases replays owned purchases through that same path.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Google Play 内购管理器（单例）。
 *
 * 1. queryProductDetails() - 拿商品
 * 2. launchPurchaseFlow() - 弹 Play 支付
 * 3. processPurchase() - 后端校验后入账，再 acknowledge / consume
 * 4. restorePurchases() - 恢复购买
 */
object PlayBillingManager {

    private const val TAG = "MolaPlayBilling"

    /**
     * Set by init; queryProductDetails, launchPurchaseFlow and restorePurchases read it only after
     * init returns true, while processPurchase reads it directly and skips acknowledge or consume
     * when it is null.
     */
    private var billingClient: BillingClient? = null

    // 当前待完成的购买（launchBillingFlow 发起前每个新购买 set）
    @Volatile private var pendingPurchase: ((BillingResult, List<Purchase>?) -> Unit)? = null


    /**
     * Keyed by product id and never cleared, so a later query overwrites entries but keeps ones
     * that are no longer returned.
     */
    private val productDetailsById = mutableMapOf<String, ProductDetails>()
    /**
     * Only products that have a one-time offer with a formatted price get an entry.
     */
    private val productPrices = mutableMapOf<String, String>()

    /**
     * 初始化 Billing client + 链接监听。
     * 后用 suspendCancellableCoroutine 把异步 BillingClient 回调包装成 suspend。
     */
    suspend fun init(context: Context): Boolean {
        // When a client exists but is not ready, for example after a disconnect, a new client is
        // built rather than the old one being reconnected.
        if (billingClient?.isReady == true) return true

        // The application context keeps this long-lived singleton from holding on to an Activity.
        val client = BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build() // 终身是一次性商品（OTP）
            )
            .setListener { billingResult, purchases ->
                // 购买回调：交给 launchPurchaseFlow 中挂起的协程处理
                pendingPurchase?.invoke(billingResult, purchases)
            }
            .build()
        // Stored before connecting, so it stays set even if setup fails; the next init then
        // rebuilds it because isReady is still false.
        billingClient = client

        return suspendCancellableCoroutine { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any non-OK setup code yields false, which callers turn into their
                    // "unavailable" result; isActive stops a resume on a cancelled or already
                    // resumed continuation.
                    if (cont.isActive) cont.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    // 暂没自动重连补偿，下次调 init() 自动拉起
                }
            })
        }
    }

    /** 拿商品信息，缓存进内存。 */
    suspend fun queryProductDetails(context: Context): Boolean {
        if (!init(context)) return false
        val client = billingClient ?: return false

        // One INAPP product per MembershipPlan entry, so all plans are requested in a single
        // query.
        val products = MembershipPlan.entries.map { plan ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(plan.productId)
                .setProductType(BillingClient.ProductType.INAPP) // INAPP = 一次性；SUBS = 订阅
                .build()
        }

        // The BillingResult is ignored; a failed query shows up only as fewer or no details.
        val details = suspendCancellableCoroutine<List<ProductDetails>> { cont ->
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { _, list -> cont.resume(list) }
        }

        details.forEach { pd ->
            productDetailsById[pd.productId] = pd
            // 记下一次性商品的展示价格
            pd.oneTimePurchaseOfferDetails?.let { offer ->
                offer.formattedPrice?.let { productPrices[pd.productId] = it }
            }
        }
        Log.i(TAG, "查到商品 ${details.size} 个：${details.map { it.productId }}")
        // True if at least one product came back, even when some plans are missing;
        // launchPurchaseFlow checks its own plan separately.
        return details.isNotEmpty()
    }

    /**
     * 发起购买：跳 Play 支付界面，挂起等待购买回调后处理结果。
     */
    suspend fun launchPurchaseFlow(
        context: Context,
        plan: MembershipPlan
    ): PurchaseOutcome {
        // Failures are returned as string codes inside PurchaseOutcome rather than thrown.
        if (!init(context)) return PurchaseOutcome.Failure("GOOGLE_PLAY_BILLING_UNAVAILABLE")

        val client = billingClient ?: return PurchaseOutcome.Failure("GOOGLE_PLAY_BILLING_UNAVAILABLE")

        // 查找商品是否已拿到
        val product = productDetailsById[plan.productId]
            ?: run {
                // A cache miss re-queries all plans once; the Boolean result is ignored and the
                // map is simply checked again.
                queryProductDetails(context)
                productDetailsById[plan.productId]
            }

        if (product == null) return PurchaseOutcome.Failure("GOOGLE_PLAY_PRODUCT_NOT_FOUND")

        // 沿 ContextWrapper 链向上找 Activity
        var current: Context = context
        var found: Activity? = null
        // Follows baseContext links, so a wrapper around an Activity resolves to that Activity,
        // while an application context ends the loop with found still null.
        while (current is ContextWrapper) {
            if (current is Activity) {
                found = current
                break
            }
            current = current.baseContext
        }
        val activity = found ?: return PurchaseOutcome.Failure("GOOGLE_PLAY_ENV_BAD")

        // 当前用户 id 作为 obfuscatedAccountId
        val myUuid = SessionManager.currentUser()?.id

        // A single-product flow tagged with the current session user's id.
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .build()
                )
            )
            .setObfuscatedAccountId(myUuid ?: "")
            .build()

        // 挂起直到 PurchasesUpdatedListener 回调（或发起失败）
        val result = suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>?>> { cont ->
            pendingPurchase = { billingResult, purchases ->
                if (cont.isActive) cont.resume(billingResult to purchases)
            }

            // The callback is installed before launching so an early listener call is not missed;
            // because the field is shared, a second launch replaces the first one's callback.
            val launchOutcome = client.launchBillingFlow(activity, flowParams)
            // A launch that fails immediately resumes with null purchases, so it goes through the
            // same response-code mapping below.
            if (launchOutcome.responseCode != BillingClient.BillingResponseCode.OK) {
                pendingPurchase = null
                if (cont.isActive) cont.resume(launchOutcome to null)
            }

            // Clearing the field on cancellation means a late listener call finds nothing to
            // resume.
            cont.invokeOnCancellation { pendingPurchase = null }
        }
        val (billingResult, purchases) = result

        Log.i(
            TAG,
            "购买回调 code=${billingResult.responseCode} ${billingResult.debugMessage} 张数=${purchases?.size ?: 0}"
        )

        // Maps codes to outcomes; an unlisted code such as DEVELOPER_ERROR (5) becomes
        // Failure("GOOGLE_PLAY_CODE:5").
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // 成功：找到本商品的 purchase 并入账
                val match = purchases?.firstOrNull { purchase ->
                    purchase.products.contains(plan.productId)
                }
                // Only the first purchase containing this plan's product id is processed; any
                // others in the callback are left alone here.
                if (match != null) {
                    processPurchase(plan, match)
                } else {
                    PurchaseOutcome.Failure("GOOGLE_PLAY_NO_RECEIPT")
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                PurchaseOutcome.Canceled
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                PurchaseOutcome.Failure("GOOGLE_PLAY_BILLING_UNAVAILABLE")
            }
            // Counts as success if restore processes at least one owned purchase, even one for a
            // different plan.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // 已拥有：走恢复购买
                if (restorePurchases(context) > 0) PurchaseOutcome.Success
                else PurchaseOutcome.Failure("GOOGLE_PLAY_ALREADY_OWNED")
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                PurchaseOutcome.Failure("GOOGLE_PLAY_PRODUCT_NOT_FOUND")
            }
            else -> {
                // 其他错误码
                PurchaseOutcome.Failure("GOOGLE_PLAY_CODE:${billingResult.responseCode}")
            }
        }
    }

    /** 购买确认：后端校验 + 本地激活 + acknowledge / consume。 */
    suspend fun processPurchase(plan: MembershipPlan, purchase: Purchase): PurchaseOutcome {
        // 1) 向后端确认
        // Runs on the IO dispatcher (POST /play/verify, AppTaskCoroutine stage 12). A null orderId is sent as an empty string.
        val confirmed = withContext(Dispatchers.IO, AppTaskCoroutine(plan, purchase, null, 12) as suspend CoroutineScope.() -> Boolean)

        // A rejection returns before local activation and before acknowledge or consume, so the
        // purchase stays unacknowledged.
        if (!confirmed) {
            return PurchaseOutcome.Failure("GOOGLE_PLAY_VERIFY_REJECTED")
        }
        if (!confirmed) {
            Log.w(TAG, "⚠️ 后端未校验就开通（PLAY_VERIFY_REQUIRED=false，仅限自测）")
        }
        // 客户端本地激活
        ActivePlanStore.setActivePlan(plan)
        // 2) 终身商品 acknowledge，其余商品 consume
        val client = billingClient
        // Acknowledge and consume are started without waiting; their callbacks only log, and the
        // method carries on immediately.
        if (client != null) {
            // LIFETIME stays owned once acknowledged, and a purchase that is already acknowledged
            // is skipped; every other plan is consumed so it can be bought again.
            if (plan == MembershipPlan.LIFETIME) {
                // 终身 OTP：检查是否已 acknowledged
                if (!purchase.isAcknowledged) {
                    client.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build(),
                        { result ->
                            val code = result.responseCode
                            if (code == BillingClient.BillingResponseCode.OK) {
                                Log.i(
                                    "MolaPlayBilling", "LIFETIME acknowledged (code=${code})"
                                )
                            } else {
                                Log.w(
                                    "MolaPlayBilling", "LIFETIME acknowledge 失败：${code}"
                                )
                            }
                        }
                    )
                }
            } else {
                // 非终身商品：consume
                client.consumeAsync(
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build(),
                    { br, _ ->
                        Log.i("MolaPlayBilling", "consumed=${br.responseCode}")
                    }
                )
            }
        }
        // 3) 触发 plan sync
        suspendCoroutineUninterceptedOrReturn<Any?> { PlanSync.fetchOnIoDispatcher(it) }
        // Success does not depend on the outcome of acknowledge or consume.
        return PurchaseOutcome.Success
    }

    /**
     * 恢复购买：查询已购的一次性商品并逐笔入账，返回入账张数。
     */
    suspend fun restorePurchases(
        context: Context
    ): Int {
        // An unusable client gives 0, the same result as having nothing to restore.
        if (!init(context)) return 0

        val client = billingClient ?: return 0
        var foundCount = 0
        // Only INAPP purchases are queried, matching the product type used in queryProductDetails;
        // the BillingResult is ignored.
        val purchases = suspendCancellableCoroutine<List<Purchase>> { cont ->
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP) // 一次性商品
                    .build()
            ) { _, list -> cont.resume(list) }
        }

        // Each PURCHASED entry that maps to a plan goes through processPurchase again, so backend
        // verification and local activation repeat for it.
        purchases.forEach { purchase ->
            // 跳过待处理（PENDING）的购买
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return@forEach

            // 用 productId 匹配档位
            val plan = purchase.products.firstNotNullOfOrNull { productId ->
                MembershipPlan.fromProductId(productId)
            } ?: return@forEach

            // 统一入账
            val outcome = processPurchase(plan, purchase)
            // Only successes are counted; for example, three purchased entries with one rejected
            // by the backend give 2.
            if (outcome is PurchaseOutcome.Success) foundCount++
        }
        Log.i(TAG, "恢复购买：查到 ${purchases.size} 张，入账 $foundCount 张")
        return foundCount
    }
}
