/*
 * Launches a pair of animation steps on first and second after a delay chosen by kind: 550 ms with
 * steps 7 and 8, 720 ms with steps 9 and 10, and otherwise 820 ms with steps 11 and 12.
 */
package unnamed

class StepLaunchTask(
    private val kind: Int,
    private val scope: ActivityScope,
    private val first: AnimatedValue,
    private val second: AnimatedValue,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                BitmapPipeline.delay(550)
                FilterApplier.launch(scope, null, AnimationStep(7, first, null), 3)
                FilterApplier.launch(scope, null, AnimationStep(8, second, null), 3)
            }
            1 -> {
                BitmapPipeline.delay(720)
                FilterApplier.launch(scope, null, AnimationStep(9, first, null), 3)
                FilterApplier.launch(scope, null, AnimationStep(10, second, null), 3)
            }
            else -> {
                BitmapPipeline.delay(820)
                FilterApplier.launch(scope, null, AnimationStep(11, first, null), 3)
                FilterApplier.launch(scope, null, AnimationStep(12, second, null), 3)
                // The extra 260 ms starts steps 13 and 14 at 1080 ms after the run begins.
                BitmapPipeline.delay(260)
                FilterApplier.launch(scope, null, AnimationStep(13, first, null), 3)
                FilterApplier.launch(scope, null, AnimationStep(14, second, null), 3)
            }
        }
    }
}
