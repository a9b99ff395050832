/*
 * Waits for a SessionStarted event, ignoring any others, then runs a session that reports each
 * SessionProgress until a completed or aborted event arrives. It then notifies the controller, and
 * treats cancellation as an abort.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

/**
 * Reads events from [SessionController.events]; each [SessionStarted] opens a session
 * that forwards progress until the session completes or is aborted.
 */
internal class StateCollector(
    private val controller: SessionController
) {

    suspend fun collect(scope: CoroutineScope) {
        while (scope.isActive) {
            // A null events channel yields null, which is skipped like any non-start event.
            var current: SessionEvent? = controller.events?.receive()
            val started = current
            if (started !is SessionStarted) continue
            controller.onStarted(started)
            try {
                controller.runSession { report ->
                    while (true) {
                        // The first pass sees the SessionStarted event itself, which is not
                        // reported.
                        val event = current
                        if (event is SessionCompleted || event is SessionAborted) break
                        (event as? SessionProgress)?.let { report(it) }
                        current = controller.events?.receive()
                    }
                }
                // If the session ends on any other event, neither callback runs.
                val ended = current
                if (ended is SessionCompleted) {
                    controller.onCompleted(ended)
                } else if (ended is SessionAborted) {
                    controller.onAborted()
                }
            } catch (e: CancellationException) {
                // Cancellation is reported as an abort.
                controller.onAborted()
            }
        }
    }
}
