package unnamed;

import java.net.HttpURLConnection;

/**
 * The cloud request the AI assist runs: its open connection, kept so that leaving the assist can
 * cut it, and the flag that tells the request it was cancelled.
 */
public final class RequestState {
    /** Set when the request was cancelled; its result is then dropped. */
    public static volatile boolean cancelled;

    /** The connection of the running request, or null. */
    public static volatile HttpURLConnection connection;

    private RequestState() {
    }
}
