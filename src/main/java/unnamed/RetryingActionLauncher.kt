/*
 * Starts one long-running collection of an event source within the launching coroutine scope, with
 * turn choosing how. create stores the scope it is given as value, and invokeSuspend wraps that
 * scope and the handler in a task object. Turn 0 hands a BackgroundTask to Flows.collect; any
 * other turn casts source to EventStream and subscribes an ActionTask. In both cases label becomes
 * 1 before the call. The result is Unit unless the call suspended.
 */
package unnamed

class RetryingActionLauncher(val source: EventSource, val handler: ActionHandler,
                                     completion: Continuation?, val turn: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label : Int = 0
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation?
        return when (turn) {
            0 -> (create(cont, scope) as RetryingActionLauncher).invokeSuspend(Unit)
            else -> (create(cont, scope) as RetryingActionLauncher).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation?, value: Any?): Continuation? {
        val launcher = when (turn) {
            0 -> RetryingActionLauncher(source, handler, completion, 0)
            else -> RetryingActionLauncher(source, handler, completion, 1)
        }
        launcher.scope = value
        return launcher
    }

    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so an instance not produced by
     * create cannot start.
     */
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        if (turn != 0) {
            // A resume at label 1 only rethrows a failure and returns Unit; any other nonzero
            // label is rejected.
            if (label != 0) {
                if (label != 1) {
                    throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                return outcome
            }
            ResultUtils.throwOnFailure(result)
            val coroutineScope = scope as CoroutineScope
            val task = ActionTask(coroutineScope, handler, null)
            label = 1
            // The cast throws if the given EventSource is not an EventStream.
            val status = (source as EventStream).subscribe(task, this)
            if (status === CoroutineSingletons.COROUTINE_SUSPENDED) outcome = CoroutineSingletons.COROUTINE_SUSPENDED
            return outcome
        }
        if (label != 0) {
            if (label != 1) {
                throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
            return outcome
        }
        ResultUtils.throwOnFailure(result)
        val coroutineScope = scope as CoroutineScope
        val task = BackgroundTask(coroutineScope, handler, null)
        label = 1
        val status = Flows.collect(this.source, task, this)
        if (status === CoroutineSingletons.COROUTINE_SUSPENDED) outcome = CoroutineSingletons.COROUTINE_SUSPENDED
        return outcome
    }

}
