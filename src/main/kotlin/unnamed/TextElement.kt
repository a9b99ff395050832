@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow

object TextElement {
    @JvmStatic fun create(text: AnnotatedString, style: TextStyle, fontFamilyResolver: FontFamily.Resolver, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, placeholders: List<*>?, onPlaceholderLayout: Function1<*, *>?, onShowTranslation: Function1<*, *>?): Modifier = TextAnnotatedStringElement(text, style, fontFamilyResolver, onTextLayout as ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, TextOverflow(overflow), softWrap, maxLines, minLines, placeholders as List<AnnotatedString.Range<androidx.compose.ui.text.Placeholder>>?, onPlaceholderLayout as ((List<androidx.compose.ui.geometry.Rect?>) -> Unit)?, null, null, null, onShowTranslation as ((androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue) -> Unit)?)
}
