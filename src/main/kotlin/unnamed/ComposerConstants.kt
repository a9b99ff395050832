package unnamed

import androidx.compose.runtime.Composer

object ComposerConstants {
    /** Composer.Empty, the marker of a slot that was never filled. */
    @JvmField val empty: Any = Composer.Empty
}
