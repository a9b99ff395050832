package unnamed

import androidx.compose.material3.SliderColors
import androidx.compose.ui.graphics.Color

/** The SliderColors slots (Color getters, not callable from Java) and its constructor, for the adjustment sliders. */
object SliderColorDefaults {
    @JvmStatic fun thumb(colors: SliderColors): Long = colors.thumbColor.value.toLong()
    @JvmStatic fun activeTrack(colors: SliderColors): Long = colors.activeTrackColor.value.toLong()
    @JvmStatic fun activeTick(colors: SliderColors): Long = colors.activeTickColor.value.toLong()
    @JvmStatic fun inactiveTrack(colors: SliderColors): Long = colors.inactiveTrackColor.value.toLong()
    @JvmStatic fun inactiveTick(colors: SliderColors): Long = colors.inactiveTickColor.value.toLong()
    @JvmStatic fun disabledThumb(colors: SliderColors): Long = colors.disabledThumbColor.value.toLong()
    @JvmStatic fun disabledActiveTrack(colors: SliderColors): Long = colors.disabledActiveTrackColor.value.toLong()
    @JvmStatic fun disabledActiveTick(colors: SliderColors): Long = colors.disabledActiveTickColor.value.toLong()
    @JvmStatic fun disabledInactiveTrack(colors: SliderColors): Long = colors.disabledInactiveTrackColor.value.toLong()
    @JvmStatic fun disabledInactiveTick(colors: SliderColors): Long = colors.disabledInactiveTickColor.value.toLong()
    @JvmStatic fun of(thumb: Long, activeTrack: Long, activeTick: Long, inactiveTrack: Long, inactiveTick: Long, disabledThumb: Long, disabledActiveTrack: Long, disabledActiveTick: Long, disabledInactiveTrack: Long, disabledInactiveTick: Long): SliderColors =
        SliderColors(Color(thumb.toULong()), Color(activeTrack.toULong()), Color(activeTick.toULong()), Color(inactiveTrack.toULong()), Color(inactiveTick.toULong()), Color(disabledThumb.toULong()), Color(disabledActiveTrack.toULong()), Color(disabledActiveTick.toULong()), Color(disabledInactiveTrack.toULong()), Color(disabledInactiveTick.toULong()))
}
