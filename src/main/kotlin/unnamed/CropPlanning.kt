package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.runBlocking

// The assist session's crop planning that CropComposer.kt (planInitialCrop, lockCircle, trackFace) calls: the boxes are
// PoseBox in the unit square, the face is Face2 (FaceDetectorHelper.kt finds it), the cloud read is the session's
// ScanResult of AiComposeService.scanPose's generic read and the body estimate is PortraitEvidence.

/** One ring of the aspect field's spiral guide: its radius (share of the field), start angle and number of points. */
data class GuideSpec(val radius: Float, val angle: Float, val count: Int)

/** How a crop places its subject; key is the name the cloud answer uses for it. */
enum class CropMethod(val key: String) {
    CENTER("center"),
    THIRDS("thirds"),
    FRAME("frame"),
    SYMMETRY("symmetry"),
    DIAGONAL("diagonal"),
    ENVIRONMENT("environment")
}

/** How much of the body the crop keeps; bottomRatio is where it cuts the body box, as a share of its height. */
enum class BodyFraming(val bottomRatio: Float) {
    FULL(1f),
    NINE_TENTHS(0.9f),
    SEVEN_TENTHS(0.7f)
}

/** A face found in a frame, in the unit square of the bitmap; yawDeg is the head's turn, when the detector gives one. */
data class Face2(
    val centerX: Float,
    val centerY: Float,
    val boxWidthFraction: Float,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val yawDeg: Float?,
    val detectedFaceCount: Int
) {
    fun box(): PoseBox = PoseBox(left, top, right, bottom)
}

/** What the analysis of a frame found, in frame space. */
data class SubjectAnalysis(
    val people: List<PoseBox> = emptyList(),
    val anchors: List<PoseBox> = emptyList(),
    val face: PoseBox? = null,
    val reliable: Boolean = false,
    val multiPerson: Boolean = false,
    val preferThirds: Boolean = false,
    val method: CropMethod? = null,
    val body: PortraitEvidence? = null,
    val side: CropMode = CropMode.NONE
)

/** The crop the session proposes: the crop box, the circle the subject is guided into, the face it expects in it. */
data class CropPlan(
    val crop: PoseBox,
    val circle: PoseBox,
    val guide: PoseBox?,
    val conservative: Boolean,
    val method: CropMethod,
    val framing: BodyFraming? = null
)

/**
 * Maps boxes from the unit square of a bitmap into the unit square of the 3:4 frame: the vertical axis is scaled about
 * the centre by scale and by how much taller than 3:4 the bitmap is.
 */
class CoordinateMapper(private val scale: Float, private val width: Int, private val height: Int) {
    fun map(box: PoseBox): PoseBox {
        val ratio = if (width > 0 && height > 0) height.toFloat() * 3f / (width.toFloat() * 4f) else 1f
        val k = scale * ratio
        return PoseBox(box.left, (box.top - 0.5f) * k + 0.5f, box.right, (box.bottom - 0.5f) * k + 0.5f)
    }
}

val PoseBox.width: Float get() = width()
val PoseBox.height: Float get() = height()
val PoseBox.centerX: Float get() = centerX()
val PoseBox.centerY: Float get() = centerY()

fun PoseBox.copy(left: Float = this.left, top: Float = this.top, right: Float = this.right, bottom: Float = this.bottom): PoseBox =
    PoseBox(left, top, right, bottom)

fun PoseBox.expandBy(amount: Float): PoseBox = PoseBox.inflate(this, amount)

/** The rule-of-thirds column for a facing the cloud answer gives (CropMode twins SwipeDirection, name by name). */
fun SmartCropper.thirdsPosition(direction: CropMode, nearFirst: Boolean): Float =
    thirdsPosition(SwipeDirection.valueOf(direction.name), nearFirst)

fun boxAround(centerX: Float, centerY: Float, width: Float, height: Float): PoseBox =
    PoseBox(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f)

fun containsBox(outer: PoseBox, inner: PoseBox): Boolean =
    inner.left >= outer.left - 0.0001f && inner.top >= outer.top - 0.0001f &&
        inner.right <= outer.right + 0.0001f && inner.bottom <= outer.bottom + 0.0001f

fun intersect(a: PoseBox, b: PoseBox): PoseBox {
    val left = max(a.left, b.left)
    val top = max(a.top, b.top)
    return PoseBox(left, top, max(left, min(a.right, b.right)), max(top, min(a.bottom, b.bottom)))
}

/** The share of box's area that lies inside crop (1 for a box of no area). */
fun coverage(crop: PoseBox, box: PoseBox): Float {
    val area = box.width * box.height
    if (area <= 0f) return 1f
    val cut = intersect(crop, box)
    return cut.width * cut.height / area
}

fun clampBox(box: PoseBox, frame: PoseBox): PoseBox = PoseBox(
    box.left.coerceIn(frame.left, frame.right),
    box.top.coerceIn(frame.top, frame.bottom),
    box.right.coerceIn(frame.left, frame.right),
    box.bottom.coerceIn(frame.top, frame.bottom)
)

/** A box worth planning with: finite, inside the unit square's reach and at least 1% wide and high. */
fun isUsable(box: PoseBox): Boolean =
    listOf(box.left, box.top, box.right, box.bottom).all { it.isFinite() } &&
        box.width > 0.01f && box.height > 0.01f &&
        box.right > 0f && box.bottom > 0f && box.left < 1f && box.top < 1f

/** The part of the preview the photo keeps: widthShare of the width, shape times that high, centred. */
fun frameBox(widthShare: Float, shape: Float): PoseBox {
    val width = widthShare.coerceIn(0.05f, 1f)
    val height = (width * shape).coerceIn(0.05f, 1f)
    return boxAround(0.5f, 0.5f, width, height)
}

/**
 * The body the crop must keep. A person box is taken as the body (grown to the face when one is given); without one
 * the body is guessed from the face (1.9 face widths to each side, 0.35 face heights above, 7.6 below) and marked
 * uncertain. Null without either.
 */
fun estimateBody(face: PoseBox?, person: PoseBox?, head: PoseBox?): PortraitEvidence? {
    val box = if (person != null) {
        if (head != null) person.union(head) else person
    } else if (face != null) {
        PoseBox(
            face.centerX - face.width * 1.9f,
            face.top - face.height * 0.35f,
            face.centerX + face.width * 1.9f,
            face.top + face.height * 7.6f
        )
    } else {
        return null
    }
    return PortraitEvidence(box, clampBox(box, PoseBox(0f, 0f, 1f, 1f)), person == null)
}

/**
 * The crop a body framing asks for: the body cut at the framing's ratio, with 6% of its height as headroom and
 * margin, at the frame's shape, no larger than the frame.
 */
fun fitBody(body: PortraitEvidence?, framing: BodyFraming, frame: PoseBox): BodyFit {
    if (body == null) return BodyFit(null, null)
    val cut = body.bounds.copy(bottom = min(body.bounds.bottom, body.box.top + body.box.height * framing.bottomRatio))
    if (cut.height <= 0f || cut.width <= 0f) return BodyFit(null, null)
    val shape = frame.height / frame.width
    var height = cut.height * 1.12f
    var width = max(cut.width * 1.12f, height / shape)
    height = width * shape
    if (width > frame.width || height > frame.height) {
        val shrink = min(frame.width / width, frame.height / height)
        width *= shrink
        height *= shrink
    }
    return BodyFit(boxAround(cut.centerX, cut.centerY, width, height), cut)
}

/** Whether a method can place this subject: frame, diagonal and environment need something around it to work with. */
fun supportsMethod(method: CropMethod, subject: PoseBox, anchors: List<PoseBox>, preferred: CropMethod?): Boolean {
    if (method == preferred) return true
    return when (method) {
        CropMethod.CENTER, CropMethod.THIRDS -> true
        CropMethod.SYMMETRY -> abs(subject.centerX - 0.5f) < 0.12f
        CropMethod.FRAME -> anchors.any { containsBox(it.expandBy(0.02f), subject) && it.width * it.height > subject.width * subject.height }
        CropMethod.DIAGONAL -> anchors.isNotEmpty()
        CropMethod.ENVIRONMENT -> subject.width * subject.height < 0.2f
    }
}

/**
 * Where in the crop (shares of its width and height) the method puts the subject. A subject facing one way is put on
 * the other side, so it looks into the picture.
 */
fun anchorCandidates(
    method: CropMethod, subject: PoseBox, anchors: List<PoseBox>, width: Float, height: Float, side: CropMode
): List<Pair<Float, Float>> {
    val third = 0.33333334f
    val twoThirds = 0.6666667f
    val xs = when (side) {
        CropMode.LEFT -> listOf(twoThirds)
        CropMode.RIGHT -> listOf(third)
        else -> listOf(third, twoThirds)
    }
    return when (method) {
        CropMethod.CENTER, CropMethod.SYMMETRY, CropMethod.FRAME -> listOf(0.5f to 0.5f)
        CropMethod.THIRDS -> xs.flatMap { x -> listOf(x to third, x to 0.5f) }
        CropMethod.DIAGONAL -> xs.flatMap { x -> listOf(x to third, x to twoThirds) }
        CropMethod.ENVIRONMENT -> xs.map { x -> x to twoThirds }
    }
}

/**
 * How well a crop serves a method: the subject near the method's point, the anchors kept, the frame kept, and a bonus
 * when the cloud answer asked for this method.
 */
fun scoreCrop(method: CropMethod, crop: PoseBox, subject: PoseBox, anchors: List<PoseBox>, frame: PoseBox, preferred: CropMethod?): Float {
    val x = (subject.centerX - crop.left) / crop.width
    val y = (subject.centerY - crop.top) / crop.height
    val placement = anchorCandidates(method, subject, anchors, crop.width, crop.height, CropMode.NONE)
        .minOf { kotlin.math.hypot(it.first - x, it.second - y) }
    val kept = if (anchors.isEmpty()) 1f else anchors.map { coverage(crop, it) }.average().toFloat()
    val keep = crop.width * crop.height / max(0.0001f, frame.width * frame.height)
    return 1f - placement * 2f + kept * 0.5f + keep.coerceAtMost(1f) * 0.3f + if (method == preferred) 0.25f else 0f
}

/** The plan for a crop: its circle is the crop itself and the face, when known, is where the subject should land. */
fun buildPlan(crop: PoseBox, face: PoseBox?, conservative: Boolean, method: CropMethod): CropPlan =
    CropPlan(crop, crop, face, conservative, method)

/** The face in region (FaceDetectorHelper: a centre up to 3% outside it counts, the widest wins). */
suspend fun detectFaceIn(bitmap: Bitmap, region: PoseBox): Face2? =
    FaceDetectorHelper.detectFaceInternal(bitmap, null, null, 1280, region)

/** One face search on its own thread; a result that comes after close is dropped. */
class FaceDetectSession {
    @Volatile
    private var closed = false

    fun run(context: Context, bitmap: Bitmap, onResult: (Face2?) -> Unit) {
        val face = try {
            runBlocking { FaceDetectorHelper.detectFaceForOverlay(bitmap, null) }
        } catch (e: Exception) {
            null
        }
        if (!closed) onResult(face)
    }

    fun close() {
        closed = true
    }
}
