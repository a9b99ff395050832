package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The button of the profile page's share dialog (kind 19): closes the dialog and clears the sharing flag (as the
 * dialog's dismiss does); disabled while a share is being prepared.
 */
class q4(private val kind: Int, private val sharing: MutableState<Any?>, private val showShare: MutableState<Any?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton(onClick = { n50(sharing, showShare, 12).invoke() }, enabled = sharing.value != true) { Text("取消") }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
