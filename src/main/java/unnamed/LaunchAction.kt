/*
 * Runs one of many small suspend bodies, chosen by selector, so a single function object can be
 * launched as a coroutine for many different jobs. Each branch casts arg to the type it expects
 * and then drives that object: it collects a flow, delays and then calls back, completes a worker
 * future, resets list state, animates a value, or waits on frames. The receiver is used only by
 * branch 12, and index only by branches 7 and 9. Most branches return Unit, while branch 13
 * returns the result of its coroutineScope.
 */
package unnamed

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.work.CoroutineWorker
import androidx.work.multiprocess.RemoteCoroutineWorker
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * selector picks the branch in invoke, arg is the object that branch casts and uses, and index
 * defaults to 0.
 */
class LaunchAction(
    private val selector: Int,
    private val arg: Any?,
    private val index: Int = 0,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        // A selector paired with an arg of the wrong type throws ClassCastException at that
        // branch's cast, before any work is done.
        when (this.selector) {
            0 -> {
                val holder = arg
                val action = holder as Session
                val source = snapshotFlow(StateReader(action, 2))
                val transform = f71(SuspendTask(action, null, 8), null)
                val flow = wc0(transform, source, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                // Collection suspends this coroutine for as long as the combined flow keeps
                // emitting, and SessionCollector receives every value.
                flow.collect(SessionCollector(action))
                return Unit
            }
            1 -> {
                val holder = arg
                val state = holder as LoadState
                // Only the Done state schedules clearing. The stash is cleared after 12000 ms, any
                // other state returns at once, and cancelling during the delay skips the clear.
                if (state == LoadState.Done) {
                    delay(12000L)
                    CaptionStash.clear()
                }
                return Unit
            }
            2 -> {
                val holder = arg
                val action = holder as GestureState
                // The wait comes from DeviceQuirks for TIMEOUTS. onTimeout is read only after the
                // delay, so a callback set during the wait is the one that fires, and a null
                // callback is skipped.
                val key = DeviceQuirks.get(action, ConfigKey.TIMEOUTS)
                val duration = key as Duration
                delay(duration.value)
                val feed = action.onTimeout
                feed?.invoke()
                return Unit
            }
            3 -> {
                val holder = arg
                val action = holder as CoroutineWorker
                val deferred = action.future
                // Any Throwable from doWork, cancellation included, goes to the future instead of
                // propagating, so this branch always returns normally.
                try {
                    val result = action.doWork()
                    deferred.set(result)
                } catch (e: Throwable) {
                    deferred.setException(e)
                }
                return Unit
            }
            4 -> {
                val holder = arg
                // The three counters start at 0 and are shared with the collector, so they keep
                // their values across every emission of this one collection.
                val first = IndexHolder(0)
                val second = IndexHolder(0)
                val third = IndexHolder(0)
                val action = holder as ControllerState
                val flow = action.sink.channel
                val collector = CollectTask(first, second, third, action, 2)
                flow.collect(collector)
            }
            5 -> {
                val holder = arg
                val action = holder as ValueNode
                ComposeUtils.awaitFrame(action, null)
                return Unit
            }
            6 -> {
                val holder = arg
                val action = holder as TaskRunner
                action.run()
                return Unit
            }
            7 -> {
                val holder = arg
                val action = holder as ViewHolder
                val pack = action.dispatch
                // The manager is reset only when the stored position differs from (index, 0). With
                // index 3, an indexState of 3 and an offset of 0 skip the reset, but an offset of
                // 5 triggers it. The position is set to (index, 0) either way.
                if (pack.indexState.get() != this.index || pack.offsetState.get() != 0) {
                    action.manager.reset()
                    action.manager.pending = null
                }
                pack.reset(this.index, 0)
                pack.current = null
                val size = action.layout
                if (size != null) {
                    size.clear()
                }
                return Unit
            }
            8 -> {
                val holder = arg
                val action = holder as AnimatedValueHolder
                val value = action.value
                // Springs the value back to 0f with stiffness 400 and stops once it is within 0.5
                // of the target.
                value.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
                return Unit
            }
            9 -> {
                val holder = arg
                val action = holder as Presenter
                action.resume(this.index)
                return Unit
            }
            10 -> {
                val holder = arg
                val action = holder as Renderer
                // Waits for any current job first, then loops: if a callback is set, it waits one
                // frame and cancels the callback, then waits again for any job. Only cancellation
                // or an exception ends this branch.
                val job1 = action.job
                if (job1 != null) {
                    Signal.await(job1)
                }
                while (true) {
                    val job2 = action.callback
                    if (job2 != null) {
                        withFrameNanos(FrameHandler(Filter(24), 1))
                        action.callback?.let { it as CallbackInvoker }?.let { it.cancel() }
                    }
                    val job3 = action.job
                    if (job3 != null) {
                        Signal.await(job3)
                    }
                }
            }
            11 -> {
                val holder = arg
                val action = holder as ScrollState
                val value = action.value
                value.animateTo(0f)
                return Unit
            }
            12 -> {
                val scope = receiver as CoroutineScope
                // The loop checks the receiver scope every frame, so it stops after that scope is
                // cancelled, and receiver must be a CoroutineScope.
                while (scope.coroutineContext.isActive) {
                    withFrameNanos(Filter(24))
                }
                return Unit
            }
            13 -> {
                val holder = arg
                val action = holder as Holder
                val job = action.job as Signal
                // Unlike most branches, this returns whatever the scoped task produces.
                return coroutineScope(SuspendTask(job, null, 19))
            }
            14 -> {
                val holder = arg
                val action = holder as RemoteCoroutineWorker
                val deferred = action.future
                // Same future handling as branch 3, applied to the remote worker's doRemoteWork.
                try {
                    val result = action.doRemoteWork()
                    deferred.set(result)
                } catch (e: Throwable) {
                    deferred.setException(e)
                }
                return Unit
            }
            15 -> {
                val holder = arg
                val action = holder as PointerState
                val handler = action.handler
                // with makes the handler the receiver while the pointer state's invoke runs.
                with(handler) { action.invoke() }
                return Unit
            }
            16 -> {
                val holder = arg
                val action = holder as Repository
                // coroutineScope returns only after ScopeTask and any children it starts have
                // finished.
                coroutineScope(ScopeTask(action, null, 5))
                return Unit
            }
            17 -> {
                val holder = arg
                val action = holder as Uploader
                // A fresh UploadState is made for each invocation and shared with the collector
                // across all emissions.
                val task = UploadState()
                val flow = action.sink.channel
                val collector = FlowHandler(2, task, action)
                flow.collect(collector)
            }
            18 -> {
                val holder = arg
                val task = IndexHolder(0)
                val action = holder as Loader
                val flow = action.sink.channel
                val collector = FlowHandler(5, task, action)
                flow.collect(collector)
            }
            else -> {
                val holder = arg
                // Any selector outside 0 to 18 treats arg as an Action and invokes it once.
                val action = holder as Action
                action.invoke()
                return Unit
            }
        }
    }
}
