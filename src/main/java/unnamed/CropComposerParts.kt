package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import kotlin.math.min

// NOT a first-commit file: the parts of the AI assist overlay that CropComposer.kt calls and that call CropComposer.kt
// back (its planner, composables and drawing helpers), so they can only be compiled together with it: name this file in
// the pom's KOTLIN-BUILT list next to CropComposer.kt. The parts that stand alone are in src/main/kotlin/unnamed
// (CropPlanning.kt, AssistStageParts.kt).

/**
 * Reads a frame, both at once: the face (tracked from the last one when the session tracks it, else searched) and the
 * cloud's generic read of the person and the scene (AiComposeService.scanPose; null when it fails).
 */
suspend fun CoroutineScope.analyzeSubjects(bitmap: Bitmap?, zoomProvider: () -> Float, context: Context): Pair<Face2?, ScanResult?> {
    val face = async {
        if (bitmap == null) null else trackFace(zoomProvider, bitmap) ?: detectFace(context, bitmap)
    }
    val cloud = async(Dispatchers.IO) {
        if (bitmap == null) null else AiComposeService.scanPose(bitmap, emptyList<Any>(), CancelToken(), true)
    }
    return face.await() to cloud.await()
}

/**
 * Runs the work of one stage. Warming plans the first crop from the preview's frame (frameSource); coaching follows the
 * locked circle back to the centre, reports progress, and hands on the crop once the subject sits at its goal; ready
 * hands on the suggestion the cloud answer makes for the session's mode.
 */
suspend fun runAssistStage(
    stage: CropPhase,
    frameSource: () -> Bitmap?,
    locker: RotationSensorListener,
    zoomProvider: () -> Float,
    context: Context,
    onCropReady: (android.graphics.RectF?, Float) -> Unit,
    onStylePicked: (Int, PaletteChoice) -> Unit,
    onLutPicked: (String) -> Unit,
    onSuggestion: (AssistSuggestion?) -> Unit,
    scope: CoroutineScope,
    aspect: String,
    onTips: () -> Unit
) {
    when (stage) {
        CropPhase.Warming -> planInitialCrop(frameSource, zoomProvider, context, locker, aspect)
        CropPhase.Coaching -> {
            while (!EditorState.lockSettled) {
                val center = locker.getAngles()
                if (center != null) {
                    EditorState.exposureState.floatValue = center.first
                    EditorState.contrastState.floatValue = center.second
                    val progress = (1f - hypot(center.first - 0.5f, center.second - 0.5f) / 0.35f).coerceIn(0f, 1f)
                    EditorState.saturationState.floatValue = progress
                    if (progress >= 0.95f) {
                        EditorState.lockSettled = true
                        vibrateDevice(context)
                        onCropReady(EditorState.cropBounds, zoomProvider())
                    }
                }
                delay(50L)
            }
        }
        CropPhase.Ready -> {
            // The session's style mode (智能滤镜 / 智能调色) first has /ai/vision pick on the settled frame.
            val frame = frameSource()
            if (EditorState.editMode != ComposeMode.MANUAL && EditorState.getActiveFilter() == null && frame != null) {
                EditorState.activeFilterFlow.value = suspendCancellableCoroutine<LandscapeComposition?> { done ->
                    val token = AiComposeService.submitAnalysis(frame, context, EditorState.editMode, false, null, { done.resume(it) }, 0)
                    done.invokeOnCancellation { token.cancelled.set(true) }
                }
            }
            onSuggestion(resolveSuggestion(EditorState.getActiveFilter(), EditorState.editMode, context))
        }
        else -> {}
    }
}

/**
 * What each stage draws over the preview: PhotoAdviceContent kind 0, the stage layer's compiled body (it captures
 * the aspect, the frame source (which the manual pick's tap reads), the locker and the zoom provider and is invoked with
 * the stage).
 */
@Composable
fun AssistStageLayer(stage: CropPhase, aspect: String, frameSource: () -> Bitmap?, locker: RotationSensorListener, zoomProvider: () -> Float) {
    val layer = remember(aspect, frameSource, locker, zoomProvider) { PhotoAdviceContent(aspect, frameSource, locker, zoomProvider) }
    layer.invoke(stage, currentComposer, 0)
}

/** Moves the aspect field's pulse from 0 to 1 every 1.6 s, frame by frame, for as long as the field is shown. */
suspend fun runFieldPulse(pulse: MutableFloatState) {
    var start = -1L
    while (true) {
        withFrameNanos { now ->
            if (start < 0L) start = now
            pulse.floatValue = ((now - start) % 1_600_000_000L) / 1_600_000_000f
        }
    }
}

/** The share of the canvas an aspect tag ("3:4", "1:1", "9:16") keeps, fitted to the canvas width and centred. */
private fun DrawScope.aspectRect(aspect: String): Pair<Offset, Size> {
    val parts = aspect.split(":")
    val w = parts.getOrNull(0)?.toFloatOrNull() ?: 3f
    val h = parts.getOrNull(1)?.toFloatOrNull() ?: 4f
    var width = size.width
    var height = width * h / w
    if (height > size.height) {
        height = size.height
        width = height * w / h
    }
    return Offset((size.width - width) / 2f, (size.height - height) / 2f) to Size(width, height)
}

fun DrawScope.drawAspectGuide(aspect: String) {
    val (topLeft, area) = aspectRect(aspect)
    drawRect(HIGHLIGHT_COLOR.copy(alpha = 0.5f), topLeft, area, style = Stroke(1.dp.toPx()))
}

/** The spiral of points the field shows while the subject is searched: each spec blends into the next as it pulses. */
fun DrawScope.drawAspectField(aspect: String, alpha: Float, pulse: Float) {
    val (topLeft, area) = aspectRect(aspect)
    val maxRadius = min(area.width, area.height) / 2f
    val total = GUIDE_SPECS.sumOf { it.count }
    val points = FloatArray(total * 3)
    val idx = Ref.IntRef()
    val position = pulse * SPEC_EXTENT
    for (i in GUIDE_SPECS.indices) {
        val spec = GUIDE_SPECS[i]
        val next = GUIDE_SPECS[(i + 1) % GUIDE_SPECS.size]
        val blend = ((position - i * 0.72f) / SPEC_SPAN).coerceIn(0f, 1f)
        for (k in 0 until spec.count) {
            addSpiralPoint(spec, 1f + pulse, next, blend, maxRadius, points, idx, 3.dp.toPx(), k, k % next.count)
        }
    }
    val center = Offset(topLeft.x + area.width / 2f, topLeft.y + area.height / 2f)
    for (i in 0 until idx.element) {
        drawCircle(ACCENT_COLOR.copy(alpha = alpha * 0.8f), points[i * 3 + 2], Offset(center.x + points[i * 3], center.y + points[i * 3 + 1]))
    }
}

/** A soft ring that breathes in and out round the centre while coaching. */
fun DrawScope.drawCoachBreath(breath: Float) {
    val radius = min(size.width, size.height) * (0.18f + breath * 0.04f)
    val count = 12
    val points = FloatArray(count * 3)
    val idx = Ref.IntRef()
    for (i in 0 until count) {
        addRingPoint(points, idx, 3.dp.toPx(), angleOffset(-1.5707964f, i, count), radius, (i + breath * count) % count / count)
    }
    for (i in 0 until idx.element) {
        drawCircle(HIGHLIGHT_COLOR.copy(alpha = 0.35f + breath * 0.4f), points[i * 3 + 2], Offset(center.x + points[i * 3], center.y + points[i * 3 + 1]))
    }
}

/** The swatch of a palette style: its accent colours as two discs over the chip's gradient. */
fun DrawScope.drawStyleSwatch(preset: Preset) {
    val radius = size.minDimension * 0.16f
    drawCircle(Color(preset.accentStartColor.toULong()), radius, Offset(size.width * 0.38f, size.height * 0.5f))
    drawCircle(Color(preset.accentEndColor.toULong()), radius, Offset(size.width * 0.62f, size.height * 0.5f))
}

/** The pill's icon: a filled dot when active, a ring otherwise. */
fun DrawScope.drawPillIcon(active: Boolean, color: Color) {
    if (active) {
        drawCircle(color, size.minDimension / 2f * 0.7f)
    } else {
        drawCircle(color, size.minDimension / 2f * 0.7f, style = Stroke(1.5.dp.toPx()))
    }
}

/** A ring where the user last touched, the point given in shares of the canvas. */
fun DrawScope.drawTouchMarker(point: PointF?) {
    if (point == null) return
    val at = Offset(point.x * size.width, point.y * size.height)
    drawCircle(PhotogPalette.Gold, 22.dp.toPx(), at, style = Stroke(2.dp.toPx()))
    drawCircle(PhotogPalette.Gold.copy(alpha = 0.3f), 22.dp.toPx(), at)
}

/** A band of light that sweeps the frame's edge while the frame is read. */
fun DrawScope.drawFrameShine(shine: Float) {
    val inset = 12.dp.toPx()
    val path = Path().apply {
        addRoundRect(RoundRect(inset, inset, size.width - inset, size.height - inset, CornerRadius(18.dp.toPx())))
    }
    val x = shineOffsetX(1f, 0.5f, 0f, this, shine)
    val y = shineOffsetY(1f, 0.5f, 0f, this, shine)
    val brush = Brush.linearGradient(
        listOf(Color.Transparent, HIGHLIGHT_COLOR, ACCENT_COLOR, Color.Transparent),
        start = Offset(x - size.width * 0.3f, y - size.height * 0.3f),
        end = Offset(x + size.width * 0.3f, y + size.height * 0.3f)
    )
    drawGlowPath(this, 1f, Stroke(6.dp.toPx()), brush, Stroke(2.dp.toPx(), cap = StrokeCap.Round), path)
}

/** The ring the user aims at: a glowing ring with a quarter arc turning round it. */
fun DrawScope.drawTargetRing(rotation: Float) {
    val radius = size.minDimension / 2f - 4.dp.toPx()
    val inner = Path()
    val outer = Path()
    addGlowRing(3.dp.toPx(), inner, outer, center.x, center.y, 0f, 0f, radius - 3.dp.toPx())
    outer.fillType = PathFillType.EvenOdd
    outer.addPath(inner)
    drawPath(outer, PhotogPalette.Gold.copy(alpha = 0.35f))
    drawArc(PhotogPalette.Gold, rotation, 90f, false, style = Stroke(3.dp.toPx(), cap = StrokeCap.Round))
}

/** The rule-of-thirds lines. */
fun DrawScope.drawThirdsGrid() {
    val color = Color.White.copy(alpha = 0.35f)
    val stroke = 1.dp.toPx()
    for (i in 1..2) {
        drawLine(color, Offset(size.width * i / 3f, 0f), Offset(size.width * i / 3f, size.height), stroke)
        drawLine(color, Offset(0f, size.height * i / 3f), Offset(size.width, size.height * i / 3f), stroke)
    }
}
