package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SliderWidget {
    /**
     * material3 Slider(value, onValueChange, modifier, valueRange = range, colors = colors, interactionSource) in the shape
     * the adjustment sheet calls. The sheet passes false in the fourth place and sets every disabled colour transparent, so
     * it is not the enabled flag (a disabled slider would vanish): the slider is drawn enabled.
     */
    @JvmStatic fun slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, flag: Boolean, range: ClosedFloatingPointRange<Float>, colors: SliderColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (interactionSource == null) Slider(value, onValueChange, modifier, valueRange = range, colors = colors)
            else Slider(value, onValueChange, modifier, valueRange = range, colors = colors, interactionSource = interactionSource)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
