/*
 * Applies Modifier.background to colours packed as a Long or to brushes, builds a check icon
 * lazily, and forwards coroutine delays. Each Long colour becomes a Color again through toULong(),
 * bit for bit.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

object ComposeUtils {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /**
     * The colour comes before the modifier here, unlike in background above.
     */
    @JvmStatic fun backgroundColor(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))
    /** background(brush, shape, alpha) with the Kotlin default mask: bit 2 shape (RectangleShape), bit 4 alpha (1). */
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier = modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
    @JvmStatic fun backgroundOf(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))
    /**
     * PlaceholderIcon.build runs on the first checkIcon() call only, and that result is reused
     * afterwards.
     */
    private val checkIcon by lazy { PlaceholderIcon.build("ComposeUtils.checkIcon") }
    @JvmStatic fun checkIcon(): ImageVector = checkIcon
    /** kotlinx.coroutines.delay, as the first-commit Kotlin files call it. */
    suspend fun delayFor(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
    /**
     * This is a suspend function, so it needs a coroutine. A zero or negative time returns at
     * once, as kotlinx.coroutines.delay does.
     */
    suspend fun delayMillis(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
