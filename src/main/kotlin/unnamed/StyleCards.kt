package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The collage style picker's parts (ComposableSlotContent case 5): the help button's label and one style card.
 */
object StyleCards {
    @JvmField val helpButtonContent: @Composable () -> Unit = { Text("?", color = Color.White, fontSize = 16.sp) }

    /**
     * One illustration style: its cover, drawn by DispatchFunction kind 14, over its label. A tap on an enabled style
     * makes it the chosen one (FeatureFlags.paintMode) and calls onPicked.
     */
    @JvmStatic @Composable fun styleItem(style: Style, onPicked: () -> Unit) {
        val cover = DispatchFunction(style, 14)
        Column(Modifier.clickable(enabled = style.enabled) { FeatureFlags.paintMode.value = style.styleId; onPicked() }, horizontalAlignment = Alignment.CenterHorizontally) {
            Canvas(Modifier.size(64.dp).clip(RoundedCornerShape(12.dp))) { cover.invoke(this) }
            Text(style.label, color = Color.White, fontSize = 12.sp)
        }
    }
}
