// Library branches that R8 merged into unnamed/CoroutineAction.kt, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CoroutineAction.kt, first-commit lines 131-135
            6 -> {
                // Only fourth and fifth go through the three-argument constructor. f is then
                // stored in third, which the kind-6 branch casts to nn0 on its first run to find
                // the job of the calling context.
                val action = CoroutineAction(fourth as xd2, fifth as rc1<*, *>, gm)
                action.third = f
                return action
            }

// from unnamed/CoroutineAction.kt, first-commit lines 145-170
            8 -> {
                // Kinds 8 and 9 copy all five slots into a new action through the general
                // constructor. f is stored in extra, which both branches read as their nn0 scope
                // when label is 0.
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
                // Kind 9 gets the same five slots, cast to the types its branch reads back: s33,
                // m23, r02, z74 and a View.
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

// from unnamed/CoroutineAction.kt, first-commit lines 549-667
            6 -> {
                // mutatorMutex is a var because a resumed run reloads it from second at label 1 or
                // from extra at label 2.
                var mutatorMutex = fourth as xd2
                // label records where the run resumes: 0 is the first call, 1 is after waiting on
                // the mutex, and 2 is after the block has suspended.
                val state = this.label
                lateinit var mutex: zd2
                lateinit var mutator: ud2
                var blockResult: Any? = null
                // Leaving through @succeeded reaches the clear-slot, release-mutex and return
                // path. Leaving through @failed reaches the same cleanup, but it then rethrows
                // failure.
                run succeeded@{
                    lateinit var failure: Throwable
                    run failed@{
                        lateinit var block: rc1<gm0<*>, Any?>
                        if (state == 0) {
                            re4.m(o)
                            val element = (third as nn0).h().I(ws1.b)
                            val job = element as xs1
                            // The new ud2 wraps the xs1 job taken from the context of third. A
                            // later caller that displaces this mutator calls f on that job through
                            // previous.a.
                            mutator = ud2(job)
                            val current = mutatorMutex.a
                            // claim tries to install mutator into the atomic slot mutatorMutex.a.
                            // Each pass rereads the current holder before it tries again.
                            claim@ while (true) {
                                val previous = current.get() as ud2?
                                if (previous != null) {
                                    val priority = sd2.Default
                                    if (priority.compareTo(priority) < 0) {
                                        throw CancellationException("Current mutation had a higher priority")
                                    }
                                }
                                // The inner loop retries the compare-and-set while the slot still
                                // holds previous. If another caller has swapped in a different
                                // ud2, the outer loop starts again from a fresh read.
                                do {
                                    if (current.compareAndSet(previous, mutator)) {
                                        if (previous != null) {
                                            // Once this mutator owns the slot, the displaced one
                                            // has f called on its job a, with a cd0 that carries
                                            // "Mutation interrupted".
                                            previous.a.f(cd0("Mutation interrupted", 1))
                                        }
                                        // Locals are parked in the object's slots before the
                                        // possible suspension so that label 1 can restore them:
                                        // first holds the mutex, second the holder, third the
                                        // mutator and extra the block.
                                        mutex = mutatorMutex.b
                                        block = fifth as rc1<gm0<*>, Any?>
                                        third = mutator
                                        first = mutex
                                        extra = block
                                        second = mutatorMutex
                                        this.label = 1
                                        // If mutex.e suspends, the run resumes at label 1 once it
                                        // holds the mutex. Otherwise it falls through and invokes
                                        // the block directly.
                                        if (mutex.e(this) === suspended) {
                                            return suspended
                                        }
                                        break@claim
                                    }
                                } while (current.get() === previous)
                            }
                        } else {
                            // Label 2 means the block suspended earlier and o now holds its
                            // result. That result is checked and handed to the success path as
                            // blockResult.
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
                                // Any label other than 0, 1 or 2 is an out-of-order resume. The
                                // run reports it through h.q and returns null.
                                h.q("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Label 1 restores the four locals from the slots where the first run
                            // stored them.
                            mutatorMutex = second as xd2
                            block = extra as rc1<gm0<*>, Any?>
                            mutex = first as zd2
                            mutator = third as ud2
                            re4.m(o)
                        }
                        // The slots are re-saved for label 2 in a new layout: extra now holds the
                        // xd2 holder instead of the block, and second is cleared.
                        try {
                            third = mutator
                            first = mutex
                            extra = mutatorMutex
                            second = null
                            this.label = 2
                            blockResult = block.invoke(this)
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                        // A suspended block returns the suspension marker here. Its result then
                        // arrives later at label 2.
                        if (blockResult === suspended) {
                            return suspended
                        }
                        return@succeeded
                    }
                    // The failure path clears the slot only while it still holds this mutator, so
                    // it never removes a newer one. throw failure lands in the catch, which
                    // releases the mutex once and rethrows.
                    try {
                        val current = mutatorMutex.a
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        mutex.h(null)
                        throw e
                    }
                }
                // This is the same conditional clearing on success. The mutex is released in the
                // catch only if the clearing throws; otherwise it is released just before
                // returning.
                try {
                    val current = mutatorMutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    mutex.h(null)
                    throw e
                }
                mutex.h(null)
                return blockResult
            }

// from unnamed/CoroutineAction.kt, first-commit lines 703-798
            8 -> {
                // Kind 8 runs one call on the ju2 in first and keeps nothing else across its
                // single suspension point.
                val pointerScope = first as ju2
                val state = this.label
                // Label 1 only checks o after fu1.i resumes and then returns unit. Any other
                // nonzero label is reported through h.q and yields null.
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
                    // The er3 gesture gets the scope from extra, the gd1 from second, the three
                    // rc1 slots in order and a qw2 built over the pointer scope.
                    val pressScope = qw2(pointerScope)
                    val onPress = second as gd1<*, *, *, *>
                    val firstCallback = third as rc1<*, *>
                    val secondCallback = fourth as rc1<*, *>
                    val thirdCallback = fifth as rc1<*, *>
                    val gesture = er3(scope, onPress, firstCallback, secondCallback, thirdCallback, pressScope, null)
                    this.label = 1
                    // If fu1.i suspends, the marker is returned and the run comes back at label 1.
                    // Otherwise unit is returned.
                    if (fu1.i(pointerScope, gesture, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                // observer and owner are kept so that both exit paths can remove the observer
                // through owner.h().Q.
                val observer = fourth as z74
                val owner = third as r02
                val state = this.label
                // job is cancelled with f(null) on every exit that follows a completed first step
                // or a resume. When first.a is null it stays null and nothing is cancelled.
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
                                // When first.a holds a kb2, the current value of the a84.a flow is
                                // applied at once through durationScale.a.i. Then a job is
                                // launched with ia4.I to run rj3 over the flow and the holder.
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
                                // The job goes into extra before the suspending call so that label
                                // 1 can reload it for cleanup.
                                extra = job
                                this.label = 1
                                val runTask = l23(recomposer, null)
                                val context = this.b
                                val contextElement = wk4.u(context)
                                // ia4.W runs db with the m23 in second, an l23 task and an element
                                // taken from this coroutine's context b by wk4.u.
                                outcome = ia4.W(recomposer.a, db(recomposer, runTask, contextElement, null), this)
                            } catch (e: Throwable) {
                                failure = e
                                return@failed
                            }
                            // Any result that is not the suspension marker becomes unit, so the
                            // following test is true only when the call actually suspended.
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
                        // On resume the job comes back from extra. It may be null if first.a held
                        // no kb2.
                        job = extra as xs1?
                        try {
                            re4.m(o)
                            return@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // On failure the scale job is cancelled and the observer removed, and only
                    // then is the exception rethrown.
                    job?.f(null)
                    owner.h().Q(observer)
                    throw failure
                }
                // The success path does the same cleanup as the failure path before it returns
                // unit.
                job?.f(null)
                owner.h().Q(observer)
                return unit
            }

// from unnamed/CoroutineAction.kt, first-commit lines 817-821
    constructor(mutatorMutex: xd2, block: rc1<*, *>, gm: gm0<*>) : super(2, gm) {
        // This constructor fills only kind, fourth and fifth. The remaining slots stay unset until
        // the caller assigns third, as the kind-6 copy does.
        kind = 6
        fourth = mutatorMutex
        fifth = block
    }

// from unnamed/CoroutineAction.kt, first-commit lines 866-877
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, gm: gm0<*>, kind: Int) : super(2, gm) {
        // The general constructor takes its kind from the caller and stores o through o4 in first
        // through fifth, in argument order.
        this.kind = kind
        first = o
        second = o1
        third = o2
        fourth = o3
        fifth = o4
    }
