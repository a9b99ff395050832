/*
 * Holds DefaultFillType's hashCode() as an Int, read once when the object loads.
 */
package unnamed

import androidx.compose.ui.graphics.vector.DefaultFillType

object ColorConstants {
    @JvmField val defaultFillType: Int = DefaultFillType.hashCode()
}
