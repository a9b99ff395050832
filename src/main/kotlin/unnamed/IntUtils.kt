/*
 * Holds a nullable icon cache that callers fill on first use. It also emits a Spacer with the
 * given modifier into the caller's Composer.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IntUtils {
    /** Cache of the Filled.SentimentVerySatisfied icon CameraSettingsContent builds on first use. */
    @JvmField var verySatisfiedIcon: ImageVector? = null
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) {
        // The Spacer lambda is invoked as a (Composer, Int) function with 0 changed flags.
        val content: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
