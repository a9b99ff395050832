/*
 * Variant picks how flagState is read, how long to wait and how it is reset. Variants 0 and 3 and
 * any other variant clear a true Boolean after 3000, 500 or 1300 ms. Variant 1 zeroes a positive
 * number after 180 ms, variant 2 nulls a non-null value after 700 ms, and variants 4 and 5 set
 * false after 200 ms whatever the current value. Variant 6 lowers a positive Int by one after 1000
 * ms.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun stateResetJob(variant: Int, flagState: MutableState<*>) {
    when (variant) {
        0 -> {
            val s = flagState
            // A false flag returns at once with no delay; a value that is not a Boolean fails the
            // cast.
            if (s.value as Boolean) {
                ComposeUtils.delayMillis(3000L)  // 3秒后复位
                @Suppress("UNCHECKED_CAST")
                (s as MutableState<Boolean>).value = false
            }
        }
        1 -> {
            val s = flagState
            // The value is read as any Number, so an Int or Double state passes this check, but
            // only a Float state can safely receive 0.0f afterwards.
            if ((s.value as Number).toFloat() > 0.0f) {
                ComposeUtils.delayMillis(180L)
                @Suppress("UNCHECKED_CAST")
                (s as MutableState<Float>).value = 0.0f
            }
        }
        2 -> {
            val s = flagState
            if (s.value != null) {
                ComposeUtils.delayMillis(700L)
                @Suppress("UNCHECKED_CAST")
                (s as MutableState<Any?>).value = null
            }
        }
        3 -> {
            val s = flagState
            if (s.value as Boolean) {
                ComposeUtils.delayMillis(500L)
                @Suppress("UNCHECKED_CAST")
                (s as MutableState<Boolean>).value = false
            }
        }
        4 -> {
            ComposeUtils.delayMillis(200L)
            @Suppress("UNCHECKED_CAST")
            (flagState as MutableState<Boolean>).value = false
        }
        5 -> {
            ComposeUtils.delayMillis(200L)
            @Suppress("UNCHECKED_CAST")
            (flagState as MutableState<Boolean>).value = false
        }
        6 -> {
            val s = flagState
            if ((s.value as Number).toInt() > 0) {
                ComposeUtils.delayMillis(1000L)
                // The value is read again after the delay, so a change made during the wait is the
                // one that gets decremented; for example 5 becomes 4.
                @Suppress("UNCHECKED_CAST")
                (s as MutableState<Int>).value = (s.value as Number).toInt() - 1
            }
        }
        else -> {
            val s = flagState
            if (s.value as Boolean) {
                ComposeUtils.delayMillis(1300L)
                @Suppress("UNCHECKED_CAST")
                (s as MutableState<Boolean>).value = false
            }
        }
    }
}
