/*
 * Moves a pager one page back (variant 0) or forward (variant 1), doing nothing at either end; any
 * other variant runs a membershipSync block through the pager at default scroll priority.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PagerNeighborScroll(
    private val pager: PagerController,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val target = pager.currentPage() - 1
                if (target >= 0) pager.scrollToPage(target)
            }
            1 -> {
                val target = pager.currentPage() + 1
                if (target < pager.pageCount()) pager.scrollToPage(target)
            }
            else -> pager.runOn(ScrollPriority.Default, membershipSync(2, null, 6))
        }
    }
}
