/*
 * Assembles a SwitchColors from sixteen packed colours, grouped as thumb, track, border and icon
 * for each switch state.
 */
package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color

/** new SwitchColors(...) from sixteen packed colours, in the constructor's order. */
object pp3 {
    /**
     * The arguments are positional and all of type Long, so swapping two still compiles but gives
     * the switch the wrong colours. Each Long is a raw Color value. The four groups run checked,
     * unchecked, disabled checked and disabled unchecked, and the switch reads the group that
     * matches its checked and enabled state.
     */
    @JvmStatic fun a(checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long, uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long, disabledCheckedThumb: Long, disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long, disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, disabledUncheckedIcon: Long): SwitchColors =
        SwitchColors(Color(checkedThumb.toULong()), Color(checkedTrack.toULong()), Color(checkedBorder.toULong()), Color(checkedIcon.toULong()), Color(uncheckedThumb.toULong()), Color(uncheckedTrack.toULong()), Color(uncheckedBorder.toULong()), Color(uncheckedIcon.toULong()), Color(disabledCheckedThumb.toULong()), Color(disabledCheckedTrack.toULong()), Color(disabledCheckedBorder.toULong()), Color(disabledCheckedIcon.toULong()), Color(disabledUncheckedThumb.toULong()), Color(disabledUncheckedTrack.toULong()), Color(disabledUncheckedBorder.toULong()), Color(disabledUncheckedIcon.toULong()))
}
