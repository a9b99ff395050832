/*
 * Static forms of Updater.set for a node value and a key hash, where the setter runs only on
 * insert or when the value changes.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdates {
    @JvmStatic fun <N, V> set(composer: Composer, setter: (N, V) -> Unit, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> setKey(composer: Composer, hash: Int, setter: (N, Int) -> Unit) = Updater<N>(composer).set(hash, setter)
}
