package unnamed;

/**
 * The filter catalogue's checks on a LUT id.
 */
public final class ConfigHelper {

    /**
     * "original" is the id that stands for no LUT: the palette (tone, color, warmth, tint and
     * intensity) is what grades the picture then.
     */
    public static boolean isOriginalLut(String lutId) {
        return "original".equals(lutId);
    }
}
