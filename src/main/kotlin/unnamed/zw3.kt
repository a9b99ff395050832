/*
 * Builds a toggleable Modifier that draws no press indication, since indication is passed as null.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object zw3 {
    /**
     * Starts from the empty Modifier, not a caller's chain.
     */
    @JvmStatic @JvmName("a") fun a(value: Boolean, interactionSource: MutableInteractionSource?, enabled: Boolean, role: Role?, onValueChange: (Boolean) -> Unit): Modifier = Modifier.toggleable(value, interactionSource, null, enabled, role, onValueChange)
}
