/*
 * Runs one pass of a camera analysis flow as a suspending block that takes a coroutine scope. For
 * the PlanReady stage it may use up one daily free-trial use and show a toast. Only the Analyzing
 * stage goes further: it advances the Telemetry steps, polls getBitmap for a usable frame, reads
 * and migrates SharedPreferences, picks beauty tools from face metrics, then runs a plan request
 * on a background thread and waits for it inside suspendCancellableCoroutine. Telemetry is the
 * shared state the results go to, and the phase becomes PlanReady after a short vibration.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected; stage, getBitmap and context are kept for invoke.
 */
class CameraStartupTask2(private val stage: CameraStage, completion: Continuation<*>?, private val getBitmap: () -> Bitmap?, private val context: Context) : suspend (CoroutineScope) -> Unit {

        /** The launch block CameraFlowScreens.showFlowStage builds; the completion is always null. */
        override suspend fun invoke(scope: CoroutineScope) = runVariantZero(context, stage, getBitmap)

        /**
         * The parameters shadow the constructor properties, and invoke passes those same values
         * in. The free-trial check comes first, so a PlanReady call can show the toast and then
         * return at the stage check below.
         */
        suspend fun runVariantZero(
                context: Context,
                plan: CameraStage,
                getBitmap: () -> Bitmap?,
        ) {
                // Runs at most once while Telemetry.freeTrialToastShown stays true, and never when
                // an active plan exists.
                if (plan == CameraStage.PlanReady &&
                                !Telemetry.freeTrialToastShown &&
                                !ActivePlanStore.hasActivePlan()
                ) {
                        DailyQuota.consumeOne()
                        Telemetry.freeTrialToastShown = true
                        DailyQuota.resetIfNewDay()
                        // The toast reads the counter after both the consume and the reset calls,
                        // so it shows the value they leave behind.
                        Toast.makeText(
                                        context,
                                        "AI 今日免费体验，剩余 ${DailyQuota.counter.intValue} 次",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                }
                // Every stage other than Analyzing, PlanReady included, ends here.
                if (plan != CameraStage.Analyzing) {
                        return
                }
                Telemetry.setStep(0)
                // Waits 600 ms after step 0 before the first frame grab.
                delay(600)
                // Polling deadline. If every frame fails, grabs happen at about 0, 700, 1400 … ms
                // plus inspection time. Once more than 4500 ms have passed, the loop exits and
                // keeps the last candidate, which may be unusable or null.
                val start = System.currentTimeMillis()
                // Poll for a usable frame, retrying every 700 ms for up to 4.5 s.
                var bitmap: Bitmap?
                while (true) {
                        val candidate = getBitmap()
                        bitmap = candidate
                        val usable =
                                candidate != null &&
                                        withContext(Dispatchers.Default) {
                                                FrameInspector.isUsable(candidate)
                                        }
                        if (usable || System.currentTimeMillis() - start > 4500L) {
                                break
                        }
                        Telemetry.retrying.value = true
                        delay(700)
                }
                Telemetry.retrying.value = false
                Telemetry.setStep(1)
                // A null capture means no frame at all. Then no tools are chosen and no plan
                // request is made, which leads to the fallback preset at the end.
                val captured = bitmap
                val tools: Set<BeautyItem> =
                        if (captured == null) {
                                emptySet()
                        } else {
                                // Load the camera settings and apply the one-time migrations.
                                val prefs = context.getSharedPreferences("mola_prefs", Context.MODE_PRIVATE)
                                // Forced to false on every Analyzing run, so the lightTrailEnabled
                                // value read further down is always false.
                                prefs.edit().putBoolean("lightTrailEnabled", false).apply()
                                // Version-stamped migration. For example, a stored value of 2
                                // clears the maxRes failure flags and stores 3, so any later run
                                // with 3 or more skips this block.
                                if (prefs.getInt("maxResGuardVer", 0) < 3) {
                                        prefs.edit()
                                                .putBoolean("maxResBroken", false)
                                                .putInt("maxResFailCount", 0)
                                                .putInt("maxResGuardVer", 3)
                                                .apply()
                                }
                                // The glass frame style and the time watermark are not left on
                                // together; the watermark is switched off.
                                if (prefs.getString("frameStyle", null) == "glass" &&
                                                prefs.getBoolean("timeWatermarkEnabled", false)
                                ) {
                                        prefs.edit().putBoolean("timeWatermarkEnabled", false).apply()
                                }
                                mutableStateOf(prefs.getString("aspectRatio", "3:4") ?: "3:4")
                                mutableIntStateOf(prefs.getInt("shutterCountdown", 0))
                                mutableStateOf(prefs.getBoolean("showGuideLines", false))
                                mutableStateOf(prefs.getBoolean("showLevel", false))
                                mutableStateOf(prefs.getBoolean("shutterSoundEnabled", true))
                                mutableStateOf(prefs.getBoolean("multiFrameDenoiseEnabled", true))
                                mutableStateOf(prefs.getBoolean("nightEnhanceEnabled", true))
                                mutableStateOf(prefs.getString("flashMode", "off") ?: "off")
                                mutableStateOf(prefs.getBoolean("nightModeEnabled", false))
                                // Kept because the one-time migration below may overwrite it.
                                val resolution = mutableStateOf(prefs.getString("resolution", "12") ?: "12")
                                // One-time migration keyed on resolution_forced_low_v1: the first
                                // run sets the resolution to "12" and sets the flag, and later
                                // runs leave whatever resolution is stored. The log records the
                                // previous value.
                                if (!prefs.getBoolean("resolution_forced_low_v1", false)) {
                                        val previous = resolution.value
                                        resolution.value = "12"
                                        prefs.edit().putString("resolution", "12").apply()
                                        prefs.edit().putBoolean("resolution_forced_low_v1", true).apply()
                                        Log.i(
                                                "MolaPrefs",
                                                "一次性迁移：拍摄分辨率 " + previous +
                                                        " → 12（强制回低档，规避 50MP 成片 OOM；用户之后可自行改回）"
                                        )
                                }
                                mutableStateOf(prefs.getString("smartStyleMode", "manual") ?: "manual")
                                // Kept because it decides whether beauty tools are chosen;
                                // "beauty" is also the default when nothing is stored.
                                val aiFinishMode = mutableStateOf(prefs.getString("aiFinishMode", "beauty") ?: "beauty")
                                mutableStateOf(prefs.getBoolean("aiVoiceBroadcastEnabled", true))
                                mutableStateOf(prefs.getString("aiVoiceBroadcastStyle", "professional") ?: "professional")
                                mutableStateOf(prefs.getBoolean("aiFramingEnabled", true))
                                mutableStateOf(prefs.getBoolean("lightTrailEnabled", false))
                                mutableStateOf(prefs.getString("lightTrailMode", "trail") ?: "trail")
                                mutableStateOf(prefs.getBoolean("maxResBroken", false))
                                mutableStateOf(prefs.getBoolean("videoModeUnsupported", false))
                                mutableIntStateOf(prefs.getInt("videoQuality", 1080))
                                mutableIntStateOf(prefs.getInt("videoFps", 30))
                                mutableStateOf(prefs.getBoolean("momentsCaptionEnabled", false))
                                mutableStateOf(prefs.getBoolean("timeWatermarkEnabled", false))
                                mutableStateOf(prefs.getBoolean("brandFrameEnabled", false))
                                // When no frameStyle is stored, the style comes from
                                // brandFrameEnabled: "brand" if true, otherwise "none".
                                mutableStateOf(
                                        prefs.getString("frameStyle", null)
                                                ?: if (prefs.getBoolean("brandFrameEnabled", false)) "brand" else "none"
                                )
                                mutableIntStateOf(prefs.getInt("frameColorPolaroid", 0))
                                mutableIntStateOf(prefs.getInt("frameColorFilm", 0))
                                mutableIntStateOf(prefs.getInt("frameColorMinimal", 0))
                                mutableIntStateOf(prefs.getInt("frameColorOverlay", 0))
                                mutableStateOf(prefs.getBoolean("livePhotoEnabled", false))
                                mutableStateOf(prefs.getInt("liveDurationMs", 1000))
                                mutableStateOf(prefs.getBoolean("saveLocationEnabled", false))
                                mutableStateOf(prefs.getBoolean("cameraFacingFront", false))
                                mutableStateOf(prefs.getBoolean("privacyAgreed", false))
                                mutableStateOf(prefs.getBoolean("usageTipsShown", false))
                                mutableStateOf(prefs.getString("photogLastGender", "") ?: "")
                                mutableStateOf(prefs.getString("photogLastPoseIds", "") ?: "")
                                // Any finish mode other than "beauty" yields no beauty tools.
                                if (aiFinishMode.value != "beauty") {
                                        emptySet()
                                } else {
                                        val metrics =
                                                withContext(Dispatchers.Default) {
                                                        // Face analysis runs on Dispatchers.Default; a null
                                                        // result gives an empty tool set.
                                                        FrameInspector.analyzeFace(captured)
                                                }
                                        if (metrics == null) {
                                                emptySet()
                                        } else {
                                                val brightnessStdDev = metrics.brightnessStdDev
                                                val brightness = metrics.brightness
                                                val skinHighFreq = metrics.skinHighFreq
                                                val faceRatio = metrics.faceRatio
                                                // Pick the beauty tools whose thresholds this face crosses.
                                                val chosen =
                                                        buildSet<BeautyItem> {
                                                                if (faceRatio >= 0.78F) {
                                                                        add(BeautyItem.SLIM)
                                                                }
                                                                if (skinHighFreq >= 0.012F) {
                                                                        add(BeautyItem.SMOOTH)
                                                                }
                                                                if (skinHighFreq >= 0.02F) {
                                                                        add(BeautyItem.BLEMISH)
                                                                }
                                                                if (brightness <= 0.66F) {
                                                                        add(BeautyItem.WHITEN)
                                                                }
                                                                if (brightnessStdDev >= 0.14F) {
                                                                        add(BeautyItem.FILL)
                                                                }
                                                                if (metrics.leftEye != null && metrics.rightEye != null) {
                                                                        add(BeautyItem.EYE)
                                                                }
                                                                if (metrics.lips != null) {
                                                                        add(BeautyItem.LIP)
                                                                }
                                                        }
                                                // Any Throwable from formatting or logging is
                                                // swallowed, so the diagnostic log can never stop
                                                // the chosen set from being returned.
                                                try {
                                                        // String.format with no locale uses the default
                                                        // locale, so the decimal separator in the log can
                                                        // vary.
                                                        val ratioText = "%.3f".format(faceRatio)
                                                        val brightnessText = "%.3f".format(brightness)
                                                        val stdDevText = "%.3f".format(brightnessStdDev)
                                                        val skinText = "%.3f".format(skinHighFreq)
                                                        val joined = chosen.joinToString("+")
                                                        Log.i(
                                                                "MolaBeautyFace",
                                                                "美颜决策：脸长宽比=" + ratioText +
                                                                        "(瘦脸阈0.78) 亮度=" + brightnessText +
                                                                        "(美白阈0.66) 亮度标准差=" + stdDevText +
                                                                        "(补光阈0.14) 皮肤高频=" + skinText +
                                                                        "(磨皮阈0.012/祛瑕阈0.02) → 选中 " +
                                                                        (if (joined.isEmpty()) "无(这张脸不需要美颜)" else joined)
                                                        )
                                                } catch (_: Throwable) {}
                                                chosen
                                        }
                                }
                        }
                // Published before step 2. It is an empty set when there is no frame, the mode is
                // not beauty, or no face metrics came back.
                Telemetry.beautyTools.value = tools
                delay(500)
                Telemetry.setStep(2)
                val result: ShotPlan? =
                        if (captured == null) {
                                null
                        } else {
                                // Read before suspending, so the request gets the text as it was
                                // at this moment.
                                val requestText = Telemetry.requestText.value
                                // Bridges the thread-based request into the coroutine. The
                                // continuation goes to PlanResultCallback, and this coroutine
                                // stays suspended until that continuation is resumed.
                                suspendCancellableCoroutine<ShotPlan?> { cont ->
                                        val voiceStyle =
                                                if (TtsConfig.isAvailable(context)) {
                                                        CameraPrefs.Companion.getInstance(context).aiVoiceBroadcastStyle.value as String?
                                                } else {
                                                        null
                                                }
                                        val callback = PlanResultCallback(cont, 1)
                                        val request = CancelToken()
                                        // The background thread gets the application context
                                        // rather than the caller's context.
                                        val appContext = context.applicationContext
                                        Thread(
                                                        PlanRequestRunnable(
                                                                request,
                                                                appContext,
                                                                captured,
                                                                requestText,
                                                                voiceStyle,
                                                                callback,
                                                                0
                                                        )
                                                )
                                                .start()
                                        // The token is stored in Telemetry after the thread
                                        // starts, so other code can reach the request in flight.
                                        Telemetry.currentRequest = request
                                        // The same token goes to the cancellation handler, so
                                        // cancelling this coroutine hands the request to
                                        // CancelPlanRequest.
                                        cont.invokeOnCancellation(CancelPlanRequest(request, 1))
                                }
                        }
                // The step moves from 2 straight to 4; this method never sets step 3.
                Telemetry.setStep(4)
                delay(450)
                // The haptic cue fires before the result is published.
                vibrate(context)
                // The result is null when no frame was captured or the callback resumed with null.
                // Both branches end in the PlanReady phase; isFallback tells them apart.
                if (result != null) {
                        Telemetry.result.value = result
                        Telemetry.isFallback.value = false
                        Telemetry.setPhase(CameraStage.PlanReady)
                } else {
                        // No result from the service: show a random preset plan instead.
                        val fallback = FallbackPlans.presets.random()
                        Telemetry.result.value = fallback
                        Telemetry.isFallback.value = true
                        Telemetry.setPhase(CameraStage.PlanReady)
                }
        }

        /**
         * Chooses the vibrator by API level: from API 31 the VibratorManager default vibrator,
         * earlier the legacy vibrator service. From API 26 it uses a 180 ms one-shot effect at
         * default amplitude, and below that the legacy 180 ms call. Any Exception is swallowed, so
         * a missing service or a failed cast cannot stop runVariantZero from publishing the
         * result.
         */
        private fun vibrate(context: Context) {
                try {
                        val vibrator: Vibrator =
                                if (Build.VERSION.SDK_INT >= 31) {
                                        val mgr =
                                                context.getSystemService("vibrator_manager") as
                                                        VibratorManager
                                        mgr.getDefaultVibrator()
                                } else {
                                        @Suppress("DEPRECATION")
                                        context.getSystemService("vibrator") as Vibrator
                                }
                        if (Build.VERSION.SDK_INT >= 26) {
                                vibrator.vibrate(VibrationEffect.createOneShot(180L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                                @Suppress("DEPRECATION") vibrator.vibrate(180L)
                        }
                } catch (_: Exception) {}
        }
}
