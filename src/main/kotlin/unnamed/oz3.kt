/*
 * Reads the composer's composite key hash and serves an ImageVector that is built once and then
 * reused.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object oz3 {
    /** currentCompositeKeyHashCode read off the given composer. */
    @JvmStatic fun z(composer: Composer): Long = composer.compositeKeyHashCode
    /**
     * Built by the first call of x() under the default synchronized lazy, then reused by every
     * later call.
     */
    private val x by lazy { PlaceholderIcon.build("oz3.x") }
    @JvmStatic fun x(): ImageVector = x
}
