/*
 * Serves one lazily built placeholder ImageVector, created on the first call and then reused.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object Arrangements {
    private val friendsIcon by lazy { PlaceholderIcon.build("Arrangements.friendsIcon") }
    @JvmStatic fun friendsIcon(): ImageVector = friendsIcon
}
