/*
 * Builds Material 3 modal bottom sheets and their state from flat argument lists that come with a
 * default-argument mask. a turns each packed Long colour back into a Color and takes each default
 * from BottomSheetDefaults when that argument's bit is set. It then runs ModalBottomSheet inside a
 * composable lambda invoked on the caller's composer. f remembers a SheetState that always skips
 * the partially expanded value.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Both members call experimental Material 3 APIs, hence the opt-in on the object.
 */
@OptIn(ExperimentalMaterial3Api::class)
object k82 {
    /**
     * ModalBottomSheet in the 13-argument shape the files call (R8 dropped tonalElevation). The mask keeps each argument's
     * bit in the full signature (2 modifier, 8 sheetMaxWidth, 16 sheetGesturesEnabled, 32 shape, 64 containerColor,
     * 128 contentColor, 256 tonalElevation, 512 scrimColor, 1024 dragHandle, 2048 contentWindowInsets, 4096 properties);
     * a set bit takes ModalBottomSheet's default.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean, shape: Shape?, containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: (@Composable () -> Unit)?, contentWindowInsets: (@Composable () -> WindowInsets)?, properties: ModalBottomSheetProperties?, content: Any, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        // container is computed first because the default content colour is derived from it: with
        // bits 64 and 128 both set, contentColor becomes
        // contentColorFor(BottomSheetDefaults.ContainerColor). Each Long colour is a raw Color
        // value, so Color.White.value.toLong() comes back as Color.White. No tonalElevation is
        // passed, so the sheet's own default applies. content is an untyped value handed to
        // ComposeInvoke.withScope together with the sheet's ColumnScope and the current composer.
        // Neither changed nor changed1 is forwarded.
        val sheet: @Composable () -> Unit = {
            val container = if (mask and 64 != 0) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong())
            ModalBottomSheet(onDismissRequest,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                sheetState = sheetState,
                sheetMaxWidth = if (mask and 8 != 0) BottomSheetDefaults.SheetMaxWidth else Dp(sheetMaxWidth),
                sheetGesturesEnabled = if (mask and 16 != 0) true else sheetGesturesEnabled,
                shape = if (mask and 32 != 0 || shape == null) BottomSheetDefaults.ExpandedShape else shape,
                containerColor = container,
                contentColor = if (mask and 128 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                scrimColor = if (mask and 512 != 0) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
                dragHandle = if (mask and 1024 != 0) ({ BottomSheetDefaults.DragHandle() }) else dragHandle,
                contentWindowInsets = if (mask and 2048 != 0 || contentWindowInsets == null) ({ BottomSheetDefaults.windowInsets }) else contentWindowInsets,
                properties = if (mask and 4096 != 0 || properties == null) ModalBottomSheetProperties() else properties,
                content = { ComposeInvoke.withScope(content, this, currentComposer, 0) })
        }
        // 0 is passed in place of the caller's changed flags, so every argument is read again on
        // each call.
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange); R8 kept only the confirm callback (mask bit 2 or null: its default). */
    @JvmStatic fun f(confirmValueChange: ((SheetValue) -> Boolean)?, composer: Composer, changed: Int, mask: Int): SheetState {
        // skipPartiallyExpanded is fixed to true, so the sheet goes straight between Hidden and
        // Expanded. Example: mask 2 drops even a non-null callback, and then every value change is
        // accepted.
        val content: @Composable () -> SheetState = { if (mask and 2 != 0 || confirmValueChange == null) rememberModalBottomSheetState(true) else rememberModalBottomSheetState(true, confirmValueChange) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> SheetState).invoke(composer, 0)
    }
}
