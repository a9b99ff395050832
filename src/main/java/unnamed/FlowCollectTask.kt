package unnamed

class FlowCollectTask(
    private val kind: Int,
    private val flow: PointerScope,
) {
    // Consumes every change of each main-pass event until cancelled.
    suspend fun run() {
        when (kind) {
            else -> while (true) {
                val dispatcher = EventPass.Main
                val pump = flow.awaitEvent(dispatcher)
                // Marks each change consumed, so handlers that check consumption skip it.
                pump.changes.forEach { it.consume() }
            }
        }
    }
}
