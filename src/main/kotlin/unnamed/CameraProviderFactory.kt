package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The record button whose restart lambda is PhotoSettingsContent kind 10 (session, onStartVideoRecording,
 * onStopVideoRecording); its body is not in the sources, so it is written plainly from that call: a tap starts
 * recording, the next tap stops it, and the button shows which of the two the next tap does.
 */
object CameraProviderFactory {
    @JvmStatic @Composable fun b(session: RecordingSession, onStartVideoRecording: () -> Unit, onStopVideoRecording: () -> Unit) {
        var recording by remember(session) { mutableStateOf(false) }
        Box(
            Modifier.size(72.dp).border(4.dp, Color.White, CircleShape).clip(CircleShape).clickable {
                if (recording) onStopVideoRecording() else onStartVideoRecording()
                recording = !recording
            },
            contentAlignment = Alignment.Center
        ) {
            if (recording) {
                Box(Modifier.size(28.dp).clip(RoundedCornerShape(6.dp)).background(Color.Red))
            } else {
                Box(Modifier.padding(8.dp).size(56.dp).clip(CircleShape).background(Color.Red))
            }
        }
    }
}
