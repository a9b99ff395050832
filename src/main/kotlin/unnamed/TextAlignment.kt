package unnamed

import androidx.compose.ui.text.style.TextAlign

object TextAlignment {
    @JvmStatic @JvmName("center") fun center(): TextAlign? = TextAlign.Center
}
