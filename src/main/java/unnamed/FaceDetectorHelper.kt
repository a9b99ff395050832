/*
 * Finds one face in a bitmap with the ML Kit face detector and returns it as a Face2 whose box is
 * given in 0..1 fractions of the image. detectFaceInternal first downscales the bitmap and runs
 * the detector inside a suspending call. It can then keep only faces whose centre lies in a
 * normalized search region. Finally it picks one face: by matching a reference box when one is
 * given, otherwise by closeness to a preferred horizontal centre or by greatest width. One lazily
 * created detector client is shared by every call, and isValidBox screens boxes before their sizes
 * are used as divisors.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.hypot
import kotlinx.coroutines.suspendCancellableCoroutine

object FaceDetectorHelper {
    /**
     * Built on first use and then reused for every detection, so the client is created once per
     * process.
     */
    private val faceDetector: FaceDetector by lazy { FaceDetection.getClient() }

    /** 全图检测人脸（不限区域）；给出 preferredCenterX 时选水平中心最接近的脸 */
    suspend fun detectFaceForOverlay(bitmap: Bitmap, preferredCenterX: Float?): Face2? =
        detectFaceInternal(bitmap, preferredCenterX, null, 1280, null)

    /**
     * True only when all four edges are finite and both width and height are positive, which keeps
     * the ratio divisions below from yielding NaN or infinity.
     */
    fun isValidBox(box: PoseBox): Boolean {
        return listOf(box.left, box.top, box.right, box.bottom).all { it.isFinite() } &&
            box.width > 0f &&
            box.height > 0f
    }

    suspend fun detectFaceInternal(
        bitmap: Bitmap,
        preferredCenterX: Float?,
        referencePose: PoseBox?,
        detectWidth: Int,
        searchRegion: PoseBox?
    ): Face2? {
        // 降采样：最长边不超过 detectWidth
        val maxSize = detectWidth
        // Scale that brings the longest side down to detectWidth; for a 4000x3000 bitmap and 1280
        // this is 0.32, giving 1280x960, while a smaller image gets a scale of at least 1 and is
        // used unchanged.
        val scale = maxSize.toFloat() / Math.max(bitmap.width, bitmap.height)
        val detectionBitmap = if (scale < 1f) {
            try {
                // Each side is kept at least 2 pixels so a very thin image still gives a usable
                // bitmap.
                val scaledWidth = (bitmap.width * scale).toInt().coerceAtLeast(2)
                val scaledHeight = (bitmap.height * scale).toInt().coerceAtLeast(2)
                Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
            } catch (e: Exception) {
                // If scaling throws, the whole call returns null.
                null
            } ?: return null
        } else bitmap

        val faces = try {
            // Bridges the detector's success and failure listeners into this coroutine, resuming
            // with the face list or with the error.
            suspendCancellableCoroutine<List<Face>> { continuation ->
                faceDetector.process(InputImage.fromBitmap(detectionBitmap, 0))
                    .addOnSuccessListener { continuation.resume(it) }
                    .addOnFailureListener { continuation.resumeWithException(it) }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not turned into a null result.
            throw e
        } catch (e: Exception) {
            Log.w("MolaPhotog", "人脸检测失败 type=${e.javaClass.simpleName}")
            return null
        }
        // Each region edge is widened by 3% of the image, so a face centred at x 0.52 still passes
        // a region that ends at 0.50.
        val regionMargin = 0.03f
        val filteredFaces = if (searchRegion != null) {
            faces.filter { face ->
                val cx = (face.boundingBox.left + face.boundingBox.right) / 2f / detectionBitmap.width
                val cy = (face.boundingBox.top + face.boundingBox.bottom) / 2f / detectionBitmap.height
                cx in (searchRegion.left - regionMargin)..(searchRegion.right + regionMargin) &&
                    cy in (searchRegion.top - regionMargin)..(searchRegion.bottom + regionMargin)
            }
        } else faces
        // detectedFaceCount later reports the count after this filter, not all detected faces.
        if (filteredFaces.isEmpty()) return null

        val selected = if (referencePose == null) {
            // 无参考框：未指定 preferredCenterX 时选最大的脸，否则选水平中心最接近的脸。
            if (filteredFaces.isNotEmpty()) {
                if (preferredCenterX == null) {
                    // Only box width decides which face is largest.
                    filteredFaces.maxByOrNull { it.boundingBox.width() }
                } else {
                    // preferredCenterX is a fraction; with a 1280-wide bitmap and 0.5 the target
                    // is pixel 640.
                    val targetCx = preferredCenterX * detectionBitmap.width
                    filteredFaces.minByOrNull { face ->
                        val cx = (face.boundingBox.left + face.boundingBox.right) * 0.5f
                        abs(cx - targetCx)
                    }
                }
            } else null
        } else {
            // 有参考框：先按大小/位置严格匹配，唯一匹配则采用，否则选中心距离最近的脸。
            val candidatePoses = filteredFaces.map { face ->
                PoseBox(
                    face.boundingBox.left.toFloat() / detectionBitmap.width,
                    face.boundingBox.top.toFloat() / detectionBitmap.height,
                    face.boundingBox.right.toFloat() / detectionBitmap.width,
                    face.boundingBox.bottom.toFloat() / detectionBitmap.height
                )
            }
            val referenceBox = referencePose
            // An invalid reference box skips strict matching and falls straight through to
            // nearest-centre selection.
            val strictMatchIndex = if (isValidBox(referenceBox)) {
                candidatePoses.indices
                    .filter { isValidBox(candidatePoses[it]) }
                    .filter { index: Int ->
                        val candidate = candidatePoses[index]
                        val widthRatio = candidate.width / referenceBox.width
                        val heightRatio = candidate.height / referenceBox.height
                        // Candidate width and height must each be 70% to 140% of the reference.
                        val sizeRatioInRange = widthRatio in 0.7f..1.4f &&
                            heightRatio in 0.7f..1.4f
                        // The two ratios must agree within 0.30; a width ratio of 1.2 with a
                        // height ratio of 0.9 gives 1.33 and fails.
                        val sameShape = abs((widthRatio / heightRatio) - 1f) < 0.30f
                        val dx = abs(candidate.centerX - referenceBox.centerX)
                        val dy = abs(candidate.centerY - referenceBox.centerY)
                        // Allowed centre offset is 1.5 reference widths or heights, never less
                        // than 0.06 of the image.
                        val samePosition = dx <= maxOf(0.060f, referenceBox.width * 1.5f) &&
                            dy <= maxOf(0.060f, referenceBox.height * 1.5f)
                        sizeRatioInRange && sameShape && samePosition
                    }
                    .singleOrNull()
            } else null

            (strictMatchIndex ?: candidatePoses.indices.minByOrNull { index: Int ->
                val cx = candidatePoses[index].centerX - referenceBox.centerX
                val cy = candidatePoses[index].centerY - referenceBox.centerY
                // Euclidean distance between centres in normalized units.
                hypot(cx.toDouble(), cy.toDouble()).toFloat()
            })?.let { filteredFaces[it] }
        } ?: return null

        val b = selected.boundingBox
        val w = detectionBitmap.width.toFloat()
        val h = detectionBitmap.height.toFloat()

        // Edges are clamped to 0..1 so a box that reaches past the image border stays inside the
        // frame.
        val left = (b.left / w).coerceIn(0f, 1f)
        val top = (b.top / h).coerceIn(0f, 1f)
        val right = (b.right / w).coerceIn(0f, 1f)
        val bottom = (b.bottom / h).coerceIn(0f, 1f)
        // Centre comes from the clamped edges, so for a face cut off at a border it differs from
        // the raw box centre.
        val centerX = (left + right) * 0.5f
        val centerY = (top + bottom) * 0.5f

        return Face2(
            centerX = centerX,
            centerY = centerY,
            boxWidthFraction = (right - left),
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            yawDeg = selected.headEulerAngleY,
            detectedFaceCount = filteredFaces.size
        )
    }
}
