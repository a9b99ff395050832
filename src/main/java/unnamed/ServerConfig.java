package unnamed;

/**
 * The one setting that every server URL the app builds starts from. The default is the production server; the
 * start command and the tests point it at the local stand-in (stubs/server).
 */
public final class ServerConfig {
    public static volatile String baseUrl = "http://203.0.113.10:8080";

    private ServerConfig() {
    }
}
