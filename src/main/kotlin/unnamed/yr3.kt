package unnamed

import androidx.compose.ui.text.style.TextAlign

object yr3 {
    /** The boxed TextAlign.Center the centred captions pass to Text. */
    @JvmStatic @JvmName("a") fun a(): TextAlign? = TextAlign.Center
}
