package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object fi {
    @JvmStatic fun a(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
