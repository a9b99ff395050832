package unnamed

class FlagToggleTask(
    private val kind: Int,
    private val source: Any,
    private val flag: Boolean,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val state = source as ComposableFunction
                // Always clears the value first; with the flag set it turns back on 800 ms later,
                // so true reappears only after that pause.
                state.setValue(false)
                if (flag) {
                    BitmapPipeline.delay(800)
                    state.setValue(true)
                }
            }
            else -> {
                val host = source as TextSelectionHost
                var followUp: StyledText? = null
                // A collapsed selection has no text, so followUp stays null and the clipboard is
                // left untouched.
                if (!RangeBits.isCollapsed(host.currentValue().selection)) {
                    // Read before the collapse below, which would leave nothing selected to copy.
                    followUp = TextValues.selectedText(host.currentValue())
                    if (flag) {
                        // Collapse the selection onto its end.
                        val committed = RangeBits.end(host.currentValue().selection)
                        val curated = RangePacker.pack(committed, committed)
                        val reset = TextSelectionHost.createValue(host.currentValue().text, curated)
                        host.onValueChange.invoke(reset)
                        host.setHandleMode(HandleMode.None)
                    }
                }
                // Nothing is copied when the host has no clipboard.
                followUp?.let { request ->
                    host.clipboard?.let { queue ->
                        val envelope = ClipHelpers.toClipEntry(request)
                        (queue as SystemClipboard).setClip(envelope)
                    }
                }
            }
        }
    }
}
