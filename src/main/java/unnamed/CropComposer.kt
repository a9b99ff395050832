/*
 * Builds a first crop suggestion for a live preview and supplies the Compose pieces and drawing
 * helpers around it. planInitialCrop merges on-device face detection with a cloud scene result
 * into a SubjectAnalysis. It then searches crop boxes over every CropMethod, several zoom factors
 * and rule anchors, keeping the best-scoring box. The chosen plan and a subject box go into the
 * shared EditorState, and lockCircle steers the rotation sensor listener toward the crop circle.
 * The surrounding composables read the same EditorState, and AssistOverlay starts runAssistStage
 * again on each new CropPhase.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Four guide entries; addSpiralPoint reads each entry's radius, angle and count and blends one
 * entry into the next.
 */
val GUIDE_SPECS = arrayOf(
    GuideSpec(0.23f, -1.5707964f, 3),
    GuideSpec(0.36f, -0.9307964f, 6),
    GuideSpec(0.27f, -0.5507964f, 4),
    GuideSpec(0.41f, 0.089203596f, 7)
)
/**
 * With four specs the span is 3 × 0.72 = 2.16, and SPEC_EXTENT adds three fixed margins for 2.16 +
 * 1.04 = 3.2.
 */
val SPEC_SPAN = (GUIDE_SPECS.size - 1) * 0.72f
val SPEC_EXTENT = SPEC_SPAN + 0.18f + 0.48f + 0.38f
val ACCENT_COLOR = Color(0xFFFFD15C)
val HIGHLIGHT_COLOR = Color(0xFFFFF3DC)

/**
 * Suspends while faces and the scene are analysed, then builds and stores a CropPlan; it does
 * nothing more if EditorState has left CropPhase.Warming by the time analysis returns.
 */
suspend fun planInitialCrop(
    bitmapProvider: () -> Bitmap?,
    zoomProvider: () -> Float,
    context: Context,
    locker: RotationSensorListener,
    aspectLabel: String
) {
    val bitmap = bitmapProvider()
    // analyzeSubjects yields the local face result and the cloud result as a pair, and either may
    // be null.
    val (face, cloud) = coroutineScope { analyzeSubjects(bitmap, zoomProvider, context) }
    // The analysis can take a while, so a phase change in the meantime (for example a cancelled
    // session) drops the whole result.
    if (EditorState.getState() != CropPhase.Warming) return

    // The face box is mapped from bitmap space into the preview's normalized coordinates, the same
    // space as the frame box and every candidate crop below.
    val faceBox = if (bitmap != null && face != null) coordinateMapper(bitmap).map(face.box()) else null
    // More than one detected face is later passed to lockCircle as the group flag.
    val multiFace = (face?.detectedFaceCount ?: 0) > 1
    val faceStable = faceBox != null

    // Without a bitmap an empty SubjectAnalysis is used, so the search below runs with no people,
    // anchors or face.
    val analysis = if (bitmap != null) {
        val mapper = coordinateMapper(bitmap)
        val yaw = face?.yawDeg
        val people = cloud?.personBox?.let { listOf(mapper.map(it)) } ?: emptyList()
        val anchors = cloud?.anchors?.map { mapper.map(it.box) } ?: emptyList()
        val hasPersonBox = cloud?.personBox != null
        // It counts as a multi-person scene when either source sees more than one subject.
        val multiPerson = multiFace || (cloud?.personCount ?: 0) > 1
        val preferThirds = cloud?.composition == CompositionRule.RULE_OF_THIRDS
        // The raw composition name is trimmed and lower-cased with Locale.ROOT before it is
        // matched against CropMethod keys; an unknown or missing name gives a null method.
        val methodKey = cloud?.compositionRaw?.trim()?.lowercase(Locale.ROOT)
        val method = CropMethod.entries.firstOrNull { it.key == methodKey }
        // the cloud side wins only when it is left or right; otherwise the head yaw decides
        val side = cloud?.faceDir?.takeIf { it == CropMode.LEFT || it == CropMode.RIGHT }
            ?: if (yaw != null) {
                // For example, a yaw of -20° faces LEFT, +15° faces RIGHT, and anything strictly
                // between -15° and 15° gives NONE.
                when {
                    yaw <= -15f -> CropMode.LEFT
                    yaw >= 15f -> CropMode.RIGHT
                    else -> CropMode.NONE
                }
            } else {
                CropMode.NONE
            }
        SubjectAnalysis(people, anchors, faceBox, hasPersonBox, multiPerson, preferThirds, method, side = side)
    } else {
        SubjectAnalysis()
    }

    val people = analysis.people
    val faceUnchanged = faceBox != null
    // A person box is used for the body estimate only when a mapped face box exists; otherwise
    // only the face box is used.
    val body = estimateBody(faceBox, if (faceStable && faceUnchanged) people.firstOrNull() else null, faceBox)
    val reliable = analysis.reliable && faceStable && faceUnchanged
    val anchors = analysis.anchors
    val analysedFace = analysis.face
    val method = analysis.method
    // The analysis is rebuilt so that the later steps and EditorState see the body estimate and
    // the reliability that also requires a face.
    val resolved = SubjectAnalysis(
        people, anchors, analysedFace, reliable, analysis.multiPerson, analysis.preferThirds, method, body, analysis.side
    )

    val framing = EditorState.currentPreset
    // The AI composition mode (set at each session start) frames the scene.
    val sceneOnly = EditorState.isEnabled()
    // With neither a framing preset nor scene mode there is nothing to plan, so overlays and
    // tracking are cleared and the function ends.
    if (framing == null && !sceneOnly) {
        // Read before the state is cleared, so the coach re-enters REFRAME only for a session that
        // was active.
        val wasActive = EditorState.isSessionActive()
        EditorState.isBusy.value = false
        EditorState.clearOverlays()
        EditorState.resetTracking()
        if (wasActive) {
            CoachFlow.enter(CoachStep.REFRAME, false)
        }
        return
    }

    val plan: CropPlan
    // Body-framing branch: the crop must keep the body from its top down to the cut that the
    // preset chooses.
    if (!sceneOnly && framing != null) {
        val frame = frameBox(EditorState.previewAspect, EditorState.previewZoom)
        // If there is no body estimate yet, one is made from the face alone, with no person box.
        val bodyEstimate = body ?: estimateBody(analysedFace, null, null)
        // fitBody returns a target box for the preset, or a null target when the body cannot be
        // fitted in the frame.
        val fit = fitBody(bodyEstimate, framing, frame)
        val target = fit.target
        plan = if (target != null) {
            // Whenever fitBody gives a target it is expected to give bounds as well.
            val bounds = fit.bounds!!
            val usableAnchors = anchors.filter { isUsable(it) }
            // The centred target is the baseline score; a candidate must beat it by more than
            // 0.0001 to replace it.
            var bestScore = scoreCrop(CropMethod.CENTER, target, bounds, usableAnchors, frame, resolved.method)
            // The crop may grow only until it fills 90% of the frame on each axis; for example,
            // frame 1×1 and target 0.6×0.7 gives min(1.5, 1.286) = 1.286, so only zooms 1 and 1.15
            // are tried.
            val maxZoom = min(frame.width * 0.9f / target.width, frame.height * 0.9f / target.height)
            // If the target is already larger than 90% of the frame, every zoom is filtered out
            // and 1 is kept, so the loop still runs once.
            val zooms = listOf(1f, 1.15f, 1.3f, 1.5f).filter { it <= maxZoom + 0.0001f }.ifEmpty { listOf(1f) }
            var bestMethod = CropMethod.CENTER
            var bestBox = target
            for (candidateMethod in CropMethod.entries) {
                if (!supportsMethod(candidateMethod, bounds, usableAnchors, method)) continue
                for (zoom in zooms) {
                    val candidates = anchorCandidates(
                        candidateMethod, bounds, usableAnchors, target.width * zoom, target.height * zoom, resolved.side
                    )
                    // Only the horizontal anchor is used here; the vertical position comes from
                    // the framing preset.
                    for ((anchorX, _) in candidates) {
                        val width = target.width * zoom
                        val height = target.height * zoom
                        // FULL keeps the target's centre; other presets pin the bottom edge to the
                        // target's cut, so a larger zoom adds room above the head only.
                        val centerY = if (framing == BodyFraming.FULL) target.centerY else target.bottom - height / 2f
                        // The anchor is where the bounds' centre lands inside the crop: anchorX =
                        // 1/3 with width 0.6 shifts the crop centre 0.1 to the right, leaving the
                        // subject one third in from the left edge.
                        val candidate = boxAround((0.5f - anchorX) * width + bounds.centerX, centerY, width, height)
                        // The candidate must lie inside the frame, contain the subject bounds and
                        // contain the whole body estimate.
                        if (!containsBox(frame, candidate) || !containsBox(candidate, bounds)) continue
                        if (!containsBox(candidate, bodyEstimate!!.bounds)) continue
                        // The crop centre must stay between 0.13 and 0.87 of the preview.
                        if (candidate.centerX !in 0.13f..0.87f) continue
                        val largest = usableAnchors.maxByOrNull { it.height * it.width }
                        // A crop that gives a coverage below 0.45 for the largest usable anchor by
                        // area is rejected.
                        if (largest != null && coverage(candidate, largest) < 0.45f) continue
                        val score = scoreCrop(candidateMethod, candidate, bounds, usableAnchors, frame, resolved.method)
                        // The comparison is strict, so on equal scores the earlier method and zoom
                        // win, and the order of CropMethod.entries and the zoom list decides ties.
                        if (score > bestScore + 0.0001f) {
                            bestScore = score
                            bestMethod = candidateMethod
                            bestBox = candidate
                        }
                    }
                }
            }
            // The uncertainty flag comes from the body estimate and is true when there is none;
            // the preset is copied into the plan.
            buildPlan(bestBox, analysedFace, bodyEstimate?.uncertain ?: true, bestMethod).copy(framing = framing)
        } else {
            // If no target could be fitted, the whole frame is used with CENTER and the flag set
            // to true.
            buildPlan(clampBox(frame, frame), analysedFace, true, CropMethod.CENTER).copy(framing = framing)
        }
    } else {
        // Scene branch: the crop is placed around the union of people, or around a region derived
        // from the face.
        val frame = frameBox(EditorState.previewAspect, EditorState.previewZoom)
        val frameTop = frame.top
        val frameLeft = frame.left
        val usableFace = analysedFace?.takeIf { isUsable(it) }
        val usablePeople = people.filter { isUsable(it) }
        // The union of all usable person boxes, or null when there is none.
        val union = usablePeople.reduceOrNull { acc, box -> acc.union(box) }
        // The face region spans 1.9 face widths on each side of the face centre and runs from 0.35
        // face heights above the face top to 7.6 below it, clamped to 0..1; a face at centre 0.5,
        // top 0.2, size 0.1×0.12 gives left 0.31, right 0.69, top 0.158, bottom 1.
        val faceRegion = if (usableFace != null) {
            PoseBox(
                (usableFace.centerX - usableFace.width * 1.9f).coerceIn(0f, 1f),
                (usableFace.top - usableFace.height * 0.35f).coerceIn(0f, 1f),
                (usableFace.width * 1.9f + usableFace.centerX).coerceIn(0f, 1f),
                (usableFace.height * 7.6f + usableFace.top).coerceIn(0f, 1f)
            )
        } else {
            null
        }
        // With no usable face any union counts as covering; with a face, the union grown by 0.03
        // must contain it.
        val unionCoversFace = union != null && (usableFace == null || containsBox(union.expandBy(0.03f), usableFace))
        // The face region replaces the union when the union is missing or misses the face.
        val subject = if (!unionCoversFace && faceRegion != null) faceRegion else union
        // The subject is clipped to the frame and dropped when either side ends up 0.04 or
        // smaller, which leaves the full-frame fallback.
        val clipped = subject?.let { intersect(it, frame) }?.takeIf { it.width > 0.04f && it.height > 0.04f }
        plan = if (clipped == null) {
            buildPlan(frame, usableFace, true, CropMethod.CENTER)
        } else {
            // Only a reliable analysis whose people cover the face unlocks the deeper zooms and
            // the extra methods.
            val reliableSubject = resolved.reliable && unionCoversFace
            val subjectAnchors = resolved.anchors
                .filter { isUsable(it) }
                .map { intersect(it, frame) }
                .filter { it.width > 0.02f && it.height > 0.02f }
            // The cloud's explicit method wins; otherwise THIRDS is preferred when the cloud asked
            // for the rule of thirds, else there is no preference.
            val preferred = method ?: if (resolved.preferThirds) CropMethod.THIRDS else null
            // Zoom is a fraction of the frame here: a reliable subject may be cropped down to 60%
            // of the frame, otherwise only to 76%.
            val zooms = if (reliableSubject) {
                listOf(1f, 0.92f, 0.84f, 0.76f, 0.68f, 0.6f)
            } else {
                listOf(1f, 0.92f, 0.84f, 0.76f)
            }
            var bestScore = -Float.MAX_VALUE
            var best: CropPlan? = null
            for (candidateMethod in CropMethod.entries) {
                if (!supportsMethod(candidateMethod, clipped, subjectAnchors, preferred)) continue
                // An unreliable subject never gets FRAME, SYMMETRY, DIAGONAL or ENVIRONMENT.
                if (!reliableSubject && candidateMethod in setOf(
                        CropMethod.FRAME, CropMethod.SYMMETRY, CropMethod.DIAGONAL, CropMethod.ENVIRONMENT
                    )
                ) continue
                for (zoom in zooms) {
                    // ENVIRONMENT is tried only at zoom 1 and 0.92, so it always keeps most of the
                    // scene.
                    if (candidateMethod == CropMethod.ENVIRONMENT && zoom < 0.92f) continue
                    val width = frame.width * zoom
                    val height = frame.height * zoom
                    var candidates = anchorCandidates(candidateMethod, clipped, subjectAnchors, width, height, resolved.side)
                    // The subject centre, expressed as a fraction of the frame, in the same units
                    // as the rule anchors.
                    val subjectX = (clipped.centerX - frameLeft) / frame.width
                    val subjectY = (clipped.centerY - frameTop) / frame.height
                    // at full size the subject's own position joins the candidates when a rule anchor lies next to it
                    if (zoom == 1f && candidates.any { hypot(it.first - subjectX, it.second - subjectY) < 0.025f }) {
                        // For example, a rule anchor at (0.34, 0.5) and a subject at (0.35, 0.5)
                        // are 0.01 apart, so the subject's own point is tried as well.
                        candidates = candidates + (subjectX to subjectY)
                    }
                    for ((anchorX, anchorY) in candidates) {
                        // Both axes use the rule from the framing branch: the anchor fraction says
                        // where the subject centre sits inside the candidate.
                        val centerX = (0.5f - anchorX) * width + clipped.centerX
                        val centerY = (0.5f - anchorY) * height + clipped.centerY
                        // Centres outside 0.13..0.87 on either axis are rejected before any box is
                        // built.
                        if (centerX !in 0.13f..0.87f || centerY !in 0.13f..0.87f) continue
                        val candidate = boxAround(centerX, centerY, width, height)
                        // The area the crop must contain is the subject plus 0.015 sideways and
                        // 0.025 vertically, cut back to the frame.
                        val needLeft = max(frameLeft, clipped.left - 0.015f)
                        val needTop = max(frameTop, clipped.top - 0.025f)
                        val needRight = min(frame.right, clipped.right + 0.015f)
                        val needBottom = min(frame.bottom, clipped.bottom + 0.025f)
                        // Each edge test allows 0.0001 of float slack, and any usable face, grown
                        // by 0.01, must fit fully inside the candidate.
                        val fits = needLeft >= candidate.left - 0.0001f &&
                            needTop >= candidate.top - 0.0001f &&
                            needRight <= candidate.right + 0.0001f &&
                            needBottom <= candidate.bottom + 0.0001f &&
                            (usableFace == null || containsBox(candidate, usableFace.expandBy(0.01f)))
                        if (!fits) continue
                        val largest = subjectAnchors.maxByOrNull { it.height * it.width }
                        val cover = if (largest != null) coverage(candidate, largest) else 1f
                        // The 0.45 coverage rule applies only when anchors exist; with none the
                        // coverage is taken as 1.
                        if (subjectAnchors.isNotEmpty() && cover < 0.45f) continue
                        val score = scoreCrop(candidateMethod, candidate, clipped, subjectAnchors, frame, preferred)
                        if (score > bestScore + 0.0001f) {
                            bestScore = score
                            // A plan is built only when the score improves, with the flag false.
                            best = buildPlan(candidate, usableFace, false, candidateMethod)
                        }
                    }
                }
            }
            // If no candidate survived, the whole frame is used as ENVIRONMENT with the flag true.
            var chosen = best ?: buildPlan(frame, usableFace, true, CropMethod.ENVIRONMENT)
            // A CENTER crop that keeps at least 98% of the frame width is tightened to a 92% box
            // centred at (0.5, 0.5), but only if that box still holds the subject, any face, and
            // an anchor coverage of at least 0.45.
            if (chosen.method == CropMethod.CENTER && chosen.crop.width >= frame.width * 0.98f) {
                val centered = boxAround(0.5f, 0.5f, frame.width * 0.92f, frame.height * 0.92f)
                val largest = subjectAnchors.maxByOrNull { it.height * it.width }
                val cover = if (largest != null) coverage(centered, largest) else 1f
                if (containsBox(centered, clipped) &&
                    (usableFace == null || containsBox(centered, usableFace)) &&
                    cover >= 0.45f
                ) {
                    chosen = chosen.copy(crop = centered)
                }
            }
            chosen
        }
    }

    // Debug line with the inputs and the chosen circle; the %s arguments print null when there is
    // no cloud result.
    Log.d(
        "AiCompose",
        String.format(
            Locale.US,
            "photog cloudPerson=%s cloudBox=%s anchors=%d face=%s stable=%s unchanged=%s reliable=%s method=%s circle=(%.3f,%.3f) conservative=%s",
            cloud?.hasPerson,
            cloud?.personBox != null,
            cloud?.anchors?.size ?: 0,
            faceBox != null,
            faceStable,
            faceUnchanged,
            resolved.reliable,
            plan.method,
            plan.circle.centerX,
            plan.circle.centerY,
            plan.conservative
        )
    )
    // keep is the crop width as a fraction of the current frame width; for example, 0.92 means 8%
    // was trimmed.
    Log.i(
        "AcmePhotogCrop",
        String.format(
            Locale.US,
            "initial method=%s keep=%.3f conservative=%s cloud=%s people=%d face=%s anchors=%d reliable=%s stable=%s unchanged=%s",
            plan.method.key,
            plan.crop.width / frameBox(EditorState.previewAspect, EditorState.previewZoom).width,
            plan.conservative,
            cloud != null,
            resolved.people.size,
            faceBox != null,
            resolved.anchors.size,
            resolved.reliable,
            faceStable,
            faceUnchanged
        )
    )

    // Storing the plan replaces the previous one and clears the user's manual changes, so any
    // earlier adjustment is lost.
    EditorState.analysis = resolved
    EditorState.plan = plan
    EditorState.pendingCropRatio = plan.crop.width
    EditorState.userAdjusted = false
    EditorState.isVerticallyFlipped = false
    EditorState.cachedValue = null
    EditorState.zoomScale = 1f
    EditorState.setOverlayText(null)
    EditorState.lutHintFlow.value = cloud?.summary
    // The preview's composition rule comes from the chosen method key, which lockCircle reads back
    // through previewFlow.
    EditorState.previewFlow.value = SmartCropper.parseCompositionRule(plan.method.key)

    // In scene mode the preset is ignored, so no framing label or body cut is shown.
    val activeFraming = if (sceneOnly) null else framing
    // The label joins the preset's part name and its hint with a middle dot, one pair for each
    // BodyFraming value.
    val framingLabel = if (activeFraming != null) {
        val part = when (activeFraming) {
            BodyFraming.FULL -> "全身"
            BodyFraming.NINE_TENTHS -> "九分身"
            BodyFraming.SEVEN_TENTHS -> "七分身"
        }
        val hint = when (activeFraming) {
            BodyFraming.FULL -> "保留头顶与双脚"
            BodyFraming.NINE_TENTHS -> "到小腿下段，脚踝上方"
            BodyFraming.SEVEN_TENTHS -> "到膝盖上方"
        }
        "$part · $hint"
    } else {
        null
    }
    EditorState.framingLabelState.value = framingLabel

    val subjectBox = if (activeFraming != null) {
        // The body box is cut at the preset's ratio of its height; for example, top 0.1, height
        // 0.8 and ratio 0.7 put the bottom at 0.66.
        body?.let { it.box.copy(bottom = it.box.height * activeFraming.bottomRatio + it.box.top) }
    } else {
        resolved.people.firstOrNull()
    }
    val subjectRect = subjectBox?.let { RectF(it.left, it.top, it.right, it.bottom) }
    // Passing the plan's circle as target makes lockCircle use that point instead of the one it
    // works out from the subject.
    lockCircle(
        locker,
        zoomProvider,
        aspectLabel,
        subjectRect,
        subjectBox != null,
        multiFace,
        target = plan.circle.centerX to plan.circle.centerY
    )
    // Coaching is forced only when the plan carries a guide; otherwise the phase that lockCircle
    // set stays.
    if (plan.guide != null) {
        EditorState.stateFlow.value = CropPhase.Coaching
    }
}

/**
 * Frame box for the current preview aspect and zoom, in normalized preview coordinates.
 */
fun currentFrameBox(): PoseBox = frameBox(EditorState.previewAspect, EditorState.previewZoom)

/**
 * Describes the stored subject box as a short sentence of subject kind, position and share of the
 * frame, or returns null when no box is stored.
 */
fun describeCrop(): String? {
    val rect = EditorState.cropBounds ?: return null
    val subject = when {
        EditorState.isGroup -> "多人合影"
        EditorState.isPerson -> "人物"
        else -> "场景/景物（非人物）"
    }
    // Thirds-like bands: a centre below 0.34 counts as left, above 0.66 as right, and anything
    // between as middle; vertical uses the same cut-offs but adds nothing for the middle.
    val horizontal = when {
        rect.centerX() < 0.34f -> "画面偏左"
        rect.centerX() > 0.66f -> "画面偏右"
        else -> "画面中部"
    }
    val vertical = when {
        rect.centerY() < 0.34f -> "偏上"
        rect.centerY() > 0.66f -> "偏下"
        else -> ""
    }
    // Area as a whole percent, clamped to 1..100; for example, a 0.3×0.4 box gives 12.
    val area = (rect.height() * rect.width() * 100f).toInt().coerceIn(1, 100)
    return "$subject（位于${horizontal}${vertical}，约占画面 ${area}%）"
}

/**
 * Grows the rect by 9% of its own size on each side and clamps to 0..1; a 0.5-wide rect gains
 * 0.045 on the left and right.
 */
fun RectF.padRect(): RectF {
    val dx = width() * 0.09f
    val dy = height() * 0.09f
    return RectF(
        (left - dx).coerceIn(0f, 1f),
        (top - dy).coerceIn(0f, 1f),
        (right + dx).coerceIn(0f, 1f),
        (bottom + dy).coerceIn(0f, 1f)
    )
}

/**
 * A 12 ms haptic tick; a missing vibrator does nothing, and any exception is swallowed, so calling
 * it never throws.
 */
fun vibrateDevice(context: Context) {
    try {
        // Android 12 and later reach the default vibrator through VibratorManager; older versions
        // use the vibrator service directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator.hasVibrator()) {
            // From Android O the one-shot effect at default amplitude is used; older devices use
            // the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(12L, VibrationEffect.DEFAULT_AMPLITUDE))
                return
            }
            @Suppress("DEPRECATION")
            vibrator.vibrate(12L)
        }
    } catch (e: Exception) {
    }
}

/**
 * Turns a cloud response into a suggestion for the requested mode; it returns null for a null
 * response, other modes, or when nothing passes the filters.
 */
fun resolveSuggestion(response: LandscapeComposition?, kind: ComposeMode, context: Context): AssistSuggestion? {
    if (response != null) {
        val lutIds = response.lutFilterIds
        when (kind) {
            ComposeMode.FILTER -> {
                ConfigHelper.load(context)
                // Ids are deduplicated first, then kept only if not excluded, present in the
                // loaded configs and allowed by the active plan; at most three remain.
                val candidates = lutIds.distinct().filter { id ->
                    !ConfigHelper.isExcluded(id) &&
                        ConfigHelper.configs.any { it.id == id } &&
                        ActivePlanStore.isFilterAllowed(id)
                }
                val picks = candidates.take(3)
                if (picks.isNotEmpty()) {
                    // Reasons pair with ids by position, so extra entries on either side are
                    // dropped, a repeated id keeps its last reason, and a missing reason becomes
                    // an empty string.
                    val reasons = lutIds.zip(response.lutReasons).toMap()
                    return AssistSuggestion(
                        lutId = picks.first(),
                        lutIds = picks,
                        lutReasons = picks.map { reasons[it] ?: "" },
                        title = picks.first()
                    )
                }
            }
            ComposeMode.PALETTE -> {
                // When the response lists no candidates, a single choice is made from the palette
                // name, with the dot defaulting to (0.5, 0.5); no name means no suggestion.
                var styles: Collection<PaletteChoice> = response.paletteCandidates
                if (styles.isEmpty()) {
                    val poseId = response.paletteName ?: return null
                    styles = listOf(
                        PaletteChoice(poseId, response.paletteDotX ?: 0.5f, response.paletteDotY ?: 0.5f, response.paletteIntensity, null)
                    )
                }
                // Choices whose name matches no preset are dropped.
                val indexed = styles.mapNotNull { style ->
                    val index = ThemePresets.presets.indexOfFirst { it.name == style.name }
                    // presets past the first six need the unlocked tier
                    if (index >= 0 && (ActivePlanStore.hasActivePlan() || index < 6)) index to style else null
                }
                // Two choices that map to the same preset keep only the first, which also becomes
                // the main suggestion.
                val distinct = indexed.distinctBy { it.first }
                if (distinct.isEmpty()) return null
                val (index, first) = distinct.first()
                return AssistSuggestion(
                    styleIndex = index,
                    x = first.dotX,
                    y = first.dotY,
                    scale = first.intensity,
                    styles = distinct.map { it.second },
                    title = first.name
                )
            }
            else -> {}
        }
    }
    return null
}

/**
 * Adds quarterTurns full turns divided by direction to the base angle; with direction 4 and
 * quarterTurns 1 that is π/2.
 */
fun angleOffset(baseAngle: Float, quarterTurns: Int, direction: Int): Float =
    quarterTurns * 2f * PI_F / direction + baseAngle

private const val PI_F = 3.1415927f

/**
 * Chinese display name for each composition rule; the when is exhaustive, so a new rule must be
 * added here.
 */
fun CompositionRule.label(): String = when (this) {
    CompositionRule.RULE_OF_THIRDS -> "三分构图"
    CompositionRule.CENTER -> "居中构图"
    CompositionRule.LEADING_LINES -> "引导线构图"
    CompositionRule.FRAME_WITHIN -> "框架构图"
    CompositionRule.DIAGONAL -> "对角线构图"
    CompositionRule.SYMMETRY -> "对称构图"
    CompositionRule.S_CURVE -> "S 曲线构图"
    CompositionRule.NEGATIVE_SPACE -> "留白构图"
    CompositionRule.FOREGROUND -> "前景构图"
    CompositionRule.TRIANGLE -> "三角形构图"
    CompositionRule.GOLDEN_RATIO -> "黄金分割构图"
    CompositionRule.RADIAL -> "放射式构图"
    CompositionRule.PATTERN -> "重复构图"
    CompositionRule.BALANCE -> "平衡构图"
}

/**
 * Square cover thumbnail with the name under it; selection adds a gold border and gold, semibold
 * text.
 */
@Composable
fun LutChip(name: String, coverUrl: String, selected: Boolean, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(
                    if (selected) 2.5.dp else 0.dp,
                    if (selected) PhotogPalette.Gold else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .clickable(onClick = onClick)
        ) {
            AsyncImage(
                model = coverUrl,
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(Modifier.height(5.dp))
        Text(
            name,
            color = if (selected) PhotogPalette.Gold else Color.White.copy(alpha = 0.72f),
            fontSize = 10.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1
        )
    }
}

/**
 * Draws nothing while the phase is Idle; otherwise it keeps one sensor listener and reruns the
 * stage work on every phase change.
 */
@Composable
fun AssistOverlay(
    frameSource: () -> Bitmap?,
    onCropReady: (RectF?, Float) -> Unit,
    onStylePicked: (Int, PaletteChoice) -> Unit,
    onLutPicked: (String) -> Unit,
    onSuggestion: (AssistSuggestion?) -> Unit,
    onTips: () -> Unit,
    zoomProvider: () -> Float,
    aspect: String,
    modifier: Modifier
) {
    val stage = EditorState.getState()
    if (stage == CropPhase.Idle) return
    val context = LocalContext.current
    // remember has no keys, so the listener and the zoomProvider it captured stay the same for as
    // long as this overlay stays in composition.
    val locker = remember { RotationSensorListener(context, zoomProvider) }
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        DispatchFunction(locker, 4).invoke(this) as DisposableEffectResult
    }
    // Keyed on the phase, so a phase change cancels the running stage coroutine and starts a new
    // one.
    LaunchedEffect(stage) {
        runAssistStage(
            stage, frameSource, locker, zoomProvider, context, onCropReady, onStylePicked,
            onLutPicked, onSuggestion, scope, aspect, onTips
        )
    }
    Box(modifier.fillMaxSize()) {
        Crossfade(targetState = stage, animationSpec = tween(260), label = "assistStage") { current ->
            AssistStageLayer(current, aspect, frameSource, locker, zoomProvider)
        }
        // The aspect field fades in during Warming and Selecting and fades out in every other
        // phase over 260 ms.
        val fieldAlpha by animateFloatAsState(
            if (stage != CropPhase.Warming && stage != CropPhase.Selecting) 0f else 1f,
            animationSpec = tween(260),
            label = "assistFieldAlpha"
        )
        // Below 0.01 alpha the field leaves composition, which also cancels its pulse coroutine.
        if (fieldAlpha > 0.01f) {
            AspectField(Modifier.fillMaxSize(), aspect, fieldAlpha)
        }
        AspectGuide(Modifier.fillMaxSize(), aspect)
    }
}

/**
 * Works out where the crop circle should sit for the subject, stores subject flags in EditorState,
 * asks the listener to lock that direction, and sets the phase from the result.
 */
suspend fun lockCircle(
    locker: RotationSensorListener,
    zoomProvider: () -> Float,
    aspectLabel: String,
    subject: RectF?,
    person: Boolean,
    group: Boolean,
    tight: Boolean = false,
    target: Pair<Float, Float>? = null
) {
    EditorState.cropBounds = subject
    EditorState.isPerson = person
    EditorState.isGroup = group
    // Without a subject the centre (0.5, 0.5) stands in, so the offset below is taken from the
    // middle of the preview.
    val subjectX = subject?.centerX() ?: 0.5f
    val subjectY = subject?.centerY() ?: 0.5f
    val goal: Pair<Float, Float> = if (subject != null) {
        // The circle width comes from the subject size, the person and tight flags and the preview
        // state, and is used to scale the rule anchor.
        val circleWidth = SmartCropper.computeCropSize(
            true, subject.width(), subject.height(), person, tight,
            EditorState.isVerticallyFlipped, EditorState.previewZoom, EditorState.cachedValue
        )
        val rule = EditorState.previewFlow.value ?: CompositionRule.CENTER
        val side = EditorState.cropMode
        val anchorX = EditorState.focusX
        val anchorY = EditorState.focusY
        val aspect = EditorState.previewZoom
        val centerX = subject.centerX()
        val centerY = subject.centerY()
        val width = subject.width()
        val height = subject.height()
        // A person shorter than 0.15 of the frame is centred and no composition rule is applied.
        if (person && height < 0.15f) {
            0.5f to 0.5f
        } else {
            // A subject more than 0.04 off centre chooses the side itself; otherwise the stored
            // focus point decides, so at centreX 0.52 the focus X is used.
            val preferLeft = if (abs(centerX - 0.5f) > 0.04f) centerX <= 0.5f else anchorX <= 0.5f
            val preferTop = if (abs(centerY - 0.5f) > 0.04f) centerY <= 0.5f else anchorY <= 0.5f
            val (rawX, rawY) = when (rule) {
                CompositionRule.RULE_OF_THIRDS -> SmartCropper.thirdsPosition(side, preferLeft) to when (side) {
                    CropMode.DOWN -> 0.6666667f
                    CropMode.UP -> 0.33333334f
                    else -> if (preferTop) 0.33333334f else 0.6666667f
                }
                CompositionRule.CENTER, CompositionRule.SYMMETRY -> 0.5f to 0.5f
                CompositionRule.LEADING_LINES, CompositionRule.FRAME_WITHIN, CompositionRule.S_CURVE, CompositionRule.FOREGROUND, CompositionRule.RADIAL, CompositionRule.PATTERN ->
                    anchorX to anchorY
                CompositionRule.DIAGONAL ->
                    (if (preferLeft) 0.33333334f else 0.6666667f) to (if (preferTop) 0.33333334f else 0.6666667f)
                CompositionRule.NEGATIVE_SPACE, CompositionRule.BALANCE -> SmartCropper.thirdsPosition(side, preferLeft) to when (side) {
                    CropMode.DOWN -> 0.6666667f
                    CropMode.UP -> 0.33333334f
                    else -> 0.5f
                }
                CompositionRule.TRIANGLE -> 0.5f to 0.45f
                CompositionRule.GOLDEN_RATIO -> {
                    val x = when (side) {
                        CropMode.RIGHT -> 0.618f
                        CropMode.LEFT -> 0.382f
                        else -> if (preferLeft) 0.382f else 0.618f
                    }
                    val y = when (side) {
                        CropMode.DOWN -> 0.618f
                        CropMode.UP -> 0.382f
                        else -> if (!preferTop) 0.618f else 0.382f
                    }
                    x to y
                }
            }
            // CompositionRule anchors are kept within 1/6..5/6 before being scaled into the circle.
            val x = rawX.coerceIn(0.16666666f, 0.8333334f)
            val y = rawY.coerceIn(0.16666666f, 0.8333334f)
            // Persons keep a margin of 10% of their height, clamped to 0.02..0.06; a group gets
            // 1.6 times that, capped at 0.1, so a 0.5-high group gives 0.08.
            val margin = if (!person) {
                0f
            } else {
                var value = (height * 0.1f).coerceIn(0.02f, 0.06f)
                if (group) {
                    value *= 1.6f
                    if (value > 0.1f) value = 0.1f
                }
                value
            }
            // The circle height is the width scaled by previewZoom, which this method treats as
            // the preview's shape factor.
            val circleHeight = aspect * circleWidth
            // Slack is how far the circle centre may move while the subject plus margin stays
            // inside; width 0.8, subject 0.4 and margin 0.05 give 0.15.
            val slackX = max(0f, circleWidth / 2f - width / 2f - margin)
            val slackY = max(0f, circleHeight / 2f - height / 2f - margin)
            // The anchor is scaled into the circle around the centre: x = 1/3 with width 0.8 gives
            // 0.367, which lies inside 0.35..0.65 and so stays.
            val placedX = (x - 0.5f) * circleWidth + 0.5f
            val placedY = (y - 0.5f) * circleHeight + 0.5f
            placedX.coerceIn(0.5f - slackX, slackX + 0.5f).coerceIn(0.13f, 0.87f) to
                placedY.coerceIn(0.5f - slackY, slackY + 0.5f).coerceIn(0.13f, 0.87f)
        }
    } else {
        0.5f to 0.5f
    }
    val offsetX = goal.first - subjectX
    val offsetY = goal.second - subjectY
    // An explicit target overrides the computed goal; otherwise the circle moves opposite to the
    // offset between goal and subject, and both ways are clamped to 0.13..0.87.
    val circleX = (target?.first ?: (0.5f - offsetX)).coerceIn(0.13f, 0.87f)
    val circleY = (target?.second ?: (0.5f - offsetY)).coerceIn(0.13f, 0.87f)
    EditorState.exposureState.floatValue = circleX
    EditorState.contrastState.floatValue = circleY
    // Up to 40 retries 50 ms apart, so locking waits at most about two seconds before giving up.
    var locked = locker.updateDirection(circleX - 0.5f, circleY - 0.5f)
    var tries = 0
    while (!locked && tries < 40) {
        delay(50L)
        tries++
        locked = locker.updateDirection(circleX - 0.5f, circleY - 0.5f)
    }
    // The angles read back are used only in the log line.
    val back = locker.getAngles()
    val subjectLabel = if (subject != null) {
        String.format(Locale.US, "c=(%.3f,%.3f)", subject.centerX(), subject.centerY())
    } else {
        "null(无主体→居中)"
    }
    val backLabel = if (back != null) String.format(Locale.US, "(%.3f,%.3f)", back.first, back.second) else "null"
    Log.d(
        "AiCompose",
        String.format(
            Locale.US,
            "lock     subj=%s → circle=(%.3f,%.3f) back=%s lockedOk=%b tries=%d zoom=%.2f aspect=%s shape=%.3f clampK=%.3f person=%b group=%b",
            subjectLabel,
            circleX,
            circleY,
            backLabel,
            locked,
            tries,
            zoomProvider(),
            aspectLabel,
            EditorState.previewZoom,
            EditorState.previewScale,
            person,
            group
        )
    )
    EditorState.lockSettled = false
    EditorState.saturationState.floatValue = 0f
    // A failed lock leaves the flow in Thinking instead of Coaching.
    EditorState.stateFlow.value = if (locked) CropPhase.Coaching else CropPhase.Thinking
}

/**
 * Maps bitmap boxes with a scale of 3 / (4 × previewScale); at previewScale 1 that is 0.75.
 */
fun coordinateMapper(bitmap: Bitmap): CoordinateMapper {
    val width = bitmap.width
    val height = bitmap.height
    val scale = 3f / (EditorState.previewScale * 4f)
    return CoordinateMapper(scale, width, height)
}

/**
 * Translucent card with a gold title and one centred row per non-blank line.
 */
@Composable
fun AdviceCard(title: String, lines: List<String>, modifier: Modifier) {
    val reveal = remember { Animatable(0f) }
    // The fade restarts from 0 whenever the title or first line changes, not when only later lines
    // change.
    LaunchedEffect(title, lines.firstOrNull()) {
        reveal.snapTo(0f)
        reveal.animateTo(1f)
    }
    Column(
        modifier = modifier
            .graphicsLayer { alpha = reveal.value }
            .widthIn(max = 280.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black.copy(alpha = 0.55f))
            .padding(horizontal = 12.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("✨", fontSize = 11.sp)
            Spacer(Modifier.width(5.dp))
            Text(
                title,
                color = PhotogPalette.Gold,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp
            )
        }
        lines.filterNot { it.isBlank() }.forEach { line ->
            Text(
                line,
                color = Color.White.copy(alpha = 0.92f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
        }
    }
}

/**
 * Swatch tile on the preset's gradient, darkened to 86% at the start and 78% at the end, with the
 * preset drawing on top.
 */
@Composable
fun StyleChip(name: String, preset: Preset, selected: Boolean, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val start = preset.gradientStart
        val end = preset.gradientEnd
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(start.red * 0.86f, start.green * 0.86f, start.blue * 0.86f),
                            Color(end.red * 0.78f, end.green * 0.78f, end.blue * 0.78f)
                        )
                    )
                )
                .border(
                    if (selected) 2.5.dp else 0.dp,
                    if (selected) PhotogPalette.Gold else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .clickable(onClick = onClick)
        ) {
            Canvas(Modifier.fillMaxSize()) { drawStyleSwatch(preset) }
        }
        Spacer(Modifier.height(5.dp))
        Text(
            name,
            color = if (selected) PhotogPalette.Gold else Color.White.copy(alpha = 0.72f),
            fontSize = 10.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1
        )
    }
}

/**
 * Breathing value that goes 0→1→0 with 2.8 s per direction.
 */
@Composable
fun CoachBreath(modifier: Modifier) {
    val transition = rememberInfiniteTransition("coachBreath")
    val breath = transition.animateFloat(
        0f, 1f,
        infiniteRepeatable(tween(2800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "coachBreathV"
    )
    Canvas(modifier) { drawCoachBreath(breath.value) }
}

@Composable
fun AspectGuide(modifier: Modifier, aspect: String) {
    Canvas(modifier) { drawAspectGuide(aspect) }
}

/**
 * Hidden unless there are at least two ids; ids missing from the loaded configs are skipped, and
 * the selected chip is the one matching the stored LUT id.
 */
@Composable
fun LutPicker(lutIds: List<String>, onSelect: (String) -> Unit, onPicked: (() -> Unit)?, modifier: Modifier) {
    if (lutIds.size < 2) return
    val context = LocalContext.current
    ConfigHelper.load(context)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        for (id in lutIds) {
            val lut = ConfigHelper.configs.firstOrNull { it.id == id } ?: continue
            val cover = "file:///android_asset/luts/covers/".plus(lut.coverFile)
            val selected = AdjustmentStore.getLutId() == id
            LutChip(id, cover, selected, onClick = {
                onSelect(id)
                onPicked?.invoke()
            })
        }
    }
}

/**
 * The pulse value lives in this composable and is driven by runFieldPulse, which starts once per
 * entry into composition.
 */
@Composable
fun AspectField(modifier: Modifier, aspect: String = "3:4", alpha: Float = 1f) {
    val pulse = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(Unit) { runFieldPulse(pulse) }
    Canvas(modifier) { drawAspectField(aspect, alpha, pulse.floatValue) }
}

/**
 * Adds a circle of the given radius at (x+dx, y+dy) to inner, and the same circle grown by ring on
 * each side to outer.
 */
fun addGlowRing(ring: Float, inner: Path, outer: Path, x: Float, y: Float, dx: Float, dy: Float, radius: Float) {
    val centerX = x + dx
    val centerY = y + dy
    val innerLeft = centerX - radius
    val innerTop = centerY - radius
    val innerRight = centerX + radius
    val innerBottom = centerY + radius
    outer.addOval(
        Rect(innerLeft - ring, innerTop - ring, innerRight + ring, ring + innerBottom),
        Path.Direction.CounterClockwise
    )
    inner.addOval(Rect(innerLeft, innerTop, innerRight, innerBottom), Path.Direction.CounterClockwise)
}

/**
 * Writes one x, y, size triple at slot idx and advances idx, so the array needs three floats per
 * point.
 */
fun addRingPoint(points: FloatArray, idx: Ref.IntRef, size: Float, angle: Float, radius: Float, weight: Float) {
    val i = idx.element * 3
    points[i] = cos(angle.toDouble()).toFloat() * radius
    points[idx.element * 3 + 1] = sin(angle.toDouble()).toFloat() * radius
    // The weight is clamped to 0..1 and maps the size from 72% to 100%; weight 0.5 gives 0.86 ×
    // size.
    points[idx.element * 3 + 2] = (weight.coerceIn(0f, 1f) * 0.28f + 0.72f) * size
    idx.element++
}

/**
 * Interpolates a point between two guide specs, taking the shorter way round the circle for the
 * angle and a linear path for the radius.
 */
fun addSpiralPoint(
    spec: GuideSpec,
    rotation: Float,
    next: GuideSpec,
    blend: Float,
    maxRadius: Float,
    points: FloatArray,
    idx: Ref.IntRef,
    size: Float,
    indexA: Int,
    indexB: Int
) {
    val angleA = angleOffset(spec.angle * rotation, indexA, spec.count)
    // Kotlin's % keeps the sign of the dividend, so the difference stays within ±2π and the next
    // two steps fold it into -π..π.
    var delta = (angleOffset(next.angle * rotation, indexB, next.count) - angleA) % 6.2831855f
    if (delta > PI_F) delta -= 6.2831855f
    // For example, angles 0.1 and 6.2 give a raw difference of 6.1, which folds to -0.183, so
    // blend 0.5 lands at about 0.008 instead of sweeping through π.
    val angle = (if (delta < -PI_F) delta + 6.2831855f else delta) * blend + angleA
    val radius = ((next.radius - spec.radius) * blend + spec.radius) * maxRadius
    val i = idx.element * 3
    points[i] = cos(angle.toDouble()).toFloat() * radius
    points[idx.element * 3 + 1] = sin(angle.toDouble()).toFloat() * radius
    val current = idx.element
    points[current * 3 + 2] = size
    idx.element = current + 1
}

/**
 * Pill with an icon and label; active is gold-filled with ink content, inactive is dark with a
 * gold border and gold content.
 */
@Composable
fun PillButton(label: String, active: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val shape = RoundedCornerShape(26.dp)
    val contentColor = if (active) PhotogPalette.Ink else PhotogPalette.Gold
    val base = modifier
        .shadow(8.dp, shape)
        .clip(shape)
        .background(if (active) PhotogPalette.Gold else Color.Black.copy(alpha = 0.66f))
    Row(
        modifier = base
            .then(if (active) Modifier else Modifier.border(1.5.dp, PhotogPalette.Gold.copy(alpha = 0.85f), shape))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Canvas(Modifier.size(17.dp)) { drawPillIcon(active, contentColor) }
        Text(label, color = contentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Hidden unless there are at least two styles; names not found among the presets are skipped, and
 * selection is matched by preset index.
 */
@Composable
fun StylePicker(
    styles: List<PaletteChoice>,
    selectedIndex: Int,
    onSelect: (Int, PaletteChoice) -> Unit,
    modifier: Modifier
) {
    if (styles.size < 2) return
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        for (style in styles) {
            val index = ThemePresets.presets.indexOfFirst { it.name == style.name }
            if (index < 0) continue
            val preset = ThemePresets.presets[index]
            StyleChip(style.name, preset, index == selectedIndex, onClick = { onSelect(index, style) })
        }
    }
}

@Composable
fun TouchMarker(modifier: Modifier) {
    // The touch point is read during composition, so a new value recomposes the canvas.
    val point = EditorState.touchPointState.value
    Canvas(modifier) { drawTouchMarker(point) }
}

/**
 * Sweep value from 0 to 1 every 2.2 s that jumps back to 0.
 */
@Composable
fun FrameShine(modifier: Modifier) {
    val transition = rememberInfiniteTransition("frameShine")
    val shine = transition.animateFloat(
        0f, 1f,
        infiniteRepeatable(tween(2200, easing = LinearEasing), RepeatMode.Restart),
        label = "frameShineV"
    )
    Canvas(modifier) { drawFrameShine(shine.value) }
}

/**
 * The centre is scaled about the middle and then shifted by the anchor's distance from the middle
 * times drift; for example, centre 0.5, anchor 0.3, scale 1 and drift 0.5 give 0.6 of the width.
 */
fun shineOffsetX(scale: Float, anchor: Float, drift: Float, scope: DrawScope, center: Float): Float {
    val fraction = (0.5f - anchor) * scale * drift + ((center - 0.5f) * scale + 0.5f)
    return scope.size.width * fraction
}

/**
 * Same formula as shineOffsetX, applied to the canvas height.
 */
fun shineOffsetY(scale: Float, anchor: Float, drift: Float, scope: DrawScope, center: Float): Float {
    val fraction = (0.5f - anchor) * scale * drift + ((center - 0.5f) * scale + 0.5f)
    return scope.size.height * fraction
}

/**
 * The shadow stroke at 28% of alpha is drawn first, so the brush stroke sits on top of it.
 */
fun drawGlowPath(scope: DrawScope, alpha: Float, shadowStroke: Stroke, brush: Brush, stroke: Stroke, path: Path) {
    scope.drawPath(path, PhotogPalette.Shadow.copy(alpha = alpha * 0.28f), style = shadowStroke)
    scope.drawPath(path, brush, style = stroke)
}

/**
 * Spinner angle for a 56 dp ring, one turn every 1.25 s.
 */
@Composable
fun TargetRing(modifier: Modifier) {
    val transition = rememberInfiniteTransition("targetRing")
    val rotation = transition.animateFloat(
        0f, 360f,
        infiniteRepeatable(tween(1250, easing = LinearEasing), RepeatMode.Restart),
        label = "targetRingRot"
    )
    Canvas(modifier.size(56.dp)) { drawTargetRing(rotation.value) }
}

/**
 * Compact mode uses a lighter background, smaller text and slightly transparent text.
 */
@Composable
fun StatusPill(text: String, modifier: Modifier, compact: Boolean = false) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = if (compact) 0.4f else 0.55f))
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Text(
            text,
            color = Color.White.copy(alpha = if (compact) 0.85f else 1f),
            fontSize = if (compact) 12.sp else 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun GridOverlay(modifier: Modifier) {
    Canvas(modifier) { drawThirdsGrid() }
}

/**
 * Runs face detection on a plain thread with the application context and polls the result every
 * 100 ms.
 */
suspend fun detectFace(context: Context, bitmap: Bitmap): Face2? {
    val result = AtomicReference<Face2?>()
    val done = AtomicBoolean(false)
    val onResult: (Face2?) -> Unit = { face ->
        result.set(face)
        done.set(true)
    }
    val session = FaceDetectSession()
    val appContext = context.applicationContext
    Thread { session.run(appContext, bitmap, onResult) }.start()
    try {
        val start = SystemClock.elapsedRealtime()
        // waits at most six seconds for the detector thread
        while (!done.get() && SystemClock.elapsedRealtime() - start < 6000L) {
            delay(100L)
        }
        // On a timeout the reference was never set, so this returns null; a finished run may also
        // return null.
        return result.get()
    } finally {
        // The session is closed on every exit, including cancellation during the delay.
        session.close()
    }
}

/**
 * Looks for a face near the last tracked box; it returns null at once when no face has been
 * tracked.
 */
suspend fun trackFace(zoomProvider: () -> Float, bitmap: Bitmap): Face2? {
    val tracked = EditorState.trackedFaceBox ?: return null
    val zoom = zoomProvider()
    // rescales the last face box around the centre by the zoom change since it was found
    val ratio = zoom / (EditorState.trackedZoom ?: zoom)
    // For example, with tracked zoom 1, current zoom 2 and a left edge of 0.4, the search region
    // starts at 0.3.
    val region = PoseBox(
        (tracked.left - 0.5f) * ratio + 0.5f,
        (tracked.top - 0.5f) * ratio + 0.5f,
        (tracked.right - 0.5f) * ratio + 0.5f,
        (tracked.bottom - 0.5f) * ratio + 0.5f
    )
    // Detection runs on the Default dispatcher so the caller's thread is not blocked.
    val face = withContext(Dispatchers.Default) { detectFaceIn(bitmap, region) }
    if (face != null) {
        val box = coordinateMapper(bitmap).map(face.box())
        // The tracked box and zoom are updated only while a session is active, so a found face
        // never restarts tracking after the session ends.
        if (EditorState.isSessionActive()) {
            EditorState.trackedFaceBox = box
            EditorState.trackedZoom = zoom
        }
    }
    return face
}
