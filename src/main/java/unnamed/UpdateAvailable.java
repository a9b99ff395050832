package unnamed;

/**
 * The server names a newer version than the installed one.
 */
public final class UpdateAvailable extends UpdateCheckResult {
    public final UpdateInfo info;

    public UpdateAvailable(UpdateInfo info) {
        this.info = info;
    }
}
