@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** TextStyle's synthetic default-argument constructors in the shapes the files call; a set mask bit takes the default. */
object nv3 {
    /** TextStyle(brush, fontSize, fontWeight, fontFamily, letterSpacing): bits 1 brush, 4 fontSize, 8 fontWeight, 64 fontFamily, 256 letterSpacing. */
    @JvmStatic fun a(brush: Brush?, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, mask: Int): TextStyle = TextStyle(
        brush = if (mask and 1 != 0) null else brush,
        fontSize = if (mask and 4 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (mask and 8 != 0) null else fontWeight,
        fontFamily = if (mask and 64 != 0) null else fontFamily,
        letterSpacing = if (mask and 256 != 0) TextUnit.Unspecified else TextUnit(letterSpacing))
    /** TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight): bits 1, 2, 4, 128, 1 shl 15, 1 shl 17. */
    @JvmStatic fun b(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int): TextStyle = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else TextAlign(textAlign),
        lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else TextUnit(lineHeight))
}
