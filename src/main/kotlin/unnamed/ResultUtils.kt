package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ResultUtils {
    @JvmStatic fun <N, V> setProperty(composer: Composer, setter: Function2<N, V, Unit>, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> setIntProperty(composer: Composer, hash: Int, setter: Function2<N, Int, Unit>) = Updater<N>(composer).set(hash, setter)
    @JvmStatic fun <N> setMarker(composer: Composer, hook: Function1<N, Unit>) = Updater<N>(composer).init(hook)
    @JvmStatic fun <N, V> set(composer: Composer, setter: Function2<N, V, Unit>, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> setInt(composer: Composer, hash: Int, setter: Function2<N, Int, Unit>) = Updater<N>(composer).set(hash, setter)
    /** The key-hash setter with the hash boxed first, as SettingsScreen calls it. */
    @JvmStatic fun <N> setHash(composer: Composer, hash: Int, setter: Function2<N, Int, Unit>) = Updater<N>(composer).set(hash, setter)
    /** Updater.reconcile(block); a null block (ki0.h, absent from Compose 1.9.1) is skipped, as in re4.j. */
    @JvmStatic fun <N> update(composer: Composer, block: Function1<N, Unit>?) { if (block != null) Updater<N>(composer).reconcile(block) }
}
