/*
 * Runs one of two suspending steps for a LatestTransformFlow as a coroutine state machine, chosen
 * by which constructor built it. With caseIndex 0 it applies the owner's transform to the
 * collector argument and a stored input. With caseIndex 1 it collects the owner's source flow
 * through a LatestValueCollector in the given scope. invoke makes a fresh copy through create and
 * starts it with Unit.
 */
package unnamed

class TaskLauncher : SuspendBlock, Invokable2 {
    /**
     * 0 before the single suspending call and 1 after it; any other value goes to
     * Failures.illegalState and the result is null.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val caseIndex: Int

    @JvmField
    val owner: LatestTransformFlow

    @JvmField
    val argument: ValueCollector

    /**
     * For case 0 the value passed to the transform; for case 1 the TaskScope taken from create's
     * value argument.
     */
    @JvmField
    var input: Any? = null

    constructor(owner: LatestTransformFlow, argument: ValueCollector, input: Any?, completion: CoroutineFrame?) : super(2, completion) {
        this.caseIndex = 0
        this.owner = owner
        this.argument = argument
        this.input = input
    }

    constructor(owner: LatestTransformFlow, argument: ValueCollector, completion: CoroutineFrame?) : super(2, completion) {
        this.caseIndex = 1
        this.owner = owner
        this.argument = argument
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineFrame?
        return when (caseIndex) {
            0 -> (create(completion, scope) as TaskLauncher).invokeSuspend(unit)
            else -> (create(completion, scope) as TaskLauncher).invokeSuspend(unit)
        }
    }

    /**
     * Case 0 carries the stored input into the copy and ignores value; case 1 stores value as the
     * input.
     */
    override fun create(completion: CoroutineFrame?, value: Any?): CoroutineFrame {
        val caseIndex = this.caseIndex
        val argument = this.argument
        val owner = this.owner
        return when (caseIndex) {
            0 -> TaskLauncher(owner, argument, this.input, completion)
            else -> {
                val r = TaskLauncher(owner, argument, completion)
                r.input = value
                r
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        // Stays Unit when the call finished without suspending and becomes the suspend marker when
        // it did, so the caller can tell the two apart.
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val transform = this.owner.transform
                    val value = this.input
                    // Setting label first makes a resume run only throwOnFailure, so the transform
                    // is not called twice.
                    this.label = 1
                    if (transform.invokeWith(argument, value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = this.input as TaskScope?
                    val previous = ValueRef(0)
                    val operator: FlowOperatorBase = this.owner
                    val source = operator.source
                    // Collects the source flow, handing each value to the collector within this scope
                    val collector = LatestValueCollector(previous, scope, operator, argument, 0)
                    this.label = 1
                    if (source.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
