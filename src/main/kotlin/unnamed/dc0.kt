package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object dc0 {
    /** The remember { MutableInteractionSource() } outline: creates the source and stores it in the current slot. */
    @JvmStatic fun c(composer: Composer): MutableInteractionSource = MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
