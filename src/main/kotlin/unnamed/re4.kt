package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object re4 {
    @JvmStatic fun <N, V> k(composer: Composer, setter: (N, V) -> Unit, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> g(composer: Composer, hash: Int, setter: (N, Int) -> Unit) = Updater<N>(composer).set(hash, setter)
}
