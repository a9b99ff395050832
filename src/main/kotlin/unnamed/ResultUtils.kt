package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ResultUtils {
    @JvmStatic fun <N, V> set(composer: Composer, setter: Function2<N, V, Unit>, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> setInt(composer: Composer, hash: Int, setter: Function2<N, Int, Unit>) = Updater<N>(composer).set(hash, setter)
}
