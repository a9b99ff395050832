/*
 * Runs a polling loop that, while the scan is in the Distancing phase, takes a camera frame,
 * detects a face and a pose off the caller's thread, and discards detections too far from where
 * the subject was last seen. It turns face width or height, body height or shoulder width into a
 * distance with a pinhole relation scaled by the camera focal length and zoom. It compares that
 * distance with a target taken from the profile's framing and height. Readings are median-filtered
 * and smoothed in the shared FaceScanState.tracker, then published as a DistanceState, and a log
 * line is written about once per second.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max

/**
 * While the scan stays in the `Distancing` phase, estimates the subject's distance
 * from the camera every 250 ms and publishes it to [FaceScanState.distanceState].
 */
internal class FaceDistanceUpdater(
    private val phase: ScanPhase,
    private val frameProvider: () -> Bitmap?,
    private val context: Context,
    private val isFrontCamera: () -> Boolean,
    private val zoomProvider: () -> Number,
    private val state: MutableStateFlow<Face2?>
) {

    /**
     * Returns at once unless this instance was built for the Distancing phase. Otherwise it loops
     * every 250 ms, including passes with no frame, until FaceScanState.phase() reports another
     * phase.
     */
    suspend fun update() {
        if (phase != ScanPhase.Distancing) return
        var lastLog = 0L
        while (true) {
            val bitmap = frameProvider()
            if (bitmap != null) {
                val rect = FaceScanState.lastScan()?.rect
                // The last published face is preferred as the expected position; the scan
                // rectangle is the fallback, and with neither, nothing is filtered.
                val expected: Float? = state.value?.cm ?: rect?.cm()
                // Tolerance is at least 0.12 and grows with the scan box. A box width of 0.3 gives
                // 0.225, and no box gives 0.2 * 0.75 = 0.15, so 0.15.
                val tolerance = max(0.12f, (rect?.width() ?: 0.2f) * 0.75f)
                val (found, foundPose) = withContext(Dispatchers.Default) {
                    detectFaceAndPose(bitmap, expected)
                }

                // Drop detections that lie too far from where the subject was expected.
                val face = found?.takeIf { expected == null || abs(it.cm - expected) <= tolerance }
                // The pose is checked against the same expected value, using its horizontal
                // center.
                val pose = foundPose?.takeIf { expected == null || abs(it.centerX - expected) <= tolerance }
                val bodyHeight: Float? = pose?.bodyHeight
                if (face != null) {
                    // state keeps the last accepted face across misses, while activeFace is
                    // cleared to null whenever this pass has no face.
                    state.value = face
                }
                FaceScanState.activeFace.value = face

                val front = isFrontCamera()
                val zoom = zoomProvider().toFloat()
                var focal = FocalEstimator.estimate(context, front)
                // Zoom scales both focal lengths only when it is positive and not within 0.001 of
                // 1. A zoom of 2 doubles every distance computed below.
                if (!(zoom <= 0f) && !(abs(zoom - 1f) < 0.001f)) {
                    focal = FocalParams(focal.focalW * zoom, focal.focalH * zoom, focal.optics)
                }
                val focalH = focal.focalH
                val focalW = focal.focalW
                // Face width is only trusted for a roughly frontal face.
                val frontalFace = face?.takeIf { abs(it.yaw) <= 25f }
                val faceWidth: Float? = frontalFace?.width
                val now = System.currentTimeMillis()
                // Face height is used even for turned faces, unlike the yaw-gated width.
                val faceHeight: Float? = face?.let { it.bottom - it.top }
                val hasDetection = face != null || bodyHeight != null
                // With no pose, the body counts as partial and standing.
                val partial = pose?.partial ?: true
                val shoulderWidth: Float? = pose?.shoulderWidth
                val standing = pose?.standing ?: true

                val profile = FaceScanState.profile()
                if (profile != null && FaceScanState.phase() == ScanPhase.Distancing) {
                    // A pose body height is used only when standing, and a seated pose gives no
                    // height with no fallback. Without a pose height, the scan box is scaled by
                    // how this face compares with the reference face. Example: face height 0.1
                    // against reference 0.08 gives scale 1.25; a box height of 0.56 gives
                    // boxToFace 7, which lies in 5.5..9, so the height is 0.7.
                    val scanHeight: Float? = if (bodyHeight != null) {
                        if (standing) bodyHeight else null
                    } else {
                        val box = FaceScanState.lastScan()?.rect
                        if (box != null) {
                            val refWidth = FaceScanState.referenceFace?.width
                            val refHeight = FaceScanState.referenceFace?.let { it.bottom - it.top }
                            val scale = if (faceHeight != null && refHeight != null && refHeight > 0.001f) {
                                faceHeight / refHeight
                            } else if (faceWidth != null && refWidth != null && refWidth > 0.001f) {
                                faceWidth / refWidth
                            } else {
                                null
                            }
                            val boxToFace = if (refHeight != null && refHeight > 0.001f) box.height() / refHeight else 0f
                            // Only use the scan box when it lies inside the frame and fits the reference face.
                            if (scale != null && box.height() > 0.15f &&
                                box.top > 0.005f && box.bottom < 0.995f && 5.5f <= boxToFace && boxToFace <= 9f
                            ) {
                                (scale * box.height()).coerceIn(0.05f, 2f)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }

                    val tracker = FaceScanState.tracker
                    val gender = profile.gender
                    val faceSize = if (gender == Gender.FEMALE) 0.145f else 0.155f
                    // The frame height is floored at 0.1 so the target never collapses toward
                    // zero.
                    var frameHeight = targetFraming(profile).frame.height()
                    if (frameHeight < 0.1f) {
                        frameHeight = 0.1f
                    }
                    val typicalHeight = if (gender == Gender.FEMALE) 1.62f else 1.74f
                    val userHeight = heightMeters(profile)
                    val bodyIncomplete = !(bodyHeight != null && !partial && standing)
                    val alpha = tracker.smoothing
                    val recent = tracker.recent
                    val history = tracker.history
                    // A taller user gives a smaller target, so they are asked to stand closer.
                    // Example: frame 0.8, focalH 1.2, typical height 1.74 and user height 1.74
                    // give 0.96.
                    val target = frameHeight * focalH * typicalHeight / userHeight

                    // Frontal width is preferred, then face height. Example: focalW 1.2 with
                    // faceSize 0.155 and width 0.2 gives 0.93.
                    val faceDistance: Float? = faceWidth?.let { if (it <= 0.0001f) null else focalW * faceSize / it }
                        ?: faceHeight?.takeIf { it > 0.0001f }?.let { focalH * faceSize / it }
                    val bodyDistance: Float? = scanHeight?.takeIf { it > 0.05f }?.let { focalH * typicalHeight / it }

                    // Learn how body-based estimates relate to face-based ones.
                    if (faceDistance != null && bodyDistance != null) {
                        // The ratio is clamped to 0.4..2.5 and blended into the stored scale with
                        // the tracker smoothing weight. Previous 1.0, new 1.2 and alpha 0.3 give
                        // 1.06.
                        var correction = (faceDistance / bodyDistance).coerceIn(0.4f, 2.5f)
                        val previous = tracker.bodyScale
                        if (previous != null) {
                            correction = (correction - previous) * alpha + previous
                        }
                        tracker.bodyScale = correction
                    }

                    // The face estimate wins. The body estimate comes next, corrected by the
                    // learned scale (1 if none). Shoulders are the last resort, taken as 0.26 of
                    // typical height, about 0.45 for 1.74.
                    val distance: Float? = faceDistance
                        ?: (bodyDistance?.let { it * (tracker.bodyScale ?: 1f) }
                            ?: shoulderWidth?.takeIf { it > 0.0001f }?.let { 0.26f * typicalHeight * focalW / it })

                    // With no estimate this pass, the last smoothed distance is held. A detection
                    // that produced no distance still refreshes lastSeen, but only if a distance
                    // already exists. A lastSeen below 0 means never seen.
                    val distanceState = if (distance == null) {
                        if (hasDetection && tracker.distance != null) {
                            tracker.lastSeen = now
                        }
                        val lastSeen = tracker.lastSeen
                        var sinceSeen = if (lastSeen < 0L) Long.MAX_VALUE else now - lastSeen
                        val ratio: Float? = tracker.distance?.let { it / target }
                        val goodSince = tracker.goodSince
                        val progress = if (goodSince != null) ((now - goodSince) / 1200f).coerceIn(0f, 1f) else 0f
                        // Within 1500 ms of the last sighting, status comes from the stored
                        // distance with the narrow 0.88..1.14 band. goodSince is left alone, so
                        // progress may keep rising, but ready is always false here.
                        if (ratio != null && sinceSeen < 1500L) {
                            val smoothed = tracker.distance!!
                            DistanceState(
                                if (ratio <= 0.88f) DistanceStatus.TooClose else if (ratio >= 1.14f) DistanceStatus.TooFar else DistanceStatus.Good,
                                DistanceMotion.Steady, DistanceTracker.bandFor(ratio), smoothed, target,
                                abs(smoothed - target), ratio, progress, false, sinceSeen, false
                            )
                        } else {
                            // After the grace period, in-range timing restarts and the status is
                            // NoFace. The band defaults to Mid when no distance exists.
                            tracker.goodSince = null
                            val band = if (ratio != null) DistanceTracker.bandFor(ratio) else DistanceBand.Mid
                            val smoothed = tracker.distance
                            val error = if (smoothed != null) abs(smoothed - target) else 0f
                            // A never-seen subject reports 1500 ms instead of Long.MAX_VALUE.
                            if (sinceSeen == Long.MAX_VALUE) {
                                sinceSeen = 1500L
                            }
                            DistanceState(
                                DistanceStatus.NoFace, DistanceMotion.Steady, band, smoothed, target,
                                error, ratio, 0f, false, sinceSeen, false
                            )
                        }
                    } else {
                        // A fresh reading refreshes lastSeen and enters a window of the last 5.
                        tracker.lastSeen = now
                        recent.addLast(distance)
                        while (recent.size > 5) {
                            recent.removeFirst()
                        }
                        // The median rejects spikes: [1.0, 1.1, 3.0, 0.9, 1.05] sorts to [0.9,
                        // 1.0, 1.05, 1.1, 3.0] and yields 1.05. It is then blended toward the
                        // previous smoothed distance with weight alpha.
                        var median = recent.sorted()[recent.size / 2]
                        val previousDistance = tracker.distance
                        if (previousDistance != null) {
                            median = (median - previousDistance) * alpha + previousDistance
                        }
                        val smoothed = median
                        tracker.distance = smoothed
                        val ratio = smoothed / target
                        val goodSince = tracker.goodSince
                        // A wider band applies once the subject is already in range.
                        val inRange = if (goodSince != null) {
                            // Entering Good needs 0.88..1.14, but staying Good allows 0.84..1.19.
                            // A ratio of 1.17 stays Good when already in range and is TooFar
                            // otherwise.
                            0.84f <= ratio && ratio <= 1.19f
                        } else {
                            0.88f <= ratio && ratio <= 1.14f
                        }
                        if (inRange) {
                            if (goodSince == null) {
                                tracker.goodSince = now
                            }
                        } else {
                            tracker.goodSince = null
                        }
                        // The log ratio treats too close and too far symmetrically: ratios 0.5 and
                        // 2 both give 0.693.
                        val deviation = abs(ln(ratio))
                        history.addLast(Pair(now, deviation))
                        // The history keeps about the last second of readings, and never fewer
                        // than 2.
                        while (history.size > 2 && now - history.first().first > 1000L) {
                            history.removeFirst()
                        }
                        val lastRatio = tracker.lastRatio
                        // A negative product means the ratio moved to the other side of 1 since
                        // the last reading.
                        if (lastRatio != null && (ratio - 1f) * (lastRatio - 1f) < 0f) {
                            tracker.lastCrossing = now
                        }
                        tracker.lastRatio = ratio
                        val lastCrossing = tracker.lastCrossing
                        var motion = DistanceMotion.Steady
                        // Crossing the target within 1.2 s while the deviation is at most 0.35
                        // (ratio about 0.70..1.42) counts as overshoot.
                        if (lastCrossing > 0L && now - lastCrossing <= 1200L && deviation <= 0.35f) {
                            motion = DistanceMotion.Overshoot
                        } else {
                            val (oldestTime, oldestDeviation) = history.first()
                            val span = (now - oldestTime) / 1000f
                            // Over at least 0.25 s, a deviation falling faster than 0.06 per
                            // second is Approaching the target, and one rising faster is Receding.
                            if (!(span < 0.25f)) {
                                val rate = (deviation - oldestDeviation) / span
                                if (rate < -0.06f) {
                                    motion = DistanceMotion.Approaching
                                } else if (rate > 0.06f) {
                                    motion = DistanceMotion.Receding
                                }
                            }
                        }
                        val readySince = tracker.goodSince
                        // Progress fills over 1200 ms in range, and ready needs a full bar. The
                        // last flag is set when no face estimate exists and the body is not
                        // complete and standing.
                        val progress = if (readySince != null) ((now - readySince) / 1200f).coerceIn(0f, 1f) else 0f
                        DistanceState(
                            if (inRange) DistanceStatus.Good else if (ratio > 1f) DistanceStatus.TooFar else DistanceStatus.TooClose,
                            motion, DistanceTracker.bandFor(ratio), smoothed, target,
                            abs(smoothed - target), ratio, progress, inRange && progress >= 1f, 0L,
                            faceDistance == null && bodyIncomplete
                        )
                    }
                    FaceScanState.distanceState.value = distanceState
                    // On ready, distancing is switched off through FaceScanState.
                    if (distanceState.ready) {
                        FaceScanState.setDistancingActive(false)
                    }
                }

                val elapsed = SystemClock.elapsedRealtime()
                // lastLog starts at 0, so the first processed frame is logged. Missing values
                // print as -1, or NaN for yaw.
                if (elapsed - lastLog >= infoSampleIntervalMs) {
                    val current = FaceScanState.distanceState.value
                    Log.d(
                        "MolaPhotog",
                        String.format(
                            Locale.US,
                            "dist optics=%s fW=%.3f fH=%.3f faceW=%.3f faceH=%.3f yaw=%.0f bodyH=%.3f partial=%s standing=%s scanBoxH=%.3f d=%.2f target=%.2f state=%s",
                            focal.optics, focalW, focalH,
                            face?.width ?: -1f,
                            face?.let { it.bottom - it.top } ?: -1f,
                            face?.yaw ?: Float.NaN,
                            bodyHeight ?: -1f,
                            pose?.partial, pose?.standing,
                            FaceScanState.lastScan()?.rect?.height() ?: -1f,
                            current?.distance ?: -1f,
                            current?.target ?: -1f,
                            current?.status
                        )
                    )
                    lastLog = elapsed
                }
            }
            // The phase is checked after each pass, so at least one pass runs before the loop can
            // stop.
            if (FaceScanState.phase() != ScanPhase.Distancing) break
            delay(250)
        }
    }

    companion object {
        private val infoSampleIntervalMs = 1_000L
    }
}
