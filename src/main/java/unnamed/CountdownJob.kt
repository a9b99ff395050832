package unnamed

import android.content.Context

/**
 * Countdown step: waits 1 second, decrements [remaining] and calls
 * [CameraOverlays.startCapture] when it reaches zero.
 */
suspend fun countdownJob(
    remaining: IllustrateQuota,
    context: Context,
    host: CaptureHost,
    gallery: CameraController,
    cache: CameraPrefs,
    scopeA: TaskScope,
    stateA: StateHolder<*>,
    stateB: StateHolder<*>,
    stateC: StateHolder<*>,
    stateD: StateHolder<*>,
    stateE: StateHolder<*>,
    stateF: StateHolder<*>,
    stateG: StateHolder<*>,
    scopeB: TaskScope,
    cameraRepo: BitmapSource,
    stateH: StateHolder<*>,
    stateI: StateHolder<*>,
) {
    // Capture starts only on the call that moves the count from 1 to 0, so counts already at zero
    // or below return at once.
    if (remaining.intValue() <= 0) return

    ComposeUtils.delayMillis(1000L)
    val left = remaining.intValue() - 1
    remaining.setIntValue(left)

    if (left == 0) {
        // These casts are unchecked and never fail here. A state holding another type fails later,
        // where its value is used.
        @Suppress("UNCHECKED_CAST")
        CameraOverlays.startCapture(
            cache, scopeA, scopeB, host, gallery,
            stateA as StateHolder<Boolean>,
            stateB as StateHolder<Boolean>,
            stateC as StateHolder<Boolean>,
            stateD as StateHolder<Boolean>,
            stateE as StateHolder<Boolean>,
            stateF as StateHolder<Boolean>,
            stateG as StateHolder<Any?>,
            stateH as StateHolder<Int>,
            stateI as StateHolder<Float>,
            cameraRepo, context
        )
    }
}
