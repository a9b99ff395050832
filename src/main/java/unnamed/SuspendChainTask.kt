/*
 * Implements four coroutines in one restricted suspend state machine, picked by caseIndex. One
 * reruns a gesture block while a context is active. One reports press and release for a single
 * pointer. One yields supplied values until null, and one stores how a gesture ended in a
 * ValueRef. invoke builds a fresh instance through create and starts it with Unit. Between
 * suspensions the state lives in label, savedValue and receiver, whose meaning depends on the
 * case, so each branch writes them before every suspending call.
 */
package unnamed

import java.util.concurrent.CancellationException

class SuspendChainTask : RestrictedSuspendBlock, Invokable2 {
    /**
     * Resume point within the current case: 0 is the first run, and each higher value names the
     * suspending call to return from; an unknown value goes to Failures.illegalState and null is
     * returned.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the PointerScope across suspensions in cases 0, 1 and 3, and in case 2 the element
     * last handed to the sink.
     */
    @JvmField
    var savedValue: Any? = null

    @JvmField
    val caseIndex: Int

    /**
     * The gesture block, PressListener, ValueSupplier or ValueRef, cast per case.
     */
    @JvmField
    val block: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Used for cases 0 and 3, where receiver carries the ContextHandle or PointerPass into every
     * copy made by create.
     */
    constructor(receiver: Any?, block: Any?, completion: CoroutineFrame?, caseIndex: Int) : super(completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.block = block
    }

    /**
     * Leaves receiver null; case 1 later stores the down pointer there, and case 2 the sink passed
     * to create.
     */
    constructor(block: Any?, completion: CoroutineFrame?, caseIndex: Int) : super(completion) {
        this.caseIndex = caseIndex
        this.block = block
    }

    /**
     * Case 2 receives a ValueSink as first argument, the other cases a PointerScope; each call
     * runs a new copy, leaving this instance unchanged as a template.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        return when (caseIndex) {
            0 -> {
                val scope = p1 as PointerScope?
                (create(p2 as CoroutineFrame?, scope) as SuspendChainTask).invokeSuspend(unit)
            }
            1 -> {
                val scope = p1 as PointerScope?
                (create(p2 as CoroutineFrame?, scope) as SuspendChainTask).invokeSuspend(unit)
            }
            2 -> {
                val sink = p1 as ValueSink?
                (create(p2 as CoroutineFrame?, sink) as SuspendChainTask).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as PointerScope?
                (create(p2 as CoroutineFrame?, scope) as SuspendChainTask).invokeSuspend(unit)
            }
        }
    }

    /**
     * The value argument is the scope or sink handed to invoke; case 2 keeps it in receiver, the
     * others in savedValue, and the copy starts with label 0.
     */
    override fun create(completion: CoroutineFrame?, value: Any?): CoroutineFrame {
        val caseIndex = this.caseIndex
        val block = this.block
        return when (caseIndex) {
            0 -> {
                val r = SuspendChainTask(receiver as ContextHandle?, block as Invokable2?, completion, 0)
                r.savedValue = value
                r
            }
            1 -> {
                val r = SuspendChainTask(block as PressListener?, completion, 1)
                r.savedValue = value
                r
            }
            2 -> {
                val r = SuspendChainTask(block as ValueSupplier?, completion, 2)
                r.receiver = value
                r
            }
            else -> {
                val r = SuspendChainTask(receiver as PointerPass?, block as ValueRef?, completion, 3)
                r.savedValue = value
                r
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        // Final is the pass used for the waits for all pointers up in case 0 and for the follow-up
        // wait in case 3.
        val finalPass = PointerPass.Final
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val block = this.block
        when (caseIndex) {
            0 -> {
                // Repeats the gesture block while the context is active, waiting for all pointers to lift in between
                val context = this.receiver as ContextHandle?
                val label = this.label
                val scope: PointerScope?
                var failure: CancellationException? = null
                var step = 0
                // Maps the resume point to the next step: after the gesture (1) comes the wait,
                // and after either wait (2 or 3) the gesture runs again. A CancellationException
                // on resume from 1 or 2 jumps to step 0.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = savedValue as PointerScope?
                        step = 1
                    }
                    1 -> {
                        scope = savedValue as PointerScope?
                        try {
                            ResultChecks.throwOnFailure(result)
                            step = 2
                        } catch (e: CancellationException) {
                            failure = e
                            step = 0
                        }
                    }
                    2 -> {
                        scope = savedValue as PointerScope?
                        try {
                            ResultChecks.throwOnFailure(result)
                            step = 1
                        } catch (e: CancellationException) {
                            failure = e
                            step = 0
                        }
                    }
                    3 -> {
                        scope = savedValue as PointerScope?
                        ResultChecks.throwOnFailure(result)
                        step = 1
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // A cancellation is rethrown once the context is no longer active;
                            // while it is active the cancellation is absorbed and the loop
                            // restarts after all pointers lift.
                            if (!ActiveChecks.isActive(context)) {
                                throw failure!!
                            }
                            savedValue = scope
                            this.label = 3
                            if (PointerWaits.awaitAllUp(scope, finalPass, this) === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            if (!ActiveChecks.isActive(context)) {
                                // Checked before each gesture run, so the loop ends normally with
                                // Unit once the context stops being active.
                                return unit
                            }
                            try {
                                val gesture = block as Invokable2
                                savedValue = scope
                                this.label = 1
                                // label is 1 before the call so a later resume continues with the
                                // wait for all pointers up.
                                if (gesture.invoke(scope, this) === suspended) {
                                    return suspended
                                }
                                step = 2
                            } catch (e: CancellationException) {
                                failure = e
                                step = 0
                            }
                        }
                        else -> {
                            savedValue = scope
                            try {
                                this.label = 2
                                if (PointerWaits.awaitAllUp(scope, finalPass, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                failure = e
                                step = 0
                            }
                        }
                    }
                }
            }
            1 -> {
                // Reports the press, then waits until the pressed pointer is no longer down
                val listener = block as PressListener
                val label = this.label
                val down: PointerChange
                val scope: PointerScope
                var event: Any? = null
                var step: Int
                // Label 2 means an event arrived after the press: restore down and scope and go
                // straight to the id check.
                if (label == 2) {
                    down = receiver as PointerChange
                    scope = savedValue as PointerScope
                    ResultChecks.throwOnFailure(result)
                    event = result
                    step = 1
                } else {
                    val firstDown: Any?
                    if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        scope = savedValue as PointerScope
                        savedValue = scope
                        this.label = 1
                        // Scope is stored and label set to 1 first, so the resume lands in the
                        // label 1 branch with the first down as its result.
                        firstDown = DownWaits.awaitFirstDown(scope, this, 2)
                        if (firstDown === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        scope = savedValue as PointerScope
                        ResultChecks.throwOnFailure(result)
                        firstDown = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = firstDown as PointerChange
                    val downTime = down.uptime
                    // onPress fires once per run, right after the first down and before any later
                    // event is read.
                    listener.onPress()
                    step = 0
                }
                loop@ while (true) {
                    if (step != 0) {
                        val changes = (event as PointerFrame).changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index] as PointerChange
                            // Finding the same pointer still pressed sends the loop back to wait.
                            // For example, a frame where that pointer is still pressed keeps it
                            // waiting, while a frame where it is lifted or missing ends the scan.
                            if (PointerIdOps.same(change.id, down.id) && change.pressed) {
                                step = 0
                                continue@loop
                            }
                        }
                        // onRelease runs once and the coroutine finishes with Unit.
                        listener.onRelease()
                        return unit
                    }
                    savedValue = scope
                    // The down pointer is kept in receiver so the id comparison still works after
                    // a resume at label 2.
                    receiver = down
                    this.label = 2
                    event = scope.awaitEvent(PointerPass.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            2 -> {
                // Yields supplied values until the supplier returns null
                val label = this.label
                var element: Any? = null
                val sink: ValueSink
                var step: Int
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the element is the value just yielded, never null, so the loop
                    // asks the supplier for the next one.
                    element = savedValue
                    sink = receiver as ValueSink
                    ResultChecks.throwOnFailure(result)
                    step = 1
                } else {
                    ResultChecks.throwOnFailure(result)
                    sink = receiver as ValueSink
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        if (element == null) {
                            break
                        }
                        step = 0
                    } else {
                        val next = (block as ValueSupplier).invoke()
                        if (next != null) {
                            receiver = sink
                            savedValue = next
                            this.label = 1
                            // Returns the suspend marker whatever yieldValue returns, so each
                            // value costs one suspension; for supplier results a, b, null the sink
                            // gets a then b, and the coroutine ends with Unit.
                            sink.yieldValue(next, this)
                            return suspended
                        }
                        element = null
                        step = 1
                    }
                }
                return unit
            }
            else -> {
                // Waits until all pointers are up, or the gesture is released, consumed or leaves the bounds
                val ref = block as ValueRef
                val label = this.label
                val cancelled = GestureCancelled.INSTANCE
                val scope: PointerScope
                var finalEvent: Any? = null
                var firstEvent: Any? = null
                var step: Int
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = savedValue as PointerScope
                        step = 0
                    }
                    1 -> {
                        scope = savedValue as PointerScope
                        ResultChecks.throwOnFailure(result)
                        firstEvent = result
                        step = 1
                    }
                    2 -> {
                        scope = savedValue as PointerScope
                        ResultChecks.throwOnFailure(result)
                        finalEvent = result
                        step = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // Each round's first wait uses the PointerPass from receiver, and the
                            // follow-up wait in step 1 uses the Final pass.
                            val pass = receiver as PointerPass
                            savedValue = scope
                            this.label = 1
                            firstEvent = scope.awaitEvent(pass, this)
                            if (firstEvent === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val frame = firstEvent as PointerFrame
                            val changes = frame.changes
                            val size = changes.size
                            for (index in 0 until size) {
                                // The scan stops at the first change that has not gone up; only
                                // when every change went up is GestureUp stored, built from the
                                // first change.
                                if (!PointerChecks.changedToUp(changes[index] as PointerChange)) {
                                    // A frame type of 2 ends the wait with GestureReleased as soon
                                    // as a change has not gone up.
                                    if (frame.type == 2) {
                                        ref.value = GestureReleased.INSTANCE
                                        return unit
                                    }
                                    val count = changes.size
                                    for (other in 0 until count) {
                                        val change = changes[other] as PointerChange
                                        // Any consumed change, or one outside the scope bounds
                                        // extended by extendedPadding, cancels the gesture; all
                                        // changes are checked, not only the one that stopped the
                                        // scan.
                                        if (change.isConsumed() ||
                                            PointerChecks.isOutOfBounds(change, scope.bounds.size, scope.extendedPadding())
                                        ) {
                                            ref.value = cancelled
                                            return unit
                                        }
                                    }
                                    savedValue = scope
                                    this.label = 2
                                    // The same round then waits on the Final pass; a consumed
                                    // change there cancels, otherwise the loop goes back to step
                                    // 0.
                                    finalEvent = scope.awaitEvent(finalPass, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            ref.value = GestureUp(changes[0] as PointerChange)
                            return unit
                        }
                        else -> {
                            val changes = (finalEvent as PointerFrame).changes
                            val size = changes.size
                            for (index in 0 until size) {
                                if ((changes[index] as PointerChange).isConsumed()) {
                                    ref.value = cancelled
                                    return unit
                                }
                            }
                            // No consumed change: start another round with a wait on receiver's
                            // pass.
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
