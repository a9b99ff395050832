package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

object StringBuilders {
    /** Closes the open node (true) or group (false), then emits a Spacer of the given height under the modifier. */
    @JvmStatic fun endNodeWithSpacer(composer: Composer, node: Boolean, modifier: Modifier, height: Float, spacerComposer: Composer) {
        if (node) composer.endNode() else composer.endReplaceGroup()
        IntUtils.spacer(spacerComposer, modifier.height(Dp(height)))
    }
}
