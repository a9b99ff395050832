/*
 * Gives callers scroll state and vertical-scroll modifiers with the composer passed explicitly.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ur1 {
    /** rememberScrollState() with the composer as its only argument. */
    @JvmStatic fun K(composer: Composer): ScrollState {
        // rememberScrollState keeps the state in the caller's composition and saves it across
        // recreation, so K must run at the same place on each recomposition to get the same
        // ScrollState.
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }
    /** Modifier.verticalScroll(state) with its defaults. */
    /** Modifier.verticalScroll(state, enabled) with its other defaults. */
    @JvmStatic fun Q(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    /**
     * Leaves enabled, flingBehavior and reverseScrolling at their defaults.
     */
    @JvmStatic fun Y(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
