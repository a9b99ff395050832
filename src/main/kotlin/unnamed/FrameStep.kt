package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The framing FrameStep.analyze saw last: "full" (whole body) or "half". */
class FramingCheck(val label: String)

/** The last framing check of the guided step (GuideSpeechCoroutine), or null when no body is in the frame. */
val focusState: MutableState<FramingCheck?> = mutableStateOf(null)

/**
 * The framing check of a guided step: PoseBoxAnalyzer's read of the body tells a whole-body shot ("full") from a
 * half-body one ("half"). The label is compared with the step's framingTarget.
 */
object FrameStep {
    suspend fun analyze(frame: Bitmap) {
        val pose = PoseBoxAnalyzer.analyzePose(frame)
        focusState.value = if (pose == null) null else FramingCheck(if (pose.fullBodyLikely) "full" else "half")
    }
}
