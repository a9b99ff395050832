package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object ai2 {
    @JvmStatic fun r(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /** background(color) with the default RectangleShape; the modifier comes last. */
    @JvmStatic fun s(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()), RectangleShape)
    /** background(brush, shape, alpha) with the Kotlin default mask: bit 2 shape (RectangleShape), bit 4 alpha (1f). */
    @JvmStatic fun q(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier = modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
    /** rememberComposableLambda(key, true, block) with the composer last. */
    @JvmStatic fun P(key: Int, block: Any, composer: Composer): ComposableLambda {
        val content: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> ComposableLambda).invoke(composer, 0)
    }
    /** Modifier.offset(x, y) in dp. */
    @JvmStatic fun K(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))
    /** Cache of the BackHand icon the ready prompt builds itself on first use. */
    @JvmField var j: ImageVector? = null
    private val b by lazy { PlaceholderIcon.build("ai2.B") }
    @JvmStatic fun B(): ImageVector = b
    /** DelayKt.delay(timeMillis, continuation): delay called with an explicit continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun w(timeMillis: Long, continuation: Continuation<*>): Any? = (suspend { delay(timeMillis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
