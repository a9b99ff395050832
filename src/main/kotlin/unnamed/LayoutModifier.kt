/*
 * Resolves a Modifier through the Composer and serves one lazily built ImageVector.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize

object LayoutModifier {
    /**
     * Expands any composed elements of modifier using this composer, so it is called during
     * composition.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    private val filterIcon by lazy { PlaceholderIcon.build("LayoutModifier.filterIcon") }
    @JvmStatic fun filterIcon(): ImageVector = filterIcon
}
