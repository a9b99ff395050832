package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The screen ComposableSlotContent case 12 shows (nothing builds that case): a dark full screen with a close action. */
object MeterScreens {
    @JvmStatic @Composable fun show(onClose: () -> Unit) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) { Text("关闭", color = Color.White) }
        }
    }
}
