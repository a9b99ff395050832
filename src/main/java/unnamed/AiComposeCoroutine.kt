/*
 * Runs one stage of the AI composition flow, picked by the ordinal of the `state` given at
 * construction, and records each outcome in the shared `AiComposeModel` state, which every branch
 * reads and writes. The warming branch polls camera frames every 500 ms. It votes on local
 * detection kinds while one cloud analysis fills `Ref` holders through its callback, then commits
 * a subject from the cloud box, the cloud union box or the local result. The thinking branch
 * settles the zoom, detects again, waits up to 12 s for a cloud plan and otherwise builds a
 * fallback plan. The coaching branch smooths gyro offsets until four aligned readings; the capture
 * branch plays timed animations around `aiWaiter`; the last branch consumes a free trial use and
 * clears results. Every polling loop re-reads `currentPhase()`, so a phase change made elsewhere
 * ends it early.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** AI 构图流程的协程体：按进入时的 [state] 执行对应阶段 */
class AiComposeCoroutine(
    private val state: AiState,
    private val bitmapSource: () -> Bitmap?,
    private val gyroSensor: ImageResult,
    private val zoomSource: () -> Float,
    private val context: Context,
    private val zoomAnimator: suspend (Float) -> Unit,
    private val focusMover: (Float, Float) -> Unit,
    private val bitmapProducer: suspend () -> Bitmap?,
    private val aiWaiter: suspend () -> Boolean,
    private val scope: CoroutineScope,
    private val projectId: String,
    private val frameSource: () -> Bitmap?
) {

    /**
     * The branch depends only on `state`, which is fixed at construction, so every call on one
     * instance runs the same branch; ordinals not listed fall to `else` and do nothing.
     * `effectScope` hosts side effects launched during coaching and capture.
     */
    suspend operator fun invoke(effectScope: CoroutineScope) {
        when (state.ordinal) {
            1 -> {
                // Warming：逐帧本地检测并投票，同时等待云端结果
                val kinds = ArrayList<SubjectKind>()
                // Holds only the latest detection per kind, so a kind seen on many frames keeps
                // its most recent box.
                val byKind = HashMap<SubjectKind, LocalDetection>()
                // These holders and `warmingFinished` are handed to `WarmingCloudCallback`; this
                // loop only reads `cloudResult` and `cloudDone`.
                val cloudResult = Ref.ObjectRef<CloudResult>()
                val cloudDone = Ref.BooleanRef()
                val start = System.currentTimeMillis()
                val session = AiComposeModel.sessionId()
                val warmingFinished = Ref.BooleanRef()
                // Counts only frames where `bitmapSource` returned non-null, so empty polls do not
                // move toward the 4-frame minimum.
                var frames = 0
                var job: CloudJob? = null
                var best: LocalDetection? = null
                while (true) {
                    if (AiComposeModel.currentPhase() != AiState.Warming) break
                    val bitmap = bitmapSource()
                    if (bitmap != null) {
                        // The cloud request is started once, with the first non-null frame; later
                        // frames feed local detection only.
                        if (job == null) {
                            job = CloudAnalyzer.analyze(
                                bitmap,
                                wide = AiComposeModel.isWideMode(),
                                callback = WarmingCloudCallback(cloudResult, cloudDone, warmingFinished, session, 1)
                            )
                        }
                        val detection = withContext(gr0.a, LocalDetectBlock(bitmap, null, 2))
                        frames++
                        kinds.add(detection.kind)
                        byKind[detection.kind] = detection
                        // `best` is the most recent detection that had a box, not the strongest
                        // one; a later box-less frame does not clear it.
                        if (detection.box != null) best = detection
                        AiComposeModel.updateAspect(detection.frameAspect)
                    }
                    val elapsed = System.currentTimeMillis() - start
                    // Any finished cloud result with a subject box ends polling at once, whatever
                    // the local state.
                    if (cloudDone.element && cloudResult.element?.subjectBox != null) break
                    val cloud = cloudResult.element
                    val localIsObject = best?.kind == SubjectKind.OBJECT || best?.kind == SubjectKind.OBJECT_SOLO
                    // A finished union result ends polling when it has its own box, when the local
                    // subject is an object, or after 4 counted frames.
                    if (cloudDone.element && cloud != null && cloud.isUnion
                        && (cloud.unionBox != null || localIsObject || frames >= 4)
                    ) break
                    // Keeps polling while the local side is unsure (under 4 frames, or no box, or
                    // cloud pending and at most 6000 ms), but never past 8000 ms. Example: at 7000
                    // ms with 5 frames, a box and the cloud pending, every inner term is false, so
                    // the loop breaks; at 3000 ms with 2 frames it waits another 500 ms.
                    if ((frames < 4 || best?.box == null || !cloudDone.element && elapsed <= 6000L) && elapsed <= 8000L) {
                        delay(500L)
                        continue
                    }
                    break
                }
                // A phase change during polling abandons the stage: the cloud job is cancelled and
                // nothing is written to the model.
                if (AiComposeModel.currentPhase() != AiState.Warming) {
                    job?.cancel()
                    return
                }
                // `chosen` is the last detection of the winning kind; it is dropped when that
                // detection has no box, so a vote win alone never yields a subject.
                val winner = FramingMath.majorityKind(kinds)
                var chosen = byKind[winner]
                if (chosen?.box == null) chosen = null
                // Vote counts are built only for the log line below.
                val votes = kinds.groupingBy { it }.eachCount()
                val chosenBox = chosen?.box
                val found = if (chosenBox != null) {
                    String.format(Locale.US, "c=(%.3f,%.3f)", chosenBox.centerX(), chosenBox.centerY())
                } else {
                    "null(\u5c45\u4e2d)"
                }
                Log.d("AiCompose", "vote     \u7968\u578b=" + votes + " \u2192 \u80dc\u51fa=" + winner + " found=" + found)
                val cloud = cloudResult.element
                val cloudUnion = cloud != null && cloud.isUnion
                val subject: RectF?
                val isPerson: Boolean
                val isWide: Boolean
                // Subject priority is the cloud subject box, then the cloud union box, then local
                // results. Non-person, non-wide cloud boxes are reshaped to the aspect recorded by
                // `updateAspect`. A wide result caps zoom at 1.0: 1.6 becomes 1.0, while 0.8 stays
                // 0.8.
                if (cloud?.subjectBox != null) {
                    val kind = cloud.kind
                    val isPersonKind = kind == "person" || kind == "group"
                    val wide = cloud.wide
                    subject = if (!isPersonKind && !wide) {
                        FramingMath.fitToAspect(cloud.subjectBox!!, AiComposeModel.currentAspect())
                    } else {
                        cloud.subjectBox
                    }
                    AiComposeModel.isGroup = kind == "group"
                    AiComposeModel.wideShot = wide
                    AiComposeModel.setSubjectLabel(cloud.subjectLabel)
                    val zoom = cloud.zoom
                    AiComposeModel.setZoom(if (wide && zoom > 1.0f) 1.0f else zoom)
                    isPerson = isPersonKind
                    // `isWide` stays false here even for a wide cloud result; wideness is carried
                    // by `wideShot` instead.
                    isWide = false
                } else if (cloudUnion && cloud?.unionBox != null) {
                    subject = cloud.unionBox
                    AiComposeModel.isGroup = false
                    AiComposeModel.wideShot = false
                    AiComposeModel.setSubjectLabel(cloud.subjectLabel)
                    AiComposeModel.setZoom(FramingMath.zoomFor(cloud.unionBox))
                    AiComposeModel.subjectFill = null
                    isWide = false
                    isPerson = false
                } else if (!cloudUnion || chosen?.box == null
                    || chosen.kind != SubjectKind.OBJECT && chosen.kind != SubjectKind.OBJECT_SOLO
                ) {
                    // Reached when there is no cloud union, or the local result has no box or is
                    // not an object. A local box is used only without a union; otherwise framing
                    // falls back to no subject at zoom 1.0, with the cloud fill ratio kept for
                    // `framingRect` in the thinking stage. `isGroup` and the label are not touched
                    // here, so they keep earlier values.
                    if (!cloudUnion && chosen?.box != null) {
                        subject = chosen!!.box!!
                        isPerson = chosen.isPerson
                        isWide = chosen.isWide
                        AiComposeModel.wideShot = false
                        AiComposeModel.setZoom(FramingMath.zoomFor(subject))
                    } else {
                        isPerson = false
                        AiComposeModel.wideShot = false
                        AiComposeModel.setZoom(1.0f)
                        AiComposeModel.subjectFill = cloud?.fillRatio
                        isWide = false
                        subject = null
                    }
                } else {
                    // Only case left: a cloud union without its own box, plus a local object box,
                    // which is then used as the subject.
                    subject = chosen!!.box!!
                    AiComposeModel.isGroup = false
                    AiComposeModel.wideShot = false
                    AiComposeModel.setSubjectLabel(cloud?.subjectLabel)
                    AiComposeModel.setZoom(FramingMath.zoomFor(subject))
                    AiComposeModel.subjectFill = null
                    isWide = false
                    isPerson = false
                }
                // Model writes happen only after the branch above has fixed `subject`, `isPerson`
                // and `isWide`.
                AiComposeModel.subjectRect = subject
                AiComposeModel.setPersonSubject(isPerson)
                AiComposeModel.setWideSubject(isWide)
                val compositionName = cloud?.compositionName
                AiComposeModel.compositionStyle.value =
                    if (compositionName != null) FramingMath.parseStyle(compositionName) else null
                AiComposeModel.setGuide(FramingMath.parseGuide(cloud?.guide))
                // Focus falls back from the cloud point to the subject centre and then to the
                // frame centre (0.5).
                AiComposeModel.setFocusX(cloud?.focusX ?: subject?.centerX() ?: 0.5f)
                AiComposeModel.setFocusY(cloud?.focusY ?: subject?.centerY() ?: 0.5f)
                AiComposeModel.cloudTitle.value = cloud?.title
                AiComposeModel.cloudReason.value = cloud?.reason
                AiComposeModel.cloudAdvice.value = cloud?.advice
                AiComposeModel.cloudLighting.value = cloud?.lighting
                AiComposeModel.cloudTips.value = cloud?.tips
                // Set after all model writes, so the callback sees it only once results are
                // committed.
                warmingFinished.element = true
                // This label only describes, for the log, which branch above supplied the subject;
                // its order mirrors those branches.
                val source = if (cloud?.subjectBox != null) {
                    "CLOUD(kind=" + cloud.kind + ")"
                } else if (cloudUnion && cloud?.unionBox != null) {
                    val size = cloud.parts.size
                    val localBox = chosen?.box
                    val localHint = if (localBox != null) {
                        String.format(
                            "\uff0c\u672c\u5730\u672c\u6765\u4f1a\u7ed9 c=(%.3f,%.3f)",
                            localBox.centerX(), localBox.centerY()
                        )
                    } else {
                        ""
                    }
                    "CLOUD\u5e76\u8054(parts=" + size +
                        "\u2192\u5e76\u8054\u6846\u4e2d\u5fc3\u653e\u5927\uff0c\u5df2\u8df3\u8fc7\u672c\u5730" +
                        localHint + ")"
                } else if (cloudUnion && chosen?.box != null
                    && (chosen.kind == SubjectKind.OBJECT || chosen.kind == SubjectKind.OBJECT_SOLO)
                ) {
                    String.format(
                        "CLOUD\u8bf4\u65e0\u4e3b\u4f53\u2192\u6539\u7528\u672c\u5730\u7269\u4f53\u7c07(%s c=(%.3f,%.3f))",
                        chosen.kind, chosen.box!!.centerX(), chosen.box!!.centerY()
                    )
                } else if (cloudUnion) {
                    val localBox = chosen?.box
                    val localHint = if (localBox != null) {
                        String.format(
                            "\uff0c\u672c\u5730\u672c\u6765\u4f1a\u7ed9 c=(%.3f,%.3f)",
                            localBox.centerX(), localBox.centerY()
                        )
                    } else {
                        ""
                    }
                    "CLOUD\u8bf4\u65e0\u4e3b\u4f53\u2192\u5c45\u4e2d(\u5e76\u8054\u4e0d\u53ef\u7528/\u672c\u5730\u975e\u7269\u4f53\u6765\u6e90\uff0c\u5df2\u8df3\u8fc7\u672c\u5730" +
                        localHint + ")"
                } else if (chosen?.box != null) {
                    "LOCAL(" + chosen.kind + ")"
                } else {
                    "NONE(\u5c45\u4e2d)"
                }
                val position = if (subject != null) {
                    String.format(
                        Locale.US, "c=(%.3f,%.3f) LTRB=(%.3f,%.3f,%.3f,%.3f)",
                        subject.centerX(), subject.centerY(), subject.left, subject.top, subject.right, subject.bottom
                    )
                } else {
                    "null"
                }
                Log.d(
                    "AiCompose",
                    "warming\u25c0 \u91c7\u7528=" + source + " " + position + " frames=" + frames +
                        " aiDone=" + cloudDone.element + " zoom=" + AiComposeModel.suggestedZoom
                )
                val cloudBox = cloud?.subjectBox
                val localBox = chosen?.box
                // The cross-check runs only when both boxes exist. Example: cloud centre x 0.62
                // and local 0.44 give dx +0.18, which is over 0.15, so the line is flagged and
                // logged as a warning.
                if (cloudBox != null && localBox != null) {
                    val dx = cloudBox.centerX() - localBox.centerX()
                    val dy = cloudBox.centerY() - localBox.centerY()
                    val line = String.format(
                        Locale.US,
                        "xcheck   cloud=(%.3f,%.3f) local=(%.3f,%.3f) d=(%+.3f,%+.3f)%s",
                        cloudBox.centerX(), cloudBox.centerY(), localBox.centerX(), localBox.centerY(), dx, dy,
                        if (Math.abs(dx) > 0.15f || Math.abs(dy) > 0.15f) "  \u26a0\ufe0f\u5206\u6b67\u504f\u5927" else ""
                    )
                    // Uses the same 0.15 threshold as the flag inside `line`, so log level and
                    // flag always agree.
                    if (!(Math.abs(dx) > 0.15f) && !(Math.abs(dy) > 0.15f)) {
                        Log.d("AiCompose", line)
                    } else {
                        Log.w("AiCompose", line)
                    }
                }
                // Wide mode clamps the suggested zoom to 0.8–1.3 (1.6 becomes 1.3, 0.5 becomes
                // 0.8) and replaces `subjectRect` with the adjusted box; with no subject the
                // target is null.
                val target = if (AiComposeModel.isWideMode()) {
                    AiComposeModel.setZoom(AiComposeModel.suggestedZoom.coerceIn(0.8f, 1.3f))
                    if (subject != null) {
                        AiComposeSupport.adjustForWideMode(subject).also { AiComposeModel.subjectRect = it }
                    } else {
                        null
                    }
                } else {
                    subject
                }
                // Without auto framing the flow moves straight to Thinking; otherwise `runFraming`
                // takes over and this branch sets no phase itself.
                if (!AiComposeModel.isAutoFraming()) {
                    AiComposeModel.updatePhase(AiState.Thinking)
                    return
                }
                AiComposeSupport.runFraming(
                    gyroSensor, zoomSource, projectId, target, isPerson, AiComposeModel.isHighQuality(), isWide
                )
            }
            3 -> {
                // Thinking：调整变焦后取一帧，结合本地与云端结果确定构图
                val targetZoom = AiComposeModel.suggestedZoom
                // Zoom is animated only under auto framing, with zoom unlocked, and when the
                // target is more than 0.08 from 1.0. For example, 1.05 is skipped and 1.2 is
                // animated, followed by a 450 ms settle.
                if (AiComposeModel.isAutoFraming() && !AiComposeModel.zoomLocked.value
                    && Math.abs(targetZoom - 1.0f) > 0.08f
                ) {
                    zoomAnimator(targetZoom)
                    delay(450L)
                }
                delay(250L)
                val bitmap = bitmapSource()
                var local: LocalDetection? = null
                // Local detection is skipped while zoom is locked or for a wide shot; the subject
                // then comes from `lastSubjectRect()`.
                if (bitmap != null && !AiComposeModel.zoomLocked.value && !AiComposeModel.wideShot) {
                    local = withContext(gr0.a, LocalDetectBlock(bitmap, null, 1))
                }
                var subject = local?.box
                if (subject == null) {
                    subject = AiComposeModel.lastSubjectRect()
                    // The stored rect is reshaped only when detection ran, since only then is a
                    // frame aspect known, and only for non-person subjects.
                    if (subject != null && local != null && !AiComposeModel.subjectIsPerson) {
                        subject = FramingMath.fitToAspect(subject, local.frameAspect)
                    }
                }
                val isPerson = local?.isPerson ?: AiComposeModel.subjectIsPerson
                // In wide mode a fresh local box overrides the stored subject after adjustment;
                // without a local box the earlier choice stands.
                if (AiComposeModel.isWideMode() && local?.box != null) {
                    subject = AiComposeSupport.adjustForWideMode(local.box!!)
                }
                val frame = FramingMath.framingRect(
                    subject, isPerson, local?.isWide ?: AiComposeModel.preferWide(),
                    AiComposeModel.subjectFill, AiComposeModel.wideShot
                )
                val centered = subject == null
                    && (AiComposeModel.subjectFill ?: 0.88f).coerceIn(0.6f, 0.92f) >= 0.995f
                if (AiComposeModel.isAutoFraming() && !centered) {
                    AiComposeModel.guideRect.value = AiComposeModel.toPreviewRect(frame)
                }
                // Focus goes to the subject centre, or to the centre of the computed frame when
                // there is no subject.
                val focusX = subject?.centerX() ?: frame.centerX()
                val focusY = subject?.centerY() ?: frame.centerY()
                focusMover(focusX, focusY)
                // Planning needs a frame and idle shooting/saving; otherwise `plan` and
                // `fallbackPlan` keep their previous values.
                if (bitmap != null && !AiComposeModel.isShooting() && !AiComposeModel.isSaving()) {
                    // Manual mode skips the cloud and always ends in the fallback plan.
                    val plan = if (AiComposeModel.mode == AiMode.MANUAL) {
                        null
                    } else {
                        // Written by `CloudResultCallback` and polled below.
                        val reference = AtomicReference<CloudResult>()
                        val done = AtomicBoolean(false)
                        val job = CloudAnalyzer.analyze(
                            bitmap, context, AiComposeModel.mode,
                            language = AiComposeSupport.languageTag(),
                            callback = CloudResultCallback(1, reference, done)
                        )
                        try {
                            // 最多等待 12 秒云端结果，阶段切换时提前结束
                            val start = SystemClock.elapsedRealtime()
                            // Polls every 100 ms until a result arrives, 12000 ms pass, or the
                            // phase leaves Thinking.
                            while (!done.get() && SystemClock.elapsedRealtime() - start < 12000L
                                && AiComposeModel.currentPhase() == AiState.Thinking
                            ) {
                                delay(100L)
                            }
                        } finally {
                            // In `finally`, so an unfinished request is cancelled even when this
                            // coroutine is cancelled during `delay`.
                            if (!done.get()) job.cancel()
                        }
                        // On timeout, `toPlan` gets whatever the reference holds, possibly null;
                        // the summary is published only when a plan came back.
                        val result = AiComposeSupport.toPlan(reference.get(), AiComposeModel.mode, context)
                        if (result != null) {
                            AiComposeModel.planSummary.value = reference.get()?.summary
                        }
                        result
                    }
                    // A cloud plan clears `fallbackPlan`, so at most one of the two sources is
                    // left set by this pass.
                    if (plan != null) {
                        AiComposeModel.plan.value = plan
                        AiComposeModel.planReady.value = true
                        AiComposeModel.fallbackPlan = null
                    } else {
                        AiComposeModel.fallbackPlan =
                            withContext(gr0.a, FallbackPlanBlock(bitmap, frame, isPerson, frameSource, null))
                    }
                }
                // A pending hint shortens the pause before moving on from 650 ms to 250 ms.
                delay(if (AiComposeModel.pendingHint() != null) 250L else 650L)
                // A selection under auto framing hands off to Selecting without grabbing a preview
                // frame.
                if (AiComposeModel.isAutoFraming() && AiComposeModel.selection() != null) {
                    AiComposeModel.updatePhase(AiState.Selecting)
                    return
                }
                AiComposeModel.setDimAmount(0.0f)
                // While paused, shooting or saving no frame is produced, and
                // `setPreviewBitmap(null)` is still called.
                val shot = if (AiComposeModel.isPaused() || AiComposeModel.isShooting() || AiComposeModel.isSaving()) {
                    null
                } else {
                    bitmapProducer()
                }
                AiComposeModel.setPreviewBitmap(shot)
                AiComposeModel.updatePhase(AiState.Ready)
            }
            4 -> {
                // Coaching：跟随陀螺仪偏移，连续 4 帧对准后进入 Thinking
                effectScope.launch(block = AiLaunchBlock(1))
                // Used to throttle the log below to at most one line per 500 ms.
                var lastLog = 0L
                var steadyFrames = 0
                while (true) {
                    if (AiComposeModel.currentPhase() != AiState.Coaching) return
                    val offset = gyroSensor.latestOffset()
                    if (offset != null) {
                        // The first reading snaps the target to the gyro offset; later ones move
                        // it 25% of the way. Example: target 0.40 and offset 0.60 give 0.40 + 0.25
                        // × 0.20 = 0.45.
                        if (!AiComposeModel.hasTarget()) {
                            AiComposeModel.targetX.floatValue = offset.first.toFloat()
                            AiComposeModel.targetY.floatValue = offset.second.toFloat()
                            AiComposeModel.startCoachAnimation()
                        } else {
                            val targetX = AiComposeModel.targetX
                            val currentX = targetX.floatValue
                            targetX.floatValue = (offset.first.toFloat() - targetX.floatValue) * 0.25f + currentX
                            val targetY = AiComposeModel.targetY
                            val currentY = targetY.floatValue
                            targetY.floatValue = (offset.second.toFloat() - targetY.floatValue) * 0.25f + currentY
                        }
                        // Distance from the centre (0.5, 0.5) maps linearly to alignment. Offset
                        // (0.6, 0.5) gives d = 0.1 and alignment 0.8; any d of 0.5 or more gives
                        // 0.
                        val distance = Math.hypot(
                            (offset.first.toFloat() - 0.5f).toDouble(),
                            (offset.second.toFloat() - 0.5f).toDouble()
                        ).toFloat()
                        AiComposeModel.alignment.floatValue = (1.0f - distance / 0.5f).coerceIn(0.0f, 1.0f)
                        val now = SystemClock.elapsedRealtime()
                        if (now - lastLog >= 500L) {
                            Log.d(
                                "AiCompose",
                                String.format(
                                    Locale.US,
                                    "coach    gyro=(%.3f,%.3f) circle=(%.3f,%.3f) dist=%.3f zoom=%.2f",
                                    offset.first, offset.second,
                                    AiComposeModel.targetX.floatValue, AiComposeModel.targetY.floatValue,
                                    distance, zoomSource()
                                )
                            )
                            lastLog = now
                        }
                        // Needs 4 consecutive readings under 0.03; one reading at 0.03 or more
                        // resets the count, while a null offset leaves it unchanged.
                        val next = if (distance < 0.03f) steadyFrames + 1 else 0
                        if (next >= 4) {
                            AiComposeModel.steady.value = true
                            AiComposeSupport.notifySteady(context)
                            AiComposeModel.updatePhase(AiState.Thinking)
                            return
                        }
                        steadyFrames = next
                    }
                    // About 16 ms between polls, so the fastest lock-on takes roughly 64 ms plus
                    // processing.
                    delay(16L)
                }
            }
            5 -> {
                // 拍摄动画，等待 AI 完成后回到 Ready
                AiComposeModel.setShutterProgress(0.0f)
                AiComposeModel.captureScale.floatValue = 0.0f
                AiComposeModel.captureProgress.floatValue = 0.0f
                effectScope.launch(block = AiLaunchBlock(2))
                val flash = Animatable(0.0f)
                // `animateTo` suspends until done, so these steps run in sequence: 280 ms, then
                // 620 ms, a 240 ms pause and 200 ms, at least 1340 ms before waiting for the AI.
                flash.animateTo(0.8f, tween(280), block = AiAnimationBlock(7))
                Animatable(0.0f).animateTo(1.0f, tween(620, easing = pv0.a), block = AiAnimationBlock(8))
                delay(240L)
                flash.animateTo(1.0f, tween(200), block = AiAnimationBlock(9))
                // A false result from `aiWaiter` adds an extra 820 ms animation before the reset.
                val aiReady = aiWaiter()
                if (!aiReady) {
                    Animatable(0.0f).animateTo(1.0f, tween(820, easing = pv0.a), block = AiAnimationBlock(10))
                }
                // Resets the flash, the scale and the dim after the animations.
                AiComposeModel.shutterFlash.floatValue = 0.0f
                AiComposeModel.captureScale.floatValue = 0.0f
                AiComposeModel.setDimAmount(0.0f)
                val shot = if (AiComposeModel.isPaused() || AiComposeModel.isShooting() || AiComposeModel.isSaving()) {
                    null
                } else {
                    bitmapProducer()
                }
                AiComposeModel.setPreviewBitmap(shot)
                // Launched on the constructor's `scope` rather than `effectScope`.
                scope.launch(block = AiLaunchBlock(0))
                AiComposeModel.updatePhase(AiState.Ready)
            }
            6 -> {
                // 收尾：扣减免费次数并清除结果
                if (!AiComposeModel.isAiUnlocked() && !AiEntitlement.isGranted()) {
                    FreeTrialQuota.refresh()
                    val remaining = FreeTrialQuota.remaining
                    if (remaining.intValue > 0) {
                        FreeTrialQuota.consume()
                        AiComposeModel.recordTrialUse()
                        FreeTrialQuota.refresh()
                        // `remaining` is read after the second refresh, so the toast shows the
                        // count held at that point.
                        Toast.makeText(
                            context,
                            "AI \u4eca\u65e5\u514d\u8d39\u4f53\u9a8c\uff0c\u5269\u4f59 " + remaining.intValue + " \u6b21",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Results are cleared only when nothing is shooting, saving or paused.
                if (!AiComposeModel.isShooting() && !AiComposeModel.isSaving() && !AiComposeModel.isPaused()) {
                    // With a frozen frame, clearing is staged: 90 ms, clear, 180 ms, a 760 ms
                    // animation, then the preview and dim are reset. Without one, results are
                    // cleared at once.
                    if (AiComposeModel.frozenFrame.value != null) {
                        delay(90L)
                        AiComposeModel.clearResult()
                        delay(180L)
                        Animatable(0.0f).animateTo(1.0f, tween(760, easing = pv0.a), block = AiAnimationBlock(11))
                        AiComposeModel.setPreviewBitmap(null)
                        AiComposeModel.setDimAmount(0.0f)
                        return
                    }
                    AiComposeModel.clearResult()
                }
            }
            else -> Unit
        }
    }
}
