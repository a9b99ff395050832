/*
 * Binds a view, a PendingRequests host and a scope that it delegates CoroutineScope to.
 * launchCollect wraps the source in a binding and passes it to CoroutineHelpers.runInScope with
 * the shared pendingJob reference.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ViewFlowCollector(
        val view: View,
        val host: PendingRequests,
        val scope: CoroutineScope
) : CoroutineScope by scope {
    /**
     * The same atomic reference goes into every ExclusiveSessionTask built by launchCollect.
     */
    val pendingJob = AtomicReference<Any?>(null)

    // 在独立作用域中运行，不会正常返回
    suspend fun launchCollect(source: ContentSource): Nothing =
            CoroutineHelpers.runInScope(
                    ExclusiveSessionTask(SourceBinding(2, source, this), pendingJob, SessionTask(this, null, 4), null, 15)
            )
}
