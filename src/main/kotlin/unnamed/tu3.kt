@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object tu3 {
    @JvmStatic @Composable fun b(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?) = Text(text, modifier, color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight)
}
