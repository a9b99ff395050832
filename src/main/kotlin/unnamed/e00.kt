@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

/** R8 outlines of the Layout node update (the composer is passed once per use). */
object e00 {
    /** Closes the current node (end(true)) or group, then a Spacer of the given height in dp. */
    @JvmStatic fun v(composer: Composer, isNode: Boolean, modifier: Modifier, height: Float, c2: Composer) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        i23.a(c2, modifier.height(Dp(height)))
    }
    /** Sets the node's composite key hash, then its modifier. */
    @JvmStatic fun u(composer: Composer, hash: Int, c2: Composer, c3: Composer, modifier: Modifier) {
        Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(c3).set(modifier, ComposeUiNode.SetModifier)
    }
    /** Sets the node's measure policy and composition locals; hands the hash on. */
    @JvmStatic fun f(composer: Composer, policy: MeasurePolicy, c2: Composer, locals: CompositionLocalMap, hash: Int): Int {
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(c2).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        return hash
    }
    @JvmStatic fun e(composer: Composer, policy: MeasurePolicy, c2: Composer, locals: CompositionLocalMap, hash: Int): Int = f(composer, policy, c2, locals, hash)
    /** String concatenation outline: p + a + m + b + s. */
    @JvmStatic fun g(a: Int, b: Int, p: String, m: String, s: String): String = p + a + m + b + s
}
