// App bodies of unnamed/ActionCoroutine.kt's l (kinds 0, 1, 2, 4, 7, 8, 9, 11, 13 and 14), moved here from it as they
// stood: nothing in the app constructs these kinds (the album builds kind 10 alone), and most use classes that are in
// none of the sources (GestureBlock, RecognitionTask, ThumbnailTask, TrackingTask, SnapshotReader, FlowPredicate,
// DecodeTask, SubjectTracker, SubjectFeature, TrackingState, ComputeTask, ClassifierTask, LoadTask, TextQuery), so they
// cannot compile. Not compiled; they go back into the file once those classes are known.

// from unnamed/ActionCoroutine.kt, first-commit lines 162-181 (kind 0 of l)
            0 -> {
                // label records where this body resumes: 0 on first entry, 1 after f9.x suspended.
                // Any other value goes to the error path below.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // This is reached for any label other than 0 or 1. The message goes to h.q
                        // and the body returns null instead of going on.
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(result)
                } else {
                    re4.m(result)
                    val scope = firstCapture as yb
                    val block = GestureBlock(scope, secondCapture as rc1, thirdCapture as fb, captured as nz1, null, 0)
                    // label is set before the call. If f9.x suspends, the next entry then takes
                    // the state-1 branch and does not build a second GestureBlock.
                    label = 1
                    // This is an identity check against the suspended marker. If f9.x suspends,
                    // the marker is handed back and the body is entered again later with the
                    // call's result. If it does not suspend, execution falls through at once.
                    if (f9.x(block, this) === suspended) {
                        return suspended
                    }
                }
                // The resumed path and the non-suspending path both end here, with h.p and a null
                // result.
                h.p()
                return null
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 182-212 (kind 1 of l)
            1 -> {
                // The cast comes before the state check because the first-entry path and the
                // resumed path both need animatable.
                val animatable = secondCapture as me
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(result)
                } else {
                    re4.m(result)
                    // If ur1.l reports that firstCapture already matches animatable.e's current
                    // value, the body returns unit at once. It neither suspends nor invokes the
                    // callback.
                    if (ur1.l(firstCapture, animatable.e.getValue())) {
                        return unit
                    }
                    val target = firstCapture
                    // thirdCapture is read only on first entry, so the sf used for the call is the
                    // one present when the body started.
                    val spec = (thirdCapture as ld2).getValue() as sf
                    // The trailing 12 passed to me.c is kept as it stands. label 1 makes a resume
                    // skip straight to the callback.
                    label = 1
                    if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read after me.c has finished, so any value stored while
                // suspended is the one used. A null callback is skipped.
                val callback = (captured as ld2).getValue() as rc1?
                if (callback != null) {
                    callback.invoke(animatable.d())
                }
                return unit
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 213-266 (kind 2 of l)
            2 -> {
                val state = label
                // delayDone separates the two middle resume points. Resuming at label 2 sets it,
                // so the wait is not run again. Resuming at label 1 leaves it false, so the wait
                // runs next.
                var delayDone = false
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            // Label 3 means the last me.c call has finished, so only the
                            // secondCapture callback is left to run.
                            if (state == 3) {
                                re4.m(result)
                                (secondCapture as pc1).invoke()
                                return unit
                            }
                            h.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        re4.m(result)
                        delayDone = true
                    } else {
                        re4.m(result)
                    }
                } else {
                    re4.m(result)
                    // If thirdCapture's value is true, the whole sequence is skipped and nothing
                    // is invoked.
                    if ((thirdCapture as ld2).getValue() as Boolean) {
                        return unit
                    }
                    val animatable = firstCapture as me
                    label = 1
                    if (animatable.e(this, 1.0f) === suspended) {
                        return suspended
                    }
                }
                if (!delayDone) {
                    // The captured flag picks the value passed to ai2.w. If it is true, 4000L is
                    // passed; if false, 2000L.
                    val duration = if ((captured as ld2).getValue() as Boolean) 4000L else 2000L
                    label = 2
                    if (ai2.w(duration, this) === suspended) {
                        return suspended
                    }
                }
                val animatable = firstCapture as me
                val spec = v52.O(300, 6, null)
                label = 3
                // The callback runs below when me.c completes without suspending. When it
                // suspends, the state-3 branch runs the callback instead, so each path runs it
                // once.
                if (me.c(animatable, 0.0f, spec, null, this, 12) === suspended) {
                    return suspended
                }
                (secondCapture as pc1).invoke()
                return unit
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 292-347 (kind 4 of l)
            4 -> {
                val image = captured as InputImage
                // The scope is read once. It is needed only on first entry, where both tasks are
                // created.
                val scope = thirdCapture as nn0?
                val state = label
                val firstValue: Any?
                val secondValue: Any?
                if (state != 0 && state != 1) {
                    // States 0 and 1 share the branch that awaits. State 2 only has to take the
                    // first result back from firstCapture and the second from result.
                    if (state != 2) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    firstValue = firstCapture
                    re4.m(result)
                    secondValue = result
                } else {
                    val pending: br0
                    val awaitedFirst: Any?
                    if (state != 0) {
                        pending = secondCapture as dr0
                        re4.m(result)
                        awaitedFirst = result
                    } else {
                        re4.m(result)
                        // Both tasks are created before either is awaited. They differ only in the
                        // 1 and 2 passed to RecognitionTask. The second handle is kept in
                        // secondCapture so it survives a suspension on the first await.
                        val firstTask = ia4.q(scope, null, RecognitionTask(image, null, 1), 3)
                        pending = ia4.q(scope, null, RecognitionTask(image, null, 2), 3)
                        thirdCapture = null
                        secondCapture = pending
                        label = 1
                        awaitedFirst = firstTask.x(this)
                        if (awaitedFirst === suspended) {
                            return suspended
                        }
                    }
                    // Captures that are no longer needed are cleared. The first result is then
                    // parked in firstCapture, so a resume at label 2 can rebuild the pair.
                    thirdCapture = null
                    secondCapture = null
                    firstCapture = awaitedFirst
                    label = 2
                    val awaitedSecond = pending.i(this)
                    if (awaitedSecond === suspended) {
                        return suspended
                    }
                    firstValue = awaitedFirst
                    secondValue = awaitedSecond
                }
                // The pair is ordered first task, then second task, whichever path reached here.
                return mm2(firstValue, secondValue)
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 443-475 (kind 7 of l)
            7 -> {
                val source = secondCapture as ImageSource
                val bitmapState = thirdCapture as ld2
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(result)
                    loaded = result
                } else {
                    re4.m(result)
                    // If bitmapState already holds a Bitmap, nothing is loaded and the map is not
                    // touched.
                    if ((bitmapState.getValue() as Bitmap?) != null) {
                        return unit
                    }
                    val task = ThumbnailTask(captured as Context, source, null, 2)
                    label = 1
                    loaded = ia4.W(wp0.c, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A null load leaves both the map and bitmapState unchanged. A non-null Bitmap is
                // first stored under source.key, then published to bitmapState.
                val bitmap = loaded as Bitmap?
                if (bitmap != null) {
                    (firstCapture as MutableMap<Any?, Any?>).put(source.key, bitmap)
                    bitmapState.setValue(bitmap)
                }
                return unit
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 476-536 (kind 8 of l)
            8 -> {
                val state = label
                val ref: p33
                val scope: nn0
                // phase 0 runs TrackingTask next. phase 1 checks ref.a and may wait on the flow.
                var phase: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            h.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ref = secondCapture as p33
                        scope = firstCapture as nn0
                        re4.m(result)
                        // A resume at label 2 goes back to phase 0, so the tracking task runs
                        // again.
                        phase = 0
                    } else {
                        ref = secondCapture as p33
                        scope = firstCapture as nn0
                        re4.m(result)
                        // A resume at label 1 goes on to the ref.a check.
                        phase = 1
                    }
                } else {
                    re4.m(result)
                    scope = firstCapture as nn0
                    ref = p33()
                    // ref.a starts at 1.0f. The first phase-1 check therefore returns to phase 0
                    // without waiting, unless ref.a became 0.0f while TrackingTask held ref.
                    ref.a = 1.0f
                    phase = 0
                }
                // The only way out of this loop is a break when a call suspends. While calls
                // complete without suspending, the two phases keep alternating.
                while (true) {
                    if (phase != 0) {
                        if (ref.a == 0.0f) {
                            val flow = r03.N(SnapshotReader(scope, 14))
                            val predicate = FlowPredicate(2, null)
                            // scope and ref are saved before each suspension, because both resume
                            // branches read them back from firstCapture and secondCapture.
                            firstCapture = scope
                            secondCapture = ref
                            label = 2
                            if (af4.x(flow, predicate, this) === suspended) {
                                break
                            }
                            phase = 0
                        } else {
                            phase = 0
                        }
                    } else {
                        val task = TrackingTask(thirdCapture as ld2, captured as cp1, ref, scope, 5)
                        firstCapture = scope
                        secondCapture = ref
                        label = 1
                        if (u31.b0(task, this) === suspended) {
                            break
                        }
                        phase = 1
                    }
                }
                // This is reached only through a break, so the body returns the suspended marker
                // here in every case.
                return suspended
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 537-562 (kind 9 of l)
            9 -> {
                val state = label
                val target: ld2
                val decoded: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = firstCapture as ld2
                    re4.m(result)
                    decoded = result
                } else {
                    re4.m(result)
                    target = captured as ld2
                    val task = DecodeTask(secondCapture as Context, thirdCapture as Uri, null, 4)
                    // target moves into firstCapture before suspending. The label-1 branch reads
                    // it from there, not from captured.
                    firstCapture = target
                    label = 1
                    decoded = ia4.W(wp0.c, task, this)
                    if (decoded === suspended) {
                        return suspended
                    }
                }
                // A null decode result is also written, so the state is cleared rather than left
                // unchanged.
                target.setValue(decoded as Bitmap?)
                return unit
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 600-719 (kind 11 of l)
            11 -> {
                val state = label
                val picking = TrackingState.Picking
                val reference: SubjectFeature?
                var found: Any? = null
                val region: Region
                var step: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            h.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        reference = secondCapture as SubjectFeature?
                        region = firstCapture as Region
                        re4.m(result)
                        found = result
                        step = 2
                    } else {
                        reference = secondCapture as SubjectFeature?
                        region = firstCapture as Region
                        re4.m(result)
                        step = 1
                    }
                } else {
                    re4.m(result)
                    // Identity comparison: the body runs only when thirdCapture is exactly
                    // TrackingState.Picking.
                    if ((thirdCapture as TrackingState?) !== picking) {
                        return unit
                    }
                    // Without a starting region there is nothing to adjust, so the body ends at
                    // once.
                    region = SubjectTracker.region.getValue() as Region? ?: return unit
                    reference = SubjectTracker.reference
                    // step 0 checks the state and waits 300L. Step 1 computes a feature from the
                    // current frame. Step 2 applies the found feature to the region.
                    step = 0
                }
                // Follows the picked subject while picking is active.
                while (true) {
                    if (step == 0) {
                        // The state is checked again on every pass. Once it is no longer Picking,
                        // the coroutine ends with unit.
                        if (SubjectTracker.currentState() === picking) {
                            firstCapture = region
                            secondCapture = reference
                            label = 1
                            if (ai2.w(300L, this) === suspended) {
                                break
                            }
                            step = 1
                            continue
                        }
                        return unit
                    }
                    if (step == 1) {
                        // If reference or the frame is null, no computation happens and the loop
                        // goes back to step 0.
                        if (reference != null) {
                            val frame = (captured as pc1).invoke() as Bitmap?
                            if (frame != null) {
                                val task = ComputeTask(frame, reference, null, 24)
                                firstCapture = region
                                secondCapture = reference
                                label = 2
                                found = ia4.W(qt0.a, task, this)
                                if (found === suspended) {
                                    break
                                }
                                step = 2
                                continue
                            }
                        }
                        step = 0
                        continue
                    }
                    val feature = found as SubjectFeature?
                    if (feature != null) {
                        val size = feature.size
                        // reference is non-null here, because step 2 is reached, fresh or resumed
                        // at label 2, only from inside the reference != null branch.
                        var referenceSize = reference!!.size
                        // The floor keeps the division finite. A reference size of 0 becomes
                        // 0.001, so a feature size of 0.01 gives a ratio of 10 before r03.k.
                        if (referenceSize < 0.001f) {
                            referenceSize = 0.001f
                        }
                        // Example: a feature size of 0.2 against a reference size of 0.1 gives a
                        // ratio of 2.0. That ratio is passed to r03.k with the bounds 0.5f and
                        // 2.0f.
                        val scale = r03.k(size / referenceSize, 0.5f, 2.0f)
                        val x = feature.x
                        val referenceX = reference.x
                        // Each edge comes from the region's edge, the reference coordinate, the
                        // scale and the feature coordinate. The x values are used for left and
                        // right, the y values for top and bottom.
                        val left = e00.b(region.left, referenceX, scale, x)
                        val y = feature.y
                        val referenceY = reference.y
                        val top = e00.b(region.top, referenceY, scale, y)
                        val right = e00.b(region.right, referenceX, scale, x)
                        val bottom = e00.b(region.bottom, referenceY, scale, y)
                        // previous starts as the freshly computed region. If the shared state
                        // holds a Region, that value replaces it. With no stored region, the blend
                        // below is taken against the computed region itself.
                        var previous = Region(left, top, right, bottom)
                        val regionState = SubjectTracker.region
                        val current = regionState.getValue() as Region?
                        if (current != null) {
                            previous = current
                        }
                        // Smooth towards the new position and keep it inside the unit square.
                        regionState.setValue(
                            Region(
                                r03.k(e00.b(left, previous.left, 0.45f, previous.left), 0.0f, 1.0f),
                                r03.k(e00.b(top, previous.top, 0.45f, previous.top), 0.0f, 1.0f),
                                r03.k(e00.b(right, previous.right, 0.45f, previous.right), 0.0f, 1.0f),
                                r03.k(e00.b(bottom, previous.bottom, 0.45f, previous.bottom), 0.0f, 1.0f)
                            )
                        )
                    }
                    // Whether or not a feature was found, control returns to step 0. The state is
                    // then checked again and the next wait begins.
                    step = 0
                }
                // This is reached only through a break, after a call returned the suspended
                // marker.
                return suspended
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 794-820 (kind 13 of l)
            13 -> {
                val state = label
                val scope: ky2
                val produced: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = secondCapture as ky2
                    re4.m(result)
                    produced = result
                } else {
                    scope = firstCapture as ky2
                    re4.m(result)
                    val task = LoadTask(thirdCapture as Context, captured as ic1, null, 13)
                    // scope moves from firstCapture to secondCapture before suspending. The
                    // label-1 branch reads it from secondCapture.
                    firstCapture = null
                    secondCapture = scope
                    label = 1
                    produced = ia4.W(wp0.c, task, this)
                    if (produced === suspended) {
                        return suspended
                    }
                }
                // The produced value is stored whether ia4.W finished at once or after a resume.
                scope.setValue(produced)
                return unit
            }

// from unnamed/ActionCoroutine.kt, first-commit lines 821-854 (kind 14 of l)
            14 -> {
                val query = thirdCapture as TextQuery
                val state = label
                val scope: ky2
                val produced: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = secondCapture as ky2
                    re4.m(result)
                    produced = result
                } else {
                    scope = firstCapture as ky2
                    re4.m(result)
                    // The value is cleared before the length check, so an empty query leaves null
                    // in scope.
                    scope.setValue(null)
                    // Empty text starts no load and returns with scope already null.
                    if (query.text.length <= 0) {
                        return unit
                    }
                    val task = LoadTask(captured as Context, query, null, 14)
                    firstCapture = null
                    secondCapture = scope
                    label = 1
                    produced = ia4.W(wp0.c, task, this)
                    if (produced === suspended) {
                        return suspended
                    }
                }
                scope.setValue(produced)
                return unit
            }
