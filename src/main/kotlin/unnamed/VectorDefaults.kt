package unnamed

import androidx.compose.ui.graphics.vector.DefaultFillType

object VectorDefaults {
    @JvmField val fillType: Int = DefaultFillType.hashCode()
}
