package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeHelpers {
    /** The layout node's key hash (Updater.set) followed by the node hook (Updater.init), as one outlined call. */
    @JvmStatic fun <N> updateKeyHash(hash: Int, composer: Composer, setter: Function2<N, Int, Unit>, updater: Composer, hook: Function1<N, Unit>) {
        Updater<N>(composer).set(hash, setter)
        Updater<N>(updater).init(hook)
    }
    /** remember { MutableInteractionSource() } after the caller found the slot empty. */
    @JvmStatic fun rememberInteractionSource(composer: Composer): MutableInteractionSource = MutableInteractionSource().also { composer.updateRememberedValue(it) }
    /** String concatenation outline: a + b + c. */
    @JvmStatic fun concat(a: String?, b: String?, c: String?): String = a + b + c
}
