/*
 * Races a timer coroutine from timedSwitchBody against the boolean result of playbackHandler, then
 * decides which frame events go to the sink. The timer is cancelled once that result arrives, and
 * controller.pendingFrame is cleared on every path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedSwitchJob(
    private val playbackHandler: PlaybackHandler,
    private val timeoutMillis: Long,
    private val sink: FrameSink,
    private val controller: CameraSettings,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timerJob = AppUtils.launchCoroutine(
            scope,
            null,
            timedSwitchBody(controller, timeoutMillis, sink, null, 0),
            3,
        )
        val released = playbackHandler.awaitResult() as Boolean
        // If the timer has not finished, join waits for it to stop before any pending frame is
        // read; that frame goes out as a PreviewFrame if released, else as a CaptureFrame.
        if (!timerJob.isCompleted) {
            timerJob.cancel(null)
            timerJob.join()
            controller.pendingFrame?.also { frame ->
                val event: FrameEvent = if (released) PreviewFrame(frame) else CaptureFrame(frame)
                sink.send(event)
            }
            controller.pendingFrame = null
        } else {
            timerJob.cancel(null)
            timerJob.await()
            // If the timer finished and released is true, a new ImageFrame carrying timeoutMillis
            // is sent, then its PreviewFrame.
            if (!released) {
                controller.pendingFrame = null
            } else {
                val frame = ImageFrame(timeoutMillis)
                val preview = PreviewFrame(frame)
                sink.send(frame)
                sink.send(preview)
                controller.pendingFrame = null
            }
        }
    }
}
