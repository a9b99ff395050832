/*
 * Emits the frame to sink, wrapped in PreviewFrame only when key is 0.
 */
package unnamed

class RunStateCollector(private val sink: ComposeScope, private val state: ImageFrame, private val key: Int) {
    suspend operator fun invoke() {
        when (key) {
            0 -> sink.emit(PreviewFrame(state))
            else -> sink.emit(state)
        }
    }
}
