/*
 * Builds a Compose text modifier element from plain arguments, turning the integer overflow into a
 * TextOverflow; the file-level suppression lets it reach the library's internal
 * TextStringSimpleElement constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow

object AsyncTextElement {
    @JvmStatic fun create(text: String, style: TextStyle, fontFamilyResolver: FontFamily.Resolver, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int): Modifier = TextStringSimpleElement(text, style, fontFamilyResolver, TextOverflow(overflow), softWrap, maxLines, minLines, null)
}
