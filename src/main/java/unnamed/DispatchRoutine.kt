/*
 * Maps a dispatcher index to a mutate call: index 0 uses Default priority, and any other index
 * uses UserInput.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

suspend fun dispatchRoutine(dispatcherIndex: Int, dispatcherHolder: DispatcherHolder2) {
    when (dispatcherIndex) {
        0 -> dispatcherHolder.mutate(MutatePriority.Default)
        else -> dispatcherHolder.mutate(MutatePriority.UserInput)
    }
}
