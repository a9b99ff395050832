/*
 * Kind 0 stores second in a ValueSlot and hands BitmapPipeline a reader of that slot, paired with
 * an action built from third. Any other kind runs a step under a 1500 ms limit and afterwards
 * releases the StepHandle unless input is locked.
 */
package unnamed

import kotlinx.coroutines.withTimeout

class TimedLoadTask(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val slot = first as ValueSlot
                slot.assign(second)
                val callback = ValueReader(slot, 4)
                val fail = SuspendAction(third as TriFunction, slot, null, 4)
                BitmapPipeline.combine(callback, fail)
            }
            else -> {
                val drag = third as InputPriority
                val caller = second as TargetState
                val step = first as StepHandle
                val locked = InputPriority.PreventUserInput
                try {
                    val placeholder = SuspendStep(caller, null, 19)
                    // When the limit expires, withTimeout cancels the step and throws
                    // TimeoutCancellationException, and the finally block still runs before run
                    // exits.
                    withTimeout(1500, placeholder)
                } finally {
                    // The step is released on every exit unless user input is blocked.
                    if (drag != locked) {
                        step.release()
                    }
                }
            }
        }
    }
}
