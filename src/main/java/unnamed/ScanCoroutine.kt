package unnamed

internal suspend fun Scope2.scanCoroutine(source: Source, sink: Sink) {
    val buffer = source.buffer
    val offsets = buffer.offsets
    var index = buffer.cursor
    // Integer.MAX_VALUE ends the chain; a 31-bit link with every bit set equals it, so it is the
    // end marker.
    while (index != Integer.MAX_VALUE) {
        // The next index in the chain is packed into bits 31..61 of the link entry.
        val next = ((offsets[index] shr 31) and 2147483647L).toInt()
        sink.position = index
        emit(source.buffer.items[index])
        index = next
    }
}
