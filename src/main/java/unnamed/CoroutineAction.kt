package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several call sites; [kind] selects the action that runs,
 * the other fields hold that action's captured values and its locals across suspensions.
 */
class CoroutineAction : fp3, fd1<Any?, Any?, Any?> {
    /**
     * Values 0 to 8 each have a branch in j and l; any other value takes the final branch. The
     * shared constructor is called with 9 for that branch.
     */
    val kind: Int
    var first: Any? = null
    var fourth: Any? = null
    /**
     * Set once per constructor, so it carries only captured values, never state across
     * suspensions.
     */
    val fifth: Any?
    var extra: Any? = null
    var second: Any? = null
    var third: Any? = null
    /**
     * Resume point for the suspending kinds; kind 4 never suspends and stores the entry index here
     * instead.
     */
    var label: Int = 0

    constructor(
        entries: ArrayList<*>,
        index: Int,
        resetFlag: ld2<*>,
        activeState: ld2<*>,
        elapsedState: ld2<*>,
        positionState: ld2<*>,
        selectionState: ld2<*>,
        gm: gm0<*>
    ) : super(2, gm) {
        // Kind 4 never suspends; index is kept in label and read back in l as the entry index.
        kind = 4
        first = entries
        label = index
        fourth = resetFlag
        fifth = activeState
        extra = elapsedState
        second = positionState
        third = selectionState
    }

    /**
     * Each call runs on a fresh copy made by j, so label starts at 0, except for kind 4. Kind 4
     * returns unit whatever l returns.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = s04.a
        val scope = o as nn0
        val continuation = o1 as gm0<*>
        when (kind) {
            4 -> {
                (j(continuation, scope) as CoroutineAction).l(unit)
                return unit
            }
            else -> return (j(continuation, scope) as CoroutineAction).l(unit)
        }
    }

    /**
     * Builds a fresh instance from the captured fields and stores the receiver f where l later
     * reads its scope: extra for kinds 0, 2, 3, 8 and 9, second for 1, third for 6. Kinds 4, 5 and
     * 7 drop it.
     */
    override fun j(gm: gm0<*>, f: Any?): gm0<*> {
        val kind = this.kind
        val fifth = this.fifth
        when (kind) {
            0 -> {
                val action = CoroutineAction(second as pc0<*>, third as me<*, *>, fourth as ld2<*>, fifth as ld2<*>, gm)
                action.extra = f
                return action
            }
            1 -> {
                val action = CoroutineAction(third as Bitmap, fourth as pc1<*>, fifth as Context, gm)
                action.second = f
                return action
            }
            2 -> {
                val action = CoroutineAction(fifth as ld2<*>, second as ld2<*>, third as ld2<*>, gm)
                action.extra = f
                return action
            }
            3 -> {
                val action = CoroutineAction(
                    third as me<*, *>,
                    first as me<*, *>,
                    second as me<*, *>,
                    fourth as me<*, *>,
                    fifth as me<*, *>,
                    gm
                )
                action.extra = f
                return action
            }
            // Copies label as well, because for kind 4 it is the entry index rather than a resume
            // point.
            4 -> return CoroutineAction(
                first as ArrayList<*>,
                label,
                fourth as ld2<*>,
                fifth as ld2<*>,
                extra as ld2<*>,
                second as ld2<*>,
                third as ld2<*>,
                gm
            )
            5 -> return CoroutineAction(
                first as Context,
                fourth as ld2<*>,
                fifth as ld2<*>,
                extra as ld2<*>,
                second as ld2<*>,
                third as ld2<*>,
                gm
            )
            6 -> {
                val action = CoroutineAction(fourth as xd2, fifth as rc1<*, *>, gm)
                action.third = f
                return action
            }
            7 -> return CoroutineAction(
                first as Context,
                extra as pc1<*>,
                fourth as ld2<*>,
                fifth as ld2<*>,
                second as ld2<*>,
                third as ld2<*>,
                gm
            )
            8 -> {
                val action = CoroutineAction(
                    first as ju2,
                    second as gd1<*, *, *, *>,
                    third as rc1<*, *>,
                    fourth as rc1<*, *>,
                    fifth as rc1<*, *>,
                    gm,
                    8
                )
                action.extra = f
                return action
            }
            else -> {
                val action = CoroutineAction(
                    first as s33<*>,
                    second as m23,
                    third as r02,
                    fourth as z74,
                    fifth as View,
                    gm,
                    9
                )
                action.extra = f
                return action
            }
        }
    }

    override fun l(o: Any?): Any? {
        val kind = this.kind
        val accountService = AccountService
        var unit: Any? = s04.a
        // Every suspending call is compared with this marker by identity; returning it leaves
        // label set, so the next call to l resumes at the matching step.
        val suspended: Any? = on0.COROUTINE_SUSPENDED
        val fifth = this.fifth
        when (kind) {
            0 -> {
                val channel = second as pc0<*>
                val state = this.label
                val iterator: lx<*>
                val scope: nn0
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = first as lx<*>
                    scope = extra as nn0
                    re4.m(o)
                    hasNext = o
                } else {
                    re4.m(o)
                    scope = extra as nn0
                    iterator = channel.iterator()
                    // Locals are lost when l returns the suspended marker, so scope and iterator
                    // are saved into fields and restored in state 1.
                    extra = scope
                    first = iterator
                    this.label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val received = iterator.b()
                    // Pulls one more element without waiting; when present it replaces the one
                    // just received, so of two queued values only the later one is launched.
                    var latest = channel.g()
                    // A failed non-blocking receive means no newer element is waiting
                    if (latest is yc0) {
                        latest = null
                    }
                    val value = latest ?: received
                    val animatable = third as me<*, *>
                    val firstState = fourth as ld2<*>
                    val secondState = fifth as ld2<*>
                    // The launched ItemLaunchTask is not awaited; the loop asks for the next
                    // element straight away.
                    ia4.I(scope, null, ItemLaunchTask(value, animatable, firstState, secondState, null, 1), 3)
                    extra = scope
                    first = iterator
                    this.label = 1
                    hasNext = iterator.a(this)
                } while (hasNext !== suspended)
                return suspended
            }
            1 -> {
                val bitmap = third as Bitmap
                val scope = second
                val state = this.label
                var firstValue: Any? = null
                var secondValue: Any? = null
                run resumed@{
                    val secondTask: br0<*>
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                firstValue = extra
                                re4.m(o)
                                secondValue = o
                                return@resumed
                            }
                            h.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        secondTask = first as dr0<*>
                        re4.m(o)
                        firstValue = o
                    } else {
                        re4.m(o)
                        val onDone = fourth as pc1<*>
                        // Both tasks are started before either is awaited, so they run
                        // concurrently; the result pairs the first task's value with the second's.
                        val firstTask = ia4.q(scope as nn0, null, BitmapTask(bitmap, onDone, null, 7), 3)
                        val context = fifth as Context
                        secondTask = ia4.q(scope, null, BitmapTask(bitmap, context, null, 6), 3)
                        // Drops the scope reference once both tasks are started.
                        second = null
                        first = secondTask
                        this.label = 1
                        firstValue = firstTask.x(this)
                        if (firstValue === suspended) {
                            return suspended
                        }
                    }
                    second = null
                    first = null
                    // Holds the first result across the second suspension; state 2 restores it
                    // from here.
                    extra = firstValue
                    this.label = 2
                    secondValue = secondTask.i(this)
                    if (secondValue === suspended) {
                        return suspended
                    }
                }
                return mm2(firstValue, secondValue)
            }
            2 -> {
                var target = second as ld2<Bitmap?>
                val state = this.label
                val bitmap: Bitmap?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            target = fourth as ld2<Bitmap?>
                            re4.m(o)
                            val processed = o as Bitmap?
                            target.value = processed
                            return unit
                        }
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bitmap = first as Bitmap?
                    re4.m(o)
                } else {
                    re4.m(o)
                    val source = fifth as ld2<ImageFrame?>
                    val frame = source.value
                    // With no source frame the target is cleared at once, without the ai2.w wait.
                    if (frame == null) {
                        target.value = null
                        return unit
                    }
                    bitmap = frame.bitmap
                    extra = null
                    first = bitmap
                    this.label = 1
                    // The bitmap is kept in first across this wait and read back in state 1.
                    if (ai2.w(80L, this) === suspended) {
                        return suspended
                    }
                }
                val dispatcher = qt0.a
                val outputState = third as ld2<*>
                val task = BitmapTransformTask(bitmap, outputState, null, 0)
                extra = null
                first = null
                // State 2 reads target back from fourth, so it is stored there before suspending.
                fourth = target
                this.label = 2
                val result = ia4.W(dispatcher, task, this)
                if (result === suspended) {
                    return suspended
                }
                val processed = result as Bitmap?
                target.value = processed
                return unit
            }
            3 -> {
                val scope = extra
                // Each nested label ends one step. Label 1 falls through into step 2. Labels 2 to
                // 6 leave through the label after the step that suspended, so every step runs once
                // and in order.
                run afterStep6@{
                    run afterStep5@{
                        run afterStep4@{
                            run afterStep3@{
                                run afterStep2@{
                                    when (this.label) {
                                        0 -> {
                                            re4.m(o)
                                            // fifth is launched on its own and not awaited; the
                                            // sequence then animates third, first and second,
                                            // waits, and animates fourth. A flow wait sits between
                                            // first and second.
                                            val firstAnimatable = fifth as me<*, *>
                                            ia4.I(scope as nn0, null, AnimatableTask(4, firstAnimatable, null), 3)
                                            val animatable = third as me<*, *>
                                            val target = 1.0f
                                            val spec = v52.O(620, 2, ey0.a)
                                            extra = null
                                            this.label = 1
                                            if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                                                return suspended
                                            }
                                        }
                                        1 -> re4.m(o)
                                        2 -> {
                                            re4.m(o)
                                            return@afterStep2
                                        }
                                        3 -> {
                                            re4.m(o)
                                            return@afterStep3
                                        }
                                        4 -> {
                                            re4.m(o)
                                            return@afterStep4
                                        }
                                        5 -> {
                                            re4.m(o)
                                            return@afterStep5
                                        }
                                        6 -> {
                                            re4.m(o)
                                            return@afterStep6
                                        }
                                        else -> {
                                            h.q("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    val animatable = first as me<*, *>
                                    val target = 1.0f
                                    val spec = v52.O(1100, 2, ey0.a)
                                    extra = null
                                    this.label = 2
                                    if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                                        return suspended
                                    }
                                }
                                val flow = r03.N(SnapshotValueLambda(27))
                                val predicate = FirstValuePredicate(2, null, 0)
                                extra = null
                                this.label = 3
                                if (af4.x(flow, predicate, this) === suspended) {
                                    return suspended
                                }
                            }
                            val animatable = second as me<*, *>
                            val target = 1.0f
                            val spec = v52.O(450, 2, ey0.a)
                            extra = null
                            this.label = 4
                            if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                                return suspended
                            }
                        }
                        extra = null
                        this.label = 5
                        if (ai2.w(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    val animatable = fourth as me<*, *>
                    val target = 1.0f
                    val spec = v52.O(680, 2, ey0.b)
                    extra = null
                    this.label = 6
                    if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Reached only after all six steps finish; an exception from any step skips the
                // count update and onPlayed.
                val playCount = IntroState.playCount
                playCount.i(playCount.h() + 1)
                IntroState.onPlayed()
                return unit
            }
            4 -> {
                re4.m(o)
                // Sets the reset flag, clears the active flag and elapsed time, then moves the
                // position and clears the selection, all without suspending.
                StateSetters.setBoolean(fourth as ld2<*>, true)
                (fifth as ld2<Boolean>).value = false
                (extra as ld2<Long>).value = 0L
                val positionState = second as ld2<Long>
                val entries = first as ArrayList<*>
                // When no entry is found for the index, the position falls back to 0.
                val entry = gf0.w0(this.label, entries) as TimelineEntry?
                positionState.value = if (entry != null) entry.position else 0L
                (third as ld2<Any?>).value = null
                return unit
            }
            5 -> {
                val busyState = fourth as ld2<Boolean>
                val context = first as Context
                val state = this.label
                var payResult: Any? = null
                run paid@{
                    run authorized@{
                        val authResult: Any?
                        if (state != 0) {
                            if (state != 1) {
                                if (state == 2) {
                                    re4.m(o)
                                    payResult = o
                                    return@paid
                                }
                                h.q("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            re4.m(o)
                            authResult = o
                        } else {
                            re4.m(o)
                            // When the first session check passes, the flow goes straight to
                            // payment. When only AccountSession is logged in, the flow ends by
                            // clearing busy and showing the dialog instead of paying.
                            if (WeChatSession.isLoggedIn()) {
                                return@authorized
                            }
                            if (AccountSession.isLoggedIn()) {
                                busyState.value = false
                                (fifth as ld2<Boolean>).value = true
                                return unit
                            }
                            // Reached only when neither session is logged in; the login result
                            // decides whether payment follows.
                            Toast.makeText(context,
                                    "\u5f00\u901a\u4f1a\u5458\u524d\u8bf7\u5148\u767b\u5f55\u5fae\u4fe1", 0)
                                    .show()
                            this.label = 1
                            authResult = accountService.loginWithWeChat(context, this)
                            if (authResult === suspended) {
                                return suspended
                            }
                        }
                        val result = authResult as AuthResult
                        // Any result other than AuthSuccess ends the flow here with busy cleared;
                        // only AuthCancelled sets the message state.
                        if (result !is AuthSuccess) {
                            if (result is AuthFailure) {
                                // Durations follow Toast: 1 is LENGTH_LONG, used for failure text,
                                // and 0 is LENGTH_SHORT, used elsewhere.
                                Toast.makeText(context, result.message, 1).show()
                            }
                            if (result is AuthCancelled) {
                                val messageState = extra as ld2<String?>
                                messageState.value = "\u5fae\u4fe1\u6388\u6743\u672a\u5b8c\u6210"
                            }
                            busyState.value = false
                            return unit
                        }
                    }
                    val payment = ws1.l
                    val productState = second as ld2<*>
                    // Product and channel are read at pay time and may be null; they are passed on
                    // unchanged.
                    val product = productState.value as ProductOption?
                    val channel = (third as ld2<*>).value as PayChannel?
                    this.label = 2
                    payResult = payment.L(context, product, channel, this)
                    if (payResult === suspended) {
                        return suspended
                    }
                }
                val result = payResult as PayResult
                if (result is PaySuccess) {
                    Toast.makeText(context, "\u8d2d\u4e70\u6210\u529f\uff0c\u79ef\u5206\u5df2\u5230\u8d26", 0)
                            .show()
                } else if (result is PayFailure) {
                    Toast.makeText(context, result.message, 1).show()
                } else {
                    if (result !is PayCancelled) {
                        h.d()
                        return null
                    }
                    Toast.makeText(context, "\u5df2\u53d6\u6d88\u652f\u4ed8", 0).show()
                }
                // Busy is cleared alike for success, failure and cancellation.
                busyState.value = false
                return unit
            }
            6 -> {
                var mutatorMutex = fourth as xd2
                val state = this.label
                lateinit var mutex: zd2
                lateinit var mutator: ud2
                var blockResult: Any? = null
                run succeeded@{
                    lateinit var failure: Throwable
                    run failed@{
                        lateinit var block: rc1<gm0<*>, Any?>
                        if (state == 0) {
                            re4.m(o)
                            val element = (third as nn0).h().I(ws1.b)
                            val job = element as xs1
                            mutator = ud2(job)
                            val current = mutatorMutex.a
                            claim@ while (true) {
                                val previous = current.get() as ud2?
                                if (previous != null) {
                                    val priority = sd2.Default
                                    if (priority.compareTo(priority) < 0) {
                                        throw CancellationException("Current mutation had a higher priority")
                                    }
                                }
                                do {
                                    // The claim succeeds only if the slot still holds the value
                                    // just read; after a lost race the inner loop retries while
                                    // the slot is unchanged, otherwise the outer loop rereads it.
                                    if (current.compareAndSet(previous, mutator)) {
                                        if (previous != null) {
                                            // The previous holder is passed a cd0 before this one
                                            // waits for the mutex, so the slot never keeps two
                                            // claimants.
                                            previous.a.f(cd0("Mutation interrupted", 1))
                                        }
                                        mutex = mutatorMutex.b
                                        block = fifth as rc1<gm0<*>, Any?>
                                        // Taking the mutex can suspend, so mutator, mutex, block
                                        // and mutatorMutex go into fields that state 1 reads back.
                                        third = mutator
                                        first = mutex
                                        extra = block
                                        second = mutatorMutex
                                        this.label = 1
                                        if (mutex.e(this) === suspended) {
                                            return suspended
                                        }
                                        break@claim
                                    }
                                } while (current.get() === previous)
                            }
                        } else {
                            if (state != 1) {
                                if (state == 2) {
                                    mutatorMutex = extra as xd2
                                    mutex = first as zd2
                                    mutator = third as ud2
                                    try {
                                        re4.m(o)
                                        blockResult = o
                                        return@succeeded
                                    } catch (e: Throwable) {
                                        failure = e
                                        return@failed
                                    }
                                }
                                h.q("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            mutatorMutex = second as xd2
                            block = extra as rc1<gm0<*>, Any?>
                            mutex = first as zd2
                            mutator = third as ud2
                            re4.m(o)
                        }
                        try {
                            third = mutator
                            first = mutex
                            extra = mutatorMutex
                            // From here on, state 2 reads mutatorMutex from extra, not second, so
                            // this layout must match the restore in the state-2 branch.
                            second = null
                            this.label = 2
                            blockResult = block.invoke(this)
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                        if (blockResult === suspended) {
                            return suspended
                        }
                        return@succeeded
                    }
                    try {
                        val current = mutatorMutex.a
                        // Clears the slot only while it still holds this mutator; if a newer
                        // claimant has replaced it, the loop exits and leaves that claimant in
                        // place.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        mutex.h(null)
                        throw e
                    }
                }
                try {
                    val current = mutatorMutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    mutex.h(null)
                    throw e
                }
                // mutex.h(null) runs on every exit of kind 6: after a block that returns, after
                // one that throws, and when clearing the slot throws.
                mutex.h(null)
                return blockResult
            }
            7 -> {
                val context = first as Context
                val accountState = fifth as ld2<*>
                val state = this.label
                val loginResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(o)
                    loginResult = o
                } else {
                    re4.m(o)
                    val account = accountState.value as String?
                    val password = (second as ld2<*>).value as String?
                    this.label = 1
                    loginResult = accountService.login(account, password, this)
                    if (loginResult === suspended) {
                        return suspended
                    }
                }
                // loadingState is cleared for every login outcome; onSuccess runs only after
                // AuthSuccess.
                val result = loginResult as AuthResult
                if (result is AuthSuccess) {
                    Toast.makeText(context, "\u767b\u5f55\u6210\u529f", 0).show()
                    (extra as pc1<*>).invoke()
                } else if (result is AuthFailure) {
                    Toast.makeText(context, result.message, 1).show()
                }
                val loadingState = third as ld2<Boolean>
                loadingState.value = false
                return unit
            }
            8 -> {
                val pointerScope = first as ju2
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        re4.m(o)
                    } else {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    re4.m(o)
                    val scope = extra as nn0
                    val pressScope = qw2(pointerScope)
                    val onPress = second as gd1<*, *, *, *>
                    val firstCallback = third as rc1<*, *>
                    val secondCallback = fourth as rc1<*, *>
                    val thirdCallback = fifth as rc1<*, *>
                    // The scope and all callbacks are captured in one er3 handed to fu1.i; this
                    // kind suspends at most once.
                    val gesture = er3(scope, onPress, firstCallback, secondCallback, thirdCallback, pressScope, null)
                    this.label = 1
                    if (fu1.i(pointerScope, gesture, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val observer = fourth as z74
                val owner = third as r02
                val state = this.label
                var job: xs1? = null
                run completed@{
                    lateinit var failure: Throwable
                    run failed@{
                        if (state == 0) {
                            re4.m(o)
                            val scope = extra as nn0
                            job = null
                            var outcome: Any?
                            try {
                                // Without a durationScale no job is started and job stays null,
                                // which the cleanup checks for.
                                val durationScale = (first as s33<*>).a as kb2?
                                if (durationScale != null) {
                                    val scaleFlow = a84.a((fifth as View).context.applicationContext)
                                    val scale = (scaleFlow.value as Number).toFloat()
                                    durationScale.a.i(scale)
                                    job = ia4.I(scope, null, rj3(scaleFlow, durationScale, null, 5), 3)
                                } else {
                                    job = null
                                }
                                val recomposer = second as m23
                                // Kept in extra across the suspension; state 1 restores it for
                                // cleanup.
                                extra = job
                                this.label = 1
                                val runTask = l23(recomposer, null)
                                val context = this.b
                                val contextElement = wk4.u(context)
                                outcome = ia4.W(recomposer.a, db(recomposer, runTask, contextElement, null), this)
                            } catch (e: Throwable) {
                                failure = e
                                return@failed
                            }
                            if (outcome !== suspended) {
                                outcome = unit
                            }
                            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                                return suspended
                            }
                            return@completed
                        }
                        if (state != 1) {
                            h.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        job = extra as xs1?
                        try {
                            re4.m(o)
                            return@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Cleanup runs on both paths: the same job and observer calls come before
                    // rethrowing here and before returning below.
                    job?.f(null)
                    owner.h().Q(observer)
                    throw failure
                }
                job?.f(null)
                owner.h().Q(observer)
                return unit
            }
        }
    }

    constructor(channel: pc0<*>, animatable: me<*, *>, firstState: ld2<*>, secondState: ld2<*>, gm: gm0<*>) : super(2, gm) {
        kind = 0
        second = channel
        third = animatable
        fourth = firstState
        fifth = secondState
    }

    constructor(sourceState: ld2<*>, targetState: ld2<*>, outputState: ld2<*>, gm: gm0<*>) : super(2, gm) {
        kind = 2
        fifth = sourceState
        second = targetState
        third = outputState
    }

    constructor(mutatorMutex: xd2, block: rc1<*, *>, gm: gm0<*>) : super(2, gm) {
        kind = 6
        fourth = mutatorMutex
        fifth = block
    }

    constructor(
        context: Context,
        onSuccess: pc1<*>,
        unusedState: ld2<*>,
        accountState: ld2<*>,
        passwordState: ld2<*>,
        loadingState: ld2<*>,
        gm: gm0<*>
    ) : super(2, gm) {
        kind = 7
        first = context
        extra = onSuccess
        fourth = unusedState
        fifth = accountState
        second = passwordState
        third = loadingState
    }

    constructor(
        context: Context,
        busyState: ld2<*>,
        dialogState: ld2<*>,
        messageState: ld2<*>,
        productState: ld2<*>,
        channelState: ld2<*>,
        gm: gm0<*>
    ) : super(2, gm) {
        kind = 5
        first = context
        fourth = busyState
        fifth = dialogState
        extra = messageState
        second = productState
        third = channelState
    }

    constructor(bitmap: Bitmap, onDone: pc1<*>, context: Context, gm: gm0<*>) : super(2, gm) {
        kind = 1
        third = bitmap
        fourth = onDone
        fifth = context
    }

    /**
     * Used by kinds 8 and 9, which pass their kind explicitly; fields are filled in argument
     * order.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, gm: gm0<*>, kind: Int) : super(2, gm) {
        this.kind = kind
        first = o
        second = o1
        third = o2
        fourth = o3
        fifth = o4
    }

    /**
     * Parameter names do not match the fields. The first argument goes to third and the last to
     * fifth, matching the order in which kind 3 reads them.
     */
    constructor(
        secondAnimatable: me<*, *>,
        thirdAnimatable: me<*, *>,
        fourthAnimatable: me<*, *>,
        fifthAnimatable: me<*, *>,
        firstAnimatable: me<*, *>,
        gm: gm0<*>
    ) : super(2, gm) {
        kind = 3
        third = secondAnimatable
        first = thirdAnimatable
        second = fourthAnimatable
        fourth = fifthAnimatable
        fifth = firstAnimatable
    }
}
