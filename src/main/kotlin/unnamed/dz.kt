package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * Dialog parts of the profile page, each bound to one state: kinds 6, 7 and 10 are the cancel buttons of the logout,
 * delete and trial-code dialogs (they close the dialog); kind 8 is the membership page and kind 9 the credits page
 * shown in their dialogs (closing sets the flag false); kind 11 is the trial-code field (the state holds the text).
 */
class dz(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            8 -> MembershipScreen.membershipContent(aa0(state, 24), composer, 0)
            9 -> PointsPluginPanel.PointsPackageScreen(d62(state, 9), composer, 0)
            else -> {
                val content: @Composable () -> Unit = {
                    if (kind == 11) {
                        OutlinedTextField(value = state.value as String, onValueChange = { state.value = it }, label = { ComposeActionHandler(27, 0.toByte()).invoke(currentComposer, 0) }, singleLine = true)
                    } else {
                        TextButton(onClick = { state.value = false }) { Text("取消") }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
            }
        }
    }
}
