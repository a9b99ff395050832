@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

/** R8 outlines of the Layout node update and of closing a node before a Spacer (PointsPluginPanel's dialect). */
object AudioSourceState {
    /** Sets the node's composite key hash, then its modifier. */
    @JvmStatic fun finishNode(composer: Composer, hash: Int, c2: Composer, c3: Composer, modifier: Modifier) {
        Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(c3).set(modifier, ComposeUiNode.SetModifier)
    }
    /** Sets a Row node's measure policy and composition locals; hands the hash on. */
    @JvmStatic fun setRowPolicy(composer: Composer, policy: MeasurePolicy, c2: Composer, locals: CompositionLocalMap, hash: Int): Int {
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(c2).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        return hash
    }
    /** The same for a Box node. */
    @JvmStatic fun setBoxPolicy(composer: Composer, policy: MeasurePolicy, c2: Composer, locals: CompositionLocalMap, hash: Int): Int = setRowPolicy(composer, policy, c2, locals, hash)
    /** Closes the current node (or replace group when node is false), then emits Spacer(modifier.height(height)). */
    @JvmStatic fun endNodeAndSpace(composer: Composer, node: Boolean, modifier: Modifier, height: Float, c2: Composer) {
        if (node) composer.endNode() else composer.endReplaceGroup()
        val content: @Composable () -> Unit = { Spacer(modifier.height(Dp(height))) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(c2, 0)
    }
}
