package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    /** Spacer(modifier) with the composer first, as the files call it. */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = IntUtils.spacer(composer, modifier)
}
