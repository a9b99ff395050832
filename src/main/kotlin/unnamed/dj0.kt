@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.ComposerImpl

object dj0 {
    @JvmStatic fun a(holder: Any?): Any? = (holder as? ComposerImpl.CompositionContextHolder)?.ref
}
