package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object pl1 {
    @JvmStatic @Composable fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) = Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}
