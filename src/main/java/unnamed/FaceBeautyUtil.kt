/*
 * Runs ML Kit face detection on a bitmap and turns the largest face into a layout normalized by
 * bitmap width: a jaw and ellipse shape, a face rect, eye and mouth rects, and skin texture and
 * brightness stats. detectFace downscales the input, picks the fast or accurate detector, awaits
 * it as a coroutine, hands the faces to detectFaceLayout, and recycles any scaled copy. Callers
 * then pass the result to updateTrackedFace. That method blends each field of the `state` object
 * toward the new values and uses missedFrames to clear the regions after repeated misses.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.sqrt

object FaceBeautyUtil {
    // Consecutive frames without a face; the tracked regions are cleared after three
    private var missedFrames = 0
    /**
     * Each detector is built on first use. Both enable all contours, so the face, eye and lip
     * outlines read below can be present; photos get the accurate mode and other frames the fast
     * one.
     */
    private val fastDetectorLazy = lazy {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build()
        )
    }
    private val accurateDetectorLazy = lazy {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build()
        )
    }

    /**
     * Wraps the Task callbacks in a suspend call, with rotation 0 so the bitmap is read as
     * upright. A failure resumes with the exception, which detectFace catches; if neither listener
     * fires, the coroutine stays suspended.
     */
    private suspend fun FaceDetector.detectFacesAsync(bitmap: Bitmap): List<Face> =
        suspendCoroutine { continuation ->
            process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener { facesList -> continuation.resume(facesList) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

    /**
     * Picks the face with the largest box area, multiplied as Long so the product cannot overflow
     * Int. Every output coordinate is divided by the bitmap width, so x spans 0..1 while y spans
     * 0..height/width. Example: a 1000x1000 bitmap with contour x 300..700 and y 200..700 gives
     * center (0.5, 0.45) and half sizes 0.2 and 0.25.
     */
    private fun detectFaceLayout(faces: List<Face>, bitmap: Bitmap): FaceResult? {
        val face = faces.maxByOrNull { it.boundingBox.width().toLong() * it.boundingBox.height() } ?: return null
        // If the stats throw, neutral values stand in: no texture, mid luminance 0.5 and zero
        // spread.
        val quality = runCatching { computeSkinStats(bitmap, face) }.getOrDefault(floatArrayOf(0f, 0.5f, 0f))
        val skinTexture = quality[0]
        val luminance = quality[1]
        val luminanceSpread = quality[2]

        val bitmapWidth = bitmap.width.toFloat()
        if (bitmapWidth <= 0f) return null

        val contourPoints = runCatching { face.getContour(FaceContour.FACE)?.points }.getOrNull()
        val contourLeft: Float
        val contourRight: Float
        val contourTop: Float
        val contourBottom: Float
        // The FACE contour is used when it has at least 8 points; otherwise the bounding box is
        // used with its top moved down by 12% of its height.
        if (contourPoints != null && contourPoints.size >= 8) {
            var rawLeft = Float.MAX_VALUE
            var rawRight = -Float.MAX_VALUE
            var rawTop = Float.MAX_VALUE
            var rawBottom = -Float.MAX_VALUE
            for (point in contourPoints) {
                if (point.x < rawLeft) rawLeft = point.x
                if (point.x > rawRight) rawRight = point.x
                if (point.y < rawTop) rawTop = point.y
                if (point.y > rawBottom) rawBottom = point.y
            }
            contourLeft = rawLeft
            contourRight = rawRight
            contourTop = rawTop
            contourBottom = rawBottom
        } else {
            val boundingBox = face.boundingBox
            contourLeft = boundingBox.left.toFloat()
            contourRight = boundingBox.right.toFloat()
            contourTop = boundingBox.top.toFloat() + boundingBox.height() * 0.12f
            contourBottom = boundingBox.bottom.toFloat()
        }

        // Both axes are normalized by the bitmap width
        val normalizedWidth = (contourRight - contourLeft) / bitmapWidth
        val normalizedHeight = (contourBottom - contourTop) / bitmapWidth
        // A flat or inverted outline yields null before the ratios below divide by these sizes.
        if (normalizedWidth <= 0.001f || normalizedHeight <= 0.001f) return null

        val centerX = (contourLeft + contourRight) / 2f / bitmapWidth
        val centerY = (contourTop + contourBottom) / 2f / bitmapWidth
        var halfWidth = normalizedWidth / 2f
        var halfHeight = normalizedHeight / 2f

        // Continuing the example, faceTop is 0.2, jawY is 0.2 + 0.5 * 0.72 = 0.56 and narrowY is
        // 0.68.
        val faceTop = centerY - halfHeight
        val jawY = faceTop + normalizedHeight * 0.72f
        val narrowY = faceTop + normalizedHeight * 0.96f
        val jawOffset = halfWidth * 0.45f
        // This is 2.4% of the face width, capped at a quarter of jawOffset. For width 0.4,
        // jawOffset is 0.09, so the result is min(0.0096, 0.0225) = 0.0096.
        val shoulderOffset = if (jawOffset <= 1e-5f) 0f else minOf(maxOf(normalizedWidth * 0.024f, 0f), jawOffset * 0.25f)

        // Each jaw array holds two x,y pairs: a point at 82% of the half width out at jawY, then
        // one at 40% at narrowY. The shape ellipse is 1.3x the half sizes, while faceRect below
        // uses 0.96x.
        val shape = FaceShape(
            jawLeft = floatArrayOf(centerX - halfWidth * 0.82f, jawY, centerX - halfWidth * 0.4f, narrowY),
            jawRight = floatArrayOf(centerX + halfWidth * 0.82f, jawY, centerX + halfWidth * 0.4f, narrowY),
            jawOffset = jawOffset,
            shoulderOffset = shoulderOffset,
            centerX = centerX,
            centerY = centerY,
            radiusX = halfWidth * 1.3f,
            radiusY = halfHeight * 1.3f
        )
        val faceRect = FaceRect(centerX, centerY, halfWidth * 0.96f, halfHeight * 0.96f)

        val leftEye = getContourRect(face, FaceContour.LEFT_EYE, bitmapWidth)
        val rightEye = getContourRect(face, FaceContour.RIGHT_EYE, bitmapWidth)

        // Lip contours that are missing or throw are dropped. The remaining points are pooled into
        // one bounding box, which needs at least 6 points in total.
        val mouthContourPoints = listOf(FaceContour.UPPER_LIP_TOP, FaceContour.UPPER_LIP_BOTTOM, FaceContour.LOWER_LIP_TOP, FaceContour.LOWER_LIP_BOTTOM)
            .mapNotNull { runCatching { face.getContour(it)?.points }.getOrNull() }
            .flatMap { it }

        val mouth = if (mouthContourPoints.size < 6) {
            null
        } else {
            var mouthLeft = Float.MAX_VALUE
            var mouthRight = -Float.MAX_VALUE
            var mouthTop = Float.MAX_VALUE
            var mouthBottom = -Float.MAX_VALUE
            for (point in mouthContourPoints) {
                if (point.x < mouthLeft) mouthLeft = point.x
                if (point.x > mouthRight) mouthRight = point.x
                if (point.y < mouthTop) mouthTop = point.y
                if (point.y > mouthBottom) mouthBottom = point.y
            }
            // Half sizes are padded by 15%, and the height is kept to at least 30% of the width so
            // a closed mouth still gives a usable region.
            val mouthWidth = (mouthRight - mouthLeft) / 2f / bitmapWidth * 1.15f
            val mouthHeight = (mouthBottom - mouthTop) / 2f / bitmapWidth * 1.15f
            if (mouthWidth <= 0.0001f || mouthHeight <= 1e-5f) null
            else FaceRect((mouthLeft + mouthRight) / 2f / bitmapWidth, (mouthTop + mouthBottom) / 2f / bitmapWidth, mouthWidth, maxOf(mouthHeight, mouthWidth * 0.3f))
        }

        // Width over height of the outline; for the example, 0.4 / 0.5 = 0.8.
        val aspect = if (normalizedHeight > 0.0001f) normalizedWidth / normalizedHeight else 0f
        return FaceResult(shape, faceRect, leftEye, rightEye, mouth, skinTexture, aspect, luminance, luminanceSpread)
    }

    /**
     * Samples the inner part of the bounding box, trimmed by 20% on each side, 25% from the top
     * and 15% from the bottom, then clamped to the bitmap. It returns mean horizontal luma
     * difference, mean luma and luma standard deviation, each divided by 255. A region under 8 px
     * on a side, or a getPixels failure, returns the neutral triple.
     */
    private fun computeSkinStats(bitmap: Bitmap, face: Face): FloatArray {
        val boundingBox = face.boundingBox
        val left = (boundingBox.left + boundingBox.width() * 0.2f).toInt().coerceIn(0, bitmap.width - 2)
        val right = (boundingBox.right - boundingBox.width() * 0.2f).toInt().coerceIn(left + 2, bitmap.width)
        val top = (boundingBox.top + boundingBox.height() * 0.25f).toInt().coerceIn(0, bitmap.height - 2)
        val bottom = (boundingBox.bottom - boundingBox.height() * 0.15f).toInt().coerceIn(top + 2, bitmap.height)
        val regionWidth = right - left
        val regionHeight = bottom - top
        if (regionWidth < 8 || regionHeight < 8) return floatArrayOf(0f, 0.5f, 0f)
        val pixels = IntArray(regionWidth * regionHeight)
        val isResultFailure = runCatching { bitmap.getPixels(pixels, 0, regionWidth, left, top, regionWidth, regionHeight) }.isFailure
        if (isResultFailure) return floatArrayOf(0f, 0.5f, 0f)
        var textureSum = 0L
        var textureCount = 0
        var luminanceSum = 0L
        var sumSq = 0.0
        var sampleCount = 0
        val step = 2
        // Reads every second pixel on both axes; a 20x20 region gives 100 samples.
        for (y in 0 until regionHeight step step) {
            val row = y * regionWidth
            for (x in 0 until regionWidth step step) {
                val pixel = pixels[row + x]
                // Luma from the RGB weights 77/150/29 over 256
                val value = ((pixel and 0xFF) * 29 + ((pixel shr 8) and 0xFF) * 150 + ((pixel shr 16) and 0xFF) * 77) shr 8
                luminanceSum += value
                sumSq += (value * value).toDouble()
                sampleCount++
                if (x < regionWidth - 2) {
                    val next = pixels[row + x + step]
                    val nextValue = ((next and 0xFF) * 29 + ((next shr 8) and 0xFF) * 150 + ((next shr 16) and 0xFF) * 77) shr 8
                    textureSum += if (value > nextValue) value - nextValue else nextValue - value
                    textureCount++
                }
            }
        }
        val texture = if (textureCount == 0) 0f else textureSum.toFloat() / textureCount / 255f
        val luminance = if (sampleCount == 0) 128f else luminanceSum.toFloat() / sampleCount
        // Variance is computed as mean of squares minus squared mean, clamped at zero against
        // rounding. sampleCount is positive here because the region is at least 8x8.
        val variance = (sumSq / sampleCount - luminance.toDouble() * luminance).coerceAtLeast(0.0)
        return floatArrayOf(texture, luminance / 255f, (sqrt(variance) / 255.0).toFloat())
    }

    /**
     * Bounds of one contour, which needs at least 4 points. Half sizes are padded by 25%, and the
     * height is kept to at least 35% of the width so a nearly closed eye still gives a region. It
     * returns null if the width is tiny.
     */
    private fun getContourRect(face: Face, contourType: Int, bitmapWidth: Float): FaceRect? {
        val points = runCatching { face.getContour(contourType)?.points }.getOrNull() ?: return null
        if (points.size < 4) return null
        var left = Float.MAX_VALUE
        var right = -Float.MAX_VALUE
        var top = Float.MAX_VALUE
        var bottom = -Float.MAX_VALUE
        for (point in points) {
            if (point.x < left) left = point.x
            if (point.x > right) right = point.x
            if (point.y < top) top = point.y
            if (point.y > bottom) bottom = point.y
        }
        val width = (right - left) / 2f / bitmapWidth * 1.25f
        val height = (bottom - top) / 2f / bitmapWidth * 1.25f
        if (width <= 0.0001f) return null
        return FaceRect((left + right) / 2f / bitmapWidth, (top + bottom) / 2f / bitmapWidth, width, maxOf(height, width * 0.35f))
    }

    /**
     * A null result only counts a miss, and the third consecutive miss clears all tracked regions.
     * A detected face resets the count. The first face is taken as is; later faces are blended
     * into the stored shape.
     */
    fun updateTrackedFace(new: FaceResult?) {
        if (new == null) {
            missedFrames++
            if (missedFrames >= 3) {
                state.shape = null
                state.faceRect = null
                state.leftEye = null
                state.rightEye = null
                state.mouth = null
            }
            return
        }
        missedFrames = 0
        val current = state.shape
        val newShape = if (current == null) {
            new.shape
        } else {
            // Jaw arrays are blended point by point only when their lengths match; otherwise the
            // new array replaces the old one.
            val smoothedJawLeft = if (new.shape.jawLeft.size == current.jawLeft.size) {
                FloatArray(new.shape.jawLeft.size) { smooth(current.jawLeft[it], new.shape.jawLeft[it]) }
            } else new.shape.jawLeft
            val smoothedJawRight = if (new.shape.jawRight.size == current.jawRight.size) {
                FloatArray(new.shape.jawRight.size) { smooth(current.jawRight[it], new.shape.jawRight[it]) }
            } else new.shape.jawRight
            FaceShape(
                jawLeft = smoothedJawLeft,
                jawRight = smoothedJawRight,
                jawOffset = smooth(current.jawOffset, new.shape.jawOffset),
                shoulderOffset = smooth(current.shoulderOffset, new.shape.shoulderOffset),
                centerX = smooth(current.centerX, new.shape.centerX),
                centerY = smooth(current.centerY, new.shape.centerY),
                radiusX = smooth(current.radiusX, new.shape.radiusX),
                radiusY = smooth(current.radiusY, new.shape.radiusY)
            )
        }
        state.shape = newShape
        // A region absent from the new result becomes null at once; only a missing face gets the
        // three-frame grace.
        state.faceRect = updateSmoothedRect(state.faceRect, new.faceRect)
        state.leftEye = updateSmoothedRect(state.leftEye, new.leftEye)
        state.rightEye = updateSmoothedRect(state.rightEye, new.rightEye)
        state.mouth = updateSmoothedRect(state.mouth, new.mouth)
    }

    // Moves 35% of the way from the old value toward the new one
    private fun smooth(old: Float, new: Float): Float = (new - old) * 0.35f + old

    /**
     * Example: an old centerX of 0.50 and a new one of 0.60 give 0.535.
     */
    private fun updateSmoothedRect(old: FaceRect?, new: FaceRect?): FaceRect? {
        if (new == null) return null
        if (old == null) return new
        return FaceRect(smooth(old.centerX, new.centerX), smooth(old.centerY, new.centerY), smooth(old.radiusX, new.radiusX), smooth(old.radiusY, new.radiusY))
    }

    /**
     * Caps the longer side at 1024 and keeps the aspect ratio: 4000x3000 scales by 0.256 to
     * 1024x768. A bitmap already within the cap comes back as the same instance, and a scaling
     * failure returns null.
     */
    private fun scaleDownBitmap(bitmap: Bitmap): Bitmap? {
        if (bitmap.width <= 0 || bitmap.height <= 0) return null
        val maxSide = maxOf(bitmap.width, bitmap.height).toFloat()
        val scale = 1024f / maxSide
        if (scale >= 1f) return bitmap
        return runCatching {
            val targetWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val targetHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        }.getOrNull()
    }

    /**
     * Detection errors are logged and give null, and the return inside the catch still runs the
     * finally block. The layout is computed before the recycle because it reads pixels from the
     * scaled bitmap. Only a scaled copy is recycled, never the caller's bitmap; normalizing by
     * width makes the output independent of the scale.
     */
    suspend fun detectFace(bitmap: Bitmap, isPhoto: Boolean): FaceResult? {
        val analyzed = scaleDownBitmap(bitmap) ?: return null
        return try {
            val faces = try {
                val detector = if (isPhoto) accurateDetectorLazy.value else fastDetectorLazy.value
                detector.detectFacesAsync(analyzed)
            } catch (e: Exception) {
                Log.w("MolaBeautyFace", "人脸检测失败，本次不做美颜", e)
                return null
            }
            detectFaceLayout(faces, analyzed)
        } finally {
            if (analyzed !== bitmap) analyzed.recycle()
        }
    }
}
