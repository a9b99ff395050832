/*
 * Exposes internal Material 3 switch icon tokens and opacities, plus a blend of two packed
 * colours, for callers that assemble switch colour sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.SwitchTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** The material3 SwitchTokens icon colours and opacities (internal) the switch colours read, and Color.compositeOver. */
object nq1 {
    @JvmField val x: ColorSchemeKeyTokens = SwitchTokens.SelectedIconColor
    @JvmField val E: ColorSchemeKeyTokens = SwitchTokens.UnselectedIconColor
    /**
     * The disabled tokens come paired with opacities (r for selected, t for unselected), which are
     * alpha fractions for their colours.
     */
    @JvmField val q: ColorSchemeKeyTokens = SwitchTokens.DisabledSelectedIconColor
    @JvmField val r: Float = SwitchTokens.DisabledSelectedIconOpacity
    @JvmField val s: ColorSchemeKeyTokens = SwitchTokens.DisabledUnselectedIconColor
    @JvmField val t: Float = SwitchTokens.DisabledUnselectedIconOpacity
    /**
     * Draws foreground over background by their alphas and returns the packed result. Example: an
     * opaque foreground comes back unchanged, while a fully transparent one returns the
     * background.
     */
    @JvmStatic fun B(foreground: Long, background: Long): Long = Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
