package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object TextRanges {
    /** Cache of the Filled.RecordVoiceOver icon CameraSettingsContent builds on first use. */
    @JvmField var recordVoiceOverIcon: ImageVector? = null
}
