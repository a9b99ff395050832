package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector

object ColorValues {
    /** The colour between start and stop (androidx.compose.ui.graphics.lerp), packed. */
    @JvmStatic fun lerp(start: Long, stop: Long, fraction: Float): Long =
        androidx.compose.ui.graphics.lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
    @JvmStatic fun rgb(red: Float, green: Float, blue: Float): Long = Color(red, green, blue).value.toLong()
    @JvmStatic fun red(color: Long): Float = Color(color.toULong()).red
    @JvmStatic fun green(color: Long): Float = Color(color.toULong()).green
    @JvmStatic fun blue(color: Long): Float = Color(color.toULong()).blue
    @JvmStatic fun fromLong(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
    /** The night-mode row's icon getter (PreviewSettingsPage); its path is not in the sources, so PlaceholderIcon stands in. */
    private val nightIcon by lazy { PlaceholderIcon.build("ColorValues.nightIcon") }
    @JvmStatic fun nightIcon(): ImageVector = nightIcon
    /** Color(argb) as the packed value, as PreviewSettingsPage calls it. */
    @JvmStatic fun of(argb: Long): Long = Color(argb).value.toLong()
    /** Color.toArgb() of a packed color. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
