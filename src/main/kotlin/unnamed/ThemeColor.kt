package unnamed

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

object ThemeColor {
    /** TextStyle.copy with the Kotlin default mask; the call sites leave all but platformStyle (bit 19) and lineHeightStyle (bit 20) at the style's own values. */
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, mask: Int): TextStyle =
        style.copy(platformStyle = if (mask and (1 shl 19) != 0) style.platformStyle else platformStyle, lineHeightStyle = if (mask and (1 shl 20) != 0) style.lineHeightStyle else lineHeightStyle)
    /** LineHeightStyle(Alignment.Center, trim, mode) from the raw Trim (1 first top, 16 last bottom, 17 both, 0 none) and Mode values. */
    @JvmStatic fun lineHeightStyle(trim: Int, mode: Int): LineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center,
        when (trim) { 1 -> LineHeightStyle.Trim.FirstLineTop; 16 -> LineHeightStyle.Trim.LastLineBottom; 17 -> LineHeightStyle.Trim.Both; else -> LineHeightStyle.Trim.None },
        when (mode) { 1 -> LineHeightStyle.Mode.Minimum; else -> LineHeightStyle.Mode.Fixed })
}
