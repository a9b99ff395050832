package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object CompositionStrings {
    /** The layout node's key hash (Updater.set) followed by the node hook (Updater.init), as one outlined call. */
    @JvmStatic fun <N> applyKeyHash(hash: Int, composer: Composer, setter: Function2<N, Int, Unit>, updater: Composer, hook: Function1<N, Unit>) {
        Updater<N>(composer).set(hash, setter)
        Updater<N>(updater).init(hook)
    }
    /** remember { MutableInteractionSource() } after the caller found the slot empty. */
    @JvmStatic fun rememberInteraction(composer: Composer): MutableInteractionSource = MutableInteractionSource().also { composer.updateRememberedValue(it) }
    /** Key hash then reconcile (CameraFlowScreens' dialect); a null hook (ki0.h, absent from Compose 1.9.1) is skipped. */
    @JvmStatic fun <N> applyCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<N, Int, Unit>, updater: Composer, hook: Function1<N, Unit>?) {
        Updater<N>(composer).set(hash, setter)
        if (hook != null) Updater<N>(updater).reconcile(hook)
    }
    /** prefix + first + separator + second, as ComposeLambda labels the last recorded size ("上次 1920×1080"). */
    @JvmStatic fun joinPair(prefix: String, first: Int, second: Int, separator: String): String = prefix + first + separator + second
    /** prefix + number + suffix ("上次录到 30fps"). */
    @JvmStatic fun wrapNumber(number: Int, prefix: String, suffix: String): String = prefix + number + suffix
    /** text + suffix ("2.5" + "×"). */
    @JvmStatic fun appendSuffix(text: String, suffix: String): String = text + suffix
}
