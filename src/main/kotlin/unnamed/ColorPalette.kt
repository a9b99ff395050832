/*
 * Converts between Material 3 ButtonColors and four colours packed as Long. create builds the
 * colours, and each getter returns one Color's bits as a signed Long.
 */
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

object ColorPalette {
    /**
     * toULong() keeps every bit, so a getter's result passed back here rebuilds the same Color.
     */
    @JvmStatic fun create(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors = ButtonColors(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()))
    @JvmStatic fun containerColor(colors: ButtonColors): Long = colors.containerColor.value.toLong()
    @JvmStatic fun contentColor(colors: ButtonColors): Long = colors.contentColor.value.toLong()
    @JvmStatic fun disabledContainerColor(colors: ButtonColors): Long = colors.disabledContainerColor.value.toLong()
    @JvmStatic fun disabledContentColor(colors: ButtonColors): Long = colors.disabledContentColor.value.toLong()
}
