package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object u31 {
    /** Cache of a lazily built icon the files fill in themselves (the forward arrow in OnboardingScreens). */
    @JvmField var j: ImageVector? = null
    private val z by lazy { PlaceholderIcon.build("u31.z") }
    @JvmStatic fun z(): ImageVector = z
}
