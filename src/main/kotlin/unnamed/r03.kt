/*
 * Wraps mutableStateOf for callers, and hands out one icon that is built on the first B() call and
 * reused after.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

object r03 {
    /** mutableStateOf(value) with the default (structural equality) policy. */
    @JvmStatic fun <T> D(value: T): MutableState<T> = mutableStateOf(value)
    private val b by lazy { PlaceholderIcon.build("r03.B") }
    @JvmStatic fun B(): ImageVector = b
}
