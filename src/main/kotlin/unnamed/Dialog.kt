package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The titled dialog whose restart lambda is PhotoSettingsContent kind 7 (title, onDismiss, onConfirm); its body is not in
 * the sources, so it is written plainly from that call as an AlertDialog with the title and the two actions.
 */
object Dialog {
    @JvmStatic @Composable fun d(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
            title = { Text(title) }
        )
    }
}
