/*
 * Picks a normalized (0..1) crop rectangle around the subject a user tapped in a bitmap, using ML
 * Kit face and object detection plus a set of geometry helpers. detectCrop downscales the image,
 * runs the face detector and then the object detector, and converts every box to normalized
 * coordinates. It then takes, in order, the smallest face box containing the tap, the smallest
 * object box containing it, the nearest box within 0.18 of the tap, and finally a fixed square
 * around the tap. computeCropRect sizes a rectangle with computeCropSize and centers it with
 * createCenteredRect, using EditorState.previewZoom as the aspect ratio.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A singleton, so both detectors and the public mutable fields below are shared by every caller.
 */
object SmartCropper {
    /**
     * Built on the first detectObjects call and reused afterwards; single-image mode with multiple
     * objects per frame.
     */
    private val objectDetectorLazy = lazy {
        ObjectDetection.getClient(
            ObjectDetectorOptions.Builder()
                .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
                .enableMultipleObjects()
                .build()
        )
    }
    /**
     * Built on the first detectFaces call and reused afterwards; fast mode, with no landmarks or
     * classification requested.
     */
    private val faceDetectorLazy = lazy {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .build()
        )
    }

    var lastCropRect: RectF? = null
    val cropperState = ArrayDeque<RectF>()
    var dominantCategory: ObjectKind = ObjectKind.NONE

    /**
     * Floor for the area in areaScale, so a zero-area rect gives sqrt(0.35/0.005) ≈ 8.4 rather
     * than dividing by zero, and that value is then clamped to 2.0.
     */
    private const val MIN_SUBJECT_AREA = 0.005f

    /**
     * Suspends until the ML Kit task finishes; a failure resumes with an empty list, so detection
     * errors never reach the caller. Boxes stay in pixel coordinates of the given image.
     */
    suspend fun detectFaces(image: InputImage): List<Rect> = suspendCancellableCoroutine { cont ->
        val task = faceDetectorLazy.value.process(image)
        task.addOnSuccessListener { faces ->
            cont.resume(faces.map { it.boundingBox })
        }
        task.addOnFailureListener {
            cont.resume(emptyList())
        }
    }

    /**
     * Divides each pixel box by the image size, e.g. a left edge of 120 in a 480-wide image
     * becomes 0.25. The label is the text of the highest-confidence label, or null when the object
     * has none.
     */
    suspend fun detectObjects(image: InputImage): List<Pair<RectF, String?>> = suspendCancellableCoroutine { cont ->
        val task = objectDetectorLazy.value.process(image)
        task.addOnSuccessListener { objects ->
            val width = image.width.toFloat()
            val height = image.height.toFloat()
            val result = objects.map { obj ->
                val bounds = obj.boundingBox
                val normalized = RectF(
                    bounds.left.toFloat() / width,
                    bounds.top.toFloat() / height,
                    bounds.right.toFloat() / width,
                    bounds.bottom.toFloat() / height
                )
                val label = obj.labels.maxByOrNull { it.confidence }?.text
                Pair(normalized, label)
            }
            cont.resume(result)
        }
        task.addOnFailureListener {
            cont.resume(emptyList())
        }
    }

    /**
     * Intersection sides are clamped at 0, so disjoint rects score 0. Example: (0,0,1,1) and
     * (0.5,0,1.5,1) give intersection 0.5 and union 1.5, so about 0.333. A non-positive union
     * returns 0 instead of dividing.
     */
    fun intersectionOverUnion(first: RectF, second: RectF): Float {
        val w = max(0f, min(first.right, second.right) - max(first.left, second.left))
        val intersection = max(0f, min(first.bottom, second.bottom) - max(first.top, second.top)) * w
        val union = second.width() * second.height() + first.width() * first.height() - intersection
        if (union <= 0f) return 0f
        return (intersection / union).coerceIn(0f, 1f)
    }

    /**
     * Trims 6% of [total] from both ends of [histogram] and returns the remaining
     * index range, or null if nothing is left.
     */
    fun trimmedHistogramRange(total: Int, histogram: IntArray): Pair<Int, Int>? {
        if (total <= 0) return null
        val threshold = total * 0.06f
        var end = histogram.size - 1
        var highSum = 0f
        var start = 0
        var lowSum = 0f
        // Stops at the first bin whose running sum passes the threshold and keeps that bin. With
        // total 100 (threshold 6) and bins 3,4,…, the sum is 3 and then 7, so start = 1.
        while (start <= end) {
            lowSum += histogram[start].toFloat()
            if (lowSum > threshold) break
            start++
        }
        // The upper scan cannot cross start, so the two trims never overlap.
        while (end >= start) {
            highSum += histogram[end].toFloat()
            if (highSum > threshold) break
            end--
        }
        // Reached when the lower scan runs off the end, i.e. the bins never sum past 6% of total
        // (for example an empty histogram).
        if (start > end) return null
        return Pair(start, end)
    }

    /**
     * Moves the crop's bottom edge up to just above the face union when a face begins in the lower
     * 40% of the crop. Example: crop top 0.1, bottom 0.9, so the limit is 0.58. A face whose top
     * (and union top) is 0.7 gives a new bottom of 0.68 and height 0.58, at least 0.55 × 0.8, so
     * the rect is accepted.
     */
    fun adjustForOverlap(rect: RectF, faces: List<RectF>): RectF {
        if (faces.isEmpty()) return rect
        val faceUnion = unionOfRects(faces) ?: return rect
        val size = faces.size
        val faceTopList = FloatArray(size) { faces[it].top }

        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        var adjusted: FloatArray? = null
        // The face union must have positive width and height.
        if (size != 0 && faceUnion.right > faceUnion.left && faceUnion.bottom > faceUnion.top) {
            val overlapLeft = max(left, faceUnion.left)
            val overlapRight = min(right, faceUnion.right)
            val overlapTop = max(top, faceUnion.top)
            val overlapBottom = min(bottom, faceUnion.bottom)
            // Only crops that actually overlap the faces are adjusted.
            if (overlapRight > overlapLeft && overlapBottom > overlapTop) {
                val height = bottom - top
                if (height > 0f) {
                    // Only faces starting in the lower part of the crop push its bottom edge up
                    val lowerLimit = 0.6f * height + top
                    for (i in 0 until size) {
                        if (faceTopList[i] >= lowerLimit) {
                            val newBottom = faceUnion.top - 0.02f
                            val newHeight = newBottom - top
                            // The new bottom depends only on the union, so the first qualifying
                            // face decides. Too small a result keeps the original rect.
                            if (newHeight < height * 0.55f || (right - left) * newHeight < 0.04f) {
                                break
                            }
                            adjusted = floatArrayOf(left, top, right, newBottom)
                            break
                        }
                    }
                }
            }
        }
        return if (adjusted != null) RectF(adjusted[0], adjusted[1], adjusted[2], adjusted[3]) else rect
    }

    fun unionOfRects(rects: List<RectF>): RectF? {
        if (rects.isEmpty()) return null
        // Copies the first rect so the caller's list entries are not changed by union().
        val union = RectF(rects[0])
        for (i in 1 until rects.size) {
            union.union(rects[i])
        }
        return union
    }

    /**
     * Expects [left, top, right, bottom]; inverted sides give a negative area.
     */
    fun rectArea(r: FloatArray): Float {
        return (r[2] - r[0]) * (r[3] - r[1])
    }

    /**
     * Drops segments 0.01 or less in either dimension, keeps those with at least 12% of the
     * largest area, and returns their clamped bounding box.
     */
    fun computeSalientRegion(segments: ArrayList<RectF>): RectF? {
        val rects = segments.map { floatArrayOf(it.left, it.top, it.right, it.bottom) }
            .filter { it.size == 4 && it[2] - it[0] > 0.01f && it[3] - it[1] > 0.01f }
        if (rects.isEmpty()) return null

        val maxArea = rects.maxOf { rectArea(it) }
        val filtered = rects.filter { rectArea(it) >= maxArea * 0.12f }
        if (filtered.isEmpty()) return null

        // Starts at the opposite extremes so the first kept rect sets all four edges.
        var minL = 1f; var minT = 1f; var maxR = 0f; var maxB = 0f
        for (r in filtered) {
            minL = minOf(minL, r[0])
            minT = minOf(minT, r[1])
            maxR = maxOf(maxR, r[2])
            maxB = maxOf(maxB, r[3])
        }
        val salientRect = RectF(
            minL.coerceIn(0f, 1f),
            minT.coerceIn(0f, 1f),
            maxR.coerceIn(0f, 1f),
            maxB.coerceIn(0f, 1f)
        )
        val area = salientRect.width() * salientRect.height()
        // Boxes covering 90% of the frame or more, or less than 4%, are not a useful subject. A
        // 0.3 × 0.3 box (0.09) is returned; a 0.95 × 0.95 box is not.
        return if (area >= 0.9f || area < 0.04f) null else salientRect
    }

    /**
     * Sums a weight per occurrence of each kind and returns the highest total. Ties go to the
     * larger ordinal: two ordinal-0 items (score 2) against one ordinal-2 item (score 2) return
     * the ordinal-2 kind.
     */
    fun findDominantCategory(objects: ArrayList<ObjectKind>): ObjectKind {
        if (objects.isEmpty()) return ObjectKind.NONE
        val scores = HashMap<ObjectKind, Int>()
        for (kind in objects) {
            val current = scores[kind] ?: 0
            // Weight per category, by declaration order of ObjectKind
            val weight = when (kind.ordinal) {
                // Any ordinal above 6 throws, so these branches must cover every ObjectKind
                // constant.
                0, 5 -> 1
                1, 4, 6 -> 3
                2, 3 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            scores[kind] = current + weight
        }
        return scores.entries
            .maxWithOrNull(compareBy<Map.Entry<ObjectKind, Int>>({ it.value }, { it.key.ordinal }))
            ?.key ?: ObjectKind.NONE
    }

    /**
     * Zoom factor that enlarges small subjects and shrinks large ones. Area 0.1 gives sqrt(3.5) ≈
     * 1.87, area 0.8 gives 0.75, and anything from 0.25 to 0.6 gives 1.
     */
    fun areaScale(rect: RectF?): Float {
        if (rect == null) return 1f
        val area = max(MIN_SUBJECT_AREA, rect.width() * rect.height())
        if (area < 0.25f) return sqrt(0.35f / area).coerceIn(1.05f, 2.0f)
        if (area > 0.6f) return sqrt(0.45f / area).coerceIn(0.5f, 0.95f)
        return 1f
    }

    /**
     * Scales the longest side to 480 and keeps the aspect ratio, so 1920×1080 becomes 480×270. A
     * bitmap already small enough is returned as the same instance, and detectCrop relies on that
     * when deciding whether to recycle.
     */
    fun downscaleBitmap(bitmap: Bitmap): Bitmap {
        val limit = 480
        val maxDim = max(bitmap.width, bitmap.height)
        if (maxDim <= limit) return bitmap
        val scale = limit / maxDim.toFloat()
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    fun describeRect(rect: RectF): String {
        // Locale.US forces a '.' decimal separator whatever the device locale.
        return String.format(
            Locale.US, "c=(%.3f,%.3f) LTRB=(%.3f,%.3f,%.3f,%.3f)",
            rect.centerX(), rect.centerY(), rect.left, rect.top, rect.right, rect.bottom
        )
    }

    /**
     * Fraction of the subject's own area that lies inside the crop, so a large crop around a small
     * subject still scores 1. A null crop or a zero-area subject gives 0.
     */
    fun overlapRatio(subject: RectF, crop: RectF?): Float {
        if (crop == null) return 0f
        val w = max(0f, min(subject.right, crop.right) - max(subject.left, crop.left))
        val h = max(0f, min(subject.bottom, crop.bottom) - max(subject.top, crop.top))
        val subjectArea = subject.width() * subject.height()
        return if (subjectArea <= 0f) 0f else (w * h) / subjectArea
    }

    fun distanceToCenter(x: Float, y: Float, r: RectF): Float {
        return hypot(r.centerX() - x, r.centerY() - y)
    }

    fun containsPoint(x: Float, y: Float, r: RectF): Boolean {
        // Edges are inclusive.
        return x in r.left..r.right && y in r.top..r.bottom
    }

    /**
     * Grows each side by 18% of that dimension, before clamping. Width 0.2 spanning 0.4..0.6
     * becomes 0.364..0.636.
     */
    fun expandRect(r: RectF): RectF {
        val dx = r.width() * 0.18f
        val dy = r.height() * 0.18f
        return RectF(
            (r.left - dx).coerceIn(0f, 1f),
            (r.top - dy).coerceIn(0f, 1f),
            (r.right + dx).coerceIn(0f, 1f),
            (r.bottom + dy).coerceIn(0f, 1f)
        )
    }

    /** Normalizes a face box and widens it to roughly cover head and upper body. */
    fun toNormalizedRect(r: Rect, width: Float, height: Float): RectF {
        val l = r.left / width
        val t = r.top / height
        val rw = r.width() / width
        val rh = r.height() / height
        // Spans 0.7 face widths either side (2.4 wide) and from 0.35 face heights above the top to
        // 4.6 below it. A 48-px face at (200,100) in 480×480 gives about (0.347, 0.173, 0.587,
        // 0.668).
        return RectF(
            (l - rw * 0.7f).coerceIn(0f, 1f),
            (t - rh * 0.35f).coerceIn(0f, 1f),
            (l + rw * 1.7f).coerceIn(0f, 1f),
            (t + rh * 4.6f).coerceIn(0f, 1f)
        )
    }

    /**
     * tapX and tapY must be normalized, because they are compared with the normalized boxes.
     */
    suspend fun detectCrop(bitmap: Bitmap, tapX: Float, tapY: Float): Analysis {
        val processedBitmap = downscaleBitmap(bitmap)
        val width = processedBitmap.width.toFloat()
        val height = processedBitmap.height.toFloat()
        val inputImage = InputImage.fromBitmap(processedBitmap, 0)

        // The two detectors run one after the other inside this scope, not in parallel.
        val (faces, detectedObjectsPair) = coroutineScope {
            Pair(detectFaces(inputImage), detectObjects(inputImage))
        }

        // Recycled only when it is a scaled copy, after both detectors have returned, so the
        // caller's bitmap stays usable.
        if (processedBitmap !== bitmap) processedBitmap.recycle()

        val faceRects = faces.map { toNormalizedRect(it, width, height) }
        val relatedFaces = faceRects.filter { containsPoint(tapX, tapY, it) }
        // The smallest containing face wins, so nested boxes resolve to the most specific one.
        // Face boxes are returned without expandRect.
        relatedFaces.minByOrNull { it.width() * it.height() }?.let {
            return Analysis(it, true)
        }

        val objectRects = detectedObjectsPair.map { it.first }
        val relatedObjects = objectRects.filter { containsPoint(tapX, tapY, it) }
        // Objects are only considered when no face contains the tap, and they are padded by
        // expandRect.
        relatedObjects.minByOrNull { it.width() * it.height() }?.let {
            return Analysis(expandRect(it), false)
        }

        // Nothing under the tap: take the nearest face or object if it is close enough
        val combinedList = faceRects.map { Pair(it, true) } +
                           detectedObjectsPair.map { Pair(it.first, false) }

        // Distance is taken in normalized units and is not corrected for the image's aspect ratio.
        val nearest = combinedList.minByOrNull { distanceToCenter(tapX, tapY, it.first) }
        if (nearest != null) {
            val nearestRect = nearest.first
            if (distanceToCenter(tapX, tapY, nearestRect) < 0.18f) {
                val isFace = nearest.second
                return Analysis(if (!isFace) expandRect(nearestRect) else nearestRect, isFace)
            }
        }

        // A 0.34 square around the tap that is clipped rather than shifted near edges: a tap at x
        // = 0.05 gives left 0 and right 0.22.
        val fallback = RectF(
            (tapX - 0.17f).coerceIn(0f, 1f),
            (tapY - 0.17f).coerceIn(0f, 1f),
            (tapX + 0.17f).coerceIn(0f, 1f),
            (tapY + 0.17f).coerceIn(0f, 1f)
        )

        return Analysis(fallback, false)
    }

    /**
     * The width is size and the height is size × aspectRatio. If that height exceeds 1, the height
     * becomes 1 and the width 1/aspectRatio (size 0.6, ratio 2 gives 0.5 × 1). The center is
     * clamped so the rect stays in frame: cx 0.1 with width 0.5 moves to 0.25.
     */
    fun createCenteredRect(cx: Float, cy: Float, size: Float, aspectRatio: Float): RectF {
        val clampedSize = size.coerceIn(0.05f, 1f)
        var w = clampedSize
        var h = clampedSize * aspectRatio
        if (h > 1f) { h = 1f; w = 1f / aspectRatio }

        val halfW = w / 2f
        val halfH = h / 2f
        val centerX = cx.coerceIn(halfW, 1f - halfW)
        val centerY = cy.coerceIn(halfH, 1f - halfH)
        return RectF(
            centerX - halfW, centerY - halfH,
            centerX + halfW, centerY + halfH
        )
    }

    fun defaultCropRect(size: Float): RectF {
        // Passes EditorState.previewZoom as the aspect ratio.
        return createCenteredRect(0.5f, 0.5f, size, EditorState.previewZoom)
    }

    fun computeCropRect(
        subject: RectF?,
        wideCrop: Boolean,
        faceEnhancement: Boolean,
        lockedRatio: Float?,
        keepCurrent: Boolean
    ): RectF {
        // The same ratio feeds both the sizing and the centering, so a subject's height is
        // converted to width units consistently.
        val ratio = EditorState.previewZoom
        val size = computeCropSize(
            subject != null, subject?.width() ?: 0f, subject?.height() ?: 0f,
            wideCrop, faceEnhancement, keepCurrent, ratio, lockedRatio
        )
        return if (subject != null) {
            createCenteredRect(subject.centerX(), subject.centerY(), size, ratio)
        } else {
            createCenteredRect(0.5f, 0.5f, size, ratio)
        }
    }

    /** Horizontal or vertical thirds line to use for the given direction. */
    fun thirdsPosition(direction: SwipeDirection, nearFirst: Boolean): Float {
        // Matched by declaration order of SwipeDirection
        return when (direction.ordinal) {
            // Ordinal 1 always maps to the 2/3 line and ordinal 2 to the 1/3 line; every other
            // direction depends on nearFirst.
            1 -> 0.6666667f
            2 -> 0.33333334f
            else -> if (nearFirst) 0.33333334f else 0.6666667f
        }
    }

    fun computeCropSize(
        hasSubject: Boolean,
        subjW: Float, subjH: Float,
        wide: Boolean, enh: Boolean, keep: Boolean,
        ratio: Float,
        lockRatio: Float?
    ): Float {
        // Without a subject, lockRatio is used as the size when given (otherwise 0.88), clamped to
        // 0.6..0.92.
        if (!hasSubject) return (lockRatio ?: 0.88f).coerceIn(0.6f, 0.92f)
        if (enh) return 0.9f
        if (keep) {
            val r = ratio.coerceAtLeast(0.05f)
            // Covers the subject's width, or its height in width units, plus 6%: a 0.4 × 0.5
            // subject at ratio 1 gives 0.53.
            return (max(subjW, subjH / r) * 1.06f).coerceIn(0.3f, 1f)
        }
        if (wide) {
            // Wider margins: a 0.3 × 0.3 subject at ratio 1 gives max(0.504, 0.456) = 0.504.
            return max(subjW * 1.6800001f, subjH * 1.52f / ratio).coerceIn(0.38f, 0.9f)
        }
        val s = max(subjW, subjH / ratio).coerceIn(0.2f, 0.75f)
        val progress = ((s - 0.2f) / 0.55f).coerceIn(0f, 1f)
        // A smoothstep of progress moves the divisor from 0.8 at s = 0.2 to 0.66 at s = 0.75, so
        // small subjects get relatively more margin. For s = 0.475, progress is 0.5 and the factor
        // 0.73, so the size is about 0.651.
        val factor = 0.8f - (3f - progress * 2f) * (progress * progress) * 0.14f
        return (s / factor).coerceIn(0.3f, 0.72f)
    }

    fun parseDirection(name: String?): SwipeDirection {
        // Case and surrounding whitespace are ignored; null or unknown text gives NONE.
        return when (name?.trim()?.lowercase()) {
            "left" -> SwipeDirection.LEFT
            "right" -> SwipeDirection.RIGHT
            "up" -> SwipeDirection.UP
            "down" -> SwipeDirection.DOWN
            else -> SwipeDirection.NONE
        }
    }

    fun parseCompositionRule(name: String?): CompositionRule {
        // Null or unrecognized names fall back to CENTER, the same result as the explicit center
        // spellings.
        return when (name?.trim()?.lowercase()) {
            "rule of thirds", "rule_of_thirds", "thirds" -> CompositionRule.RULE_OF_THIRDS
            "symmetry", "symmetrical", "symmetric" -> CompositionRule.SYMMETRY
            "leading lines", "leading_lines", "leading" -> CompositionRule.LEADING_LINES
            "framing", "frame", "frame within", "frame_within" -> CompositionRule.FRAME_WITHIN
            "negative space", "negative_space", "negative" -> CompositionRule.NEGATIVE_SPACE
            "foreground" -> CompositionRule.FOREGROUND
            "patterns", "pattern", "repetition", "repeating" -> CompositionRule.PATTERN
            "golden ratio", "golden_ratio", "golden", "phi", "fibonacci" -> CompositionRule.GOLDEN_RATIO
            "s-curve", "s_curve", "scurve", "s curve" -> CompositionRule.S_CURVE
            "diagonal" -> CompositionRule.DIAGONAL
            "radial", "radial_balance", "radiating", "radial balance" -> CompositionRule.RADIAL
            "triangular", "triangle" -> CompositionRule.TRIANGLE
            "balance", "balanced", "visual_balance", "visual balance", "balancing" -> CompositionRule.BALANCE
            "center", "centre", "centered" -> CompositionRule.CENTER
            else -> CompositionRule.CENTER
        }
    }
}
