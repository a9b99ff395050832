package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object sx2 {
    @JvmStatic @Composable fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) = AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
    /** Cache of the lazily built timer icon ShareComponentsKt.TimerOption fills in itself. */
    @JvmField var a: ImageVector? = null
}
