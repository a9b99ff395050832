package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object ActionIcons {
    private val paletteIcon by lazy { PlaceholderIcon.build("ActionIcons.paletteIcon") }
    private val captionIcon by lazy { PlaceholderIcon.build("ActionIcons.captionIcon") }
    @JvmStatic fun paletteIcon(): ImageVector = paletteIcon
    @JvmStatic fun captionIcon(): ImageVector = captionIcon

    /**
     * IconButton(onClick, modifier, colors, interactionSource, content) in the argument order the files call. R8 dropped
     * the defaults mask, so the false the files pass is the placeholder of the defaulted enabled (IconButton's default).
     */
    @JvmStatic fun imagePlaceholder(changed: Int, content: @Composable () -> Unit, composer: Composer, onClick: () -> Unit, colors: IconButtonColors?, modifier: Modifier, interactionSource: MutableInteractionSource?, enabled: Boolean) {
        val button: @Composable () -> Unit = { IconButton(onClick, modifier, colors = colors ?: IconButtonDefaults.iconButtonColors(), interactionSource = interactionSource, content = content) }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
