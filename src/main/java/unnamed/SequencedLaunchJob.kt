/*
 * After a fixed delay, starts one sequenceBlock coroutine per target in the given scope, with the
 * delay and block ids chosen by variant.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SequencedLaunchJob(
    private val firstTarget: AnimatedValueHolder,
    private val secondTarget: AnimatedValueHolder,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 waits 550 ms and starts blocks 8 and 9; 1 waits 720 ms and starts 10 and 11;
        // any other value waits 820 ms for 12 and 13.
        when (variant) {
            0 -> {
                ComposeUtils.delayFor(550L)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(8, firstTarget, null), 3)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(9, secondTarget, null), 3)
            }
            1 -> {
                ComposeUtils.delayFor(720L)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(10, firstTarget, null), 3)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(11, secondTarget, null), 3)
            }

            else -> {
                ComposeUtils.delayFor(820L)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(12, firstTarget, null), 3)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(13, secondTarget, null), 3)
                // Only in the last case a second pair, 14 and 15, is started 260 ms after the
                // first pair's launch calls return.
                ComposeUtils.delayFor(260L)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(14, firstTarget, null), 3)
                AppUtils.launchCoroutine(scope, null, sequenceBlock(15, secondTarget, null), 3)
            }
        }
    }
}
