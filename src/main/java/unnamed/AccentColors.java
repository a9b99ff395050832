package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The gold of the AI assist overlay (manual-pick pill, progress ring, ready hint, analysis card titles) and the dark
 * ink drawn on it. The gold is CropComposer.kt's ACCENT_COLOR; the ink is the onboarding's text colour on its accent
 * (ThemeColors.onAccent).
 */
public final class AccentColors {
    public static final long gold = ColorKt.Color(0xFFFFD15CL);

    public static long accent() {
        return gold;
    }

    public static long onAccent() {
        return ThemeColors.onAccent;
    }
}
