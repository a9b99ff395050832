package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The framing FrameStep.analyze saw last: "full" (whole body, small face) or "half". */
class FramingCheck(val label: String)

/** The last framing check of the guided step (GuideSpeechCoroutine), or null when no face is in the frame. */
val focusState: MutableState<FramingCheck?> = mutableStateOf(null)

/**
 * The framing check of a guided step: the largest face's height against the frame's height tells a whole-body shot
 * ("full", face under 14% of the height) from a half-body one ("half"). The label is compared with the step's
 * framingTarget.
 */
object FrameStep {
    fun analyze(frame: Bitmap) {
        val face = FrameInspector.largestFace(frame)
        focusState.value = if (face == null) null else FramingCheck(if (face.boundingBox.height() < frame.height * 0.14f) "full" else "half")
    }
}
