package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The titled option list whose restart lambda is PhotoSettingsContent kind 1 (title, options, modifier); its body is not
 * in the sources, so it is written plainly from that call: the title, then one line per option.
 */
object OptionList {
    @JvmStatic @Composable fun d(title: String, options: List<*>, modifier: Modifier) {
        Column(modifier) {
            Text(title, fontWeight = FontWeight.SemiBold)
            for (option in options) {
                Text(option.toString())
            }
        }
    }
}
