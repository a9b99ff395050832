/*
 * Supplies the two content lambdas an AnimatedContent runs for each page index. Each lambda looks
 * up the page in OnboardingScreens.pages, casts it to OnboardPage, and then draws either its
 * poster image or its text column. The index must lie within pages, and an element of another type
 * fails the cast while drawing. The text column builds its accent from ThemeColors.accent, a
 * packed color long turned into a Color, and uses it to tint each feature icon and the disc behind
 * it.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The page contents OnboardingScreen animates between (AnimatedContent, keyed by the page index
 * into OnboardingScreens.pages): the poster, and the page text with its feature lines.
 */
object OnboardingSingletons {
    /** The page's poster, filling the poster box and cropped to it. */
    @JvmField val posterContent: @Composable AnimatedContentScope.(Int) -> Unit = { index ->
        val page = OnboardingScreens.pages[index] as OnboardPage
        Image(painterResource(page.poster), contentDescription = page.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }

    /** Title, subtitle and one row per feature (icon in an accent disc, then the text). */
    @JvmField val pageContent: @Composable AnimatedContentScope.(Int) -> Unit = { index ->
        val page = OnboardingScreens.pages[index] as OnboardPage
        val accent = Color(ThemeColors.accent.toULong())
        Column(Modifier.fillMaxWidth().padding(horizontal = 28.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // All texts are white at falling alpha: the title is full, the features 0.88 and the
            // subtitle 0.7, so the title reads strongest.
            Text(page.title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(10.dp))
            Text(page.subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(20.dp))
            // Draws one row per entry in features. An empty list leaves only the title and
            // subtitle, and each entry must be an OnboardFeature or the cast throws.
            for (item in page.features) {
                val feature = item as OnboardFeature
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A 30 dp disc of the accent at 18% alpha centres a 16 dp icon in the full
                    // accent, which leaves 7 dp of disc on each side: (30 - 16) / 2.
                    Box(Modifier.size(30.dp).clip(CircleShape).background(accent.copy(alpha = 0.18f)), contentAlignment = Alignment.Center) {
                        Icon(feature.icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = accent)
                    }
                    Spacer(Modifier.width(12.dp))
                    // The text sits 12 dp right of the disc and is not width-limited here, so a
                    // long line wraps within the remaining row width.
                    Text(feature.text, color = Color.White.copy(alpha = 0.88f), fontSize = 14.sp)
                }
            }
        }
    }
}
