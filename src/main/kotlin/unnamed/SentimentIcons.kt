package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object SentimentIcons {
    /** Cache of the Filled.SentimentSatisfiedAlt icon CameraSettingsContent builds on first use. */
    @JvmField var satisfiedAltIcon: ImageVector? = null
}
