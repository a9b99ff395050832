/*
 * Holds either a ScrollDelegate, used to compute and cache one horizontal text position, or a
 * DeltaHandler, whose results are summed; both uses share accumulated. Each method casts state to
 * the type it needs, so each works only on an instance built with the matching constructor.
 */
package unnamed

public class ScrollOffsetCache {
	val state : Any
	var cachedKey = -1
	var accumulated = 0f

    constructor(delegate: ScrollDelegate) {
        state = delegate
        cachedKey = -1
    }

    constructor(key: Int, handler: DeltaHandler) {
        cachedKey = key
        state = handler
    }

    fun cachedOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val delegate = state as ScrollDelegate
        val atLineBoundary = if(upstream) {
            val line = LayoutUtils.lineForOffset(delegate.layout, offset, upstream)
            val lineStart = delegate.layout.getLineStart(line)
            val lineEnd = delegate.lineEnd(line)
            offset == lineStart || offset == lineEnd
        }
        else {
            false
        }
        // four cache slots per offset: primary or secondary position, at a line boundary or not
        val key = offset * 4 + if(primary) {
            if(atLineBoundary) 0 else 1
        }
        else {
            if(atLineBoundary) 2 else 3
        }

        // Only the last key is kept, so alternating offsets recompute every time, and a call with
        // cache false never replaces it.
        if(this.cachedKey == key) {
            return this.accumulated
        }

        val position = if(primary) delegate.primaryHorizontal(offset, upstream) else delegate.secondaryHorizontal(offset, upstream)
        if(cache) {
            this.cachedKey = key
            this.accumulated = position
        }

        return position
    }

    suspend fun addSuspending(delta: Float) {
        val handler = state as DeltaHandler
        val change = handler.invoke(delta)

        this.accumulated += (change as Number).toFloat()
    }
}
