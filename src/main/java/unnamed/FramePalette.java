package unnamed;

/**
 * Frame colour palettes offered by the four frame styles that have them, three per style, in the
 * order ShareComponentsKt.FrameStylePicker lists their names. value is the packed ARGB colour the
 * settings sheet shows on the style's colour chips; CameraPrefs stores the chosen position.
 */
public enum FramePalette {
    POLAROID_HAZE_PINK(0xFFEBD3D6),
    POLAROID_CREAM_APRICOT(0xFFF5E6CF),
    POLAROID_MINT_BLUE(0xFFD3E8E6),
    FILM_MUSTARD(0xFFD4A72C),
    FILM_RETRO_RED_BROWN(0xFF8A4B3B),
    FILM_INK_GREEN_BLACK(0xFF1F2923),
    MINIMAL_SAGE(0xFFB7C3A8),
    MINIMAL_MILK_TEA(0xFFE4D4BF),
    MINIMAL_HAZE_BLUE(0xFFB8C6D5),
    OVERLAY_INK_GREEN_GOLD(0xFF1E3A2F),
    OVERLAY_MIDNIGHT_BLUE_SILVER(0xFF1B2440),
    OVERLAY_WINE_RED_GOLD(0xFF5C1F2A);

    public final int value;

    FramePalette(int value) {
        this.value = value;
    }

    public static FramePalette polaroid(int position) {
        return values()[position];
    }

    public static FramePalette film(int position) {
        return values()[3 + position];
    }

    public static FramePalette minimal(int position) {
        return values()[6 + position];
    }

    public static FramePalette overlay(int position) {
        return values()[9 + position];
    }
}
