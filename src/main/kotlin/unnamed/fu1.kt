package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties

object fu1 {
    private val s by lazy { PlaceholderIcon.build("fu1.s") }
    @JvmStatic fun s(): ImageVector = s
    /** The calibration discard dialog's title and text lambdas (ComposeActionHandler kinds 14 and 15). */
    @JvmField val d = ComposeActionHandler(14, 0.toByte())
    @JvmField val e = ComposeActionHandler(15, 0.toByte())
    @JvmStatic fun j(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
    /**
     * AlertDialog in the 12-argument shape the files call (R8 dropped icon and tonalElevation). The mask keeps each
     * argument's bit in the full AlertDialog signature (2 modifier, 3 dismissButton, 5 title, 6 text, 7 shape,
     * 8 containerColor, 9 iconContentColor, 10 titleContentColor, 11 textContentColor, 13 properties); a set bit takes
     * AlertDialog's default.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(onDismissRequest: () -> Unit, confirmButton: (Composer, Int) -> Any?, modifier: Modifier?, dismissButton: ((Composer, Int) -> Any?)?, title: ((Composer, Int) -> Any?)?, text: ((Composer, Int) -> Any?)?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: DialogProperties?, composer: Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            AlertDialog(onDismissRequest, confirmButton as @Composable () -> Unit,
                modifier = if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                dismissButton = if (mask and 8 != 0) null else dismissButton as (@Composable () -> Unit)?,
                title = if (mask and 32 != 0) null else title as (@Composable () -> Unit)?,
                text = if (mask and 64 != 0) null else text as (@Composable () -> Unit)?,
                shape = if (mask and 128 != 0 || shape == null) AlertDialogDefaults.shape else shape,
                containerColor = if (mask and 256 != 0) AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
                iconContentColor = if (mask and 512 != 0) AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
                titleContentColor = if (mask and 1024 != 0) AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
                textContentColor = if (mask and 2048 != 0) AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
                properties = if (mask and 8192 != 0 || properties == null) DialogProperties() else properties)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
