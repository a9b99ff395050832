/*
 * Rebuilds a Material3 button from three pieces that plain arguments can drive. A semantics lambda
 * marks the node as a button. A surface Box sizes, colours, shadows, clips and makes it clickable.
 * A content Row gives the label its colour, text style and minimum size. Colours arrive as packed
 * Long values and sizes as Float dp, and they are converted here.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Dp

/**
 * The parts of the Material3 button that MediaUtils.renderStyledBox builds and that Java can't
 * write: the button role, the clickable surface box and the button's content row.
 */
object ButtonParts {
    /**
     * Sets only the role, so it is meant to be applied inside a semantics block that adds the
     * button's other properties.
     */
    @JvmStatic fun buttonRole(): (SemanticsPropertyReceiver) -> Unit = { it.role = Role.Button }

    /**
     * The surface: at least the minimum touch size, the container colour (tonally raised when it
     * is the theme surface colour), clipped to shape, clickable with a ripple.
     */
    @JvmStatic @Composable fun SurfaceBox(modifier: Modifier, shape: Shape, color: Long, absoluteElevation: Float, interactionSource: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, shadowElevation: Float, content: @Composable () -> Unit) {
        val colorScheme = MaterialTheme.colorScheme
        // The Long is read as Compose's packed colour bits, so callers must pass a Color's value,
        // not an ARGB int.
        val containerColor = Color(color.toULong())
        // Tonal elevation only tints the exact theme surface colour, and only when tonal elevation
        // is enabled. Any other colour, such as a primary-filled button, is drawn unchanged
        // whatever absoluteElevation is.
        val background = if (containerColor == colorScheme.surface && LocalTonalElevationEnabled.current) colorScheme.surfaceColorAtElevation(Dp(absoluteElevation)) else containerColor
        // Converts the shadow's dp to pixels at the current density; for example, 2dp at density
        // 2.75 gives 5.5px.
        val shadowPx = with(LocalDensity.current) { Dp(shadowElevation).toPx() }
        // The shadow layer is added only when shadowPx is positive, and it uses clip = false so
        // the shadow outside the shape is not cut off. Clipping comes before clickable, so the
        // ripple stays inside the shape. propagateMinConstraints passes the Box's minimum size on
        // to the content.
        Box(
            modifier = modifier.minimumInteractiveComponentSize()
                .then(if (shadowPx > 0f) Modifier.graphicsLayer(shadowElevation = shadowPx, shape = shape, clip = false) else Modifier)
                .background(color = background, shape = shape)
                .clip(shape)
                .clickable(interactionSource = interactionSource, indication = ripple(), enabled = enabled, onClick = onClick),
            propagateMinConstraints = true
        ) { content() }
    }

    /** The content row: content colour and label text style, minimum button size, padding, centred. */
    @JvmStatic @Composable fun ButtonRow(contentColor: Long, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
        // The content colour is provided before the text style, so Text and Icon inside pick it up
        // as their default colour.
        CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
            ProvideTextStyle(MaterialTheme.typography.labelLarge) {
                // defaultMinSize comes before padding, so the padding counts toward the minimum
                // width and height rather than adding to them.
                Row(
                    Modifier.defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight).padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }
}
