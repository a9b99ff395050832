/*
 * Runs a bounded scan loop that tries local face tracking on frames, then sends the latest frame
 * to the cloud and fills a missing person box from pose analysis or the local face. The caller's
 * localFace state is both read and updated along the way, and results are published through the
 * shared FaceScanState. The loop ends after three null cloud replies or two rejected ones, then
 * applies a local fallback result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Face scan routine: local face detection on camera frames first, then cloud
 * person detection with local fallbacks for the person box.
 */
internal suspend fun faceScanRoutine(
    mode: ScanPhase,
    frameSource: () -> Bitmap?,
    context: Context,
    localFace: MutableState<LocalFace?>
) {
    // Any phase other than Scanning returns at once without touching shared state.
    if (mode != ScanPhase.Scanning) return
    val startTime = System.currentTimeMillis()
    var rounds = 0
    var retries = 0
    var attemptBitmap: Bitmap? = null

    scan@ while (true) {
        if (retries >= 3) break@scan
        // A null frame skips detection, and the last non-null frame kept in attemptBitmap is
        // reused for the cloud call.
        val bitm = frameSource.invoke()
        if (bitm != null) {
            val detectedFace = withContext(Dispatchers.Default) {
                LocalFaceDetector.track(bitm, localFace)
            }
            attemptBitmap = bitm
            if (detectedFace != null) {
                localFace.value = detectedFace
                FaceScanState.isScanning = false
                FaceScanState.personBox.value = LocationHub.faceToBox(detectedFace)
                Log.d(
                    "ScanCam",
                    "scan local face cx=${detectedFace.cx} " +
                            "cy=${detectedFace.cy} w=${detectedFace.width}"
                )
            } else if (System.currentTimeMillis() - startTime < 1000L) {
                // Keep trying locally during the first second before asking the cloud
                FaceScanState.isScanning = true
                // With 350 ms between frames, only a few local attempts fit in the first second
                // before the cloud is asked.
                delay(350L)
                continue@scan
            } else {
                FaceScanState.isScanning = false
            }
        }

        // If no frame was ever captured, the function returns without writing any result.
        val shot = attemptBitmap ?: return
        // The attempt counter shown is one-based, so the first cloud call shows 1.
        FaceScanState.scanAttempt.intValue = retries + 1
        val cloud = LocationHub.scanCloud(context, shot, FaceScanState.detectedObjects.value)
        if (cloud == null) {
            // Only null cloud replies count as retries; the 800 ms wait is skipped after the third
            // because the loop then breaks.
            if (++retries < 3) {
                delay(800L)
            }
            continue@scan
        }

        FaceScanState.bitmapState.value = shot
        FaceScanState.lastFace = localFace.value
        if (localFace.value == null && (cloud.hasPerson || cloud.personCount > 0)) {
            localFace.value = withContext(Dispatchers.Default) {
                LocalFaceDetector.detect(shot)
            }
        }

        // Pose analysis runs only when neither a cloud box nor a local face exists, and it feeds
        // the first fallback below.
        val poseBox = if (cloud.box == null && localFace.value == null) {
            PoseBoxAnalyzer.analyze(shot)
        } else {
            null
        }

        // Fill in a missing person box from the pose analysis or the local face
        var result = cloud
        val cloudBox = result.box
        val hasPerson = result.hasPerson
        val count = result.personCount
        if (cloudBox == null && localFace.value == null && poseBox != null) {
            result = result.copy(hasPerson = true, personCount = maxOf(count, 1), box = poseBox)
        } else if (hasPerson && cloudBox == null && localFace.value != null) {
            result = result.copy(
                personCount = maxOf(count, 1),
                box = LocationHub.faceToBox(localFace.value!!)
            )
        } else if (!hasPerson) {
            if (cloudBox != null) {
                result = result.copy(hasPerson = true, personCount = maxOf(count, 1))
            } else if (localFace.value != null) {
                result = result.copy(
                    hasPerson = true,
                    personCount = maxOf(count, 1),
                    box = LocationHub.faceToBox(localFace.value!!)
                )
            }
        }

        // Logs the cloud's own hasPerson and box next to the accepted values, so any fill-in is
        // visible.
        Log.d(
            "ScanCam",
            "scan cloud hasPerson=$hasPerson box=${cloudBox != null} accepted=${result.hasPerson} " +
                    "localFace=${localFace.value != null}"
        )

        val box = result.box
        if (box != null) {
            // The box is refined to a face inside it; if that fails with several people counted,
            // the face nearest the box centre is used, e.g. left 100 and right 300 give centerX
            // 200, and otherwise the previous face is kept.
            val refined = withContext(Dispatchers.Default) {
                LocalFaceDetector.detectInBox(shot, box)
            }
            if (refined != null) {
                localFace.value = refined
            } else if (result.personCount > 1) {
                val centerX = (box.left + box.right) / 2.0f
                val nearest = withContext(Dispatchers.Default) {
                    LocalFaceDetector.detectNearX(shot, centerX)
                }
                localFace.value = nearest ?: localFace.value
            }
            FaceScanState.lastFace = localFace.value
        }

        // An accepted result publishes its box, or the local face's box when the result has none.
        if (FaceScanState.applyScanResult(context, result, false)) {
            FaceScanState.personBox.value =
                result.box ?: localFace.value?.let { LocationHub.faceToBox(it) }
            return
        }
        // Two rejected cloud results end the loop, with 1.5 s between rounds.
        if (++rounds >= 2) {
            Log.d("ScanCam", "scan no person after $rounds rounds -> local fallback")
            break@scan
        }
        delay(1500L)
    }

    // Local fallback once the cloud attempts are used up
    FaceScanState.bitmapState.value = attemptBitmap
    FaceScanState.lastFace = localFace.value
    // A null result with the true flag marks this as the local fallback.
    FaceScanState.applyScanResult(context, null, true)
    val face = localFace.value
    val fallbackBitm = attemptBitmap
    // The fallback box comes from the local face first, stays null without a frame, and otherwise
    // uses pose analysis on the last frame.
    FaceScanState.personBox.value = when {
        face != null -> LocationHub.faceToBox(face)
        fallbackBitm == null -> null
        else -> PoseBoxAnalyzer.analyze(fallbackBitm)
    }
}
