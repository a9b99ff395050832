/*
 * Drives one guided pose step as a suspend function. It speaks the step's prompt and runs a timed
 * countdown that samples a camera frame for analysis at most every 500 ms. The step then ends in
 * one of three ways: early on a matched framing, at once for a timed step, or by judging a final
 * frame on a worker thread. A failed judgement loops back to speak the prompt again. All progress
 * is exchanged through shared GuideSession state and FramingMonitor.detected, and the flow ends by
 * advancing stepIndex or entering FilterReveal.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GuidedPoseFlow(
    private val initialState: GuideStage,
    private val poseIndex: Int,
    private val context: Context,
    private val frames: () -> Bitmap?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only while the stage is Executing. A missing plan or an out-of-range poseIndex also
        // returns without changing anything.
        if (initialState != GuideStage.Executing) {
            return
        }
        val plan = GuideSession.currentPlan() ?: return
        val poseItem = plan.steps.getOrNull(poseIndex) ?: return
        // A "ready" step has no pose to check, so it jumps straight to the filter reveal.
        if (poseItem.type == "ready") {
            GuideSession.enterStage(GuideStage.FilterReveal)
            return
        }
        // Clears any leftover detection so that an earlier step's framing cannot end this
        // countdown early.
        FramingMonitor.detected.value = null
        var retries = 0

        while (true) {
            GuideSession.phase.value = GuidePhase.Speaking
            GuideSession.showHint(null)
            GuideSession.progress.floatValue = 0.0f
            var prompt = poseItem.prompt
            if (prompt.isBlank()) {
                prompt = poseItem.title
            }
            val spoken = TtsConfig.speak(context, prompt, 8000L)
            // If speech fails, a fixed pause takes the place of the spoken prompt.
            if (!spoken) {
                delay(2500L)
            }

            GuideSession.phase.value = GuidePhase.Countdown
            var seconds = poseItem.durationSeconds
            // Written as a negated comparison so that NaN also falls back to 6 seconds.
            if (!(seconds > 0.5)) {
                seconds = 6.0
            }
            // Clamped to 4–10 s; for example, 12.0 gives 10000 ms and 3.0 gives 4000 ms.
            val duration = (seconds.coerceIn(4.0, 10.0) * 1000.0).toLong()
            // The hold is at least 1150 ms; holdSeconds 2.0 gives 2000 ms.
            val minHold = max(1150L, (poseItem.holdSeconds * 1000.0).toLong())
            val start = System.currentTimeMillis()
            var lastCapture = 0L
            var reached = false

            // Count down, grabbing a frame for analysis at most every 500 ms
            while (true) {
                val elapsed = System.currentTimeMillis() - start
                // Capped at 0.99, so the bar never reads full while the countdown is still
                // running.
                GuideSession.progress.floatValue = (elapsed.toFloat() / duration).coerceIn(0.0f, 0.99f)
                if (elapsed >= duration) {
                    break
                }
                if (System.currentTimeMillis() - lastCapture >= 500L) {
                    lastCapture = System.currentTimeMillis()
                    val bitmap = frames()
                    if (bitmap != null) {
                        // Suspends until the analysis of this frame in the gr0.a context finishes,
                        // so the loop does not resume until then.
                        withContext(gr0.a, FrameAnalysis(bitmap, null, 1))
                    }
                }
                val type = poseItem.type
                val target = poseItem.framing
                // A framing step may finish early once the held framing matches the target
                if (type == "framing" && target != null && elapsed >= minHold) {
                    val detection = FramingMonitor.detected.value
                    if (detection?.framing == target) {
                        reached = true
                        break
                    }
                }
                // The 50 ms tick keeps progress updating between frame captures.
                delay(50L)
            }

            if (reached) {
                GuideSession.phase.value = GuidePhase.Feedback
                GuideSession.showHint("\u2713 \u52a8\u4f5c\u5230\u4f4d\uff0c\u7ee7\u7eed")
                delay(1100L)
                break
            }
            // A timed step passes once the countdown ends, with no evaluation.
            if (poseItem.type == "timed") {
                break
            }

            GuideSession.phase.value = GuidePhase.Evaluating
            val bitmap = frames()
            // With no frame there is no evaluation, and the null result is handled below as a
            // pass.
            val result: EvaluationResult? = if (bitmap != null) {
                var text = poseItem.prompt
                if (text.isBlank()) {
                    text = poseItem.title
                }
                // Evaluation runs on its own thread; cancelling the coroutine cancels it
                suspendCancellableCoroutine { continuation ->
                    val handle = EvaluationHandle()
                    Thread(EvaluationTask(bitmap, text, "gentle", handle, EvaluationCallback(continuation, 0), 0)).start()
                    continuation.invokeOnCancellation(EvaluationCanceller(handle, 0))
                }
            } else {
                null
            }

            // Each failure shows the message and repeats the prompt. After the third failure the
            // loop exits and the step is treated as done.
            if (result != null && !result.passed) {
                retries++
                GuideSession.attempts.intValue = retries
                GuideSession.phase.value = GuidePhase.Feedback
                GuideSession.showHint("\u518d\u8bd5\u8bd5\uff1a" + result.message)
                delay(1600L)
                if (retries > 2) {
                    break
                }
                continue
            }

            GuideSession.phase.value = GuidePhase.Feedback
            GuideSession.showHint("\u2713 " + (if (result != null) result.message else "\u52a8\u4f5c\u5230\u4f4d\uff0c\u7ee7\u7eed"))
            delay(1400L)
            break
        }

        // The plan is read again because it may have changed during the suspensions above.
        val current = GuideSession.currentPlan()
        if (current != null) {
            val steps = current.steps
            GuideSession.phase.value = GuidePhase.Speaking
            GuideSession.showHint(null)
            GuideSession.attempts.intValue = 0
            val index = GuideSession.stepIndex
            // Advances only when another step remains; a following "ready" step enters
            // FilterReveal at once. Finishing the last step also enters FilterReveal.
            if (index.intValue < steps.size - 1) {
                index.intValue = index.intValue + 1
                GuideSession.progress.floatValue = 0.0f
                if (steps[index.intValue].type == "ready") {
                    GuideSession.enterStage(GuideStage.FilterReveal)
                    return
                }
            } else {
                GuideSession.enterStage(GuideStage.FilterReveal)
            }
        }
    }

}
