/*
 * Routes node property writes and one-time init hooks through Compose's Updater for the given
 * composer, and serves one lazily built focus icon.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

object NodeUpdater {
    /**
     * Updater.set runs the setter only while the node is being inserted or when the value differs
     * from the one remembered at this slot.
     */
    @JvmStatic fun <N, V> set(composer: Composer, setter: Function2<N, V, Unit>, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> update(composer: Composer, hash: Int, setter: Function2<N, Int, Unit>) = Updater<N>(composer).set(hash, setter)
    /**
     * init runs the hook only when the node is first inserted, not on recomposition.
     */
    @JvmStatic fun <N> apply(composer: Composer, hook: Function1<N, Unit>) = Updater<N>(composer).init(hook)
    private val focusIcon by lazy { PlaceholderIcon.build("NodeUpdater.focusIcon") }
    @JvmStatic fun focusIcon(): ImageVector = focusIcon
}
