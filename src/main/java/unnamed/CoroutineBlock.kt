/*
 * Runs a coroutine body that calls source.process once, passing itself as the continuation, and
 * completes with Unit. If process suspends, the state machine returns the suspension marker and
 * finishes later in branch 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CoroutineBlock(
    val source: PlaybackHandler,
    completion: Continuation<Unit>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Resume point of the state machine.
    var label: Int = 0

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        // Any variant other than 0 is recreated as variant 1.
        return CoroutineBlock(this.source, completion as Continuation<Unit>?, if (this.variant == 0) 0 else 1)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // The work runs on a fresh instance from create, which ignores p1, so the receiver's own
        // label is never advanced by invoke.
        return (create(p2, p1) as CoroutineBlock).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The label is set before process is called, so a resume after suspension lands in
                // branch 1 instead of running process again.
                this.label = 1
                if (
                    this.source.process(this) ===
                        COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                // Only labels 0 and 1 are ever assigned, so any other value reaches this error
                // branch.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
