/*
 * Shows a material3 Switch for callers that pass the composer and changed flags explicitly.
 */
package unnamed

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object sp3 {
    /** Switch(checked, onCheckedChange, modifier, enabled = enabled, colors = colors) with the composer and changed flags last. */
    @JvmStatic fun a(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors, composer: Composer, changed: Int) {
        // A null modifier becomes the empty Modifier; a null onCheckedChange leaves the Switch
        // passive, its state driven from outside.
        val content: @Composable () -> Unit = { Switch(checked, onCheckedChange, modifier ?: Modifier, enabled = enabled, colors = colors) }
        // Runs Switch in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
