/*
 * Adapts a SuspendTask to a suspend (CoroutineScope) -> Unit by calling execute(), which it does
 * for every kind value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCallRunner(private val delegate: SuspendTask, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> delegate.execute()
            else -> delegate.execute()
        }
    }

}
