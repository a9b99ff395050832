package unnamed;

/**
 * The two update-check results that carry no data.
 */
public final class SharedInstances {
    public static final UpdateCheckResult NO_UPDATE = new UpdateCheckResult();
    public static final UpdateCheckResult FAILED = new UpdateCheckResult();

    private SharedInstances() {
    }
}
