package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Suspend lambda holding several coroutine bodies; [resumePoint] selects the body and
 * [label] is the state of that body's state machine.
 */
class ActionCoroutine : fp3, fd1 {
    /**
     * Set before each suspending call to the state to resume in. A state the body never sets
     * passes the resume-before-invoke message to h.q and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed for the life of the instance. 0–14 select the matching body, and any other value runs
     * the last body.
     */
    @JvmField
    val resumePoint: Int

    @JvmField
    val fourthCapture: Any?

    @JvmField
    var thirdCapture: Any? = null

    @JvmField
    var secondCapture: Any? = null

    @JvmField
    var firstCapture: Any? = null

    /**
     * Every constructor passes arity 2. The shorter forms leave the other captures null for j or
     * the body to fill in.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: gm0?,
        id: Int
    ) : super(2, completion) {
        resumePoint = id
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    constructor(third: Any?, fourth: Any?, completion: gm0?, id: Int) : super(2, completion) {
        resumePoint = id
        thirdCapture = third
        fourthCapture = fourth
    }

    constructor(second: Any?, third: Any?, fourth: Any?, completion: gm0?, id: Int) : super(2, completion) {
        resumePoint = id
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * This form always selects body 4, and the image is the only capture set.
     */
    constructor(image: InputImage, completion: gm0?) : super(2, completion) {
        resumePoint = 4
        fourthCapture = image
    }

    /**
     * For bodies 0 and 8, the caller always gets COROUTINE_SUSPENDED, whatever l returns, so a
     * null from body 0 is never passed on as a result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = s04.a
        return when (resumePoint) {
            // These bodies never complete normally.
            0, 8 -> {
                (j(completion as gm0, value) as ActionCoroutine).l(unit)
                on0.COROUTINE_SUSPENDED
            }
            else -> (j(completion as gm0, value) as ActionCoroutine).l(unit)
        }
    }

    /**
     * Each invocation gets a fresh copy with label 0, so concurrent launches do not share state.
     * For bodies 0, 5, 8, 13, 14 and the last one, the invocation argument becomes firstCapture;
     * for body 4 it becomes thirdCapture.
     */
    override fun j(completion: gm0?, value: Any?): gm0 {
        val captured = fourthCapture
        return when (resumePoint) {
            0 -> {
                val copy = ActionCoroutine(secondCapture, thirdCapture, captured, completion, 0)
                copy.firstCapture = value
                copy
            }
            1 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 1)
            2 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 2)
            3 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 3)
            4 -> {
                val copy = ActionCoroutine(captured as InputImage, completion)
                copy.thirdCapture = value
                copy
            }
            5 -> {
                val copy = ActionCoroutine(secondCapture, thirdCapture, captured, completion, 5)
                copy.firstCapture = value
                copy
            }
            6 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 6)
            7 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 7)
            8 -> {
                val copy = ActionCoroutine(thirdCapture, captured, completion, 8)
                copy.firstCapture = value
                copy
            }
            9 -> ActionCoroutine(secondCapture, thirdCapture, captured, completion, 9)
            10 -> ActionCoroutine(firstCapture, secondCapture, thirdCapture, captured, completion, 10)
            11 -> ActionCoroutine(thirdCapture, captured, completion, 11)
            12 -> ActionCoroutine(thirdCapture, captured, completion, 12)
            13 -> {
                val copy = ActionCoroutine(thirdCapture, captured, completion, 13)
                copy.firstCapture = value
                copy
            }
            14 -> {
                val copy = ActionCoroutine(thirdCapture, captured, completion, 14)
                copy.firstCapture = value
                copy
            }
            else -> {
                val copy = ActionCoroutine(secondCapture, thirdCapture, captured, completion, 15)
                copy.firstCapture = value
                copy
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun l(result: Any?): Any? {
        val unit = s04.a
        val captured = fourthCapture
        val suspended = on0.COROUTINE_SUSPENDED
        when (resumePoint) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(result)
                } else {
                    re4.m(result)
                    val scope = firstCapture as yb
                    val block = GestureBlock(scope, secondCapture as rc1, thirdCapture as fb, captured as nz1, null, 0)
                    label = 1
                    if (f9.x(block, this) === suspended) {
                        return suspended
                    }
                }
                h.p()
                return null
            }
            1 -> {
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
                    // When the animatable's value already equals the target, the body returns
                    // without animating and without calling the callback.
                    if (ur1.l(firstCapture, animatable.e.getValue())) {
                        return unit
                    }
                    val target = firstCapture
                    val spec = (thirdCapture as ld2).getValue() as sf
                    label = 1
                    if (me.c(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read after the animation ends, so the one current at completion
                // receives animatable.d().
                val callback = (captured as ld2).getValue() as rc1?
                if (callback != null) {
                    callback.invoke(animatable.d())
                }
                return unit
            }
            2 -> {
                val state = label
                // Resuming in state 2 means the delay has already elapsed, so this flag skips it
                // and goes straight to the fade-out.
                var delayDone = false
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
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
                    // When the thirdCapture flag is true, the whole sequence is skipped and the
                    // callback is never invoked.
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
                    // The hold time depends on the captured flag: 4000 ms when it is true and 2000
                    // ms otherwise.
                    val duration = if ((captured as ld2).getValue() as Boolean) 4000L else 2000L
                    label = 2
                    if (ai2.w(duration, this) === suspended) {
                        return suspended
                    }
                }
                val animatable = firstCapture as me
                // The final animation goes to 0.0 with v52.O(300, 6, null). The secondCapture
                // callback runs only after it completes, both here and when resumed in state 3.
                val spec = v52.O(300, 6, null)
                label = 3
                if (me.c(animatable, 0.0f, spec, null, this, 12) === suspended) {
                    return suspended
                }
                (secondCapture as pc1).invoke()
                return unit
            }
            3 -> {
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
                    val requested = xq1(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    bounds = gi0.a(callback, session, requested, this)
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                (captured as Consumer<Any?>).accept(bw2.t(bounds as xq1))
                return unit
            }
            4 -> {
                val image = captured as InputImage
                val scope = thirdCapture as nn0?
                val state = label
                val firstValue: Any?
                val secondValue: Any?
                if (state != 0 && state != 1) {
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
                        // Both recognition tasks are launched before either is awaited, so they
                        // run at the same time. The result pair always has kind 1 first and kind 2
                        // second, whichever finishes first.
                        val firstTask = ia4.q(scope, null, RecognitionTask(image, null, 1), 3)
                        pending = ia4.q(scope, null, RecognitionTask(image, null, 2), 3)
                        // Once both tasks are launched, the scope is not read again. The second
                        // task is kept in secondCapture because it is still awaited after this
                        // suspension.
                        thirdCapture = null
                        secondCapture = pending
                        label = 1
                        awaitedFirst = firstTask.x(this)
                        if (awaitedFirst === suspended) {
                            return suspended
                        }
                    }
                    // Before the second await, only the first result is kept in firstCapture,
                    // because state 2 rebuilds the pair from it.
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
                // The two results are returned as one pair, built only after both tasks have
                // finished.
                return mm2(firstValue, secondValue)
            }
            5 -> {
                val stateFlow = thirdCapture as ll3
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        re4.m(result)
                        return unit
                    }
                    h.q("call to 'resume' before 'invoke' with coroutine")
                } else {
                    re4.m(result)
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
                        // A reset is refused when the initial value is the f52.l marker. Otherwise
                        // the state flow is set back to the initial value.
                        if (initial === f52.l) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        stateFlow.i(null, initial)
                        return unit
                    }
                    h.d()
                }
                return null
            }
            6 -> {
                val upstream = secondCapture as a71
                val stateFlow = thirdCapture as ll3
                val state = label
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
                    // jg3.a collects upstream into the state flow at once, and jg3.b first waits
                    // on the subscription count predicate. Any other value maps its command flow,
                    // after two af4.q passes, to body 5, which handles each command by ordinal.
                    if (started === jg3.a) {
                        label = 1
                        if (upstream.d(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (started !== jg3.b) {
                        val subscriptionCount = stateFlow.g()
                        val commands = gl3(started, null)
                        val overflow = gx.SUSPEND
                        val channelFlow = wc0(commands, subscriptionCount, nz0.a, -2, overflow)
                        val filter = ye0(2, null, 2)
                        val distinct = af4.q(af4.q(d71(0, channelFlow, filter)))
                        val collector = ActionCoroutine(upstream, stateFlow, captured, null, 5)
                        label = 4
                        if (af4.o(distinct, collector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val subscriptionCount = stateFlow.g()
                    val predicate = xj(2, null, 3)
                    label = 2
                    if (af4.x(subscriptionCount, predicate, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.d(stateFlow, this) !== suspended) {
                    return unit
                }
                return suspended
            }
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
                    // A bitmap already present skips the load. A null load leaves both the cache
                    // and the state untouched, so a later launch loads again.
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
                val bitmap = loaded as Bitmap?
                if (bitmap != null) {
                    (firstCapture as MutableMap<Any?, Any?>).put(source.key, bitmap)
                    bitmapState.setValue(bitmap)
                }
                return unit
            }
            8 -> {
                val state = label
                val ref: p33
                val scope: nn0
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
                        phase = 0
                    } else {
                        ref = secondCapture as p33
                        scope = firstCapture as nn0
                        re4.m(result)
                        phase = 1
                    }
                } else {
                    re4.m(result)
                    scope = firstCapture as nn0
                    ref = p33()
                    // ref.a starts at 1.0, so the first pass after the tracking task goes straight
                    // back to tracking without waiting.
                    ref.a = 1.0f
                    phase = 0
                }
                while (true) {
                    if (phase != 0) {
                        // Body 8 alternates between the tracking task and, when ref.a has dropped
                        // to 0.0, waiting until the snapshot flow satisfies the predicate. The
                        // loop only leaves by suspending.
                        if (ref.a == 0.0f) {
                            val flow = r03.N(SnapshotReader(scope, 14))
                            val predicate = FlowPredicate(2, null)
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
                return suspended
            }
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
                    firstCapture = target
                    label = 1
                    decoded = ia4.W(wp0.c, task, this)
                    if (decoded === suspended) {
                        return suspended
                    }
                }
                target.setValue(decoded as Bitmap?)
                return unit
            }
            10 -> {
                val context = firstCapture as Context
                val savingState = thirdCapture as ld2
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        h.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    re4.m(result)
                    outcome = result
                } else {
                    re4.m(result)
                    // Nothing runs unless the saving flag is already true when the body starts.
                    if (!(savingState.getValue() as Boolean)) {
                        return unit
                    }
                    val task = SaveTask(context, captured as Uri, null, 5)
                    label = 1
                    outcome = ia4.W(wp0.c, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val saved = outcome as Boolean
                // The saving flag is cleared whether or not the save succeeded. The secondCapture
                // callback receives true only on success, and each outcome shows its own toast.
                savingState.setValue(false)
                if (saved) {
                    Toast.makeText(context, "\u5df2\u4fdd\u5b58\u4e3a\u65b0\u7167\u7247", Toast.LENGTH_SHORT).show()
                    (secondCapture as rc1).invoke(true)
                } else {
                    Toast.makeText(context, "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show()
                }
                return unit
            }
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
                    if ((thirdCapture as TrackingState?) !== picking) {
                        return unit
                    }
                    // Tracking never starts unless picking is active and a region has been
                    // selected. The reference is read once here and reused for every frame.
                    region = SubjectTracker.region.getValue() as Region? ?: return unit
                    reference = SubjectTracker.reference
                    step = 0
                }
                // Follows the picked subject while picking is active.
                while (true) {
                    if (step == 0) {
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
                    // A missing reference or a null frame sends the loop back to the 300 ms wait
                    // instead of ending it. Only a state other than Picking stops tracking.
                    if (step == 1) {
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
                        // The non-null assertion holds because a found feature can only come from
                        // step 1, and step 1 starts the compute task only when reference is
                        // non-null.
                        var referenceSize = reference!!.size
                        // The reference size is floored at 0.001 so the ratio below never divides
                        // by zero. The ratio is then clamped to 0.5..2.0: with size 0.2 and
                        // reference 0.1 the scale is 2.0, and with size 0.5 and reference 0.1 the
                        // raw 5.0 is clamped to 2.0.
                        if (referenceSize < 0.001f) {
                            referenceSize = 0.001f
                        }
                        val scale = r03.k(size / referenceSize, 0.5f, 2.0f)
                        val x = feature.x
                        val referenceX = reference.x
                        // The new edges are always derived from the region read when picking
                        // started, not from the latest stored one, so small errors do not build up
                        // from frame to frame.
                        val left = e00.b(region.left, referenceX, scale, x)
                        val y = feature.y
                        val referenceY = reference.y
                        val top = e00.b(region.top, referenceY, scale, y)
                        val right = e00.b(region.right, referenceX, scale, x)
                        val bottom = e00.b(region.bottom, referenceY, scale, y)
                        // previous falls back to the freshly computed region only when no region
                        // is stored, so the first update after the stored region is cleared is not
                        // smoothed.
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
                    step = 0
                }
                return suspended
            }
            12 -> {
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
                    mutex = firstCapture as zd2
                    classifier = try {
                        re4.m(result)
                        result as TextClassifier?
                    } catch (error: Throwable) {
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
                        // An existing classifier is reused unless it is null or destroyed. Only
                        // then is a new one created, and that creation happens while the mutex is
                        // held, so concurrent callers cannot create two at once.
                        if (existing != null && !existing.isDestroyed) {
                            existing
                        } else {
                            val task = ClassifierTask(holder, null, 7)
                            firstCapture = mutex
                            // holder is not needed after this point, so it is cleared before
                            // suspending, while the mutex stays in firstCapture so the next state
                            // can unlock it.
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
                // The mutex is released on every path: after a classifier is obtained, and in both
                // catch blocks before rethrowing. The final step runs after the release, so that
                // work is never done while holding the lock.
                mutex.h(null)
                val task = ComputeTask(classifier, captured as fd1, null, 25)
                firstCapture = null
                secondCapture = null
                label = 3
                return re4.n(200L, task, this)
            }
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
                    // The old result is cleared before the length check, so empty text leaves the
                    // state at null and stale results never stay on screen while a new load runs.
                    scope.setValue(null)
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
            else -> {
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
                        // The failure path on resume also clears the slot, so success, failure and
                        // failure-on-resume all release the entry the same way.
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
                        // Each run makes a new entry from af4.B(scope.h()) and the value that
                        // secondCapture returns for this scope. getAndSet then makes it the
                        // current entry in one atomic step, so two overlapping runs cannot both
                        // see an empty slot.
                        entry = bf3(af4.B(scope.h()), (secondCapture as rc1).invoke(scope))
                        // Cancel the previous run and wait for it before starting this one.
                        val previous = current.getAndSet(entry) as bf3?
                        if (previous != null) {
                            // Only a run that replaced an earlier entry suspends here; the first
                            // run goes straight to the block. firstCapture keeps this run's entry
                            // across the suspension, because the clearing steps need it.
                            val job = previous.a
                            firstCapture = entry
                            label = 1
                            job.f(null)
                            val joined = job.M(this)
                            if ((if (joined === suspended) joined else unit) === suspended) {
                                return suspended
                            }
                        }
                    }
                    outcome = try {
                        val block = captured as fd1
                        val value = entry.b
                        firstCapture = entry
                        label = 2
                        val invoked = block.invoke(value, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    } catch (error: Throwable) {
                        // The same conditional clear runs when the block throws, so a failed run
                        // leaves no stale entry behind before the error is rethrown.
                        while (!current.compareAndSet(entry, null) && current.get() === entry) {
                        }
                        throw error
                    }
                }
                // Clears the slot only while it still holds this run's entry. If a newer run has
                // already replaced it with its own entry, the loop ends without touching it, so a
                // finishing run never erases its successor.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                return outcome
            }
        }
    }
}
