/*
 * Keeps loading true, between onStart and onFinish, while awaitRelease suspends.
 */
package unnamed

suspend fun PlaybackHandler.loadingTask(
    onStart: () -> Unit,
    onFinish: () -> Unit,
    loading: StateHolder<Boolean>
) {
    loading.value = true
    onStart()

    awaitRelease()

    loading.value = false
    onFinish()
}
