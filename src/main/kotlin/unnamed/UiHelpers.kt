package unnamed

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

object UiHelpers {
    private val paletteIcon by lazy { PlaceholderIcon.build("UiHelpers.paletteIcon") }
    @JvmStatic fun paletteIcon(): ImageVector = paletteIcon

    /** A titled dialog showing a long text (the membership agreement) that scrolls; its one button closes it. */
    @JvmStatic @Composable fun textDialog(title: String, text: String, onClose: () -> Unit) {
        AlertDialog(onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onClose) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(title) },
            text = { Text(text, Modifier.verticalScroll(rememberScrollState())) })
    }
}
