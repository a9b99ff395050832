package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

object re4 {
    @JvmStatic fun <N, V> k(composer: Composer, setter: (N, V) -> Unit, value: V) = Updater<N>(composer).set(value, setter)
    @JvmStatic fun <N> g(composer: Composer, hash: Int, setter: (N, Int) -> Unit) = Updater<N>(composer).set(hash, setter)
    private val e by lazy { PlaceholderIcon.build("re4.e") }
    @JvmStatic fun e(): ImageVector = e
    /** Updater.reconcile(block); a null block (ki0.h, absent from Compose 1.9.1) is skipped. */
    @JvmStatic fun <N> j(composer: Composer, block: ((N) -> Unit)?) { if (block != null) Updater<N>(composer).reconcile(block) }
    /** ResultKt.throwOnFailure(result): a raw coroutine result that holds a failure rethrows its exception. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun m(result: Any?) { if (result is Result.Failure) throw result.exception }
}
