package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object MathUtils {
    /** LazyRow in the shape the filter panel calls (CameraPanelLambda): modifier, state, padding, arrangement, then content. */
    @JvmStatic @Composable fun TabRow(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.lazy.LazyListState,
        contentPadding: androidx.compose.foundation.layout.PaddingValues, horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        verticalAlignment: androidx.compose.ui.Alignment.Vertical?, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
        reverseLayout: Boolean, overscroll: Any?, content: (androidx.compose.foundation.lazy.LazyListScope) -> Unit) =
        androidx.compose.foundation.lazy.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement,
            verticalAlignment ?: androidx.compose.ui.Alignment.Top, flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            content = content)

    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun coerceInFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    /** Cache of the Filled.FilterHdr icon PreviewSettingsPage builds on first use. */
    @JvmField var filterHdrIcon: ImageVector? = null
    private val glassWatermarkIcon by lazy { PlaceholderIcon.build("MathUtils.glassWatermarkIcon") }
    @JvmStatic fun glassWatermarkIcon(): ImageVector = glassWatermarkIcon
    /** The about dialog's title and text slots, which SettingsScreen hands to fu1.a (their bodies are not in the sources). */
    @JvmField val dialogShape: @Composable () -> Unit = { Text("关于 Mola") }
    @JvmField val dialogColors: @Composable () -> Unit = {
        val context = LocalContext.current
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        Column {
            Text(if (version != null) "Mola 相机 $version" else "Mola 相机")
            Text(LegalTexts.COMPANY_NAME)
        }
    }
}
