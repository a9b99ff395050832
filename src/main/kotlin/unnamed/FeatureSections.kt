package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * The usage-tips dialog (first camera visit). showSection is the composable whose restart lambda is
 * ComposableSlotContent's default case: a dialog dismissed through onDismiss whose card is
 * ComposableSlotContent case 15 (its "知道了" button calls the same onDismiss). showItem is one row
 * of that card: the icon in the accent colour beside the title over its explanation, in the card's
 * white text. Kotlin because Java can't call the @Composable layouts they use.
 */
object FeatureSections {
    @JvmStatic @Composable fun showSection(onDismiss: () -> Unit) {
        val card = remember(onDismiss) { ComposableSlotContent(onDismiss, 15) }
        Dialog(onDismissRequest = onDismiss) { card.invoke(currentComposer, 0) }
    }

    @JvmStatic @Composable fun showItem(icon: ImageVector, title: String, description: String) {
        Row(Modifier.fillMaxWidth()) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(ThemeColors.accent.toULong()))
            Spacer(Modifier.width(10.dp))
            Column {
                Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Text(description, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
            }
        }
    }
}
