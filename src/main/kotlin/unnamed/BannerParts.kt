/*
 * Draws a full-width notice card in Material3 theme colours: one row centres the icon and a
 * title-over-message column on the same vertical line.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The body BannerContent shows inside MediaUtils.renderAnimatedBanner's AnimatedVisibility: the
 * icon beside the title over the message, on a rounded surface card across the width. Kotlin
 * because Java can't call the @Composable layouts it uses.
 */
object BannerParts {
    @JvmStatic @Composable fun Banner(icon: ImageVector, title: String, message: String) {
        // Modifier order matters here: the outer padding comes before the background, so the card
        // is inset from the parent's edges. The inner 12dp then keeps the content off the card's
        // rim. For example, a 360dp-wide parent gives a 328dp card and 304dp of content.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription gives the icon no accessibility label, so the title and
            // message carry the meaning.
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column {
                // The explicit SemiBold weight takes precedence over the weight in titleSmall.
                Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                // Both lines use onSurfaceVariant, the colour that pairs with the surfaceVariant
                // background set on the row.
                Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
