@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object Texts {
    /** material3 Text in the 18-argument shape the files call; see tu3.b for the mask. */
    @JvmStatic @JvmName("text") fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int) =
        tu3.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    /**
     * material3 Text(AnnotatedString) in the 17-argument shape the files call (text, modifier, color, fontSize, letterSpacing,
     * lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style). The mask keeps each argument's
     * bit in the full Text signature (1 modifier, 2 color, 4 fontSize, 8 letterSpacing, 11 lineHeight, 12 overflow,
     * 13 softWrap, 14 maxLines, 15 minLines, 16 inlineContent, 17 onTextLayout, 18 style); a set bit takes Text's default.
     */
    @JvmStatic fun annotatedText(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            Text(text, if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (mask and 16 != 0) TextUnit.Unspecified else TextUnit(fontSize),
                letterSpacing = if (mask and 256 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
                lineHeight = if (mask and 2048 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (mask and 4096 != 0) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (mask and 8192 != 0) true else softWrap,
                maxLines = if (mask and 16384 != 0) Int.MAX_VALUE else maxLines,
                minLines = if (mask and 32768 != 0) 1 else minLines,
                inlineContent = if (mask and 65536 != 0 || inlineContent == null) mapOf() else inlineContent,
                onTextLayout = if (mask and 131072 != 0 || onTextLayout == null) ({}) else onTextLayout,
                style = if (mask and 262144 != 0 || style == null) LocalTextStyle.current else style)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
     * baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow) with the Kotlin default mask:
     * bit 1 color, 2 fontSize, 128 letterSpacing, 2048 background take their Unspecified default (the others default to null).
     */
    @JvmStatic @JvmName("spanStyle") fun spanStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?, mask: Int): SpanStyle =
        SpanStyle(if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()), if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
            baselineShift, textGeometricTransform, localeList, if (mask and 2048 != 0) Color.Unspecified else Color(background.toULong()), textDecoration, shadow)
}
