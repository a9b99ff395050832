/*
 * Shows a material3 Text for callers that carry colours and text units as packed Long bits. The
 * short overload uses every value as passed. The long one also takes a default mask: it rebuilds
 * each packed value into its Compose type (Color, TextUnit, TextOverflow) unless that value's bit
 * picks Text's own default. It then runs the body in the caller's composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object tu3 {
    /**
     * With no mask here, a caller that wants fontSize unset passes TextUnit.Unspecified's packed
     * bits, which TextUnit(fontSize) turns back into Unspecified.
     */
    @JvmStatic @Composable fun b(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?) = Text(text, modifier, color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight)
    /**
     * Text in the 18-argument shape the files call (R8 dropped autoSize, fontStyle, fontFamily and onTextLayout). The mask
     * keeps each argument's bit in the full Text signature (1 modifier, 2 color, 4 fontSize, 6 fontWeight, 8 letterSpacing,
     * 9 textDecoration, 10 textAlign, 11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, 17 style); a set
     * bit takes Text's default.
     */
    @JvmStatic @JvmName("b") fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        // Worked case: mask 80 (16 or 64) leaves fontSize Unspecified and fontWeight null, and
        // uses the rest as passed. A null modifier or style falls back to Modifier or
        // LocalTextStyle.current even with its bit clear. Other nullable values, such as
        // textAlign, stay null.
        val content: @Composable () -> Unit = {
            Text(text, if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (mask and 16 != 0) TextUnit.Unspecified else TextUnit(fontSize),
                fontWeight = if (mask and 64 != 0) null else fontWeight,
                letterSpacing = if (mask and 256 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = if (mask and 512 != 0) null else textDecoration,
                textAlign = if (mask and 1024 != 0) null else textAlign,
                lineHeight = if (mask and 2048 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (mask and 4096 != 0) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (mask and 8192 != 0) true else softWrap,
                maxLines = if (mask and 16384 != 0) Int.MAX_VALUE else maxLines,
                minLines = if (mask and 32768 != 0) 1 else minLines,
                style = if (mask and 131072 != 0 || style == null) LocalTextStyle.current else style)
        }
        // Invoked with the caller's composer and 0 changed bits, so Text joins the caller's
        // composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
