// Library bodies R8 had merged into unnamed/ActionCoroutine.kt's l, moved here from it as they stood: kind 3 is
// Compose UI's scroll-capture request, kinds 5 and 6 kotlinx.coroutines' stateIn sharing, kind 12 Compose foundation's
// text-classifier lookup and the last kind the cancel-previous session runner of Compose UI. They copy internals of
// the served libraries, can't compile against them, and nothing in the app constructs them. Not compiled.

// from unnamed/ActionCoroutine.kt, first-commit lines 267-291 (kind 3 of l)
            3 -> {
                // label records where this body stopped: 0 is the first entry, 1 means the gi0.a
                // call suspended and its value now comes back in result; every other value stops
                // at h.q and returns null.
                val state = label
                val bounds: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(result)
                    bounds = result
                } else {
                    re4.m(result)
                    val callback = firstCapture as gi0
                    val session = secondCapture as ScrollCaptureSession
                    val rect = thirdCapture as Rect
                    // The captured Rect's edges are copied in left, top, right, bottom order into
                    // the xq1 passed on as the requested area.
                    val requested = xq1(rect.left, rect.top, rect.right, rect.bottom)
                    // label is set to 1 before the call, so that if it suspends the next resume
                    // takes the state-1 branch and reads the bounds from result.
                    label = 1
                    bounds = gi0.a(callback, session, requested, this)
                    // On suspension the marker goes straight back to the caller, and the Consumer
                    // below runs only on the later resume.
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                (captured as Consumer<Any?>).accept(bw2.t(bounds as xq1))
                // Both paths reach the Consumer with the same bounds value, whether it came from
                // the direct call or from a resume.
                return unit
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 348-384 (kind 5 of l)
            5 -> {
                // thirdCapture is read before the label check because both the upstream path and
                // the reset path use it.
                val stateFlow = thirdCapture as ll3
                val state = label
                // Only label 1 is a valid resume point here: it follows a suspension of the
                // ordinal-0 call, which ends the body, so Unit is returned.
                if (state != 0) {
                    if (state == 1) {
                        re4.m(result)
                        return unit
                    }
                    h.q("call to 'resume' before 'invoke' with coroutine")
                } else {
                    re4.m(result)
                    // firstCapture's ordinal chooses the action: 0 runs upstream.d into stateFlow,
                    // 1 does nothing, 2 writes the captured value into stateFlow, and any other
                    // ordinal reaches h.d.
                    val ordinal = (firstCapture as ig3).ordinal
                    if (ordinal == 0) {
                        val upstream = secondCapture as a71
                        label = 1
                        if (upstream.d(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        val initial: Any? = captured
                        // A captured value identical to f52.l is refused with
                        // UnsupportedOperationException instead of being written through
                        // stateFlow.i.
                        if (initial === f52.l) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        // Example: ordinal 2 with a captured value of 0 calls stateFlow.i(null, 0)
                        // once and returns Unit without suspending.
                        stateFlow.i(null, initial)
                        return unit
                    }
                    h.d()
                }
                return null
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 385-442 (kind 6 of l)
            6 -> {
                val upstream = secondCapture as a71
                val stateFlow = thirdCapture as ll3
                val state = label
                // Labels 1, 3 and 4 each follow a call that ends the body, so resuming from them
                // returns Unit. Label 2 follows the subscription wait and falls through to the
                // upstream call below. Any other label is rejected.
                if (state != 0) {
                    if (state == 1) {
                        re4.m(result)
                        return unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            h.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        re4.m(result)
                        return unit
                    }
                    re4.m(result)
                } else {
                    re4.m(result)
                    val started = firstCapture as hl3
                    // firstCapture is compared by identity: jg3.a starts upstream at once, jg3.b
                    // waits first, and every other value takes the command-flow path.
                    if (started === jg3.a) {
                        label = 1
                        if (upstream.d(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (started !== jg3.b) {
                        // The command-flow path builds a flow from stateFlow.g() and gl3(started,
                        // null), passes it through d71 with the ye0 filter and two af4.q steps,
                        // then hands every value to a collector.
                        val subscriptionCount = stateFlow.g()
                        val commands = gl3(started, null)
                        val overflow = gx.SUSPEND
                        val channelFlow = wc0(commands, subscriptionCount, nz0.a, -2, overflow)
                        val filter = ye0(2, null, 2)
                        val distinct = af4.q(af4.q(d71(0, channelFlow, filter)))
                        // The collector is built with kind 5, the branch above, from upstream,
                        // stateFlow and the captured value.
                        val collector = ActionCoroutine(upstream, stateFlow, captured, null, 5)
                        label = 4
                        if (af4.o(distinct, collector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // For jg3.b the body first waits on stateFlow.g() with the xj predicate under
                    // label 2, then reaches the upstream call shared with the label-2 resume.
                    val subscriptionCount = stateFlow.g()
                    val predicate = xj(2, null, 3)
                    label = 2
                    if (af4.x(subscriptionCount, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Both the direct pass and the label-2 resume arrive here; label 3 makes a later
                // resume return Unit.
                label = 3
                if (upstream.d(stateFlow, this) !== suspended) {
                    return unit
                }
                return suspended
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 720-793 (kind 12 of l)
            12 -> {
                // Labels 0 and 1 share the lookup branch, with 1 meaning mutex.e suspended. Label
                // 2 resumes with a newly created classifier, and label 3 with the final value,
                // which is returned as is.
                val state = label
                val mutex: zd2
                val classifier: TextClassifier?
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            re4.m(result)
                            return result
                        }
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Before the label-2 suspension the mutex was kept in firstCapture, so it is
                    // recovered from there.
                    mutex = firstCapture as zd2
                    classifier = try {
                        re4.m(result)
                        result as TextClassifier?
                    } catch (error: Throwable) {
                        // A failure while taking the created classifier calls mutex.h(null) before
                        // rethrowing, the same call the success path makes further down.
                        mutex.h(null)
                        throw error
                    }
                } else {
                    val holder: ClassifierHolder
                    if (state != 0) {
                        holder = secondCapture as ClassifierHolder
                        mutex = firstCapture as zd2
                        re4.m(result)
                    } else {
                        re4.m(result)
                        // On first entry the holder comes from thirdCapture. It and its mutex are
                        // stored in secondCapture and firstCapture so they are still available
                        // after mutex.e suspends.
                        holder = thirdCapture as ClassifierHolder
                        mutex = holder.mutex
                        firstCapture = mutex
                        secondCapture = holder
                        label = 1
                        if (mutex.e(this) === suspended) {
                            return suspended
                        }
                    }
                    classifier = try {
                        val existing = holder.classifier
                        // A stored classifier is reused only while isDestroyed is false. Otherwise
                        // a ClassifierTask is run through re4.n with 300L.
                        if (existing != null && !existing.isDestroyed) {
                            existing
                        } else {
                            val task = ClassifierTask(holder, null, 7)
                            firstCapture = mutex
                            // Only the mutex is needed after the label-2 resume, so secondCapture
                            // is cleared.
                            secondCapture = null
                            label = 2
                            val created = re4.n(300L, task, this)
                            if (created === suspended) {
                                return suspended
                            }
                            created as TextClassifier?
                        }
                    } catch (error: Throwable) {
                        mutex.h(null)
                        throw error
                    }
                }
                // Every path that gets here calls mutex.h(null) before the ComputeTask runs, and
                // each exception path above makes the same call before rethrowing.
                mutex.h(null)
                val task = ComputeTask(classifier, captured as fd1, null, 25)
                // The captures are cleared before the last call, whose value is returned directly
                // or, if it suspends, through the label-3 branch.
                firstCapture = null
                secondCapture = null
                label = 3
                return re4.n(200L, task, this)
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 855-928 (kind else of l)
            else -> {
                // current holds the latest entry. Each run stores its own entry, and when it ends,
                // normally or by an exception, it clears current only while current still holds
                // that entry.
                val current = thirdCapture as AtomicReference<Any?>
                val state = label
                val entry: bf3
                val outcome: Any?
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = firstCapture as bf3
                    outcome = try {
                        re4.m(result)
                        result
                    } catch (error: Throwable) {
                        // The loop ends once compareAndSet clears current, or once current holds
                        // another entry, so a newer run's entry is never cleared.
                        while (!current.compareAndSet(entry, null) && current.get() === entry) {
                        }
                        throw error
                    }
                } else {
                    if (state != 0) {
                        entry = firstCapture as bf3
                        re4.m(result)
                    } else {
                        re4.m(result)
                        val scope = firstCapture as nn0
                        // The entry pairs af4.B of the scope's h() with what the secondCapture
                        // function returns for this scope; its b field is later passed to the
                        // captured block.
                        entry = bf3(af4.B(scope.h()), (secondCapture as rc1).invoke(scope))
                        // Cancel the previous run and wait for it before starting this one.
                        val previous = current.getAndSet(entry) as bf3?
                        if (previous != null) {
                            val job = previous.a
                            // entry is kept in firstCapture and label set to 1 before job.f and
                            // job.M, so a resume restores this run's entry.
                            firstCapture = entry
                            label = 1
                            job.f(null)
                            val joined = job.M(this)
                            // A join value that is not the suspension marker is treated as Unit,
                            // so only a real suspension returns early.
                            if ((if (joined === suspended) joined else unit) === suspended) {
                                return suspended
                            }
                        }
                    }
                    outcome = try {
                        val block = captured as fd1
                        val value = entry.b
                        firstCapture = entry
                        // With label 2 and entry saved, a resume takes the label-2 branch above,
                        // which applies the same clearing rule on failure.
                        label = 2
                        val invoked = block.invoke(value, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    } catch (error: Throwable) {
                        while (!current.compareAndSet(entry, null) && current.get() === entry) {
                        }
                        throw error
                    }
                }
                // Example: run A ends after run B stored its entry, so compareAndSet(A, null)
                // fails, get() returns B, and the loop stops with B still stored.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                return outcome
            }
