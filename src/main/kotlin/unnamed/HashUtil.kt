package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** The key-hash and update steps of an inlined Layout, outlined into one call (SettingsScreen's header row). */
object HashUtil {
    @JvmStatic fun <N> applyHash(hash: Int, composer: Composer, setter: Function2<N, Int, Unit>, updateComposer: Composer, block: Function1<N, Unit>?) {
        Updater<N>(composer).set(hash, setter)
        if (block != null) Updater<N>(updateComposer).reconcile(block)
    }
}
