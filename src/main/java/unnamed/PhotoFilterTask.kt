/*
 * Reacts to a camera stage change. In FilterReveal it picks a path from the filter mode: "none"
 * resets beauty items, "beauty" runs an overlay analysis and animation, and any other mode shows
 * candidate filters taken from the current session. In Idle it clears a shown filter name. The
 * label and pendingName fields carry the state across suspending delays, loader calls, background
 * work and animation. Each FilterReveal path that finishes normally, except the one with several
 * candidates, ends by setting Telemetry.stage to 3 and the phase to Countdown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class PhotoFilterTask(
    val phase: CameraStage,
    val viewState: CameraPrefsStore,
    val loader: MutableState<*>,
    val imageSource: CameraController,
    val bitmapProvider: BitmapSource,
    val context: Context,
    val loadingFlag: MutableState<Boolean>,
    val selectedFilter: MutableState<String?>,
    val visibleFlag: MutableState<Boolean>,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Resume point of the state machine.
    var label: Int = 0

    // Filter name kept across the suspension points of the single-filter preview.
    var pendingName: String? = null

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return PhotoFilterTask(
            this.phase,
            this.viewState,
            this.loader,
            this.imageSource,
            this.bitmapProvider,
            this.context,
            this.loadingFlag,
            this.selectedFilter,
            this.visibleFlag,
            completion as Continuation<Unit>?,
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as PhotoFilterTask).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // The step is a local copy of the label, so the loop can move from one step to the next
        // without suspending. The label is written only just before a suspending call.
        var step = this.label
        if (step !in 0..7) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        // The outcome carries the last suspending call's value into the next step: the loader's
        // result into step 1 and the background task's result into step 2.
        var outcome: Any? = result
        // Each step continues after the suspension point with the same number.
        loop@ while (true) {
            when (step) {
                0 -> {
                    if (this.phase == CameraStage.FilterReveal) {
                        // A null or non-String filter mode makes this cast throw.
                        val filterName = this.viewState.filterMode.value as String
                        if (filterName == "none") {
                            BeautyItemSet.reset()
                            Telemetry.filterCandidates.setValue(emptyList<String>())
                            Telemetry.stage.set(3)
                            Telemetry.setPhase(CameraStage.Countdown)
                            return Unit
                        } else if (filterName == "beauty") {
                            BeautyItemSet.items = Telemetry.beautySelection.value
                            BeautyItemSet.enabled = Telemetry.beautySelection.value.isNotEmpty()
                            Telemetry.filterCandidates.setValue(emptyList<String>())
                            // The overlay work runs only with a non-empty beauty selection. An
                            // empty selection goes straight to Countdown.
                            if (Telemetry.beautySelection.value.isNotEmpty()) {
                                EditorState.setProgress(0.0f)

                                // The loader state may hold no function. In that case step 1 still
                                // runs, but with a null overlay bitmap.
                                val loaderRunner =
                                    this.loader.value as Function1<PhotoFilterTask, Any?>?
                                if (loaderRunner != null) {
                                    // The label is set before invoking the loader, so a resume
                                    // lands in step 1 with the loader's result as the outcome.
                                    this.label = 1
                                    outcome = loaderRunner.invoke(this)
                                    if (outcome === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                } else {
                                    outcome = null
                                }
                                // Reached when the loader returned without suspending or was
                                // absent. The loop falls through into step 1 directly.
                                step = 1
                                continue@loop
                            }
                            Telemetry.stage.set(3)
                            Telemetry.setPhase(CameraStage.Countdown)
                            return Unit
                        } else {
                            BeautyItemSet.reset()
                            ConfigHelper.load(this.context)
                            val session = Telemetry.currentSession()
                            val filterNames = CollectionUtils.distinct(session?.filterNames ?: emptyList<String>())
                            val filteredNames = ArrayList<String>()
                            // A name is kept only if it is not excluded, has a config with the
                            // same name, and is supported by PerformanceMode. For example, a
                            // supported name with no matching config is dropped. The break stops
                            // scanning configs at the first name match, whether or not that name
                            // is supported.
                            for (name in filterNames) {
                                if (!ConfigHelper.isExcluded(name)) {
                                    for (config in ConfigHelper.configs) {
                                        if (config.name == name) {
                                            if (PerformanceMode.isSupported(name)) {
                                                filteredNames.add(name)
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                            val selectedItems = CollectionUtils.take(filteredNames, 3)
                            // The candidate list published here also chooses the branch: empty
                            // goes to Countdown, one shows a timed preview, and more applies the
                            // first at once.
                            Telemetry.filterCandidates.setValue(selectedItems)
                            if (selectedItems.isEmpty()) {
                                Telemetry.stage.set(3)
                                Telemetry.setPhase(CameraStage.Countdown)
                                return Unit
                            }
                            // The single-candidate preview shows the name with visibleFlag on,
                            // waits 750 ms, loads its LUT, waits 800 ms, hides the name, then
                            // waits 300 ms before Countdown. That is 1850 ms of delays in total.
                            if (selectedItems.size == 1) {
                                val singleName = CollectionUtils.first(selectedItems) as String
                                this.loadingFlag.value = false
                                this.selectedFilter.value = singleName
                                CameraOverlays.setFlagValue(this.visibleFlag, true)
                                this.pendingName = singleName
                                this.label = 5
                                if (ComposeUtils.delay(750L, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                step = 5
                                continue@loop
                            }
                            // With several candidates, the first one is applied at once with the
                            // overlay hidden. The task returns without moving the phase to
                            // Countdown.
                            this.loadingFlag.value = false
                            CameraOverlays.setFlagValue(this.visibleFlag, false)
                            AdjustmentStore.loadLut(CollectionUtils.first(selectedItems) as String)
                            Telemetry.appliedFilter = CollectionUtils.first(selectedItems) as String
                            return Unit
                        }
                    } else if (this.phase == CameraStage.Idle) {
                        // In Idle, a shown filter name is cleared and its overlay hidden.
                        // Otherwise nothing changes.
                        if (this.selectedFilter.value != null) {
                            this.selectedFilter.value = null
                            CameraOverlays.setFlagValue(this.visibleFlag, false)
                            return Unit
                        }
                        return Unit
                    }
                    return Unit
                }
                1 -> {
                    EditorState.setOverlay(outcome as Bitmap?)
                    // The frame comes from the camera controller first, with the bitmap provider
                    // as the fallback.
                    var frame: Bitmap? = this.imageSource.currentBitmap()
                    if (frame == null) {
                        // A view that cannot provide a frame leaves the analysis empty.
                        try {
                            frame = this.bitmapProvider.getBitmap()
                        } catch (e: Exception) {
                        }
                    }
                    // With no frame, the analysis is skipped and step 2 receives null, which is
                    // still passed to AnalysisStore.
                    if (frame == null) {
                        outcome = null
                        step = 2
                        continue@loop
                    }
                    val dispatcher = AppDispatchers.background
                    // The BitmapTask runs on the background dispatcher, and its result becomes the
                    // AnalysisResult read in step 2.
                    val task = BitmapTask(frame, null, 4)
                    this.label = 2
                    outcome = CoroutineRunner.withContext(dispatcher, task, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 2
                }
                2 -> {
                    val analysis = outcome as AnalysisResult?
                    AnalysisStore.update(analysis)
                    // Without an overlay bitmap there is nothing to animate, so the flow goes
                    // straight to Countdown and skips the 180 ms pause and the animation.
                    if (EditorState.overlayBitmap.value == null) {
                        Telemetry.stage.set(3)
                        Telemetry.setPhase(CameraStage.Countdown)
                        return Unit
                    }
                    this.label = 3
                    if (ComposeUtils.delay(180L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 3
                }
                3 -> {
                    // The progress value is animated from 0 to 1 with a 760 ms tween after the 180
                    // ms pause. The next step runs only when the animation completes.
                    val progress = Animators.create(0.0f)
                    val spec = AnimationSpecs.tween(760, 2, Easings.STANDARD)
                    val onFrame = EditorCallback(22)
                    this.label = 4
                    if (FloatAnimator.animateTo(progress, 1.0f, spec, onFrame, this, 4) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 4
                }
                4 -> {
                    // The overlay set in step 1 is cleared after the animation, before the phase
                    // moves on.
                    EditorState.setOverlay(null)
                    Telemetry.stage.set(3)
                    Telemetry.setPhase(CameraStage.Countdown)
                    return Unit
                }
                5 -> {
                    // The pendingName was stored before the 750 ms delay because locals do not
                    // survive suspension. It is cleared once used.
                    val singleName = this.pendingName as String
                    AdjustmentStore.loadLut(singleName)
                    Telemetry.appliedFilter = singleName
                    this.pendingName = null
                    this.label = 6
                    if (ComposeUtils.delay(800L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 6
                }
                6 -> {
                    // The name has been visible for 800 ms with its LUT applied when it is hidden
                    // here.
                    CameraOverlays.setFlagValue(this.visibleFlag, false)
                    this.selectedFilter.value = null
                    this.label = 7
                    if (ComposeUtils.delay(300L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 7
                }
                7 -> {
                    // Reached after the final 300 ms pause of the single-candidate preview.
                    Telemetry.stage.set(3)
                    Telemetry.setPhase(CameraStage.Countdown)
                    return Unit
                }
            }
        }
    }
}
