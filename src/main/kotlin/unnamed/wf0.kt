/*
 * Reads material3 colours for callers that pass the composer explicitly and carry colours as Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3 ColorSchemeKt (internal): a token's colour in the current scheme, the scheme local, and ColorScheme.surface. */
object wf0 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
    @JvmStatic fun d(token: ColorSchemeKeyTokens, composer: Composer): Long {
        // token.value looks the token up in the scheme the caller's composition provides, so the
        // result follows any theme override. Its packed ULong bits come back as a Long, which
        // Color(x.toULong()) turns back unchanged.
        val content: @Composable () -> Long = { token.value.value.toLong() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Long).invoke(composer, 0)
    }
    /**
     * Needs no composition: it reads surface straight from the given scheme.
     */
    @JvmStatic fun p(scheme: ColorScheme): Long = scheme.surface.value.toLong()
}
