package unnamed;

/**
 * The AI photographer's voice: whether its greeting was already spoken in this process.
 */
public final class TalkingPhotographer {
    public static final TalkingPhotographer INSTANCE = new TalkingPhotographer();
    public static boolean greetingSent;

    private TalkingPhotographer() {
    }
}
