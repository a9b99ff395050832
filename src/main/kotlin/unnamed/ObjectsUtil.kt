/*
 * Java-callable helpers for structural equality, a lazily built motion icon, and the
 * verticalScroll modifier and rememberScrollState for callers that hold a Composer directly.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object ObjectsUtil {
    /**
     * Uses ==, so two nulls are equal, and a null against a non-null is false without calling
     * equals.
     */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
    private val motionIcon by lazy { PlaceholderIcon.build("ObjectsUtil.motionIcon") }
    @JvmStatic fun motionIcon(): ImageVector = motionIcon
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
    /** verticalScroll(state, enabled) as SettingsScreen calls it. */
    @JvmStatic fun withScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    /** rememberScrollState() with the composer passed in, as SettingsScreen calls it. */
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState {
        val remember: @Composable () -> ScrollState = { rememberScrollState() }
        // Under Compose's calling convention a composable lambda takes the Composer and an Int of
        // changed flags, so this cast runs rememberScrollState in the caller's composition, and 0
        // marks no flag as set.
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }
}
