package unnamed

class ZoomFitAnimation : suspend (Pointer) -> Unit {

    override suspend fun invoke(pointer: Pointer) {
        // Spans are kept at least 1, so setFocusFromTouch never divides by zero or a negative
        // span.
        val inset = pointer.toPx(16f)
        val size = pointer.host.size
        // Size packs width in the high 32 bits and height in the low 32 as ints, e.g. width 1080
        // with inset 48 gives span 984.
        val spanX = ((size shr 32).toInt() - 2f * inset).coerceAtLeast(1f)
        val spanY = ((size and 0xFFFFFFFFL).toInt() - 2f * inset).coerceAtLeast(1f)
        val down = Flows.awaitFirstDown(pointer, 3)
        down.consume()
        AdjustmentStore.setFilterEnabled(true)
        // Finally turns the filter off even when the animation is cancelled or throws.
        try {
            setFocusFromTouch(inset, spanX, spanY, down.position)
            AnimationRunner.animate(pointer, down.id, ZoomRect(inset, spanX, spanY))
        } finally {
            AdjustmentStore.setFilterEnabled(false)
        }
    }

    companion object {
        // position 为打包的两个 Float 坐标（高 32 位 x，低 32 位 y）
        @JvmStatic
        fun setFocusFromTouch(inset: Float, spanX: Float, spanY: Float, position: Long) {
            val x = Float.fromBits((position shr 32).toInt())
            val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
            // Touches in the inset margin clamp to the 0 or 1 edge.
            AdjustmentStore.moveDot(
                ((x - inset) / spanX).coerceIn(0f, 1f),
                ((y - inset) / spanY).coerceIn(0f, 1f),
            )
        }
    }
}
