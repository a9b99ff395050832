package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    /**
     * Reads the buffer size from a system property; 64 and the range 1 to 2147483646 are passed
     * along.
     */
    public static final int DEFAULT_BUFFER = (int) TextRanges.readSystemProperty(64L, "kotlinx.coroutines.channels.defaultBuffer", 1L, 2147483646L);
}
