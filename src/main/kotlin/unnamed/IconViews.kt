package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconViews {
    /** material3 Icon(imageVector, contentDescription, modifier, tint); see IconPainter.icon for the mask. */
    @JvmStatic fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconPainter.icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
