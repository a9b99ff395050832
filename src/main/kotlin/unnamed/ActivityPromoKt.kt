package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The campaign's page and notice around ActivityPromoContent, which draws them (the sources hold that class, not
 * these): the 活动 page is a full-screen dialog (kind 0), the notice a dialog whose card is kind 2. The campaign's
 * banner has no art in the sources: a plain coloured placeholder shows its words (PromoInfo.image).
 */
object ActivityPromoKt {
    @JvmField val backgroundColor: Long = Color(0xFFF6F4EF).value.toLong()
    @JvmField val titleColor: Long = Color(0xFF1D1D1F).value.toLong()
    @JvmField val hintColor: Long = Color(0xFF8E8E93).value.toLong()
    @JvmField val surfaceColor: Long = Color(0xFFFFFFFF).value.toLong()
    private val bannerColor = Color(0xFFE8813A)

    @JvmStatic fun buttonBrush(): Brush = Brush.horizontalGradient(listOf(Color(0xFFF5A043), Color(0xFFE8613A)))

    /** The 活动 page: the campaign, or 暂无活动 while there is none; the bar's back arrow calls onBack. */
    @JvmStatic @Composable fun PromoScreen(state: PromoInfo?, onBack: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        Dialog(onBack, DialogProperties(usePlatformDefaultWidth = false), ActivityPromoContent(state, onBack, 0) as @Composable () -> Unit)
    }

    /** The campaign's notice; 我知道了 and the close button call onDismiss. */
    @JvmStatic @Composable fun PromoDialog(state: PromoInfo, onDismiss: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false), ActivityPromoContent(state, onDismiss, 2) as @Composable () -> Unit)
    }

    /** The banner: its words on the placeholder, with slot (the notice's close button) over its top. */
    @JvmStatic @Composable fun PromoImage(image: String, modifier: Modifier = Modifier, slot: Function2<Composer, Int, Any?>? = null) {
        Box(modifier.fillMaxWidth().aspectRatio(16f / 9f).background(bannerColor)) {
            Text(image, Modifier.align(Alignment.Center).padding(20.dp), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            @Suppress("UNCHECKED_CAST")
            if (slot != null) Box(Modifier.align(Alignment.TopEnd)) { (slot as @Composable () -> Unit)() }
        }
    }

    @JvmStatic @Composable fun PromoText(content: String, modifier: Modifier = Modifier) {
        Text(content, modifier, color = Color(titleColor.toULong()), fontSize = 14.sp, lineHeight = 22.sp)
    }
}
