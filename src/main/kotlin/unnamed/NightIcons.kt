package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The night-scene row's icon getter (PreviewSettingsPage); its path is not in the sources, so PlaceholderIcon stands in. */
object NightIcons {
    private val icon by lazy { PlaceholderIcon.build("NightIcons.nightIcon") }
    @JvmStatic fun getNightIcon(): ImageVector = icon
}
