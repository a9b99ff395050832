/*
 * Calls BasicTextField for a String value from a flat argument list plus a default-argument mask.
 * Each set bit, or a null object argument, maps to BasicTextField's default. The field is composed
 * inside a lambda run on the caller's composer with changed 0. The field shows value and reports
 * edits through onValueChange, so the caller must store the new text and pass it back before the
 * field changes.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object ps {
    /**
     * BasicTextField(value, onValueChange, ...) in the shape the files call (R8 dropped one of enabled/readOnly; the
     * boolean given is readOnly). The mask keeps each argument's bit in the full signature (4 modifier, 16 readOnly,
     * 32 textStyle, 64 keyboardOptions, 128 keyboardActions, 256 singleLine, 512 maxLines, 1024 minLines,
     * 2048 visualTransformation, 4096 onTextLayout, 8192 interactionSource, 16384 cursorBrush, 32768 decorationBox);
     * a set bit takes BasicTextField's default.
     */
    @JvmStatic fun a(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: ((TextLayoutResult) -> Unit)?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: (@Composable (@Composable () -> Unit) -> Unit)?, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        // singleLine is resolved before the lambda because the default for maxLines depends on it.
        // With bits 256 and 512 set, singleLine is false and maxLines becomes Int.MAX_VALUE; with
        // only bit 512 set and singleLine true, maxLines is 1.
        val single = if (mask and 256 != 0) false else singleLine
        // No enabled argument is passed, so the field is always enabled; readOnly still lets its
        // text be focused and selected. Under bit 8192 interactionSource is null and the field
        // creates its own. The default decorationBox draws only the inner field, and the default
        // cursor is a solid black brush.
        val content: @Composable () -> Unit = {
            BasicTextField(value, onValueChange,
                modifier = if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                readOnly = if (mask and 16 != 0) false else readOnly,
                textStyle = if (mask and 32 != 0 || textStyle == null) TextStyle.Default else textStyle,
                keyboardOptions = if (mask and 64 != 0 || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (mask and 128 != 0 || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = single,
                maxLines = if (mask and 512 != 0) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (mask and 1024 != 0) 1 else minLines,
                visualTransformation = if (mask and 2048 != 0 || visualTransformation == null) VisualTransformation.None else visualTransformation,
                onTextLayout = if (mask and 4096 != 0 || onTextLayout == null) ({}) else onTextLayout,
                interactionSource = if (mask and 8192 != 0) null else interactionSource,
                cursorBrush = if (mask and 16384 != 0 || cursorBrush == null) SolidColor(Color.Black) else cursorBrush,
                decorationBox = if (mask and 32768 != 0 || decorationBox == null) ({ inner -> inner() }) else decorationBox)
        }
        // Neither changed nor changed1 is forwarded; 0 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
