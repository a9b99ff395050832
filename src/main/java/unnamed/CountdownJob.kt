/*
 * Each call advances the countdown by at most one step. It returns at once without waiting once
 * the count is zero or below. The nine loosely typed states are cast to Boolean, Any?, Int and
 * Float only on the tick that reaches zero. They are then handed to startCapture together with
 * both scopes, the host, the controller, the bitmap source and the context.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Countdown step: waits 1 second, decrements [remaining] and calls
 * [CameraOverlays.startCapture] when it reaches zero.
 */
suspend fun countdownJob(
    remaining: MutableIntState,
    context: Context,
    host: CaptureHost,
    gallery: CameraController,
    cache: CameraPrefs,
    scopeA: CoroutineScope,
    stateA: MutableState<*>,
    stateB: MutableState<*>,
    stateC: MutableState<*>,
    stateD: MutableState<*>,
    stateE: MutableState<*>,
    stateF: MutableState<*>,
    stateG: MutableState<*>,
    scopeB: CoroutineScope,
    cameraRepo: BitmapSource,
    stateH: MutableState<*>,
    stateI: MutableState<*>,
) {
    // A finished or never-started countdown does nothing here, so capture cannot fire twice from
    // the same state.
    if (remaining.intValue <= 0) return

    ComposeUtils.delayMillis(1000L)
    val left = remaining.intValue - 1
    remaining.intValue = left

    // Example: remaining 1 becomes 0 after the wait and starts capture, while remaining 3 only
    // becomes 2.
    if (left == 0) {
        @Suppress("UNCHECKED_CAST")
        CameraOverlays.startCapture(
            cache, scopeA, scopeB, host, gallery,
            stateA as MutableState<Boolean>,
            stateB as MutableState<Boolean>,
            stateC as MutableState<Boolean>,
            stateD as MutableState<Boolean>,
            stateE as MutableState<Boolean>,
            stateF as MutableState<Boolean>,
            stateG as MutableState<Any?>,
            stateH as MutableState<Int>,
            stateI as MutableState<Float>,
            cameraRepo, context
        )
    }
}
