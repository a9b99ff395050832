/*
 * Handles a slider press: it waits for a pointer down, enables the filter, sets intensity from the
 * touch x, then tracks the drag, disabling the filter when tracking ends or throws.
 */
package unnamed

class SliderValueUpdater(private val item: Pointer) {
    suspend fun invoke() {
        val sidePadding = item.dpToPx(9f)
        // The width is the bounds' high 32 bits minus padding on both sides, floored at 1 so the
        // division in updateSliderValue never divides by zero.
        val allowedWidth = ((item.bounds.packed shr 32).toInt() - (2 * sidePadding)).let { if (it < 1f) 1f else it }
        val down = Flows.awaitDown(item)
        down.consume()
        AdjustmentStore.setFilterEnabled(true)
        try {
            updateSliderValue(sidePadding, allowedWidth, Float.fromBits((down.position shr 32).toInt()))
            PointerDrag.track(item, down.id, CenterAnimation(sidePadding, allowedWidth, 4))
        } finally {
            AdjustmentStore.setFilterEnabled(false)
        }
    }

    companion object {
        fun updateSliderValue(padding: Float, allowedWidth: Float, x: Float) {
            // Values close to either end snap to the end
            val newIntensity = MathUtils.coerceInFloat((x - padding) / allowedWidth, 0f, 1f).let {
                // E.g. padding 27, width 300 and x 35 give 0.027, which snaps to 0.
                when {
                    it < 0.03f -> 0f
                    it > 0.97f -> 1f
                    else -> it
                }
            }
            val values = AdjustmentStore.paletteIntensities
            // The index is clamped into the list's range before the write.
            val index = MathUtils.coerceInInt(AdjustmentStore.paletteIndex.intValue, 0, values.size - 1)
            values[index] = newIntensity
            AdjustmentStore.setIntensity(newIntensity)
            AdjustmentStore.randomizeLook()
        }
    }
}
