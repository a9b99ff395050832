package unnamed

/** How a purchase ended: paid, cancelled by the user, or failed with the text to show. */
sealed class PurchaseOutcome {
    object Success : PurchaseOutcome()

    object Canceled : PurchaseOutcome()

    class Failure(@JvmField val message: String) : PurchaseOutcome()
}
