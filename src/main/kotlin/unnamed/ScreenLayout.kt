package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screen frame whose restart lambda is PhotoSettingsContent kind 3 (modifier, state, content); its body is not in
 * the sources, so it is written plainly from that call: the content inside a box with the modifier.
 */
object ScreenLayout {
    @JvmStatic @Composable fun d(modifier: Modifier, state: ScreenState, content: @Composable () -> Unit) {
        Box(modifier) {
            content()
        }
    }
}
