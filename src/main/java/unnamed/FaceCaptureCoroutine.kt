/*
 * Captures a camera frame, looks for a face in it, then hands the frame and the result to
 * letterbox processing on the Default dispatcher. After a 220 ms pause it takes crop and camera
 * state once, so every detection try uses the same geometry. Detection runs up to three times,
 * with a 120 ms pause after each failed try except the last. The final processing runs even if no
 * face was found.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class FaceCaptureCoroutine(
    private val frameSource: () -> Bitmap?,
    private val timestamp: Long,
    private val logId: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        CaptureLogger.logRevision(this.logId, this.timestamp, "capture start")
        delay(220L)

        val frameOrigin = Geometry.poseBox(CropState.cropCenterX, CropState.cropCenterY)
        val previewScale = CropState.previewScale
        // With a previewScale of 1.5 this gives 3 / 6 = 0.5, and a previewScale of 0 yields
        // Infinity rather than an exception.
        val scaleFactor = 3.0f / (previewScale * 4.0f)
        val scan = CameraState.currentScan()
        val facePoseBox = scan?.composition
        val scenePoseBox = CameraState.face?.poseBox()
        // Stays null when no frame value is present yet.
        val sceneCoordinates = CameraState.frame.value?.let { f ->
            SceneCoordinates(scaleFactor, f.width, f.height)
        }
        val faceRatio = CameraState.faceResult.value?.ratio
        val result = FaceResultHolder(0)
        var frame: Bitmap? = null
        var attempts = 0

        // Up to three detection attempts, keeping the last non-null frame
        while (result.value == null && attempts < 3) {
            val bitmap = this.frameSource.invoke()
            // A null bitmap keeps the earlier frame, so a later try can still run detection on it.
            if (bitmap != null) {
                frame = bitmap
            }
            // Throws if cancelled, before any detection work is started.
            coroutineContext.ensureActive()

            // With no frame yet, the try counts as failed without calling the preprocessor.
            val value = if (frame != null) {
                withContext(Dispatchers.Default, ImagePreprocessor(frame, faceRatio, null, 0)) as FaceResult?
            } else {
                null
            }

            result.value = value
            attempts++
            CaptureLogger.logRevision(
                this.logId,
                this.timestamp,
                "detect try=$attempts face=${result.value != null}",
            )
            if (result.value == null && attempts < 3) {
                delay(120L)
            }
        }

        // frame and the result value may both still be null here, and the holder itself is passed
        // rather than its value.
        return withContext(
            Dispatchers.Default,
            LetterboxProcessor3(
                frame,
                result,
                facePoseBox,
                scenePoseBox,
                scaleFactor,
                sceneCoordinates,
                frameOrigin,
                this.timestamp,
                this.logId,
                null,
            ),
        )
    }
}
