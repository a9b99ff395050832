/*
 * Runs one step of the guided shooting plan held in Telemetry. It speaks the step, then counts
 * down while sampling a frame at most every 500 ms. A framing step can end early once focusState's
 * label equals its target after the minimum hold. Other non-timed steps send a frame to
 * BackgroundTask for a pose verdict, and a failed verdict repeats the step. Afterwards it advances
 * Telemetry.stepIndex or switches to FilterReveal, so state is shared through Telemetry and
 * focusState.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * AI 引导拍摄
 *
 * frameSource —— 取当前视频帧
 */
class GuideSpeechCoroutine(
    private val mode: CameraStage,
    private val startIndex: Int,
    private val context: Context,
    private val frameSource: () -> Bitmap?,
) : suspend (CoroutineScope) -> Unit {

    /** The launch block CameraFlowScreens.showFlowStage builds; the completion is always null. */
    constructor(mode: CameraStage, startIndex: Int, context: Context, frameSource: () -> Bitmap?, completion: Continuation<*>?) :
        this(mode, startIndex, context, frameSource)

    /**
     * Lets an instance serve directly as a coroutine launch block; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (mode != CameraStage.Executing) return
        val plan = Telemetry.current() ?: return
        val steps = plan.steps
        // An out-of-range startIndex ends the run silently.
        val info = steps.getOrNull(startIndex) ?: return
        if (info.kind == "ready") {
            Telemetry.setPhase(CameraStage.FilterReveal)
            return
        }
        // Clears the last recognition so a label from an earlier step cannot satisfy this step's
        // framing check.
        focusState.value = null
        var attempt = 0
        // attempt grows only on a failed verdict, so three failures (attempt reaches 3) leave the
        // loop and the step still advances below.
        while (attempt <= 2) {
            Telemetry.phase.value = GuideSpeechPhase.Speaking
            Telemetry.setHint(null)
            Telemetry.progress.floatValue = 0f
            val script = if (info.speech.isBlank()) info.text else info.speech
            val spoke = TtsConfig.speak(context, script, 8000L)
            // 朗读失败时留出等待时间
            if (!spoke) delay(2500)
            Telemetry.phase.value = GuideSpeechPhase.Countdown
            // Worked values: durationSec 0 becomes 6.0, giving 6000 ms; 12 clamps to 10000 ms; 3
            // clamps to 4000 ms.
            val planSec = if (info.durationSec > 0.5) info.durationSec else 6.0
            val total = (planSec.coerceIn(4.0, 10.0) * 1000).toLong()
            // The hold is at least 1150 ms, e.g. minHoldSec 2 gives 2000 ms.
            val minHold = maxOf(1150L, (info.minHoldSec * 1000).toLong())
            val beginSpeak = System.currentTimeMillis()
            var lastCheck = 0L
            var elapsed: Long
            var matched = false
            while (true) {
                elapsed = System.currentTimeMillis() - beginSpeak
                // Capped at 0.99 so the bar never shows full while the countdown is still running.
                Telemetry.progress.floatValue = (elapsed.toFloat() / total).coerceIn(0f, 0.99f)
                if (elapsed >= total) break
                // lastCheck starts at 0, so the first pass analyzes a frame at once; analysis runs
                // on the Default dispatcher.
                if (System.currentTimeMillis() - lastCheck >= 500) {
                    lastCheck = System.currentTimeMillis()
                    val frame = frameSource()
                    if (frame != null) {
                        withContext(Dispatchers.Default) { FrameStep.analyze(frame) }
                    }
                }
                // 构图步骤：保持够久且识别结果与目标一致即算到位
                if (info.kind == "framing" && info.framingTarget != null && elapsed >= minHold) {
                    val c = focusState.value
                    if (c?.label == info.framingTarget) {
                        matched = true
                        break
                    }
                }
                delay(50)
            }
            if (matched) {
                Telemetry.phase.value = GuideSpeechPhase.Feedback
                Telemetry.setHint("✓ 动作到位，继续")
                delay(1100)
                break
            }
            // Timed steps skip evaluation and advance as soon as the countdown ends.
            if (info.kind == "timed") break
            Telemetry.phase.value = GuideSpeechPhase.Evaluating
            val frame = frameSource()
            val result = if (frame != null) {
                val script2 = if (info.speech.isBlank()) info.text else info.speech
                // Bridges the thread callback into a suspension; cancelling the coroutine sets the
                // handle's cancelled flag.
                suspendCancellableCoroutine<PoseResult2?> { cont ->
                    val handle = CancelToken()
                    Thread(BackgroundTask(frame, script2, "gentle", handle) { cont.resume(it as PoseResult2?) }).start()
                    cont.invokeOnCancellation { handle.cancelled.set(true) }
                }
            } else {
                null
            }
            // A null result, whether from no frame or a null callback value, is treated as a pass.
            if (result != null && !result.passed) {
                attempt++
                Telemetry.retryCount.intValue = attempt
                Telemetry.phase.value = GuideSpeechPhase.Feedback
                Telemetry.setHint("再试试：${result.feedback}")
                delay(1600)
            } else {
                Telemetry.phase.value = GuideSpeechPhase.Feedback
                Telemetry.setHint("✓ ${result?.feedback ?: "动作到位，继续"}")
                delay(1400)
                break
            }
        }
        // If no plan is current now, the step index is left unchanged.
        val plan2 = Telemetry.current() ?: return
        val steps2 = plan2.steps
        Telemetry.phase.value = GuideSpeechPhase.Speaking
        Telemetry.setHint(null)
        Telemetry.retryCount.intValue = 0
        val sIdx = Telemetry.stepIndex
        // The step index advances from Telemetry.stepIndex, not startIndex; on the last step, or
        // when the next step is "ready", the stage switches to FilterReveal.
        if (sIdx.intValue < steps2.size - 1) {
            sIdx.intValue = sIdx.intValue + 1
            Telemetry.progress.floatValue = 0f
            if (steps2[sIdx.intValue].kind == "ready") {
                Telemetry.setPhase(CameraStage.FilterReveal)
            }
        } else {
            Telemetry.setPhase(CameraStage.FilterReveal)
        }
    }
}
