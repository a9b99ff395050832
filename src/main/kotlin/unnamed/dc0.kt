package unnamed

import androidx.compose.runtime.Updater
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object dc0 {
    /** The remember { MutableInteractionSource() } outline: creates the source and stores it in the current slot. */
    @JvmStatic fun c(composer: Composer): MutableInteractionSource = MutableInteractionSource().also { composer.updateRememberedValue(it) }
    /** The key-hash outline: set(hash, setHash) then reconcile(apply) (skipped while apply is null, see ki0.h). */
    @JvmStatic fun <N> m(hash: Int, composer: Composer, setHash: (N, Int) -> Unit, composer2: Composer, apply: ((N) -> Unit)?) {
        Updater<N>(composer).set(hash, setHash)
        if (apply != null) Updater<N>(composer2).reconcile(apply)
    }
}
