@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** R8 outlines of the Layout node update block (measure policy, locals, key hash, modifier) and a price label. */
object ComposeIntoView {
    @JvmStatic fun setBoxPolicy(composer: Composer, policy: MeasurePolicy, composer2: Composer, localMap: CompositionLocalMap, keyHash: Int): Int {
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        return keyHash
    }
    @JvmStatic fun setRowPolicy(composer: Composer, policy: MeasurePolicy, composer2: Composer, localMap: CompositionLocalMap, keyHash: Int): Int = setBoxPolicy(composer, policy, composer2, localMap, keyHash)
    @JvmStatic fun finishNode(composer: Composer, keyHash: Int, composer2: Composer, composer3: Composer, modifier: Modifier) {
        Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer3).set(modifier, ComposeUiNode.SetModifier)
    }
    /** Closes the current node (end true) and puts a spacer of the given height after it. */
    @JvmStatic fun endNodeWithSpacer(composer: Composer, end: Boolean, modifier: Modifier, height: Float, composer2: Composer) {
        if (end) composer.endNode() else composer.endReplaceGroup()
        IntUtils.spacer(composer2, Sizes.height(modifier, height))
    }
    @JvmStatic fun formatPrice(price: Int, prefix: String): String = prefix + price
}
