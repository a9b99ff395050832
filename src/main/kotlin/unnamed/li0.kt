@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode (a @PublishedApi internal interface) as the files reach it: li0.V is its Companion. */
object li0 {
    @JvmField val V: Any = ComposeUiNode.Companion
}
