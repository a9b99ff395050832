@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion, which the inlined Layout reads (and drops) before taking the node constructor. */
object UiNodeFactory {
    @JvmField val COMPANION: Any = ComposeUiNode.Companion
}
