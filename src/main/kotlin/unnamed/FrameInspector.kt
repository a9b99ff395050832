package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * What FrameInspector.analyzeFace measured on the largest face of a frame. faceRatio is the face box's width over
 * its height; brightness, brightnessStdDev and skinHighFreq are luminance figures (0..1) inside the box. The eye and
 * lip points are null when the detector gives no landmarks.
 */
class FaceMetrics(
    val faceRatio: Float,
    val brightness: Float,
    val brightnessStdDev: Float,
    val skinHighFreq: Float,
    val leftEye: PointF?,
    val rightEye: PointF?,
    val lips: PointF?,
)

/**
 * Frame checks of the AI photographer (CameraStartupTask2, FrameStep): whether a frame is worth analysing, and the
 * face metrics the beauty pick reads. Runs off the main thread (it waits on the face detector).
 */
object FrameInspector {
    private val detector by lazy { FaceDetection.getClient(FaceDetectorOptions.Builder().build()) }

    /** A frame is usable when it is neither almost black nor almost white and not one flat tone. */
    fun isUsable(bitmap: Bitmap): Boolean {
        val stats = lumaStats(bitmap, Rect(0, 0, bitmap.width, bitmap.height)) ?: return false
        return stats[0] in 0.06f..0.96f && stats[1] >= 0.02f
    }

    /** The face metrics of the largest face, or null when no face is found. */
    fun analyzeFace(bitmap: Bitmap): FaceMetrics? {
        val face = largestFace(bitmap) ?: return null
        val box = Rect(face.boundingBox)
        if (!box.intersect(0, 0, bitmap.width, bitmap.height) || box.height() <= 0) return null
        val stats = lumaStats(bitmap, box) ?: return null
        return FaceMetrics(box.width().toFloat() / box.height(), stats[0], stats[1], stats[2], null, null, null)
    }

    /** The largest face the detector finds in the frame, or null. */
    fun largestFace(bitmap: Bitmap): Face? {
        val faces = try {
            Tasks.await(detector.process(InputImage.fromBitmap(bitmap, 0)), 1500L, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            return null
        }
        return faces.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }
    }

    /**
     * Mean luminance, its standard deviation and the mean luminance step to the right-hand neighbour (a high-frequency
     * measure), over up to 96 x 96 samples of the rectangle. Null when the rectangle is too small.
     */
    private fun lumaStats(bitmap: Bitmap, rect: Rect): FloatArray? {
        if (rect.width() < 2 || rect.height() < 1) return null
        val stepX = maxOf(1, rect.width() / 96)
        val stepY = maxOf(1, rect.height() / 96)
        var sum = 0.0
        var sumSq = 0.0
        var diff = 0.0
        var n = 0
        var y = rect.top
        while (y < rect.bottom) {
            var x = rect.left
            while (x < rect.right - 1) {
                val l = luma(bitmap.getPixel(x, y))
                sum += l
                sumSq += l * l
                diff += abs(luma(bitmap.getPixel(x + 1, y)) - l)
                n++
                x += stepX
            }
            y += stepY
        }
        if (n == 0) return null
        val mean = sum / n
        val variance = maxOf(0.0, sumSq / n - mean * mean)
        return floatArrayOf(mean.toFloat(), sqrt(variance).toFloat(), (diff / n).toFloat())
    }

    private fun luma(pixel: Int): Double =
        (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)) / 255.0
}
