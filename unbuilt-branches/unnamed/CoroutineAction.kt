// App branches (kinds 0-4) of unnamed/CoroutineAction.kt, moved here from it as they stood: nothing in the app
// constructs these kinds, and the classes they use (ItemLaunchTask, BitmapTask, ImageFrame, BitmapTransformTask,
// AnimatableTask, SnapshotValueLambda, FirstValuePredicate, IntroState, TimelineEntry) are in none of the sources, so
// they cannot compile. Not compiled; they go back into the file once those classes are known.

// from unnamed/CoroutineAction.kt, first-commit lines 35-55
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
        // label here holds the index, although the other kinds use label as their resume state.
        // The kind 4 body reads label back as the entry index and never changes it, so the kind 4
        // copy passes label on instead of resetting it.
        kind = 4
        first = entries
        label = index
        fourth = resetFlag
        fifth = activeState
        extra = elapsedState
        second = positionState
        third = selectionState
    }


// from unnamed/CoroutineAction.kt, first-commit lines 83-121
            0 -> {
                // Each branch rebuilds an action of the same kind, passing the slots in the order
                // its constructor stores them, so every value returns to the slot it came from. f
                // is then stored in extra, except in kind 1, where it goes into second. Kinds 0
                // and 3 read their scope back from extra, and kind 1 from second.
                val action = CoroutineAction(second as pc0<*>, third as Animatable<*, *>, fourth as ld2<*>, fifth as ld2<*>, gm)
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
                // The arguments go in as third, first, second, fourth and fifth because the kind 3
                // constructor stores its parameters in that slot order.
                val action = CoroutineAction(
                    third as Animatable<*, *>,
                    first as Animatable<*, *>,
                    second as Animatable<*, *>,
                    fourth as Animatable<*, *>,
                    fifth as Animatable<*, *>,
                    gm
                )
                action.extra = f
                return action
            }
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

// from unnamed/CoroutineAction.kt, first-commit lines 183-458
            0 -> {
                // Label 0 is the first entry and label 1 is a resume after hasNext returned the
                // suspended marker. The iterator and scope are stored in first and extra before
                // every hasNext call because a resume starts without locals and reads them back
                // from those fields.
                val channel = second as pc0<*>
                val state = this.label
                val iterator: lx<*>
                val scope: nn0
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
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
                    extra = scope
                    first = iterator
                    this.label = 1
                    // startCoroutineUninterceptedOrReturn returns either hasNext's Boolean at once
                    // or the suspended marker. On the marker, this action comes back later with
                    // label 1 and o in place of the answer.
                    hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val received = iterator.next()
                    // If tryReceive yields a value, it replaces received, and received is not
                    // passed on.
                    val latest = channel.tryReceive().getOrNull()
                    // A failed non-blocking receive means no newer element is waiting
                    val value = latest ?: received
                    val animatable = third as Animatable<*, *>
                    val firstState = fourth as ld2<*>
                    val secondState = fifth as ld2<*>
                    // The result of ia4.I is not compared with suspended, so the loop goes
                    // straight on to the next hasNext.
                    ia4.I(scope, null, ItemLaunchTask(value, animatable, firstState, secondState, null, 1), 3)
                    extra = scope
                    first = iterator
                    this.label = 1
                    hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                } while (hasNext !== suspended)
                return suspended
            }
            1 -> {
                // Kind 1 awaits two BitmapTasks built from the same bitmap, one with onDone and
                // one with the Context, and returns both results in mm2. Label 0 creates both
                // tasks through ia4.q before awaiting either. Label 1 resumes after the first
                // await and label 2 after the second.
                val bitmap = third as Bitmap
                val scope = second
                val state = this.label
                var firstValue: Any? = null
                var secondValue: Any? = null
                // On a label 2 resume, the labeled run skips both awaits. It restores firstValue
                // from extra, takes o as secondValue and jumps to the return.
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
                            kotlin.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        secondTask = first as dr0<*>
                        re4.m(o)
                        firstValue = o
                    } else {
                        re4.m(o)
                        val onDone = fourth as pc1<*>
                        val firstTask = ia4.q(scope as nn0, null, BitmapTask(bitmap, onDone, null, 7), 3)
                        val context = fifth as Context
                        secondTask = ia4.q(scope, null, BitmapTask(bitmap, context, null, 6), 3)
                        // secondTask is kept in first, and firstValue later in extra, because the
                        // code after a suspension reads them from those fields.
                        second = null
                        first = secondTask
                        this.label = 1
                        firstValue = (suspend { firstTask.await() }).startCoroutineUninterceptedOrReturn(this)
                        if (firstValue === suspended) {
                            return suspended
                        }
                    }
                    second = null
                    first = null
                    extra = firstValue
                    this.label = 2
                    secondValue = (suspend { secondTask.await() }).startCoroutineUninterceptedOrReturn(this)
                    if (secondValue === suspended) {
                        return suspended
                    }
                }
                return mm2(firstValue, secondValue)
            }
            2 -> {
                // With no frame in fifth, the target in second is set to null and the body ends.
                // Otherwise the bitmap is kept in first across ai2.w with 80L (label 1).
                // BitmapTransformTask with the output state from third then runs through ia4.W on
                // Dispatchers.Default (label 2), and its result goes into target.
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
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bitmap = first as Bitmap?
                    re4.m(o)
                } else {
                    re4.m(o)
                    val source = fifth as ld2<ImageFrame?>
                    val frame = source.value
                    if (frame == null) {
                        target.value = null
                        return unit
                    }
                    bitmap = frame.bitmap
                    extra = null
                    first = bitmap
                    this.label = 1
                    if (ai2.w(80L, this) === suspended) {
                        return suspended
                    }
                }
                val dispatcher = Dispatchers.Default
                val outputState = third as ld2<*>
                val task = BitmapTransformTask(bitmap, outputState, null, 0)
                extra = null
                first = null
                // target is stored in fourth so a label 2 resume, which has no locals, can read it
                // back at the top of the branch.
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
                // Kind 3 runs fixed steps, each setting the next label before it may suspend.
                // Label 0 hands an AnimatableTask for fifth to ia4.I and takes third to 1 with
                // 620. Then come first with 1100, the snapshotFlow with FirstValuePredicate
                // through af4.x, second with 450, ai2.w with 1000L, and fourth with 680 and
                // LinearOutSlowInEasing.
                val scope = extra
                // A resume with label N returns from the block named afterStepN, so control
                // continues at the step after the one that set label N. Label 1 instead falls out
                // of the when into the step for first. For example, label 4 skips the step for
                // second and lands on ai2.w.
                run afterStep6@{
                    run afterStep5@{
                        run afterStep4@{
                            run afterStep3@{
                                run afterStep2@{
                                    when (this.label) {
                                        0 -> {
                                            re4.m(o)
                                            val firstAnimatable = fifth as Animatable<*, *>
                                            ia4.I(scope as nn0, null, AnimatableTask(4, firstAnimatable, null), 3)
                                            val animatable = third as Animatable<*, *>
                                            val target = 1.0f
                                            val spec = v52.O(620, 2, FastOutSlowInEasing)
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
                                            kotlin.error("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    val animatable = first as Animatable<*, *>
                                    val target = 1.0f
                                    val spec = v52.O(1100, 2, FastOutSlowInEasing)
                                    extra = null
                                    this.label = 2
                                    if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                                        return suspended
                                    }
                                }
                                val flow = snapshotFlow(SnapshotValueLambda(27))
                                val predicate = FirstValuePredicate(2, null, 0)
                                extra = null
                                this.label = 3
                                if (af4.x(flow, predicate, this) === suspended) {
                                    return suspended
                                }
                            }
                            val animatable = second as Animatable<*, *>
                            val target = 1.0f
                            val spec = v52.O(450, 2, FastOutSlowInEasing)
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
                    val animatable = fourth as Animatable<*, *>
                    val target = 1.0f
                    val spec = v52.O(680, 2, LinearOutSlowInEasing)
                    extra = null
                    this.label = 6
                    if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // playCount rises by one and IntroState.onPlayed runs only after every step has
                // completed; a step that throws leaves both unchanged.
                val playCount = IntroState.playCount
                playCount.intValue = playCount.intValue + 1
                IntroState.onPlayed()
                return unit
            }
            4 -> {
                // Kind 4 never suspends and checks no label. It sets the flag in fourth through
                // CameraOverlays, sets fifth to false, extra to 0 and third to null, and sets
                // second to the position of entries[label]. getOrNull yields null outside the
                // list, so with three entries and label 5 the position becomes 0.
                re4.m(o)
                CameraOverlays.setFlagValue(fourth as ld2<*>, true)
                (fifth as ld2<Boolean>).value = false
                (extra as ld2<Long>).value = 0L
                val positionState = second as ld2<Long>
                val entries = first as ArrayList<*>
                val entry = entries.getOrNull(this.label) as TimelineEntry?
                positionState.value = if (entry != null) entry.position else 0L
                (third as ld2<Any?>).value = null
                return unit
            }

// from unnamed/CoroutineAction.kt, first-commit lines 808-822
    constructor(channel: pc0<*>, animatable: Animatable<*, *>, firstState: ld2<*>, secondState: ld2<*>, gm: gm0<*>) : super(2, gm) {
        // Kind 0 fills second to fifth. extra gets f from the copy, and first gets the iterator
        // while the body runs.
        kind = 0
        second = channel
        third = animatable
        fourth = firstState
        fifth = secondState
    }

    constructor(sourceState: ld2<*>, targetState: ld2<*>, outputState: ld2<*>, gm: gm0<*>) : super(2, gm) {
        // The source, target and output land in fifth, second and third, the slots the kind 2 body
        // reads.
        kind = 2
        fifth = sourceState
        second = targetState
        third = outputState
    }


// from unnamed/CoroutineAction.kt, first-commit lines 858-897

    constructor(bitmap: Bitmap, onDone: pc1<*>, context: Context, gm: gm0<*>) : super(2, gm) {
        kind = 1
        third = bitmap
        fourth = onDone
        fifth = context
    }

    constructor(
        secondAnimatable: Animatable<*, *>,
        thirdAnimatable: Animatable<*, *>,
        fourthAnimatable: Animatable<*, *>,
        fifthAnimatable: Animatable<*, *>,
        firstAnimatable: Animatable<*, *>,
        gm: gm0<*>
    ) : super(2, gm) {
        // Slots follow argument position, not names. The first argument goes to third, animated
        // first at 620, the second to first (1100), the third to second (450) and the fourth to
        // fourth (680). The fifth goes to fifth, which is handed over in an AnimatableTask before
        // any step.
        kind = 3
        third = secondAnimatable
        first = thirdAnimatable
        second = fourthAnimatable
        fourth = fifthAnimatable
        fifth = firstAnimatable
    }
