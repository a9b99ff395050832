/*
 * Runs or resets the framing-candidate query for a scan phase. Idle clears results, selection and
 * revision. FramingPicking reuses results already tagged with the same revision, or else clears
 * everything, marks busy and hands invokeWithTimeout a 3000 ms chain of actions. The chain shares
 * one start time and the same state objects. Any other phase changes nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState

fun logRevision(revision: Int, startNanos: Long, stage: String) {
        // Integer division truncates, so 2_499_999 ns logs as 2 ms.
        val elapsedMs = (System.nanoTime() - startNanos) / 1_000_000
        Log.d("MolaPhotog", "framing revision=$revision $stage elapsedMs=$elapsedMs")
}

private suspend fun runFraming(state: ScanPhase, revision: Int, results: MutableState<List<FramingCandidate>>, selected: MutableState<Int?>,
                               currentRevision: MutableState<Int?>, busy: MutableState<Boolean>, previews: MutableState<Bitmap?>,
                               onDone: () -> Unit,
                               cameraState: MutableState<CameraState>) {
                    when (state) {
                        ScanPhase.Idle -> {
                    results.value = emptyList()
                    selected.value = null
                    currentRevision.value = null
                        }

                        ScanPhase.FramingPicking -> {
                            // 当前版本已有结果时不再重新查询
                            if (currentRevision.value == revision && results.value.isNotEmpty()) {
                                // The busy flag is still cleared on this early return, so a true
                                // value left from an earlier run does not stay set.
                                busy.value = false
                                return
                            }

                            results.value = emptyList()
                            selected.value = null
                            // Clearing the revision stops the early-return check from matching
                            // results from an earlier query while this one runs.
                            currentRevision.value = null
                            clearCaptureState(previews)

                            busy.value = true
                            // The same start time goes to ElapsedRevisionAction and
                            // FramingQueryTask, so both measure elapsed time from this point.
                            val startNanos = System.nanoTime()

                            invokeWithTimeout(
                                    3000L,
                                    RevisionAction(revision, 2),
                                    ElapsedRevisionAction(startNanos, revision),
                                    EmptyAction(7),
                                    FramingQueryTask(onDone, startNanos, revision, null),
                                    FramingResultAction(revision, selected, results, busy, currentRevision, cameraState),
                            )
                        }

                        else -> Unit
                    }
}
