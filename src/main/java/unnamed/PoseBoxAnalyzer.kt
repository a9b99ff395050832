/*
 * Scales a frame down to at most 720 pixels on its longest side, runs one shared ML Kit pose
 * detector on it, and turns the landmarks into either a padded normalized box (detectBox) or body
 * measurements in a PoseResult (analyzePose). Both entry points scale and detect the same way: a
 * scaling or detection error gives null, while coroutine cancellation is rethrown. analyzePose
 * reads only landmarks that pass getVisiblePosition's threshold. It measures the shoulder-to-feet
 * drop through computeNormalizedDelta and falls back to the knees.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseDetection
import com.google.mlkit.vision.pose.PoseLandmark
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max

/**
 * Body signals from a single frame, based on ML Kit pose detection: a normalized
 * body bounding box and shoulder-to-feet (or shoulder-to-knees) measurements.
 */
object PoseBoxAnalyzer {
    /** Longest side a frame is scaled down to before detection. */
    private const val MAX_SIDE = 720f
    /**
     * Minimum inFrameLikelihood used by getVisiblePosition; detectBox applies its own stricter 0.5
     * instead.
     */
    private const val VISIBILITY = 0.3f
    /**
     * Created on first use and then shared by detectBox and analyzePose, in stream mode.
     */
    private val poseDetector by lazy {
        PoseDetection.getClient(
            PoseDetectorOptions.Builder()
                .setDetectorMode(PoseDetectorOptions.STREAM_MODE)
                .build(),
        )
    }

    /**
     * Null when the landmark is absent or its in-frame likelihood is below VISIBILITY.
     */
    fun getVisiblePosition(pose: Pose, type: Int): PointF? =
        pose.getPoseLandmark(type)?.takeIf { it.inFrameLikelihood >= VISIBILITY }?.position

    /**
     * Mean vertical distance from [starts] to [ends], as a fraction of the frame height
     * divided by [heightScale], clamped to 0.05..2. Null when too small to be meaningful.
     */
    fun computeNormalizedDelta(
        starts: List<Float>,
        ends: List<Float>,
        bitmapHeight: Float,
        heightScale: Float,
    ): Float? {
        if (starts.isEmpty() || ends.isEmpty() || bitmapHeight <= 0f) return null
        val delta = ends.average().toFloat() - starts.average().toFloat()
        // Negative drops are rejected here as well, for example feet above the shoulders. With a
        // height of 720, any drop of 36 pixels or less also gives null.
        return if (delta <= bitmapHeight * 0.05f) {
            null
        } else {
            // Example: a 400 pixel drop in a 720 pixel frame with heightScale 0.78 gives 400 / 720
            // / 0.78 ≈ 0.712.
            val normalized = delta / bitmapHeight / heightScale
            normalized.coerceIn(0.05f, 2f)
        }
    }

    /** Normalized box around the well-visible landmarks, padded a little on every side. */
    suspend fun detectBox(bitmap: Bitmap): BoxNorm? {
        // Example: 1440x1080 gives scale 0.5 and a 720x540 input; frames whose longest side is
        // already 720 or less get scale 1 and are used unchanged.
        val scale = (MAX_SIDE / max(bitmap.width, bitmap.height)).coerceAtMost(1f)
        val input = if (scale < 1f) {
            try {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt().coerceAtLeast(2),
                    (bitmap.height * scale).toInt().coerceAtLeast(2),
                    true,
                )
            } catch (e: Exception) {
                return null
            }
        } else {
            bitmap
        }
        val pose = try {
            coroutineScope {
                // Rotation 0 is passed, so the bitmap must already be upright; await suspends
                // until detection finishes.
                poseDetector.process(InputImage.fromBitmap(input, 0)).await()
            }
        } catch (e: CancellationException) {
            // Rethrown so the caller's cancellation propagates instead of being logged as a
            // detection failure.
            throw e
        } catch (e: Exception) {
            Log.w("BodySignal", "pose box failed ${e.javaClass.simpleName}")
            return null
        }
        val points = pose.allPoseLandmarks
            .filter { it.inFrameLikelihood >= 0.5f }
            .map { it.position }
        // At least four landmarks with likelihood 0.5 or more are needed to form a box.
        if (points.size < 4) return null
        val w = input.width.toFloat()
        val h = input.height.toFloat()
        // Dividing by the scaled input size makes the fractions independent of the downscaling.
        val left = points.minOf { it.x } / w
        val right = points.maxOf { it.x } / w
        val top = points.minOf { it.y } / h
        val bottom = points.maxOf { it.y } / h
        val boxWidth = right - left
        if (boxWidth < 0.02f) return null
        val boxHeight = bottom - top
        if (boxHeight < 0.05f) return null
        val padX = boxWidth * 0.12f
        val padY = boxHeight * 0.08f
        // Sides get 12% of the width; the top gets 1.5 × padY and the bottom 0.5 × padY. Example:
        // top 0.2 and bottom 0.8 give padY 0.048, so the box runs from 0.128 to 0.824.
        return BoxNorm(
            (left - padX).coerceIn(0f, 1f),
            (top - 1.5f * padY).coerceIn(0f, 1f),
            (right + padX).coerceIn(0f, 1f),
            (padY * 0.5f + bottom).coerceIn(0f, 1f),
        )
    }

    /**
     * Null when no shoulder is visible, or when neither the feet nor the knees give a usable
     * distance.
     */
    suspend fun analyzePose(bitmap: Bitmap): PoseResult? {
        val scale = (MAX_SIDE / max(bitmap.width, bitmap.height)).coerceAtMost(1f)
        val input = if (scale < 1f) {
            try {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt().coerceAtLeast(2),
                    (bitmap.height * scale).toInt().coerceAtLeast(2),
                    true,
                )
            } catch (e: Exception) {
                return null
            }
        } else {
            bitmap
        }
        val pose = try {
            coroutineScope {
                poseDetector.process(InputImage.fromBitmap(input, 0)).await()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("BodySignal", "pose failed ${e.javaClass.simpleName}")
            return null
        }

        val shoulders = arrayOf(
            getVisiblePosition(pose, PoseLandmark.LEFT_SHOULDER),
            getVisiblePosition(pose, PoseLandmark.RIGHT_SHOULDER),
        ).filterNotNull()
        if (shoulders.isEmpty()) return null

        val h = input.height.toFloat()
        val feet = arrayOf(
            getVisiblePosition(pose, PoseLandmark.LEFT_ANKLE),
            getVisiblePosition(pose, PoseLandmark.RIGHT_ANKLE),
            getVisiblePosition(pose, PoseLandmark.LEFT_HEEL),
            getVisiblePosition(pose, PoseLandmark.RIGHT_HEEL),
        ).filterNotNull()
        val knees = arrayOf(
            getVisiblePosition(pose, PoseLandmark.LEFT_KNEE),
            getVisiblePosition(pose, PoseLandmark.RIGHT_KNEE),
        ).filterNotNull()

        val shoulderYs = shoulders.map { it.y }
        val footYs = feet.map { it.y }
        val footApprox = computeNormalizedDelta(
            starts = shoulderYs,
            ends = footYs,
            bitmapHeight = h,
            heightScale = 0.78f,
        )
        // Falls back to the knees when the feet give no usable distance.
        val approx = footApprox ?: computeNormalizedDelta(
            starts = shoulders.map { it.y },
            ends = knees.map { it.y },
            bitmapHeight = h,
            heightScale = 0.53f,
        ) ?: return null
        // True when the knee fallback was used, or when fewer than two shoulders or foot points
        // were visible.
        val anchorsMissing = footApprox == null || shoulders.size < 2 || feet.size < 2

        // Stays 0 with a single visible shoulder, which later forces fullBodyLikely to true.
        val shoulderWidthNorm = if (shoulders.size == 2) {
            abs(shoulders[0].x - shoulders[1].x) / input.width
        } else {
            0f
        }
        // Never empty here: if feet is empty, approx could only come from knees, so knees has
        // points.
        val lowerPoints = feet.ifEmpty { knees }
        val lowerBelowShoulders = lowerPoints.map { it.y }.average().toFloat() -
            shoulders.map { it.y }.average().toFloat()
        var ratio = 0f
        if (shoulderWidthNorm > 0.001f) {
            // Converts back to pixels so that ratio compares pixel drop with pixel width. Example:
            // a 300 pixel drop over a 100 pixel shoulder width gives ratio 3.0.
            val shoulderWidthPx = input.width * shoulderWidthNorm
            if (shoulderWidthPx > 0.001f) {
                ratio = lowerBelowShoulders / shoulderWidthPx
            }
        }
        // The ratio threshold is 2.2 when feet were used and 1.6 after the knee fallback. An
        // unknown shoulder width always counts as full body.
        val fullBodyLikely = shoulderWidthNorm <= 0.001f ||
            ratio >= if (footApprox != null) 2.2f else 1.6f

        val centers = shoulders.map { it.x }
        // Mean shoulder x as a fraction of the width, from 0 at the left edge to 1 at the right;
        // with one shoulder, its own x is used.
        val horizontalOffset = centers.average().toFloat() / input.width

        return PoseResult(
            approx,
            horizontalOffset,
            anchorsMissing,
            shoulderWidthNorm,
            fullBodyLikely,
        )
    }
}
