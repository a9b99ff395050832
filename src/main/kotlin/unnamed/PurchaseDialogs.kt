package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The purchase sheet's dialogs (PointsPluginPanel). StatusDialog is raised when paying needs a WeChat login the account
 * lacks (CoroutineAction kind 5) and after the message dialog is confirmed; MessageDialog shows one message text.
 * Button labels are the platform's OK / Cancel.
 */
object PurchaseDialogs {
    @JvmStatic @Composable fun StatusDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
            text = { Text("\u5f00\u901a\u4f1a\u5458\u524d\u8bf7\u5148\u767b\u5f55\u5fae\u4fe1") })
    }

    @JvmStatic @Composable fun MessageDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
            text = { Text(message) })
    }
}
