package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours of the onboarding screen (packed Color values): the dark background gradient, the
 * accent gradient of the chip and the button, the text and icon colour on the accent, and the
 * active page dot.
 */
public final class ThemeColors {
    public static final long background = ColorKt.Color(0xFF1C160EL);
    public static final long backgroundDark = ColorKt.Color(0xFF0F0B07L);
    public static final long accent = ColorKt.Color(0xFFC9A06BL);
    public static final long accentDark = ColorKt.Color(0xFF8C5A28L);
    public static final long onAccent = ColorKt.Color(0xFF3A2A10L);
    public static final long indicatorActive = accent;
}
