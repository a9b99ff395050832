/*
 * Holds two suspend bodies and a wrapper that runs one of them. prefsInit acts only at the
 * countdown stage. It counts 3, 2, 1 through Telemetry.countdown and calls the callback. It then
 * migrates and reads settings in "mola_prefs" and closes the Telemetry flow. It closes it at once
 * after posting a delayed main-thread task, or after an 800 ms wait. runTapHighlight turns the
 * filter on, picks a palette, shows a highlight, moves the dot and then turns everything off.
 * PrefsInitCoroutine picks the body by constructor and ignores the scope it is invoked with.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

private suspend fun prefsInit(mode: CameraStage, callback: () -> Unit, context: Context) {
                    // For any other stage the function returns at once, so the callback never
                    // fires.
                    if (mode != CameraStage.Countdown) return

                    // Each value is shown for one second, so the callback comes about 3 s after
                    // start.
                    for (i in 3 downTo 1) {
                        Telemetry.countdown.intValue = i
                        delay(1000)
                    }

                    Telemetry.countdown.intValue = 0
                    // The callback runs before any preference work, so it does not wait on the
                    // disk reads below.
                    callback()

                    // The trace id is read once, after the countdown, and later decides which
                    // close branch runs.
                    val traceId = Telemetry.appliedFilter
                    val prefs = context.getSharedPreferences("mola_prefs", Context.MODE_PRIVATE)
                    // Each call opens its own editor and commits with apply, which updates the
                    // in-memory values at once and writes to disk later.
                    fun saveBool(key: String, value: Boolean) {
                        prefs.edit().putBoolean(key, value).apply()
                    }

                    // Every run writes false first, so lightTrailEnabled below always starts
                    // false.
                    saveBool("lightTrailEnabled", false)
                    val MAX_RES_GUARD_VER = 3
                    // A missing key reads as 0. A stored 2 resets maxResBroken and the fail count
                    // and stores 3, so later runs skip this block until the guard value is raised.
                    if (prefs.getInt("maxResGuardVer", 0) < MAX_RES_GUARD_VER) {
                        prefs.edit().putBoolean("maxResBroken", false).putInt("maxResFailCount", 0).putInt("maxResGuardVer", MAX_RES_GUARD_VER).apply()
                    }
                    // The glass frame and the time watermark are not kept on together. Because
                    // apply updates memory at once, the read of timeWatermarkEnabled below sees
                    // false.
                    if (prefs.getString("frameStyle", null) == "glass" && prefs.getBoolean("timeWatermarkEnabled", false)) {
                        saveBool("timeWatermarkEnabled", false)
                    }
                    val aspectRatio = mutableStateOf(prefs.getString("aspectRatio", "3:4") ?: "3:4")
                    val shutterCountdown = mutableIntStateOf(prefs.getInt("shutterCountdown", 0))
                    val showGuides = mutableStateOf(prefs.getBoolean("showGuideLines", false))
                    val showLevel = mutableStateOf(prefs.getBoolean("showLevel", false))
                    val shutterSoundEnabled = mutableStateOf(prefs.getBoolean("shutterSoundEnabled", true))
                    val multiFrameDenoise = mutableStateOf(prefs.getBoolean("multiFrameDenoiseEnabled", true))
                    val nightEnhance = mutableStateOf(prefs.getBoolean("nightEnhanceEnabled", true))
                    val flashMode = mutableStateOf(prefs.getString("flashMode", "off") ?: "off")
                    val nightModeEnabled = mutableStateOf(prefs.getBoolean("nightModeEnabled", false))
                    val resolutionRaw = mutableStateOf(prefs.getString("resolution", "12") ?: "12")
                    run {
                        val PREF_KEY = "resolution_forced_low_v1"
                        // Runs only until the flag is stored. The first run forces "12" whatever
                        // was saved, and later runs keep any value the user sets afterwards.
                        if (!prefs.getBoolean(PREF_KEY, false)) {
                            val prev = resolutionRaw.value
                            resolutionRaw.value = "12"
                            prefs.edit().putString("resolution", "12").apply()
                            prefs.edit().putBoolean(PREF_KEY, true).apply()
                            Log.i("MolaPrefs", "一次性迁移：拍摄分辨率 $prev → 12（强制回低档，规避 50MP 成片 OOM；用户之后可自行改回）")
                        }
                    }
                    val smartStyleMode = mutableStateOf(prefs.getString("smartStyleMode", "manual") ?: "manual")
                    val aiFinishMode = mutableStateOf(prefs.getString("aiFinishMode", "beauty") ?: "beauty")
                    val aiVoiceBroadcast = mutableStateOf(prefs.getBoolean("aiVoiceBroadcastEnabled", true))
                    val aiVoiceBroadcastStyle = mutableStateOf(prefs.getString("aiVoiceBroadcastStyle", "professional") ?: "professional")
                    val aiFramingEnabled = mutableStateOf(prefs.getBoolean("aiFramingEnabled", true))
                    val lightTrailEnabled = mutableStateOf(prefs.getBoolean("lightTrailEnabled", false))
                    val lightTrailMode = mutableStateOf(prefs.getString("lightTrailMode", "trail") ?: "trail")
                    val maxResBroken = mutableStateOf(prefs.getBoolean("maxResBroken", false))
                    val videoModeUnsupported = mutableStateOf(prefs.getBoolean("videoModeUnsupported", false))
                    val videoQuality = mutableIntStateOf(prefs.getInt("videoQuality", 1080))
                    val videoFps = mutableIntStateOf(prefs.getInt("videoFps", 30))
                    val momentsCaptionEnabled = mutableStateOf(prefs.getBoolean("momentsCaptionEnabled", false))
                    val timeWatermarkEnabled = mutableStateOf(prefs.getBoolean("timeWatermarkEnabled", false))
                    val brandFrameEnabled = mutableStateOf(prefs.getBoolean("brandFrameEnabled", false))
                    // With no stored style, the older brandFrameEnabled flag picks "brand" when
                    // true and "none" otherwise.
                    val frameStyle = mutableStateOf(
                        prefs.getString("frameStyle", null)
                            ?: (if (prefs.getBoolean("brandFrameEnabled", false)) "brand" else "none")
                    )
                    val frameColorPolaroid = mutableIntStateOf(prefs.getInt("frameColorPolaroid", 0))
                    val frameColorFilm = mutableIntStateOf(prefs.getInt("frameColorFilm", 0))
                    val frameColorMinimal = mutableIntStateOf(prefs.getInt("frameColorMinimal", 0))
                    val frameColorOverlay = mutableIntStateOf(prefs.getInt("frameColorOverlay", 0))
                    val livePhotoEnabled = mutableStateOf(prefs.getBoolean("livePhotoEnabled", false))
                    val liveDurationMs = mutableStateOf(prefs.getInt("liveDurationMs", 1000))
                    val saveLocationEnabled = mutableStateOf(prefs.getBoolean("saveLocationEnabled", false))
                    val cameraFacingFront = mutableStateOf(prefs.getBoolean("cameraFacingFront", false))
                    val hasAgreedPrivacy = mutableStateOf(prefs.getBoolean("privacyAgreed", false))
                    val hasShownUsageTips = mutableStateOf(prefs.getBoolean("usageTipsShown", false))
                    val photogLastGender = mutableStateOf(prefs.getString("photogLastGender", "") ?: "")
                    val photogLastPoseIds = mutableStateOf(prefs.getString("photogLastPoseIds", "") ?: "")
                    run {
                        val isLive = livePhotoEnabled.value
                        val livePreview = BeautyItemSet.enabled
                        // The live branch needs live photo on plus a trace id or
                        // BeautyItemSet.enabled. It closes the flow at once and posts
                        // the task to the main thread.
                        if (isLive && (traceId != null || livePreview)) {
                            // Extra live duration beyond 1000 ms delays the task. 3000 ms gives
                            // 2000 + 4800 = 6800 ms, and 1000 ms or less gives 4800 ms.
                            val defer = (liveDurationMs.value - 1000).coerceAtLeast(0).toLong()
                            Handler(Looper.getMainLooper()).postDelayed(TaskRunnable3(traceId, 0), defer + 4800L)
                            // The flow is closed right after posting, before the posted task runs.
                            Telemetry.close(false)
                        } else {
                            // If the coroutine is cancelled here, close(true) is never
                            // reached.
                            delay(800)
                            Telemetry.close(true)
                        }
                    }
}

private suspend fun runTapHighlight(index: Int, target: PaletteChoice, activeState: MutableState<Boolean>, shownState: MutableState<Boolean>) {
                    // The active flag is set before the filter and palette calls, and it is
                    // cleared last but one, after the highlight hides.
                    activeState.value = true
                    AdjustmentStore.setFilterEnabled(true)
                    // 未指定时使用 0.8
                    AdjustmentStore.selectPalette(index, target.intensity ?: 0.8f)
                    shownState.value = true
                    // The highlight shows for 650 ms before the dot moves, then for another 500
                    // ms, about 1150 ms in all.
                    delay(650)
                    AdjustmentStore.moveDot(target.dotX, target.dotY)
                    delay(500)
                    shownState.value = false
                    activeState.value = false
                    AdjustmentStore.setFilterEnabled(false)
}

/**
 * The launch block its callers build around the two bodies above: CameraFlowScreens.showFlowStage
 * (stage, completion, callback, context) runs prefsInit, and ComposeLambda kind 0 (index, pick,
 * active and shown states, completion) runs runTapHighlight. The completion is always null.
 */
class PrefsInitCoroutine private constructor(private val body: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * The body only captures the arguments, and nothing runs until invoke. The completion argument
     * is not used.
     */
    constructor(mode: CameraStage, completion: Continuation<*>?, callback: () -> Unit, context: Context) :
        this({ prefsInit(mode, callback, context) })

    constructor(index: Int, target: PaletteChoice, activeState: MutableState<Boolean>, shownState: MutableState<Boolean>, completion: Continuation<*>?) :
        this({ runTapHighlight(index, target, activeState, shownState) })

    /**
     * The scope argument is ignored, and the body runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = body()
}
