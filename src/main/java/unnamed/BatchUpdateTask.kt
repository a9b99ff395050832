/*
 * Runs one of two timed sequences chosen by kind, and each branch casts the sixteen untyped fields
 * to the types it needs, so a field of the wrong type fails with a ClassCastException. Kind 0
 * advances a countdown by one tick per run and fires a capture through BitmapScaler when the
 * countdown reaches zero. Any other kind launches a staggered set of animation steps on an
 * ActivityScope, waits, then calls the callback held in context.
 */
package unnamed

import android.content.Context

class BatchUpdateTask(
    private val kind: Int,
    private val scope: Any,
    private val context: Any,
    private val dataA: Any,
    private val dataB: Any,
    private val dataC: Any,
    private val dataD: Any,
    private val dataE: Any,
    private val dataF: Any,
    private val dataG: Any,
    private val dataH: Any,
    private val dataI: Any,
    private val dataJ: Any,
    private val dataK: Any,
    private val dataL: Any,
    private val dataM: Any,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val countdown = scope as CountdownState
                // Counts down only from a positive value, and the value is read again after the
                // one-second wait; with current 1, remaining becomes 0 and the trigger fires,
                // while with 3 it only stores 2.
                if (countdown.current() > 0) {
                    BitmapPipeline.delay(1000)
                    val remaining = countdown.current() - 1
                    countdown.update(remaining)
                    if (remaining == 0) {
                        BitmapScaler.trigger(
                            context as Context,
                            dataA as Navigator,
                            dataB as ZoomInfo,
                            dataC as CameraPrefs,
                            dataD as ActivityScope,
                            dataE as ComposableFunction,
                            dataF as ComposableFunction,
                            dataG as ComposableFunction,
                            dataH as ComposableFunction,
                            dataI as ComposableFunction,
                            dataJ as ComposableFunction,
                            dataK as CaptureCallback,
                            dataL as ComposableFunction,
                            dataM as ComposableFunction,
                        )
                    }
                }
            }
            else -> {
                val owner = scope as ActivityScope
                FilterApplier.launch(owner, null, AnimationStep(6, dataA as AnimatedValue, null), 3)
                FilterApplier.launch(owner, null, { StepLaunchTask(0, this, dataB as AnimatedValue, dataC as AnimatedValue).run() }, 3)
                FilterApplier.launch(owner, null, { StepLaunchTask(1, this, dataD as AnimatedValue, dataE as AnimatedValue).run() }, 3)
                FilterApplier.launch(owner, null, { StepLaunchTask(2, this, dataF as AnimatedValue, dataG as AnimatedValue).run() }, 3)
                // Lanes 0 to 3 each get their own LaneLaunchTask over the same three lists dataH,
                // dataI and dataJ.
                for (lane in 0..3) {
                    FilterApplier.launch(owner, null, LaneLaunchTask(lane, dataH as List<Any?>, dataI as List<Any?>, dataJ as List<Any?>, null), 3)
                }
                FilterApplier.launch(owner, null, AnimationStep(15, dataL as AnimatedValue, null), 3)
                FilterApplier.launch(owner, null, AnimationStep(16, dataM as AnimatedValue, null), 3)
                FilterApplier.launch(owner, null, AnimationStep(17, dataK as AnimatedValue, null), 3)
                // The final callback waits a fixed 3050 ms, counted from when the launch calls
                // return.
                BitmapPipeline.delay(3050)
                (context as ComposableFunction1).invoke()
            }
        }
    }
}
