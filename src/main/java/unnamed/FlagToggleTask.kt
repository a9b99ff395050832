/*
 * Only kind 0 acts: it sets the Boolean state to false and, when flag is true, sets it back to
 * true 800 ms later.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class FlagToggleTask(
    private val kind: Int,
    private val source: Any,
    private val flag: Boolean,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val state = source as MutableState<Boolean>
                state.value = false
                if (flag) {
                    delay(800)
                    state.value = true
                }
            }
        }
    }
}
