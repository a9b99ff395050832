package unnamed

import androidx.compose.ui.graphics.Color

object Palette {
    /** Color's stability marker that class init reads and drops; the served Compose Color carries none, so it is 0. */
    @JvmField val marker: Int = 0
    @JvmField val light: Long = Color.White.value.toLong()
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    /** The two Color constants DispatchMapper kind 19's sweep ring alternates with its golds (guess: Yellow and White). */
    @JvmField val ACCENT: Long = Color.Yellow.value.toLong()
    @JvmField val BACKGROUND: Long = Color.White.value.toLong()
    /** The country picker's row text colour: none of its own (Color.Unspecified), so the text style's applies. */
    @JvmField val DEFAULT: Long = Color.Unspecified.value.toLong()
}
