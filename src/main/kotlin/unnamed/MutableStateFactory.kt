/*
 * Wraps Compose's mutableStateOf as a plain static call, and serves one icon that
 * PlaceholderIcon.build makes on first use and then reuses.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

object MutableStateFactory {
    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
    private val sparkleIcon by lazy { PlaceholderIcon.build("MutableStateFactory.sparkleIcon") }
    @JvmStatic fun sparkleIcon(): ImageVector = sparkleIcon
}
