package unnamed

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 TextField in the 14-argument shape the files call (R8 dropped the arguments no caller set). The mask keeps
 * each argument's bit in the full TextField signature (2 modifier, 6 label, 17 singleLine are the ones callers set); a
 * set bit takes TextField's default. The other kept arguments are always defaulted by the callers.
 */
object ImageList {
    @JvmStatic fun g(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            TextField(value, onValueChange,
                modifier = if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                label = if (mask and 64 != 0) null else label,
                singleLine = if (mask and 131072 != 0) false else singleLine)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
